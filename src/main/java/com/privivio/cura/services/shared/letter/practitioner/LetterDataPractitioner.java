package com.privivio.cura.services.shared.letter.practitioner;

import com.privivio.cura.services.shared.letter.data.LetterDataPerson;

/**
 * A practitioner in letter data, such as a case worker; the letter data that holds it names its
 * merge fields.
 */
public class LetterDataPractitioner extends LetterDataPerson {

    public LetterDataPractitioner(String firstName, String lastName, String email, String phoneNumber) {
        super(firstName, lastName, email, phoneNumber);
    }
}

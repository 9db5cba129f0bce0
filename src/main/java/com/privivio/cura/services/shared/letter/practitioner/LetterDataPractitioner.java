package com.privivio.cura.services.shared.letter.practitioner;

import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataPerson;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

/**
 * A practitioner in letter data, such as a case worker; the letter data that holds it names its
 * merge fields. The role is the one the practitioner is logged in with when the app writes the
 * letter (empty when the letter data comes from the practitioner resource alone).
 */
public class LetterDataPractitioner extends LetterDataPerson {

    /**
     * Two merge field names read this field: 'Rolle' in the annotation's default language, and
     * 'role' in English. The field starts empty, not null.
     */
    @MergeFields({
            @MergeField("Rolle"),
            @MergeField(value = "role", language = MergeFieldLanguage.ENGLISH)
    })
    private String role = "";

    /**
     * This constructor leaves the role empty, as when the letter data is built from the
     * practitioner resource alone.
     */
    public LetterDataPractitioner(String firstName, String lastName, String email, String phoneNumber) {
        super(firstName, lastName, email, phoneNumber);
    }

    public LetterDataPractitioner(String firstName, String lastName, String email, String phoneNumber, String role) {
        super(firstName, lastName, email, phoneNumber);
        this.role = LetterData.safeString(role);
    }

    public String getRole() {
        return role;
    }
}

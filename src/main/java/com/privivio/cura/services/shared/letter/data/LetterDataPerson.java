/*
 * Abstract base for person-like letter data. It holds first name, last name, email and phone as
 * cleaned strings, each with Danish and English merge names, and subclasses such as the citizen
 * add their own fields.
 */
package com.privivio.cura.services.shared.letter.data;

import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

public abstract class LetterDataPerson implements LetterData {

    /**
     * Entries without a language, such as "Fornavn", count as DANISH through the annotation
     * default.
     */
    @MergeFields({
            @MergeField("Fornavn"),
            @MergeField(value = "firstName", language = MergeFieldLanguage.ENGLISH)
    })
    private String firstName;

    @MergeFields({
            @MergeField("Efternavn"),
            @MergeField(value = "lastName", language = MergeFieldLanguage.ENGLISH)
    })
    private String lastName;


    @MergeFields({
            @MergeField(value="Email", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "email", language = MergeFieldLanguage.ENGLISH)
    })
    private String email;

    @MergeFields({
            @MergeField(value="Telefon", language = MergeFieldLanguage.DANISH),
            @MergeField(value = "phoneNumber", language = MergeFieldLanguage.ENGLISH)
    })
    private String phoneNumber;

    /**
     * Every field goes through safeString, so a null argument becomes "" and subclasses inherit
     * getters that never return null.
     */
    protected LetterDataPerson(String firstName, String lastName, String email, String phoneNumber) {
        this.firstName = LetterData.safeString(firstName);
        this.lastName = LetterData.safeString(lastName);
        this.email = LetterData.safeString(email);
        this.phoneNumber = LetterData.safeString(phoneNumber);
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }
}

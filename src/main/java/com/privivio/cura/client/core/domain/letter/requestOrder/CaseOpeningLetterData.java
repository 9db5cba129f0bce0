/*
 * Holds the case-opening details of a request as merge fields of the Sagsaabning object, with
 * English names under CaseOpening. Each field is private and set through a setter that converts
 * its input with a LetterData helper. CaseOpeningDataMapper calls these setters.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

@MergeFieldObjects({
        @MergeFieldObject("Sagsaabning"),
        @MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "CaseOpening"),
})
public class CaseOpeningLetterData implements LetterData {

    @MergeFields({
        @MergeField("EventuelleLaegefagligDiagnoser"),
        @MergeField(language = MergeFieldLanguage.ENGLISH, value = "MedicalDiagnosis")
    })
    private String medicalDiagnosis = "";

    // citizenRepresentation holds text already translated by the mapper, not the enum value
    // itself.
    @MergeFields({
        @MergeField("BorgerRepraesenteret"),
        @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizenRepresentation")
    })
    private String citizenRepresentation = "";

    @MergeFields({
        @MergeField("Fuldmagt"),
        @MergeField(language = MergeFieldLanguage.ENGLISH, value = "PowerOfAttorney")
    })
    private String powerOfAttorney = "";

    @MergeFields({
        @MergeField("BorgerensOensker"),
        @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizenWishes")
    })
    private String citizenWishes = "";

    // This field has no initial value, so it is null until setCitizenHasRepresentation runs,
    // unlike the other fields, which start as empty text.
    @MergeFields({@MergeField("BorgerErRepraesenteret"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizenHasRepresentation")})
    private String citizenHasRepresentation;

    public String getMedicalDiagnosis() {
        return medicalDiagnosis;
    }

    // Each string setter stores its input after passing it through LetterData.safeString, so the
    // getters return the converted string.
    public void setMedicalDiagnosis(String diagnosis) {
        this.medicalDiagnosis = LetterData.safeString(diagnosis);
    }

    public String getCitizenHasRepresentation() {
        return citizenHasRepresentation;
    }

    // The flag is stored as the text that LetterData.safeBoolean produces, so the getter returns a
    // string, not a Boolean.
    public void setCitizenHasRepresentation(Boolean citizenHasRepresentation, ResourceManager resourceManager) {
        this.citizenHasRepresentation = LetterData.safeBoolean(citizenHasRepresentation);
    }

    public String getCitizenRepresentation() {
        return citizenRepresentation;
    }

    public void setCitizenRepresentation(String citizenRepresentation) {
        this.citizenRepresentation = LetterData.safeString(citizenRepresentation);
    }

    public String getPowerOfAttorney() {
        return powerOfAttorney;
    }

    public void setPowerOfAttorney(String powerOfAttorney) {
        this.powerOfAttorney = LetterData.safeString(powerOfAttorney);
    }

    public String getCitizenWishes() {
        return citizenWishes;
    }

    public void setCitizenWishes(String citizenWishes) {
        this.citizenWishes = LetterData.safeString(citizenWishes);
    }
    
    
}

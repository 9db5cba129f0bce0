/*
 * Holds the text of one professional assessment as merge fields for letter generation. Each
 * annotated field is a String that setters fill and getters read. The setters do the converting:
 * free text goes through LetterData.safeString, the evaluation date is formatted here, and the
 * civil-society flag is turned into localized text through a ResourceManager.
 * ProfessionalAssessmentLetterDataMapper builds instances from a ProfessionalAssessmentDTO.
 * RequestOrderLetterData holds one in its professionalAssessment field.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;

/**
 * The same merge name appears on RequestOrderLetterData's professionalAssessment field, so check
 * both places when renaming it.
 */
@MergeFieldObject("FagligVurdering")
public class ProfessionalAssessmentLetterData implements LetterData {

    /**
     * Identifier of the assessment the text came from, set only by the constructor. Unlike the
     * String fields below, it is public and carries no merge-field annotation.
     */
    public FHIRId id;

    /**
     * Each String field below is registered under two merge names: the first has no language given
     * and the second is for MergeFieldLanguage.ENGLISH. Each starts as an empty string, so its
     * getter returns "" rather than null until a setter runs. This field holds the formatted date
     * text, never a Date.
     */
    @MergeFields({
            @MergeField("Vurderingsdato"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "EvaluationDate")
    })
    private String evaluationDate = "";

    @MergeFields({
            @MergeField("Beskrivelse"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Description")
    })
    private String description = "";

    /**
     * The field name contains "And" but its accessors are
     * getPartialAnalysisBodyFunctionsStructures and setPartialAnalysisBodyFunctionsStructures, so
     * search by both spellings when changing it.
     */
    @MergeFields({
            @MergeField("DelanalyseFunktionerOgForhold"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "PartialAnalysisBodyFunctionsAndStructures")
    })
    private String partialAnalysisBodyFunctionsAndStructures = "";

    @MergeFields({
            @MergeField("DelanalyseOmgivelsesfaktorer"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "PartialAnalysisEnvironmentalFactors")
    })
    private String partialAnalysisEnvironmentalFactors = "";

    @MergeFields({
            @MergeField("DelanalyseAktivitetOgDeltagelse"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "PartialAnalysisActivitiesParticipation")
    })
    private String partialAnalysisActivitiesParticipation = "";

    @MergeFields({
            @MergeField("Begrundelse"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Reason")
    })
    private String reason = "";

    @MergeFields({
            @MergeField("VurderingAfBorgerensStoettebehovOgIndsats"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "AssessmentOfCitizensSupportNeedsAndActivities")
    })
    private String assessmentOfCitizensSupportNeedsAndActivities = "";

    @MergeFields({
            @MergeField("BegrundelseForAfgoerelsen"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "ReasonForDecision")
    })
    private String reasonForDecision = "";

    /**
     * Holds localized text rather than a flag: setActivitiesInCivilSociety writes a resource
     * string here only when its flag is true.
     */
    @MergeFields({
            @MergeField("IndsatserICivilsamfundet"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "ActivitiesInCivilSociety")
    })
    private String activitiesInCivilSociety = "";

    @MergeFields({
            @MergeField("IndsatserICivilsamfundetBeskrivelse"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "ActivitiesInCivilSocietyDescription")
    })
    private String activitiesInCivilSocietyDescription = "";

    @MergeFields({
            @MergeField("BorgerensPerspektivPaaIndsatsen"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizensPerspectiveOnActivity")
    })
    private String citizensPerspectiveOnActivity = "";

    @MergeFields({
            @MergeField("BorgerensRessourcerIForholdTilIndsatsen"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizensResourcesInRelationToActivity")
    })
    private String citizensResourcesInRelationToActivity = "";

    @MergeFields({
            @MergeField("BorgerensMaalgruppe"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizensTargetGroup")
    })
    private String citizensTargetGroup = "";

    /**
     * Holds all the other target groups as one string, which the mapper builds by joining code
     * values with ", ".
     */
    @MergeFields({
            @MergeField("BorgerensOevrigeMaalgrupper"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizensOtherTargetGroups")
    })
    private String citizensOtherTargetGroups = "";

    @MergeFields({
            @MergeField("BorgerensAktuelleStoettebehov"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CitizensCurrentSupportNeeds")
    })
    private String citizensCurrentSupportNeeds = "";

    @MergeFields({
            @MergeField("Vurderingsgrundlag"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "AssessmentFoundation")
    })
    private String assessmentFoundation = "";

    /**
     * This is the only constructor, and it sets just the id. Every text field keeps its empty
     * default until a setter is called, so an instance that is built but never filled yields empty
     * merge values.
     */
    public ProfessionalAssessmentLetterData(FHIRId id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = LetterData.safeString(description);
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = LetterData.safeString(reason);
    }

    public String getEvaluationDate() {
        return evaluationDate;
    }

    /**
     * Stores formatted text, not the Date. A null date becomes an empty string, and any other date
     * is formatted with DATE_TIME_FORMAT, which this class gets from LetterData, so the date
     * layout is decided there.
     */
    public void setEvaluationDate(Date evaluationDate) {
        this.evaluationDate = evaluationDate == null ? "" : DATE_TIME_FORMAT.format(evaluationDate);
    }

    public String getPartialAnalysisBodyFunctionsStructures() {
        return partialAnalysisBodyFunctionsAndStructures;
    }

    /**
     * Writes to the field whose name includes "And", despite the shorter parameter and method
     * name.
     */
    public void setPartialAnalysisBodyFunctionsStructures(String partialAnalysisBodyFunctionsStructures) {
        this.partialAnalysisBodyFunctionsAndStructures = LetterData.safeString(partialAnalysisBodyFunctionsStructures);
    }

    public String getPartialAnalysisEnvironmentalFactors() {
        return partialAnalysisEnvironmentalFactors;
    }

    public void setPartialAnalysisEnvironmentalFactors(String partialAnalysisEnvironmentalFactors) {
        this.partialAnalysisEnvironmentalFactors = LetterData.safeString(partialAnalysisEnvironmentalFactors);
    }

    public String getPartialAnalysisActivitiesParticipation() {
        return partialAnalysisActivitiesParticipation;
    }

    public void setPartialAnalysisActivitiesParticipation(String partialAnalysisActivitiesParticipation) {
        this.partialAnalysisActivitiesParticipation = LetterData.safeString(partialAnalysisActivitiesParticipation);
    }

    public String getAssessmentOfCitizensSupportNeedsAndActivities() {
        return assessmentOfCitizensSupportNeedsAndActivities;
    }

    public void setAssessmentOfCitizensSupportNeedsAndActivities(String assessmentOfCitizensSupportNeedsAndActivities) {
        this.assessmentOfCitizensSupportNeedsAndActivities = LetterData.safeString(assessmentOfCitizensSupportNeedsAndActivities);
    }

    public String getReasonForDecision() {
        return reasonForDecision;
    }

    public void setReasonForDecision(String reasonForDecision) {
        this.reasonForDecision = LetterData.safeString(reasonForDecision);
    }

    public String getActivitiesInCivilSociety() {
        return activitiesInCivilSociety;
    }

    /**
     * Acts only when the flag is true: it looks up the resource key
     * recordaccess_activities_in_civil_society and stores that text. On false nothing changes, so
     * the field keeps its previous value ("" if never set) and resourceManager is not touched,
     * which means it may be null in that case. For example, passing true stores whatever text the
     * manager returns for that key, while passing false on a fresh object leaves "".
     */
    public void setActivitiesInCivilSociety(boolean activitiesInCivilSociety, ResourceManager resourceManager) {
        if(activitiesInCivilSociety) {
            this.activitiesInCivilSociety = LetterData.safeString(resourceManager.getResource("recordaccess_activities_in_civil_society"));
        }
    }

    public String getActivitiesInCivilSocietyDescription() {
        return activitiesInCivilSocietyDescription;
    }

    public void setActivitiesInCivilSocietyDescription(String activitiesInCivilSocietyDescription) {
        this.activitiesInCivilSocietyDescription = LetterData.safeString(activitiesInCivilSocietyDescription);
    }

    public String getCitizensPerspectiveOnActivity() {
        return citizensPerspectiveOnActivity;
    }

    public void setCitizensPerspectiveOnActivity(String citizensPerspectiveOnActivity) {
        this.citizensPerspectiveOnActivity = LetterData.safeString(citizensPerspectiveOnActivity);
    }

    public String getCitizensResourcesInRelationToActivity() {
        return citizensResourcesInRelationToActivity;
    }

    public void setCitizensResourcesInRelationToActivity(String citizensResourcesInRelationToActivity) {
        this.citizensResourcesInRelationToActivity = LetterData.safeString(citizensResourcesInRelationToActivity);
    }

    public String getCitizensTargetGroup() {
        return citizensTargetGroup;
    }

    public void setCitizensTargetGroup(String citizensTargetGroup) {
        this.citizensTargetGroup = LetterData.safeString(citizensTargetGroup);
    }

    public String getCitizensOtherTargetGroups() {
        return citizensOtherTargetGroups;
    }

    public void setCitizensOtherTargetGroups(String citizensOtherTargetGroups) {
        this.citizensOtherTargetGroups = LetterData.safeString(citizensOtherTargetGroups);
    }

    public String getCitizensCurrentSupportNeeds() {
        return citizensCurrentSupportNeeds;
    }

    public void setCitizensCurrentSupportNeeds(String citizensCurrentSupportNeeds) {
        this.citizensCurrentSupportNeeds = LetterData.safeString(citizensCurrentSupportNeeds);
    }

    public String getAssessmentFoundation() {
        return assessmentFoundation;
    }

    /**
     * The only setter that stores its argument unchanged instead of passing it through
     * LetterData.safeString. The mapper calls it only with a non-null value, so the field
     * otherwise stays "".
     */
    public void setAssessmentFoundation(String assessmentFoundation) {
        this.assessmentFoundation = assessmentFoundation;
    }
}

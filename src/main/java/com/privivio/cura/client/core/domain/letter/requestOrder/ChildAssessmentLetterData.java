/*
 * Holds the text values that fill the merge fields of a child assessment letter, with every value
 * already converted to a String. Each field starts as an empty string, so a field whose setter is
 * never called keeps that empty value. Dates are formatted through DATE_TIME_FORMAT, most
 * free-text setters pass their input through LetterData.safeString, and the yes/no field is looked
 * up as wording through a ResourceManager. ChildAssessmentLetterDataMapper builds instances from a
 * ChildAssessmentDTO by calling each setter at most once.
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
 * Groups all annotated fields below under one merge field object name. Each field then carries two
 * merge field names, one with no language given and one tagged ENGLISH, so both names refer to the
 * same stored value.
 */
@MergeFieldObject("BoerneFagligVurdering")
public class ChildAssessmentLetterData implements LetterData {

    /**
     * The three date fields are stored as already formatted text rather than as Date, so the
     * getters return exactly the string that was produced when the date was set. A null date is
     * kept as the empty string.
     */
    @MergeFields ({@MergeField("DatoForAnledning"), @MergeField(value ="DateOfReason", language = MergeFieldLanguage.ENGLISH)})
    private String dateOfReason = "";
    @MergeFields ({@MergeField("DatoForAfgoerelsen"), @MergeField(value ="DateOfDecision", language = MergeFieldLanguage.ENGLISH)})
    private String dateOfDecision = "";
    @MergeFields ({@MergeField("DatoForAfslutningen"), @MergeField(value ="DateOfEnding", language = MergeFieldLanguage.ENGLISH)})
    private String dateOfEnding = "";
    @MergeFields ({@MergeField("AndreKontaktpersoner"), @MergeField(value ="OtherContacts", language = MergeFieldLanguage.ENGLISH)})
    private String otherContacts = "";
    @MergeFields ({@MergeField("FagligBegrundelse"), @MergeField(value = "ProfessionalAssessmentFromDecision", language = MergeFieldLanguage.ENGLISH)})
    private String professionalAssessmentFromDecision = "";
    /**
     * Like overallAssessment and targetGroup, this field is filled from the value of a nested DTO
     * object. The mapper skips the setter when that object is null, which leaves the empty string
     * in place.
     */
    @MergeFields ({@MergeField("GennemfoertUndersoegelse"), @MergeField(value ="AssessmentCompleted", language = MergeFieldLanguage.ENGLISH)})
    private String assessmentCompleted = "";
    /**
     * Unlike its neighbours, this field holds looked-up yes/no wording rather than free text; see
     * setAssessmentOfOthers.
     */
    @MergeFields ({@MergeField("YderligereUndersoegelser"), @MergeField(value ="AssessmentOfOthers", language = MergeFieldLanguage.ENGLISH)})
    private String assessmentOfOthers = "";
    @MergeFields ({@MergeField("ForebyggendeStoette"), @MergeField(value ="PreventiveSupport", language = MergeFieldLanguage.ENGLISH)})
    private String preventiveSupport = "";
    @MergeFields ({@MergeField("EksisterendeIndsatser"), @MergeField(value ="ExistingInitiatives", language = MergeFieldLanguage.ENGLISH)})
    private String existingInitiatives = "";
    @MergeFields ({@MergeField("SynspunkterOgOensker"), @MergeField(value ="OpinionAndWishes", language = MergeFieldLanguage.ENGLISH)})
    private String opinionAndWishes = "";
    @MergeFields ({@MergeField("BegrundelseForFravalg"), @MergeField(value ="ReasonForOptingOut", language = MergeFieldLanguage.ENGLISH)})
    private String reasonForOptingOut = "";
    @MergeFields ({@MergeField("ForaeldrenesHoldning"), @MergeField(value ="ParentalOpinionAndWishes", language = MergeFieldLanguage.ENGLISH)})
    private String parentalOpinionAndWishes = "";
    @MergeFields ({@MergeField("PlanlagteAktiviteter"), @MergeField(value ="PlannedActivities", language = MergeFieldLanguage.ENGLISH)})
    private String plannedActivities = "";
    @MergeFields ({@MergeField("Problemstilling"), @MergeField(value ="ProblemStatement", language = MergeFieldLanguage.ENGLISH)})
    private String problemStatement = "";
    @MergeFields ({@MergeField("OpsamlingFraFamilieOgNetvaerk"), @MergeField(value ="CollectionFamilyAndNetwork", language = MergeFieldLanguage.ENGLISH)})
    private String collectionFamilyAndNetwork = "";
    @MergeFields ({@MergeField("OpsamlingFraBarnetsUdvikling"), @MergeField(value ="CollectionChildDevelopment", language = MergeFieldLanguage.ENGLISH)})
    private String collectionChildDevelopment = "";
    @MergeFields ({@MergeField("OpsamlingFraForaeldrekompetencer"), @MergeField(value ="CollectionParentalSkills", language = MergeFieldLanguage.ENGLISH)})
    private String collectionParentalSkills = "";
    @MergeFields ({@MergeField("Netvaerksbidrag"), @MergeField(value ="NetworkContribution", language = MergeFieldLanguage.ENGLISH)})
    private String networkContribution = "";
    @MergeFields ({@MergeField("Analyse"), @MergeField(value ="Analysis", language = MergeFieldLanguage.ENGLISH)})
    private String analysis = "";
    @MergeFields ({@MergeField("SamletVurdering"), @MergeField(value ="OverallAssessment", language = MergeFieldLanguage.ENGLISH)})
    private String overallAssessment = "";
    @MergeFields ({@MergeField("FagligVurdering"), @MergeField(value ="ProfessionalAssessment", language = MergeFieldLanguage.ENGLISH)})
    private String professionalAssessment = "";
    @MergeFields ({@MergeField("HoldningTilStoetten"), @MergeField(value ="ChildOpinionTowardsSupport", language = MergeFieldLanguage.ENGLISH)})
    private String childOpinionTowardsSupport = "";
    @MergeFields ({@MergeField("FamiliensHoldningTilStoetten"), @MergeField(value ="FamilyOpinionTowardsSupport", language = MergeFieldLanguage.ENGLISH)})
    private String familyOpinionTowardsSupport = "";
    @MergeFields ({@MergeField("Maalgruppe"), @MergeField(value ="TargetGroup", language = MergeFieldLanguage.ENGLISH)})
    private String targetGroup = "";

    /**
     * The text for this field does not come from the DTO; the mapper receives it as a separate
     * argument.
     */
    @MergeFields ({@MergeField("BoerneFagligVurderingsgrundlag"), @MergeField(value ="ChildAssessmentFoundation", language = MergeFieldLanguage.ENGLISH)})
    private String childAssessmentFoundation = "";

    /**
     * Identifier of the source assessment, set by the constructor and left public. Unlike every
     * String field above, it carries no merge field annotation.
     */
    public FHIRId id;

    /**
     * Only the id is taken here, so each getter returns an empty string until the matching setter
     * is called.
     */
    public ChildAssessmentLetterData(FHIRId id) {
        this.id = id;
    }

    /**
     * Getters return the stored text unchanged, because all conversion happens in the setters.
     * Reading a field any number of times therefore gives the same string.
     */
    public String getDateOfReason() {
        return dateOfReason;
    }

    /**
     * Converts the Date when it is set: null gives the empty string, and any other value is
     * formatted with DATE_TIME_FORMAT. That constant is not declared in this class, so it comes
     * from the LetterData interface. setDateOfDecision and setDateOfEnding follow the same rule.
     */
    public void setDateOfReason(Date dateOfReason) {
        this.dateOfReason = dateOfReason == null ? "" : DATE_TIME_FORMAT.format(dateOfReason);
    }

    public String getDateOfDecision() {
        return dateOfDecision;
    }

    public void setDateOfDecision(Date dateOfDecision) {
        this.dateOfDecision = dateOfDecision == null ? "" : DATE_TIME_FORMAT.format(dateOfDecision);
    }

    public String getDateOfEnding() {
        return dateOfEnding;
    }

    public void setDateOfEnding(Date dateOfEnding) {
        this.dateOfEnding = dateOfEnding == null ? "" : DATE_TIME_FORMAT.format(dateOfEnding);
    }

    public String getOtherContacts() {
        return otherContacts;
    }

    /**
     * Free-text setters such as this one store the result of LetterData.safeString rather than the
     * raw argument. Whatever that method does to its input is therefore applied the same way to
     * every field set like this.
     */
    public void setOtherContacts(String otherContacts) {
        this.otherContacts = LetterData.safeString(otherContacts);
    }

    public String getProfessionalAssessmentFromDecision() {
        return professionalAssessmentFromDecision;
    }

    public void setProfessionalAssessmentFromDecision(String professionalAssessmentFromDecision) {
        this.professionalAssessmentFromDecision = LetterData.safeString(professionalAssessmentFromDecision);
    }

    public String getAssessmentCompleted() {
        return assessmentCompleted;
    }

    public void setAssessmentCompleted(String assessmentCompleted) {
        this.assessmentCompleted = LetterData.safeString(assessmentCompleted);
    }

    public String getAssessmentOfOthers() {
        return assessmentOfOthers;
    }

    /**
     * Takes a boolean instead of text and stores the resource text for the key "yes" or "no" as
     * resolved by the given ResourceManager; for example, true looks up "yes". The resourceManager
     * is dereferenced on both branches, so it must not be null.
     */
    public void setAssessmentOfOthers(boolean assessmentOfOthers, ResourceManager resourceManager) {
        this.assessmentOfOthers = LetterData.safeString(resourceManager.getResource(assessmentOfOthers ? "yes" : "no"));
    }

    public String getPreventiveSupport() {
        return preventiveSupport;
    }

    public void setPreventiveSupport(String preventiveSupport) {
        this.preventiveSupport = LetterData.safeString(preventiveSupport);
    }

    public String getExistingInitiatives() {
        return existingInitiatives;
    }

    public void setExistingInitiatives(String existingInitiatives) {
        this.existingInitiatives = LetterData.safeString(existingInitiatives);
    }

    public String getOpinionAndWishes() {
        return opinionAndWishes;
    }

    public void setOpinionAndWishes(String opinionAndWishes) {
        this.opinionAndWishes = LetterData.safeString(opinionAndWishes);
    }

    public String getReasonForOptingOut() {
        return reasonForOptingOut;
    }

    public void setReasonForOptingOut(String reasonForOptingOut) {
        this.reasonForOptingOut = LetterData.safeString(reasonForOptingOut);
    }

    public String getParentalOpinionAndWishes() {
        return parentalOpinionAndWishes;
    }

    public void setParentalOpinionAndWishes(String parentalOpinionAndWishes) {
        this.parentalOpinionAndWishes = LetterData.safeString(parentalOpinionAndWishes);
    }

    public String getPlannedActivities() {
        return plannedActivities;
    }

    public void setPlannedActivities(String plannedActivities) {
        this.plannedActivities = LetterData.safeString(plannedActivities);
    }

    public String getProblemStatement() {
        return problemStatement;
    }

    public void setProblemStatement(String problemStatement) {
        this.problemStatement = LetterData.safeString(problemStatement);
    }

    public String getCollectionFamilyAndNetwork() {
        return collectionFamilyAndNetwork;
    }

    public void setCollectionFamilyAndNetwork(String collectionFamilyAndNetwork) {
        this.collectionFamilyAndNetwork = LetterData.safeString(collectionFamilyAndNetwork);
    }

    public String getCollectionChildDevelopment() {
        return collectionChildDevelopment;
    }

    public void setCollectionChildDevelopment(String collectionChildDevelopment) {
        this.collectionChildDevelopment = LetterData.safeString(collectionChildDevelopment);
    }

    public String getCollectionParentalSkills() {
        return collectionParentalSkills;
    }

    public void setCollectionParentalSkills(String collectionParentalSkills) {
        this.collectionParentalSkills = LetterData.safeString(collectionParentalSkills);
    }

    public String getNetworkContribution() {
        return networkContribution;
    }

    public void setNetworkContribution(String networkContribution) {
        this.networkContribution = LetterData.safeString(networkContribution);
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = LetterData.safeString(analysis);
    }

    public String getOverallAssessment() {
        return overallAssessment;
    }

    public void setOverallAssessment(String overallAssessment) {
        this.overallAssessment = LetterData.safeString(overallAssessment);
    }

    public String getProfessionalAssessment() {
        return professionalAssessment;
    }

    public void setProfessionalAssessment(String professionalAssessment) {
        this.professionalAssessment = LetterData.safeString(professionalAssessment);
    }

    public String getChildOpinionTowardsSupport() {
        return childOpinionTowardsSupport;
    }

    public void setChildOpinionTowardsSupport(String childOpinionTowardsSupport) {
        this.childOpinionTowardsSupport = LetterData.safeString(childOpinionTowardsSupport);
    }

    public String getFamilyOpinionTowardsSupport() {
        return familyOpinionTowardsSupport;
    }

    public void setFamilyOpinionTowardsSupport(String familyOpinionTowardsSupport) {
        this.familyOpinionTowardsSupport = LetterData.safeString(familyOpinionTowardsSupport);
    }

    public String getTargetGroup() {
        return targetGroup;
    }

    public void setTargetGroup(String targetGroup) {
        this.targetGroup = LetterData.safeString(targetGroup);
    }

    public String getChildAssessmentFoundation() {
        return childAssessmentFoundation;
    }

    /**
     * Stores the argument as given, without LetterData.safeString, so a null passed here would
     * replace the empty default with null. The mapper only calls this setter with a non-null
     * foundation.
     */
    public void setChildAssessmentFoundation(String childAssessmentFoundation) {
        this.childAssessmentFoundation = childAssessmentFoundation;
    }
}

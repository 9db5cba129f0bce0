/*
 * Holds the values of one follow-up note as strings for a letter template, each field tagged with
 * the merge field keys that the default and English templates use to look it up.
 * FollowUpNoteLetterDataMapper fills it through the setters, and the letter code reads it back
 * through the getters. Most setters pass their input through LetterData.safeString, and the two
 * date setters use the same call to turn a Date into the stored string. Every string field starts
 * as "", so a field the mapper never sets still holds an empty string. The goal follow-ups are
 * kept as a nested list of GoalStatusLetterData, which declares its own merge fields.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;
import java.util.List;

/**
 * Registers the object under one merge field object name, for the ENGLISH language only, while the
 * fields below carry both a default key and an ENGLISH key.
 */
@MergeFieldObject(value = "FollowUpNote", language = MergeFieldLanguage.ENGLISH)
public class FollowUpNoteLetterData implements LetterData {

    /**
     * Identifier of the follow-up note this data was built from. It is fixed at construction,
     * public, and has no merge field of its own.
     */
    public final FHIRId id;
    
    /**
     * This field and the next seven use the same key for both languages. From
     * commentsFromRelatives onward, the English key differs from the default one.
     */
    @MergeFields({@MergeField(value = "Dato"), @MergeField(value = "Dato", language = MergeFieldLanguage.ENGLISH)})
    private String date = "";
    
    @MergeFields({@MergeField(value = "AnsvarligEnhed"), @MergeField(value = "AnsvarligEnhed", language = MergeFieldLanguage.ENGLISH)})
    private String responsibleOrganization = "";
    
    @MergeFields({@MergeField(value = "UdfyldtAf"), @MergeField(value = "UdfyldtAf", language = MergeFieldLanguage.ENGLISH)})
    private String filledBy = "";

    @MergeFields({@MergeField(value = "DeltagereVedOpfoelgningen"), @MergeField(value = "DeltagereVedOpfoelgningen", language = MergeFieldLanguage.ENGLISH)})
    private String participants = "";

    @MergeFields({@MergeField(value = "Opfoelgningsform"), @MergeField(value = "Opfoelgningsform", language = MergeFieldLanguage.ENGLISH)})
    private String followUpForm = "";

    @MergeFields({@MergeField(value = "NaesteOpfoelgning"), @MergeField(value = "NaesteOpfoelgning", language = MergeFieldLanguage.ENGLISH)})
    private String nextFollowUpDate  = "";

    @MergeFields(value = {
            @MergeField(value = "VaesentligeAendringerBorgerens"),
            @MergeField(value = "VaesentligeAendringerBorgerens", language = MergeFieldLanguage.ENGLISH)
    })
    private String bigChangesInCitizenSituation = "";

    /**
     * The mapper fills this from the note's own conclusion text, not from the conclusion field
     * further down, which comes from the individual audit.
     */
    @MergeFields(value = {@MergeField(value = "SamletKonklusion"), @MergeField(value = "SamletKonklusion", language = MergeFieldLanguage.ENGLISH)})
    private String description = "";

    @MergeFields({@MergeField(value = "EventuelleKommentarerFraParoerende"), @MergeField(value = "CommentsFromRelatives", language = MergeFieldLanguage.ENGLISH)})
    private String commentsFromRelatives = "";


    @MergeFields({@MergeField(value = "StatusPaIndsats"), @MergeField(value = "StatusOnIntervention", language = MergeFieldLanguage.ENGLISH)})
    private String statusOnIntervention = "";


    @MergeFields({@MergeField(value = "BorgerensStoettebehovVedOpstart"), @MergeField(value = "CitizenNeedForSupportAtStart", language = MergeFieldLanguage.ENGLISH)})
    private String citizenNeedForSupportAtStart = "";

    @MergeFields({@MergeField(value = "BorgerensStoettebehovEfterOpfoelgning"), @MergeField(value = "CitizeCurrentNeedForSupport", language = MergeFieldLanguage.ENGLISH)})
    private String citizeCurrentNeedForSupport = "";


    /**
     * Records whether the note has an individual audit at all, as rendered by
     * LetterData.safeBoolean. Both branches of the mapper set it, so it is filled whenever the
     * note has a conclusion.
     */
    @MergeFields({@MergeField(value = "PersonrettetTilsyn"), @MergeField(value = "PersonalCheckin", language = MergeFieldLanguage.ENGLISH)})
    private String personalCheckin = "";


    /**
     * Along with the three fields after it, this keeps its "" default when the note has no
     * individual audit.
     */
    @MergeFields({@MergeField(value = "BorgerensTrivsel"), @MergeField(value = "CitizenDoingFine", language = MergeFieldLanguage.ENGLISH)})
    private String citizenDoingFine = "";

    @MergeFields({@MergeField(value = "BemaerkningerTilBorgerensTrivsel"), @MergeField(value = "CommentsOnWellBeingOfCitizen", language = MergeFieldLanguage.ENGLISH)})
    private String commentsOnWellBeingOfCitizen = "";

    
    @MergeFields({@MergeField(value = "Magtanvendelse"), @MergeField(value = "UseOfForce", language = MergeFieldLanguage.ENGLISH)})
    private String useOfForce = "";


    
    @MergeFields({@MergeField(value = "OpfoelgningPaMagtanvendels"), @MergeField(value = "FollowUpOnUseOfForce", language = MergeFieldLanguage.ENGLISH)})
    private String followUpOnUseOfForce = "";

    
    /**
     * Conclusion of the individual audit. This is separate from description, which holds the
     * note-level conclusion.
     */
    @MergeFields({@MergeField(value = "Konklusion"), @MergeField(value = "Conclusion", language = MergeFieldLanguage.ENGLISH)})
    private String conclusion = "";
    
    /**
     * Has no initializer, so it stays null until setGoalFollowUps is called. The mapper calls that
     * only for notes that have a conclusion.
     */
    @MergeFields({@MergeField(value = "OpfoelgningBorgerensIndsatsmal"), @MergeField(value = "GoalFollowUps", language = MergeFieldLanguage.ENGLISH)})
    private List<GoalStatusLetterData> goalFollowUps;
    
    public FollowUpNoteLetterData(FHIRId id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }


    /**
     * The Date is turned into the letter string by LetterData.safeString, so the getter returns
     * text and never the Date itself.
     */
    public void setDate(Date date) {
        this.date = LetterData.safeString(date);
    }

    
    public String getResponsibleOrganization() {
        return responsibleOrganization;
    }


    /**
     * Takes loginOrganization from the created timestamp unless it is null or empty, in which case
     * the updated timestamp's value is used. For example, a created value of "" with an updated
     * value of "X" stores "X". clientTimestamp and its created timestamp must be non-null, and the
     * updated timestamp must be non-null whenever the fallback is taken.
     */
    public void setResponsibleOrganization(ClientTimestampsDTO clientTimestamp) {
        var timestamp = Strings.isNullOrEmpty(clientTimestamp.clientCreatedTimestamp.loginOrganization) ? clientTimestamp.clientUpdatedTimestamp : clientTimestamp.clientCreatedTimestamp;
        this.responsibleOrganization = LetterData.safeString(timestamp.loginOrganization);
    }


    public String getFilledBy() {
        return filledBy;
    }

    /**
     * Applies the same fallback rule to modifiedBy. The choice is made separately from
     * setResponsibleOrganization, so the author and the organization can come from different
     * timestamps when only one created value is empty.
     */
    public void setFilledBy(ClientTimestampsDTO clientTimestamp) {
        var timestamp = Strings.isNullOrEmpty(clientTimestamp.clientCreatedTimestamp.modifiedBy) ? clientTimestamp.clientUpdatedTimestamp : clientTimestamp.clientCreatedTimestamp;
        this.filledBy = LetterData.safeString(timestamp.modifiedBy);
    }


    public String getParticipants() {
        return participants;
    }


    public void setParticipants(String participants) {
        this.participants = LetterData.safeString(participants);
    }


    public String getFollowUpForm() {
        return followUpForm;
    }


    public void setFollowUpForm(String followUpForm) {
        this.followUpForm = LetterData.safeString(followUpForm);
    }


    public String getNextFollowUpDate() {
        return nextFollowUpDate;
    }


    /**
     * Converts the Date through LetterData.safeString in the same way as setDate.
     */
    public void setNextFollowUpDate(Date nextFollowUpDate) {
        this.nextFollowUpDate = LetterData.safeString(nextFollowUpDate);
    }


    public String getBigChangesInCitizenSituation() {
        return bigChangesInCitizenSituation;
    }


    public void setBigChangesInCitizenSituation(String bigChangesInCitizenSituation) {
        this.bigChangesInCitizenSituation = LetterData.safeString(bigChangesInCitizenSituation);
    }


    public String getDescription() {
        return description;
    }


    public void setDescription(String description) {
        this.description = LetterData.safeString(description);
    }


    public String getCommentsFromRelatives() {
        return commentsFromRelatives;
    }


    public void setCommentsFromRelatives(String commentsFromRelatives) {
        this.commentsFromRelatives = LetterData.safeString(commentsFromRelatives);
    }


    public String getStatusOnIntervention() {
        return statusOnIntervention;
    }


    public void setStatusOnIntervention(String statusOnIntervention) {
        this.statusOnIntervention = LetterData.safeString(statusOnIntervention);
    }


    public String getCitizenNeedForSupportAtStart() {
        return citizenNeedForSupportAtStart;
    }


    public void setCitizenNeedForSupportAtStart(String citizenNeedForSupportAtStart) {
        this.citizenNeedForSupportAtStart = LetterData.safeString(citizenNeedForSupportAtStart);
    }


    public String getCitizeCurrentNeedForSupport() {
        return citizeCurrentNeedForSupport;
    }


    public void setCitizeCurrentNeedForSupport(String citizeCurrentNeedForSupport) {
        this.citizeCurrentNeedForSupport = LetterData.safeString(citizeCurrentNeedForSupport);
    }


    public String getPersonalCheckin() {
        return personalCheckin;
    }


    /**
     * Stores the value as given, without safeString. The mapper passes the string produced by
     * LetterData.safeBoolean.
     */
    public void setPersonalCheckin(String personalCheckin) {
        this.personalCheckin = personalCheckin;
    }


    public String getCitizenDoingFine() {
        return citizenDoingFine;
    }


    /**
     * Stores the value as given. The mapper passes safeBoolean output for the audit's
     * isCitizenDoingFine flag.
     */
    public void setCitizenDoingFine(String citizenDoingFine) {
        this.citizenDoingFine = citizenDoingFine;
    }


    public String getCommentsOnWellBeingOfCitizen() {
        return commentsOnWellBeingOfCitizen;
    }


    public void setCommentsOnWellBeingOfCitizen(String commentsOnWellBeingOfCitizen) {
        this.commentsOnWellBeingOfCitizen = LetterData.safeString(commentsOnWellBeingOfCitizen);
    }


    public String getUseOfForce() {
        return useOfForce;
    }


    /**
     * Stores the value as given. The mapper passes safeBoolean output for the audit's wasForceUsed
     * flag.
     */
    public void setUseOfForce(String useOfForce) {
        this.useOfForce = useOfForce;
    }


    public String getFollowUpOnUseOfForce() {
        return followUpOnUseOfForce;
    }


    public void setFollowUpOnUseOfForce(String followUpOnUseOfForce) {
        this.followUpOnUseOfForce = LetterData.safeString(followUpOnUseOfForce);
    }


    public String getConclusion() {
        return conclusion;
    }


    public void setConclusion(String conclusion) {
        this.conclusion = LetterData.safeString(conclusion);
    }


    public List<GoalStatusLetterData> getGoalFollowUps() {
        return goalFollowUps;
    }


    /**
     * Keeps the list reference the caller passes, so later changes to that list show up in this
     * object.
     */
    public void setGoalFollowUps(List<GoalStatusLetterData> goalFollowUps) {
        this.goalFollowUps = goalFollowUps;
    }

}

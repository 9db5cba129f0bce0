/*
 * Collects one status note's values as strings and nested letter objects for filling a letter
 * template. Each field carries two merge-field names, one with no language given and one marked
 * ENGLISH. The id is fixed at construction, and everything else arrives through setters, which
 * pass dates and text through LetterData.safeString before storing them. Two setters take a
 * ClientTimestampsDTO and choose between its created and updated timestamps for each field. The
 * goal-status list and the observation are stored as given, so they stay null unless set.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import com.google.common.base.Strings;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;
import java.util.List;

import static com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage.ENGLISH;

/**
 * Registers the whole object under the merge-field name StatusNote for ENGLISH, while the field
 * annotations below name its individual values.
 */
@MergeFieldObject(language = ENGLISH, value = "StatusNote")
public class StatusNoteLetterData implements LetterData {

    /**
     * Public and final, so it is set only by the constructor and read directly, with no getter.
     */
    public final FHIRId id;

    @MergeFields({
            @MergeField(value = "Dato"),
            @MergeField(value = "CreationDate", language = ENGLISH)
    })
    private String creationDate;

    @MergeFields({
            @MergeField(value = "IndsatsStartdato"),
            @MergeField(value = "StartDateOfInitiative", language = ENGLISH)
    })
    private String startDateOfInitiative;

    /**
     * Starts as an empty string so the letter gets "" rather than null when setFilledBy is never
     * called, which happens when the mapper finds no client timestamps.
     */
    @MergeFields({
            @MergeField(value = "UdfyldtAf"),
            @MergeField(value = "UdfyldtAf", language = ENGLISH)
    })
    private String filledBy = "";

    @MergeFields({
            @MergeField(value = "VaesentligeAendringer"),
            @MergeField(value = "NewCircumstancesOnCitizenSituation", language = ENGLISH)
    })
    private String newCircumstancesOnCitizenSituation;

    @MergeFields({
            @MergeField(value = "BemaerkningerFraUdforer"),
            @MergeField(value = "AdditionalInfo", language = ENGLISH)
    })
    private String additionalInfo;

    @MergeFields({
            @MergeField(value = "RelevanteUndertemaer"),
            @MergeField(value = "RelevantSubThemes", language = ENGLISH)
    })
    private String relevantSubThemes;

    /**
     * Defaults to "" for the same reason as filledBy: setResponsibleOrganization is skipped when
     * there are no client timestamps.
     */
    @MergeFields({
            @MergeField(value = "AnsvarligEnhed"),
            @MergeField(value = "AnsvarligEnhed", language = ENGLISH)
    })
    private String responsibleOrganization = "";

    /**
     * Stays null unless setGoalStatusNotes is called, because unlike the string fields it has no
     * empty default.
     */
    @MergeFields({
            @MergeField(value = "BorgerensIndsatsmal"),
            @MergeField(value = "GoalStatuses", language = ENGLISH)
    })
    private List<GoalStatusLetterData> goalStatusNotes;

    @MergeFields({
            @MergeField(value = "Observation"),
            @MergeField(value = "Observation", language = ENGLISH)
    })
    private ObservationLetterData observation;

    public StatusNoteLetterData(FHIRId id) {
        this.id = id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Accepts a Date but stores the string from LetterData.safeString, so getCreationDate returns
     * text in the form that helper produces, not a Date.
     */
    public void setCreationDate(Date creationDate) {
        this.creationDate = LetterData.safeString(creationDate);
    }

    public String getStartDateOfInitiative() {
        return startDateOfInitiative;
    }

    public void setStartDateOfInitiative(Date startDateOfInitiative) {
        this.startDateOfInitiative = LetterData.safeString(startDateOfInitiative);
    }

    public String getNewCircumstancesOnCitizenSituation() {
        return newCircumstancesOnCitizenSituation;
    }

    public void setNewCircumstancesOnCitizenSituation(String newCircumstancesOnCitizenSituation) {
        this.newCircumstancesOnCitizenSituation = LetterData.safeString(newCircumstancesOnCitizenSituation);
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = LetterData.safeString(additionalInfo);
    }

    public String getRelevantSubThemes() {
        return relevantSubThemes;
    }

    public void setRelevantSubThemes(String relevantSubThemes) {
        this.relevantSubThemes = LetterData.safeString(relevantSubThemes);
    }

    public String getResponsibleOrganization() {
        return responsibleOrganization;
    }

    /**
     * Requires clientTimestamp and its clientCreatedTimestamp to be non-null, since both are
     * dereferenced. The check is on loginOrganization itself, not on the timestamp. If the created
     * timestamp exists but its loginOrganization is null or "", the updated timestamp's
     * loginOrganization is used, so clientUpdatedTimestamp must then be non-null too. Example:
     * created "" and updated "X" gives "X".
     */
    public void setResponsibleOrganization(ClientTimestampsDTO clientTimestamp) {
        // Use the clientCreatedTimestamp if it has a value, otherwise the clientUpdatedTimestamp
        this.responsibleOrganization = LetterData.safeString((!Strings.isNullOrEmpty(clientTimestamp.clientCreatedTimestamp.loginOrganization) ? clientTimestamp.clientCreatedTimestamp : clientTimestamp.clientUpdatedTimestamp).loginOrganization);
    }

    public String getFilledBy() {
        return filledBy;
    }

    /**
     * Same fallback as setResponsibleOrganization but keyed on modifiedBy. The two choices are
     * made independently, so filledBy may come from the updated timestamp while
     * responsibleOrganization comes from the created one.
     */
    public void setFilledBy(ClientTimestampsDTO clientTimestamp) {
        // Use the clientCreatedTimestamp if it has a value, otherwise the clientUpdatedTimestamp
        this.filledBy = LetterData.safeString((!Strings.isNullOrEmpty(clientTimestamp.clientCreatedTimestamp.modifiedBy) ? clientTimestamp.clientCreatedTimestamp : clientTimestamp.clientUpdatedTimestamp).modifiedBy);
    }

    public List<GoalStatusLetterData> getGoalStatusNotes() {
        return goalStatusNotes;
    }

    /**
     * Stores the caller's list reference directly, with no safeString step and no null
     * replacement.
     */
    public void setGoalStatusNotes(List<GoalStatusLetterData> goalStatusNotes) {
        this.goalStatusNotes = goalStatusNotes;
    }

    public ObservationLetterData getObservation() {
        return observation;
    }

    public void setObservation(ObservationLetterData observation) {
        this.observation = observation;
    }
}

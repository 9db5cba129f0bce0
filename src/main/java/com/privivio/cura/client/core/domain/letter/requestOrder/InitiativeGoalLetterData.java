/*
 * Holds one initiative goal as text values that letter templates fill into merge fields. Each
 * field carries a merge-field name in the default language and one in English, and the class
 * itself is exposed under two object names in the same way. Setters turn their input into the
 * stored string with LetterData.safeString: plain strings, dates, the display text of a Coding, or
 * a status text looked up through ResourceManager. The nested purpose object is stored as given.
 * InitiativeGoalLetterDataMapper fills an instance from a CuraInitiativeGoal, and any field it
 * does not set keeps its empty-string default.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;

/**
 * Templates reach this object under either of the two names below, one per MergeFieldLanguage.
 * Each field's own names are resolved inside that object.
 */
@MergeFieldObjects(
        { @MergeFieldObject("Maal"),
                @MergeFieldObject(value = "InitiativeGoal", language = MergeFieldLanguage.ENGLISH) }
)
public class InitiativeGoalLetterData implements LetterData
{

    // Nested merge-field object, not a string. It stays null when the mapper cannot resolve the
    // goal's purpose reference, so templates must tolerate a missing purpose.
    @MergeFields(
            { @MergeField("Formaal"),
                    @MergeField(value = "Purpose", language = MergeFieldLanguage.ENGLISH) }
    )
    private InitiativePurposeLetterData purpose;

    // Every string field starts as "" so that a field no setter touches still renders as empty
    // text rather than null.
    @MergeFields(
            { @MergeField("Titel"),
                    @MergeField(value = "Title", language = MergeFieldLanguage.ENGLISH) }
    )
    private String title = "";

    @MergeFields(
            { @MergeField("Beskrivelse"),
                    @MergeField(value = "Description", language = MergeFieldLanguage.ENGLISH) }
    )
    private String description = "";

    @MergeFields(
            { @MergeField("Startdato"), @MergeField(value = "StartDate", language = MergeFieldLanguage.ENGLISH) }
    )
    private String startDate = "";

    @MergeFields(
            { @MergeField("Slutdato"), @MergeField(value = "EndDate", language = MergeFieldLanguage.ENGLISH) }
    )
    private String endDate = "";

    @MergeFields(
            { @MergeField("Afslutningsaarsag"),
                    @MergeField(value = "EndReason", language = MergeFieldLanguage.ENGLISH) }
    )
    private String endReason = "";

    @MergeFields(
            { @MergeField("Status"), @MergeField(value = "Status", language = MergeFieldLanguage.ENGLISH) }
    )
    private String status = "";

    @MergeFields(
            { @MergeField("Maalsaetning"), @MergeField(value = "Objective", language = MergeFieldLanguage.ENGLISH) }
    )
    private String objective = "";

    @MergeFields(
            { @MergeField("BorgerensMaalformulering"),
                    @MergeField(value = "CitizenDescriptionOfGoal", language = MergeFieldLanguage.ENGLISH) }
    )
    private String citizenDescriptionOfGoal = "";

    @MergeFields(
            { @MergeField("MaalType"), @MergeField(value = "GoalType", language = MergeFieldLanguage.ENGLISH) }
    )
    private String goalType = "";

    @MergeFields(
            { @MergeField("PrimaertUdredningstema"),
                    @MergeField(value = "PrimaryEvaluationTheme", language = MergeFieldLanguage.ENGLISH) }
    )
    private String primaryEvaluationTheme = "";

    @MergeFields(
            { @MergeField("ForventetFunktionsevneniveau"),
                    @MergeField(value = "ExpectedScore", language = MergeFieldLanguage.ENGLISH) }
    )
    private String expectedScore = "";

    @MergeFields(
            { @MergeField("AktueltFunktionsevneniveau"),
                    @MergeField(value = "ActualScore", language = MergeFieldLanguage.ENGLISH) }
    )
    private String actualScore = "";

    @MergeFields(
            { @MergeField("AndreRelateredeUdredningstemaer"),
                    @MergeField(value = "OtherEvaluationThemes", language = MergeFieldLanguage.ENGLISH) }
    )
    private String otherEvaluationThemes = "";

    @MergeFields(
            { @MergeField("Opfoelgning"),
                    @MergeField(value = "Followup", language = MergeFieldLanguage.ENGLISH) }
    )
    private String followup = "";

    @MergeFields(
            { @MergeField("Organisation"),
                    @MergeField(value = "Organization", language = MergeFieldLanguage.ENGLISH) }
    )
    private String organization = "";



    // Identifies the source goal resource. It is final, so it is fixed at construction and is the
    // only field a setter cannot replace.
    public final FHIRId id;

    public InitiativeGoalLetterData(FHIRId id)
    {
        this.id = id;
    }


    public void setTitle(String title)
    {
        this.title = LetterData.safeString(title);
    }

    public void setDescription(String description)
    {
        this.description = LetterData.safeString(description);
    }

    // Dates are turned into text here, once, through LetterData.safeString. The getters return
    // that stored text and never the Date.
    public void setStartDate(Date startDate)
    {
        this.startDate = LetterData.safeString(startDate);
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = LetterData.safeString(endDate);
    }

    public void setPurpose(InitiativePurposeLetterData purpose)
    {
        this.purpose = purpose;
    }

    // The stored text comes from ResourceManager under the key "GOAL_STATUS_ENUM." plus the
    // status's string form, so each status constant needs a matching resource entry. A null status
    // gives a key ending in "null".
    public void setStatus(GoalStatusEnum status, ResourceManager resourceManager)
    {
        this.status = LetterData.safeString(resourceManager.getResource("GOAL_STATUS_ENUM." + status));
    }

    // Only the Coding's display text is kept. A null Coding throws NullPointerException because
    // getDisplay is called on it directly.
    public void setObjective(Coding objective)
    {
        this.objective = LetterData.safeString(objective.getDisplay());
    }

    public void setGoalType(Coding goalType)
    {
        this.goalType = LetterData.safeString(goalType.getDisplay());
    }

    public void setCitizenDescriptionOfGoal(String citizenDescriptionOfGoal)
    {
        this.citizenDescriptionOfGoal = LetterData.safeString(citizenDescriptionOfGoal);
    }

    public void setPrimaryEvaluationTheme(Coding primaryEvaluationTheme)
    {
        this.primaryEvaluationTheme = LetterData.safeString(primaryEvaluationTheme.getDisplay());
    }

    // The expected score and actual score setters keep only the display text of their Coding, and
    // neither accepts null.
    public void setExpectedScore(Coding expectedScore)
    {
        this.expectedScore = LetterData.safeString(expectedScore.getDisplay());
    }

    public void setActualScore(Coding actualScore)
    {
        this.actualScore = LetterData.safeString(actualScore.getDisplay());
    }

    public void setOtherEvaluationThemes(String otherEvaluationThemes)
    {
        this.otherEvaluationThemes = LetterData.safeString(otherEvaluationThemes);
    }

    public void setFollowup(Date followup)
    {
        this.followup = LetterData.safeString(followup);
    }

    public void setOrganization(String organization)
    {
        this.organization = LetterData.safeString(organization);
    }


    // The getters return the stored strings as they are, so they are either a converted value or
    // the "" default.
    public String getTitle()
    {
        return title;
    }

    public String getDescription()
    {
        return description;
    }

    public String getStartDate()
    {
        return startDate;
    }

    public String getEndDate()
    {
        return endDate;
    }

    public InitiativePurposeLetterData getPurpose()
    {
        return purpose;
    }

    // The end reason is set here and is read only through its merge field.
    public void setEndReason(String endReason)
    {

        this.endReason = LetterData.safeString(endReason);
    }

    public String getGoalType()
    {
        return goalType;
    }

    public String getCitizenDescriptionOfGoal()
    {
        return citizenDescriptionOfGoal;
    }

    public String getPrimaryEvaluationTheme()
    {
        return primaryEvaluationTheme;
    }

    public String getExpectedScore()
    {
        return expectedScore;
    }

    public String getActualScore()
    {
        return actualScore;
    }

    public String getOtherEvaluationThemes()
    {
        return otherEvaluationThemes;
    }

    public String getFollowup()
    {
        return followup;
    }

    public String getOrganization()
    {
        return organization;
    }
}

/*
 * Holds an initiative purpose as text values for letter merge fields. It is used both nested
 * inside InitiativeGoalLetterData and on its own. As in the goal class, each field has a
 * default-language name and an English name, and setters store values through
 * LetterData.safeString. It is filled in two ways. InitiativeGoalLetterDataMapper sets only the
 * title and description from a resolved purpose resource. InitiativePurposeLetterDataMapper fills
 * every field from an InitiativePurposeDTO.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;

import java.util.Date;

/**
 * The object names here match the purpose field names in InitiativeGoalLetterData, so the nested
 * and the stand-alone purpose resolve under the same name.
 */
@MergeFieldObjects(
        { @MergeFieldObject("Formaal"),
                @MergeFieldObject(value = "Purpose", language = MergeFieldLanguage.ENGLISH) }
)
public class InitiativePurposeLetterData implements LetterData
{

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

    // Unset fields default to "" and render as empty text.
    @MergeFields(
            { @MergeField("BorgersMotivation"),
                    @MergeField(value = "CitizenMotivation", language = MergeFieldLanguage.ENGLISH) }
    )
    private String citizensMotivation = "";

    @MergeFields(
            { @MergeField("BorgersOenskerForFremtiden"),
                    @MergeField(value = "CitizensWishesForTheFuture",
                            language = MergeFieldLanguage.ENGLISH) }
    )
    private String citizensWishesForTheFuture = "";

    @MergeFields(
            { @MergeField("Startdato"),
                    @MergeField(value = "StartDate", language = MergeFieldLanguage.ENGLISH) }
    )
    private String startDate = "";

    @MergeFields(
            { @MergeField("Slutdato"),
                    @MergeField(value = "EndDate", language = MergeFieldLanguage.ENGLISH) }
    )
    private String endDate = "";

    @MergeFields(
            { @MergeField("Status"),
                    @MergeField(value = "Status", language = MergeFieldLanguage.ENGLISH) }
    )
    private String status = "";

    // Fixed at construction. Both mappers pass the id of the purpose they read.
    public final FHIRId id;

    public InitiativePurposeLetterData(FHIRId id)
    {
        this.id = id;
    }


    public String getTitle()
    {
        return title;
    }

    // Each string setter stores the result of LetterData.safeString instead of the raw argument.
    public void setTitle(String title)
    {
        this.title = LetterData.safeString(title);
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = LetterData.safeString(description);
    }

    public String getCitizensMotivation()
    {
        return citizensMotivation;
    }

    public void setCitizensMotivation(String citizensMotivation)
    {
        this.citizensMotivation = LetterData.safeString(citizensMotivation);
    }

    public String getStartDate()
    {
        return startDate;
    }

    // The start and end dates are converted to text once, when they are set.
    public void setStartDate(Date startDate)
    {
        this.startDate = LetterData.safeString(startDate);
    }

    public String getEndDate()
    {
        return endDate;
    }

    public void setEndDate(Date endDate)
    {
        this.endDate = LetterData.safeString(endDate);
    }

    // The status text is looked up in ResourceManager under "GOAL_STATUS_ENUM." plus the status's
    // string form. This is the same key scheme the goal class uses, so both read the same resource
    // entries.
    public void setStatus(GoalStatusEnum status, ResourceManager resourceManager)
    {
        this.status = LetterData.safeString(resourceManager.getResource("GOAL_STATUS_ENUM." + status));
    }

    public String getCitizensWishesForTheFuture()
    {
        return citizensWishesForTheFuture;
    }

    public void setCitizensWishesForTheFuture(String citizensWishesForTheFuture)
    {
        this.citizensWishesForTheFuture = LetterData.safeString(citizensWishesForTheFuture);
    }
}

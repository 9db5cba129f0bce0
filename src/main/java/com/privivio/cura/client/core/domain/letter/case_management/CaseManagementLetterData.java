/*
 * Holds the case values that a case-management letter can merge. Each field carries two
 * merge-field names, one with no language given and one in English, and the class is exposed as a
 * merge object under the names "Sag" and "Case". Instances are filled only through the nested
 * builder. withCase copies type, dates, end reason, organization, status and case workers from a
 * CuraCase. The other with-methods take goal, purpose, assessment and activity data that is
 * already mapped. Fields the builder never sets stay null.
 */
package com.privivio.cura.client.core.domain.letter.case_management;

import com.privivio.cura.client.core.domain.letter.requestOrder.ActivityLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ChildAssessmentLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.InitiativeGoalLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.InitiativePurposeLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ProfessionalAssessmentLetterData;
import com.privivio.cura.client.core.domain.request.ReasonCompletedDisplayString;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.mergefields.MergeField;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldLanguage;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObject;
import com.privivio.cura.services.shared.letter.mergefields.MergeFieldObjects;
import com.privivio.cura.services.shared.letter.mergefields.MergeFields;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;

import java.util.List;

/**
 * Names the object as a whole. Templates refer to its fields through either the name with no
 * language or the English one.
 */
@MergeFieldObjects({
        @MergeFieldObject("Sag"),
        @MergeFieldObject(language = MergeFieldLanguage.ENGLISH, value = "Case")
})
public class CaseManagementLetterData implements LetterData {
    @MergeFields({
            @MergeField("Sagstype"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CaseType")
    })
    private String caseType;
    @MergeFields({
            @MergeField("TildelteYdelser"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "GrantedActivities")
    })
    private List<ActivityLetterData> grantedActivities;
    @MergeFields({
            @MergeField("FagligVurdering"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "ProfessionalAssesment")
    })
    private ProfessionalAssessmentLetterData professionalAssessment;
    @MergeFields({
            @MergeField("BoerneFagligVurdering"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "ChildAssessment")
    })
    private ChildAssessmentLetterData childAssessment;
    @MergeFields({
            @MergeField("Formaal"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Purpose")
    })
    private InitiativePurposeLetterData purpose;
    @MergeFields({
            @MergeField("Maal"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Goal")
    })
    private List<InitiativeGoalLetterData> goals;
    // Taken from the case period's start. If the case has no period, it comes from the case's
    // client-or-server creation timestamp instead.
    @MergeFields({
            @MergeField("Startdato"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "StartDate")
    })
    private String startDate;

    // Always assigned by withCase, through ReasonCompletedDisplayString applied to the case's
    // completion reason.
    @MergeFields({
            @MergeField("Afslutningsaarsag"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "EndReason")
    })
    private String endReason;

    // Stays null when the case has no custom status.
    @MergeFields({
            @MergeField("Status"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Status")
    })
    private String status;

    // Only assigned when the case has a period, so a case without one leaves this null.
    @MergeFields({
            @MergeField("Slutdato"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "EndDate")
    })
    private String endDate;

    // Stays null when the case has no managing organization reference.
    @MergeFields({
            @MergeField("Organisation"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "Organization")
    })
    private String organization;

    // Stays null for cases without a care manager, so templates must cope with a missing case
    // worker.
    @MergeFields({
            @MergeField("Sagsbehandler"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "CaseWorker")
    })
    private LetterDataPractitioner caseWorker;

    @MergeFields({
            @MergeField("AndenSagsbehandler"),
            @MergeField(language = MergeFieldLanguage.ENGLISH, value = "SecondaryCaseWorker")
    })
    private LetterDataPractitioner secondaryCaseWorker;

    // Entry point for building an instance; the class has no constructor that sets fields.
    static public CaseManagagementLetterDataBuilder builder() {
        return new CaseManagagementLetterDataBuilder();
    }

    public List<ActivityLetterData> getGrantedActivities() {
        return grantedActivities;
    }

    public ProfessionalAssessmentLetterData getProfessionalAssessment() {
        return professionalAssessment;
    }

    public ChildAssessmentLetterData getChildAssessment() {
        return childAssessment;
    }

    public InitiativePurposeLetterData getPurpose() {
        return purpose;
    }

    public List<InitiativeGoalLetterData> getGoals() {
        return goals;
    }

    public String getCaseType() {
        return caseType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndReason() {
        return endReason;
    }

    public String getStatus() {
        return status;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOrganization() {
        return organization;
    }

    public LetterDataPractitioner getCaseWorker() {
        return caseWorker;
    }

    public LetterDataPractitioner getSecondaryCaseWorker() {
        return secondaryCaseWorker;
    }

    public static class CaseManagagementLetterDataBuilder {

        /**
         * A single instance is created up front, and every with-call writes straight into it.
         */
        private CaseManagementLetterData letterData = new CaseManagementLetterData();

        private CaseManagagementLetterDataBuilder(){
        }

        /**
         * The parameter shadows the builder's own letterData field, so the field is reached
         * through this.letterData.
         */
        public CaseManagagementLetterDataBuilder withGoals(List<InitiativeGoalLetterData> letterData){
            this.letterData.goals = letterData;
            return this;
        }

        public CaseManagagementLetterDataBuilder withPurpose(InitiativePurposeLetterData letterData){
            this.letterData.purpose = letterData;
            return this;
        }
        public CaseManagagementLetterDataBuilder withProfessionalAssessment(ProfessionalAssessmentLetterData letterData){
            this.letterData.professionalAssessment = letterData;
            return this;
        }
        public CaseManagagementLetterDataBuilder withChildAssessment(ChildAssessmentLetterData letterData){
            this.letterData.childAssessment = letterData;
            return this;
        }
        public CaseManagagementLetterDataBuilder withGrantedActivities(List<ActivityLetterData> letterData){
            this.letterData.grantedActivities = letterData;
            return this;
        }

        /**
         * Returns the instance being filled rather than a copy, so later with-calls on the same
         * builder still change the returned object.
         */
        public CaseManagementLetterData build(){
            return letterData;
        }

        /**
         * Reads the case type from the display of the type's first coding. The remaining fields
         * are filled only where the case has the matching data.
         */
        public CaseManagagementLetterDataBuilder withCase(CuraCase caze, ResourceManager resourceManager){
            this.letterData.caseType = LetterData.safeString(caze.getType().getCodingFirstRep().getDisplay());
            // Chooses the date source. With no period, only startDate is set, from the creation
            // instant, and endDate stays null. With a period, both ends are copied.
            if(caze.getPeriod().isEmpty()){
                this.letterData.startDate = LetterData.safeString(caze.getClientCreateOrServerCreateTimestamp().getInstant());
            }else{
                this.letterData.startDate = LetterData.safeString(caze.getPeriod().getStart());
                this.letterData.endDate = LetterData.safeString(caze.getPeriod().getEnd());
            }
            // Set even when the case has no completion reason; what the resulting text is then
            // depends on ReasonCompletedDisplayString.
            this.letterData.endReason = LetterData.safeString(ReasonCompletedDisplayString.getDisplayString(resourceManager, caze.getReasonCompleted()));
            if(!caze.getManagingOrganization().isEmpty()){
                // Resolves the reference to its CuraOrganization resource.
                // CaseManagementLetterDataService reads the case with the managing organization
                // included for this purpose.
                this.letterData.organization = LetterData.safeString(caze.getManagingOrganization().getResource(CuraOrganization.class).getName());
            }
            if(!caze.getStatusCustom().isEmpty()){
                this.letterData.status = LetterData.safeString(caze.getStatusCustom().getCodingFirstRep().getDisplay());
            }
            if(!caze.getCareManager().isEmpty()){ //Support of cases with no careManager
                // LetterDataHelper turns the care manager reference into practitioner data. The
                // service includes the care manager when it reads the case.
                this.letterData.caseWorker = LetterDataHelper.getLetterDataPractitioner(caze.getCareManager());
            }
            if(!caze.getSecondaryCareManager().isEmpty()) { //Support of cases with no second careManager
                // Handled the same way as the primary care manager, using the secondary care
                // manager include from the case read.
                this.letterData.secondaryCaseWorker = LetterDataHelper.getLetterDataPractitioner(caze.getSecondaryCareManager());
            }
            return this;
        }
    }
}

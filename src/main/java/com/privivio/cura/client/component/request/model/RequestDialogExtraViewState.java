/*
 * Bundles two value sets, two configuration objects, four lists of codings and diagnosis reasons,
 * an organization id and a boolean flag into one serializable object. Every field is final and set
 * only by the single constructor, and callers read the fields directly because there are no
 * getters.
 */
package com.privivio.cura.client.component.request.model;

import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.diagnosis.DiagnosisReasonModel;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.configuration.housing.HousingCasesConfiguration;
import com.privivio.cura.services.api.configuration.requestdecision.RequestDecisionsConfiguration;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.realvaluesets.RequestTaskCaseCustomerStatus;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object referenced here must itself
 * be serializable or writing an instance throws NotSerializableException. No serialVersionUID is
 * declared, so adding, removing or retyping a field changes the computed one, and instances
 * serialized before the change will no longer deserialize.
 */
class RequestDialogExtraViewState implements Serializable {

    /**
     * Left package-private, like taskOrganizationId, so only code in this package can read it; the
     * remaining fields are public.
     */
    final IncomingCommunicationModel incomingCommunicationModel;
    public final ValueSet<CuraCaseTypes> caseTypesValueSet;
    public final ValueSet<RequestTaskCaseCustomerStatus> customerStatusesValueSet;
    public final HousingCasesConfiguration housingCasesConfiguration;
    public final List<Coding<FSIIIReferredFrom>> referredFromValues;
    public final List<Coding> conditionsForReason;
    public final List<Coding> activitiesForReason;
    public final List<DiagnosisReasonModel> diagnosisReasons;
    final String taskOrganizationId;
    public final boolean isSecondaryCaseManagerEnabled;
    public final RequestDecisionsConfiguration requestDecisionsConfiguration;


    /**
     * Assigns every argument unchanged. The lists keep the same references that were passed in, so
     * later changes a caller makes to them show through this object even though the fields are
     * final. Null arguments are stored as null.
     */
    RequestDialogExtraViewState(IncomingCommunicationModel incomingCommunicationModel,
                                ValueSet<CuraCaseTypes> caseTypesValueSet,
                                ValueSet<RequestTaskCaseCustomerStatus> customerStatusesValueSet,
                                HousingCasesConfiguration housingCasesConfiguration,
                                List<Coding<FSIIIReferredFrom>> referredFromValues,
                                List<Coding> conditionsForReason,
                                List<Coding> activitiesForReason,
                                List<DiagnosisReasonModel> diagnosisReasons,
                                String taskOrganizationId,
                                boolean isSecondaryCaseManagerEnabled,
                                RequestDecisionsConfiguration requestDecisionsConfiguration) {
        this.incomingCommunicationModel = incomingCommunicationModel;
        this.caseTypesValueSet = caseTypesValueSet;
        this.customerStatusesValueSet = customerStatusesValueSet;
        this.housingCasesConfiguration = housingCasesConfiguration;
        this.referredFromValues = referredFromValues;
        this.conditionsForReason = conditionsForReason;
        this.activitiesForReason = activitiesForReason;
        this.diagnosisReasons = diagnosisReasons;
        this.taskOrganizationId = taskOrganizationId;
        this.isSecondaryCaseManagerEnabled = isSecondaryCaseManagerEnabled;
        this.requestDecisionsConfiguration = requestDecisionsConfiguration;
    }

}

/*
 * Gathers what the delivery of one appointment needs: the appointment, granted activities,
 * activity configurations, plan-to-band links, the encounter, procedures keyed two ways,
 * assessments, pause, communication request, triage indication and a video feature flag. Queries
 * turn references from the appointment into keys by taking their id part and look them up in these
 * maps. Fields are final, but the maps are the caller's own instances and are not copied. A
 * missing entry usually yields null or false rather than an exception.
 */
package com.privivio.cura.client.core.domain.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTO;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanIndicationDTO;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.riskbehaviour.dto.RiskBehaviourRelevantAssessmentDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTextCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.AppointmentMeetingForm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class DeliveryOfAppointmentModel implements Serializable {

    private final CuraAppointment appointment;
    /**
     * Granted activities keyed by the id part of the granted request; getGrantedActivity reads
     * from it.
     */
    private final Map<String, Activity> grantIdToGrant;
    private final ActivityConfigurationsForDelivery activityConfigurations;
    /**
     * Bands keyed by the id part of a planned procedure request, which is an appointment order.
     */
    private final MultiMap<String, CitizenEverydayPlan.EverydayPlanBand> activityPlanToBands;
    private final Encounter encounter;
    /**
     * Procedures keyed by the id part of a planned procedure request; getProcedure also probes it
     * with a grant id.
     */
    private final Map<String, Procedure> plannedProcedureRequestIdToProcedure;
    /**
     * Procedures keyed by the bare code string of a Coding; filled from the constructor argument
     * procedureCodeToProcedure.
     */
    private final Map<String, Procedure> procedureHashToProcedure;
    private final GeneralAssessmentSingleResourceDTO generalAssessmentDTO;
    private final MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> activityToDeliveryObservationDTO;
    private final ActivityPause activityPause;
    private final CuraSimpleTextCommunicationRequest simpleTextCommunicationRequest;
    private final TriagePlanIndicationDTO triagePlanIndicationDTO;
    private final RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessmentDTO;
    private final boolean isVdxFeatureEnabled;

    public DeliveryOfAppointmentModel(
            CuraAppointment appointment,
            Map<String, Activity> grantIdToGrant,
            ActivityConfigurationsForDelivery activityConfigurations,
            MultiMap<String, CitizenEverydayPlan.EverydayPlanBand> activityPlanToBands,
            GeneralAssessmentSingleResourceDTO generalAssessmentDTO,
            Encounter encounter,
            Map<String, Procedure> plannedProcedureRequestIdToProcedure,
            Map<String, Procedure> procedureCodeToProcedure,
            MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> activityToDeliveryObservationDTO,
            ActivityPause activityPause,
            CuraSimpleTextCommunicationRequest simpleTextCommunicationRequest,
            Optional<TriagePlanIndicationDTO> triagePlanIndicationDTO,
            RiskBehaviourRelevantAssessmentDTO riskBehaviourRelevantAssessmentDTO,
            boolean isVdxFeatureEnabled) {

        this.appointment = appointment;
        this.grantIdToGrant = grantIdToGrant;
        this.activityConfigurations = activityConfigurations;
        this.activityPlanToBands = activityPlanToBands;
        this.encounter = encounter;
        this.plannedProcedureRequestIdToProcedure = plannedProcedureRequestIdToProcedure;
        this.procedureHashToProcedure = procedureCodeToProcedure;
        this.generalAssessmentDTO = generalAssessmentDTO;
        this.activityToDeliveryObservationDTO = activityToDeliveryObservationDTO;
        this.activityPause = activityPause;
        this.simpleTextCommunicationRequest = simpleTextCommunicationRequest;
        // The Optional is unwrapped into a nullable field and rewrapped by getTriageIndication.
        // The argument itself must not be null.
        this.triagePlanIndicationDTO = triagePlanIndicationDTO.orElse(null);
        this.riskBehaviourRelevantAssessmentDTO = riskBehaviourRelevantAssessmentDTO;
        this.isVdxFeatureEnabled = isVdxFeatureEnabled;
    }

    public boolean hasEncounterDeviation() {
        // A missing encounter counts as no deviation.
        return encounter != null && encounter.hasDeviation();
    }

    public Encounter getEncounter() {
        return encounter;
    }

    public boolean hasProcedureDeviation(Reference<?> procedureRequestReference) {
        // Only the id part of the reference is used as the key, so the resource type and the
        // server part of the id are ignored.
        Procedure procedure = plannedProcedureRequestIdToProcedure.get(procedureRequestReference.getId().getIdPart());
        return procedure != null && procedure.hasDeviation();
    }

    public boolean hasProcedureDeviation(Coding procedureCode) {
        // Only the code value is used as the key, not the coding system.
        Procedure procedure = procedureHashToProcedure.get(procedureCode.codingDt.getCode());
        return procedure != null && procedure.hasDeviation();
    }

    /**
     * Return the {@link Procedure} for the given grantRef or procedureRequest reference
     * @return {@link Procedure} object, null if no procedure was found
     */
    public Procedure getProcedure(Reference<CuraGrantedProcedureRequest> grantRef, Reference<CuraPlannedProcedureRequest> procedureRequestReference) {
        Map<String, Procedure> plannedProcedureRequestIdToProcedure = this.plannedProcedureRequestIdToProcedure;
        // The planned request reference takes priority. Only when it is null is the grant's id
        // part looked up, in the same planned-request map, so grantRef must then be non-null.
        if (procedureRequestReference != null) {
            return plannedProcedureRequestIdToProcedure.get(procedureRequestReference.getId().getIdPart());
        } else {
            return plannedProcedureRequestIdToProcedure.get(grantRef.getId().getIdPart());
        }
    }

    public CuraSimpleTextCommunicationRequest getSimpleTextCommunicationRequest() {
        return simpleTextCommunicationRequest;
    }

    /**
     * Return the {@link Procedure} for the given procedure code
     * @return {@link Procedure} object, null if no procedure was found
     */
    public Procedure getProcedureForCode(Coding code) {
        return procedureHashToProcedure.get(code.codingDt.getCode());
    }

    public CuraAppointment getAppointment() {
        return appointment;
    }

    public List<Activity.ActivityPlan> getActivityPlans(CuraAppointment appointment) {
        // Builds a new plan for each order, in order, from the referenced planned request. It uses
        // the appointment passed in, which need not be the stored one.
        List<Activity.ActivityPlan> activityPlans = new ArrayList<>(appointment.getOrders().size());
        for (Reference<CuraPlannedProcedureRequest> ref : appointment.getOrders()) {
            activityPlans.add(Activity.ActivityPlan.createActivityPlanWithoutIncludedOrganisationReferences(ref.getResource(CuraPlannedProcedureRequest.class)));
        }
        return activityPlans;
    }

    public Collection<Activity> getGrants() {
        return grantIdToGrant.values();
    }

    public Collection<CitizenEverydayPlan.EverydayPlanBand> getBands(CuraAppointment appointment) {
        // Bands are deduplicated by their resource id, so a band linked to several orders appears
        // once. The order of the returned values follows the HashMap and is not defined.
        Map<IdDt, CitizenEverydayPlan.EverydayPlanBand> bands = new HashMap<>();
        for (Reference<CuraPlannedProcedureRequest> ref : appointment.getOrders()) {
            Collection<CitizenEverydayPlan.EverydayPlanBand> bandsForActivityPlan = activityPlanToBands.get(ref.getId().getIdPart());
            for (CitizenEverydayPlan.EverydayPlanBand band : bandsForActivityPlan) {
                bands.put(band.getFhirResource().getId(), band);
            }
        }
        return bands.values();
    }

    public Activity getGrantedActivity(Activity.ActivityPlan activityPlan) {
        // Returns null if the plan's granted activity id is not among the grants.
        return grantIdToGrant.get(activityPlan.getGrantedActivityId().getIdPart());
    }

    public Date getDeliveryTime() {
        // Returns the first non-null performed time. Procedures keyed by planned request are
        // checked before those keyed by code, and the order within each map depends on the map.
        // Returns null if no procedure has a performed time.
        Collection<Procedure> procedures = new ArrayList<>();
        procedures.addAll(plannedProcedureRequestIdToProcedure.values());
        procedures.addAll(procedureHashToProcedure.values());
        for (Procedure p : procedures) {
            if (p.getPerformedTime() != null) {
                return p.getPerformedTime();
            }
        }
        return null;
    }

    public boolean isActivityPaused(Activity activity) {
        // With no pause loaded, no activity counts as paused.
        return activityPause != null && activityPause.isActivityPausedOnDate(activity.getResourceReference());
    }

    /**
     * Observations grouped under the granted request reference they belong to.
     */
    public MultiMap<Reference<CuraGrantedProcedureRequest>, DeliveryObservationDTO> getDefinitionToObservations() {
        return activityToDeliveryObservationDTO;
    }

    public GeneralAssessmentSingleResourceDTO getGeneralAssessmentDTO() {
        return generalAssessmentDTO;
    }

    /**
     * Delegates the code-and-variant lookup; returns null when nothing matches.
     */
    public ActivityConfiguration getActivityConfiguration(Activity activity) {
        return activityConfigurations.getActivityConfiguration(activity);
    }

    public Optional<TriagePlanIndicationDTO> getTriageIndication() {
        return Optional.ofNullable(triagePlanIndicationDTO);
    }

    public RiskBehaviourRelevantAssessmentDTO getRiskBehaviourRelevantAssessmentDTO() {
        return riskBehaviourRelevantAssessmentDTO;
    }

    public boolean isVdxFeatureEnabled() {
        return isVdxFeatureEnabled;
    }

    public boolean shouldShowJoinVideoMeeting() {
        // Video appointments show the join option only while the feature flag is on.
        return isVdxFeatureEnabled() && getAppointment().getMeetingForm() == AppointmentMeetingForm.VIDEO;
    }

    public boolean shouldShowAppointmentMeetingForm() {
        // True for video and phone meeting forms; any other form, or none, gives false.
        return getAppointment().getMeetingForm() == AppointmentMeetingForm.VIDEO || getAppointment().getMeetingForm() == AppointmentMeetingForm.PHONE;
    }

}

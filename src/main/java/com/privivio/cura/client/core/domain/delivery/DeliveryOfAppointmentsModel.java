/*
 * Read model for delivering a set of appointments. It holds the appointments, the granted
 * activities keyed by id part, the activity configurations, the bands per activity plan, the
 * appointment picked as most relevant, and the activity pause. Its methods turn references found
 * on an appointment into the matching grant, bands, delivery instructions, wrapped granted request
 * or SKS capability by looking up the reference's id part. Each grant lookup expects the grant to
 * be present in grantIdToGrant.
 */
package com.privivio.cura.client.core.domain.delivery;

import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryOfAppointmentsModel implements Serializable {
    private final List<CuraAppointment> appointments;
    private final Map<String, Activity> grantIdToGrant;
    private final ActivityConfigurationsForDelivery activityConfigurations;
    /**
     * Bands keyed by the id part of a planned procedure request, which is an appointment order.
     */
    private final MultiMap<String, CuraBand> activityPlanToBands;
    private CuraAppointment mostRelevantAppointment;
    private ActivityPause activityPause;

    public DeliveryOfAppointmentsModel(
            List<CuraAppointment> appointments,
            Map<String, Activity> grantIdToGrant,
            ActivityConfigurationsForDelivery activityConfigurationsForDelivery,
            MultiMap<String, CuraBand> activityPlanToBands,
            CuraAppointment mostRelevantAppointment,
            ActivityPause activityPause) {
        this.appointments = appointments;
        this.grantIdToGrant = grantIdToGrant;
        this.activityConfigurations = activityConfigurationsForDelivery;
        this.activityPlanToBands = activityPlanToBands;
        this.mostRelevantAppointment = mostRelevantAppointment;
        this.activityPause = activityPause;
    }

    public ActivityConfiguration getConfigurationForActivity(Activity activity) {
        return activityConfigurations.getActivityConfiguration(activity);
    }

    public CuraAppointment getMostRelevantAppointment() {
        return mostRelevantAppointment;
    }

    public List<CuraAppointment> getAppointments() {
        return appointments;
    }

    public List<Activity.ActivityPlan> getActivityPlan(CuraAppointment appointment) {
        // Builds a new plan for each order of the given appointment, keeping the order of
        // appointment.getOrders().
        List<Activity.ActivityPlan> activityPlans = new ArrayList<>(appointment.getOrders().size());
        for (Reference<CuraPlannedProcedureRequest> ref : appointment.getOrders()) {
            activityPlans.add(Activity.ActivityPlan.createActivityPlanWithoutIncludedOrganisationReferences(ref.getResource(CuraPlannedProcedureRequest.class)));
        }
        return activityPlans;
    }

    public Collection<CuraBand> getBands(CuraAppointment appointment) {
        // Bands are deduplicated by the id-part string of their id, so a band shared by several
        // orders is returned once, in HashMap order.
        Map<String, CuraBand> bands = new HashMap<>();
        for (Reference<CuraPlannedProcedureRequest> ref : appointment.getOrders()) {
            Collection<CuraBand> bandsForActivityPlan = activityPlanToBands.get(ref.getId().getIdPart());
            for (CuraBand band : bandsForActivityPlan) {
                bands.put(band.getId().getIdPart(), band);
            }
        }
        return bands.values();
    }

    public DeliveryInstructions getDeliveryInstructionForActivity(Reference<CuraGrantedProcedureRequest> grantedActivityReference) {
        // The grant must be in grantIdToGrant, since the lookup result is dereferenced directly.
        // The method returns null when the grant has no delivery instructions, otherwise the
        // latest ones.
        Activity activityDefinition = grantIdToGrant.get(grantedActivityReference.getId().getIdPart());
        return activityDefinition.hasDeliveryInstuctions() ? activityDefinition.getLatestDeliveryInstructions() : null;
    }

    public CuraGrantedProcedureRequest getGrantedProcedureRequest(Activity.ActivityPlan activityPlan) {
        return getGrantedProcedureRequest(activityPlan.getGrantedActivityReference());
    }

    public CuraGrantedProcedureRequest getGrantedProcedureRequest(Reference<CuraGrantedProcedureRequest> activityGrant) {
        Activity activityDefinition = grantIdToGrant.get(activityGrant.getId().getIdPart());

        // Wraps the grant's underlying FHIR procedure resource into the Cura wrapper type. The
        // same presence rule as for delivery instructions applies.
        return activityDefinition.getFHIRProcedureResource().wrap();
    }

    public ActivityPause getActivityPause() {
        return activityPause;
    }

    public boolean isActivityPaused(Reference<CuraGrantedProcedureRequest> activityGrantedReference) {
        // With no pause loaded, nothing is paused.
        return activityPause != null && activityPause.isActivityPausedOnDate(activityGrantedReference);
    }

    public boolean canSksCodesBeSpecifiedOnActivity(Activity.ActivityPlan activityPlan) {
        return canSksCodesBeSpecifiedOnActivity(activityPlan.getGrantedActivityReference());
    }

    public boolean canSksCodesBeSpecifiedOnActivity(Reference<CuraGrantedProcedureRequest> activityGrant) {
        Activity activityDefinition = grantIdToGrant.get(activityGrant.getId().getIdPart());
        // The configuration is matched on the grant's activity code and variant and may be null.
        ActivityConfiguration activityConfiguration = getConfigurationForActivity(activityDefinition);

        // A matching configuration decides on its own: a configuration with an empty SKS code list
        // gives false even if the grant has SKS configs. Only without a configuration do the
        // grant's own SKS configs decide.
        return activityConfiguration != null ? !activityConfiguration.getSksCodes().isEmpty() : !activityDefinition.getSksConfigs().isEmpty();
    }
}

/*
 * Converts granted procedure requests, or activities already built from them, into
 * GrantedActivityDTO objects. The two entry points that take raw requests first wrap each request
 * in an Activity built without included organisation references. Every path then ends in
 * mapActivity, which copies the id, name, supplier, period, amount, rate and payments into a new
 * DTO. DTOs produced through mapDTOs, mapDTO or mapActivities are always marked as selected.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.activity.ActivityPaymentsDTOMapper;
import com.privivio.cura.client.core.domain.activity.AmountDTO;
import com.privivio.cura.client.core.domain.activity.DurationDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.OrganizationUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;

public class GrantedActivityDTOMapper {

    public static List<GrantedActivityDTO> mapDTOs(List<Reference<CuraGrantedProcedureRequest>> requestActivities){
        // Each reference is resolved to its CuraGrantedProcedureRequest resource before it is
        // wrapped, so the references must carry their resources.
        final List<Activity> activities =  Iterables.map(requestActivities, reference ->
                    Activity.createActivityWithoutIncludedOrganisationReferences(reference.getResource(CuraGrantedProcedureRequest.class))
            );
        return mapActivities(activities);
    }

    public static GrantedActivityDTO mapDTO(CuraGrantedProcedureRequest grantedActivity){
        final Activity activity = Activity.createActivityWithoutIncludedOrganisationReferences(grantedActivity);
        return mapActivity(activity, true);
    }

    public static List<GrantedActivityDTO> mapActivities(List<Activity> activities){
        return Iterables.map(activities, activity -> {
            return mapActivity(activity, true);
        });
    }

    /**
     * selected goes straight to the DTO constructor, and this is the only method here that lets a
     * caller pass false.
     */
    public static GrantedActivityDTO mapActivity(Activity activity, boolean selected){
        final GrantedActivityDTO activityDTO = new GrantedActivityDTO(selected);
        activityDTO.id = new FHIRId(activity.getId());

        activityDTO.name = activity.getActivityNameAndVariant();

        final Reference<CuraOrganization> supplier = activity.getSupplierReference();
        // Supplier id and name are set only when the reference is non-empty and resolves to a
        // CuraOrganization; otherwise both keep the values the constructor gave them.
        if(!supplier.isEmpty() && supplier.getResource(CuraOrganization.class) != null){
            activityDTO.supplierId = new FHIRId(supplier);
            activityDTO.supplierName = OrganizationUtil.getName(supplier.getResource(CuraOrganization.class));
        }

        // True only for two or more distributions, so one distribution or none gives false.
        activityDTO.hasMultipleSuppliers = activity.getDistributions().size()>1;

        activityDTO.startDate = activity.getPeriodStart();
        activityDTO.endDate = activity.getPeriodEnd();

        // Durations mapped from the activity's amounts are paired with the code of its rate level
        // to form a single amount.
        activityDTO.amount = AmountDTO.mapDTO(DurationDTO.mapDTOs(activity.getAmounts()), CodeDTO.mapDTO(activity.getRateLevelValue()));

        activityDTO.rate = activity.getActivityRateDTO();

        // Without payments the field stays null; when payments exist, the mapper's second argument
        // is passed as null.
        activityDTO.activityPayments = activity.getPayments() != null ? ActivityPaymentsDTOMapper.map(activity.getPayments(), null) : null;

        return activityDTO;
    }
}

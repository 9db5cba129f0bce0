/*
 * Static helpers for activity planning: collecting an activity's supplier organizations, checking
 * an organization against a list of care-provider references, filling in missing top suppliers on
 * plans, ordering time bands, and resolving the competence and amount types that apply to a plan.
 * Bands are ordered by start hour and then by end hour on a day that begins at 07:00, so
 * early-morning hours sort after late-evening ones. Competence and amount lookups try the most
 * specific source first (a delegated distribution, a distribution id) and fall back to the values
 * on the activity.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class ActivityServiceHelper {

    /**
     * The private constructor prevents instantiation because every member is static.
     */
    private ActivityServiceHelper() {
    }

    public static Set<Reference<CuraOrganization>> getActivitySuppliers(Activity activity) {
        // A null activity yields an immutable empty set; otherwise the result is a mutable
        // HashSet.
        if (activity == null) {
            return Collections.emptySet();
        }
        Set<Reference<CuraOrganization>> curaOrganizations = new HashSet<>();
        if (activity.getSupplier() != null) {
            curaOrganizations.add(activity.getSupplier().getReference());
        }
        // Distribution suppliers are added alongside the main supplier, and the set drops
        // references that are equal under Reference.equals.
        for (CuraSupplierDistribution curaDistribution : activity.getDistributions()) {
            curaOrganizations.add(curaDistribution.getSupplier());
        }
        return curaOrganizations;
    }

    public static boolean doOrganizationExistOnCitizen(List<Reference> careProviderReferences, Reference organization) {
        for (Reference citizenCareProvider : careProviderReferences) {
            // Empty entries are skipped before equalIdParts is consulted, and the first match
            // returns true.
            if (!citizenCareProvider.isEmpty() && citizenCareProvider.equalIdParts(organization)) {
                return true;
            }
        }
        return false;
    }

    public static void handleMissingTopSupplierOnPlans(List<CuraPlannedProcedureRequest> curaPlannedProcedureRequests) {
        curaPlannedProcedureRequests.forEach(curaPlannedProcedureRequest -> {
            // A plan with an empty top supplier takes its performer as top supplier; the list's
            // elements are changed in place and nothing is returned.
            if (curaPlannedProcedureRequest.getTopSupplier().isEmpty()) {
                curaPlannedProcedureRequest.setTopSupplier(curaPlannedProcedureRequest.getPerformer());
            }
        });
    }

    public static Comparator<ActivityPlanningBandModel> getComparatorForBandsFromPlanningModel() {
        return ActivityServiceHelper::compareBands;
    }

    public static Comparator<CuraBand> getComparatorForBandsFromBands() {
        return ActivityServiceHelper::compareBands;
    }

    /**
     * Hours are parsed from strings, so a non-numeric value throws NumberFormatException. Example:
     * bands 22–02 and 06–10 map to start hours 22 and 30, so the 22:00 band sorts first.
     */
    public static int compareBands(CuraBand o1, CuraBand o2) {
        int o1StartTimeInt = getHoursAfter7(Integer.parseInt(o1.getCuraStartTime().getHours()));
        int o2StartTimeInt = getHoursAfter7(Integer.parseInt(o2.getCuraStartTime().getHours()));
        if (o1StartTimeInt != o2StartTimeInt) {
            return Integer.valueOf(o1StartTimeInt).compareTo(o2StartTimeInt);
        }
        // End hours are compared only when the mapped start hours tie, and they use the same shift
        // for hours before 7.
        int o1EndTimeInt = getHoursAfter7(Integer.parseInt(o1.getCuraEndTime().getHours()));
        int o2EndTimeInt = getHoursAfter7(Integer.parseInt(o2.getCuraEndTime().getHours()));
        return Integer.valueOf(o1EndTimeInt).compareTo(o2EndTimeInt);
    }

    private static Integer getHoursAfter7(int hours) {
        // Hours 0 to 6 are shifted by 24 (3 becomes 27) so that they sort after 23; hours of 7 and
        // later are returned unchanged.
        if (hours < 7) {
            return hours + 24;
        }
        return hours;
    }

    /**
     * Delegates to the CuraBand overload, so planning models compare exactly as their bands do.
     */
    public static int compareBands(ActivityPlanningBandModel o1, ActivityPlanningBandModel o2) {
        return compareBands(o1.getCuraBand(), o2.getCuraBand());
    }


    public static ActivityCompetenceLevelValueSet getRequiredCompetenceForDistribution(Activity activity,CuraSupplierDistribution distribution) {
        // A delegated distribution's own competence wins when it is set. Boolean.TRUE.equals also
        // treats a null delegated flag as not delegated. Otherwise the activity's minimum
        // competence is used, then its general competence.
        if (distribution != null && Boolean.TRUE.equals(distribution.getDelegated())) {
            if (distribution.getCompetence() != null) {
                return distribution.getCompetence();
            }
        }
        if (activity.getMinimumCompetence() != null) {
            return activity.getMinimumCompetence();
        }
        return activity.getCompetence();
    }

    public static ActivityCompetenceLevelValueSet getAvailableCompetenceInPlan(Activity.ActivityPlan plan) {
        // Minimum competency takes precedence, and the result is null only when both values are
        // null.
        if (plan.getMinimumCompetency() != null) {
            return plan.getMinimumCompetency();
        }
        return plan.getCompetence();
    }

    public static List<CuraAmountType> getAmountTypeForActivityPlan(Activity.ActivityPlan activityPlan, Activity grantedActivity) {
        // A plan tied to a distribution id uses only that distribution; if no distribution has the
        // id, an empty list is returned rather than the activity's amounts.
        if (activityPlan.getDistributionId() != null) {
            return getAmountFromDistributionById(activityPlan.getDistributionId(),grantedActivity);
        }
        for (CuraSupplierDistribution distribution : grantedActivity.getDistributions()) {
            // Without a distribution id, the first distribution that matches on supplier,
            // delegation flag and required competence wins. The plan's granted-activity id is
            // checked against this activity for every distribution, so a plan for another activity
            // never matches and gets the activity's own amounts.
            if (Objects.equals(activityPlan.getSupplier(), distribution.getSupplier()) &&
                    Objects.equals(activityPlan.isDelegated(), distribution.getDelegated()) &&
                    Objects.equals(activityPlan.getGrantedActivityId(), grantedActivity.getId()) &&
                    Objects.equals(activityPlan.getMinimumCompetency(), getRequiredCompetenceForDistribution(grantedActivity, distribution))) {
                return distribution.getAmountTypes();
            }
        }
        return grantedActivity.getAmounts();
    }

    private static List<CuraAmountType> getAmountFromDistributionById(String distributionId, Activity grantedActivity) {
        for (CuraSupplierDistribution distribution : grantedActivity.getDistributions()) {
            // The null guard keeps a null id from matching a distribution whose id is also null,
            // since Objects.equals treats two nulls as equal.
            if (distributionId != null && Objects.equals(distribution.getDistributionId(), distributionId)) {
                return distribution.getAmountTypes();
            }
        }
        return Collections.emptyList();
    }
}

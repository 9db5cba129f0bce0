package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.ActivityCompetenceLevelResources;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSupplierDistribution;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Responsible for mapping activity planning resources from role resources to resources for the UI layer
 */
public class BandActivitiesDTOMapper {

  /**
   * Map activity options to something the UI can use.
   *
   * @param activity - activity in whatever variant is carried by the distribution in question
   * @param distribution - the distribution, can be null - in that case the activity will carry the distribution variant
   * @param resourceManager - language resource manager
   * @param isPaused - is the activity currently paused
   * @param activityAmountService - used to calculate how the amount is displayed
   * @return the activity as it should be displayed to the end user
   */
  public static BandActivityDTO map(Activity activity, CuraSupplierDistribution distribution, ResourceManager resourceManager, boolean isPaused, ActivityAmountService activityAmountService) {
 
    // Argument order must match the BandActivityDTO constructor exactly, which takes name first
    // and supplier last; several neighbouring arguments share a type, so a swap still compiles.
    return new BandActivityDTO(getActivityDisplayText(activity, resourceManager, isPaused),
        null,
        getActivityPeriodDisplayText(activity.getPeriodStart(), activity.getPeriodEnd()),
        activityAmountService.getAmountTypesString(activity.getAmounts(), activity.getRateLevelValue()),
        distribution != null ? activityAmountService.getAmountTypesString(distribution.getAmountTypes()) : "",
        isIntendedToBePlannedAtACarehome(activity, distribution),
        canBeDelegated(distribution),
        isPaused,
        distribution != null,
        DateUtil.isAfterDay(activity.getPeriodStart(), new Date()),
        activity.getSubactivities(),
        mapCompetence(ActivityServiceHelper.getRequiredCompetenceForDistribution(activity, distribution)),
        new FHIRId(activity.getId()),
        distribution != null ? new FHIRId(distribution.getSupplier()) : new FHIRId(activity.getSupplierReference()),
        distribution != null ? distribution.getDistributionId() : null,
        calculateSupplierName(activity, distribution, resourceManager));
  }

  /** Map an existing plan to planning list/grid dto
   *
   * @param plan - the actual plan
   * @param resourceManager - language resource manager
   * @param isPaused - is the activity currently paused
   * @param activityAmountService - used to calculate how the amount is displayed
   * @return dto ready to display to the user
   */
  public static BandActivityDTO mapExistingPlan(Activity.ActivityPlan plan, ResourceManager resourceManager, boolean isPaused, ActivityAmountService activityAmountService) {
    // The carehome, when present, decides carehome handling, performer and displayed supplier name
    // for the plan.
    CuraOrganization organization = calculateSupplierForPlan(plan);
    boolean isIntendedToBePlannedAtACarehome = organization.getProperties().contains(OrganizationPropertyValueSet.CARE_HOME);
    // Existing plans never report canBeDelegated and carry no distribution amount or
    // subactivities; isDistributedActivity is taken from whether the plan is delegated.
    return new BandActivityDTO(getActivityDisplayText(plan, resourceManager, isPaused),
            calculatePerformerIfAvailable(organization, plan),
            getActivityPeriodDisplayText(plan.getStartDate(), plan.getEndDate()),
            calculateAmountForPlan(plan, activityAmountService),
            null,
            isIntendedToBePlannedAtACarehome,
            false,
            isPaused,
            plan.isDelegated(),
            DateUtil.isAfterDay(plan.getStartDate(), new Date()),
            Collections.<String>emptyList(), //no subactivities for existing plans
            mapCompetence(plan.getMinimumCompetency() != null? plan.getMinimumCompetency() : plan.getCompetence()),
            new FHIRId(plan.getId()),
            new FHIRId(plan.getSupplier()),
            plan.getFHIRResource().getDistributionId(),
            calculateSupplierNameForPlan(plan, organization, resourceManager));
  }

  /**
   * Map competence to UI activity competence
   * @param competence - competence on the client side of the world
   * @return competence on the UI side of the world
   */
  private static ActivityCompetenceLevel mapCompetence(ActivityCompetenceLevelValueSet competence) {
    // A null competence maps to null instead of throwing, so plans and distributions without a
    // required level still map.
    if(competence == null) {
      return null;
    }
      
    switch (competence) {
      case NURSE_THERAPIST:
        return ActivityCompetenceLevel.NURSE_THERAPIST;
      case ASSISTANT_WITH_TRAINING:
        return ActivityCompetenceLevel.ASSISTANT_WITH_TRAINING;
      case ASSISTANT:
        return ActivityCompetenceLevel.ASSISTANT;
      case HELPER_WITH_TRAINING:
        return ActivityCompetenceLevel.HELPER_WITH_TRAINING;
      case HELPER:
        return ActivityCompetenceLevel.HELPER;
      case NO_COMPETENCE:
        return ActivityCompetenceLevel.NO_COMPETENCE;
      default:
        // Reached only if a new value is added to the value set without a matching UI level here.
        throw new IllegalStateException("Unknown competence: " + competence);
    }
  }

  /**
   * Calculates which supplier to use. If this is an activity at the carehome, the carehome is the 'top' supplier,
   * while the actual 'bottom' supplier is the carehome employee that will perform the activity (or a delegate).
   */
  public static CuraOrganization calculateSupplierForPlan(Activity.ActivityPlan plan) {
    // Assumes the top supplier reference itself is non-null; only the resolved resource may be
    // null.
    CuraOrganization topSupplier = plan.getTopSupplier().getResource(CuraOrganization.class);
    if (topSupplier != null) {
      return topSupplier;
    } else {
      return plan.getSupplier().getResource(CuraOrganization.class);
    }
  }

  /**
   * Returns the name of the plan's own supplier as performer when the given supplier is a carehome, otherwise null.
   */
  public static String calculatePerformerIfAvailable(CuraOrganization supplier, Activity.ActivityPlan plan) {
    // Only for carehomes is the plan's own supplier a separate performer worth showing; for other
    // suppliers both are the same organisation.
    if (supplier.getProperties().contains(OrganizationPropertyValueSet.CARE_HOME)) {
      return plan.getSupplier().getResource(CuraOrganization.class).getName();
    } else {
      return null;
    }
  }

  /**
   * Calculates the amount.
   */
  private static String calculateAmountForPlan(Activity.ActivityPlan plan, ActivityAmountService activityAmountService) {
    // A null amount list yields a null display string, not an empty one, unlike the distribution
    // amount in map.
    List<CuraAmountType> amountTypes = ActivityServiceHelper.getAmountTypeForActivityPlan(plan, plan.getGrantedActivity());
    if (amountTypes != null) {
      return activityAmountService.getAmountTypesString(amountTypes);
    } else {
      return null;
    }
  }

  /**
   * Calculates if this activity can be delegated.
   */
  private static boolean canBeDelegated(CuraSupplierDistribution distribution) {
    // A null or unset delegated flag counts as not delegatable.
    return distribution != null && (Boolean.TRUE.equals(distribution.getDelegated()));
  }

  /**
   * Calculates the name to display as the supplier of this activity.
   */
  private static String calculateSupplierName(Activity activity, CuraSupplierDistribution supplierDistribution, ResourceManager rm) {
    // Without a distribution the activity's own supplier is shown, never decorated with a
    // delegation suffix.
    if (supplierDistribution == null) {
      return activity.getSupplier().getName();
    }

    CuraOrganization org = supplierDistribution.getSupplier().getResource(CuraOrganization.class);
    String supplierName = org.getName();
    if (BandActivitiesDTOMapper.canBeDelegated(supplierDistribution)) {
      String competence = ActivityCompetenceLevelResources.getResource(ActivityServiceHelper.getRequiredCompetenceForDistribution(activity, supplierDistribution), rm);
      // Example: supplier "Home care", indicator text "delegated to", competence "Helper" gives
      // "Home care (delegated to Helper)".
      return supplierName + " (" + rm.getResource("plan_activity_delegated_to_role_indicator") + " " + competence + ")";
    } else {
      return supplierName;
    }
  }


  /**
   * Calculates the name to display as the supplier of this activity.
   */
  public static String calculateSupplierNameForPlan(Activity.ActivityPlan activityPlan, CuraOrganization organization, ResourceManager rm) {
    String supplierName = organization.getName();
    if (activityPlan.isDelegated()) {
      // Uses only the minimum competency, not the fallback to plain competence used for the DTO
      // competence field.
      String competence = ActivityCompetenceLevelResources.getResource(activityPlan.getMinimumCompetency(), rm);
      return supplierName + " (" + rm.getResource("plan_activity_delegated_to_role_indicator") + " " + competence + ")";
    } else {
      return supplierName;
    }
  }


  /**
   * Calculate if the activity is assigned to a carehome, or intended to be planned there.
   */
  private static boolean isIntendedToBePlannedAtACarehome(Activity activity, CuraSupplierDistribution distribution) {
    // The distribution's supplier takes precedence over the activity's supplier reference when a
    // distribution is given.
    Reference<CuraOrganization> supplierRef = distribution == null ? activity.getSupplierReference() : distribution.getSupplier();
    // A non-null reference is assumed to resolve to an organisation; a null resource would throw
    // here.
    return supplierRef != null && supplierRef.getResource(CuraOrganization.class).getProperties().contains(OrganizationPropertyValueSet.CARE_HOME);
  }

  /** Calculate display text for an activity */
  private static String getActivityDisplayText(Activity activity, ResourceManager resourceManager, boolean isActivityPaused) {
    return getDisplayText(activity.getActivityNameAndVariant(), resourceManager, isActivityPaused);
  }

  /** Calculate display text for an activity */
  private static String getActivityDisplayText(Activity.ActivityPlan activityPlan, ResourceManager resourceManager, boolean isActivityPaused) {
    return getDisplayText(activityPlan.getDisplayTextWithAlternativeName(), resourceManager, isActivityPaused);
  }

  /** Calculate a display text based on an original display text */
  private static String getDisplayText(String origDisplayText, ResourceManager resourceManager, boolean isPaused) {
    StringBuilder sb = new StringBuilder();
    sb.append(origDisplayText);
    if (isPaused) {
      // The paused label is appended after a space, so a paused "Bath" becomes "Bath " followed by
      // the label.
      sb.append(" ").append(resourceManager.getResource("plan_activity_paused_label"));
    }
    return sb.toString();
  }

  /** Calculate display text for a period */
  private static String getActivityPeriodDisplayText(Date start, Date end) {
    return DateUtil.getPeriodString(start, end, false);
  }

  /**
   * Shared instance; a Collator is not thread-safe, so concurrent sorts with this comparator can
   * interfere.
   */
  public static final NameComparator NAME_COMPARATOR = new NameComparator();

  public static class NameComparator implements Comparator<BandActivityDTO> {

    /**
     * Collator for the default locale at creation time, giving locale-aware ordering instead of
     * plain String ordering.
     */
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(BandActivityDTO o1, BandActivityDTO o2) {
      // Sorts by display name, which may include the paused label, so a paused activity orders
      // after the same unpaused name.
      int i = collator.compare(o1.name, o2.name);
      if (i != 0) {
        return i; // if name is different, return immediately
      }
      return collator.compare(o1.supplier, o2.supplier); // if name is equal, which supplier

    }
  }
}

/*
 * Holds the per-activity configuration for one activity code and variant: text, conditions, codes,
 * amounts, category, sequence and display flags. The constructor stores most arguments as given,
 * copies the package services into its own list, parses the optional start and end dates, and
 * derives the activity category from the given category and the disallowProviders flag.
 * isConfigurationActive checks a moment against the parsed date window. equals and hashCode cover
 * a subset of the fields, while compareTo orders only by sequence number. The static helpers build
 * a string key from an activity coding and variant and use it to look configurations up in a map.
 */
package com.privivio.cura.client.core.service.stubs;

import com.privivio.cura.client.core.domain.activity.ActivityPaymentConfigurationDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.LocalDateUtil;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances are built once through the large constructor, and the shown code has no setters. The
 * non-final fields are still assigned only in the constructor, so every value seen through the
 * getters is fixed at construction, apart from changes made through the lists that the getters
 * return.
 */
@SuppressWarnings({"SimplifiableIfStatement", "ConstantConditions"})
public class ActivityConfiguration implements Comparable<ActivityConfiguration>, Serializable {

  private final static Logger log = LoggerFactory.getLogger(ActivityConfiguration.class);

  private final ActivityCompetenceLevelValueSet competence;

  private final boolean showInCreateRequisitionDialog;

  private final ActivityPaymentConfigurationDTO activityPaymentConfigurationDTO;

  // Pairs an SKS coding with a flag that says whether the code is switched on by default.
  public static class SksCodeConfiguration implements Serializable {
    private final Coding code;
    private final boolean defaultOn;

    public SksCodeConfiguration(Coding code, boolean defaultOn) {
      this.code = code;
      this.defaultOn = defaultOn;
    }

    public Coding getCode() {
      return code;
    }

    /**
     * Returns the defaultOn flag given to the constructor.
     */
    public boolean isDefaulton() {
      return defaultOn;
    }

    /**
     * Two entries are equal when their defaultOn flags match and their codings agree on system,
     * code and display, compared field by field rather than through Coding.equals. Two null
     * codings are also equal.
     */
    @Override public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      SksCodeConfiguration that = (SksCodeConfiguration) o;

      if (defaultOn != that.defaultOn) return false;
      // A null coding only equals another null coding. A non-null coding needs a non-null partner
      // whose system, code and display each match by Objects.equals, so a null in the same field
      // on both sides still counts as a match.
      return code != null ? that.code != null && Objects.equals(code.getSystem(), that.code.getSystem()) && Objects.equals(code.getCode(), that.code.getCode()) && Objects.equals(code.getDisplay(), that.code.getDisplay()) : that.code == null;
    }

    /**
     * Hashes the same three coding fields that equals compares, then folds in the flag as 1 or 0,
     * which keeps hashCode consistent with equals. A null coding contributes 0 before the flag is
     * added.
     */
    @Override public int hashCode() {
      int result = code != null ? Objects.hash(code.getSystem(), code.getCode(), code.getDisplay()) : 0;
      result = 31 * result + (defaultOn ? 1 : 0);
      return result;
    }

    @Override public String toString() {
      return "SksCodeConfiguration{" +
          "code=" + code +
          ", defaultOn=" + defaultOn +
          '}';
    }
  }

  private final ActivityValue activity;
  private final String variant;
  private final boolean expired;
  // Null when no start date was given or when it failed to parse. isConfigurationActive treats
  // null as no lower bound.
  private LocalDate configurationStartDate;
  // Null when no end date was given or when it failed to parse. isConfigurationActive treats null
  // as no upper bound.
  private LocalDate configurationEndDate;
  private final Coding<CuraCaseTypes> mappedCaseType;
  private final Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditions;
  private final Collection<HealthConditionValueSet> healthConditions;
  private final List<ActivityPackageValue> activityPackageServices;
  private final String legalParagraph;
  private final String description;
  private final List<String> subservices;
  private List<CodeDTO<DynamicObservationDefinition>> desiredObservationCodes;

  private final List<SksCodeConfiguration> skscodes;
  private final List<CuraAmountType> amounts;
  private PlanningSystemValueSet planningSystem;
  // Holds the derived category from calculateActivityCategory, not necessarily the one passed in.
  private ActivityCategoryValueSet activityCategory;
  private final int sequenceNumber;
  private final String providerGroupName;
  private final DeliveryInstructionConfiguration deliveryInstructionConfiguration;
  private final ActivityCompetenceLevelValueSet minimumCompetence;
  private final boolean  isDelegationAllowed;
  private final boolean isHouseholdServiceAllowed;
  private final boolean onlyForPathways;
  private final boolean isTransportationRightAllowed;
  private final boolean hideMunicipalityBlock;
  private final boolean showTargetGroups;
  private final boolean showDecisiveFactors;
  private final List<CodeDTO<ActivityCatalogues>> catalogues;
  private final boolean usePrices;
  private final boolean showRateLevel;
  private final boolean needsConsent;
  private final String citizenFacedName;
  private final List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes;
  private final List<CodeDTO> groupSessionActivities;
  private final List<CodeDTO> fsiiiFunctioningConditions;
  private final List<CodeDTO> fsiiiHealthConditions;
  private final List<CodeDTO> preventiveConditions;
  private final List<CodeDTO> trainingConditions;

  // The disallowProviders argument is not stored. It only feeds calculateActivityCategory. The
  // activity must be non-null, and activityPackageServices must be non-null because it is copied
  // with addAll. Every other list and collection argument is kept as the same reference and may be
  // null.
  public ActivityConfiguration(ActivityValue activity, String variant, boolean expired, String configurationStartDate, String configurationEndDate, Coding<CuraCaseTypes> mappedCaseType, Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditions, Collection<HealthConditionValueSet> healthConditions, Collection<ActivityPackageValue> activityPackageServices, String legalParagraph, String description, List<String> subservices, List<CodeDTO<DynamicObservationDefinition>> desiredObservations, final List<SksCodeConfiguration> skscodes, List<CuraAmountType> amounts,
      PlanningSystemValueSet planningSystem, ActivityCategoryValueSet activityCategory, int sequenceNumber, String providerGroupName, DeliveryInstructionConfiguration deliveryInstructionConfiguration, ActivityCompetenceLevelValueSet minimumCompetence, ActivityCompetenceLevelValueSet competence, boolean isDelegationAllowed, boolean isHouseholdServiceAllowed, boolean onlyForPathways, boolean isTransportationRightAllowed, boolean disallowProviders, boolean hideMunicipalityBlock, boolean showTargetGroups, boolean showDecisiveFactors, List<CodeDTO<ActivityCatalogues>> catalogues, boolean usePrices, final boolean showRateLevel, boolean needsConsent, boolean showInCreateRequisitionDialog,
      String citizenFacedName, ActivityPaymentConfigurationDTO activityPaymentConfigurationDTO, List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes, List<CodeDTO> groupSessionActivities,
      List<CodeDTO> fsiiiFunctioningConditions, List<CodeDTO> fsiiiHealthConditions, List<CodeDTO> preventiveConditions,
      List<CodeDTO> trainingConditions) {

    this.competence = competence;
    this.showInCreateRequisitionDialog = showInCreateRequisitionDialog;
    this.activityPaymentConfigurationDTO = activityPaymentConfigurationDTO;

    // getKey, getUniqueActivityConfigurationKey and the static lookups all dereference
    // activity.getCoding(), so a null activity is rejected here with a NullPointerException
    // carrying this message. competence, showInCreateRequisitionDialog and the payment
    // configuration have already been assigned at that point.
    Objects.requireNonNull(activity, "Cannot make activity configuration without an activity");
    this.activity                        = activity;
    this.variant                         = variant;
    this.expired                         = expired;

    // Dates must match yyyy-MM-dd exactly. Null or empty input is skipped, and a badly formed
    // value is logged and swallowed, so the field stays null and construction still succeeds.
    try {
      if (!StringUtils.isEmpty(configurationStartDate)) {
        this.configurationStartDate = LocalDate.parse(configurationStartDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
      }
    } catch (DateTimeParseException e) {
      log.error("Error during parsing start date of activity configuration.", e);
    }
    // The end date is handled the same way. A value that fails to parse leaves the window open at
    // the end instead of failing.
    try {
      if (!StringUtils.isEmpty(configurationEndDate)) {
        this.configurationEndDate = LocalDate.parse(configurationEndDate, DateTimeFormatter.ofPattern("yyyy-MM-dd"));
      }
    } catch (DateTimeParseException e) {
      log.error("Error during parsing end date of activity configuration.", e);
    }
    this.mappedCaseType                  = mappedCaseType;
    this.functionalAbilityConditions     = functionalAbilityConditions;
    this.healthConditions                = healthConditions;
    // Only this collection is copied into a new list, so later changes to the caller's collection
    // do not reach it. The list returned by getActivityPackageServices is this internal list,
    // though, and can still be modified through that getter.
    this.activityPackageServices         = new ArrayList<>();
    this.activityPackageServices.addAll(activityPackageServices);
    this.legalParagraph                  = legalParagraph;
    this.description                     = description;
    this.subservices                     = subservices;
    this.desiredObservationCodes         = desiredObservations;
    this.skscodes                        = skscodes;
    this.amounts                         = amounts;
    this.planningSystem                  = planningSystem;
    // For example, STANDARD_ACTIVITY with disallowProviders true is stored as
    // PROVIDERLESS_ACTIVITY. With disallowProviders false, or with any other category, the given
    // category is kept as is.
    this.activityCategory                = calculateActivityCategory(activityCategory, disallowProviders);
    this.sequenceNumber                  = sequenceNumber;
    this.providerGroupName               = providerGroupName;
    this.deliveryInstructionConfiguration = deliveryInstructionConfiguration;
    this.minimumCompetence               = minimumCompetence;
    this.isDelegationAllowed = isDelegationAllowed;
    this.isHouseholdServiceAllowed = isHouseholdServiceAllowed;
    this.onlyForPathways                 = onlyForPathways;
    this.isTransportationRightAllowed    = isTransportationRightAllowed;

    this.hideMunicipalityBlock = hideMunicipalityBlock;
    this.showTargetGroups = showTargetGroups;
    this.showDecisiveFactors = showDecisiveFactors;

    this.catalogues                      = catalogues;
    this.usePrices = usePrices;
    this.showRateLevel                   = showRateLevel;
    this.needsConsent                    = needsConsent;
    this.citizenFacedName                = citizenFacedName;
    this.supplierTypes                   = supplierTypes;
    this.groupSessionActivities          = groupSessionActivities;
    this.fsiiiFunctioningConditions      = fsiiiFunctioningConditions;
    this.fsiiiHealthConditions           = fsiiiHealthConditions;
    this.preventiveConditions            = preventiveConditions;
    this.trainingConditions                = trainingConditions;
  }

  // STANDARD_ACTIVITY is the only category rewritten, and only when providers are disallowed. A
  // null category passes through unchanged.
  private ActivityCategoryValueSet calculateActivityCategory(ActivityCategoryValueSet activityCategory, boolean disallowProviders) {
    if (disallowProviders && activityCategory == ActivityCategoryValueSet.STANDARD_ACTIVITY) {
      return ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY;
    }
    return activityCategory;
  }

  public boolean isTransportationRightAllowed() {
    return isTransportationRightAllowed;
  }

  public boolean shouldShowTargetGroups() {
    return showTargetGroups;
  }

  public boolean shouldShowDecisiveFactors() {
    return showDecisiveFactors;
  }

  public boolean shouldHideMunicipalityBlock() {
    return hideMunicipalityBlock;
  }

  public boolean isUsingPrices() {
    return usePrices;
  }

  // True for every category except ASSISTIVE_AIDS and PROVIDERLESS_ACTIVITY, including a null
  // category. Because of calculateActivityCategory, a standard activity built with
  // disallowProviders set cannot be ordered.
  public boolean canActivityBeOrdered() {
    return activityCategory != ActivityCategoryValueSet.ASSISTIVE_AIDS &&
             activityCategory != ActivityCategoryValueSet.PROVIDERLESS_ACTIVITY;
  }

  public ActivityValue getActivity() {
    return activity;
  }

  public String getVariant() {
    return variant;
  }

  // Joins the activity code and the raw variant with no separator and no system. For example, code
  // "A1" with variant "x" gives "A1x", and a null variant gives just "A1". This is a different
  // format from getUniqueActivityConfigurationKey, so the two keys are not interchangeable in map
  // lookups.
  public String getKey() {
    return getActivity().getCoding().getCode() + (getVariant() != null ? getVariant() : "");
  }

  public boolean isExpired() {
    return expired;
  }

  // Uses the current moment from Calendar. The time zone is applied inside isConfigurationActive.
  public boolean isConfigurationActiveNow() {
    return isConfigurationActive(Calendar.getInstance().toInstant());
  }

  // Converts the instant to local date-time in the JVM's default zone, then requires that it falls
  // strictly after the start-of-day boundary of the start date and strictly before the end-of-day
  // boundary of the end date. These boundaries come from LocalDateUtil. A null date leaves that
  // side unbounded, so a configuration with neither date is always active.
  public boolean isConfigurationActive(Instant instant) {
    LocalDateTime dateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime();

    // Both comparisons are strict. A moment exactly equal to the start boundary returned by
    // LocalDateUtil.atStartOfDay counts as inactive, as does one exactly equal to the end
    // boundary.
    if ((configurationStartDate == null || LocalDateUtil.atStartOfDay(configurationStartDate).isBefore(dateTime)) &&
            (configurationEndDate == null || LocalDateUtil.atEndOfDay(configurationEndDate).isAfter(dateTime))) {
      return true;
    } else {
      return false;
    }
  }

  public String getLegalParagraph() {
    return legalParagraph;
  }

  public String getDescription() {
    return description;
  }

  public List<String> getSubactivities() {
    return subservices;
  }

  public boolean shouldShowRateLevel() {
    return showRateLevel;
  }

  public List<CodeDTO<DynamicObservationDefinition>> getDesiredObservationCodes() {
    return desiredObservationCodes;
  }

  public List<CodeDTO<VUMSocialActivitiesOfferType>> getSupplierTypes() {
    return supplierTypes;
  }

  // Returns a fresh empty list when the field is null or empty, so callers never receive null.
  // Items added to that empty list are not kept by this object. A non-empty list is returned as
  // the stored reference.
  public List<CodeDTO> getGroupSessionActivityValues() {
    if (groupSessionActivities == null || groupSessionActivities.isEmpty()) {
      return new ArrayList<>();
    }
    return groupSessionActivities;
  }

  // Collects the code string of each desired observation, in list order, into a new list. The
  // desired observation list must be non-null here, because size() is called on it directly.
  public List<String> getDesiredObservationURI() {
    List<String> uris = new ArrayList<>(desiredObservationCodes.size());
    for (CodeDTO<DynamicObservationDefinition> code : desiredObservationCodes) {
      uris.add(code.code);
    }
    return uris;
  }

  public List<SksCodeConfiguration> getSksCodes() {
    return skscodes;
  }

  public List<CuraAmountType> getAmounts() {
    return amounts;
  }

  public Coding<CuraCaseTypes> getMappedCaseType() {
    return mappedCaseType;
  }

  public Collection<FunctionalAbilityConditionValueSet> getFunctionalAbilityConditions() {
    return functionalAbilityConditions;
  }

  public Collection<HealthConditionValueSet> getHealthConditions() {
    return healthConditions;
  }

  // Passes the stored raw name through Activity.parseProviderGroupName before returning it.
  // equals, hashCode and toString use the raw stored value instead.
  public String getProviderGroupName() {
    return Activity.parseProviderGroupName(providerGroupName);
  }

  public DeliveryInstructionConfiguration getDeliveryInstructionConfiguration() {
    return deliveryInstructionConfiguration;
  }

  public ActivityCompetenceLevelValueSet getMinimumCompetence() {
    return minimumCompetence;
  }

  public ActivityCompetenceLevelValueSet getCompetence() {
    return competence;
  }

  public boolean isDelegationAllowed() {
    return isDelegationAllowed;
  }

  public boolean isHouseholdServiceAllowed() {
    return isHouseholdServiceAllowed;
  }

  public boolean isOnlyForPathways() {
    return onlyForPathways;
  }

  public List<CodeDTO<ActivityCatalogues>> getCatalogues() {
    return catalogues;
  }

  public boolean needsConsent() {
    return needsConsent;
  }

  public List<CodeDTO> getFSIIIFunctioningConditions() {
    return fsiiiFunctioningConditions;
  }

  public List<CodeDTO> getFSIIIHealthConditions() {
    return fsiiiHealthConditions;
  }

  public List<CodeDTO> getPreventiveConditions() {
    return preventiveConditions;
  }

  public List<CodeDTO> getTrainingConditions() {
    return trainingConditions;
  }

  // Two configurations are equal when they have the same sequence number, activity, variant, case
  // type, all condition collections, text fields, subservices, observation codes, SKS codes,
  // amounts, planning system, derived category, raw provider group name, catalogues and delivery
  // instructions. The expired flag, dates, competences, package services, display and permission
  // booleans, supplier types, group sessions, citizen-faced name and payment configuration take no
  // part.
  @SuppressWarnings("RedundantIfStatement") @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    ActivityConfiguration that = (ActivityConfiguration) o;

    if (sequenceNumber != that.sequenceNumber) return false;
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) return false;
    if (variant != null ? !variant.equals(that.variant) : that.variant != null) return false;
    if (mappedCaseType != that.mappedCaseType) return false;
    if (functionalAbilityConditions != null ? !functionalAbilityConditions.equals(that.functionalAbilityConditions) : that.functionalAbilityConditions != null)
      return false;
    if (healthConditions != null ? !healthConditions.equals(that.healthConditions) : that.healthConditions != null)
      return false;
    if (fsiiiFunctioningConditions != null ? !fsiiiFunctioningConditions.equals(that.fsiiiFunctioningConditions) : that.fsiiiFunctioningConditions != null)
      return false;
    if (fsiiiHealthConditions != null ? !fsiiiHealthConditions.equals(that.fsiiiHealthConditions) : that.fsiiiHealthConditions != null)
      return false;
    if (trainingConditions != null ? !trainingConditions.equals(that.trainingConditions) : that.trainingConditions != null)
      return false;
    if (preventiveConditions != null ? !preventiveConditions.equals(that.preventiveConditions) : that.preventiveConditions != null)
      return false;
    if (legalParagraph != null ? !legalParagraph.equals(that.legalParagraph) : that.legalParagraph != null)
      return false;
    if (description != null ? !description.equals(that.description) : that.description != null) return false;
    if (subservices != null ? !subservices.equals(that.subservices) : that.subservices != null) return false;
    if (desiredObservationCodes != null ? !desiredObservationCodes.equals(that.desiredObservationCodes) : that.desiredObservationCodes != null)
      return false;
    if (skscodes != null ? !skscodes.equals(that.skscodes) : that.skscodes != null) return false;
    if (amounts != null ? !amounts.equals(that.amounts) : that.amounts != null) return false;
    if (planningSystem != that.planningSystem) return false;
    if (activityCategory != that.activityCategory) return false;
    if (providerGroupName != null ? !providerGroupName.equals(that.providerGroupName) : that.providerGroupName != null)
      return false;
    if (catalogues != null ? !catalogues.equals(that.catalogues) : that.catalogues != null)
      return false;
    return deliveryInstructionConfiguration != null ? deliveryInstructionConfiguration.equals(that.deliveryInstructionConfiguration) : that.deliveryInstructionConfiguration == null;
  }

  // Combines the same fields that equals compares, each null counted as 0, using the usual
  // multiply-by-31 chaining. Fields left out of equals are also left out here.
  @Override public int hashCode() {
    int result = activity != null ? activity.hashCode() : 0;
    result = 31 * result + (variant != null ? variant.hashCode() : 0);
    result = 31 * result + (mappedCaseType != null ? mappedCaseType.hashCode() : 0);
    result = 31 * result + (functionalAbilityConditions != null ? functionalAbilityConditions.hashCode() : 0);
    result = 31 * result + (healthConditions != null ? healthConditions.hashCode() : 0);
    result = 31 * result + (fsiiiFunctioningConditions != null ? fsiiiFunctioningConditions.hashCode() : 0);
    result = 31 * result + (fsiiiHealthConditions != null ? fsiiiHealthConditions.hashCode() : 0);
    result = 31 * result + (preventiveConditions != null ? preventiveConditions.hashCode() : 0);
    result = 31 * result + (trainingConditions != null ? trainingConditions.hashCode() : 0);
    result = 31 * result + (legalParagraph != null ? legalParagraph.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (subservices != null ? subservices.hashCode() : 0);
    result = 31 * result + (desiredObservationCodes != null ? desiredObservationCodes.hashCode() : 0);
    result = 31 * result + (skscodes != null ? skscodes.hashCode() : 0);
    result = 31 * result + (amounts != null ? amounts.hashCode() : 0);
    result = 31 * result + sequenceNumber;
    result = 31 * result + (planningSystem != null ? planningSystem.hashCode() : 0);
    result = 31 * result + (activityCategory != null ? activityCategory.hashCode() : 0);
    result = 31 * result + (providerGroupName != null ? providerGroupName.hashCode() : 0);
    result = 31 * result + (deliveryInstructionConfiguration != null ? deliveryInstructionConfiguration.hashCode() : 0);
    result = 31 * result + (catalogues != null ? catalogues.hashCode() : 0);
    return result;
  }

  // Prints the fields that equals compares. The flags, dates, competences and payment data are not
  // shown.
  @Override public String toString() {
    return "ActivityConfiguration{" +
        "activity=" + activity +
        ", variant='" + variant + '\'' +
        ", mappedCaseType=" + mappedCaseType +
        ", functionalAbilityConditions=" + functionalAbilityConditions +
        ", healthConditions=" + healthConditions +
        ", fsiiiFunctioningConditions=" + fsiiiFunctioningConditions +
        ", fsiiiHealthConditions=" + fsiiiHealthConditions +
        ", trainingConditions=" + trainingConditions +
        ", preventiveConditions=" + preventiveConditions +
        ", legalParagraph='" + legalParagraph + '\'' +
        ", description='" + description + '\'' +
        ", subservices=" + subservices +
        ", desiredObservations=" + desiredObservationCodes +
        ", skscodes=" + skscodes +
        ", amounts=" + amounts +
        ", sequenceNumber=" + sequenceNumber +
        ", planningSystem=" + planningSystem +
        ", activityCategory=" + activityCategory +
        ", providerGroupName='" + providerGroupName + '\'' +
        ", deliveryInstructionConfiguration=" + deliveryInstructionConfiguration +
        ", catalogues=" + catalogues +
        '}';
  }

  public PlanningSystemValueSet getPlanningSystem() {
    return planningSystem;
  }

  public ActivityCategoryValueSet getActivityCategory() {
    return activityCategory;
  }

  // Orders by sequence number alone, so two configurations with equal numbers compare as 0 even
  // when equals returns false. A stable sort such as List.sort keeps such ties in their original
  // order.
  @Override public int compareTo(ActivityConfiguration o) {
    return Integer.compare(sequenceNumber, o.sequenceNumber);
  }

  public List<ActivityPackageValue> getActivityPackageServices() {
    return activityPackageServices;
  }

  public boolean isShowInCreateRequisitionDialog() {
    return showInCreateRequisitionDialog;
  }

  public String getCitizenFacedName() {
    return citizenFacedName;
  }


  public ActivityPaymentConfigurationDTO getActivityPaymentConfigurationDTO() {
    return activityPaymentConfigurationDTO;
  }


  // Builds a map keyed by getUniqueActivityConfigurationKey from the list, then looks up the
  // activity's coding and variant in it. Collectors.toMap throws IllegalStateException if two
  // entries in the list produce the same key. The map is rebuilt on every call, so callers doing
  // repeated lookups can pass a prebuilt map to the overloads below.
  public static ActivityConfiguration findConfigurationForActivity(List<ActivityConfiguration> activityConfigurations, ActivityValue activity, String variant) {
    return findConfigurationForActivity(activityConfigurations
                                            .stream()
                                            .collect(
                                                Collectors.toMap((ActivityConfiguration c) -> getUniqueActivityConfigurationKey(
                                                    c.activity.getCoding(),
                                                    c.variant), c -> c)),
                                        activity.getCoding(), variant);
  }

  // Unwraps the activity's coding and delegates to the coding-based lookup.
  public static ActivityConfiguration findConfigurationForActivity(Map<String, ActivityConfiguration> activityConfigurationMap, ActivityValue activity, String variant) {
    return findConfigurationForActivity(activityConfigurationMap, activity.getCoding(), variant);
  }

  // Returns null when no entry in the map has the key built from this coding and variant.
  public static ActivityConfiguration findConfigurationForActivity(Map<String, ActivityConfiguration> activityConfigurationMap, Coding activity,
                                                                  String variant) {
    return activityConfigurationMap.get(getUniqueActivityConfigurationKey(activity,
                                                                          variant));
  }

  // Joins system, code and trimmed variant with underscores. A null, empty or blank variant
  // becomes null through trimToNull, and string concatenation renders it as "null". For example,
  // system "S", code "C" and variant " v " give "S_C_v", while a blank variant gives "S_C_null".
  // Map keys must be built through this method for lookups to match.
  public static String getUniqueActivityConfigurationKey(Coding activity, String variant) {
    return activity.getSystem() + "_" + activity.getCode() + "_" + StringUtils.trimToNull(
        variant);
  }

  // Instance form of the key, built from this configuration's own activity coding and variant. The
  // list-based lookup uses the same key to index entries.
  public String getUniqueActivityConfigurationKey() {
    return getUniqueActivityConfigurationKey(getActivity().getCoding(), getVariant());
  }
}

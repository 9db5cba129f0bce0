/*
 * Answers lookups over the configured activities and the value sets that list them. Activity
 * configurations are read once through the reader and kept in the cache update manager; every
 * public configuration lookup goes through getConfigurations, so that load happens before any
 * filtering by expiry, activity and variant, organisation catalogue, condition code, category or
 * active state. Apart from that, it builds ActivityValueSet objects from value sets fetched
 * through ValueSetService, chosen by a fixed list, a ';'-separated list, or flags and depths in
 * the feature configuration, and searches their codings by display text. SKS code lookups turn a
 * granted procedure request into an Activity and prefer the matching configuration's codes.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.cache.ActivityConfigurationCacheUpdateManager;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.service.stubs.ActivityConfigurationReader;
import com.privivio.cura.services.api.configuration.curacitizenapp.ActivityAndVariant;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ActivitiesAsAReasonConfiguration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no configuration list of its own; the shared list lives in the cache update manager, and
 * the only state here is the lock used while that list is first filled.
 */
public class ActivityConfigurationService {

    /**
     * Monitor for the first load in getConfigurations, so that concurrent callers that find the
     * cache empty read the configuration through the reader only once per instance of this
     * service.
     */
    private final Object lockObject = new Object();

    private final ActivityCatalogueResolver activityCatalogueResolver;
    private final ActivityConfigurationReader activityConfigurationReader;
    private final ValueSetService valueSetService;
    private OrganizationService organizationService;
    private final FeatureConfigurationService featureConfigurationService;

    /**
     * Owner of the shared configuration list; getConfigurations reads from it first and writes to
     * it only when it returns null.
     */
    private ActivityConfigurationCacheUpdateManager activityConfigurationCacheUpdateManager;


    /**
     * Constructor injection of every collaborator; nothing is read or loaded here, so the first
     * configuration read happens on the first lookup.
     */
    @Inject
    public ActivityConfigurationService(final ActivityCatalogueResolver activityCatalogueResolver,
                                        final ActivityConfigurationReader activityConfigurationReader,
                                        final ValueSetService valueSetService,
                                        final OrganizationService organizationService,
                                        final FeatureConfigurationService featureConfigurationService,
                                        final ActivityConfigurationCacheUpdateManager activityConfigurationCacheUpdateManager) {
        this.activityCatalogueResolver = activityCatalogueResolver;
        this.activityConfigurationReader = activityConfigurationReader;
        this.valueSetService = valueSetService;
        this.organizationService = organizationService;
        this.featureConfigurationService = featureConfigurationService;
        this.activityConfigurationCacheUpdateManager = activityConfigurationCacheUpdateManager;
    }

    /**
     * Gives callers direct access to the reader; reading through it bypasses the cache check in
     * getConfigurations.
     */
    public ActivityConfigurationReader getActivityConfigurationReader() {
        return activityConfigurationReader;
    }

    /**
     * Searches all configurations, expired ones included, for the first one with an equal activity
     * and the same variant after trimming, and returns null when none matches. Because both
     * variants pass through trimToNull, a blank or whitespace-only variant matches a configuration
     * whose variant is null or blank, while " B " matches "B".
     */
    public ActivityConfiguration getActivityConfiguration(final ActivityValue activityKey, final String variant) throws ServiceException {
        return getActivityConfigurations(true).stream().filter(m -> m.getActivity().equals(activityKey) && Objects.equals(StringUtils.trimToNull(variant), StringUtils.trimToNull(m.getVariant()))).findFirst().orElse(null);
    }

    /**
     * Same first-match rule as the overload above, but over a list the caller already holds, so
     * repeated lookups on one list need not read the cache again and can run against a
     * pre-filtered list.
     */
    public ActivityConfiguration getActivityConfiguration(final ActivityValue activityKey, final String variant, final List<ActivityConfiguration> activityConfigurations) throws ServiceException {
        return activityConfigurations.stream().filter(m -> m.getActivity().equals(activityKey) && Objects.equals(StringUtils.trimToNull(variant), StringUtils.trimToNull(m.getVariant()))).findFirst().orElse(null);
    }

    /**
     * Keys each configuration by its unique activity configuration key; Collectors.toMap throws
     * IllegalStateException if two configurations produce the same key, so that key must be unique
     * within the list.
     */
    public Map<String, ActivityConfiguration> getActivityConfigurationMap(final boolean includeExpiredConfigurations) throws ServiceException {
        return getActivityConfigurations(includeExpiredConfigurations).stream().collect(Collectors.toMap(ActivityConfiguration::getUniqueActivityConfigurationKey, Function.identity()));
    }

    /**
     * With includeExpiredConfigurations true this returns the shared list itself; with false it
     * returns a new list of the configurations whose isExpired is false, in the original order.
     */
    public List<ActivityConfiguration> getActivityConfigurations(final boolean includeExpiredConfigurations) throws ServiceException {
        if (includeExpiredConfigurations) {
            return getConfigurations();
        } else {
            return getConfigurations().stream()
                    .filter(m -> !m.isExpired())
                    .collect(Collectors.toList());
        }
    }


    /**
     * Combines the expiry filter with the organisation catalogue filter below; passing a null
     * organisation skips the catalogue step and returns the expiry-filtered list.
     */
    public List<ActivityConfiguration> getAllAvailableServices(final Reference<CuraOrganization> organization,
                                                               final boolean includeExpiredConfigurations) throws ServiceException {
        return getActivityConfigurations(organization, getActivityConfigurations(includeExpiredConfigurations));
    }


    /**
     * Keeps a configuration when it has no catalogues at all, or when at least one of its
     * catalogue codes equals a catalogue code resolved for the organisation together with all its
     * parent organisations. For example, an organisation resolving to catalogues {C1} keeps a
     * configuration tagged {C1, C2} and one tagged with no catalogue, but drops one tagged {C3}.
     */
    private List<ActivityConfiguration> getActivityConfigurations(final Reference<CuraOrganization> organization,
                                                                  final List<ActivityConfiguration> activityConfigurations) throws ServiceException {
        if (organization == null) {
            return activityConfigurations;
        }

        // The resolver is given both the organisation and its full parent chain, so catalogues
        // attached to any ancestor also count for this organisation.
        final List<CodeDTO<ActivityCatalogues>> activityConfigurationCatalogues = activityCatalogueResolver.getActivityCataloguesForOrganization(organization, organizationService.findAllParentOrganizations(organization));
        final List<ActivityConfiguration> matches = new ArrayList<>();
        for (ActivityConfiguration activityConfiguration : activityConfigurations) {
            final List<CodeDTO<ActivityCatalogues>> serviceFilters = activityConfiguration.getCatalogues();
            if (isInDefaultCatalogue(serviceFilters) || overlappingCatalogue(activityConfigurationCatalogues, serviceFilters)) {
                matches.add(activityConfiguration);
            }
        }
        // The result for a non-null organisation is read-only; callers that need to modify it must
        // copy it first.
        return Collections.unmodifiableList(matches);
    }

    /**
     * A configuration with a null or empty catalogue list counts as part of the default catalogue
     * and is shown to every organisation.
     */
    private boolean isInDefaultCatalogue(final List<CodeDTO<ActivityCatalogues>> activityConfigurationCatalogues) {
        return activityConfigurationCatalogues == null || activityConfigurationCatalogues.isEmpty();
    }

    /**
     * Compares the code fields pairwise and stops at the first equal pair; if either list is empty
     * no pair exists and the result is false, so a configuration with catalogues is dropped when
     * the organisation resolves to none.
     */
    private boolean overlappingCatalogue(final List<CodeDTO<ActivityCatalogues>> activityConfigurationCatalogues,
                                         final List<CodeDTO<ActivityCatalogues>> serviceFilters) {
        for (CodeDTO<ActivityCatalogues> dto : activityConfigurationCatalogues) {
            for (CodeDTO<ActivityCatalogues> otherDTO : serviceFilters) {
                if (dto.code.equals(otherDTO.code)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns, in input order, each configuration whose condition list for the given condition
     * type contains an entry whose code equals conditionCode; each configuration is added at most
     * once per call. A null conditionTypeEnum fails in the switch with a NullPointerException
     * before any configuration is checked.
     */
    public List<ActivityConfiguration> filterActivityConfigurationsByCondition(List<ActivityConfiguration> activityConfigurations, final ConditionTypeEnum conditionTypeEnum, final String conditionCode, final Reference<CuraOrganization> organization) {
        ArrayList<ActivityConfiguration> matchingActivityConfigurations = new ArrayList<>();
        for(ActivityConfiguration activityConfiguration : activityConfigurations ) {
            // Each condition type reads a different list from the configuration: the first two are
            // inline value set entries, the four FSIII types are CodeDTO lists, which is why two
            // helpers exist.
            switch (conditionTypeEnum) {
                case HEALTH_CONDITION:
                    findAndAddMatchingActivityForConditionFromInlineValueSet(activityConfiguration.getHealthConditions(), conditionCode, matchingActivityConfigurations, activityConfiguration);
                    break;
                case FUNCTIONAL_CONDITION:
                    findAndAddMatchingActivityForConditionFromInlineValueSet(activityConfiguration.getFunctionalAbilityConditions(), conditionCode, matchingActivityConfigurations, activityConfiguration);
                    break;
                case FSIII_FUNCTIONING_CONDITION:
                    findAndAddMatchingActivityForConditionFromCodeDTOs(activityConfiguration.getFSIIIFunctioningConditions(), conditionCode, matchingActivityConfigurations, activityConfiguration);
                    break;
                case FSIII_HEALTH_CONDITION:
                    findAndAddMatchingActivityForConditionFromCodeDTOs(activityConfiguration.getFSIIIHealthConditions(), conditionCode, matchingActivityConfigurations, activityConfiguration);
                    break;
                case FSIII_PREVENTIVE_CONDITION:
                    findAndAddMatchingActivityForConditionFromCodeDTOs(activityConfiguration.getPreventiveConditions(), conditionCode, matchingActivityConfigurations, activityConfiguration);
                    break;
                case FSIII_TRAINING_CONDITION:
                    findAndAddMatchingActivityForConditionFromCodeDTOs(activityConfiguration.getTrainingConditions(), conditionCode, matchingActivityConfigurations, activityConfiguration);
                    break;
                // Guards against enum constants that have no case above, so a newly added
                // condition type fails loudly instead of silently matching nothing.
                default:
                    throw new IllegalArgumentException("Unkown condition type "+conditionTypeEnum+" for condition code "+conditionCode);
            }
        }
        return matchingActivityConfigurations;
    }

    /**
     * Adds the configuration when any value set entry has a code equal to conditionCode; a null
     * conditionCode never equals a code, so nothing is added for it.
     */
    private void findAndAddMatchingActivityForConditionFromInlineValueSet(final Collection<? extends CuraInlineValueSet> valueSet, final String conditionCode, final List<ActivityConfiguration> matchingActivityConfigurations, final ActivityConfiguration activityConfiguration) {
        if (valueSet.stream().anyMatch(f -> f.getCode().equals(conditionCode))) {
            matchingActivityConfigurations.add(activityConfiguration);
        }
    }

    /**
     * CodeDTO counterpart of the helper above, with the same equality rule and the same result for
     * a null conditionCode.
     */
    private void findAndAddMatchingActivityForConditionFromCodeDTOs(final List<CodeDTO> codeDTOs, final String conditionCode, final List<ActivityConfiguration> matchingActivityConfigurations, final ActivityConfiguration activityConfiguration) {
        if (codeDTOs.stream().anyMatch(f -> f.getCode().equals(conditionCode))) {
            matchingActivityConfigurations.add(activityConfiguration);
        }
    }

    /**
     * Double-checked loading: the unsynchronised first read serves the common case once the cache
     * is filled, and only callers that see null take the lock, read the configuration and store
     * it.
     */
    private List<ActivityConfiguration> getConfigurations() throws ServiceException {
        List<ActivityConfiguration> activityConfigurations = activityConfigurationCacheUpdateManager.getActivityConfigurations();
        if (activityConfigurations == null) {
            synchronized (lockObject) {
                activityConfigurations = activityConfigurationCacheUpdateManager.getActivityConfigurations();
                if (activityConfigurations == null) { // double tjek for man ventede på lock og nu er den blevetfyldt
                    activityConfigurations = activityConfigurationReader.readActivityConfiguration();
                    // The cache receives an unmodifiable view, so callers that get the shared list
                    // through the cache cannot change it.
                    activityConfigurationCacheUpdateManager.replaceActivityConfigurations(Collections.unmodifiableList(activityConfigurations));
                }
            }
        }

        return activityConfigurations;
    }

    /**
     * Filters all configurations, expired ones included, to those whose activity category equals
     * the given one, in their original order; the returned list is new and may be modified.
     */
    public List<ActivityConfiguration> getAllAvailableServicesByCategory(final ActivityCategoryValueSet category) throws ServiceException {
        final List<ActivityConfiguration> configurations = getActivityConfigurations(true);

        final List<ActivityConfiguration> returnedList = new ArrayList<>();
        for (ActivityConfiguration configuration : configurations) {
            if (configuration.getActivityCategory().equals(category)) {
                returnedList.add(configuration);
            }
        }
        return returnedList;
    }

    /**
     * Builds one ActivityValueSet from nine value sets fetched by fixed reference, in a fixed
     * order. Only the first has its expansion narrowed by searchContainsRecursive with depth 2
     * before it seeds the result; the other eight are added unchanged with addCuraValueSet.
     */
    public ActivityValueSet getValueSets() throws ServiceException {
        String valuesSetUrl = "http://curafhir.dk/vs/fsiii-functioning-activities";
        CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        // The expansion's contains list is replaced in place on the fetched value set before it is
        // wrapped, so the ActivityValueSet sees only the narrowed entries.
        curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), 2));

        ActivityValueSet activityValueSet = new ActivityValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/assistive-aids-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/other-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/fsiii-health-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/social-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/children-and-youth-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/fsiii-preventive-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/fsiii-training-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        valuesSetUrl = "http://curafhir.dk/vs/group-session-activities";
        curaValueSet = valueSetService.getCuraValueSetByReference(valuesSetUrl);
        activityValueSet.addCuraValueSet(curaValueSet);

        return activityValueSet;
    }

    /**
     * @param valueSets separated by ';' char
     */
    public ActivityValueSet getValueSets(String valueSets) throws ServiceException {
        // String.split drops trailing empty parts, so "a;b;" yields two references, and ";" alone
        // yields none, in which case the loop does not run and null is returned.
        String[] valueSetsArray = valueSets.split(";");
        ActivityValueSet activityValueSet = null;

        // The first reference creates the ActivityValueSet and each later one is added to it, so
        // for "a;b;c" the result is seeded from a and then extended with b and c in that order.
        for (String value : valueSetsArray) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference(value);

            if(activityValueSet == null) {
                activityValueSet = new ActivityValueSet(curaValueSet);
            } else {
                activityValueSet.addCuraValueSet(curaValueSet);
            }
        }

        return activityValueSet;
    }

    /**
     * Builds the set of activities offered as a reason for a request from six groups, each
     * included only when its flag in the feature configuration is set, in the order functional,
     * health, pathways, assistive aids, group sessions, other. Each included value set is first
     * narrowed to its configured start depth and then added with a relative depth of max depth
     * minus start depth, so a start depth of 1 and a max depth of 3 passes 2. The first included
     * group creates the result and later ones are added to it; with every flag off the result is
     * null.
     */
    private ActivityValueSet getSearchForActivitiesAsAReasonForRequest() throws ServiceException {
        final ActivitiesAsAReasonConfiguration activitiesAsAReasonConfiguration = featureConfigurationService.getFeatureConfiguration().getActivitiesAsAReasonConfiguration();
        ActivityValueSet activityValueSet = null;

        //Functional
        if (activitiesAsAReasonConfiguration.isFunctioningServicesSearchable()) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-functioning-activities");
            curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), activitiesAsAReasonConfiguration.getFunctioningServicesStartDepth()));
            // Functional is checked first, so when it is enabled it always seeds the result and
            // needs no null check.
            activityValueSet = new ActivityValueSet(curaValueSet, (activitiesAsAReasonConfiguration.getFunctioningServicesMaxDepth() - activitiesAsAReasonConfiguration.getFunctioningServicesStartDepth()));
        }

        //Health
        if(activitiesAsAReasonConfiguration.isHealthServicesSearchable()) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/fsiii-health-activities");
            curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), activitiesAsAReasonConfiguration.getHealthServicesStartDepth()));
            int maxDepth = activitiesAsAReasonConfiguration.getHealthServicesMaxDepth() - activitiesAsAReasonConfiguration.getHealthServicesStartDepth();

            // The null check matters from here on because any earlier group may have been switched
            // off.
            if(activityValueSet == null) {
                activityValueSet = new ActivityValueSet(curaValueSet, maxDepth);
            } else {
                activityValueSet.addCuraValueSet(curaValueSet, maxDepth);
            }
        }

        //Pathways
        if(activitiesAsAReasonConfiguration.isPathwaysSearchable()) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/aak-soft-pathways-activities");
            curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), activitiesAsAReasonConfiguration.getPathwaysStartDepth()));
            int maxDepth = activitiesAsAReasonConfiguration.getPathwaysMaxDepth() - activitiesAsAReasonConfiguration.getPathwaysStartDepth();

            if(activityValueSet == null) {
                activityValueSet = new ActivityValueSet(curaValueSet, maxDepth);
            } else {
                activityValueSet.addCuraValueSet(curaValueSet, maxDepth);
            }
        }

        //Assistive
        if(activitiesAsAReasonConfiguration.isAssistiveAidsServicesSearchable()) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/assistive-aids-activities");
            curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), activitiesAsAReasonConfiguration.getAssistiveAidsServicesStartDepth()));
            int maxDepth = activitiesAsAReasonConfiguration.getAssistiveAidsServicesMaxDepth() - activitiesAsAReasonConfiguration.getAssistiveAidsServicesStartDepth();

            if (activityValueSet == null) {
                activityValueSet = new ActivityValueSet(curaValueSet, maxDepth);
            } else {
                activityValueSet.addCuraValueSet(curaValueSet, maxDepth);
            }
        }

        //Group sessions
        if(activitiesAsAReasonConfiguration.isGroupSessionsSearchable()) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/group-session-activities");
            curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), activitiesAsAReasonConfiguration.getGroupSessionsStartDepth()));
            int maxDepth = activitiesAsAReasonConfiguration.getGroupSessionsMaxDepth() - activitiesAsAReasonConfiguration.getGroupSessionsStartDepth();

            if (activityValueSet == null) {
                activityValueSet = new ActivityValueSet(curaValueSet, maxDepth);
            } else {
                activityValueSet.addCuraValueSet(curaValueSet, maxDepth);
            }
        }

        //Other activities
        if(activitiesAsAReasonConfiguration.isOtherActivitiesSearchable()) {
            CuraValueSet curaValueSet = valueSetService.getCuraValueSetByReference("http://curafhir.dk/vs/other-activities");
            curaValueSet.getExpansion().setContainses(valueSetService.searchContainsRecursive(curaValueSet.getExpansion().getContainses(), activitiesAsAReasonConfiguration.getOtherActivitiesStartDepth()));
            int maxDepth = activitiesAsAReasonConfiguration.getOtherActivitiesMaxDepth() - activitiesAsAReasonConfiguration.getOtherActivitiesStartDepth();

            if(activityValueSet == null) {
                activityValueSet = new ActivityValueSet(curaValueSet, maxDepth);
            } else {
                activityValueSet.addCuraValueSet(curaValueSet, maxDepth);
            }
        }

        return activityValueSet;
    }

    /**
     * Returns every coding of the configured reason value sets, or an empty list when no group is
     * enabled.
     */
    public List<Coding> getAllActivitiesAsAReasonForRequest() throws ServiceException {
        ActivityValueSet activityValueSet = getSearchForActivitiesAsAReasonForRequest();
        List<Coding> matchingResults = new ArrayList<>();

        if(activityValueSet != null) {
            for(Coding<Object> coding : activityValueSet.getCodings()) {
                matchingResults.add(coding);
            }
        }

        return matchingResults;
    }

    /**
     * Keeps the codings whose display contains searchTerm, ignoring case by lower-casing both
     * sides with the default locale; for example "Bath" matches a display of "Help with bathing".
     * A null searchTerm or a coding with a null display throws a NullPointerException.
     */
    public List<Coding> getSearchForActivitiesAsAReasonForRequest(final String searchTerm) throws ServiceException {
        ActivityValueSet activityValueSet = getSearchForActivitiesAsAReasonForRequest();
        List<Coding> matchingResults = new ArrayList<>();

        if(activityValueSet != null) {
            for(Coding<Object> coding : activityValueSet.getCodings()) {
                if(coding.getDisplay().toLowerCase().contains(searchTerm.toLowerCase())) {
                    matchingResults.add(coding);
                }
            }
        }

        return matchingResults;
    }

    /**
     * Converts the granted procedure request into an Activity, looks up its configuration by
     * activity type and variant among all configurations, expired ones included, and then applies
     * the fallback rule below.
     */
    public List<ActivityConfiguration.SksCodeConfiguration> getSksCodeConfigurations(final CuraGrantedProcedureRequest procedureRequest) throws ServiceException {
        final Activity activity = Activity.createActivityWithoutIncludedOrganisationReferences(procedureRequest);
        return getSksCodeConfigurations(activity, getActivityConfiguration(activity.getActivityType(), activity.getVariant()));
    }

    /**
     * Same as the overload above, but the configuration is looked up in the caller's list, so a
     * list filtered by organisation or expiry decides which SKS codes apply.
     */
    public List<ActivityConfiguration.SksCodeConfiguration> getSksCodeConfigurations(final CuraGrantedProcedureRequest procedureRequest,final List<ActivityConfiguration> activityConfigurations) throws ServiceException {
        final Activity activity = Activity.createActivityWithoutIncludedOrganisationReferences(procedureRequest);
        return getSksCodeConfigurations(activity, getActivityConfiguration(activity.getActivityType(), activity.getVariant(),activityConfigurations) );
    }



    /**
     * A configuration found for the activity takes precedence, and its SKS codes are returned even
     * if that list is empty; only when no configuration matched are the activity's own SKS configs
     * used.
     */
    public List<ActivityConfiguration.SksCodeConfiguration> getSksCodeConfigurations(final Activity activity, final ActivityConfiguration activityConfiguration) {
        if (activityConfiguration != null) {
            return activityConfiguration.getSksCodes();
        }
        return activity.getSksConfigs();
    }

    /**
     * Concatenates the activity code and the variant with no separator, using only the code when
     * the variant is null; for example code "A1" with variant "X" gives "A1X".
     */
    private String getActivityKey(final ActivityAndVariant activityTypeWithVariant) {
        return activityTypeWithVariant.activityCode.code + (activityTypeWithVariant.variant != null ? activityTypeWithVariant.variant : "");
    }

    /**
     * Returns the keys, built by getActivityKey, of the given activities that are absent from the
     * keys of the non-expired configurations; a null list gives an empty set, and duplicate inputs
     * collapse into one entry.
     */
    public Set<String> getExpiredActivityCodes(List<ActivityAndVariant> activityTypesWithVariant) throws ServiceException {
        if (activityTypesWithVariant == null) {
            return new HashSet<>();
        }
        // Collected into a set so each membership test below is a hash lookup rather than a scan
        // of all configurations.
        Set<String> now = getActivityConfigurations(false)
                .stream()
                .map(o -> o.getKey())
                .collect(Collectors.toSet());
        return activityTypesWithVariant.stream()
                .map(this::getActivityKey)
                .collect(Collectors.toList())
                .stream()
                .filter(a -> !now.contains(a))
                .collect(Collectors.toSet());
    }

    /**
     * Considers all configurations, expired ones included, and returns the keys of those not
     * active at the current moment; duplicate keys collapse into one entry.
     */
    public Set<String> getInactiveActivityCodeAndVariants() throws ServiceException {
        List<ActivityConfiguration> activityConfigurations = getActivityConfigurations(true);
        return activityConfigurations.stream()
                .filter(ac -> !ac.isConfigurationActiveNow())
                .map(ac -> ac.getKey())
                .collect(Collectors.toSet());
    }

}

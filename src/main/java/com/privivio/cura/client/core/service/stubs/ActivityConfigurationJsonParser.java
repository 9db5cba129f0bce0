/*
 * Reads a JSON activity configuration and turns each entry of its "activities" array into an
 * ActivityConfiguration. Invalid entries do not stop the run: they are collected as errors
 * alongside the valid ones. The public parseConfiguration overloads first store the caller's value
 * sets in instance fields, then delegate to one private parser, which calls parseActivity for each
 * entry. The per-activity helpers read those fields, so they only work after an entry point has
 * set them. Each activity's services, amounts, planning system, competences, conditions and flags
 * are parsed and cross-checked before the configuration object is built.
 */
package com.privivio.cura.client.core.service.stubs;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.core.domain.activity.ActivityPaymentConfigurationDTO;
import com.privivio.cura.client.core.domain.activity.ActivityPaymentConfigurationTypeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ActivityConfigurationValidationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPackageValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.SeiRehabilitationSksCodes;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAmountType;
import com.privivio.cura.services.api.valuesets.ActivityCategoryValueSet;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.AmountTypeValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.getBooleanOrDefaultValue;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.getIntOrFailParsing;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.getStringOrEmptyValue;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.getStringOrFailParsing;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.getStringOrNull;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.parseCaseType;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.parseCatalogues;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.parseFunctionalAbilityConditions;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.parseHealthConditions;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.parseSupplierTypes;
import static com.privivio.cura.client.core.service.stubs.JsonParserUtil.rebuildSupplierTypeName;

/**
 * Parse JSON formatted configuration data
 */
public class ActivityConfigurationJsonParser {
    public static final String INVALID_CODE_TEXT = "***Udløbet***";

    /**
     * Taken from JacksonParser on construction and reused for every readTree call of this
     * instance.
     */
    private final ObjectMapper objectMapper;
    /**
     * These lookup sets are written by each public entry point and read by the helpers during that
     * parse, so a parser instance holds the value sets of its most recent call.
     */
    private ActivityValueSet activityValueSet;
    private ActivityCategoryValueSet activityCategory;

    /**
     * Static, so the flag is shared by all parser instances. parseActivity clears it at the start
     * of each activity. It is raised when the activity code, or a group session activity code, is
     * not found, and is read when the configuration is built.
     */
    private static boolean expired = false;
    /**
     * Grows by one for each activity that reaches construction and is never reset, so numbering
     * continues across calls on the same instance. Example: if entries 0 and 2 parse but entry 1
     * fails, they get sequence 0 and 1.
     */
    private int sequenceCount = 0;
    private ValueSet<SeiRehabilitationSksCodes> seiRehabilitationSKSCodes;
    private Map<String, CodeDTO<DynamicObservationDefinition>> possibleObservations;
    private ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSet;
    private ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSet;
    private ValueSet<FSIIIPreventiveConditionValueSet> fsiiiPreventiveConditionValueSet;
    private ValueSet<FSIIITrainingConditionValueSet> fsiiiTrainingConditionValueSet;
    private ActivitiesValueSetHolder activitiesValueSetHolder;

    public ActivityConfigurationJsonParser() {
        this.objectMapper = JacksonParser.getObjectMapper();
    }

    /**
     * Stream entry point: stores every lookup set, decodes the stream to a string, and returns the
     * full result, including per-activity errors.
     */
    public ActivityConfigurationParseResult parseConfiguration(
            InputStream inputStream,
            ActivityValueSet activityValueSet,
            ActivityCategoryValueSet activityCategory,
            ValueSet<CuraCaseTypes> caseTypeValueSet,
            ValueSet<SeiRehabilitationSksCodes> seiRehabilitationSKSCodes,
            Map<String, CodeDTO<DynamicObservationDefinition>> possibleObservations,
            ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSet,
            ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSet,
            ValueSet<FSIIIPreventiveConditionValueSet> fsiiiPreventiveConditionValueSet,
            ValueSet<FSIIITrainingConditionValueSet> fsiiiTrainingConditionValueSet,
            ActivitiesValueSetHolder activitiesValueSetHolder
    ) throws ServiceException {
        this.activityValueSet = activityValueSet;
        this.activityCategory = activityCategory;
        this.seiRehabilitationSKSCodes = seiRehabilitationSKSCodes;
        this.possibleObservations = possibleObservations;
        this.fsiiiFunctioningConditionValueSet = fsiiiFunctioningConditionValueSet;
        this.fsiiiHealthConditionValueSet = fsiiiHealthConditionValueSet;
        this.fsiiiPreventiveConditionValueSet = fsiiiPreventiveConditionValueSet;
        this.fsiiiTrainingConditionValueSet = fsiiiTrainingConditionValueSet;
        this.activitiesValueSetHolder = activitiesValueSetHolder;

        // Any read failure surfaces here as a ServiceException before any activity is parsed.
        var jsonConfiguration = readConfigurationJson(inputStream);
        return parseConfiguration(jsonConfiguration, caseTypeValueSet);
    }

    /**
     * String entry point with the same inputs as the stream variant. It returns only the list from
     * getValidatedConfigurations, not the whole parse result object.
     */
    public List<ActivityConfiguration> parseConfiguration(
            String jsonConfiguration,
            ActivityValueSet activityValueSet,
            ActivityCategoryValueSet activityCategory,
            ValueSet<CuraCaseTypes> caseTypeValueSet,
            ValueSet<SeiRehabilitationSksCodes> seiRehabilitationSKSCodes,
            Map<String, CodeDTO<DynamicObservationDefinition>> possibleObservations,
            ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSet,
            ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSet,
            ValueSet<FSIIIPreventiveConditionValueSet> fsiiiPreventiveConditionValueSet,
            ValueSet<FSIIITrainingConditionValueSet> fsiiiTrainingConditionValueSet,
            ActivitiesValueSetHolder activitiesValueSetHolder
    ) throws ServiceException {
        this.activityValueSet = activityValueSet;
        this.activityCategory = activityCategory;
        this.seiRehabilitationSKSCodes = seiRehabilitationSKSCodes;
        this.possibleObservations = possibleObservations;
        this.fsiiiFunctioningConditionValueSet = fsiiiFunctioningConditionValueSet;
        this.fsiiiHealthConditionValueSet = fsiiiHealthConditionValueSet;
        this.fsiiiPreventiveConditionValueSet = fsiiiPreventiveConditionValueSet;
        this.fsiiiTrainingConditionValueSet = fsiiiTrainingConditionValueSet;
        this.activitiesValueSetHolder = activitiesValueSetHolder;

        return parseConfiguration(jsonConfiguration, caseTypeValueSet).getValidatedConfigurations();
    }    
    
    /**
     * Joins the stream's lines into one string for Jackson. Any exception from decoding or reading
     * is rethrown as a ServiceException carrying the original message.
     */
    private String readConfigurationJson(final InputStream inputStream) throws ServiceException {
        try {
            final BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            final Writer writer = new StringWriter();

            // Line breaks are dropped when joining lines; this is harmless for JSON because
            // newlines are only whitespace between tokens, but a newline inside a string value
            // would be lost. The reader decodes the input as UTF-8.
            String line = br.readLine();
            while (line != null) {
                writer.append(line);
                line = br.readLine();
            }

            return writer.toString();
        } catch (Exception e) {
            throw new ServiceException("Error reading config file: " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * String entry point with a different parameter order and no activity category parameter.
     * activityCategory keeps whatever an earlier call stored, or null on a fresh parser, and that
     * value is passed into every configuration built.
     */
    public ActivityConfigurationParseResult parseConfiguration(
            String jsonConfiguration,
            ActivityValueSet activityValueSet,
            ValueSet<CuraCaseTypes> caseTypeValueSet,
            ActivitiesValueSetHolder activitiesValueSetHolder,
            ValueSet<SeiRehabilitationSksCodes> seiRehabilitationSKSCodes,
            Map<String, CodeDTO<DynamicObservationDefinition>> possibleObservations,
            ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSet,
            ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSet,
            ValueSet<FSIIIPreventiveConditionValueSet> fsiiiPreventiveConditionValueSet,
            ValueSet<FSIIITrainingConditionValueSet> fsiiiTrainingConditionValueSet
    ) throws ServiceException {
        this.activityValueSet = activityValueSet;
        this.seiRehabilitationSKSCodes = seiRehabilitationSKSCodes;
        this.possibleObservations = possibleObservations;
        this.fsiiiFunctioningConditionValueSet = fsiiiFunctioningConditionValueSet;
        this.fsiiiHealthConditionValueSet = fsiiiHealthConditionValueSet;
        this.fsiiiPreventiveConditionValueSet = fsiiiPreventiveConditionValueSet;
        this.fsiiiTrainingConditionValueSet = fsiiiTrainingConditionValueSet;
        this.activitiesValueSetHolder = activitiesValueSetHolder;

        return parseConfiguration(jsonConfiguration, caseTypeValueSet);
    }

    /**
     * Shared parse step. A missing or non-text title, malformed JSON or a missing "activities"
     * array fails the whole run. Failures inside a single activity are only recorded as errors.
     */
    private ActivityConfigurationParseResult parseConfiguration(String jsonConfiguration, ValueSet<CuraCaseTypes> caseTypeValueSet) throws ServiceException {
        try {
            var rootNode = objectMapper.readTree(jsonConfiguration);

            // a title is required
            getStringOrFailParsing(rootNode, "title");

            // parse activities, contains parse errors
            ActivityConfigurationParseResult parseResult = new ActivityConfigurationParseResult();

            // If "activities" is absent, get returns null and the iterator call throws. The outer
            // catch then turns that into a ServiceException.
            var activitiesJsonIterator = rootNode.get("activities").iterator();
            // Zero-based position in the activities array. It advances for failed entries too, so
            // error messages point at the right element.
            int counter = 0;
            while (activitiesJsonIterator.hasNext()) {
                var activity = activitiesJsonIterator.next();
                try {
                    parseResult.add(parseActivity(activity, counter, caseTypeValueSet));
                } catch (ActivityConfigurationValidationException e) {
                    // Only ActivityConfigurationValidationException is collected. parseActivity
                    // wraps every exception it meets into that type, so one bad entry never aborts
                    // the remaining ones.
                    parseResult.addError(e);
                }
                counter++;
            }

            return parseResult;
        } catch (Exception e) {
            throw new ServiceException("Error parsing configuration file. " + e.getLocalizedMessage(), e);
        }
    }

    /**
     * Builds one ActivityConfiguration by reading the entry's fields in a fixed order and running
     * the cross-field validations. The first failure stops the entry, and is reported with its
     * index and raw name node.
     */
    private ActivityConfiguration parseActivity(JsonNode activityNode, int index, ValueSet<CuraCaseTypes> caseTypeValueSet) throws ActivityConfigurationValidationException {
        try {
            // Must be reset first because the flag is static and keeps the previous activity's
            // value otherwise.
            expired = false;
            String code = getStringOrFailParsing(activityNode, "code");

            // Unknown codes are not rejected. A placeholder coding is built and the activity is
            // marked expired. Its system comes from the entry's "system" or, failing that, from
            // the first coding of the activity value set. Its display is the entry's "name".
            ActivityValue activityValue = activityValueSet.findByCode(code);
            if (activityValue == null) {
                String system = getStringOrNull(activityNode, "system");
                if (system == null) {
                    system = ((Coding) activityValueSet.getCodings().get(0)).getSystem();
                }
                Coding expiredCoding = new Coding(system, code);
                String name = getStringOrEmptyValue(activityNode, "name");
                expiredCoding.setDisplay(name);
                activityValue = new ActivityValue(expiredCoding);
                expired = true;
            }
            Objects.requireNonNull(activityValue, "Activity with code '" + code + "' not in activity value set " + activityValueSet.getUrls());

            String variant = getStringOrNull(activityNode, "variant");

            // Both "legal" and "description" are required, so an entry missing either is recorded
            // as an error.
            String legal = getStringOrFailParsing(activityNode, "legal");
            String description = getStringOrFailParsing(activityNode, "description");

            Coding<CuraCaseTypes> caseType = parseCaseType(activityNode, caseTypeValueSet);

            String configurationStartDateAsString = getStringOrNull(activityNode, "configurationstartdate");

            String configurationEndDateAsString = getStringOrNull(activityNode, "configurationenddate");

            //Parse services
            Collection<ActivityPackageValue> activityPackages = new ArrayList<>();
            // All five service lists end up in one collection, in this order, and their
            // percentages are checked together as a single package.
            activityPackages.addAll(parseServices(activityNode, "functioningservices", activitiesValueSetHolder.getFunctioningActivityValueSet()));
            activityPackages.addAll(parseServices(activityNode, "healthservices", activitiesValueSetHolder.getHealthActivityValueSet()));
            activityPackages.addAll(parseServices(activityNode, "trainingservices", activitiesValueSetHolder.getTrainingServicesActivityValueSet()));
            activityPackages.addAll(parseServices(activityNode, "socialservices", activitiesValueSetHolder.getSocialActivityValueSet()));
            activityPackages.addAll(parseServices(activityNode, "preventiveservices", activitiesValueSetHolder.getPreventiveServicesActivityValueSet()));

            // Runs only after every service list is gathered, because the 100 percent rule applies
            // to the combined total, not to each list.
            validateActivityPackageServices(activityPackages);

            // Parse functional ability conditions
            Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditions = parseFunctionalAbilityConditions(activityNode);

            // Parse health conditions
            Collection<HealthConditionValueSet> healthConditions = parseHealthConditions(activityNode);

            // Requires "scheduling". Planning is parsed before amounts so the two can be
            // cross-checked once both exist.
            PlanningSystemValueSet planningSystem = parsePlanningSystem(activityNode);

            List<CuraAmountType> amountTypeList = parseAmountAndTypes(activityNode);

            // Under Booking scheduling, only some amount types are accepted. See
            // validateAmountTypeAndPlanningSystem.
            validateAmountTypeAndPlanningSystem(planningSystem, amountTypeList);

            String providerGroup = getStringOrNull(activityNode, "providergroup");

            // Delivery instructions are parsed by their own class from the same activity node.
            DeliveryInstructionConfiguration deliveryInstructions = DeliveryInstructionConfiguration.parseDeliveryInstructions(activityNode);

            List<String> subservices = parseSubservices(activityNode);

            List<CodeDTO<DynamicObservationDefinition>> desiredObservations = parseDesiredObservations(activityNode);

            List<ActivityConfiguration.SksCodeConfiguration> skscodes = parseSKSCodes(activityNode);

            // Read before the competence fields because "mincompetence" is only consulted when
            // delegation is true.
            Boolean delegation = getBooleanOrDefaultToFalse(activityNode, "delegation");

            ActivityCompetenceLevelValueSet minimumCompetence = parseMinimumCompetence(delegation, activityNode);

            ActivityCompetenceLevelValueSet competence = parseCompetence(activityNode);

            Boolean householdservice = getBooleanOrDefaultToFalse(activityNode, "householdservice");

            boolean isTransportationRightAllowed =
                    getBooleanOrDefaultToFalse(activityNode, "istransportationrightallowed");

            boolean hideMunicipalityBlock =
                    getBooleanOrDefaultToFalse(activityNode, "hidemunicipalityblock");

            boolean showTargetGroups =
                    getBooleanOrDefaultToFalse(activityNode, "showtargetgroups");

            boolean showDecisiveFactors =
                    getBooleanOrDefaultToFalse(activityNode, "showdecisivefactors");

            // Uses the system of the resolved activity coding, which for an expired code is the
            // one taken from "system" or the value set's first coding.
            validateShowTargetGroupsAndShowDecisiveFactors(
                    activityNode,
                    activityValue.getCoding().getSystem(),
                    showTargetGroups,
                    showDecisiveFactors);

            boolean disallowProviders =
                    getBooleanOrDefaultToFalse(activityNode, "disallowproviders");

            // "disallowproviders" true is only accepted with scheduling "None".
            validateDisallowProvidersAndPlanningSystem(disallowProviders, planningSystem);

            boolean onlyForPathways =
                    getBooleanOrDefaultValue(activityNode, "onlyforpathways", false);

            List<CodeDTO<ActivityCatalogues>> catalogues = parseCatalogues(activityNode);

            // The JSON key is "useprices", but it feeds the showPrices value.
            boolean showPrices =
                    getBooleanOrDefaultToFalse(activityNode, "useprices");

            boolean showRateLevel =
                    getBooleanOrDefaultToFalse(activityNode, "showratelevel");

            boolean needsConsent =
                    getBooleanOrDefaultToFalse(activityNode, "needsconsent");

            // Matched with its mixed case as written, since JsonNode.get is case-sensitive and the
            // other keys here are lowercase.
            boolean showInCreateRequisitionDialog =
                    getBooleanOrDefaultToFalse(activityNode, "showInCreateRequisitionDialog");

            String citizenFacedName = getStringOrNull(activityNode, "citizenfacedname");

            ActivityPaymentConfigurationDTO paymentConfiguration = parsePaymentConfiguration(activityNode);

            List<CodeDTO<VUMSocialActivitiesOfferType>> supplierTypes = parseSupplierTypes(activityNode);

            // Can raise the static expired flag for unknown group session codes. It must therefore
            // run before the constructor reads that flag.
            List<CodeDTO> groupSessionActivities = parseGroupSessionActivities(activityNode, activitiesValueSetHolder);

            // Runs after parsing, so an unsupported service key inside "activitylist" is reported
            // before the system check.
            validateGroupSessionActivitiesAttribute(activityNode, activityValue.getCoding().getSystem());

            List<CodeDTO> fsiiifunctioningConditions = parseFSIIIFunctioningConditions(activityNode);

            List<CodeDTO> fsiiiHealthConditions = parseFSIIIHealthConditions(activityNode);

            List<CodeDTO> preventiveConditions = parsePreventiveConditions(activityNode);

            List<CodeDTO> trainingConditions = parseTrainingConditions(activityNode);

            //Create and return activityConfiguration
            return new ActivityConfiguration(
                    activityValue,
                    variant,
                    expired,
                    configurationStartDateAsString,
                    configurationEndDateAsString,
                    caseType,
                    functionalAbilityConditions,
                    healthConditions,
                    activityPackages,
                    legal,
                    description,
                    subservices,
                    desiredObservations,
                    skscodes,
                    amountTypeList,
                    planningSystem,
                    activityCategory,
                    sequenceCount++,
                    providerGroup,
                    deliveryInstructions,
                    minimumCompetence,
                    competence,
                    delegation,
                    householdservice,
                    onlyForPathways,
                    isTransportationRightAllowed,
                    disallowProviders,
                    hideMunicipalityBlock,
                    showTargetGroups,
                    showDecisiveFactors,
                    catalogues,
                    showPrices,
                    showRateLevel,
                    needsConsent,
                    showInCreateRequisitionDialog,
                    citizenFacedName,
                    paymentConfiguration,
                    supplierTypes,
                    groupSessionActivities,
                    fsiiifunctioningConditions,
                    fsiiiHealthConditions,
                    preventiveConditions,
                    trainingConditions
            );
        } catch (Exception e) {
            // Wraps every failure with the entry's position and raw name node. Example: index 3
            // with name "Bath" gives a message starting In activity 3 "Bath":, or In activity 3
            // null: when there is no name.
            throw new ActivityConfigurationValidationException(
                    "In activity " + index + " " + activityNode.get("name") + ": " +
                            e.getLocalizedMessage(),
                    e
            );
        }
    }

    /**
     * Rejects any planning system other than NONE when providers are disallowed. For example,
     * disallowproviders true with scheduling "Booking" fails.
     */
    private void validateDisallowProvidersAndPlanningSystem(boolean disallowProviders, PlanningSystemValueSet planningSystem) throws ActivityConfigurationValidationException {
        // Can't both disallow providers, and have one chosen.
        if (disallowProviders && planningSystem != PlanningSystemValueSet.NONE) {
            throw new ActivityConfigurationValidationException("No planning system allowed when disallowing providers");
        }
    }

    private void validateShowTargetGroupsAndShowDecisiveFactors(
            JsonNode activityNode,
            String system, boolean showTargetGroups,
            boolean showDecisiveFactors
    ) throws ActivityConfigurationValidationException {
        // The mere presence of "showdecisivefactors", even with value false, is rejected for any
        // other activity system.
        if (!"http://kl.dk/cs/ChildrenAndYouthActivities".equals(system) &&
                activityNode.get("showdecisivefactors") != null) {
            throw new ActivityConfigurationValidationException("Decisive factors are not available for " + system);
        }
        // Within the allowed system, at most one of the two display flags may be true.
        if (showTargetGroups && showDecisiveFactors) {
            throw new ActivityConfigurationValidationException("Show target groups and show decisive factors can not both be true");
        }
    }

    private void validateGroupSessionActivitiesAttribute(
            JsonNode activityNode,
            String system
    ) throws ActivityConfigurationValidationException {
        // Checks for the presence of the key, not its content, so even an empty "activitylist" is
        // refused outside the group sessions system.
        if (activityNode.get("activitylist") != null &&
                !"http://curafhir.dk/cs/GroupSessions".equals(system)) {
            throw new ActivityConfigurationValidationException("activitylist is only available for Groupsessions");
        }
    }

    /**
     * These four public wrappers bind a JSON key to the matching lookup set stored by the last
     * entry point. They return an empty list when the key is absent.
     */
    public List<CodeDTO> parseFSIIIFunctioningConditions(JsonNode activityNode) {
        return parseConditions(activityNode, "fsiiifunctioningconditions", fsiiiFunctioningConditionValueSet);
    }

    public List<CodeDTO> parseFSIIIHealthConditions(JsonNode activityNode) {
        return parseConditions(activityNode, "fsiiihealthconditions", fsiiiHealthConditionValueSet);
    }

    public List<CodeDTO> parsePreventiveConditions(JsonNode activityNode) {
        return parseConditions(activityNode, "preventionconditions", fsiiiPreventiveConditionValueSet);
    }

    public List<CodeDTO> parseTrainingConditions(JsonNode activityNode) {
        return parseConditions(activityNode, "trainingconditions", fsiiiTrainingConditionValueSet);
    }

    /**
     * Maps each element's "code" through the given value set into a CodeDTO, preserving array
     * order. Duplicates are kept as they appear.
     */
    private List<CodeDTO> parseConditions(
            JsonNode activityNode,
            String jsonKey,
            ValueSet<? extends ValueSetDeclaration> valueSet
    ) {
        List<CodeDTO> conditions = new ArrayList<>();

        JsonNode conditionsNode = activityNode.get(jsonKey);

        if (conditionsNode != null) {
            for (JsonNode conditionNode : conditionsNode) {
                conditions.add(CodeDTO.mapDTO(valueSet.findCodingByCode(conditionNode.get("code").asText(null))));
            }
        }

        return conditions;
    }

    /**
     * Collects each element of "subactivities" as text, in order. An absent key gives an empty
     * list.
     */
    private List<String> parseSubservices(JsonNode activityNode) {
        List<String> subservices = new ArrayList<>();

        JsonNode subactivitiesNode = activityNode.get("subactivities");

        if (subactivitiesNode != null) {
            for (JsonNode subactivity : subactivitiesNode) {
                String subserviceName = subactivity.asText(null);
                subservices.add(subserviceName);
            }
        }

        return subservices;
    }

    /**
     * Reads "activitylist" as an object whose field names pick a service value set and whose
     * values are arrays of activities. The codes list is shared across all fields, so a code
     * repeated under two different services is also a duplicate.
     */
    public static List<CodeDTO> parseGroupSessionActivities(
            JsonNode activityNode,
            ActivitiesValueSetHolder activitiesValueSetHolder
    ) throws ActivityConfigurationValidationException {
        var groupsessionActivities = new ArrayList<CodeDTO>();
        var codes = new ArrayList<String>();

        var activityList = activityNode.get("activitylist");

        if (activityList != null) {
            Iterator<Map.Entry<String, JsonNode>> fieldsIterator = activityList.fields();
            while (fieldsIterator.hasNext()) {
                var field = fieldsIterator.next();
                getServiceActivities(field.getValue(), groupsessionActivities, codes,
                        lookupRelevantValueSetForGroupSessionActivity(field.getKey(), activitiesValueSetHolder));
            }
        }

        return groupsessionActivities;
    }

    /**
     * Maps a service key, as used for the service lists in parseActivity, to its value set. Any
     * other key fails the activity.
     */
    private static ActivityValueSet lookupRelevantValueSetForGroupSessionActivity(
            String activityService,
            ActivitiesValueSetHolder activitiesValueSetHolder
    ) throws ActivityConfigurationValidationException {
        switch(activityService) {
            case "functioningservices":
                return activitiesValueSetHolder.getFunctioningActivityValueSet();
            case "healthservices":
                return activitiesValueSetHolder.getHealthActivityValueSet();
            case "preventiveservices":
                return activitiesValueSetHolder.getPreventiveServicesActivityValueSet();
            case "trainingservices":
                return activitiesValueSetHolder.getTrainingServicesActivityValueSet();
            case "socialservices":
                return activitiesValueSetHolder.getSocialActivityValueSet();
            default:
                throw new ActivityConfigurationValidationException("Unsupported activity service for group session: " + activityService);
        }
    }

    /**
     * Appends known codes as CodeDTOs and skips unknown ones. A skipped code marks the whole
     * activity expired instead of failing it.
     */
    private static void getServiceActivities(
            JsonNode jsonNode,
            List<CodeDTO> groupsessionActivityCodings,
            List<String> codes,
            ActivityValueSet activityValueSet
    ) throws ActivityConfigurationValidationException {
        for (var activity : jsonNode) {
            // The rebuilt name is only used in the duplicate error message.
            var name = rebuildSupplierTypeName(getStringOrNull(activity, "name"), "-");
            var code = getStringOrNull(activity, "code");
            // The duplicate check runs before the lookup, so a repeated code fails even if it is
            // unknown.
            if (codes.contains(code)) {
                throw new ActivityConfigurationValidationException("duplicated group session activity for " + name);
            }
            codes.add(code);
            var activityValue = activityValueSet.findByCode(code);

            if (activityValue != null) {
                groupsessionActivityCodings.add(CodeDTO.mapDTO(activityValue.getCoding()));
            } else {
                expired = true;
            }
        }
    }

    /**
     * Each "skscodes" element needs a "code", which is resolved in the rehabilitation code value
     * set. "defaultOn" is optional and treated as false when absent.
     */
    private List<ActivityConfiguration.SksCodeConfiguration> parseSKSCodes(JsonNode activityNode)
            throws ActivityConfigurationValidationException {
        List<ActivityConfiguration.SksCodeConfiguration> skscodes = new ArrayList<>();

        JsonNode skscodesNode = activityNode.get("skscodes");

        if (skscodesNode != null) {
            for (JsonNode skscode : skscodesNode) {
                var codeNode = skscode.get("code");
                var defaultOnNode = skscode.get("defaultOn");

                if (codeNode == null) {
                    throw new ActivityConfigurationValidationException("missing property in skscodes 'code'");
                }

                // Reject the "defaultON" spelling in favour of "defaultOn"
                if (defaultOnNode == null && skscode.get("defaultON") != null) {
                    throw new ActivityConfigurationValidationException("change skscodes property 'defaultON' to 'defaultOn' for code " + codeNode.asText(null));
                }

                Coding<SeiRehabilitationSksCodes> sksCoding = seiRehabilitationSKSCodes.findCodingByCode(codeNode.asText(null));
                boolean defaultOn = defaultOnNode != null && defaultOnNode.asBoolean();
                skscodes.add(new ActivityConfiguration.SksCodeConfiguration(
                        sksCoding,
                        defaultOn
                ));
            }
        }

        return skscodes;
    }

    /**
     * Each element's "profile" is the key into possibleObservations. Both a missing profile and an
     * unknown profile fail the activity, and the map's definition object is what gets listed.
     */
    private List<CodeDTO<DynamicObservationDefinition>> parseDesiredObservations(JsonNode activityNode)
            throws ActivityConfigurationValidationException {
        List<CodeDTO<DynamicObservationDefinition>> desiredObservations = new ArrayList<>();

        JsonNode desiredobservationsNode = activityNode.get("desiredobservations");

        if (desiredobservationsNode != null) {
            for (JsonNode desiredobservation : desiredobservationsNode) {
                var profileNode = desiredobservation.get("profile");

                if (profileNode == null) {
                    throw new ActivityConfigurationValidationException("missing property in desiredobservation 'profile'");
                }

                var observationDefinition = possibleObservations.get(profileNode.asText(null));

                if (observationDefinition == null) {
                    throw new ActivityConfigurationValidationException("missing configuration for profile");
                }

                desiredObservations.add(observationDefinition);
            }
        }

        return desiredObservations;
    }

    /**
     * Null-safe boolean read. A missing node or key gives false, and otherwise Jackson's asBoolean
     * conversion of the value is used.
     */
    private boolean getBooleanOrDefaultToFalse(JsonNode node, String key) {
        boolean delegation = false;

        if (node != null) {
            JsonNode booleanNode = node.get(key);
            if (booleanNode != null) {
                delegation = booleanNode.asBoolean();
            }
        }

        return delegation;
    }

    /**
     * The uniqueness and grouping checks run on the whole array before any entry is parsed. Each
     * entry's "type" then decides which integer fields it must carry. Per-entry failures are
     * prefixed with In property 'amounts'.
     */
    private List<CuraAmountType> parseAmountAndTypes(JsonNode activityNode)
            throws ActivityConfigurationValidationException {
        List<CuraAmountType> amountTypeList = new ArrayList<>();

        JsonNode amounts = activityNode.get("amounts");

        if (amounts != null) {
            // Thrown outside the try below, so these two validation messages are not given the
            // 'amounts' prefix.
            validateAmountTypeUnique(amounts);
            validateMutuallyExclusiveAmountTypes(amounts);
            for (JsonNode amount : amounts) {
                try {
                    var type = new CuraAmountType();
                    type.setType(AmountTypeValueSet.getByCode(getStringOrFailParsing(amount, "type")));

                    switch (type.getType()) {
                        case DAY:
                        case NIGHT:
                        case EVENING:
                        case TWENTY_FOUR_HOURS:
                        case TIME_ALL_IN_ALL:
                        case HOURS_PER_WEEK:
                            // Duration-based types store their "duration" as the amount, not in
                            // the separate duration field.
                            type.setAmount(getIntOrFailParsing(amount, "duration"));
                            break;
                        case NUMBER_OF_TIMES:
                            type.setAmount(getIntOrFailParsing(amount, "times"));
                            break;
                        // Uses both fields: for example, times 3 and duration 15 give amount 3 and
                        // duration 15.
                        case N_TIMES_M_MINUTES:
                            type.setAmount(getIntOrFailParsing(amount, "times"));
                            type.setDuration(getIntOrFailParsing(amount, "duration"));
                            break;
                        // Vouchers and no amount carry no numbers, but are still added to the
                        // list.
                        case VOUCHERS:
                            break;
                        case NO_AMOUNT:
                            break;
                        // Healthcare-related types need all four fields. The frequency unit is
                        // resolved with the FHIR units-of-time codes.
                        case HEALTHCARE_RELATED_DAY:
                        case HEALTHCARE_RELATED_EVENING:
                        case HEALTHCARE_RELATED_NIGHT:
                        case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
                            type.setAmount(getIntOrFailParsing(amount, "times"));
                            type.setDuration(getIntOrFailParsing(amount, "duration"));
                            type.setFrequency(getIntOrFailParsing(amount, "frequency"));
                            type.setFrequencyUnit(
                                    UnitsOfTimeEnum.forCode(getStringOrFailParsing(amount, "frequencyunit")));
                            break;
                        default:
                            var msg = "unknown amount type: " + type.getType();
                            throw new ActivityConfigurationValidationException(msg);
                    }

                    amountTypeList.add(type);
                } catch (Exception e) {
                    var msg = "In property 'amounts': " + e.getLocalizedMessage();
                    throw new ActivityConfigurationValidationException(msg, e);
                }
            }
        }

        return amountTypeList;
    }

    /**
     * Returns null rather than an empty configuration when "payments" is absent. A present but
     * empty array gives a configuration with no types.
     */
    private ActivityPaymentConfigurationDTO parsePaymentConfiguration(JsonNode activityNode) {
        JsonNode payments = activityNode.get("payments");
        if (payments == null) {
            return null;
        }

        var paymentTypes = new ArrayList<ActivityPaymentConfigurationTypeDTO>();

        for (JsonNode payment : payments) {
            String paymentFileId = getStringOrNull(payment, "citizenPaymentFileId");
            String paymentFile = getStringOrNull(payment, "citizenPaymentFile");
            String paymentType = getStringOrNull(payment, "citizenPaymentType");

            // Note the constructor order: file, then file id, then type, which differs from the
            // order the fields are read.
            paymentTypes.add(new ActivityPaymentConfigurationTypeDTO(paymentFile, paymentFileId, paymentType));
        }

        return new ActivityPaymentConfigurationDTO(paymentTypes);
    }

    /**
     * Null means no delegation. That is distinct from NO_COMPETENCE, which is what an absent
     * "mincompetence" gives when delegation is true.
     */
    private ActivityCompetenceLevelValueSet parseMinimumCompetence(
            boolean delegationPossible, JsonNode activityNode) {

        if (delegationPossible) {
            return parseCompetence(activityNode, "mincompetence");

        }
        return null;
    }

    private ActivityCompetenceLevelValueSet parseCompetence(JsonNode activityNode) {
        return parseCompetence(activityNode, "competence");
    }

    /**
     * A missing attribute defaults to NO_COMPETENCE. Recognised levels map to themselves, and any
     * other enum value throws, which parseActivity records as an error for the entry.
     */
    private ActivityCompetenceLevelValueSet parseCompetence(JsonNode activityNode, String competenceAttribute) {
        String competence = getStringOrNull(activityNode, competenceAttribute);

        if (competence == null) {
            return ActivityCompetenceLevelValueSet.NO_COMPETENCE;
        }

        var result = ActivityCompetenceLevelValueSet.getByCode(competence);

        switch (result) {
            case NURSE_THERAPIST:
                return ActivityCompetenceLevelValueSet.NURSE_THERAPIST;
            case ASSISTANT_WITH_TRAINING:
                return ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING;
            case ASSISTANT:
                return ActivityCompetenceLevelValueSet.ASSISTANT;
            case HELPER_WITH_TRAINING:
                return ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING;
            case HELPER:
                return ActivityCompetenceLevelValueSet.HELPER;
            case NO_COMPETENCE:
                return ActivityCompetenceLevelValueSet.NO_COMPETENCE;
            default:
                throw new IllegalArgumentException("Unknown competence level: " + competence);
        }

    }

    /**
     * Each element needs "code" and "percentage". The code is looked up in the value set for that
     * service kind, and the resulting coding is stored with its percentage.
     */
    private Collection<ActivityPackageValue> parseServices(
            JsonNode activityNode,
            String attributeName,
            ActivityValueSet fullValueSet
    ) throws ActivityConfigurationValidationException {
        Collection<ActivityPackageValue> activityPackageServices = new ArrayList<>();

        JsonNode serviceList = activityNode.get(attributeName);

        if (serviceList != null) {
            for (JsonNode service : serviceList) {
                String code = service.get("code").asText(null);
                // asInt yields 0 for a value that is not a number, which then counts toward the
                // 100 percent total.
                int percentage = service.get("percentage").asInt();

                ActivityValue activityValue = fullValueSet.findByCode(code);
                activityPackageServices.add(new ActivityPackageValue(activityValue.getCoding(), percentage));
            }
        }

        return activityPackageServices;
    }

    /**
     * The percentages of all packages must add up to exactly 100. For example, 60 and 40 pass,
     * while 60 and 30 fail. No packages at all skips the check.
     */
    private void validateActivityPackageServices(Collection<ActivityPackageValue> activityPackages)
            throws ActivityConfigurationValidationException {
        // If not empty validate that the 100% package is valid
        if (activityPackages.size() > 0) {
            int sumPercentage = 0;
            for (ActivityPackageValue activityPackageValue : activityPackages) {
                sumPercentage += activityPackageValue.getPercentage();
            }
            if (sumPercentage != 100) {
                throw new ActivityConfigurationValidationException("Activity Packages must result in 100% in total");
            }
        }
    }

    /**
     * Compares every ordered pair of entries by their "type" node, so any two entries with equal
     * types fail, regardless of their other fields.
     */
    private void validateAmountTypeUnique(JsonNode amounts) throws ActivityConfigurationValidationException {
        for (int i=0; i<amounts.size(); i++) {
            for (int j=0; j<amounts.size(); j++) {
                if (i!=j) {
                    if (amounts.get(i).get("type").equals(amounts.get(j).get("type"))) {
                        throw new ActivityConfigurationValidationException("non unique amount test1");
                    }
                }
            }
        }
    }

    /**
     * Sorts each entry into a day, time or healthcare group. Exactly one group may be non-empty,
     * and the time group may hold at most one entry.
     */
    private void validateMutuallyExclusiveAmountTypes(JsonNode amounts)
            throws ActivityConfigurationValidationException {
        var dayAmounts = new ArrayList<JsonNode>();
        var timeAmounts = new ArrayList<JsonNode>();
        var healthcareAmounts = new ArrayList<JsonNode>();

        for (JsonNode amount : amounts) {
            String type = amount.get("type").asText(null);
            var amountTypeValueSet = AmountTypeValueSet.getByCode(type);

            switch (amountTypeValueSet) {
                case DAY:
                case NIGHT:
                case EVENING:
                case TWENTY_FOUR_HOURS:
                    dayAmounts.add(amount);
                    break;
                case TIME_ALL_IN_ALL:
                case HOURS_PER_WEEK:
                case NUMBER_OF_TIMES:
                case N_TIMES_M_MINUTES:
                case VOUCHERS:
                case NO_AMOUNT:
                    timeAmounts.add(amount);
                    break;
                case HEALTHCARE_RELATED_DAY:
                case HEALTHCARE_RELATED_EVENING:
                case HEALTHCARE_RELATED_NIGHT:
                case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
                    healthcareAmounts.add(amount);
                    break;
                default:
                    throw new IllegalArgumentException("unknown amount");
            }
        }

        // exactly one of the amount groups may be used
        if ((dayAmounts.isEmpty() || !timeAmounts.isEmpty() || !healthcareAmounts.isEmpty()) &&
                (!dayAmounts.isEmpty() || timeAmounts.isEmpty() || !healthcareAmounts.isEmpty()) &&
                (!dayAmounts.isEmpty() || !timeAmounts.isEmpty() || healthcareAmounts.isEmpty())) {
            throw new ActivityConfigurationValidationException("incompatible amount types");
        }

        // Day and healthcare types may be combined within their own group, but only one time-style
        // type is allowed. For example, NUMBER_OF_TIMES with VOUCHERS fails.
        if (timeAmounts.size() > 1) {
            throw new ActivityConfigurationValidationException("incompatible amount types");
        }
    }

    /**
     * Under Booking, any type listed here fails. Of the types parseAmountAndTypes accepts, that
     * leaves NUMBER_OF_TIMES, N_TIMES_M_MINUTES and NO_AMOUNT. Other planning systems accept every
     * type.
     */
    private void validateAmountTypeAndPlanningSystem(PlanningSystemValueSet schedulingValueSet, List<CuraAmountType> amountTypeList)
            throws ActivityConfigurationValidationException {
        if (schedulingValueSet == PlanningSystemValueSet.BOOKING) {
            for (CuraAmountType amountType: amountTypeList) {
                switch (amountType.getType()) {
                    case DAY:
                    case NIGHT:
                    case EVENING:
                    case TWENTY_FOUR_HOURS:
                    case TIME_ALL_IN_ALL:
                    case HOURS_PER_WEEK:
                    case VOUCHERS:
                    case HEALTHCARE_RELATED_DAY:
                    case HEALTHCARE_RELATED_EVENING:
                    case HEALTHCARE_RELATED_NIGHT:
                    case HEALTHCARE_RELATED_TWENTY_FOUR_HOURS:
                        throw new ActivityConfigurationValidationException("Invalid amount type for scheduling type: Booking");
                }
            }
        }
    }

    /**
     * Requires "scheduling" and matches it case-sensitively against exactly three words. For
     * example, "booking" in lowercase fails the activity.
     */
    private PlanningSystemValueSet parsePlanningSystem(JsonNode activityNode)
            throws ActivityConfigurationValidationException {
        String schedulingCode = getStringOrFailParsing(activityNode, "scheduling");

        switch (schedulingCode) {
            case "Planning":
                return PlanningSystemValueSet.PLANNING;
            case "Booking":
                return PlanningSystemValueSet.BOOKING;
            case "None":
                return PlanningSystemValueSet.NONE;
            default:
                throw new IllegalArgumentException("Unknown PlanningSystem " + schedulingCode);
        }
    }
}

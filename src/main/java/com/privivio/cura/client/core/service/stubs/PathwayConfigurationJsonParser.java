/*
 * Turns a JSON configuration document into a PathwayConfigurationParseResult holding one
 * PathwayConfiguration per valid entry of its "pathways" array, plus one error per invalid entry.
 * parseConfiguration first stores the activity and FSIII value sets in instance fields, then reads
 * the tree and calls parsePathway for each entry. parsePathway gathers fields through
 * JsonParserUtil, activities through parsePathwayActivities and condition lists through
 * parseConditions, and these last two read the stored fields. An error inside one pathway stays
 * with that pathway, while errors about the document as a whole go through
 * ServiceExceptionTranslater.
 */
package com.privivio.cura.client.core.service.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ActivityConfigurationValidationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceExceptionTranslater;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValue;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityValueSet;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PathwayConfigurationJsonParser {

    /**
     * Shared mapper from JacksonParser, used only to read the raw string into a tree.
     */
    private final ObjectMapper objectMapper = JacksonParser.getObjectMapper();

    /**
     * Set by each parseConfiguration call and read by parsePathwayActivities; it is null on a
     * fresh instance until then.
     */
    ActivitiesValueSetHolder activitiesValueSetHolder;

    /**
     * Overwritten by each parseConfiguration call, so an instance holds the value sets of its
     * latest call. The four public condition parsers pass them to parseConditions.
     */
    ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSet;
    ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSet;
    ValueSet<FSIIIPreventiveConditionValueSet> fsiiiPreventiveConditionValueSet;
    ValueSet<FSIIITrainingConditionValueSet> fsiiiTrainingConditionValueSet;


    public PathwayConfigurationParseResult parseConfiguration(String configList,
                                                              ActivitiesValueSetHolder activitiesValueSetHolder,
                                                              ValueSet<CuraCaseTypes> caseTypeValueSet,
                                                              ValueSet<FSIIIFunctioningConditionValueSet> fsiiiFunctioningConditionValueSet,
                                                              ValueSet<FSIIIHealthConditionValueSet> fsiiiHealthConditionValueSet,
                                                              ValueSet<FSIIIPreventiveConditionValueSet> fsiiiPreventiveConditionValueSet,
                                                              ValueSet<FSIIITrainingConditionValueSet> fsiiiTrainingConditionValueSet) throws ServiceException {
        try {
            // The value sets must be stored before any pathway is parsed, because
            // parsePathwayActivities and parseConditions read them from fields rather than from
            // parameters.
            this.activitiesValueSetHolder = activitiesValueSetHolder;
            this.fsiiiFunctioningConditionValueSet = fsiiiFunctioningConditionValueSet;
            this.fsiiiHealthConditionValueSet = fsiiiHealthConditionValueSet;
            this.fsiiiPreventiveConditionValueSet = fsiiiPreventiveConditionValueSet;
            this.fsiiiTrainingConditionValueSet = fsiiiTrainingConditionValueSet;
            PathwayConfigurationParseResult configurationParseResult = new PathwayConfigurationParseResult();
            int index = 0;
            // A malformed document makes readTree throw, and the outer catch translates that, so
            // no partial result is returned.
            JsonNode rootNode = objectMapper.readTree(configList);
            // the title is required even though its value is not used
            JsonParserUtil.getStringOrFailParsing(rootNode, "title");

            // If "pathways" is absent, get returns null and this loop throws, which also ends in
            // the outer catch. An empty array yields an empty result.
            for (JsonNode pathwayNode : rootNode.get("pathways")) {
                try {
                    final PathwayConfiguration pathwayConfiguration = parsePathway(pathwayNode, index, caseTypeValueSet);
                    configurationParseResult.add(pathwayConfiguration);
                } catch (ActivityConfigurationValidationException e) {
                    configurationParseResult.addError(e);
                } finally {
                    // Advancing the index in finally keeps it equal to the array position, failed
                    // entries included. For pathways [A, broken, C], A gets index 0, the error
                    // refers to index 1 and C gets index 2.
                    index++;
                }
            }
            return configurationParseResult;
        } catch (Exception ex) {
            // Any other exception is handed to ServiceExceptionTranslater, and its result is
            // thrown.
            throw ServiceExceptionTranslater.translateException(ex);
        }
    }

    private PathwayConfiguration parsePathway(JsonNode jsonPathway, int index, ValueSet<CuraCaseTypes> caseTypeValueSet)
            throws ActivityConfigurationValidationException {

        try {
            // The required keys are "name", "legal" and "casetype.code". The dates, "description"
            // and "citizenfacedname" are optional, and the date text is parsed later by the
            // PathwayConfiguration constructor.
            String name = JsonParserUtil.getStringOrFailParsing(jsonPathway, "name");
            String configurationStartDate = JsonParserUtil.getStringOrNull(jsonPathway, "configurationstartdate");
            String configurationEndDate = JsonParserUtil.getStringOrNull(jsonPathway, "configurationenddate");
            String paragraph = JsonParserUtil.getStringOrFailParsing(jsonPathway, "legal");
            String description = JsonParserUtil.getStringOrNull(jsonPathway, "description");
            Coding<CuraCaseTypes> caseType = JsonParserUtil.parseCaseType(jsonPathway, caseTypeValueSet);
            List<PathwayConfiguration.PathwayActivity> pathwayActivities = parsePathwayActivities(jsonPathway);
            Collection<FunctionalAbilityConditionValueSet> functionalAbilityConditions =
                    JsonParserUtil.parseFunctionalAbilityConditions(jsonPathway);
            Collection<HealthConditionValueSet> healthConditions = JsonParserUtil.parseHealthConditions(jsonPathway);
            boolean isTransportationRightAllowed =
                    JsonParserUtil.getBooleanOrDefaultValue(jsonPathway, "istransportationrightallowed", false);
            List<CodeDTO<ActivityCatalogues>> catalogues = JsonParserUtil.parseCatalogues(jsonPathway);
            DeliveryInstructionConfiguration deliveryInstructionConfiguration =
                    DeliveryInstructionConfiguration.parseDeliveryInstructions(jsonPathway);
            String citizenFacedName = JsonParserUtil.getStringOrNull(jsonPathway, "citizenfacedname");

            // These two checks only reject keys that pathways must not carry. Because they run
            // after the other fields are read, a pathway that has both a missing required key and
            // a forbidden key reports the missing key.
            validateShowDecisiveFactors(jsonPathway);
            validateGroupSessionActivitiesAttribute(jsonPathway);
            List<CodeDTO> fsiiiFunctioningConditions = parseFSIIIFunctioningConditions(jsonPathway);
            List<CodeDTO> fsiiiHealthConditions = parseFSIIIHealthConditions(jsonPathway);
            List<CodeDTO> preventiveConditions = parsePreventiveConditions(jsonPathway);
            List<CodeDTO> trainingConditions = parseTrainingConditions(jsonPathway);
            PathwayConfiguration config = new PathwayConfiguration(name, configurationStartDate, configurationEndDate, paragraph,
                    caseType, description, pathwayActivities,
                    functionalAbilityConditions, healthConditions, index,
                    isTransportationRightAllowed, catalogues, deliveryInstructionConfiguration, citizenFacedName,
                    fsiiiFunctioningConditions, fsiiiHealthConditions,
                    preventiveConditions, trainingConditions);
            return config;
        } catch (Exception ex) {
            throw new ActivityConfigurationValidationException(
                    "Invalid pathway configuration - index: " + index + " : " + ex.getLocalizedMessage(), ex);
        }
    }

    private List<PathwayConfiguration.PathwayActivity> parsePathwayActivities(JsonNode jsonPathway)
            throws ActivityConfigurationValidationException {

        // Activities from all seven service groups go into one list in a fixed order: functioning,
        // health, group session, other, social, preventive, then training. Within a group the
        // array order is kept, and an absent group key adds nothing.
        List<PathwayConfiguration.PathwayActivity> pathwayActivities = new ArrayList<>();

        JsonNode functioningServices = jsonPathway.get("functioningservices");
        if (functioningServices != null) {
            for (JsonNode functioningService : functioningServices) {
                // Each group is resolved only against its own value set from the holder, so a code
                // from another group's set is not found here.
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(functioningService, activitiesValueSetHolder.getFunctioningActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }
        JsonNode healthServices = jsonPathway.get("healthservices");
        if (healthServices != null) {
            for (JsonNode functioningService : healthServices) {
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(functioningService, activitiesValueSetHolder.getHealthActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }
        JsonNode groupsessionservices = jsonPathway.get("groupsessionservices");
        if (groupsessionservices != null) {
            for (JsonNode functioningService : groupsessionservices) {
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(functioningService, activitiesValueSetHolder.getGroupSessionActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }

        JsonNode otherservices = jsonPathway.get("otherservices");
        if (otherservices != null) {
            for (JsonNode functioningService : otherservices) {
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(functioningService, activitiesValueSetHolder.getOtherServicesActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }

        JsonNode socialServices = jsonPathway.get("socialservices");
        if (socialServices != null) {
            for (JsonNode socialService : socialServices) {
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(socialService, activitiesValueSetHolder.getSocialActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }

        JsonNode preventiveServices = jsonPathway.get("preventiveservices");
        if (preventiveServices != null) {
            for (JsonNode preventiveService : preventiveServices) {
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(preventiveService, activitiesValueSetHolder.getPreventiveServicesActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }

        JsonNode trainingServices = jsonPathway.get("trainingservices");
        if (trainingServices != null) {
            for (JsonNode trainingService : trainingServices) {
                PathwayConfiguration.PathwayActivity pathwayActivity =
                        parsePathwayActivity(trainingService, activitiesValueSetHolder.getTrainingServicesActivityValueSet());
                pathwayActivities.add(pathwayActivity);
            }
        }

        return pathwayActivities;
    }

    private PathwayConfiguration.PathwayActivity parsePathwayActivity(JsonNode jsonPathwayActivity, ActivityValueSet activityValueSet)
            throws ActivityConfigurationValidationException {
        String code = JsonParserUtil.getStringOrFailParsing(jsonPathwayActivity, "code");
        ActivityValue activityValue = activityValueSet.findByCode(code);
        // A code for which findByCode returns null throws, as does an element without "code" at
        // the line above. Either one aborts the whole pathway through parsePathway.
        if (activityValue == null) {
            throw new ActivityConfigurationValidationException("Could not find a value in activity value sets code " + "" +
                    code);
        }
        // The variant is optional; null or "" makes getActivityString show the activity text
        // alone.
        String variant = JsonParserUtil.getStringOrNull(jsonPathwayActivity, "variant");

        return new PathwayConfiguration.PathwayActivity(activityValue, variant);
    }

    private void validateShowDecisiveFactors(JsonNode jsonPathway) throws ActivityConfigurationValidationException {
        // Any presence of "showdecisivefactors" rejects the pathway, even false or JSON null,
        // because Jackson returns a NullNode rather than null for an explicit null.
        JsonNode showDecisiveFactors = jsonPathway.get("showdecisivefactors");
        if (showDecisiveFactors != null) {
            throw new ActivityConfigurationValidationException(
                    "Decisive factors are not available for Pathway Services");
        }
    }

    private void validateGroupSessionActivitiesAttribute(JsonNode jsonPathway)
            throws ActivityConfigurationValidationException {
        // As with "showdecisivefactors", the key's mere presence is enough to reject the pathway,
        // whatever its value.
        JsonNode activityList = jsonPathway.get("activitylist");
        if (activityList != null) {
            throw new ActivityConfigurationValidationException(
                    "activitylist is only available for Groupsessions");
        }
    }

    /**
     * Uses the field set by parseConfiguration, so on a fresh instance it passes a null value set.
     */
    public List<CodeDTO> parseFSIIIFunctioningConditions(JsonNode jsonObject) {
        return parseConditions(jsonObject, "fsiiifunctioningconditions", fsiiiFunctioningConditionValueSet);
    }

    public List<CodeDTO> parseFSIIIHealthConditions(JsonNode jsonObject) {
        return parseConditions(jsonObject, "fsiiihealthconditions", fsiiiHealthConditionValueSet);
    }

    public List<CodeDTO> parsePreventiveConditions(JsonNode jsonObject) {
        // The JSON key read here is "preventionconditions".
        return parseConditions(jsonObject, "preventionconditions", fsiiiPreventiveConditionValueSet);
    }

    public List<CodeDTO> parseTrainingConditions(JsonNode jsonObject) {
        return parseConditions(jsonObject, "trainingconditions", fsiiiTrainingConditionValueSet);
    }

    /**
     *
     * @param jsonObject The JSON containing the pathway configuration
     * @param conditionsLabel The name of the label that indicates that the conditions should be read from
     * @param conditionValueSet The value set from which to map the condition
     * @return List of CodeDTOs containing all the parsed codes
     */
    private List<CodeDTO> parseConditions(JsonNode jsonObject, String conditionsLabel,
    		ValueSet<? extends ValueSetDeclaration> conditionValueSet) {

        List<CodeDTO> list = new ArrayList<>();
        JsonNode conditions = jsonObject.get(conditionsLabel);
        // An absent key gives an empty list. For each element, its "code" text is looked up in the
        // given value set and the coding is wrapped by CodeDTO.mapDTO. If an element lacks "code",
        // condition.get returns null, and the resulting NullPointerException surfaces through
        // parsePathway as a validation error for that pathway.
        if (conditions != null) {
            for (JsonNode condition : conditions) {
                list.add(CodeDTO.mapDTO(conditionValueSet.findCodingByCode(condition.get("code").asText())));
            }
        }

        return list;
    }
}

/*
 * Static helpers read typed values out of Jackson JsonNode trees for pathway and activity
 * configuration. The scalar readers come in three kinds: some return a fallback ("" or a caller
 * default), some return null, and some throw ActivityConfigurationValidationException naming the
 * missing attribute. The list readers walk a JSON array under a fixed key, take each element's
 * "code" (and sometimes "name"), and map it to a value-set enum or a CodeDTO. They return an empty
 * list when the key is absent. No method keeps state, so they can be called in any order.
 */
package com.privivio.cura.client.core.service.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ActivityConfigurationValidationException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.services.api.realvaluesets.ActivityCatalogues;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.VUMSocialActivitiesOfferType;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Deprecated(since = "13.0")
public class JsonParserUtil {

    /**
     * Tolerates both a null node and an absent attribute. Jackson's asText("") also turns an
     * explicit JSON null into "", so callers never get null back.
     */
    public static String getStringOrEmptyValue(JsonNode jsonObject, String attribute) {
        if (jsonObject != null) {
            JsonNode field = jsonObject.get(attribute);
            if (field != null) {
                return field.asText("");
            }
        }
        return "";
    }

    /**
     * Unlike getStringOrEmptyValue, jsonObject must be non-null here. An absent attribute and an
     * explicit JSON null both yield null; any other node yields its asText form.
     */
    public static String getStringOrNull(JsonNode jsonObject, String attribute) {
        final JsonNode field = jsonObject.get(attribute);
        if (field != null) {
            return field.asText(null);
        }
        return null;
    }

    public static String getStringOrFailParsing(JsonNode configuration, String attribute)
            throws ActivityConfigurationValidationException {
        final JsonNode field = configuration.get(attribute);
        // asText(null) maps a JSON null node to null, so an explicit null and an absent key both
        // reach the throw below. An empty string "" counts as present and passes.
        final String nullable = field == null ? null : field.asText(null);
        if (nullable == null) {
            throw new ActivityConfigurationValidationException("missing property '" + attribute + "'");
        }
        return nullable;
    }

    public static int getIntOrFailParsing(JsonNode jsonObject, String attribute)
            throws ActivityConfigurationValidationException {
        JsonNode field = jsonObject.get(attribute);
        if (field == null) {
            throw new ActivityConfigurationValidationException("missing property '" + attribute + "'");
        } else {
            // Only absence throws. asInt() returns 0 for a JSON null or for text it cannot
            // convert, so "abc" gives 0 while "42" gives 42.
            return field.asInt();
        }
    }

    public static boolean getBooleanOrDefaultValue(JsonNode jsonObject, String attribute, boolean defaultValue) {
        if (jsonObject != null) {
            JsonNode field = jsonObject.get(attribute);
            if (field != null) {
                // Once the attribute is present, its value decides the result: asBoolean() gives
                // false for anything it cannot read as a boolean. So defaultValue applies only
                // when the node or the attribute is missing; with a default of true, "yes" still
                // yields false.
                return field.asBoolean();
            }
        }
        return defaultValue;
    }

    public static boolean getBooleanValueOrFailParsing(JsonNode jsonObject, String attribute)
            throws ActivityConfigurationValidationException {
        JsonNode field = jsonObject.get(attribute);
        if (field == null) {
            throw new ActivityConfigurationValidationException("missing property '" + attribute + "'");
        }
        return field.asBoolean();
    }

    public static Coding<CuraCaseTypes> parseCaseType(JsonNode jsonObject, ValueSet<CuraCaseTypes> valueSet)
            throws ActivityConfigurationValidationException {
        final JsonNode caseTypeNode = jsonObject.get("casetype");
        if (caseTypeNode == null) {
            throw new ActivityConfigurationValidationException("missing configuration property 'casetype'");
        }
        // The case type is a nested object whose "code" is also required. A missing "casetype" and
        // a missing "casetype.code" both throw before the value set is consulted.
        return valueSet.findCodingByCode(getStringOrFailParsing(caseTypeNode, "code"));
    }

    public static Collection<HealthConditionValueSet> parseHealthConditions(JsonNode jsonObject) {
        Collection<HealthConditionValueSet> collection = new ArrayList<>();
        // An absent "healthconditions" key gives an empty collection. Otherwise each array element
        // adds one entry, in array order, looked up by its "code" text.
        JsonNode condition = jsonObject.get("healthconditions");
        if (condition != null) {
            for (JsonNode healtCondition : condition) {
                collection.add(HealthConditionValueSet.getFromValueSetCode(healtCondition.get("code").asText(null)));
            }
        }
        return collection;
    }

    public static Collection<FunctionalAbilityConditionValueSet> parseFunctionalAbilityConditions(JsonNode jsonObject) {
        Collection<FunctionalAbilityConditionValueSet> collection = new ArrayList<>();
        JsonNode condition = jsonObject.get("functionalevaluationconditions");
        if (condition != null) {
            for (JsonNode healtCondition : condition) {
                collection.add(
                        FunctionalAbilityConditionValueSet.getFromValueSetCode(healtCondition.get("code").asText(null)));
            }
        }
        return collection;
    }

    public static List<CodeDTO<ActivityCatalogues>> parseCatalogues(JsonNode jsonActivity) {
        List<CodeDTO<ActivityCatalogues>> returnCatalogues = new ArrayList<>();
        JsonNode catalogues = jsonActivity.get("catalogues");

        if (catalogues != null) {
            for (JsonNode catalogue : catalogues) {
                // Both "name" and "code" are optional here; nulls are handed to CodeDTO.mapDTO
                // unchanged.
                String name = getStringOrNull(catalogue, "name");
                CodeDTO<ActivityCatalogues> returnCode = CodeDTO.mapDTO(getStringOrNull(catalogue, "code"), name,
                        ActivityCatalogues.class);
                returnCatalogues.add(returnCode);
            }
        }
        return returnCatalogues;
    }

    public static List<CodeDTO<VUMSocialActivitiesOfferType>> parseSupplierTypes(JsonNode jsonActivity)
            throws ActivityConfigurationValidationException {
        List<CodeDTO<VUMSocialActivitiesOfferType>> returnCatalogues = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        JsonNode catalogues = jsonActivity.get("suppliertypes");
        if (catalogues != null) {
            for (JsonNode catalogue : catalogues) {
                String name = getStringOrNull(catalogue, "name");
                // Leading "--" markers are stripped from the name before it is used, both in the
                // duplicate error message and in the DTO.
                String formatted = rebuildSupplierTypeName(name, "--");
                String code = getStringOrNull(catalogue, "code");
                // Codes seen so far are kept in a list and searched linearly for each element. A
                // repeated code rejects the whole array, and so do two elements that both lack a
                // code, since contains(null) matches an earlier null.
                if (codes.contains(code)) {
                    throw new ActivityConfigurationValidationException("duplicated supplier type for " + formatted);
                }
                codes.add(code);
                CodeDTO<VUMSocialActivitiesOfferType> dto = CodeDTO.mapDTO(code, formatted,
                        VUMSocialActivitiesOfferType.class);
                returnCatalogues.add(dto);
            }
        }
        return returnCatalogues;
    }

    /**
     * Strips every leading repetition of childIdentifier, recursing once per prefix: "----Bus"
     * becomes "--Bus" and then "Bus". A null name, or one without the prefix, is returned as is,
     * and later occurrences such as in "Bus--x" are left alone.
     */
    protected static String rebuildSupplierTypeName(String name, String childIdentifier) {
        if (name != null && name.startsWith(childIdentifier)) {
            return rebuildSupplierTypeName(name.substring(childIdentifier.length()), childIdentifier);
        }
        return name;
    }

}

/*
 * Converts FHIR JSON into DSTU2 resources of the profile classes registered in FhirProfileMap, and
 * provides the JSON helpers that BaseFhirParser and BaseFhirJsonParser share. getRootObject parses
 * text into a Jackson tree. getFields turns that tree into nested maps, lists, strings and
 * booleans, with extension arrays held in multimaps keyed by url. getMainProfile picks the one
 * registered profile in meta.profile. parseResourceInternal builds that profile's class and
 * retries through BaseFhirParser when the build gives null, while parseBundle builds a Bundle
 * field by field and then links references between its entries.
 */
package com.privivio.cura.services.api.resources;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.composite.SignatureDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.BundleTypeEnum;
import ca.uhn.fhir.model.primitive.UnsignedIntDt;

import com.fasterxml.jackson.databind.JsonNode;
import com.privivio.cura.services.api.resources.fhir.FhirProfileMap;
import com.privivio.cura.services.api.resources.initializer.CuraFhirValueFromObjectUtil;
import com.privivio.cura.services.api.resources.wrapper.FhirTypeMap;
import com.privivio.cura.services.api.util.jackson.JacksonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.MultiValuedMap;
import org.apache.commons.collections4.multimap.ArrayListValuedHashMap;
import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IBaseResource;

public class CuraFhirParser {
    /**
     * Maps FHIR type names to classes; ExtensionElement looks up the part of a value key after
     * "value".
     */
    private static final Map<String, Class> FHIR_TYPE_MAP = FhirTypeMap.get();

    public static IBaseResource parseResource(String jsonResource) {

        final JsonNode root = getRootObject(jsonResource);
        String profile = getMainProfile(root);

        // A null or StructureDefinition profile returns null, leaving the caller to choose another
        // parser.
        if (profile != null && !profile.equals("http://hl7.org/fhir/profiles/StructureDefinition") && !profile.equals("http://hl7.org/fhir/StructureDefinition/StructureDefinition")) {
            Map<String, Object> fields = getFields(root);

            return parseResourceInternal(profile, fields);
        } else {
            return null;
        }
    }


    public static IBaseResource parseResource(Map<String, Object> fields) {

        // Expects a "meta" map whose "profile" value is a list of strings.
        Map<String, Object> meta = (Map<String, Object>) fields.get("meta");
        List<String> profiles = (List<String>)meta.get("profile");
        String profile = CuraFhirParser.getMainProfile(profiles);

        return parseResourceInternal(profile, fields);
    }

    private static IBaseResource parseResourceInternal(String profile, Map<String, Object> fields) {
        // An unregistered profile returns null rather than throwing.
        if (FhirProfileMap.getMap().containsKey(profile)) {
            BaseResource dstuReource = (BaseResource) CuraFhirValueFromObjectUtil
                    .getValueFromObject(fields, FhirProfileMap.get(profile), null);
            if(dstuReource ==null){
                // When the profile class cannot be built, the same map goes to BaseFhirParser,
                // which re-reads the profile from meta and builds the profile class's superclass.
                return BaseFhirParser.parseResource(fields);
            }
            dstuReource.setResourceMetadata(ValueFromObjectUtil.getResourceMetaDataFromObject(fields.get("meta")));

            return dstuReource;
        } else {
            return null;
        }
    }

    /**
     * Returns null as soon as any entry fails the StructureDefinition check, so the caller can use
     * another parser for the whole bundle.
     */
    static Bundle parseBundle(String jsonResource) {
        JsonNode root = CuraFhirParser.getRootObject(jsonResource);
        if (bundleContainsUnparsableResources(root)) {
            return null;
        }

        Map<String, Object> fields = CuraFhirParser.getFields(root);

        Bundle bundle = new Bundle();
        bundle.setId(ValueFromObjectUtil.getIdFromObject(fields));
        bundle.setContained(ValueFromObjectUtil.createContainedFromObject(fields.get("contained")));
        // getFields turns any JSON array into a list, so a single-valued field that arrives as an
        // array is read from its first element; total and signature follow the same rule.
        bundle.setType(ValueFromObjectUtil.getValueFromObjectInBoundCode(fields.get("type") instanceof List ? ((List) fields.get("type")).get(0) : fields.get("type"), BundleTypeEnum.VALUESET_BINDER));
        bundle.setTotal(ValueFromObjectUtil.getValueFromObject(fields, fields.get("total") instanceof List ? ((List) fields.get("total")).get(0) : fields.get("total"), UnsignedIntDt.class, bundle));
        bundle.setLink(ValueFromObjectUtil.getValueFromObjectInList(fields, fields.get("link"), Bundle.Link.class, bundle));
        bundle.setEntry(ValueFromObjectUtil.createEntryListFromObject(fields.get("entry"), bundle));
        bundle.setSignature(ValueFromObjectUtil.getValueFromObject(fields, fields.get("signature") instanceof List ? ((List) fields.get("signature")).get(0) : fields.get("signature"), SignatureDt.class, bundle));

        // Must run after setEntry, because it resolves references only against entries already on
        // the bundle.
        setIncludesOnBundle(bundle);

        return bundle;
    }

    /**
     * Links each reference found inside the entries to the entry resource with the same id part
     * and resource type. All entries are indexed before any reference is resolved, so a reference
     * can point to an entry that appears later in the bundle. When two entries share a pair the
     * later one wins, and references with no match are left unchanged.
     */
    private static void setIncludesOnBundle(Bundle resource) {

        List<ResourceReferenceDt> allIncludes = new ArrayList<>();
        Map<IdResourceTypePair, IResource> allresourcesInBundle = new HashMap<>();

        for (Bundle.Entry entry : resource.getEntry()) {
            final IResource entryResource = entry.getResource();

            allresourcesInBundle.put(IdResourceTypePair.fromResource(entryResource), entryResource);

            // Collects every populated reference inside the entry resource, including nested ones.
            allIncludes.addAll(entryResource.getAllPopulatedChildElementsOfType(ResourceReferenceDt.class));
        }

        for (ResourceReferenceDt resourceReferenceDt : allIncludes) {

            IResource includedResource = allresourcesInBundle.get(IdResourceTypePair.fromReference(resourceReferenceDt));

            if (includedResource != null) {
                resourceReferenceDt.setResource(includedResource);
            }
        }
    }

    /**
     * Checks a bundle if any resource has no known profile or has a StructureDefinition profile
     */
    static boolean bundleContainsUnparsableResources(String jsonResource) {
        return bundleContainsUnparsableResources(CuraFhirParser.getRootObject(jsonResource), false);
    }

    /**
     * Checks a bundle if any resource has no known profile or maps to a type the non-HAPI parser cannot parse
     */
    static boolean bundleContainsUnparsableBaseFhirResources(String jsonResource) {
        return bundleContainsUnparsableResources(CuraFhirParser.getRootObject(jsonResource), true);
    }

    /**
     * Checks a bundle if any resource has no known profile or has a StructureDefinition profile
     */
    private static boolean bundleContainsUnparsableResources(JsonNode bundle) {
        return bundleContainsUnparsableResources(bundle, false);
    }

    /**
     * Entries that are not objects are skipped, and a missing or non-array "entry" gives false.
     * Because getMainProfile only returns registered profiles, the registry check holds for any
     * non-null profile. The base-parser mode flags entries whose class isUnparsableByNonHapiParser
     * rejects (Binary); the other mode flags StructureDefinition profiles.
     */
    private static boolean bundleContainsUnparsableResources(JsonNode root, boolean isForBaseFhir) {
        JsonNode entries = root.get("entry");

        if (entries != null && entries.isArray()) {

            for (JsonNode jsonNode : entries) {
                if (!jsonNode.isObject()) {
                    continue;
                }

                // An entry with no resource member has no profile and counts as unparsable.
                JsonNode entryResource = jsonNode.get("resource");
                String profile = entryResource == null ? null : getMainProfile(entryResource);

                if (profile == null) {
                    // The first entry without a single registered profile decides the result;
                    // later entries are not scanned.
                    return true;
                }

                if (FhirProfileMap.getMap().containsKey(profile)) {
                    Class clazz = FhirProfileMap.get(profile);

                    if (isForBaseFhir && BaseFhirJsonParser.isUnparsableByNonHapiParser(clazz)) {
                        return true;
                    }

                    if (!isForBaseFhir && (profile.equals("http://hl7.org/fhir/profiles/StructureDefinition") || profile.equals("http://hl7.org/fhir/StructureDefinition/StructureDefinition"))) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    static JsonNode getRootObject(String jsonResource) {
        return JacksonParser.toJsonTree(jsonResource);
    }

    static String getMainProfile(JsonNode data) {
        JsonNode metaJson = data.get("meta");
        // A missing meta or meta.profile gives null.
        if (metaJson == null) {
            return null;
        }

        JsonNode profilesJson = metaJson.get("profile");
        if (profilesJson == null) {
            return null;
        }

        ArrayList<String> profiles = new ArrayList<>();

        for (JsonNode profile : profilesJson) {
            profiles.add(profile.asText());
        }

        return getMainProfile(profiles);
    }

    static String getMainProfile(List<String> profiles) {
        if (profiles == null) {
            return null;
        }

        // The copy keeps the caller's list unchanged. Exactly one registered profile must remain:
        // with ["A","X"], where only A is registered, A is returned; with ["A","A"] two copies
        // remain, so the result is null.
        List<String> allProfiles = new ArrayList<>(profiles);
        allProfiles.retainAll(FhirProfileMap.getMap().keySet());
        return allProfiles.size() == 1 ? allProfiles.iterator().next() : null;
    }

    public static Map<String, Object> getFields(String jsonString) {
        return getFields(getRootObject(jsonString));
    }

    /**
     * Recurses through nested objects. JSON nulls are dropped, and numbers are kept as their text.
     */
    static Map<String, Object> getFields(JsonNode rootObject) {
        Map<String, Object> map = new HashMap<>();

        for (Iterator<Map.Entry<String, JsonNode>> iterator = rootObject.properties().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, JsonNode> stringJsonNodeEntry = iterator.next();
            if (stringJsonNodeEntry.getValue().isObject()) {
                map.put(stringJsonNodeEntry.getKey(), getFields(stringJsonNodeEntry.getValue()));
            } else if (stringJsonNodeEntry.getValue().isValueNode() && !stringJsonNodeEntry.getValue().isNull()) {
                map.put(stringJsonNodeEntry.getKey(), getJsonPrimitiveValue(stringJsonNodeEntry.getValue()));
            } else if (stringJsonNodeEntry.getValue().isArray()) {
                JsonNode jsonArray = stringJsonNodeEntry.getValue();
                if (isExtensionElement(stringJsonNodeEntry)) {
                    // Properties are visited in JSON order. When modifierExtension follows
                    // extension, its entries are also added to the extension multimap; when it
                    // comes first, no merge happens. Either way the line below stores it under its
                    // own key.
                    if (map.containsKey("extension")) {
                        ((MultiValuedMap) map.get("extension")).putAll(getExtensionMap(jsonArray, isModifierExtensionElement(stringJsonNodeEntry)));
                    }
                    map.put(stringJsonNodeEntry.getKey(), getExtensionMap(jsonArray, isModifierExtensionElement(stringJsonNodeEntry)));
                } else {
                    List<Object> list = getElementsFromArray(jsonArray);
                    map.put(stringJsonNodeEntry.getKey(), list);
                }
            }
        }

        return map;
    }

    private static boolean isModifierExtensionElement(Map.Entry<String, JsonNode> stringJsonNodeEntry) {
        return stringJsonNodeEntry.getKey().equals("modifierExtension");
    }

    /**
     * Turns each extension object into a url to ExtensionElement entry, keeping every element for
     * a repeated url. An object with no url is stored under a null key, and a non-object item
     * throws.
     */
    private static MultiValuedMap<String, Object> getExtensionMap(JsonNode jsonArray, boolean isModifierExtension) {
        MultiValuedMap map = new ArrayListValuedHashMap();
        Iterator extensionIterator = jsonArray.iterator();

        while (extensionIterator.hasNext()) {
            JsonNode extensionObject = (JsonNode) extensionIterator.next();
            if (!extensionObject.isObject()) {
                throw new IllegalStateException("Only json objects allowed in extension array " + extensionObject);
            }

            // An extension with only a url carries no value and adds nothing.
            if (isEmptyExtension(extensionObject)) {
                continue;
            }

            String url = null;
            CuraFhirParser.ExtensionElement extensionElement = null;

            for (Iterator<Map.Entry<String, JsonNode>> iterator = extensionObject.properties().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, JsonNode> stringJsonNodeEntry = iterator.next();
                if (isUrlElement(stringJsonNodeEntry)) {
                    url = stringJsonNodeEntry.getValue().asText();
                } else if (!stringJsonNodeEntry.getKey().equals("id")) {
                    if (stringJsonNodeEntry.getValue().isObject()) {
                        extensionElement = new CuraFhirParser.ExtensionElement(stringJsonNodeEntry.getKey(), getFields(stringJsonNodeEntry.getValue()), isModifierExtension);
                    } else if (stringJsonNodeEntry.getValue().isValueNode() && !stringJsonNodeEntry.getValue().isNull()) {
                        extensionElement = new CuraFhirParser.ExtensionElement(stringJsonNodeEntry.getKey(), getJsonPrimitiveValue(stringJsonNodeEntry.getValue()), isModifierExtension);
                    } else if (stringJsonNodeEntry.getValue().isArray()) {
                        // A nested extension array becomes an element with no type whose value is
                        // a nested multimap; any other array becomes a plain list.
                        extensionElement = isExtensionElement(stringJsonNodeEntry) ? new CuraFhirParser.ExtensionElement((String) null, getExtensionMap(stringJsonNodeEntry.getValue(), isModifierExtensionElement(stringJsonNodeEntry)), isModifierExtension) : new CuraFhirParser.ExtensionElement((String) null, getElementsFromArray(stringJsonNodeEntry.getValue()), isModifierExtension);
                    }
                }
            }

            map.put(url, extensionElement);
        }

        return map;
    }

    private static boolean isEmptyExtension(JsonNode extensionObject) {
        return extensionObject.properties().size() == 1 && isUrlElement((Map.Entry) extensionObject.properties().iterator().next());
    }

    private static boolean isUrlElement(Map.Entry<String, JsonNode> stringJsonNodeEntry) {
        return stringJsonNodeEntry.getKey().equals("url");
    }

    private static boolean isExtensionElement(Map.Entry<String, JsonNode> stringJsonNodeEntry) {
        return stringJsonNodeEntry.getKey().equals("extension") || stringJsonNodeEntry.getKey().equals("modifierExtension");
    }

    private static List<Object> getElementsFromArray(JsonNode jsonArray) {
        List<Object> list = new ArrayList<>(jsonArray.size());

        for (JsonNode jsonNode : jsonArray) {
            if (jsonNode.isObject()) {
                list.add(getFields(jsonNode));
            } else if (jsonNode.isValueNode() && !jsonNode.isNull()) {
                list.add(getJsonPrimitiveValue(jsonNode));
            } else if (jsonNode.isArray()) {
                list.add(getElementsFromArray(jsonNode));
            }
        }

        return list;
    }

    /**
     * Booleans stay Boolean and numbers become their text. Any other non-text value node throws,
     * while callers filter out nulls beforehand.
     */
    private static Object getJsonPrimitiveValue(JsonNode jsonNode) {
        Object value = null;
        if (jsonNode.isBoolean()) {
            value = jsonNode.booleanValue();
        } else if (jsonNode.isNumber()) {
            value = jsonNode.asText();
        } else {
            if (!jsonNode.isTextual()) {
                throw new IllegalStateException("Illegal type of jsonNode " + jsonNode);
            }

            value = jsonNode.asText();
        }

        return value;
    }

    /**
     * Key that matches a reference to a bundle entry by id part and resource type together.
     */
    private static final class IdResourceTypePair {
        private final String id;
        private final String resourceType;

        private IdResourceTypePair(String id, String resourceType) {
            this.id = id;
            this.resourceType = resourceType;
        }

        public static IdResourceTypePair fromReference(ResourceReferenceDt reference) {
            return new IdResourceTypePair(reference.getReference().getIdPart(), reference.getReference().getResourceType());
        }

        public static IdResourceTypePair fromResource(IResource resource) {
            return new IdResourceTypePair(resource.getId().getIdPart(), resource.getId().getResourceType());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            IdResourceTypePair pair = (IdResourceTypePair) o;
            return Objects.equals(id, pair.id) &&
                    Objects.equals(resourceType, pair.resourceType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, resourceType);
        }
    }


    /**
     * Holds one extension value and whether it came from a modifierExtension array. clazz comes
     * from the value key, so "valueCodeableConcept" is looked up as "CodeableConcept". A name
     * missing from the map, or a nested array passed with a null type, leaves clazz null.
     */
    public static class ExtensionElement {
        boolean isModifier;
        Class clazz;
        Object value;

        public ExtensionElement(String stringType, Object value, boolean isModifier) {
            this.isModifier = isModifier;

            if (stringType != null) {
                this.clazz = CuraFhirParser.FHIR_TYPE_MAP.get(StringUtils.removeStart(stringType, "value"));
            } else {
                this.clazz = null;
            }

            this.value = value;
        }

        public boolean isModifier() {
            return this.isModifier;
        }

        public Class getClazz() {
            return this.clazz;
        }

        public Object getValue() {
            return this.value;
        }
    }
}

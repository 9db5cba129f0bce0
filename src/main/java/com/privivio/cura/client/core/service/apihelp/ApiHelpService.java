/*
 * Collects structure definitions, value sets, concept maps and operation definitions from a FHIR
 * server and turns them into DTOs for an API help view. Structure definitions, value sets, code
 * systems and concept maps come through ApiHelpServiceHttpClient. Resource details combine one
 * definition's snapshot elements with the server's search indices for that resource and a count of
 * named searches for its type. Value-set details merge inline and composed code systems with the
 * ids of concept maps that use the set as source or target. Named searches and custom operations
 * are queried through FhirServiceWrapper, and the value sets for the concept-map list come from
 * ValueSetService; the class caches nothing between calls.
 */
package com.privivio.cura.client.core.service.apihelp;

import ca.uhn.fhir.model.api.ExtensionDt;
import ca.uhn.fhir.model.api.IDatatype;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.OperationDefinition;
import ca.uhn.fhir.model.dstu2.resource.StructureDefinition;
import ca.uhn.fhir.model.dstu2.valueset.StructureDefinitionKindEnum;
import ca.uhn.fhir.model.primitive.UriDt;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.apihelp.operationdefinition.OperationDefinitionDTO;
import com.privivio.cura.client.core.service.apihelp.resource.conceptmap.ConceptMapDetailsDTO;
import com.privivio.cura.client.core.service.apihelp.resource.conceptmap.ConceptMapDetailsMapper;
import com.privivio.cura.client.core.service.apihelp.resource.details.ResourceDetailsDTO;
import com.privivio.cura.client.core.service.apihelp.resource.details.ResourceFieldDTO;
import com.privivio.cura.client.core.service.apihelp.resource.details.ResourceFieldTypeDTO;
import com.privivio.cura.client.core.service.apihelp.resource.details.ResourceIndexDTO;
import com.privivio.cura.client.core.service.apihelp.resource.list.ApiHelpEntriesDTO;
import com.privivio.cura.client.core.service.apihelp.resource.list.ResourceEntryDTO;
import com.privivio.cura.client.core.service.apihelp.valueset.ValueSetDetailsDTO;
import com.privivio.cura.client.core.service.apihelp.valueset.ValueSetDetailsMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.services.api.codesystem.CodeSystemJSON;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraValueSet;
import com.privivio.cura.services.shared.apihelp.ResourceIndex;
import com.privivio.cura.services.shared.apihelp.ResourceIndicesJson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Service for gathering and mapping the information shown by the API help.
 */
public class ApiHelpService {

    /**
     * Only structure definitions whose URL contains this text appear in the entry list; the check
     * is a substring test, so the text may occur anywhere in the URL.
     */
    private static final String CURA_URL_PREFIX = "http://fhir-vendor.example";

    /**
     * An extension element is named from its profile only when the profile URL contains this
     * prefix; other extension elements are left out of the field list.
     */
    private static final String CURA_EXTENSION_PREFIX = "http://curafhir.dk/x/";
    /**
     * The first extension with this URL on a structure definition carries, as a coding, the domain
     * shown for that definition.
     */
    private static final String DOMAIN_EXTENSION_URL = "http://curafhir.dk/x/curaStructureDefinitionDomain";

    private final ApiHelpServiceHttpClient httpClient;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ValueSetService valueSetService;

    @Inject
    public ApiHelpService(final ApiHelpServiceHttpClient httpClient,
                          final FhirServiceWrapper fhirServiceWrapper,
                          final ValueSetService valueSetService) {
        this.httpClient = httpClient;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.valueSetService = valueSetService;
    }

    /**
     * Get the resource and extension entries defined on the FHIR server
     *
     * @return {@link ApiHelpEntriesDTO} a wrapper for the data
     */
    public ApiHelpEntriesDTO getFhirServerResourcesAndMetaEntries() {

        // Definitions without a URL are dropped before the prefix test, since contains on a null
        // URL would throw; the rest are sorted by name before mapping, so both returned lists keep
        // name order.
        final List<ResourceEntryDTO> resourceList = httpClient.findResourceAndExtensionStructureDefinitions()
                .stream()
                .filter(structureDef ->  structureDef.getUrl() != null)
                .filter(structureDef ->  structureDef.getUrl().contains(CURA_URL_PREFIX))
                .sorted(Comparator.comparing(StructureDefinition::getName))
                .map(this::mapStructureDefinitionToResourceEntryDTO)
                .collect(Collectors.toList());

        // Keeps only entries labelled "StructureDefinition" by
        // mapStructureDefinitionToResourceEntryDTO, that is, resource definitions; extensions
        // appear only in the full list, and filtering keeps the name order.
        final List<ResourceEntryDTO> structureDefinitionsList = resourceList.stream()
                .filter(resource -> resource.getType().equals("StructureDefinition"))
                .collect(Collectors.toList());

        // The resource-only list goes first and the full list second.
        return new ApiHelpEntriesDTO(structureDefinitionsList, resourceList);
    }

    private ResourceEntryDTO mapStructureDefinitionToResourceEntryDTO(final StructureDefinition structureDefinition) {

        // Only the RESOURCE kind is labelled "StructureDefinition"; any other kind value is
        // labelled "Extension".
        final String definitionKind = (
                StructureDefinitionKindEnum.RESOURCE ==
                structureDefinition.getKindElement().getValueAsEnum() ?
                "StructureDefinition" :
                "Extension");

        return new ResourceEntryDTO(
            FHIRId.valueOf(structureDefinition.getId()),
            structureDefinition.getName(),
            definitionKind,
            extractDomainFromStructureDefinition(structureDefinition),
            structureDefinition.getUrl());
    }

    /**
     * Returns the code of the coding in the first domain extension; a definition without that
     * extension gets the empty string, not null.
     */
    private String extractDomainFromStructureDefinition(final StructureDefinition structureDefinition) {
        final Optional<ExtensionDt> firstExt =
                structureDefinition.getUndeclaredExtensionsByUrl(DOMAIN_EXTENSION_URL)
                        .stream()
                        .findFirst();

        if (firstExt.isPresent()) {
            return ((CodingDt)firstExt.get().getValue()).getCode();
        }

        return "";
    }

    /**
     * Loads one structure definition and builds its details: header fields, domain, the listed
     * fields with their matching search indices, and the number of named searches for its
     * constrained type.
     */
    public ResourceDetailsDTO getDetailsForSpecificResource(final FHIRId id) throws ServiceException {

        final StructureDefinition structureDefinition = httpClient.getStructureDefinitionById(id.getIdDt());

        // A missing definition is reported as IllegalStateException, not as ServiceException.
        if (structureDefinition == null) {
            throw new IllegalStateException(String.format("Cannot locate structure definition for resource: %s", id.getIdPart()));
        }

        final ResourceIndicesJson resourceIndices;

        // Search indices are fetched by the definition's URL only for resource definitions; for
        // any other kind the empty index list gives every field an empty index list.
        if (StructureDefinitionKindEnum.RESOURCE == structureDefinition.getKindElement().getValueAsEnum()) {
            resourceIndices = httpClient.fetchResourceIndexForStructureDefinition(structureDefinition.getUrl());
        } else {
            // Return empty list of indices
            resourceIndices = new ResourceIndicesJson(Collections.emptyList());
        }

        // This triggers a named-search query against the server unless the constrained type is
        // null or "Basic".
        int currentCountOfNamedSearches = getNamedSearchesCountForType(structureDefinition.getConstrainedType());

        return new ResourceDetailsDTO(
                structureDefinition.getName(),
                structureDefinition.getDisplay(),
                structureDefinition.getConstrainedType(),
                structureDefinition.getDescription(),
                extractDomainFromStructureDefinition(structureDefinition),
                extractFieldsFromStructureDefinition(structureDefinition, resourceIndices),
                currentCountOfNamedSearches);
    }

    /**
     * Counts named searches whose type equals the given resource type; if the server returns three
     * with types Patient, Patient and Encounter, "Patient" gives 2.
     */
    private int getNamedSearchesCountForType(final String resourceType) throws ServiceException {

        // Null and "Basic" return 0 without any server call.
        if (resourceType == null || resourceType.equals("Basic")) {
            return 0;
        }

        return getNamedSearches().stream()
                .filter(taldaVan -> Objects.equals(resourceType, taldaVan.type))
                .collect(Collectors.toList()).size();
    }

    /**
     * Combines the value set's inline code systems with those named by its compose includes, then
     * finds the concept maps that point to it from either side.
     */
    public ValueSetDetailsDTO getValueSetDetails(final String id) throws ServiceException, JsonProcessingException {
        final CuraValueSet valueSet = httpClient.findValueSet(id);
        // Copied into a new ArrayList so the composed code systems can be appended to it.
        final List<CodeSystemJSON> codeSystems = new ArrayList<>(ValueSetDetailsMapper.mapInlineValueSetCodeSystems(valueSet));
        final List<CodeSystemJSON> composedCodeSystems = getComposedValueSetCodeSystems(valueSet);
        codeSystems.addAll(composedCodeSystems);
        final List<CuraConceptMap> allConceptMaps = httpClient.fetchConceptMaps();
        final List<String> sourceConcepts = getSourceConceptMapIds(valueSet, allConceptMaps);
        final List<String> targetConcepts = getTargetConceptMapIds(valueSet, allConceptMaps);
        // The boolean is true when no composed code systems were found; those composed systems are
        // also already part of codeSystems.
        return ValueSetDetailsMapper.map(valueSet, codeSystems, composedCodeSystems.isEmpty(), sourceConcepts, targetConcepts);
    }

    /**
     * Ids of concept maps whose target id part equals the value set's id part, in natural string
     * order; comparing id parts ignores any base URL or version in the ids.
     */
    private static List<String> getTargetConceptMapIds(final CuraValueSet valueSet, final List<CuraConceptMap> allConceptMaps) {
        return allConceptMaps
                .stream()
                .filter(cm -> cm.getTarget().getId().getIdPart().equals(valueSet.getId().getIdPart()))
                .map(cm -> cm.getId().getIdPart())
                .sorted()
                .collect(Collectors.toList());
    }

    /**
     * Same as getTargetConceptMapIds, but matches on each map's source instead of its target.
     */
    private static List<String> getSourceConceptMapIds(final CuraValueSet valueSet, final List<CuraConceptMap> allConceptMaps) {
        return allConceptMaps
                .stream()
                .filter(cm -> cm.getSource().getId().getIdPart().equals(valueSet.getId().getIdPart()))
                .map(cm -> cm.getId().getIdPart())
                .sorted()
                .collect(Collectors.toList());
    }

    /**
     * Returns every concept map with its source and target value sets resolved, sorted by name
     * ignoring case.
     */
    public List<ConceptMapDetailsDTO> getConceptMaps() throws ServiceException {
        final Map<String, CuraValueSet> valueSetsById = new HashMap<>();
        // Indexes all value sets by id part; a later set with the same id part replaces an earlier
        // one.
        valueSetService.getCuraAllValueSets().forEach(cvs -> valueSetsById.put(cvs.getId().getIdPart(), cvs));

        // A map whose source or target id part is not in the index gets null for that side, since
        // HashMap.get returns null for absent keys.
        return httpClient.fetchConceptMaps()
                .stream()
                .map(conceptMap -> ConceptMapDetailsMapper.map(
                        conceptMap,
                        valueSetsById.get(conceptMap.getSource().getId().getIdPart()),
                        valueSetsById.get(conceptMap.getTarget().getId().getIdPart())
                ))
                .sorted(Comparator.comparing(cmd -> cmd.name, String.CASE_INSENSITIVE_ORDER))
                .collect(Collectors.toList());
    }

    /**
     * Fetches the concept map and then each of its two value sets in separate client calls, three
     * lookups in all.
     */
    public ConceptMapDetailsDTO getConceptMap(String valueSetFhirId) {
        final CuraConceptMap curaConceptMap = httpClient.findConceptMap(valueSetFhirId);
        final CuraValueSet sourceVS = httpClient.findValueSet(curaConceptMap.getSource().getId().getIdPart());
        final CuraValueSet targetVS = httpClient.findValueSet(curaConceptMap.getTarget().getId().getIdPart());
        return ConceptMapDetailsMapper.map(curaConceptMap, sourceVS, targetVS);
    }

    /**
     * Gathers the system of each compose include, in include order with duplicates kept, and asks
     * for those code systems in one client call.
     */
    private List<CodeSystemJSON> getComposedValueSetCodeSystems(final CuraValueSet valueSet) throws ServiceException, JsonProcessingException {
        return httpClient.findCodeSystems(valueSet.getCompose().getIncludes().stream().map(include -> include.getSystem()).collect(Collectors.toList()));
    }

    /**
     * Walks the snapshot elements in order and skips those that map to null, so the field list
     * keeps snapshot order.
     */
    private List<ResourceFieldDTO> extractFieldsFromStructureDefinition(final StructureDefinition structureDefinition, final ResourceIndicesJson resourceIndices) {

        final List<ResourceFieldDTO> fields = new ArrayList<>();

        for (ElementDefinitionDt e : structureDefinition.getSnapshot().getElement()) {
            final ResourceFieldDTO field = mapFieldFromElementDefinition(e, structureDefinition, resourceIndices);
            if (field != null) {
                fields.add(field);
            }
        }

        return fields;
    }

    /**
     * Returns null for elements that are not shown as fields: the root path, an unnamed top-level
     * extension element, and extension elements rejected by extractNameFromElement.
     */
    private ResourceFieldDTO mapFieldFromElementDefinition(final ElementDefinitionDt e,
                                                           final StructureDefinition structureDefinition,
                                                           final ResourceIndicesJson resourceIndices) {

        // Skip the resource path without any more information
        if (e.getPath().equals(structureDefinition.getConstrainedType())) {
            return null;
        }

        // Skip the "<resource>.extension" field when it has no name
        if (e.getPath().equals(structureDefinition.getConstrainedType() + ".extension") && StringUtils.isBlank(e.getName())) {
            return null;
        }

        // A field counts as deprecated only when its cardinality is exactly 0..0; min 0 with max
        // "1" is not deprecated.
        final boolean deprecated = Integer.valueOf(0).equals(e.getMin()) && "0".equals(e.getMax());
        final String nameFromElement = extractNameFromElement(e, structureDefinition);

        if (nameFromElement == null) {
            return null;
        }
        
        // Cardinality is shown as min..max, such as "0..*"; indices are matched only for fields
        // that pass shouldShowSearchIndexOnField.
        return new ResourceFieldDTO(
            nameFromElement,
            e.getLabel(),
            e.getDefinition(),
            mapFieldTypesFromElementDefinition(e),
                String.format("%s..%s", e.getMin(), e.getMax()),
            deprecated,
                shouldShowSearchIndexOnField(deprecated, e) ? mapIndicesToDTOs(resourceIndices, nameFromElement) : Collections.emptyList(),
                getValueSetBinding(e));
    }

    /**
     * Returns the binding's value set only when it is given as a URI; any other form, or no value
     * set, gives null.
     */
    private String getValueSetBinding(final ElementDefinitionDt e) {

        final IDatatype valueSet = e.getBinding().getValueSet();

        if (valueSet instanceof UriDt) {
            return ((UriDt) valueSet).getValue();
        }

        return null;
    }

    /**
     * Deprecated fields and fields whose first type code is BackboneElement get no index list.
     */
    private boolean shouldShowSearchIndexOnField(final boolean deprecated, final ElementDefinitionDt field) {
        return !deprecated && !"BackboneElement".equals(field.getTypeFirstRep().getCode());
    }

    /**
     * Keeps each index that has any column referring to the field; each kept index becomes one DTO
     * carrying all of its columns.
     */
    private List<ResourceIndexDTO> mapIndicesToDTOs(final ResourceIndicesJson resourceIndices, final String fieldName) {
        return resourceIndices.getResourceIndices().stream()
                .filter(e -> matchIndexToFieldName(e, fieldName))
                .map(e -> new ResourceIndexDTO(e.getColumns()))
                .collect(Collectors.toList());
    }

    /**
     * A column matches when it equals the field name ignoring case, or starts with the field name
     * plus a dot; for "name", "NAME" and "name.given" match, but "names" does not, as its first
     * five characters are "names", not "name.".
     */
    private boolean matchIndexToFieldName(final ResourceIndex e, final String fieldName) {

        for (String column : e.getColumns()) {

            if (column.length() == fieldName.length() && column.equalsIgnoreCase(fieldName)) {
                return true;
            }

            String fldNameWithSeparator = fieldName + ".";

            // The length guard means the column has at least as many characters as the field name
            // plus the dot, so the substring stays within the column.
            if (column.length() > fieldName.length() && column.substring(0, fldNameWithSeparator.length()).equalsIgnoreCase(fldNameWithSeparator)) {
                return true;
            }
        }

        return false;
    }

    /**
     * One type DTO per declared element type, each carrying the type code and the value of its
     * first profile.
     */
    private List<ResourceFieldTypeDTO> mapFieldTypesFromElementDefinition(final ElementDefinitionDt elementDefinition) {

        return elementDefinition.getType().stream()
                .map(type -> new ResourceFieldTypeDTO(type.getCode(), type.getProfileFirstRep().getValue()))
                .collect(Collectors.toList());
    }

    /**
     * Derives the shown field name from the element path, or from the profile for matching
     * extensions; null means the element is not shown.
     */
    private String extractNameFromElement(final ElementDefinitionDt elementDefinition, final StructureDefinition structureDefinition) {
        // Only elements with exactly one type, and that type Extension, take the extension branch.
        if (elementDefinition.getType().size() == 1 && "Extension".equals(elementDefinition.getTypeFirstRep().getCode())) {

            final ElementDefinitionDt.Type type = elementDefinition.getTypeFirstRep();

            // The single type must have exactly one profile, and that profile must contain the
            // extension prefix.
            if (type.getProfile().size() == 1 && type.getProfileFirstRep().getValue().contains(CURA_EXTENSION_PREFIX)) {

                // The extension name is the part after the last slash of the profile URL; a
                // profile ending in "/weight" gives "weight".
                final int endIndex = type.getProfileFirstRep().getValue().lastIndexOf("/");
                final String extensionName = type.getProfileFirstRep().getValue().substring(endIndex + 1);

                // An extension nested below another field keeps that field's path as a prefix in the name
                final String sdName = structureDefinition.getConstrainedType();
                // Removes "<type>." from the path; with type Patient, "Patient.extension" becomes
                // "extension", and "Patient.contact.extension" becomes "contact.extension", which
                // yields "contact.weight" below.
                final String fullExtensionPath = elementDefinition.getPath().replace(String.format("%s.", sdName), "");

                if (fullExtensionPath.equalsIgnoreCase("extension")) {
                    // Top-level extension field
                    return extensionName;
                } else {
                    // Inline extension
                    return String.format("%s.%s", fullExtensionPath.replace(".extension", ""), extensionName);
                }
            } else {
                // Extensions without a single extension profile of our own are skipped
                return null;
            }
        }

        // For non-extensions, we can just figure out the path and name given the dot notation
        if (StringUtils.contains(elementDefinition.getPath(), ".")) {
            // Drops the first path segment, so "Patient.name.given" becomes "name.given".
            return StringUtils.substringAfter(elementDefinition.getPath(), ".");
        }

        // A path without a dot is returned unchanged.
        return elementDefinition.getPath();
    }

    /**
     * Runs performTaldaVan with the matches value "searchNamedSearches", casts each entry of the
     * returned bundle to OperationDefinition, and maps the list to DTOs.
     */
    public List<OperationDefinitionDTO> getNamedSearches() throws ServiceException {
        return OperationDefinitionDTO.map(fhirServiceWrapper.performTaldaVan(Bundle.class,
                null,
                FhirServiceWrapper.QUERY_PARAM.matches().value("searchNamedSearches"))
                .getEntry().stream()
                .map(entry -> (OperationDefinition) entry.getResource())
                .collect(Collectors.toList()));
    }

    /**
     * Same query shape as getNamedSearches, using the matches value "searchCustomOperations".
     */
    public List<OperationDefinitionDTO> getCustomOperations() throws ServiceException {
        return OperationDefinitionDTO.map(fhirServiceWrapper.performTaldaVan(Bundle.class,
                null,
                FhirServiceWrapper.QUERY_PARAM.matches().value("searchCustomOperations"))
                .getEntry().stream()
                .map(entry -> (OperationDefinition) entry.getResource())
                .collect(Collectors.toList()));
    }

}

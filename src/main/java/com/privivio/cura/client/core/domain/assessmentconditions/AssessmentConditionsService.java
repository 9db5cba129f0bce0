/*
 * Holds the shared service logic for one kind of per-citizen assessment condition stored as FHIR
 * resources. It is parameterized by a full value set, an area level, a condition level, the
 * resource wrapper and the DTO types. Reads search through fhirServiceWrapper, take client
 * timestamps from timestampService, and let the mapper build card, overview or single-condition
 * DTOs from the resources and value sets. Saves split the DTOs into updates and creates, match
 * creates against existing resources by code, set or clear the unfinished marker, save all
 * resources in one bundle and re-read them. Subclasses supply the value set classes, resource
 * class, mapper and area extraction, and may override the hooks for areas, scoring, includes and
 * validation.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionMappingDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.map.HashedMap;

/**
 * @param <V>  Can be either valueset or value set declaration.
 */
public abstract class AssessmentConditionsService<
        V extends ValueSetDeclaration,
        VL1 extends ValueSetDeclaration,
        VL2 extends ValueSetDeclaration,
        F extends FhirWrapper & AssessmentCondition,
        A extends AssessmentConditionAreaDTO<VL1>,
        D extends AssessmentConditionDTO<VL1, VL2>>
        implements SingleVersionedModelService<D> {

    /**
     * Runs the resource searches, reads, versioned reads and the bundle save used throughout this
     * service.
     */
    protected final FhirServiceWrapper fhirServiceWrapper;
    protected final ValueSetService valueSetService;
    /**
     * Returns client timestamps per resource; the maps it returns are later looked up with the
     * same resource instances that were passed in.
     */
    protected final TimestampService timestampService;
    /**
     * Supplies the practitioner reference written into the unfinished marker when a save keeps a
     * condition unfinished.
     */
    protected final UserContext userContext;
    protected final ResourceManager resourceManager;
    /**
     * Source of condition mappings, used to build the related-ids map and to add activity
     * mappings.
     */
    protected final AssessmentConditionMappingService assessmentConditionMappingService;
    /**
     * Consulted only by the overview, and only when its feature flag is on, to find condition
     * codes that have referenced conditions.
     */
    protected final IReferencedConditionsServiceAPI referencedConditionsService;

    /**
     * Set once in the constructor from getMapper; every conversion between resources and DTOs in
     * this class goes through it.
     */
    protected final AssessmentConditionsMapper<V, VL1, VL2, F, D> mapper;

    protected AssessmentConditionsService(
            FhirServiceWrapper fhirServiceWrapper,
            ValueSetService valueSetService,
            TimestampService timestampService,
            UserContext userContext,
            ResourceManager resourceManager,
            AssessmentConditionMappingService assessmentConditionMappingService,
            IReferencedConditionsServiceAPI referencedConditionsService) {

        this.fhirServiceWrapper = fhirServiceWrapper;
        this.valueSetService = valueSetService;
        this.timestampService = timestampService;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        this.assessmentConditionMappingService = assessmentConditionMappingService;
        this.referencedConditionsService = referencedConditionsService;
        // getMapper runs while the subclass is still being constructed, so an override must not
        // rely on subclass fields assigned in the subclass constructor, because they are still
        // unset at this point.
        this.mapper = getMapper();
    }

    // <editor-fold desc="API Methods">
    /**
     * Generates card model to display assessment conditions in sub card.
     *
     * @param citizenId citizen id to fetch conditions for
     * @return card data formatted for display
     */
    public AssessmentConditionsCardDTO<VL1, VL2, D> getAssessmentConditionsForCard(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // Uses the overridable card query, which by default loads every condition of the citizen
        // by versionless id.
        List<F> conditions = getConditionsForCardForCitizen(citizenId);

        return mapAssessmentConditionsForCard(conditions);
    }

    /**
     * Generates data for an overview of all assessment conditions for all areas.
     *
     * @param citizenId citizen id to fetch conditions for
     * @return data for conditions overview
     */
    public AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> getAssessmentConditionsForOverview(FHIRId citizenId)
            throws ServiceException, PlatformServiceException {

        AssessmentConditionsOverviewDTO<V, VL1, VL2, A, D> result = new AssessmentConditionsOverviewDTO<>();
        // All three value sets are loaded up front because every row is resolved against them:
        // areas come from the area set, condition rows from the full set's hierarchy, and expiry
        // is checked against the condition set.
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        ValueSet<VL1> conditionAreaValueSet = valueSetService.getValueSetByDefinition(getAreaValueSetDefinition());
        ValueSet<VL2> conditionValueSet = valueSetService.getValueSetByDefinition(getConditionValueSetDefinition());

        // The default lookup returns no area resources, so unless a subclass overrides it each
        // area DTO is built without an area resource.
        final Map<String, FhirWrapper> resultByAreaCode = getAreaCodeToConditionAreaForCitizen(citizenId);
        // Keyed by the first coding's code, which is how the area rows below find the stored
        // condition for each value set code.
        final Map<String, F> resultByConditionCode = getConditionCodeToConditionForCitizen(citizenId);

        // Timestamps are fetched in two bulk calls, not per area or condition, and each row later
        // looks up its own resource in these maps.
        Map<FhirWrapper, ClientTimestampsDTO> clientTimestampsByArea = timestampService.getClientTimestamps(resultByAreaCode.values());
        Map<F, ClientTimestampsDTO> clientTimestampsByCondition = timestampService.getClientTimestamps(resultByConditionCode.values());

        // Mappings are requested for the versionless ids of all the citizen's conditions and come
        // back grouped by the resource type they relate to.
        Map<String, List<String>> codeToRelatedIds = getMappedConditionsForCitizen(citizenId,
                resultByConditionCode.values().stream()
                        .map(condition -> condition.getId().toUnqualifiedVersionless().getValue())
                        .collect(Collectors.toSet()));

        // When the feature is disabled the list is empty, so every overview row gets false for
        // referenced conditions.
        List<String> conditionCodesWithReferencedConditions = referencedConditionsService.isFeatureEnabled()
                ? referencedConditionsService.hasReferencedConditions(citizenId.toId(), getReferencedConditionsType())
                : new ArrayList<>();

        // Builds one overview area per top-level coding of the area value set, in the value set's
        // order, and each area is filled with its condition rows.
        result.overviewAreas = conditionAreaValueSet.getTopLevelCodings().stream()
                .map(coding -> collectOverviewAreaDTO(fullValueSet, conditionValueSet, coding,
                        resultByAreaCode, resultByConditionCode,
                        clientTimestampsByArea, clientTimestampsByCondition,
                        codeToRelatedIds, conditionCodesWithReferencedConditions))
                .collect(Collectors.toList());

        return result;
    }

    /**
     * Creates DTO with data to register new assessment condition fo specified patient and code
     *
     * @param citizenId id of patient
     * @param code      code to create condition for
     * @return assessment condition DTO
     */
    public D initializeCondition(FHIRId citizenId, String code) throws ServiceException, PlatformServiceException {
        // The full value set is needed both to find the parent (area) coding of the code and to
        // build the new DTO.
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        // Null when the citizen has no condition with this code; otherwise the existing id is
        // handed to the mapper for the new DTO.
        F existingCondition = findCondition(citizenId, code);
        // The code's parent coding in the full value set is its area, and it is validated on its
        // own before any DTO is built, so an overriding check can reject initialization.
        validateAreasRelevant(citizenId, (List) Collections.singletonList(CodeDTO.mapDTO(fullValueSet.getParentCodingFromChildCoding(code)).getCoding()));
        if (existingCondition != null) {
            return mapper.mapToNewConditionDTO(citizenId, new FHIRId(existingCondition.getId()), code, fullValueSet);
        } else {
            return mapper.mapToNewConditionDTO(citizenId, null, code, fullValueSet);
        }
    }

    /**
     * Read a single condition by code. Returns null if condition does not exist
     *
     * @param citizenId citizen id to fetch condition for
     * @param code      code of condition to fetch
     * @return assessment condition DTO or null if condition does not exists
     */
    public D readConditionByCode(FHIRId citizenId, String code) throws ServiceException, PlatformServiceException {
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        // findCondition takes the first search match, so if several conditions share the code only
        // one is returned.
        F existingCondition = findCondition(citizenId, code);

        if (existingCondition != null) {
            ClientTimestampsDTO timestamps = timestampService.getClientTimestamps(existingCondition);
            D assessmentCondition = mapper.mapToConditionDTO(existingCondition, timestamps, fullValueSet);
            // originalId keeps the id as the resource reports it, including any version, so a
            // later create of this DTO can be checked against the stored version by
            // verifyConditionsToRecreateMatchesIdVersion.
            assessmentCondition.originalId = new FHIRId(existingCondition.getId());
            return assessmentCondition;
        }

        // A missing condition gives null, not an exception.
        return null;
    }

    /**
     * Saves with keepUnfinished false, which clears any unfinished marker on the condition.
     */
    public D saveCondition(D assessmentConditionDTO) throws ServiceException, PlatformServiceException {
        return saveCondition(assessmentConditionDTO, false);
    }

    /**
     * Save/update a single assessment condition
     *
     * @param assessmentConditionDTO DTO containing data to mapToNewCondition for save
     * @return saved condition as DTO after save
     */
    public D saveCondition(D assessmentConditionDTO, boolean keepUnfinished) throws ServiceException, PlatformServiceException {
        // Delegates to the batch save; get(0) takes the one DTO produced for the one input.
        return saveConditions(Collections.singletonList(assessmentConditionDTO), keepUnfinished).get(0);
    }

    /**
     * Save/update multiple assessment conditions
     *
     * @param assessmentConditionDTOs List of DTO's containing data to mapToNewCondition for save
     * @param keepUnfinished          if theme is marked as unfinished and partial data will be stored
     * @return saved conditions as DTO's after save
     */
    public List<D> saveConditions(List<D> assessmentConditionDTOs, boolean keepUnfinished) throws ServiceException {

        // Rejects an empty list, or DTOs for different citizens, before any FHIR call is made.
        FHIRId citizenId = validateAndGetCitizenId(assessmentConditionDTOs);

        // Keyed by CodeDTO, so two DTOs with equal codes make toMap throw IllegalStateException; a
        // code may appear only once per call.
        Map<CodeDTO, D> codeToDTO = assessmentConditionDTOs.stream()
                .collect(Collectors.toMap(c -> c.code, c -> c));

        // DTOs with a real (non-new) id are updates; each id maps to its DTO's code so the fetched
        // resource can be paired with its DTO again.
        Map<IdDt, CodeDTO> conditionsToModify = assessmentConditionDTOs.stream()
                .filter(condition -> condition.id != null && !condition.id.isNewId())
                .collect(Collectors.toMap(c -> c.id.getIdDt(), c -> c.code));

        // Everything else is a create candidate, which may still be redirected below onto an
        // existing resource found by code.
        List<D> conditionsToCreate = assessmentConditionDTOs.stream()
                .filter(condition -> condition.id == null || condition.id.isNewId())
                .collect(Collectors.toList());

        Map<CodeDTO, F> codeToCondition = new HashMap<>();

        if (!conditionsToModify.isEmpty()) {
            // Reads the exact versions named by the update ids.
            List<F> fetchedConditions = fhirServiceWrapper.vReadWithIds(getFhirWrapperDefinition(), conditionsToModify.keySet());
            // Each fetched resource is keyed by the code of the DTO whose id it carries, so
            // resource and DTO meet again in the mapping loop.
            Map<CodeDTO, F> conditionByCode = fetchedConditions.stream().collect(Collectors.toMap(c -> conditionsToModify.get(c.getId()), c -> c));

            codeToCondition.putAll(conditionByCode);
        }

        if (!conditionsToCreate.isEmpty()) {

            // Looks for stored conditions of this citizen with any of the create codes; for
            // example, creating c2 and c3 when only c3 is stored returns the c3 resource.
            List<F> conditionToRecreate = findConditions(citizenId, conditionsToCreate.stream().map(condition -> condition.code.code).collect(Collectors.toList()));

            // A DTO with neither id nor originalId whose code is already stored means the
            // condition was created meanwhile, and this throws a concurrent-modification error.
            verifyThatAllNewConditionWithoutIdsDoNotMatchAnyExistingConditions(conditionsToCreate, conditionToRecreate);
            // A DTO whose originalId has a version must match the stored resource's id part and
            // version, otherwise the stored resource changed after it was read.
            verifyConditionsToRecreateMatchesIdVersion(conditionsToCreate, conditionToRecreate);

            // Stored resources found for create codes are reused and overwritten instead of
            // duplicated, and their codes leave the create list; in the c2/c3 example only c2
            // still gets a fresh model.
            if (!conditionToRecreate.isEmpty()) {
                // This key is built from the stored coding, so it finds its DTO in codeToDTO only
                // when CodeDTO equality matches the DTO's own code.
                Map<CodeDTO, F> existingConditionsByCode = conditionToRecreate.stream().collect(Collectors.toMap(c -> CodeDTO.mapDTO(c.getCode()), c -> c));
                codeToCondition.putAll(existingConditionsByCode);
                List<String> codesUsed = conditionToRecreate.stream().map(condition -> condition.getCode().getCodingFirstRep().getCode()).collect(Collectors.toList());
                conditionsToCreate = conditionsToCreate.stream().filter(dto -> !codesUsed.contains(dto.code.code)).collect(Collectors.toList());
            }
            // Each remaining code gets a blank model from the mapper, which the loop below fills
            // in from its DTO.
            Map<CodeDTO, F> conditionByCode = conditionsToCreate.stream().collect(Collectors.toMap(c -> c.code, c -> mapper.createNewConditionModel()));

            codeToCondition.putAll(conditionByCode);
        }

        // Every target resource, whether updated, reused or new, is overwritten from its DTO, then
        // has its unfinished marker set or cleared according to keepUnfinished.
        codeToCondition.forEach((code, condition) -> {
            mapper.mapToConditionModel(codeToDTO.get(code), condition);
            if (keepUnfinished) {
                markThemeAsUnfinished(condition);
            } else {
                markThemeAsFinished(condition);
            }
        });

        // Area validation runs after mapping, so it sees the DTO values, and before anything is
        // written.
        validateAreasRelevant(citizenId, codeToCondition.values().stream().map(this::getAreaCodeFromCondition).collect(Collectors.toList()));

        // All target resources are sent together in one bundle save call.
        fhirServiceWrapper.saveResourceBundleInTransaction(new ArrayList<>(codeToCondition.values()));
        // Re-reads by id with the standard includes, so the returned DTOs are built from the
        // stored resources rather than the in-memory models.
        List<F> resultRecreate = fhirServiceWrapper.readWithIds(getFhirWrapperDefinition(), codeToCondition.values().stream().map(FhirWrapper::getId).collect(Collectors.toList()), getConditionIncludes());

        Map<F, ClientTimestampsDTO> clientTimestamps = timestampService.getClientTimestamps(resultRecreate);
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        // Uses the first DTO's citizen id, which validateAndGetCitizenId ensured all DTOs share;
        // related ids are looked up by the id parts of the re-read resources.
        return mapper.mapToConditionDTOs(resultRecreate, clientTimestamps,
                getMappedConditionsForCitizen(assessmentConditionDTOs.get(0).citizenId, resultRecreate.stream().map(condition -> condition.getId().getIdPart()).collect(Collectors.toSet())),
                fullValueSet);
    }

    /**
     * Only DTOs with neither id nor originalId count as blind creates; the first of them whose
     * code matches an existing resource's first coding causes the error.
     */
    private void verifyThatAllNewConditionWithoutIdsDoNotMatchAnyExistingConditions(List<D> conditionsToCreate, List<F> conditionsToRecreate) throws ServiceConcurrentModificationException {
        D conditionToCreate = conditionsToCreate.stream()
                .filter(dto -> dto.id == null && dto.originalId == null)
                .collect(Collectors.toList())
                .stream()
                .filter(dto -> conditionsToRecreate.stream().anyMatch(wrapper -> wrapper.getCode().getCodingFirstRep().getCode().equals(dto.code.code)))
                .findFirst()
                .orElse(null);

        if (conditionToCreate != null) {
            throw new ServiceConcurrentModificationException("Received condition with null id to be created as new, but found existing condition with matching code " + conditionToCreate.code.value + " (" + conditionToCreate.code.code + ")");
        }
    }

    private void verifyConditionsToRecreateMatchesIdVersion(List<D> conditionsToCreate, List<F> conditionsToRecreate) throws ServiceConcurrentModificationException {
        // Keyed by first coding code; two existing resources with the same code make toMap throw
        // IllegalStateException.
        Map<String, F> resourcesByCode = conditionsToRecreate
                .stream()
                .collect(Collectors.toMap(condition -> condition.getCode().getCodingFirstRep().getCode(), wrapper -> wrapper));

        for (D conditionToCreate : conditionsToCreate) {
            F existingCondition = resourcesByCode.get(conditionToCreate.code.code);

            // The check applies only when a stored resource exists for the code and the DTO
            // carries an originalId with a version; every other DTO passes.
            if (existingCondition == null || conditionToCreate.originalId == null || conditionToCreate.originalId.getVersion() == null) {
                continue;
            }

            // Both the id part and the version must match; for example, an originalId of y at
            // version 2 against a stored y at version 3 fails on the version and throws.
            boolean codeMatches = Objects.equals(existingCondition.getId().getIdPart(), conditionToCreate.originalId.getIdPart());
            boolean versionMatches = Objects.equals(existingCondition.getId().getVersionIdPart(), conditionToCreate.originalId.getVersion());

            if (!codeMatches || !versionMatches) {
                throw new ServiceConcurrentModificationException("Received condition to create with original id " + conditionToCreate.originalId + "and code " + conditionToCreate.code.value + " (" + conditionToCreate.code.code + ", but found existing resource with matching code but not matching id " + existingCondition.getId());
            }
        }
    }

    /**
     * Read single condition by id
     *
     * @param id id of resource
     * @return Assessment condition DTO from server
     */
    public D readCondition(FHIRId id) throws ServiceException, PlatformServiceException {
        // The version is removed from the id, so this reads the latest version whatever version
        // the caller passed.
        F result = fhirServiceWrapper.readWithId(getFhirWrapperDefinition(), id.getIdDt().toUnqualifiedVersionless(), getConditionIncludes());

        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        return mapper.mapToConditionDTO(result, timestampService.getClientTimestamps(result), fullValueSet);
    }

    /**
     * Read multiple assessment conditions by id
     *
     * @param ids list of ids to fetch
     * @return assessment condition DTO from server
     */
    public List<D> readConditions(List<IdDt> ids) throws ServiceException, PlatformServiceException {
        // Ids are passed as given, including any version they carry.
        List<F> results = fhirServiceWrapper.readWithIds(getFhirWrapperDefinition(), ids, getConditionIncludes());

        List<D> conditionDTOS = new ArrayList<>();
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        for (F result : results) {
            // Timestamps are fetched one resource at a time here, unlike the bulk calls used by
            // the overview and save paths.
            conditionDTOS.add(mapper.mapToConditionDTO(result, timestampService.getClientTimestamps(result), fullValueSet));
        }
        return conditionDTOS;
    }

    /**
     * Get all conditions marked as unfinished by the given practitioner
     */
    public List<UnfinishedDocumentationItem> getUnfinishedConditionsByUser(Reference<CuraPractitioner> user) throws ServiceException {
        // Finds conditions whose unfinished marker names this practitioner, the marker written by
        // markThemeAsUnfinished; the patient include lets each item resolve its citizen.
        List<F> conditions = fhirServiceWrapper.searchForType(
                getFhirWrapperDefinition(),
                getUnfinishedConditionsSearchIncludes(),
                AssessmentCondition.UNFINISHED_PRACTITIONER.hasId(user.getId()));

        // The same area display text is appended to every item's description.
        String areaValueSetName = getFunctionalAreaDisplay();
        return conditions.stream().map(condition -> createUnfinishedDocumentationItem(condition, areaValueSetName)).collect(Collectors.toList());
    }

    public List<F> getConditionsForCitizen(FHIRId citizenId) throws ServiceException {
        // Searches with the citizen id as given, while the card queries strip the version first.
        return fhirServiceWrapper.searchForType(
                getFhirWrapperDefinition(),
                getConditionIncludes(),
                AssessmentCondition.PATIENT.hasId(citizenId.getIdDt()));
    }

    public List<D> getConditionsDTOForCitizen(FHIRId citizenId) throws ServiceException, PlatformServiceException {

        // Conditions are mapped without a related-ids map, unlike the overview and save paths.
        List<F> conditions = getConditionsForCitizen(citizenId);
        Map<F, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(conditions);
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        return mapper.mapToConditionDTOs(conditions, timestamps, fullValueSet);
    }

    public AssessmentConditionMappingDTO addActivityMapping(FHIRId citizenId, IdDt conditionId, IdDt activityId) throws ServiceException {
        // Wraps both ids as FHIRId and leaves the existence check and the write to the mapping
        // service.
        return assessmentConditionMappingService.addActivityMappingIfNotExists(citizenId, new FHIRId(conditionId), new FHIRId(activityId));
    }

    // </editor-fold>

    // <editor-fold desc="Version Interface Implementations">
    @Override
    public D readResourceWithVersion(D existingModel, long version) throws ServiceException, PlatformServiceException {
        // Builds an id pinned to the requested version; for example, version 4 gives the model's
        // id at version 4, and the subclass does the read.
        return readConditionWithVersion(new FHIRId(existingModel.id, String.valueOf(version)));
    }

    @Override
    public D readLatestVersionOfResource(D existingModel) throws ServiceException, PlatformServiceException {
        // Reuses readCondition, which drops the version and so returns the newest one.
        return readCondition(existingModel.id);
    }
    // </editor-fold>

    public Map<String, F> getConditionCodeToConditionForCitizen(FHIRId citizenId) throws ServiceException {
        // Used by the overview to pair value set codes with stored conditions; a second condition
        // with the same first coding code makes toMap throw IllegalStateException.
        return getConditionsForCitizen(citizenId).stream()
                .collect(Collectors.toMap(condition -> condition.getCode().getCodingFirstRep().getCode(), condition -> condition));
    }

    // <editor-fold desc="Abstract">
    protected abstract AssessmentConditionsMapper<V, VL1, VL2, F, D> getMapper();

    /**
     * Subclasses decide how a specific version is read; readResourceWithVersion relies on it.
     */
    public abstract D readConditionWithVersion(FHIRId id) throws ServiceException, PlatformServiceException;

    /**
     * Returns a condition's area coding; the overview uses it to group expired conditions, and the
     * save uses it for area validation.
     */
    protected abstract Coding<VL1> getAreaCodeFromCondition(F existingCondition);

    /**
     * Display text appended in parentheses to each unfinished item's description.
     */
    protected abstract String getFunctionalAreaDisplay();

    /**
     * Tells the referenced-conditions service which kind of conditions to check in the overview.
     */
    protected abstract ReferencedConditionsType getReferencedConditionsType();

    /**
     * @return Class for VL1 value set
     */
    protected abstract Class<VL1> getAreaValueSetDefinition();

    /**
     * @return Class for VL2 value set
     */
    protected abstract Class<VL2> getConditionValueSetDefinition();

    /**
     * @return Class for V value set or value set declaration.
     */
    protected abstract Class<V> getFullValueSetDefinition();

    /**
     * Resource class used for every search, read and versioned read in this service.
     */
    protected abstract Class<F> getFhirWrapperDefinition();
    // </editor-fold>

    // <editor-fold desc="For Overriding">
    protected Map<String, FhirWrapper> getAreaCodeToConditionAreaForCitizen(FHIRId citizenId) throws ServiceException {
        // The default has no area resources, so every area DTO gets a null resource and a
        // timestamp lookup for null.
        return new HashedMap<>();
    }

    /**
     * Default card query: all of the citizen's conditions, matched by versionless citizen id;
     * subclasses may narrow it.
     */
    protected List<F> getConditionsForCardForCitizen(FHIRId citizenId) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                getFhirWrapperDefinition(),
                getConditionIncludes(),
                AssessmentCondition.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()));
    }

    /**
     * Adds an exact code match on the given area code to the versionless patient filter.
     */
    protected List<F> getConditionsForCardForCitizenAndArea(FHIRId citizenId, String areaCode) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                getFhirWrapperDefinition(),
                getConditionIncludes(),
                AssessmentCondition.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
                AssessmentCondition.CODE.exactly().code(areaCode));
    }

    /**
     * Returns list of includes to fetch with condition when FHIR resources are fetched
     */
    protected List<Include> getConditionIncludes() {
        // Loads the unfinished practitioner together with each condition.
        return Arrays.asList(AssessmentCondition.INCLUDE_UNFINISHED_PRACTITIONER);
    }

    /**
     * Returns list of includes to fetch when searching for unfinished conditions
     */
    protected List<Include> getUnfinishedConditionsSearchIncludes() {
        // Adds the patient include, which createUnfinishedDocumentationItem needs to resolve the
        // citizen resource, and findCondition reuses the same includes.
        return Arrays.asList(
                AssessmentCondition.INCLUDE_UNFINISHED_PRACTITIONER,
                AssessmentCondition.INCLUDE_PATIENT);
    }
    // </editor-fold>

    // <editor-fold desc="Internal">
    private FHIRId validateAndGetCitizenId(List<D> assessmentConditionDTOs) throws ServiceException {
        // An empty list has no citizen to validate against, so it is rejected.
        if (assessmentConditionDTOs.isEmpty()) {
            throw new ServiceException("No conditions to save");
        }

        FHIRId firstCitizenId = assessmentConditionDTOs.get(0).citizenId;
        // Every DTO must carry a non-null citizen id equal to the first one's; a null id fails on
        // the equals call.
        boolean onlySameCitizenId = assessmentConditionDTOs.stream().allMatch(condition -> condition.citizenId.equals(firstCitizenId));

        if (!onlySameCitizenId) {
            throw new ServiceException("All conditions must be for the same citizen");
        }

        return firstCitizenId;
    }

    private UnfinishedDocumentationItem createUnfinishedDocumentationItem(F condition, String areaValueSetDisplay) {
        CuraCitizen citizen = condition.getCitizen().getResource(CuraCitizen.class);
        // Description is the first coding's display followed by the area name, e.g. display X with
        // area Y becomes "X (Y)".
        String description = (condition.getCode().getCodingFirstRep().getDisplay() + " (" + areaValueSetDisplay + ")");
        // Reads the unfinished marker's date; the only caller passes conditions found by the
        // unfinished-practitioner search, which have a marker.
        return new UnfinishedDocumentationItem(citizen, UnfinishedDocumentationType.ASSESSMENT_CONDITION, condition.getId(), condition.getUnfinished().getDate(), description);
    }

    private void markThemeAsUnfinished(F condition) {
        CuraUnfinished unfinished = new CuraUnfinished();
        // The marker records when and by whom the condition was left unfinished;
        // getUnfinishedConditionsByUser searches on that practitioner.
        unfinished.setDate(new Date());
        unfinished.setPractitioner(userContext.getPractitionerReference());
        condition.setUnfinished(unfinished);
    }

    private void markThemeAsFinished(F condition) {
        // Removing the marker takes the condition out of the unfinished search for every
        // practitioner.
        condition.setUnfinished(null);
    }

    private List<F> getExpiredConditionsForArea(Coding<VL1> areaCode, ValueSet<VL2> conditionValueSet, final Map<String, F> resultByConditionCode) {
        // A condition belongs to the area when its area coding's code equals the area's code, and
        // it is kept only if its own code has expired.
        return resultByConditionCode.values().stream()
                .filter(condition -> getAreaCodeFromCondition(condition).getCode().equals(areaCode.getCode()))
                .filter(condition -> isConditionCodeExpired(condition, conditionValueSet))
                .collect(Collectors.toList());
    }

    private boolean isConditionCodeExpired(F assessmentCondition, ValueSet<VL2> conditionValueSet) {
        CodingDt codingDt = assessmentCondition.getCode().getCodingFirstRep();
        // Expired means the first coding's system and code are not found in the current condition
        // value set.
        return conditionValueSet.findCodingBySystemAndCode(codingDt.getSystem(), codingDt.getCode()) == null;
    }
    // </editor-fold>

    protected AssessmentConditionsCardDTO<VL1, VL2, D> mapAssessmentConditionsForCard(List<F> conditions) throws ServiceException {
        // Loads the three value sets and bulk timestamps, then hands everything to the mapper in a
        // single call.
        ValueSet<V> fullValueSet = valueSetService.getValueSetByDefinition(getFullValueSetDefinition());
        ValueSet<VL1> conditionAreaValueSet = valueSetService.getValueSetByDefinition(getAreaValueSetDefinition());
        ValueSet<VL2> conditionValueSet = valueSetService.getValueSetByDefinition(getConditionValueSetDefinition());
        Map<F, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(conditions);

        return mapper.mapToCardDTO(fullValueSet, conditionAreaValueSet, conditionValueSet, conditions, timestamps);
    }

    protected AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> collectOverviewAreaDTO(
            ValueSet<V> fullValueSet, ValueSet<VL2> conditionValueSet, Coding<VL1> areaCode,
            final Map<String, FhirWrapper> resultByAreaCode,
            final Map<String, F> resultByConditionCode,
            final Map<FhirWrapper, ClientTimestampsDTO> timestampsByArea,
            final Map<F, ClientTimestampsDTO> timestampsByCondition,
            final Map<String, List<String>> codeToRelatedIds,
            final List<String> referencedConditionCodes) {

        // Null when no area resource exists for this code, which is the default case.
        FhirWrapper assessmentConditionArea = resultByAreaCode.get(areaCode.getCode());

        // Whether the area is scorable comes from an overridable hook that defaults to false.
        AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> dto = mapper.mapToOverviewArea(areaCode, assessmentConditionArea, timestampsByArea.get(assessmentConditionArea), getAreConditionsScorable(areaCode));
        // Condition rows follow the full value set's children of the area in their order; codes
        // without a stored condition get a row with a null condition.
        dto.overviewConditions = fullValueSet.getChildCodingsFromParentCoding(areaCode.getCode()).stream()
                .map(conditionCode -> collectOverviewConditionDTO(fullValueSet, conditionValueSet, conditionCode, resultByConditionCode.get(conditionCode.getCode()),
                        timestampsByCondition, codeToRelatedIds, referencedConditionCodes.contains(conditionCode.getCode())))
                .collect(Collectors.toList());

        // Expired conditions
        List<F> expiredConditionsForArea = getExpiredConditionsForArea(areaCode, conditionValueSet, resultByConditionCode);
        // Conditions whose codes are no longer in the condition value set have no child coding to
        // appear under, so they are appended after the regular rows, sorted by code.
        if (!expiredConditionsForArea.isEmpty()) {
            expiredConditionsForArea.sort(Comparator.comparing(c -> c.getCode().getCodingFirstRep().getCode()));
            for (F assessmentCondition : expiredConditionsForArea) {
                AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> overviewCondition = collectExpiredOverviewConditionDTO(
                        fullValueSet, assessmentCondition, timestampsByCondition, codeToRelatedIds, referencedConditionCodes.contains(assessmentCondition.getCode().getCodingFirstRep().getCode()));
                dto.overviewConditions.add(overviewCondition);
            }
        }

        return dto;
    }

    protected AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> collectOverviewConditionDTO(ValueSet<V> fullValueSet,
                                                                                                  ValueSet<VL2> conditionValueSet,
                                                                                                  Coding<V> conditionCode,
                                                                                                  F assessmentCondition,
                                                                                                  Map<F, ClientTimestampsDTO> timestamps,
                                                                                                  Map<String, List<String>> codeToRelatedIds,
                                                                                                  boolean referencedConditions) {
        // The condition-level coding is found by the full-set coding's system and code, and it
        // feeds the sub-condition scorable hook.
        Coding<VL2> conditionCodeLevel2 = conditionValueSet.findCodingBySystemAndCode(conditionCode.getSystem(), conditionCode.getCode());
        // The children of the condition coding in the full value set become the row's tags.
        List<Coding<V>> conditionTags = fullValueSet.getChildCodingsFromParentCoding(conditionCode);

        return mapper.mapToOverviewCondition(fullValueSet, conditionCodeLevel2, assessmentCondition, timestamps.get(assessmentCondition),
                codeToRelatedIds, conditionTags, getAreSubConditionsScorable(conditionCodeLevel2), referencedConditions);
    }

    protected AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D> collectExpiredOverviewConditionDTO(ValueSet<V> fullValueSet,
                                                                                                          F condition,
                                                                                                          Map<F, ClientTimestampsDTO> timestamps,
                                                                                                          Map<String, List<String>> codeToRelatedIds,
                                                                                                          boolean referencedConditions) {
        // Expired rows have no current value set coding, so the mapper builds them from the stored
        // condition alone.
        return mapper.mapToExpiredOverviewCondition(fullValueSet, condition, timestamps.get(condition), codeToRelatedIds, referencedConditions);
    }

    protected boolean getAreConditionsScorable(Coding<VL1> conditionCodeLevel1) {
        // Default: no area is scorable; subclasses override this per area.
        return false;
    }

    protected boolean getAreSubConditionsScorable(Coding<VL2> conditionCodeLevel2) {
        // Default: no condition has scorable sub-conditions.
        return false;
    }

    protected F findCondition(FHIRId citizenId, String code) throws ServiceException {
        List<F> result = fhirServiceWrapper.searchForType(
                getFhirWrapperDefinition(),
                getUnfinishedConditionsSearchIncludes(),
                AssessmentCondition.PATIENT.hasId(citizenId.getIdDt()),
                AssessmentCondition.CODE.exactly().code(code));
        // When several conditions share the code, the first search result wins.
        if (!result.isEmpty()) {
            return result.get(0);
        }

        return null;
    }

    protected List<F> findConditions(FHIRId citizenId, List<String> codes) throws ServiceException {
        // Requests no includes, unlike findCondition, because the save path needs only the code
        // and id of the matches.
        List<F> result = fhirServiceWrapper.searchForType(
                getFhirWrapperDefinition(),
                AssessmentCondition.PATIENT.hasId(citizenId.getIdDt()),
                AssessmentCondition.CODE.exactly().codes(codes));
        if (!result.isEmpty()) {
            return result;
        }

        return new ArrayList<>();
    }

    protected Map<String, List<String>> getMappedConditionsForCitizen(FHIRId citizenId, Set<String> conditionIds) throws ServiceException {
        List<ConditionMapping> conditionMappings = assessmentConditionMappingService.getConditionMappings(citizenId.typeAndId(), conditionIds, false);

        Map<String, List<String>> returnMap = new HashMap<>();
        // Groups condition id parts by the resource type each mapping relates to; for example,
        // mappings a→T, b→T and c→U give {T: [a, b], U: [c]}.
        for (ConditionMapping conditionMapping : conditionMappings) {
            if (returnMap.get(conditionMapping.getRelatesTo().getId().getResourceType()) == null) {
                returnMap.put(conditionMapping.getRelatesTo().getId().getResourceType(), new ArrayList<>(List.of(conditionMapping.getCondition().getId().getIdPart())));
            } else {
                returnMap.get(conditionMapping.getRelatesTo().getId().getResourceType()).add(conditionMapping.getCondition().getId().getIdPart());
            }
        }

        return returnMap;
    }

    /**
     * Hook called before initialization and before saving; the default accepts every area, and an
     * override can throw ServiceException to stop the operation.
     */
    protected void validateAreasRelevant(FHIRId citizenId, List<Coding<VL1>> areaCodes) throws ServiceException {
        // For override when needed
    }

}

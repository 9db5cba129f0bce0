/*
 * Manages a citizen's assessment condition areas, one resource per area code. It reads, finds,
 * initializes and saves them, and switches their relevance. Subclasses supply the resource class,
 * the value set, the mapper and optional guard hooks. A save finds the stored area by citizen and
 * code, checks versions, has the mapper write the DTO into a wrapper, and commits the wrappers in
 * one bundle. It then re-reads the result with its includes and client timestamps and maps it
 * back. The guard hooks return false by default, so relevance and active-condition checks apply
 * only when a subclass overrides them.
 */
package com.privivio.cura.client.core.domain.assessmentconditions;

import ca.uhn.fhir.model.api.Include;

import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.exceptions.ActiveAreaDocumentationFoundException;
import com.privivio.cura.client.core.domain.assessmentconditions.exceptions.ActiveConditionsForAreaFoundException;
import com.privivio.cura.client.core.domain.assessmentconditions.mappers.AssessmentConditionsAreaMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * F is the area wrapper, VL1 the value set declaration for area codes, A the area DTO, and C the
 * condition wrapper type returned when follow-up data is pushed to conditions.
 */
public abstract class AssessmentConditionsAreaService<F extends FhirWrapper & AssessmentConditionArea, VL1 extends ValueSetDeclaration, A extends AssessmentConditionAreaDTO<VL1>, C extends FhirWrapper & AssessmentCondition> implements SingleVersionedModelService<A> {

    protected final FhirServiceWrapper fhirServiceWrapper;
    protected final ValueSetService valueSetService;
    protected final TimestampService timestampService;

    protected final UserContext userContext;
    protected final ResourceManager resourceManager;

    /**
     * Assigned once in the constructor and shared by every read and save path below.
     */
    protected final AssessmentConditionsAreaMapper<F, VL1, A> mapper;

    public AssessmentConditionsAreaService(FhirServiceWrapper fhirServiceWrapper, ValueSetService valueSetService, TimestampService timestampService, UserContext userContext, ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.valueSetService = valueSetService;
        this.timestampService = timestampService;
        this.userContext = userContext;
        this.resourceManager = resourceManager;
        // getMapper runs while the superclass constructor executes, so an override must not depend
        // on subclass fields, which are still unset at that point.
        this.mapper = getMapper();
    }

    /**
     * Builds an unsaved DTO from the area value set. If a stored area already exists for the
     * citizen and code, the DTO takes its id, so a later save updates that resource rather than
     * conflicting with it.
     */
    public A initializeArea(FHIRId citizenId, String areaCode) throws ServiceException, PlatformServiceException {

        var areaValueSet = valueSetService.getValueSetByDefinition(getAreaValueSetDefinition());

        var existingArea = findAreaWrapper(citizenId, areaCode);

        // existingArea is null when nothing was found, so an override of isAreaNotRelevant must
        // accept null. With the default hook this never throws.
        if (isAreaNotRelevant(existingArea)) {
            throw new ActiveAreaDocumentationFoundException("Cannot initialize new area documentation for citizen " + citizenId + " with area code " + areaCode + " when area is marked as not relevant");
        }

        return existingArea != null
                ? mapper.mapToNewAreaDTO(citizenId, new FHIRId(existingArea.getId()), areaCode, areaValueSet)
                : mapper.mapToNewAreaDTO(citizenId, null, areaCode, areaValueSet);
    }

    /**
     * Used by readResourceWithVersion to load one specific stored version.
     */
    public abstract A readAreaWithVersion(FHIRId fhirId) throws ServiceException, PlatformServiceException;

    public A readArea(FHIRId areaId) throws ServiceException, PlatformServiceException {

        // Reads with the follow-up organization include, then attaches client timestamps taken
        // from the same wrapper.
        var areaWrapper = fhirServiceWrapper.readWithId(getFhirWrapperDefinition(), areaId.getIdDt(), getAreaSearchIncludes());

        return mapper.mapToAreaDTO(areaWrapper, timestampService.getClientTimestamps(areaWrapper));
    }

    public List<A> readAreas(List<FHIRId> areaIds) throws ServiceException, PlatformServiceException {

        // The result is mapped one to one from whatever readWithIds returns.
        var areaWrappers = fhirServiceWrapper.readWithIds(getFhirWrapperDefinition(), areaIds.stream().map(FHIRId::getIdDt).collect(Collectors.toList()), getAreaSearchIncludes());
        List<A> areas = new ArrayList<>();
        for (var areaWrapper : areaWrappers) {
            areas.add(mapper.mapToAreaDTO(areaWrapper, timestampService.getClientTimestamps(areaWrapper)));
        }

        return areas;
    }

    @Override
    public A readResourceWithVersion(A existingValue, long version) throws ServiceException, PlatformServiceException {
        // The numeric version becomes the version part of the id, so version 3 turns into "3" next
        // to the DTO's id part.
        return readAreaWithVersion(new FHIRId(existingValue.id, String.valueOf(version)));
    }

    @Override
    public A readLatestVersionOfResource(A existing) throws ServiceException, PlatformServiceException {
        return readArea(existing.id);
    }

    /**
     * Find an existing area for a citizen based on the supplied code
     *
     * @return the area wrapper, or null if none is found
     */
    public F findAreaWrapper(FHIRId citizenId, String code) throws ServiceException {

        // Searches by patient id and exact area code. When several resources match, only the first
        // is returned.
        var existingAreaWrappers = fhirServiceWrapper.searchForType(getFhirWrapperDefinition(), getAreaSearchIncludes(), AssessmentConditionArea.PATIENT.hasId(citizenId.getIdDt()), AssessmentConditionArea.CODE.exactly().code(code));

        return !existingAreaWrappers.isEmpty() ? existingAreaWrappers.get(0) : null;
    }

    /**
     * Find an existing area for a citizen based on the supplied code
     *
     * @return an area dto, or null if none is found
     */
    public A findArea(FHIRId citizenId, String code) throws ServiceException, PlatformServiceException {

        // Same search as findAreaWrapper, but the first match is mapped to a DTO with its client
        // timestamps.
        var existingAreaWrappers = fhirServiceWrapper.searchForType(getFhirWrapperDefinition(), getAreaSearchIncludes(), AssessmentConditionArea.PATIENT.hasId(citizenId.getIdDt()), AssessmentConditionArea.CODE.exactly().code(code));

        return !existingAreaWrappers.isEmpty() ? mapper.mapToAreaDTO(existingAreaWrappers.get(0), timestampService.getClientTimestamps(existingAreaWrappers.get(0))) : null;
    }

    public A saveArea(A areaDTO) throws ServiceException, PlatformServiceException {
        // No condition sync, and the not-relevant guard stays on.
        return saveArea(areaDTO, false);
    }

    public A saveArea(A areaDTO, boolean syncWithOngoingConditions) throws ServiceException, PlatformServiceException {

        // The public overloads always pass failIfNotRelevant as true. Only markAreaAsRelevant
        // turns the guard off.
        return saveArea(areaDTO, syncWithOngoingConditions, true);
    }

    public List<A> saveAreas(List<A> areas) throws ServiceException, PlatformServiceException {

        // Throws when the list is empty or when the areas belong to different citizens.
        var citizenId = validateAndGetCitizenId(areas);

        // Collectors.toMap throws IllegalStateException on duplicate keys, so two DTOs with equal
        // codes fail here before anything is saved.
        var areasByCode = areas.stream().collect(Collectors.toMap(a -> a.code, Function.identity()));

        // Maps each persisted id to its DTO code. New ids and null ids are left to
        // newOrMissingAreas.
        var existingAreas = areas.stream().filter(area -> area.id != null && !area.id.isNewId()).collect(Collectors.toMap(a -> a.id.getIdDt(), a -> a.code));

        var newOrMissingAreas = areas.stream().filter(area -> area.id == null || area.id.isNewId()).collect(Collectors.toList());

        var savedAreaWrappers = new HashMap<CodeDTO, FhirWrapper>();

        if (!areasByCode.isEmpty()) {
            // Loads the stored wrappers for the persisted ids. Each one is checked against the
            // not-relevant hook, and the whole batch fails if any match.
            List<FhirWrapper> existingAreaWrappers = (List) fhirServiceWrapper.vReadWithIds(getFhirWrapperDefinition(), existingAreas.keySet());

            for(var areaWrapper: existingAreaWrappers) {
                if (isAreaNotRelevant((F) areaWrapper)) {
                    throw new ActiveAreaDocumentationFoundException("Cannot save area(s) for citizen " + citizenId + " when one or more areas is marked as not relevant");
                }
            }

            // Each read wrapper is keyed by the code of the DTO whose id equals the wrapper's id.
            savedAreaWrappers.putAll(existingAreaWrappers.stream().collect(Collectors.toMap(a -> existingAreas.get(a.getId()), Function.identity())));
        }

        if (!newOrMissingAreas.isEmpty()) {
            // DTOs without a persisted id are looked up by code first. Areas already on the server
            // are reused instead of being created a second time.
            List<F> existingNewRequestedAreas = findAreas(citizenId, newOrMissingAreas.stream().map(a -> a.code.code).collect(Collectors.toList()));

            if (!existingNewRequestedAreas.isEmpty()) {
                // Codes rebuilt from the wrappers must equal the DTO codes, because
                // areasByCode.get resolves the DTO for each wrapper during mapping.
                savedAreaWrappers.putAll(existingNewRequestedAreas.stream().collect(Collectors.toMap(areaWrapper -> CodeDTO.mapDTO(areaWrapper.getCode()), Function.identity())));

                //Find the ones we already have now and remove them from the new or missing
                var areaCodesForExistingAreaWrappers = existingNewRequestedAreas.stream().map(a -> a.getCode().getCodingFirstRep().getCode()).collect(Collectors.toList());
                newOrMissingAreas = newOrMissingAreas.stream().filter(a -> !areaCodesForExistingAreaWrappers.contains(a.code.code)).collect(Collectors.toList());
            }

            // Only codes still unmatched get a fresh, empty model from the mapper.
            savedAreaWrappers.putAll(newOrMissingAreas.stream().collect(Collectors.toMap(a -> a.code, a -> mapper.createNewAreaModel())));
        }

        //Update areas
        savedAreaWrappers.forEach((code, wrapper) -> mapper.mapToAreaModel(areasByCode.get(code), (F) wrapper));


        // Existing and new wrappers are committed in a single bundle call. Unlike the single-area
        // save, validateArea does not run here.
        fhirServiceWrapper.saveResourceBundleInTransaction(new ArrayList<>(savedAreaWrappers.values()));

        //Read the updated ones to return and map to view.
        var areaWrappers = fhirServiceWrapper.readWithIds(getFhirWrapperDefinition(), savedAreaWrappers.values().stream().map(FhirWrapper::getId).collect(Collectors.toList()), getAreaSearchIncludes());

        // Timestamps are gathered for the whole re-read list and passed to the mapper along with
        // it.
        var includes = timestampService.getClientTimestamps(areaWrappers);

        return mapper.mapToAreaDTOs(areaWrappers, includes);
    }

    public A markAreaAsNotRelevant(FHIRId citizenId, String areaCode) throws ServiceException, PlatformServiceException {

        // Returns null when the citizen has no area with this code.
        var existingArea = findArea(citizenId, areaCode);

        // The default isAreaActive returns false. An override receives null when no area exists.
        if (isAreaActive(existingArea)) {
            throw new ActiveAreaDocumentationFoundException("Cannot mark area as not relevant when an active area documentation exists");
        }

        // When no area is stored, a new DTO is initialized, which also runs the not-relevant
        // check.
        var area = existingArea != null ? existingArea : initializeArea(citizenId, areaCode);

        // The active-condition check runs after the area DTO is resolved. Nothing has been saved
        // at this point.
        if (activeConditionsExist(citizenId, areaCode)) {
            throw new ActiveConditionsForAreaFoundException("Active conditions exist for citizen " + citizenId.getIdPart() + " for area " + areaCode);
        }

        area.isRelevant = false;

        // Runs after the flag is set and before saving, so an override can adjust the DTO that
        // gets stored.
        handleAreaMarkedAsNotRelevant(area);

        // The not-relevant guard is on here. If a subclass reports the stored area as already not
        // relevant, marking it again throws.
        return saveArea(area);
    }

    /**
     * No-op by default. Subclasses hook in here when an area is marked not relevant.
     */
    protected void handleAreaMarkedAsNotRelevant(A existingArea) {
    }

    protected boolean isAreaActive(A existingArea) {
        return false;
    }

    /**
     * Receives null whenever no stored area exists. The default lets every save through.
     */
    protected boolean isAreaNotRelevant(F areaWrapper) {
        return false;
    }

    /**
     * Defaults to false, so areas can always be marked not relevant unless a subclass checks for
     * conditions.
     */
    protected boolean activeConditionsExist(FHIRId citizenId, String areaCode) throws ServiceException {
        return false;
    }

    /**
     * Unlike markAreaAsNotRelevant, no active-area or active-condition check runs here.
     */
    public A markAreaAsRelevant(FHIRId citizenId, String areaCode) throws ServiceException, PlatformServiceException {

        var existingArea = findArea(citizenId, areaCode);

        var area = existingArea != null ? existingArea : initializeArea(citizenId, areaCode);

        area.isRelevant = true;

        // Runs after isRelevant is set to true and before the save.
        handleAreaMarkedAsRelevant(area);

        // failIfNotRelevant is false, which skips the not-relevant guard that would otherwise
        // block re-enabling the area.
        return saveArea(area, false, false);
    }

    protected void handleAreaMarkedAsRelevant(A existingArea) {
    }

    /**
     * Get all areas for a citizen
     *
     * @return a list of {@link A} dtos
     */
    public List<A> getAreasForCitizen(FHIRId citizenId) throws ServiceException, PlatformServiceException {

        // Timestamps are fetched once for the whole list rather than per area.
        var areaWrappers = getAreaWrappersForCitizen(citizenId);
        var includes = timestampService.getClientTimestamps(areaWrappers);

        return mapper.mapToAreaDTOs(areaWrappers, includes);
    }

    protected List<F> getAreaWrappersForCitizen(FHIRId citizenId) throws ServiceException {

        // The citizen id is stripped of base and version, so the search matches no matter which id
        // form the caller holds.
        return fhirServiceWrapper.searchForType(getFhirWrapperDefinition(), getAreaSearchIncludes(), AssessmentCondition.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()));
    }

    protected List<F> findAreas(FHIRId citizenId, List<String> areaCodes) throws ServiceException {

        // Searches for several codes at once and, unlike the other area searches, requests no
        // includes.
        var existingCitizenAreas = fhirServiceWrapper.searchForType(getFhirWrapperDefinition(),
                AssessmentConditionArea.PATIENT.hasId(citizenId.getIdDt().toUnqualifiedVersionless()),
                AssessmentConditionArea.CODE.exactly().codes(areaCodes));

        // Returns either the search result or a new empty list.
        return !existingCitizenAreas.isEmpty() ? existingCitizenAreas : new ArrayList<>();
    }

    /**
     * Includes the unfinished practitioner and the patient for condition searches.
     */
    protected List<Include> getUnfinishedConditionsSearchIncludes() {
        return Arrays.asList(AssessmentCondition.INCLUDE_UNFINISHED_PRACTITIONER, AssessmentCondition.INCLUDE_PATIENT);
    }

    /**
     * Used by every area read and search here except findAreas.
     */
    protected List<Include> getAreaSearchIncludes() {
        return Arrays.asList(AssessmentConditionArea.INCLUDE_FOLLOWUP_RESPONSIBLEFOLLOWUPORGANIZATION);
    }

    protected abstract AssessmentConditionsAreaMapper<F, VL1, A> getMapper();

    /**
     * Returns an empty list by default, so syncWithOngoingConditions has no effect unless
     * overridden. Any wrappers returned are committed in the same bundle as the area.
     */
    protected List<C> propagateFollowUpAndLastAssertedToConditionsInArea(F areaWrapper) throws ServiceException {
        return new ArrayList<>();
    }

    /**
     * Save an area
     *
     * @param syncWithOngoingConditions if true, follow up and last asserted are propagated to the conditions in the area
     * @param failIfNotRelevant         if true, saving fails when the existing area is marked as not relevant
     * @return the saved {@link A}
     */
    private A saveArea(A areaDTO, boolean syncWithOngoingConditions, boolean failIfNotRelevant) throws ServiceException {
        List<FhirWrapper> modelsToCommit = new ArrayList<>();

        // Finds the stored area by citizen and code, not by the DTO id. When there are several
        // matches, only the first is used.
        var existingAreaWrapper = (FhirWrapper) findAreas(areaDTO.citizenId, Collections.singletonList(areaDTO.code.code)).stream().findFirst().orElse(null);

        // With failIfNotRelevant false the hook is skipped, so a not-relevant area can be updated.
        if (failIfNotRelevant && isAreaNotRelevant((F) existingAreaWrapper)) {
            throw new ActiveAreaDocumentationFoundException("Cannot save area documentation for citizen " + areaDTO.citizenId + " when area (" + areaDTO.code.code + ") is marked as not relevant");
        }

        // Version conflicts are detected before the mapper changes anything.
        validateArea(areaDTO, (F) existingAreaWrapper);

        //Create a new model when no existing one was found
        if (existingAreaWrapper == null) {
            // A new model is created only after validation, which has already rejected a null-id
            // DTO whose code is stored.
            existingAreaWrapper = mapper.createNewAreaModel();
        }

        // The mapper writes the DTO into the existing or new wrapper. That wrapper's id is used
        // below to re-read the saved state.
        mapper.mapToAreaModel(areaDTO, (F) existingAreaWrapper);
        modelsToCommit.add(existingAreaWrapper);

        // Propagation receives the area after mapping, so conditions see the new follow-up and
        // last-asserted values.
        if (syncWithOngoingConditions) {
            modelsToCommit.addAll(propagateFollowUpAndLastAssertedToConditionsInArea((F) existingAreaWrapper));
        }

        // The area and any propagated conditions go out in one bundle call.
        fhirServiceWrapper.saveResourceBundleInTransaction(modelsToCommit);

        //Read the updated ones to return
        var updatedAreas = fhirServiceWrapper.readWithId(getFhirWrapperDefinition(), existingAreaWrapper.getId(), getAreaSearchIncludes());

        // Maps the freshly read resource, so the returned DTO carries the stored version and
        // timestamps.
        return mapper.mapToAreaDTO(updatedAreas, timestampService.getClientTimestamps(updatedAreas));
    }

    private void validateArea(A areaDTO, F existingAreaWrapper) throws ServiceConcurrentModificationException {
        // A versioned DTO id must equal the stored id and version. For example, a DTO holding
        // version "2" while the server holds version "3" of the same id throws.
        if (areaDTO.id != null && areaDTO.id.getVersion() != null && existingAreaWrapper != null && (!Objects.equals(areaDTO.id.getIdPart(), existingAreaWrapper.getId().getIdPart()) || !Objects.equals(areaDTO.id.getVersion(), existingAreaWrapper.getId().getVersionIdPart()))) {
            throw new ServiceConcurrentModificationException("Versions doesnt match on area, received " + areaDTO.originalId + " and read area with id " + existingAreaWrapper.getId());
        } else if (areaDTO.originalId != null && existingAreaWrapper != null && (!Objects.equals(areaDTO.originalId.getIdPart(), existingAreaWrapper.getId().getIdPart()) || !Objects.equals(areaDTO.originalId.getVersion(), existingAreaWrapper.getId().getVersionIdPart()))) {
            throw new ServiceConcurrentModificationException("Versions doesnt match on area, received " + areaDTO.originalId + " and read area with id " + existingAreaWrapper.getId());
        } else if (areaDTO.id == null && areaDTO.originalId == null && existingAreaWrapper != null) {
            throw new ServiceConcurrentModificationException("Received area with null id to be created as new, but found existing area with id " + existingAreaWrapper.getId() + " with matching code " + areaDTO.code.value + " (" + areaDTO.code.code + ")");
        }
    }

    /**
     * The first area's citizen is the reference every other area must equal.
     */
    private FHIRId validateAndGetCitizenId(List<A> areas) throws ServiceException {
        if (areas.isEmpty()) {
            throw new ServiceException("No conditions to save");
        }

        var citizenId = areas.get(0).citizenId;
        if (areas.stream().anyMatch(a -> !a.citizenId.equals(citizenId))) {
            throw new ServiceException("All areas must be for the same citizen");
        }

        return citizenId;
    }

    /**
     * Value set declaration used when initializing new areas
     */
    protected abstract Class<VL1> getAreaValueSetDefinition();

    /**
     * The resource class used for every read, search and save type in this service.
     */
    protected abstract Class<F> getFhirWrapperDefinition();

}

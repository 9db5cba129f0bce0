/*
 * Records early identifications for a citizen and reads them back as DTOs. A new identification is
 * built from the DTO's chosen words, saved, and then passed to the task module. Lookups search
 * either the local store (fhirServiceWrapper) or the server (fhirServiceOnlineWrapper) by subject
 * and effective-time bounds, sort the results newest first, and enrich them into DTOs with
 * timestamps, the word-to-condition concept map, the FSIII condition value set and linked tasks.
 * Condition-based queries first turn condition codes into the early identification word codes
 * mapped to them or to their parent condition. Those word codes are then matched either locally or
 * in a server-side search.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategory;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.HierarchicalCodeDTO;
import com.privivio.cura.client.core.domain.valueset.HierarchicalValueSetDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;
import com.privivio.cura.kotlin.modules.taskmoduleapi.task.dto.EarlyIdentificationTaskCreateDTO;
import com.privivio.cura.services.api.conceptmaps.EarlyIdentificationWordToConditionMap;
import com.privivio.cura.services.api.realvaluesets.EarlyIdentificationWord;
import com.privivio.cura.services.api.realvaluesets.FSIIICondition;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraEarlyIdentification;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class EarlyIdentificationService {
    private final TimestampService timestampService;
    private final ValueSetService valueSetService;
    private final ConceptMapService conceptMapService;
    private final TaskService taskService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final HealthConditionService healthConditionService;
    private final FunctionalAbilityService functionalAbilityService;
    private final FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService;
    private final FSIIIHealthConditionsService fsiiiHealthConditionsService;
    private final UserContext userContext;
    private final ISimpleTaskServiceAPI simpleTaskService;
    /**
     * Orders identifications by effective time, latest first; it is shared by every search so all
     * returned lists have the same order.
     */
    private final Comparator<CuraEarlyIdentification> earlyIdentificationNewestFirstComparator;

    @Inject
    public EarlyIdentificationService(TimestampService timestampService,
                                      ValueSetService valueSetService,
                                      ConceptMapService conceptMapService,
                                      TaskService taskService,
                                      FhirServiceWrapper fhirServiceWrapper,
                                      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                      HealthConditionService healthConditionService,
                                      FunctionalAbilityService functionalAbilityService,
                                      FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
                                      FSIIIHealthConditionsService fsiiiHealthConditionsService,
                                      UserContext userContext,
                                      ISimpleTaskServiceAPI simpleTaskService) {
        this.timestampService = timestampService;
        this.valueSetService = valueSetService;
        this.conceptMapService = conceptMapService;
        this.taskService = taskService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.healthConditionService = healthConditionService;
        this.functionalAbilityService = functionalAbilityService;
        this.fsiiiFunctioningConditionsService = fsiiiFunctioningConditionsService;
        this.fsiiiHealthConditionsService = fsiiiHealthConditionsService;
        this.userContext = userContext;
        this.simpleTaskService = simpleTaskService;
        // The arguments are swapped to sort descending: with e1 at 1000 ms and e2 at 2000 ms,
        // Long.compare(2000, 1000) is positive, so e2 sorts first; Long.compare also avoids the
        // overflow that subtracting the two longs could cause.
        earlyIdentificationNewestFirstComparator = (e1, e2) -> Long.compare(e2.getEffective().getTime(), e1.getEffective().getTime());
    }

    /**
     * Fetches the whole early identification word value set through valueSetService; the hierarchy
     * methods below call this again on every use instead of caching it.
     */
    public ValueSet<EarlyIdentificationWord> getWordList() throws ServiceException {
        return valueSetService.getValueSetByDefinition(EarlyIdentificationWord.class);
    }

    public HierarchicalValueSetDTO<EarlyIdentificationWord> getEarlyIdentificationWordHierarchy()
            throws ServiceException {
        // Builds the full category/sub-category/word tree from the value set.
        return HierarchicalValueSetDTO.fromValueSet(getWordList());
    }

    public HierarchicalValueSetDTO<EarlyIdentificationWord> getEarlyIdentificationWordSubHierarchy(List<String> chosenCodes)
            throws ServiceException {
        // Builds a tree holding only the chosen codes and whatever of the hierarchy
        // fromValueSetSelection keeps around them.
        return HierarchicalValueSetDTO.fromValueSetSelection(getWordList(), chosenCodes);
    }

    public void saveIdentification(CuraEarlyIdentification earlyIdentification) throws ServiceException {
        // Saving goes through the local wrapper, the same store the non-online searches read from.
        fhirServiceWrapper.saveResource(earlyIdentification);
    }

    public EarlyIdentificationDTO getIdentification(IdDt id) throws ServiceException {
        // A single identification is enriched with only its first linked task, unlike the list
        // path, which gathers tasks for all subjects.
        return getEarlyIdentificationDTO(fhirServiceWrapper.readWithId(CuraEarlyIdentification.class, id));
    }

    public List<EarlyIdentificationDTO> getIdentifications(IdDt patientId, Date from) throws ServiceException {
        // Only a lower bound is applied, so identifications dated after now are also returned; the
        // start is passed through createAlignedDate, the same alignment alignTimeInterval uses for
        // interval starts.
        Date start = DateUtil.createAlignedDate(from);
        List<CuraEarlyIdentification> earlyIdentifications = fhirServiceWrapper.searchForType(CuraEarlyIdentification.class,
                                                                             CuraEarlyIdentification.SUBJECT.hasId(
                                                                                     patientId),
                                                                             CuraEarlyIdentification.EFFECTIVE.afterOrEquals()
                                                                                                              .second(start));
        // The search result is sorted in place, so the list returned by searchForType must be
        // modifiable.
        Collections.sort(earlyIdentifications, earlyIdentificationNewestFirstComparator);
        return getEarlyIdentificationDTOS(earlyIdentifications);
    }

    public List<EarlyIdentificationDTO> getIdentifications(IdDt patientId, TimeInterval timeInterval) throws ServiceException {
        // The end is widened to the last moment of its day so that identifications made later on
        // the end date still fall inside the closed interval.
        TimeInterval timeIntervalAligned = alignTimeInterval(timeInterval);
        List<CuraEarlyIdentification> earlyIdentifications = fhirServiceWrapper.searchForType(CuraEarlyIdentification.class,
                                                                             CuraEarlyIdentification.SUBJECT.hasId(
                                                                                     patientId),
                                                                             CuraEarlyIdentification.EFFECTIVE.afterOrEquals()
                                                                                                              .second(timeIntervalAligned.getStart()),
                                                                             CuraEarlyIdentification.EFFECTIVE.beforeOrEquals()
                                                                                                              .second(timeIntervalAligned.getEnd()));
        Collections.sort(earlyIdentifications, earlyIdentificationNewestFirstComparator);
        return getEarlyIdentificationDTOS(earlyIdentifications);
    }

    public List<EarlyIdentificationDTO> getIdentificationsOnline(IdDt patientId, TimeInterval timeInterval)
            throws ServiceException {
        TimeInterval timeIntervalAligned = alignTimeInterval(timeInterval);
        // Same query as the local interval search, but sent to the server; the empty list is the
        // wrapper's extra second argument, passed empty here.
        List<CuraEarlyIdentification> earlyIdentifications = fhirServiceOnlineWrapper.searchForType(CuraEarlyIdentification.class,
                                                                                                    Collections.emptyList(),
                                                                                                    CuraEarlyIdentification.SUBJECT.hasId(
                                                                                                            patientId),
                                                                                                    CuraEarlyIdentification.EFFECTIVE.afterOrEquals()
                                                                                                                                     .second(timeIntervalAligned.getStart()),
                                                                                                    CuraEarlyIdentification.EFFECTIVE.beforeOrEquals()
                                                                                                                                     .second(timeIntervalAligned.getEnd()));
        Collections.sort(earlyIdentifications, earlyIdentificationNewestFirstComparator);
        return getEarlyIdentificationDTOS(earlyIdentifications);
    }

    public List<EarlyIdentificationDTO> getNewestIdentifications(IdDt idPart, int numberOfIdentifications)
            throws ServiceException {
        // The search window is fixed to the last 90 days before now, so older identifications are
        // never returned however large numberOfIdentifications is.
        List<CuraEarlyIdentification> earlyIdentifications = fhirServiceWrapper.searchForType(CuraEarlyIdentification.class,
                                                                                              CuraEarlyIdentification.SUBJECT.hasId(
                                                                                                      idPart), CuraEarlyIdentification.EFFECTIVE.afterOrEquals()
                                                                                                                                                  .second(DateUtil.subtractDays(new Date(),
                                                                                                                                                                       90)));
        Collections.sort(earlyIdentifications, earlyIdentificationNewestFirstComparator);
        // The count is capped at the number found: with 5 results and a request for 3, subList(0,
        // 3) keeps the three newest; with 2 results and a request for 3, all 2 are kept. The
        // sublist is a view of the sorted list, not a copy.
        return getEarlyIdentificationDTOS(
                earlyIdentifications.subList(0,
                                             earlyIdentifications.size() <
                                             numberOfIdentifications ? earlyIdentifications.size()
                                                                     : numberOfIdentifications));
    }


    /**
     * Builds and stores a new identification with status REGISTERED, then may create a follow-up
     * task; the saved resource is returned.
     */
    public CuraEarlyIdentification createEarlyIdentification(EarlyIdentificationDTO dto,
                                                          Reference<CuraCitizen> patientReference)
            throws ServiceException {
        CuraEarlyIdentification earlyIdentification = new CuraEarlyIdentification();
        // A missing createdTime defaults to the current time, so the effective date is always set
        // before saving.
        earlyIdentification.setEffective(dto.createdTime != null ? dto.createdTime : new Date());
        earlyIdentification.setCitizen(patientReference);
        earlyIdentification.setComments(dto.comment);
        earlyIdentification.setStatus(ObservationStatusEnum.REGISTERED);
        // The DTO's category tree is flattened into one component per chosen word; see
        // makeComponents.
        earlyIdentification.setComponents(makeComponents(dto.categories));
        // Saving comes before task creation because the task is built from
        // earlyIdentification.getId(), which is read after the save.
        saveIdentification(earlyIdentification);
        createEarlyIdentificationTask(dto, earlyIdentification);
        return earlyIdentification;
    }

    private void createEarlyIdentificationTask(EarlyIdentificationDTO dto,
                                               CuraEarlyIdentification earlyIdentification) throws ServiceException {
        // A task is made only when the DTO names a managing organization; otherwise the
        // identification is saved with no task.
        if (dto.managingOrganization != null) {
            // The task links four ids, converted for the task module: the current practitioner
            // from userContext, the citizen, the identification just saved and the managing
            // organization.
            EarlyIdentificationTaskCreateDTO earlyIdentificationTaskCreateDTO = new EarlyIdentificationTaskCreateDTO(
                    KotlinHelper.convertToKotlinId(
                            userContext.getPractitionerReference().getId()),
                    KotlinHelper.convertToKotlinId(
                            earlyIdentification.getCitizen().getId()),
                    KotlinHelper.convertToKotlinId(earlyIdentification.getId()),
                    KotlinHelper.convertToKotlinId(dto.managingOrganization.getId()));
            try {
                simpleTaskService.createTask(earlyIdentificationTaskCreateDTO);
            }
            catch (PlatformServiceException e) {
                // The task module's PlatformServiceException is rewrapped so callers only deal
                // with ServiceException; the identification is already saved by then and is not
                // removed.
                throw new ServiceException(e);
            }
        }
    }

    /**
     * Returns identifications in the interval whose words map to any of the given conditions or to
     * their parent conditions, with the code matching done in memory after the search.
     */
    public List<EarlyIdentificationDTO> getEarlyIdentificationsForConditions(List<CodeDTO<?>> conditionCodeDtos,
                                                                             IdDt patientId, TimeInterval timeInterval,
                                                                             boolean includeNotSynchronized)
            throws ServiceException {
        TimeInterval timeIntervalAligned = alignTimeInterval(timeInterval);
        List<CuraEarlyIdentification> earlyIdentifications;
        // includeNotSynchronized selects the server search, whose results can include
        // identifications absent from the local store; otherwise the local store is searched.
        if (includeNotSynchronized) {
            earlyIdentifications = fhirServiceOnlineWrapper.searchForType(CuraEarlyIdentification.class,
                                                                          Collections.emptyList(),
                                                                          CuraEarlyIdentification.SUBJECT
                                                                                  .hasId(patientId),
                                                                          CuraEarlyIdentification.EFFECTIVE
                                                                                  .afterOrEquals()
                                                                                  .second(timeIntervalAligned
                                                                                                  .getStart()),
                                                                          CuraEarlyIdentification.EFFECTIVE
                                                                                  .beforeOrEquals()
                                                                                  .second(timeIntervalAligned
                                                                                                  .getEnd()));
        } else {
            earlyIdentifications = fhirServiceWrapper.searchForType(CuraEarlyIdentification.class,
                                                                    CuraEarlyIdentification.SUBJECT.hasId(
                                                                            patientId),
                                                                    CuraEarlyIdentification.EFFECTIVE.afterOrEquals()
                                                                                                     .second(timeIntervalAligned.getStart()),
                                                                    CuraEarlyIdentification.EFFECTIVE.beforeOrEquals()
                                                                                                     .second(timeIntervalAligned.getEnd()));
        }
        // The condition codes are turned into the set of word, sub-category and category codings
        // that map to them; identifications are kept if any component hits that set.
        Set<Coding<?>> conditionCodes = getCodesMappingToConditionsOrItsParents(conditionCodeDtos);
        var filteredEIs = filterEarlyIdentifications(conditionCodes, earlyIdentifications);
        // The filtered list is a new ArrayList, so it can be sorted in place whatever the search
        // returned.
        filteredEIs.sort(earlyIdentificationNewestFirstComparator);
        return getEarlyIdentificationDTOS(filteredEIs);
    }

    /**
     * Server-side variant that takes condition codes as strings and lets the named search
     * operation do the word matching through the _codes parameter.
     */
    public List<EarlyIdentificationDTO> getEarlyIdentificationsForConditionsOnline(Collection<String> conditionCodeGroups,
                                                                                   IdDt patientId,
                                                                                   TimeInterval timeInterval)
            throws ServiceException {
        Set<String> conditionCodes = getCodesMappingToConditionsOrItsParents(conditionCodeGroups);
        TimeInterval timeIntervalAligned = alignTimeInterval(timeInterval);
        // With no mapped word codes the search is skipped and an empty list is returned, rather
        // than sending an empty _codes filter.
        if (!conditionCodes.isEmpty()) {
            // The mapped word codes are passed as string values of a _codes parameter to the named
            // search operation, together with the subject and aligned interval bounds.
            List<CuraEarlyIdentification> earlyIdentifications = fhirServiceOnlineWrapper.taldaVan(
                    CuraEarlyIdentification.class, "searchEarlyIdentificationsFromCoding", Collections.emptyList(),
                    CuraEarlyIdentification.SUBJECT.hasId(patientId),
                    CuraEarlyIdentification.EFFECTIVE.afterOrEquals().second(timeIntervalAligned.getStart()),
                    CuraEarlyIdentification.EFFECTIVE.beforeOrEquals().second(timeIntervalAligned.getEnd()),
                    new StringClientParam("_codes").matches().values(new ArrayList<>(conditionCodes)));
            Collections.sort(earlyIdentifications, earlyIdentificationNewestFirstComparator);
            return getEarlyIdentificationDTOS(earlyIdentifications);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Builds a map from goal id to the condition's first coding for the citizen's relevant
     * functioning conditions, then adds the citizen's FSIII functioning conditions keyed by their
     * own ids.
     */
    public Map<IdDt, Coding> getCitizenFsiiiFunctioningConditionIdToCodeMap(Reference<CuraCitizen> patientReference)
            throws ServiceException {
        List<CuraFunctioningCondition> conditions = functionalAbilityService.getRelevantFunctioningConditionsForCitizen(
                patientReference);
        Map<String, CuraFunctioningGoal> goalsForConditionsId = functionalAbilityService.getMatchingGoalAfterCondition(
                patientReference);
        // The key is the id of the goal matched to each condition, looked up by the condition's id
        // part, not the condition's own id. Every condition needs an entry in
        // goalsForConditionsId, and Collectors.toMap throws IllegalStateException if two
        // conditions yield the same goal id.
        Map<IdDt, Coding> idToCodeMap = conditions.stream().collect(Collectors.toMap(c -> goalsForConditionsId
                .get(c.getId().getIdPart()).getId(), c -> new Coding<>(c.getCode().getCodingFirstRep())));
        var fsIIIConditions = fsiiiFunctioningConditionsService.getConditionsForCitizen(FHIRId.valueOf(patientReference));
        // Map.put replaces any entry already under the same id, so an FSIII condition wins over an
        // earlier goal-keyed entry with an equal key.
        fsIIIConditions.forEach(condition -> idToCodeMap
                .put(condition.getId(), new Coding<>(condition.getCode().getCodingFirstRep())));
        return idToCodeMap;
    }

    /**
     * Same construction as the functioning map, using all the citizen's health conditions, their
     * matched goals and the FSIII health conditions.
     */
    public Map<IdDt, Coding> getCitizenFsiiiHealthConditionIdToCodeMap(Reference<CuraCitizen> patientReference)
            throws ServiceException {
        List<CuraHealthCondition> conditions = healthConditionService.getAllHealthConditionsForCitizen(
                patientReference, false);
        var goalsForConditionsId = healthConditionService.getMatchingGoalByCondition(patientReference);
        // Keys are goal ids looked up by each condition's id part; duplicate goal ids make
        // Collectors.toMap throw IllegalStateException.
        Map<IdDt, Coding> idToCodeMap = conditions.stream().collect(Collectors.toMap(c -> goalsForConditionsId
                .get(c.getId().getIdPart()).getId(), c -> new Coding<>(c.getCode().getCodingFirstRep())));
        var fsIIIConditions = fsiiiHealthConditionsService.getConditionsForCitizen(FHIRId.valueOf(patientReference));
        fsIIIConditions.forEach(condition -> idToCodeMap
                .put(condition.getId(), new Coding<>(condition.getCode().getCodingFirstRep())));
        return idToCodeMap;
    }

    /**
     * Converts a list of identifications in one pass, loading timestamps, the concept map, the
     * FSIII value set and tasks once for the whole list rather than per item.
     */
    List<EarlyIdentificationDTO> getEarlyIdentificationDTOS(List<CuraEarlyIdentification> earlyIdentifications)
            throws ServiceException {
        List<String> idList = new ArrayList<>();
        for (CuraEarlyIdentification earlyIdentification : earlyIdentifications) {
            // The full id values are collected so tasks for every identification can be fetched in
            // a single getTasksForSubjects call.
            idList.add(earlyIdentification.getId().getValue());
        }
        // mapDTOs receives the identifications in the order given, so the newest-first sort done
        // by the callers is what the DTO list reflects.
        return EarlyIdentificationDTO.mapDTOs(earlyIdentifications, timestampService.getClientCreatedTimestampFor(
                earlyIdentifications), conceptMapService.getConceptMapByDefinition(
                EarlyIdentificationWordToConditionMap.class), valueSetService.getValueSetByDefinition(FSIIICondition.class),
                                              taskService.getTasksForSubjects(idList));
    }

    EarlyIdentificationDTO getEarlyIdentificationDTO(CuraEarlyIdentification earlyIdentification)
            throws ServiceException {
        return EarlyIdentificationDTO.mapDTO(earlyIdentification, timestampService.getClientCreatedTimestampFor(
                earlyIdentification), conceptMapService.getConceptMapByDefinition(
                EarlyIdentificationWordToConditionMap.class), valueSetService.getValueSetByDefinition(FSIIICondition.class),
                                             taskService.getFirstTaskForSubject(earlyIdentification.getId()));
    }

    /**
     * Flattens a two-level word tree into components: category A with leaf x and sub-category B
     * with leaves y and z gives three components, x under A, then y and z under A and B. Only
     * leaves directly under a category or one sub-category level are read; an empty category list
     * gives an empty list.
     */
    List<CuraEarlyIdentification.Component> makeComponents(List<EarlyIdentificationWordCategory> categories) {
        List<CuraEarlyIdentification.Component> components = new ArrayList<>();
        for (EarlyIdentificationWordCategory category : categories) {
            for (CodeDTO<EarlyIdentificationWord> child : category.leaves) {
                // Leaves sitting directly in a category get no sub-category coding, which
                // makeComponent marks by receiving null.
                components.add(makeComponent(child, null, category));
            }
            for (HierarchicalCodeDTO<EarlyIdentificationWord> subCategory : category.nodes) {
                for (CodeDTO<EarlyIdentificationWord> child : subCategory.leaves) {
                    components.add(makeComponent(child, subCategory, category));
                }
            }
        }
        return components;
    }

    /**
     * String-based lookup used by the online search: gathers, for every condition code, the word
     * codes mapped to it or to its parent condition, merged into one set.
     */
    private Set<String> getCodesMappingToConditionsOrItsParents(Collection<String> conditionCodeGroups)
            throws ServiceException {
        // The concept map and both value sets are loaded once here and reused for every condition
        // code in the stream.
        CuraConceptMap conceptMap = conceptMapService.getConceptMapByDefinition(EarlyIdentificationWordToConditionMap.class);
        ValueSet<EarlyIdentificationWord> earlyIdentificationWordValueSet = valueSetService.getValueSetByDefinition(
                EarlyIdentificationWord.class);
        ValueSet<FSIIICondition> conditionValueSet = valueSetService.getValueSetByDefinition(FSIIICondition.class);
        return conditionCodeGroups.stream().map(conditionCode -> getCodesMappingToConditionOrItsParent(conceptMap,
                            earlyIdentificationWordValueSet, conditionValueSet, conditionCode)).flatMap(
                Collection::stream).collect(Collectors.toSet());
    }

    /**
     * Coding-based lookup used by the in-memory filter; each CodeDTO is converted to a Coding
     * before mapping, and results are merged into one set.
     */
    private Set<Coding<?>> getCodesMappingToConditionsOrItsParents(List<CodeDTO<?>> conditionCodeDtos)
            throws ServiceException {
        CuraConceptMap conceptMap = conceptMapService.getConceptMapByDefinition(EarlyIdentificationWordToConditionMap.class);
        ValueSet<FSIIICondition> valueSetFSIIICondition = valueSetService.getValueSetByDefinition(FSIIICondition.class);
        return conditionCodeDtos.stream().map(conditionCodeDto -> getCodesMappingToConditionOrItsParent(conceptMap,
                                                                               valueSetFSIIICondition,
                                                                               CodeDTO.mapCoding(conditionCodeDto)))
                                .flatMap(Collection::stream)
                                .collect(Collectors.toSet());
    }

    /**
     * Returns the word codes mapped to the condition plus those mapped to its parent in the FSIII
     * hierarchy, if the condition has one.
     */
    private Set<String> getCodesMappingToConditionOrItsParent(CuraConceptMap conceptMap,
                                                              ValueSet<EarlyIdentificationWord> earlyIdentificationWordValueSet,
                                                              ValueSet<FSIIICondition> conditionValueSet,
                                                              String conditionCode) {
        // The result set from getCodesForValue is extended in place with the parent's codes below,
        // so it must be modifiable.
        Set<String> tempCodes = ConceptMapHelper.getCodesForValue(conceptMap, conditionCode,
                                                                  earlyIdentificationWordValueSet);
        var parentCoding = conditionValueSet.getParentCodingFromChildCoding(conditionCode);
        // A top-level condition has no parent coding, and then only its own mapped codes are
        // returned.
        if (parentCoding != null) {
            tempCodes.addAll(ConceptMapHelper.getCodesForValue(conceptMap, parentCoding
                    .getCode(), earlyIdentificationWordValueSet));
        }
        return tempCodes;
    }

    /**
     * Coding-based counterpart: the parent is found by code and system together, and the parent's
     * mapped codings are added to the same set.
     */
    private Set<Coding<?>> getCodesMappingToConditionOrItsParent(CuraConceptMap conceptMap,
                                                                 ValueSet<FSIIICondition> valueSetFSIIICondition,
                                                                 Coding<?> conditionCoding) {
        Set<Coding<?>> tempCodes = ConceptMapHelper.getCodesForValue(conceptMap, conditionCoding);
        Coding<FSIIICondition> parentCoding = valueSetFSIIICondition.getParentCodingFromChildCoding(
                conditionCoding.getCode(), conditionCoding.getSystem());
        if (parentCoding != null) {
            tempCodes.addAll(ConceptMapHelper.getCodesForValue(conceptMap, parentCoding));
        }
        return tempCodes;
    }

    /**
     * Builds one component for a chosen word, carrying the word as its code plus the codings of
     * its category and, when present, its sub-category.
     */
    private CuraEarlyIdentification.Component makeComponent(CodeDTO<EarlyIdentificationWord> value,
                                                            CodeDTO<EarlyIdentificationWord> subCategory,
                                                            CodeDTO<EarlyIdentificationWord> category) {
        CuraEarlyIdentification.Component component = new CuraEarlyIdentification.Component();
        component.setCode(CodeDTO.mapCodeableConcept(value));
        // A null subCategory leaves the sub-category coding unset, which is how a word placed
        // directly in a category is recorded.
        if (subCategory != null) {
            component.setSubCategoryCoding(subCategory.getCoding());
        }
        component.setCategoryCoding(category.getCoding());
        return component;
    }

    /**
     * Keeps identifications with at least one component whose word, sub-category or category
     * coding is in conditionCodes, preserving their input order.
     */
    private List<CuraEarlyIdentification> filterEarlyIdentifications(Set<Coding<?>> conditionCodes,
                                                                     List<CuraEarlyIdentification> earlyIdentifications) {
        List<CuraEarlyIdentification> conditionList = new ArrayList<>();
        for (CuraEarlyIdentification ei : earlyIdentifications) {
            loop:
            for (CuraEarlyIdentification.Component earlyIdentificationComponent : ei.getComponents()) {
                // Only system and code are copied from the first coding; display is then cleared
                // so the set lookup is keyed on system and code alone and a differing display text
                // cannot cause a miss.
                Coding<?> conditionCode = new Coding(earlyIdentificationComponent.getCode()
                                                                                 .getCodingFirstRep()
                                                                                 .getSystem(),
                                                     earlyIdentificationComponent.getCode()
                                                                                 .getCodingFirstRep()
                                                                                 .getCode());
                conditionCode.setDisplay(null);
                Coding<?> conditionSubCategoryCode = new Coding(earlyIdentificationComponent.getSubCategoryCoding()
                                                                                            .getSystem(),
                                                                earlyIdentificationComponent.getSubCategoryCoding()
                                                                                            .getCode());
                conditionSubCategoryCode.setDisplay(null);
                Coding<?> conditionCategoryCode = new Coding(earlyIdentificationComponent.getCategoryCoding().getSystem(),
                                                             earlyIdentificationComponent.getCategoryCoding()
                                                                                         .getCode());
                conditionCategoryCode.setDisplay(null);

                // A match at any of the three levels is enough, so mapping a whole category to a
                // condition selects every identification that used any word in it.
                if (conditionCodes.contains(conditionCode) || conditionCodes.contains(conditionSubCategoryCode) ||
                    conditionCodes.contains(conditionCategoryCode)) {
                    conditionList.add(ei);
                    // Leaving the component loop after the first match adds each identification at
                    // most once, even if several of its components match.
                    break loop;
                }
            }
        }
        return conditionList;
    }

    /**
     * Aligns the start with createAlignedDate and moves the end to the last moment of its day, so
     * a query ending on a given day includes all of that day; both ends are passed on as closed
     * bounds.
     */
    private TimeInterval alignTimeInterval(TimeInterval timeInterval) {
        return TimeInterval.withStartAndEnd(DateUtil.createAlignedDate(timeInterval.getStart()),
                                            DateUtil.createAlignedDateToLastMomentOfDay(timeInterval.getEnd()));
    }
}

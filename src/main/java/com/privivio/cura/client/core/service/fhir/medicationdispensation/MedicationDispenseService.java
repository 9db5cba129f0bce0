/*
 * Reads and writes medication dispensing records for a citizen through FHIR searches:
 * dispense-period lists for dispensation history, single dispenses, effectuations tied to a
 * medication order, and dosage-bag dispenses grouped per order. Online lookups go through
 * fhirServiceOnlineWrapper, and the rest go through fhirServiceWrapper or a search service the
 * caller passes in. Most searches include the authorizing prescription, so the linked
 * CuraMedicationOrder resource can be taken from the reference and wrapped by
 * medicationOrderService. Dosage-bag containers are built in a fixed sequence: find the scheduled
 * orders, keep those with a dosage-bag prescription, search in-progress dosage-bag dispenses keyed
 * by order id string, then merge the two per order. The service keeps no mutable state apart from
 * its injected collaborators.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.MedicationDispenseStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryDTO;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryDetailsModel;
import com.privivio.cura.client.core.domain.medication.dto.DispensationHistoryEntryStructuredOrderDetailsModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirSearchService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medication.MedicationOrderWithPrescriptions;
import com.privivio.cura.client.core.service.fhir.model.MedicationPrescription;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispensesContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuationState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDosageBagDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredDispensationDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDosageBagDispense;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;
import com.privivio.cura.services.api.resources.wrapper.MedicationStockItem;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MedicationDispenseService {

    /**
     * Used for the non-online searches and reads and for every save in this class.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ResourceManager resourceManager;
    private final MedicationOrderService medicationOrderService;
    /**
     * Used only by the history lookups, findDispensesOnline and the medication stock effectuation
     * search.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private TimestampService timestampService;
    private final MedicationAdministrationUtil medicationAdministrationUtil;
    private final MedicationFormatter medicationFormatter;
    private final UserContext userContext;

    @Inject
    public MedicationDispenseService(FhirServiceWrapper fhirServiceWrapper,
                                     MedicationOrderService medicationOrderService,
                                     ResourceManager resourceManager,
                                     FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                     TimestampService timestampService,
                                     MedicationAdministrationUtil medicationAdministrationUtil,
                                     MedicationFormatter medicationFormatter, UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.resourceManager = resourceManager;
        this.medicationOrderService = medicationOrderService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.timestampService = timestampService;
        this.medicationAdministrationUtil = medicationAdministrationUtil;
        this.medicationFormatter = medicationFormatter;
        this.userContext = userContext;
    }

    /**
     * Finds the citizen's dispense-period lists whose period overlaps the requested range at day
     * precision: the list's end must be on or after the start day and its start on or before the
     * end day. For example, a list running from the 3rd to the 10th matches a request from the
     * 10th to the 20th, because its end equals the start day. Each DTO pairs a list with its
     * client timestamps looked up by the list's id; if the map has no entry for that id, the DTO
     * receives null.
     */
    public List<DispensationHistoryEntryDTO> findDispenseHistoryOnline(Reference<CuraCitizen> selectedCitizenReference, Date inputStartDate, Date inputEndDate) throws ServiceException {
        List<DispensationHistoryEntryDTO> dispensationHistoryEntryDTOList  = new ArrayList<>();
        // INCLUDE_ENTRY_ITEM brings the dispenses referenced by the list entries back in the same
        // search response.
        List<CuraMedicationDispensePeriodList> curaMedicationDispensePeriodLists = fhirServiceOnlineWrapper.searchForType(
                                                      CuraMedicationDispensePeriodList.class,
                                                      Collections.singletonList(CuraMedicationDispensePeriodList.INCLUDE_ENTRY_ITEM),
                                                      CuraMedicationDispensePeriodList.SUBJECT.hasId(selectedCitizenReference.getId()),
                                                      CuraMedicationDispensePeriodList.PERIOD_END.afterOrEquals().day(inputStartDate),
                                                      CuraMedicationDispensePeriodList.PERIOD_START.beforeOrEquals().day(inputEndDate));

        // The timestamp service takes one list of wrappers, so the typed list is copied into a list of
        // that type first.
        List<FhirWrapper> dispensationHistoryResources = new ArrayList<>();
        dispensationHistoryResources.addAll(curaMedicationDispensePeriodLists);
        // A single timestamp lookup covers every list found, rather than one lookup per list.
        Map<IdDt, ClientTimestampsDTO> clientTimestampMap = timestampService.getClientTimestampMap(dispensationHistoryResources);

        for (CuraMedicationDispensePeriodList curaMedicationDispensePeriodList : curaMedicationDispensePeriodLists) {
            dispensationHistoryEntryDTOList.add(new DispensationHistoryEntryDTO(curaMedicationDispensePeriodList, clientTimestampMap.get(curaMedicationDispensePeriodList.getId())));
        }

        return dispensationHistoryEntryDTOList;

    }

    /**
     * Loads one dispense-period list by the id part of dispensationHistoryId, together with its
     * entry items and its unfinished practitioner, and expects the search to yield exactly one
     * list. It then builds a details model for each dispense in the list.
     */
    public DispensationHistoryEntryDetailsModel findDispensationHistoryOnlineForId(FHIRId dispensationHistoryId) throws ServiceException {
        CuraMedicationDispensePeriodList curaMedicationDispensePeriodList = Iterables.getOnlyElement(
                                        fhirServiceOnlineWrapper.searchForType(
                                                CuraMedicationDispensePeriodList.class,
                                                Arrays.asList(CuraMedicationDispensePeriodList.INCLUDE_ENTRY_ITEM, CuraMedicationDispensePeriodList.INCLUDE_UNFINISHED_PRACTITIONER),
                                                BaseResource.RES_ID.matches().value(dispensationHistoryId.getIdPart()))
        );

        // The list itself goes in first, and every dispense is added during the loop, so one
        // timestamp lookup at the end covers the list and all of its dispenses.
        List<FhirWrapper> dispensationHistoryResources = new ArrayList<>();
        dispensationHistoryResources.add(curaMedicationDispensePeriodList);
        List<DispensationHistoryEntryStructuredOrderDetailsModel> dispensationHistoryEntryStructuredOrderDetailsModels = new ArrayList<>();
        // Stays false when the list has no entries.
        boolean isOrderFinished = false;

        for(CuraMedicationDispensePeriodList.Entry entry : curaMedicationDispensePeriodList.getEntries()) {
            // The entry's item resolves to a dispense because the search included the entry items.
            CuraMedicationDispense dispense = (CuraMedicationDispense) entry.getItem().getResource(CuraMedicationDispense.class);
            // This is reassigned on every entry, so the final value reflects the status of the
            // last dispense in the list.
            isOrderFinished = MedicationDispenseStatusEnum.STOPPED.equals(dispense.getStatus());

            CuraMedicationDispense.DosageInstruction dosageInstruction = dispense.getDosageInstruction();
            StructuredDispensationDosageInstruction structuredDispensationDosageInstruction = null;
            // A structured instruction is built only when the dispense has structured dispense
            // days; otherwise null is passed to the details model.
            if (dosageInstruction.getStructuredDispenseDayses().size() != 0){
                structuredDispensationDosageInstruction = StructuredDispensationDosageInstruction.buildExisting(dosageInstruction);
            }

            dispensationHistoryEntryStructuredOrderDetailsModels.add(new DispensationHistoryEntryStructuredOrderDetailsModel(
                    dispense, structuredDispensationDosageInstruction));
            dispensationHistoryResources.add(dispense);
        }
        Map<IdDt, ClientTimestampsDTO> clientTimestampMap = timestampService.getClientTimestampMap(dispensationHistoryResources);
        return new DispensationHistoryEntryDetailsModel(
                curaMedicationDispensePeriodList, clientTimestampMap, dispensationHistoryEntryStructuredOrderDetailsModels, isOrderFinished);
    }

    /**
     * Searches dispenses by id on the online wrapper, including their authorizing prescription and
     * the effectuation they were taken from. Only the id part of each IdDt is sent, so any
     * resource type or version part in the ids has no effect on the match.
     */
    public List<CuraMedicationDispense> findDispensesOnline(List<IdDt> idList) throws ServiceException {
        List<Include> dispensationRequiredIncludes = new ArrayList<>();
        dispensationRequiredIncludes.add(CuraMedicationDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);
        dispensationRequiredIncludes.add(CuraMedicationDispense.INCLUDE_TAKENFROMEFFECTUATION);

        List<CuraMedicationDispense> curaMedicationDispenses = fhirServiceOnlineWrapper.searchForType(
                CuraMedicationDispense.class,
                dispensationRequiredIncludes,
                CuraMedicationDispense.RES_ID.matches().values(getStringIds(idList))
        );

        return curaMedicationDispenses;
    }

    /**
     * Runs the same id search as findDispensesOnline, but through fhirServiceWrapper.
     */
    public List<CuraMedicationDispense> findDispenses(List<IdDt> idList) throws ServiceException {
        List<Include> dispensationRequiredIncludes = new ArrayList<>();
        dispensationRequiredIncludes.add(CuraMedicationDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);
        dispensationRequiredIncludes.add(CuraMedicationDispense.INCLUDE_TAKENFROMEFFECTUATION);

        List<CuraMedicationDispense> curaMedicationDispenses = fhirServiceWrapper.searchForType(
                CuraMedicationDispense.class,
                dispensationRequiredIncludes,
                CuraMedicationDispense.RES_ID.matches().values(getStringIds(idList))
        );

        return curaMedicationDispenses;
    }

    /**
     * Runs the same id search as findDispenses, but adds a status criterion, so only in-progress
     * dispenses are returned.
     */
    public List<CuraMedicationDispense> findActiveDispenses(List<IdDt> idList) throws ServiceException {
        List<Include> dispensationRequiredIncludes = new ArrayList<>();
        dispensationRequiredIncludes.add(CuraMedicationDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);
        dispensationRequiredIncludes.add(CuraMedicationDispense.INCLUDE_TAKENFROMEFFECTUATION);

        List<CuraMedicationDispense> curaMedicationDispenses = fhirServiceWrapper.searchForType(
                CuraMedicationDispense.class,
                dispensationRequiredIncludes,
                CuraMedicationDispense.RES_ID.matches().values(getStringIds(idList)),
                CuraMedicationDispense.STATUS.matches().values(MedicationDispenseStatusEnum.IN_PROGRESS.getCode())
        );

        return curaMedicationDispenses;
    }

    /**
     * Keeps only the id part of each IdDt, in input order. An empty input gives an empty list.
     */
    private List<String> getStringIds(List<IdDt> models) {
        List<String> ids = new ArrayList();

        for(IdDt id: models) {
            ids.add(id.getIdPart());
        }

        return ids;
    }

    /**
     * Returns effectuations authorized by the order that are in progress or completed. Each one is
     * wrapped with the order resolved from its included prescriptions. If an effectuation does not
     * reference medicationOrderId among its authorizing prescriptions, wrapping throws
     * IllegalArgumentException.
     */
    public List<MedicationEffectuation> findEffectuationsForDispensedOrder(IdDt medicationOrderId) throws ServiceException {

        List<Include> includes = Collections.singletonList(CuraMedicationEffectuation.INCLUDE_AUTHORIZINGPRESCRIPTION);

        List<ICriterion<?>> queryParameters = Arrays.asList(
                CuraMedicationEffectuation.STATUS.matches().values(MedicationDispenseStatusEnum.IN_PROGRESS.getCode(), MedicationDispenseStatusEnum.COMPLETED.getCode()),
                CuraMedicationEffectuation.AUTHORIZINGPRESCRIPTION.hasId(medicationOrderId)
        );

        List<CuraMedicationEffectuation> curaMedicationEffectuations = fhirServiceWrapper.searchForType(
                CuraMedicationEffectuation.class, includes, queryParameters);

        return wrapEffectuations(curaMedicationEffectuations, medicationOrderId);
    }

    /**
     * Returns only in-progress effectuations for the order. When dosageBagDispensed is null, the
     * flag criterion is left out, so effectuations of either kind come back.
     */
    public List<MedicationEffectuation> findActiveEffectuationsForDispensedOrder(IdDt medicationOrderId, Boolean dosageBagDispensed) throws ServiceException {

        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationEffectuation.INCLUDE_AUTHORIZINGPRESCRIPTION);

        ICriterion[] queryParameters = getWhereParametersForEffectuationSearch(dosageBagDispensed, medicationOrderId);

        List<CuraMedicationEffectuation> curaMedicationEffectuations = fhirServiceWrapper.searchForType(CuraMedicationEffectuation.class,
                includes,
                queryParameters);

        return wrapEffectuations(curaMedicationEffectuations, medicationOrderId);
    }

    /**
     * Loads the order first, then runs an online search that uses a named query parameter together
     * with the login organization's id part and the order's id part. Effectuations with no
     * medication stock item reference are dropped. Each remaining effectuation is mapped to a
     * stock item DTO, and isStockEffectuation is passed on to that mapping.
     */
    public List<MedicationEffectuation> getMedicationEffectuationsFromMedicationStock(IdDt orderId, Boolean isStockEffectuation) throws ServiceException {
        MedicationOrder medicationOrder = medicationOrderService.getMedicationOrder(orderId);

        List<CuraMedicationEffectuation> effectuations = fhirServiceOnlineWrapper.searchForType(
                CuraMedicationEffectuation.class,
                List.of(CuraMedicationEffectuation.INCLUDE_MEDICATIONSTOCKITEM),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchEffectuationsFromMedicationStock"),
                new StringClientParam("organizationId").matches().value(userContext.getLoginOrganization().getId().getIdPart()),
                new StringClientParam("medicationOrderId").matches().value(orderId.getIdPart())
        );

        // Collectors.toMap throws IllegalStateException if two effectuations are equal as keys.
        // The resulting list follows the map's iteration order, not the order of the search
        // results.
        return wrapEffectuations(effectuations.stream()
                        .filter(curaMedicationEffectuation -> curaMedicationEffectuation.getMedicationStockItem() != null)
                        .collect(
                                Collectors.toMap(
                                        curaMedicationEffectuation -> curaMedicationEffectuation,
                                        curaMedicationEffectuation -> {
                                            // The item resolves to a resource here because the
                                            // search requested INCLUDE_MEDICATIONSTOCKITEM.
                                            MedicationStockItem stockItem = curaMedicationEffectuation.getMedicationStockItem()
                                                    .getResource(MedicationStockItem.class);
                                            return MedicationStockItemMapper.mapToDTO(stockItem, isStockEffectuation);
                               })
                       ), medicationOrder);
    }

    /**
     * Runs one search for the in-progress effectuations of several orders whose dosage-bag flag
     * matches dosageBagDispensed, sent as the code "true" or "false". The result is grouped by the
     * id of the order each effectuation was matched to.
     */
    public MultiMap<IdDt, MedicationEffectuation> findActiveEffectuationsForOrders(List<IdDt> orderIds, boolean dosageBagDispensed) throws ServiceException {

        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationEffectuation.INCLUDE_AUTHORIZINGPRESCRIPTION);

        List<CuraMedicationEffectuation> curaMedicationEffectuations = fhirServiceWrapper.searchForType(CuraMedicationEffectuation.class,
                includes,
                CuraMedicationEffectuation.STATUS.matches().values(MedicationDispenseStatusEnum.IN_PROGRESS.getCode()),
                CuraMedicationEffectuation.DOSAGEBAGDISPENSED.exactly().code(Boolean.toString(dosageBagDispensed)),
                CuraMedicationEffectuation.AUTHORIZINGPRESCRIPTION.hasAnyOfIds(getOrderIds(orderIds))
        );

        // The id set becomes a list, so duplicate ids collapse and the list order is not the order
        // of orderIds.
        return mapEffectuations(curaMedicationEffectuations, new ArrayList<>(getOrderIds(orderIds)));
    }

    /**
     * Status and order criteria are always added, and the flag criterion only when a value is
     * given. For example, null yields two criteria, while Boolean.TRUE yields three, the last
     * matching the code "true".
     */
    private ICriterion[] getWhereParametersForEffectuationSearch(Boolean dosageBagDispensed, IdDt medicationOrderId) {
        List<ICriterion<?>> queryParameters = new ArrayList<>();
        queryParameters.add(CuraMedicationEffectuation.STATUS.matches().values(MedicationDispenseStatusEnum.IN_PROGRESS.getCode()));
        queryParameters.add(CuraMedicationEffectuation.AUTHORIZINGPRESCRIPTION.hasId(medicationOrderId));

        //don't include a query on this, if value is not supplied.
        if (dosageBagDispensed !=null) {
            queryParameters.add(CuraMedicationEffectuation.DOSAGEBAGDISPENSED.exactly().code(Boolean.toString(dosageBagDispensed)));
        }

        // The criteria are returned as an array so they can be passed to the varargs
        // searchForType.
        return queryParameters.toArray(new ICriterion[queryParameters.size()]);
    }


    /**
     * Builds an identifier from the status's system and code. The callers here use only its value,
     * which is the status code.
     */
    private static IdentifierDt createIdentifierDt(MedicationDispenseStatusEnum active) {
        return new IdentifierDt(active.getSystem(), active.getCode());
    }

    /**
     * For each effectuation, the first id in orderIds that the effectuation references picks its
     * order. This relies on every effectuation referencing one of the ids, as the search criterion
     * requires; otherwise the lookup returns null. The effectuation is then stored under the id of
     * its wrapped order.
     */
    private MultiMap<IdDt, MedicationEffectuation> mapEffectuations(List<CuraMedicationEffectuation> curaMedicationEffectuations, List<String> orderIds) {
        MultiMap<IdDt, MedicationEffectuation> medicationEffectuationMultiMap = new HashMultiMap<>();
        for (CuraMedicationEffectuation curaMedicationEffectuation : curaMedicationEffectuations) {
            MedicationEffectuation medicationEffectuation = wrapEffectuation(curaMedicationEffectuation, getMedicationOrderFromIdList(curaMedicationEffectuation, orderIds).getId());
            medicationEffectuationMultiMap.put(medicationEffectuation.getOrder().getId(), medicationEffectuation);
        }
        return  medicationEffectuationMultiMap;
    }

    /**
     * Wraps every effectuation against the same order id and keeps the input order.
     */
    private List<MedicationEffectuation> wrapEffectuations(List<CuraMedicationEffectuation> curaMedicationEffectuations, IdDt medicationOrderId) {
        List<MedicationEffectuation> result = new ArrayList<>();
        for (CuraMedicationEffectuation curaMedicationEffectuation : curaMedicationEffectuations) {
            result.add(wrapEffectuation(curaMedicationEffectuation, medicationOrderId));
        }
        return result;
    }

    /**
     * Here the order is passed in already loaded, instead of being resolved from each
     * effectuation's references, and the matching stock item DTO is attached to each effectuation.
     */
    private List<MedicationEffectuation> wrapEffectuations(Map<CuraMedicationEffectuation, MedicationStockItemDTO> medicationEffectuations, MedicationOrder medicationOrder) {
        List<MedicationEffectuation> result = new ArrayList<>();

        medicationEffectuations.forEach((effectuation, item) -> {
            MedicationEffectuation medicationEffectuation = MedicationEffectuation.buildExisting(effectuation, medicationOrder, item);
            result.add(medicationEffectuation);
        });

        return result;
    }

    /**
     * Uses the strict lookup, so an effectuation that does not reference medicationOrderId causes
     * an IllegalArgumentException instead of a null order.
     */
    private MedicationEffectuation wrapEffectuation(CuraMedicationEffectuation curaMedicationEffectuation, IdDt medicationOrderId) {
        return MedicationEffectuation.buildExisting(curaMedicationEffectuation, getMedicationOrder(curaMedicationEffectuation, medicationOrderId, false));
    }

    /**
     * Tries the ids in list order and stops calling the lookup once one of them resolves. For
     * example, with ids [A, B] and an effectuation that references only B, A gives null and B
     * gives the order. If the list is empty or no id matches, null is returned.
     */
    private MedicationOrder getMedicationOrderFromIdList(CuraMedicationEffectuation curaMedicationEffectuation, List<String> orderIds) {

        MedicationOrder medicationOrder = null;
        for(String id: orderIds){
            if(medicationOrder ==null){
                medicationOrder = getMedicationOrder(curaMedicationEffectuation, new IdDt(id), true);

            }
        }
        return medicationOrder;
    }

    /**
     * Compares each authorizing prescription reference with the requested id using
     * FHIRResourceHelper.isSameReference, and wraps the resource of the first match. The resource
     * must have come back through an include for the reference to resolve. When no reference
     * matches, nullValueReturnAllowed decides between returning null and throwing an exception
     * whose message names both ids.
     */
    private MedicationOrder getMedicationOrder(CuraMedicationEffectuation curaMedicationEffectuation, IdDt medicationOrderId, boolean nullValueReturnAllowed) {
        Reference<CuraMedicationOrder> medicationOrderReference = new Reference<>(medicationOrderId);
        for (Reference<CuraMedicationOrder> orderReference : curaMedicationEffectuation.getAuthorizingPrescriptions()) {
            if (FHIRResourceHelper.isSameReference(orderReference, medicationOrderReference)) {
                return wrapMedicationOrder(orderReference.getResource(CuraMedicationOrder.class));
            }
        }
        if(!nullValueReturnAllowed) {
            throw new IllegalArgumentException("Could not find order with id : " + medicationOrderId + " for effectuation " + curaMedicationEffectuation.getId());
        }
        return null;
    }

    private MedicationOrder wrapMedicationOrder(CuraMedicationOrder curaMedicationOrder) {
        return medicationOrderService.wrapCuraMedicationOrderInMedicationOrder(curaMedicationOrder);
    }

    /**
     * The model's medication resource is copied onto the effectuation resource before saving, so
     * the saved resource carries the medication currently held in the model. The resource is then
     * saved as a transaction bundle.
     */
    public void saveEffectuation(MedicationEffectuation effectuation) throws ServiceException {
        effectuation.getResource().setMedication(
                effectuation.getMedicationModel().getResource()
        );
        fhirServiceWrapper.saveResourceBundleInTransaction(effectuation.getResource());
    }

    public void markEffectuationAsUsed(MedicationEffectuation effectuation) throws ServiceException {
        // The state must be set before saving so that EMPTY is the state that gets stored.
        effectuation.setState(MedicationEffectuationState.EMPTY);
        saveEffectuation(effectuation);
    }

    /**
     * Reads one effectuation by id with its authorizing prescription included, then wraps it
     * against medicationOrderId. This throws IllegalArgumentException if the effectuation does not
     * reference that order.
     */
    public MedicationEffectuation findEffectuation(IdDt medicationEffectuationId, IdDt medicationOrderId) throws ServiceException {
        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);

        CuraMedicationEffectuation curaMedicationEffectuation = fhirServiceWrapper.readWithId(CuraMedicationEffectuation.class, medicationEffectuationId, includes);
        return wrapEffectuation(curaMedicationEffectuation, medicationOrderId);
    }

    /**
     * Uses the citizen's active scheduled orders, without externally administered ones and with
     * stock orders only when includeStockOrders is true. includeClosedOrders applies only to the
     * prescription lookup.
     */
    public MedicationDosageBagDispensesContainer getActiveDosageBagDispenses(final Reference<CuraCitizen> selectedCitizenReference, boolean includeClosedOrders, final boolean includeStockOrders) throws ServiceException {
        List<MedicationOrder> scheduledOrders = findActiveScheduledOrders(selectedCitizenReference, includeStockOrders);
        return getMedicationDosageBagDispensesContainer(scheduledOrders, includeClosedOrders);
    }

    /**
     * Uses the orders active in the period and only the dosage-bag dispenses whose period overlaps
     * it. Closed orders are always left out of the prescription lookup.
     */
    public MedicationDosageBagDispensesContainer getDosageBagDispensesInPeriod(final Reference<CuraCitizen> selectedCitizenReference, Date periodStart, Date periodEnd) throws ServiceException {
        List<MedicationOrder> scheduledOrders = findActiveScheduledOrders(selectedCitizenReference, periodStart, periodEnd);
        return getMedicationDosageBagDispensesContainer(scheduledOrders, periodStart, periodEnd);
    }

    private MedicationDosageBagDispensesContainer getMedicationDosageBagDispensesContainer(List<MedicationOrder> scheduledOrders, boolean includeClosedOrders) throws ServiceException {
        Map<String, MedicationOrderWithPrescriptions> activeOrdersWithDosageBag = filterToOrdersWithDosageBagPrescription(scheduledOrders, includeClosedOrders);
        // The dispense search runs over all scheduled orders, not only those with a dosage-bag
        // prescription, so an order can still appear in the result through its dispenses alone.
        MultiMap<String, MedicationDosageBagDispense> activeDosageBagDispenses = findActiveDosageBagDispenses(scheduledOrders);

        return createMedicationDosageBagDispensesContainer(scheduledOrders, activeOrdersWithDosageBag, activeDosageBagDispenses);
    }

    private MedicationDosageBagDispensesContainer getMedicationDosageBagDispensesContainer(List<MedicationOrder> scheduledOrders, Date startDate, Date endDate) throws ServiceException {
        Map<String, MedicationOrderWithPrescriptions> activeOrdersWithDosageBag = filterToOrdersWithDosageBagPrescription(scheduledOrders, false);

        MultiMap<String, MedicationDosageBagDispense> activeDosageBagDispenses = findActiveDosageBagDispenses(scheduledOrders, startDate, endDate);

        return createMedicationDosageBagDispensesContainer(scheduledOrders, activeOrdersWithDosageBag, activeDosageBagDispenses);
    }

    /**
     * Walks the scheduled orders in their given order and looks up each order's dosage-bag
     * prescriptions and active dispenses by the same id string. An order missing from either map
     * gets an empty collection for that part. An order that has neither is skipped; for example,
     * an order with a dosage-bag prescription but no dispense is still included, with an empty
     * dispense set.
     */
    private MedicationDosageBagDispensesContainer createMedicationDosageBagDispensesContainer(List<MedicationOrder> scheduledOrders, Map<String, MedicationOrderWithPrescriptions> activeOrdersWithDosageBag, MultiMap<String, MedicationDosageBagDispense> activeDosageBagDispenses) throws ServiceException {
        Collection<MedicationOrderWithDosageBagDispenses> result = new ArrayList<>();
        for (MedicationOrder order : scheduledOrders) {
            MedicationOrderWithPrescriptions medicationOrderWithPrescriptions = activeOrdersWithDosageBag.get(getId(order));
            Collection<MedicationPrescription> dosageBagPrescriptions;
            if (medicationOrderWithPrescriptions != null) {
                dosageBagPrescriptions = medicationOrderWithPrescriptions.getPrescriptions();
            } else {
                dosageBagPrescriptions = Collections.emptyList();
            }

            Set<MedicationDosageBagDispense> medicationDosageBagDispenses = activeDosageBagDispenses.get(getId(order));
            // A MultiMap lookup for an order that has no dispenses is treated as an empty set
            // here.
            if (medicationDosageBagDispenses == null) {
                medicationDosageBagDispenses = Collections.emptySet();
            }
            if (medicationDosageBagDispenses.isEmpty() && dosageBagPrescriptions.isEmpty()) {
                continue;
            }

            // The effectuation strings are filled in on the dispenses before they are placed into
            // the container.
            setEffectuationStrings(medicationDosageBagDispenses, order);
            result.add(new MedicationOrderWithDosageBagDispenses(order, dosageBagPrescriptions, medicationDosageBagDispenses));
        }
        return new MedicationDosageBagDispensesContainer(result);
    }

    /**
     * For each dispense that references the effectuation it was taken from, reads that
     * effectuation by id, which is one read per such dispense. It builds the effectuation against
     * the given order and stores the formatted medication text on the dispense. Dispenses without
     * that reference are left unchanged.
     */
    private void setEffectuationStrings(Set<MedicationDosageBagDispense> medicationDosageBagDispenses, MedicationOrder order) throws ServiceException {
        for (MedicationDosageBagDispense dosageBagDispense : medicationDosageBagDispenses) {
            if (!dosageBagDispense.getResource().getTakenFromEffectuation().isEmpty()) {
                MedicationEffectuation effectuation = MedicationEffectuation.buildExisting(
                        fhirServiceWrapper.readWithId(CuraMedicationEffectuation.class, dosageBagDispense.getResource().getTakenFromEffectuation().getId()),
                        order
                );
                dosageBagDispense.setEffectuationString(medicationFormatter.getEffectuationString(resourceManager, effectuation.getMedicationModel()));
            }
        }
    }

    /**
     * The caller chooses which search service runs the query. Dispenses of any status are returned
     * for the order. Passing them through a HashSet drops any that are equal, so the returned list
     * does not keep the search order.
     */
    public List<MedicationDosageBagDispense> findDosageBagDispensesForOrder(FhirSearchService fhirSearchService, MedicationOrder order) throws ServiceException {
        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationDosageBagDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);

        List<CuraMedicationDosageBagDispense> curaDispenses = new ArrayList<>(
                fhirSearchService.searchForType(
                        CuraMedicationDosageBagDispense.class,
                        includes,
                        CuraMedicationDosageBagDispense.AUTHORIZINGPRESCRIPTION.hasId(getId(order.getId()))
                ));

        Set<MedicationDosageBagDispense> medicationDosageBagDispenses = new HashSet<>(wrapDosageBagDispenses(new ArrayList<>(curaDispenses)));
        setEffectuationStrings(medicationDosageBagDispenses, order);
        return new ArrayList<>(medicationDosageBagDispenses);
    }

    /**
     * Runs one search for in-progress dosage-bag dispenses authorized by any of the orders, then
     * groups them by the id string of the order they reference.
     */
    private MultiMap<String, MedicationDosageBagDispense> findActiveDosageBagDispenses(List<MedicationOrder> orders) throws ServiceException {
        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationDosageBagDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);

        Collection<MedicationDosageBagDispense> medicationDosageBagDispenses = wrapDosageBagDispenses(
                new ArrayList<>(fhirServiceWrapper.searchForType(
                        CuraMedicationDosageBagDispense.class,
                        includes,
                        CuraMedicationDosageBagDispense.AUTHORIZINGPRESCRIPTION.hasAnyOfIds(getOrderIds(orders)),
                        CuraMedicationDosageBagDispense.STATUS.matches().value(createIdentifierDt(MedicationDispenseStatusEnum.IN_PROGRESS).getValue())
                )));
        MultiMap<String, MedicationDosageBagDispense> medicationDosageBagDispenseMap = new HashMultiMap<>();
        for (MedicationDosageBagDispense medicationDosageBagDispense : medicationDosageBagDispenses) {
            // The key uses the same getId form as the container lookups, so the keys match the ids
            // of the scheduled orders.
            medicationDosageBagDispenseMap.put(getId(medicationDosageBagDispense.getAuthorizingPrescription()), medicationDosageBagDispense);
        }
        return medicationDosageBagDispenseMap;
    }

    /**
     * Narrows the same search to dispenses whose period overlaps the range at second precision:
     * the end must be at or after startDate, and the start at or before endDate. A dispense ending
     * exactly at startDate still matches.
     */
    private MultiMap<String, MedicationDosageBagDispense> findActiveDosageBagDispenses(List<MedicationOrder> orders, Date startDate, Date endDate) throws ServiceException {
        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationDosageBagDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);

        Collection<MedicationDosageBagDispense> medicationDosageBagDispenses = wrapDosageBagDispenses(
                new ArrayList<>(fhirServiceWrapper.searchForType(
                        CuraMedicationDosageBagDispense.class,
                        includes,
                        CuraMedicationDosageBagDispense.AUTHORIZINGPRESCRIPTION.hasAnyOfIds(getOrderIds(orders)),
                        CuraMedicationDosageBagDispense.STATUS.matches().value(createIdentifierDt(MedicationDispenseStatusEnum.IN_PROGRESS).getValue()),
                        CuraMedicationDosageBagDispense.PERIOD_END.afterOrEquals().second(startDate),
                        CuraMedicationDosageBagDispense.PERIOD_START.beforeOrEquals().second(endDate)
                )));
        MultiMap<String, MedicationDosageBagDispense> medicationDosageBagDispenseMap = new HashMultiMap<>();
        for (MedicationDosageBagDispense medicationDosageBagDispense : medicationDosageBagDispenses) {
            medicationDosageBagDispenseMap.put(getId(medicationDosageBagDispense.getAuthorizingPrescription()), medicationDosageBagDispense);
        }
        return medicationDosageBagDispenseMap;
    }

    /**
     * Both getOrderIds overloads format the ids with FHIRResourceHelper.getIdAsString, so their
     * results can be compared with the keys built elsewhere in this class. Duplicate ids collapse
     * in the set.
     */
    private Set<String> getOrderIds(Collection<MedicationOrder> orders) {
        Set<String> result = new HashSet<>();
        for (MedicationOrder order : orders) {
            result.add(getId(order));
        }
        return result;
    }
    private Set<String> getOrderIds(List<IdDt> orderIds) {
        Set<String> result = new HashSet<>();
        for(IdDt orderId: orderIds){
            result.add(getId(orderId));
        }
        return result;
    }

    private String getId(MedicationOrder order) {
        return getId(order.getId());
    }

    private String getId(IdDt medicationOrderId) {
        return FHIRResourceHelper.getIdAsString(medicationOrderId);
    }

    /**
     * Each dispense is built with the order resolved from its included authorizing prescription.
     * The input order is kept.
     */
    private Collection<MedicationDosageBagDispense> wrapDosageBagDispenses(List<CuraMedicationDosageBagDispense> resource) {
        Collection<MedicationDosageBagDispense> result = new ArrayList<>(resource.size());
        for (CuraMedicationDosageBagDispense curaMedicationDosageBagDispenses : resource) {
            result.add(MedicationDosageBagDispense.buildExisting(getMedicationOrder(curaMedicationDosageBagDispenses), curaMedicationDosageBagDispenses));
        }

        return result;
    }

    /**
     * Fetches the prescriptions for all scheduled orders, with closed orders included only when
     * the flag says so. Only orders with at least one dosage-bag prescription are kept, keyed by
     * the order's id string.
     */
    private Map<String, MedicationOrderWithPrescriptions> filterToOrdersWithDosageBagPrescription(List<MedicationOrder> scheduledOrders, boolean includeClosedOrders) throws ServiceException {

        Collection<MedicationOrderWithPrescriptions> activeOrdersWithPrescriptions = medicationOrderService.findPrescriptionsForOrders(fhirServiceWrapper,
                scheduledOrders, includeClosedOrders);

        Map<String, MedicationOrderWithPrescriptions> activeOrdersWithDosageBag = new HashMap<>();
        for (MedicationOrderWithPrescriptions order : activeOrdersWithPrescriptions) {
            if (hasDosageBagPrescription(order)) {
                activeOrdersWithDosageBag.put(getId(order.getOrder()), order);
            }
        }
        return activeOrdersWithDosageBag;
    }

    /**
     * Returns true at the first dosage-bag prescription. An order with no prescriptions gives
     * false.
     */
    private boolean hasDosageBagPrescription(MedicationOrderWithPrescriptions order) {
        for (MedicationPrescription medicationPrescription : order.getPrescriptions()) {
            if (medicationPrescription.isDosageBagDispensed()) {
                return true;
            }
        }
        return false;
    }

    private List<MedicationOrder> findActiveScheduledOrders(Reference<CuraCitizen> selectedCitizenReference) throws ServiceException {
        return findActiveScheduledOrders(selectedCitizenReference, true);
    }

    /**
     * Drops orders whose administratedBy value marks them as administered by an external system.
     * The order of the remaining orders is kept.
     */
    private List<MedicationOrder> findActiveScheduledOrders(Reference<CuraCitizen> selectedCitizenReference,
                                                            boolean includeOrdersFromMedicationStock) throws ServiceException {
        final List<MedicationOrder> scheduledOrders = medicationOrderService
                .getActiveScheduledMedicationOrdersByCitizen(selectedCitizenReference, false,
                        includeOrdersFromMedicationStock);
        final List<MedicationOrder> filteredOrdersNotAdministratedByExternalSystem = new ArrayList<>(scheduledOrders.size());
        for (MedicationOrder order : scheduledOrders) {
            if (!medicationAdministrationUtil.isOrderAdministratedExternally(order.getAdministratedBy())) {
                filteredOrdersNotAdministratedByExternalSystem.add(order);
            }
        }
        return filteredOrdersNotAdministratedByExternalSystem;
    }

    private List<MedicationOrder> findActiveScheduledOrders(Reference<CuraCitizen> selectedCitizenReference, Date startDate, Date endDate) throws ServiceException {
        // Copies the service result into a new list before returning it.
        final List<MedicationOrder> scheduledOrders = new ArrayList<>(medicationOrderService
                .getMedicationOrdersActiveInPeriod(selectedCitizenReference.getId(), startDate, endDate));
        return scheduledOrders;
    }

    /**
     * All dispense resources are saved together in one transaction bundle.
     */
    public void saveDosageBagDispenses(Collection<MedicationDosageBagDispense> dosageBagDispenses) throws ServiceException {
        fhirServiceWrapper.saveResourceBundleInTransaction(getResources(dosageBagDispenses));
    }

    private List<FhirWrapper> getResources(Collection<MedicationDosageBagDispense> dosageBagDispenses) {
        List<FhirWrapper> resources = new ArrayList<>(dosageBagDispenses.size());
        for (MedicationDosageBagDispense medicationDosageBagDispense : dosageBagDispenses) {
            resources.add(medicationDosageBagDispense.getResource());
        }
        return resources;
    }

    /**
     * The cast depends on the authorizing prescription having been included in the search, so that
     * the reference resolves to a CuraMedicationOrder resource.
     */
    private MedicationOrder getMedicationOrder(CuraMedicationDosageBagDispense medicationDosageBagDispense) {
        return wrapMedicationOrder((CuraMedicationOrder) medicationDosageBagDispense.getAuthorizingPrescription().getResource(CuraMedicationOrder.class));
    }

    /**
     * Selects dispenses by patient rather than by order: only in-progress ones whose period
     * overlaps the range at second precision. Each dispense is wrapped with the order taken from
     * its included prescription.
     */
    public Collection<MedicationDosageBagDispense> findActiveDosageBagDispensesInPeriod(Date periodStart, Date periodEnd, IdDt selectedCitizenIdDt) throws ServiceException {
        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationDosageBagDispense.INCLUDE_AUTHORIZINGPRESCRIPTION);

        List<CuraMedicationDosageBagDispense> resources = fhirServiceWrapper.searchForType(CuraMedicationDosageBagDispense.class, includes,
                CuraMedicationDosageBagDispense.PATIENT.hasId(selectedCitizenIdDt),
                CuraMedicationDosageBagDispense.STATUS.matches().values(MedicationDispenseStatusEnum.IN_PROGRESS.getCode()),
                CuraMedicationDosageBagDispense.PERIOD_END.afterOrEquals().second(periodStart),
                CuraMedicationDosageBagDispense.PERIOD_START.beforeOrEquals().second(periodEnd)
        );
        return wrapDosageBagDispenses(resources);
    }

    /**
     * Returns the citizen's active scheduled orders except those whose id part is in
     * medicationOrderIdsToIgnore, so that set must hold id parts rather than full ids.
     * hasDosageBagPrescription is passed straight to the order service. Each remaining order is
     * paired with its prescriptions, with closed ones excluded, and an empty dispense list.
     */
    public List<MedicationOrderWithDosageBagDispenses> findOtherScheduledMedicationOrdersForDosageBagDispensationWithoutDDPrescription(Reference<CuraCitizen> selectedCitizen, Set<String> medicationOrderIdsToIgnore, boolean hasDosageBagPrescription) throws ServiceException {

        List<MedicationOrderWithDosageBagDispenses> medicationOrdersWithoutActiveDosageBagPrescription = new ArrayList<>();

        List<MedicationOrder> scheduledOrders = medicationOrderService.getActiveScheduledMedicationOrdersByCitizen(selectedCitizen, hasDosageBagPrescription, false);
        List<MedicationOrder> scheduledOrdersNotInActiveMedicationList = new ArrayList<>(scheduledOrders);
        // Entries are removed through the iterator on a copy of the list, which avoids
        // ConcurrentModificationException and leaves the service's returned list untouched.
        for (Iterator<MedicationOrder> medicationOrderIterator = scheduledOrdersNotInActiveMedicationList.iterator(); medicationOrderIterator.hasNext(); ) {
            MedicationOrder medicationOrder = medicationOrderIterator.next();
            if (medicationOrderIdsToIgnore.contains(medicationOrder.getId().getIdPart())) {
                medicationOrderIterator.remove();
            }
        }

        Collection<MedicationOrderWithPrescriptions> medicationOrdersWithPrescriptions =
                medicationOrderService.findPrescriptionsForOrders(fhirServiceWrapper, scheduledOrdersNotInActiveMedicationList, false);
        for (MedicationOrderWithPrescriptions medicationOrderWithPrescriptions : medicationOrdersWithPrescriptions) {
            medicationOrdersWithoutActiveDosageBagPrescription.add(
                    new MedicationOrderWithDosageBagDispenses(medicationOrderWithPrescriptions.getOrder(), medicationOrderWithPrescriptions.getPrescriptions(), Collections.<MedicationDosageBagDispense>emptyList())
            );
        }

        return medicationOrdersWithoutActiveDosageBagPrescription;
    }

    /**
     * Reads the prescription, using the read variant that fails when the resource is missing, then
     * sets its status to ON_HOLD, saves it, and returns the updated resource.
     */
    public CuraMedicationPrescription changeStatusToInactive(
            Reference<CuraMedicationPrescription> medicationPrescriptionReference) throws ServiceException {

        CuraMedicationPrescription curaMedicationPrescription = fhirServiceWrapper.readWithIdFail(
                CuraMedicationPrescription.class, medicationPrescriptionReference.getId());

        curaMedicationPrescription.setStatus(MedicationOrderStatusEnum.ON_HOLD);
        fhirServiceWrapper.saveResource(curaMedicationPrescription);

        return curaMedicationPrescription;
    }
}

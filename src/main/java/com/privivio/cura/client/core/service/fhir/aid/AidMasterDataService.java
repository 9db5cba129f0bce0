/*
 * Reads, updates and creates depot aid kind master data on a FHIR server, and finds the
 * requisitions and purchase tasks tied to an aid kind. getAidMasterData finds an aid kind by
 * identifier, then merges inventory and stock figures from AidKindInventoryService into one DTO.
 * updateAidMasterData and createRelatedAidKind both map a DTO onto a DepotAidKind, wrap it as the
 * only entry of a Bundle and send it through the $saveAidDepotResources command. Aid kind reads
 * and searches use the online wrapper, while requisition and task searches and the save command
 * use FhirServiceWrapper.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.aid.AidStockInfoCalculator;
import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidMasterDataDTO;
import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidMasterDataDTOMapper;
import com.privivio.cura.client.core.domain.aid.aidhmimasterdata.dto.AidMasterDataSearchDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidKindPurchaseRelatedSimpleTaskDTO;
import com.privivio.cura.client.core.domain.aid.aidsearch.dto.AidKindPurchaseRelatedSimpleTaskDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.overview.RequisitionListDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.overview.search.RequisitionListSearchResultDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.httpclient.HttpErrorException;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.aiddepot.AidKindInventoryDTO;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.aiddepot.TasksWithReservedAidsDTO;
import com.privivio.cura.services.api.configuration.aid.AidModuleConfiguration;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.fhir.DepotAidKindFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKind;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

public class AidMasterDataService {

  /**
   * A requisition search returning this many rows or more sets tooManyResults. For example, 200
   * hits set the flag to true and 199 set it to false.
   */
  private static final int REQUISITION_MAX_NUMBER = 200;

  private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final SettingServiceWrapper settingServiceWrapper;

  private final AidKindInventoryService aidKindInventoryService;
  private final AidRequisitionService requisitionService;

  @Inject
  public AidMasterDataService(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FhirServiceWrapper fhirServiceWrapper,
      SettingServiceWrapper settingServiceWrapper, AidKindInventoryService aidKindInventoryService,
      AidRequisitionService aidRequisitionService) {
    this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.settingServiceWrapper = settingServiceWrapper;
    this.aidKindInventoryService = aidKindInventoryService;
    this.requisitionService = aidRequisitionService;
  }

  /**
   * Throws ServiceResourceNotFoundException when no aid kind carries the searched identifier.
   * Otherwise it makes three more calls: inventory data and stock info, both keyed by the found
   * kind's id part, and a related kind search keyed by the searched identifier.
   */
  public AidMasterDataDTO getAidMasterData(AidMasterDataSearchDTO aidMasterDataSearchDTO)
      throws ServiceException, MalformedURLException, HttpErrorException {

    // Asks the server to include the supplier resources referenced by the aid kind's supplier data
    // in the same search response.
    List<Include> includeParameters = Arrays.asList(DepotAidKind.INCLUDE_AIDSUPPLIERDATA_SUPPLIER);

    DepotAidKind depotAidKind =
        searchAidKindByIdentifier(aidMasterDataSearchDTO.aidIdentifier, includeParameters);

    if (depotAidKind == null) {
      throw new ServiceResourceNotFoundException(
          "Cannot find depot aid kind with hmi number:" + aidMasterDataSearchDTO.aidIdentifier);
    }

    // getIdPart yields the bare logical id, without resource type or version, and that bare form
    // is what both inventory service calls receive.
    AidKindInventoryDTO aidKindInventoryData =
        aidKindInventoryService.getAidKindInventoryData(depotAidKind.getId().getIdPart());

    AidMasterDataDTO aidMasterDataDTO = AidMasterDataDTOMapper.map(depotAidKind,
        aidMasterDataSearchDTO.productId, aidKindInventoryData);

    // This costs one extra online search on every call. Its result only sets this flag and leaves
    // the mapped data untouched.
    aidMasterDataDTO.hasRelatedAidKind =
        hasRelatedAidKind(aidMasterDataSearchDTO.aidIdentifier);

    AidKindStockInfoDTO depotStockInfoForAidKind = aidKindInventoryService
        .getDepotStockInfoForAidKind(depotAidKind.getId().getIdPart());

    // These counts are written after mapping, so they replace any values the mapper put in the
    // same fields. totalCount comes from the inventory data and the other counts come from the
    // stock info.
    aidMasterDataDTO.purchaseQuantity = depotStockInfoForAidKind.purchaseQuantity;
    aidMasterDataDTO.reservedCount = depotStockInfoForAidKind.getReservedCount();
    aidMasterDataDTO.atDepotCount = depotStockInfoForAidKind.atDepotCount;
    aidMasterDataDTO.stockCount = AidStockInfoCalculator.calculateStockCount(depotStockInfoForAidKind);
    aidMasterDataDTO.totalCount = aidKindInventoryData.getTotalCount();

    return aidMasterDataDTO;
  }

  public void updateAidMasterData(AidMasterDataDTO aidMasterDataDTO)
      throws ServiceException, NoSuchFieldException, IllegalAccessException {

    DepotAidKind depotAidKind = readAidKindWithVersion(aidMasterDataDTO.id.getIdDt());

    if (depotAidKind == null) {
      throw new ServiceResourceNotFoundException(
          "Cannot find depot aid kind with hmi number:" + aidMasterDataDTO.hmiNumber);
    }

    AidMasterDataDTOMapper.map(depotAidKind, aidMasterDataDTO);

    Bundle bundle = new Bundle();
    bundle.addEntry().setResource(depotAidKind.getFhirResource());

    Parameters parameters = new Parameters();

    parameters.addParameter().setName("_profile")
        .setValue(new StringDt("http://curafhir.dk/p/DepotAidKind"));
    parameters.addParameter().setName("aidDepotResourceBundle")
        .setResource(bundle);

    fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);
  }

  /**
   * Reads the kind from the depot endpoint and wraps the resource. The id is passed through
   * unchanged, so any version it carries is part of the read.
   */
  private DepotAidKind readAidKindWithVersion(IdDt idBase)
      throws ServiceException, NoSuchFieldException, IllegalAccessException {
    DepotAidKindFHIR resource =
        fhirServiceOnlineWrapper.readDepot(DepotAidKindFHIR.class, idBase);
    return new DepotAidKind(resource);
  }

  /**
   * Runs a server-side named query that matches on identifier. Returns the first hit, or null when
   * the result is null or empty; any further hits are ignored. includeParameters may be null, as
   * the related kind lookups pass it.
   */
  private DepotAidKind searchAidKindByIdentifier(String Identifier,
      List<Include> includeParameters) throws ServiceException {
    List<DepotAidKind> searchResult = fhirServiceOnlineWrapper.searchForType(DepotAidKind.class,
        includeParameters, TaldaVanConstants.QUERY_PARAM.matches().value("searchAidKindsFromDepot"),
        new StringClientParam("identifier").matches().value(Identifier));

    if (searchResult != null && !searchResult.isEmpty()) {
      return searchResult.get(0);
    }
    return null;
  }

  // A related aid kind carries the parent's HMI number prefixed with "E".
  private Boolean hasRelatedAidKind(String parentAidKindHmi) throws ServiceException {
    String relatedAidKindHmi = ("E" + parentAidKindHmi);
    return (searchAidKindByIdentifier(relatedAidKindHmi, null) != null);
  }

  /**
   * The first character of hmiNumber is always dropped to get the parent's identifier, whatever
   * that character is. For example, E12345 gives parent 12345. An empty hmiNumber makes substring
   * throw StringIndexOutOfBoundsException. The saved request has the same shape as in
   * updateAidMasterData, so a change to the parameters belongs in both methods.
   */
  public void createRelatedAidKind(AidMasterDataDTO aidMasterDataDTO)
      throws ServiceException, IllegalAccessException, NoSuchFieldException {

    String parentAidKindHmi = aidMasterDataDTO.hmiNumber.substring(1);

    DepotAidKind parentDepotAidKind = searchAidKindByIdentifier(parentAidKindHmi, null);

    // The method fails here, before anything is built or sent, so no related kind is saved without
    // an existing parent.
    if (parentDepotAidKind == null) {
      throw new ServiceResourceNotFoundException(
          "Cannot find depot aid kind with hmi number:" + aidMasterDataDTO.hmiNumber);
    }

    DepotAidKind newDepotAidKind = new DepotAidKind();

    String relatedAidKindHmi = aidMasterDataDTO.hmiNumber;

    Identifier hmiNumberIdentifier =
        new Identifier("http://identifiers.example", relatedAidKindHmi);

    newDepotAidKind.setIdentifier(hmiNumberIdentifier);

    // Copies the parent's supplier data, configuration and type into newDepotAidKind in place.
    // This runs before the DTO mapping, so any of those values the mapper sets from the DTO win
    // over the copied ones.
    updateRelatedAidKindWithParentAidKind(parentDepotAidKind, newDepotAidKind);

    AidMasterDataDTOMapper.map(newDepotAidKind, aidMasterDataDTO);

    Bundle bundle = new Bundle();
    bundle.addEntry().setResource(newDepotAidKind.getFhirResource());

    Parameters parameters = new Parameters();

    parameters.addParameter().setName("_profile")
        .setValue(new StringDt("http://curafhir.dk/p/DepotAidKind"));
    parameters.addParameter().setName("aidDepotResourceBundle")
        .setResource(bundle);

    fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);
  }

  /**
   * Asks the inventory service which delivery, repair and pickup tasks reserve the kind, then
   * finds the requisitions holding those tasks. When no task reserves the kind, no search runs,
   * nothing is added to the result, and tooManyResults keeps whatever value the new DTO started
   * with.
   */
  public RequisitionListSearchResultDTO findRequisitionsReservingAidKind(String aidKindId)
      throws ServiceException {

    TasksWithReservedAidsDTO taskIds =
        aidKindInventoryService.getTasksWithReservedAids(Collections.singletonList(aidKindId));

    RequisitionListSearchResultDTO resultDTO = new RequisitionListSearchResultDTO();
    List<DepotAidRequisition> bundleResponse = new ArrayList<>();


    // The search runs when at least one of the three id lists is non-empty. The empty lists are
    // still passed as parameters alongside the others.
    if (!(taskIds.getDeliveryTaskIds().isEmpty() && taskIds.getRepairTaskIds().isEmpty() && taskIds.getPickupTaskIds().isEmpty())) {
      // The includes bring the linked delivery, pickup, repair and ad hoc tasks back in the same
      // response as the requisitions.
      bundleResponse.addAll(
          fhirServiceWrapper.searchForType(DepotAidRequisition.class, Arrays
              .asList(DepotAidRequisition.INCLUDE_DELIVERYTASK, DepotAidRequisition.INCLUDE_PICKUPTASK, DepotAidRequisition.INCLUDE_REPAIRTASK, DepotAidRequisition.INCLUDE_ADHOCTASK),
              TaldaVanConstants.QUERY_PARAM.matches().value("searchRequisitionsReservingAidKind"),
              new StringClientParam("deliveryTaskIdsParam").matchesExactly()
                  .values(taskIds.getDeliveryTaskIds()),
              new StringClientParam("pickupTaskIdsParam").matchesExactly()
                  .values(taskIds.getPickupTaskIds()),
              new StringClientParam("repairTaskIdsParam").matchesExactly()
                  .values(taskIds.getRepairTaskIds())));
    }

    if(!bundleResponse.isEmpty()) {
      resultDTO.requisitionListDTOS.addAll(RequisitionListDTOMapper.map(bundleResponse));
      // Both enrichment calls receive resultDTO after the mapped rows have been added, so they
      // must stay after the mapping step.
      requisitionService.addAidKindForRequisitionDTOToDeliveryTasks(resultDTO);
      requisitionService.addAidKindForRequisitionDTOToRepairPickupServiceInspectionTasks(resultDTO);

      // The flag is set after enrichment, so a result at the limit still carries every row that
      // was returned, fully enriched.
      if (bundleResponse.size() >= REQUISITION_MAX_NUMBER) {
        resultDTO.tooManyResults = true;
        return resultDTO;
      }

      resultDTO.tooManyResults = false;
    }

    return resultDTO;
  }

  /**
   * First finds delivery tasks ordering any of the given kinds. It then searches simple tasks
   * whose depot subject is one of the kind ids or one of those delivery task ids, and whose type
   * is new purchase or minimum stock. For example, kinds [A] with delivery tasks [D1, D2] give
   * subjects [A, D1, D2].
   */
  public List<AidKindPurchaseRelatedSimpleTaskDTO> getAidKindPurchaseTasks(List<String> aidKindIds) throws ServiceException {
    List<DepotAidDeliveryTask> deliveryTasks = fhirServiceWrapper.searchForType(DepotAidDeliveryTask.class,
            Collections.emptyList(),
            TaldaVanConstants.QUERY_PARAM.matches().value("searchAidDeliveryTaskFromDepot"),
            DepotAidDeliveryTask.ORDEREDITEM.hasAnyOfIds(aidKindIds));

    List<String> subjectIds = Stream.concat(aidKindIds.stream(), deliveryTasks.stream().map(t -> t.getId().getIdPart())).collect(Collectors.toList());

    // The list is empty only when no kind ids were passed and no delivery task came back.
    // Returning early skips a task search that would have no subject values.
    if (subjectIds.isEmpty()) {
      return Collections.emptyList();
    }

    // Managing organization, the for target and the owner are included in the same response as the
    // tasks, and each task is then mapped to one DTO.
    List<CuraSimpleTask> purchaseTasks =
            fhirServiceWrapper.searchForType(CuraSimpleTask.class,
                    List.of(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION, CuraSimpleTask.INCLUDE_FOR,
                            CuraSimpleTask.INCLUDE_OWNER),
                    CuraSimpleTask.DEPOTSUBJECT.matchesExactly()
                            .values(subjectIds),
                    CuraSimpleTask.TYPE.matches().values(TaskType.AID_PURCHASE_NEW_PURCHASE.getCode(), TaskType.AID_PURCHASE_MINIMUM_STOCK.getCode())
                    );

    return purchaseTasks.stream().map(AidKindPurchaseRelatedSimpleTaskDTOMapper::map).collect(Collectors.toList());
  }

  private DepotAidKind updateRelatedAidKindWithParentAidKind(DepotAidKind parentAidKind,
      DepotAidKind newRelatedAidKind) {
    newRelatedAidKind.setAidSupplierDatas(parentAidKind.getAidSupplierDatas());
    newRelatedAidKind.setAidConfiguration(parentAidKind.getAidConfiguration());
    newRelatedAidKind.setType(parentAidKind.getType());
    return newRelatedAidKind;
  }

  private AidModuleConfiguration getAidModuleConfiguration() throws ServiceException {
    return settingServiceWrapper.getSetting(SettingItem.AID_MODULE_CONFIGURATION, AidModuleConfiguration.class,
        null);
  }

}

/*
 * Converts aid requisitions between the depot's FHIR wrapper resources and the client's
 * AidRequisitionDTO, in both directions. Reading goes through map, which copies the requisition's
 * scalar fields and then the resolved delivery, pickup, repair, service inspection, ad hoc and
 * complaint resources. Writing goes through mapNewRequisitionForDepot or
 * mapExistingRequisitionForDepot. Both first call updateMainDepotAidRequisition for the shared
 * fields, then build the task resources, and return everything in a CommitResource so the
 * requisition and its tasks are committed together. The template methods build new DTOs with
 * default options before anything is stored.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import ca.uhn.fhir.model.dstu2.composite.AnnotationDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.CommitResource;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.DepotAidAdhocTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidCitizen;
import com.privivio.cura.services.api.resources.wrapper.DepotAidComplaint;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionTask;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionContact;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.RejectedReason;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryDateOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class AidRequisitionDTOMapper {
  /**
   * Builds the starting DTO for a citizen's requisition. An address passed in takes priority over
   * the citizen's current address. If both are null, the DTO's address stays null.
   */
  public static AidRequisitionDTO mapCitizenRequisitionTemplate(
      Citizen citizen, String note, AddressDTO address, Practitioner practitioner, boolean sendReceipt) {

    // The template supplies the requester and the default delivery options and status, so only the
    // citizen-specific fields are filled in below.
    AidRequisitionDTO aidRequisitionDTO = mapForTemplate(practitioner);
    if (address == null) {
      aidRequisitionDTO.address =
          citizen.getCurrentAddress() == null ? null : AddressDTOMapper.toDTO(citizen.getCurrentAddress());
    } else {
      aidRequisitionDTO.address = address;
    }
    aidRequisitionDTO.citizenInfo = AidRequisitionCitizenInfoDTOMapper.map(citizen, note);
    aidRequisitionDTO.shouldSendReceipt = sendReceipt;
    return aidRequisitionDTO;
  }

  /**
   * Builds the starting DTO for a requisition addressed to a depot location rather than a citizen.
   * The address always comes from the location, and locationInfo is filled so that
   * mapNewRequisitionForDepot can later point the requisition's "for" at that location.
   */
  public static AidRequisitionDTO mapLocationRequisitionTemplate(
      DepotAidLocation depotAidLocation, Practitioner practitioner) {

    AidRequisitionDTO aidRequisitionDTO = mapForTemplate(practitioner);

    aidRequisitionDTO.address = AddressDTOMapper.toDTO(depotAidLocation.getAddress());
    aidRequisitionDTO.locationInfo = AidRequisitionLocationInfoDTOMapper.map(depotAidLocation);
    return aidRequisitionDTO;
  }

  /**
   * Shared base for both templates. The requester is built from the practitioner, delivery
   * defaults to the given address with a date chosen by the user, and status is REQUESTED. All
   * other fields are left at their defaults for the caller to fill.
   */
  public static AidRequisitionDTO mapForTemplate(Practitioner practitioner) {

    AidRequisitionDTO aidRequisitionDTO = new AidRequisitionDTO();
    aidRequisitionDTO.requester = new AidRequisitionRequesterDTO(practitioner);

    aidRequisitionDTO.deliveryOption = AidRequisitionDeliveryOptionValueSet.ADDRESS;
    aidRequisitionDTO.deliveryDateOption = AidRequisitionDeliveryDateOptionValueSet.CHOOSE_A_DATE;
    aidRequisitionDTO.status = TaskStatus.REQUESTED;
    return aidRequisitionDTO;
  }

  /**
   * Maps each element with the single-requisition map, keeping the list order. A null element
   * yields a null entry in the result because map returns null for it.
   */
  public static List<AidRequisitionDTO> map(List<DepotAidRequisition> depotAidRequisitions) {
    return depotAidRequisitions.stream().map(AidRequisitionDTOMapper::map).collect(Collectors.toList());
  }

  public static AidRequisitionDTO map(DepotAidRequisition depotAidRequisition) {

    // A null requisition maps to null rather than to an empty DTO.
    if (depotAidRequisition == null) return null;
    AidRequisitionDTO aidRequisitionDTO = new AidRequisitionDTO();

    aidRequisitionDTO.requisitionId = new FHIRId(depotAidRequisition.getId());
    aidRequisitionDTO.isAcute = depotAidRequisition.getAcute();
    aidRequisitionDTO.hasHeavyAid = depotAidRequisition.getHasHeavyAid();
    aidRequisitionDTO.note = depotAidRequisition.getNote().getText();
    aidRequisitionDTO.callBeforeArrival = depotAidRequisition.getCallBeforeArrival();
    aidRequisitionDTO.deliveryOption = depotAidRequisition.getDeliveryOption();
    aidRequisitionDTO.deliveryDateOption = depotAidRequisition.getDeliveryDateOption();
    // The planned arrival is read only when present. Only the period start becomes
    // plannedDeliveryDate, matching the write side, which stores the same date as both start and
    // end.
    if (!depotAidRequisition.getAidRequisitionPlannedArrival().isEmpty()) {

      aidRequisitionDTO.plannedDeliveryDate =
          depotAidRequisition.getAidRequisitionPlannedArrival().getPeriod().getStart();
      // The band is optional even when a planned arrival exists, so plannedDeliveryBand stays null
      // unless a band is set.
      if (!depotAidRequisition.getAidRequisitionPlannedArrival().getConfigurableBand().isEmpty())
        aidRequisitionDTO.plannedDeliveryBand =
            CodeDTO.mapDTO(depotAidRequisition.getAidRequisitionPlannedArrival().getConfigurableBand());
    }

    aidRequisitionDTO.address = AddressDTOMapper.toDTO(depotAidRequisition.getAddress());
    if (!depotAidRequisition.getQuarter().isEmpty()) {
      aidRequisitionDTO.quarter = CodeDTO.mapDTO(depotAidRequisition.getQuarter());
    }

    // A requisition with no "for" target still gets a non-null citizenInfo whose given name is
    // "DEPOT" and whose family name is empty, so code that reads the name does not meet a null.
    if (depotAidRequisition.getFor().isEmpty()) {
      aidRequisitionDTO.citizenInfo = new AidRequisitionCitizenInfoDTO();
      aidRequisitionDTO.citizenInfo.familyName = "";
      aidRequisitionDTO.citizenInfo.givenName = "DEPOT";
    } else {
      aidRequisitionDTO.citizenInfo = AidRequisitionCitizenInfoDTOMapper.map(depotAidRequisition);
    }
    aidRequisitionDTO.shouldSendReceipt = depotAidRequisition.getShouldSendReceipt();

    // Uses the client-side create timestamp when one exists and otherwise the server's. The same
    // instant is used for the CREATED timestamp in mapTimeStampFromDepotAidRequisition.
    aidRequisitionDTO.creationDate =
        depotAidRequisition.getClientCreateOrServerCreateTimestamp().getInstant();

    aidRequisitionDTO.failedComment = depotAidRequisition.getFailedComment();
    // The failed reason is mapped without an emptiness check, unlike the rejection just below,
    // which is only built when a rejected reason is present.
    aidRequisitionDTO.failedReason = CodeDTO.mapDTO(depotAidRequisition.getFailedReason());
    if (!depotAidRequisition.getRejectedReason().isEmpty()) {
      aidRequisitionDTO.rejection =
          new RejectRequisitionDTO(
              CodeDTO.mapDTO(depotAidRequisition.getRejectedReason().getReason()),
              depotAidRequisition.getRejectedReason().getExplanation());
    }

    // The requester is only overwritten when the resource carries one. Otherwise it stays at the
    // DTO's default.
    if (!depotAidRequisition.getDepotAidRequisitionRequester().isEmpty()) {
      aidRequisitionDTO.requester =
          AidRequisitionRequesterDTOMapper.map(depotAidRequisition.getDepotAidRequisitionRequester());
    }

    aidRequisitionDTO.status = depotAidRequisition.getStatus();
    aidRequisitionDTO.timestampsDTO = mapTimeStampFromDepotAidRequisition(depotAidRequisition);
    // locationInfo is filled only when the resolved "for" resource is a DepotAidLocation. Citizen
    // targets were already handled by the citizenInfo branch above.
    if (depotAidRequisition.getFor() != null
        && depotAidRequisition.getFor().getResource() instanceof DepotAidLocation) {
      aidRequisitionDTO.locationInfo =
          AidRequisitionLocationInfoDTOMapper.map(
              (DepotAidLocation) depotAidRequisition.getFor().getResource());
    }

    if (!depotAidRequisition.getAidRequisitionContact().isEmpty()) {
      aidRequisitionDTO.contactPerson =
          AidRequisitionRelatedPersonDTOMapper.toDTO(depotAidRequisition.getAidRequisitionContact());
    }

    // Each task list is initialised to an empty list even when the requisition has no tasks, so
    // callers can iterate without null checks.
    aidRequisitionDTO.aidDeliveries = new ArrayList<>();
    if (!depotAidRequisition.getDeliveryTasks().isEmpty()) {

      for (Reference<DepotAidDeliveryTask> deliveryTaskReference :
          depotAidRequisition.getDeliveryTasks()) {
        // References whose resource was not resolved are skipped. The DTO lists therefore hold
        // only tasks that were loaded with the requisition, and their size can be smaller than the
        // number of references.
        if (deliveryTaskReference.getResource() != null) {
          DepotAidDeliveryTask resource = deliveryTaskReference.getResource(DepotAidDeliveryTask.class);
          // Each delivery is mapped with a null second argument, a flag that is true when the
          // requisition has an id, and a fresh empty map per delivery.
          AidDeliveryDTO aidDeliveryDTO =
              AidDeliveryDTOMapper.map(
                  resource, null, !depotAidRequisition.getId().isEmpty(), new HashMap<>());
          aidRequisitionDTO.aidDeliveries.add(aidDeliveryDTO);
        }
      }
    }

    aidRequisitionDTO.aidPickups = new ArrayList<>();
    if (!depotAidRequisition.getPickupTasks().isEmpty()) {
      for (Reference<DepotAidPickupTask> pickupTaskReference :
          depotAidRequisition.getPickupTasks()) {
        if (pickupTaskReference.getResource() != null) {
          DepotAidPickupTask resource = pickupTaskReference.getResource(DepotAidPickupTask.class);
          AidPickupDTO aidPickupDTO = AidPickupDTOMapper.map(resource);
          aidRequisitionDTO.aidPickups.add(aidPickupDTO);
        }
      }
    }

    aidRequisitionDTO.aidRepairs = new ArrayList<>();
    if (!depotAidRequisition.getRepairTasks().isEmpty()) {
      for (Reference<DepotAidRepairTask> repairTaskReference :
          depotAidRequisition.getRepairTasks()) {
        if (repairTaskReference.getResource() != null) {
          DepotAidRepairTask resource = repairTaskReference.getResource(DepotAidRepairTask.class);
          AidRepairDTO aidRepairDTO = AidRepairDTOMapper.map(resource);
          aidRequisitionDTO.aidRepairs.add(aidRepairDTO);
        }
      }
    }

    aidRequisitionDTO.aidServiceInspections = new ArrayList<>();
    if (!depotAidRequisition.getServiceInspectionTasks().isEmpty()) {
      for (Reference<DepotAidServiceInspectionTask> serviceInspectionTaskReference :
          depotAidRequisition.getServiceInspectionTasks()) {
        if (serviceInspectionTaskReference.getResource() != null) {
          DepotAidServiceInspectionTask resource = serviceInspectionTaskReference.getResource(DepotAidServiceInspectionTask.class);
          AidServiceInspectionDTO aidServiceInspectionDTO = AidServiceInspectionDTOMapper.map(resource);
          aidRequisitionDTO.aidServiceInspections.add(aidServiceInspectionDTO);
        }
      }
    }

    // Both the reference and its resolved resource must be present. Only the ad hoc task's status
    // and description are copied onto the DTO, not the task itself.
    if (!depotAidRequisition.getAdhocTask().isEmpty()
        && depotAidRequisition.getAdhocTask().getResource() != null) {
      DepotAidAdhocTask resource = depotAidRequisition.getAdhocTask().getResource(DepotAidAdhocTask.class);
      aidRequisitionDTO.adHocStatus = resource.getStatus();
      aidRequisitionDTO.adHocDescription = resource.getDescription();
    }

    // The complaint resource is cast directly to DepotAidComplaint, so whatever is resolved there
    // must be of that type.
    if (depotAidRequisition.getComplaint().getResource() != null) {
      aidRequisitionDTO.aidComplaintDTO =
          AidComplaintDTOMapper.map((DepotAidComplaint) depotAidRequisition.getComplaint().getResource());
    }

    return aidRequisitionDTO;
  }

  /**
   * Creates a new depot requisition from a DTO. Every task in the DTO becomes a new task resource:
   * its reference is added to the requisition, and the resource itself goes into the
   * CommitResource's other resources so it is committed alongside the requisition.
   */
  public static CommitResource<DepotAidRequisition> mapNewRequisitionForDepot(
      AidRequisitionDTO aidRequisitionDTO, Reference<DepotAidCitizen> citizenReference) {
    DepotAidRequisition depotAidRequisition = new DepotAidRequisition();
    CommitResource<DepotAidRequisition> commitResource = new CommitResource<>(depotAidRequisition);

    // A location target requires both locationInfo and its id. The citizen reference is applied
    // after it, so when both are given the citizen setter runs last.
    if (aidRequisitionDTO.locationInfo != null && aidRequisitionDTO.locationInfo.id != null) {
      depotAidRequisition.setForAsDepotAidLocation(
          aidRequisitionDTO.locationInfo.id.getReference(DepotAidLocation.class));
    }
    if (citizenReference != null) {
      depotAidRequisition.setForAsDepotAidCitizen(citizenReference);
    }

    updateMainDepotAidRequisition(aidRequisitionDTO, depotAidRequisition);

    // Tasks
    if (aidRequisitionDTO.aidDeliveries != null) {
      for (AidDeliveryDTO aidDeliveryDTO : aidRequisitionDTO.aidDeliveries) {
        // Task DTOs are mapped without looking at any id they carry. In this path every task is
        // treated as new.
        DepotAidDeliveryTask depotAidDeliveryTask = AidDeliveryDTOMapper.mapCuraDepotAidDelivery(aidDeliveryDTO);

        depotAidRequisition.addDeliveryTask(depotAidDeliveryTask.getReference());
        commitResource.addOtherResource(depotAidDeliveryTask);
      }
    }

    if (aidRequisitionDTO.aidRepairs != null) {
      for (AidRepairDTO aidRepairDTO : aidRequisitionDTO.aidRepairs) {
        DepotAidRepairTask depotAidRepairTask = AidRepairDTOMapper.mapCuraDeoptAidRepair(aidRepairDTO);

        depotAidRequisition.addRepairTask(depotAidRepairTask.getReference());
        commitResource.addOtherResource(depotAidRepairTask);
      }
    }

    if (aidRequisitionDTO.aidPickups != null) {
      for (AidPickupDTO aidPickupDTO : aidRequisitionDTO.aidPickups) {
        DepotAidPickupTask depotAidPickupTask = AidPickupDTOMapper.mapCuraDepotAidPickup(aidPickupDTO);

        depotAidRequisition.addPickupTask(depotAidPickupTask.getReference());
        commitResource.addOtherResource(depotAidPickupTask);
      }
    }

    if (aidRequisitionDTO.aidServiceInspections != null) {
      for (AidServiceInspectionDTO aidServiceInspectionDTO : aidRequisitionDTO.aidServiceInspections) {
        DepotAidServiceInspectionTask depotAidServiceInspectionTask =
            AidServiceInspectionDTOMapper.mapCuraDepotAidServiceInspection(aidServiceInspectionDTO);

        depotAidRequisition.addServiceInspectionTask(depotAidServiceInspectionTask.getReference());
        commitResource.addOtherResource(depotAidServiceInspectionTask);
      }
    }

    // An ad hoc task is created only for a non-blank description, for example "  " creates none.
    // It always starts with status CREATED.
    if (StringUtils.isNotBlank(aidRequisitionDTO.adHocDescription)) {
      DepotAidAdhocTask depotAidAdhocTask = new DepotAidAdhocTask();
      depotAidAdhocTask.setDescription(aidRequisitionDTO.adHocDescription);
      depotAidAdhocTask.setStatus(AidRequisitionTaskStatus.CREATED);

      depotAidRequisition.setAdhocTask(depotAidAdhocTask.getReference());
      commitResource.addOtherResource(depotAidAdhocTask);
    }

    return commitResource;
  }

  /**
   * Updates an existing requisition in place from a DTO. The main fields are written first, then
   * the delivery, pickup and repair task lists are reconciled. setOtherResources replaces the
   * commit's other resources with just the tasks collected here.
   */
  public static CommitResource<DepotAidRequisition> mapExistingRequisitionForDepot(
      AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {

    CommitResource<DepotAidRequisition> commitResource = new CommitResource<>(depotAidRequisition);
    updateMainDepotAidRequisition(aidRequisitionDTO, depotAidRequisition);

    List<FhirWrapper> commitResources = new ArrayList<>();
    commitResources.addAll(updateDepotAidRequisitionDeliveryTasks(aidRequisitionDTO, depotAidRequisition));
    commitResources.addAll(updateDepotAidRequisitionPickupTasks(aidRequisitionDTO, depotAidRequisition));
    commitResources.addAll(updateDepotAidRequisitionRepairTasks(aidRequisitionDTO, depotAidRequisition));

    // A blank ad hoc description detaches the ad hoc task reference from the requisition. The
    // detached task resource is not added to the commit list.
    if (StringUtils.isNotBlank(aidRequisitionDTO.adHocDescription)) {
      commitResources.add(updateDepotAidRequisitionAdHocTask(aidRequisitionDTO, depotAidRequisition));
    } else {
      depotAidRequisition.setAdhocTask(null);
    }

    commitResource.setOtherResources(commitResources);
    return commitResource;
  }

  /**
   * Reconciles delivery tasks in two steps. First, references whose id part appears among
   * removedAidDeliveries are dropped from the requisition. Second, DTOs with an id are merged into
   * their existing task, and DTOs without an id become new tasks that are attached and returned
   * for commit.
   */
  private static List<FhirWrapper> updateDepotAidRequisitionDeliveryTasks(
      AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {
    List<FhirWrapper> commitResources = new ArrayList<>();

    if (aidRequisitionDTO.removedAidDeliveries != null) {
      List<String> deletedTaskIds =
          aidRequisitionDTO
              .removedAidDeliveries
              .stream()
              .map(task -> task.id.getIdPart())
              .collect(Collectors.toList());

      // Filters a copy of the reference list and then sets it back, rather than editing the list
      // returned by the getter. Example: with references 5, 7 and 9 and removed id 7, the
      // requisition ends with 5 and 9.
      List<Reference<DepotAidDeliveryTask>> deliveryTasks =
          new ArrayList<>(depotAidRequisition.getDeliveryTasks());

      deliveryTasks.removeIf(reference -> deletedTaskIds.contains(reference.getId().getIdPart()));
      depotAidRequisition.setDeliveryTasks(deliveryTasks);
    }

    if (aidRequisitionDTO.aidDeliveries != null) {
      for (AidDeliveryDTO aidDeliveryDTO : aidRequisitionDTO.aidDeliveries) {

        // A non-null id means the task already exists. getTaskFromRequisition throws if the id
        // does not match one of the requisition's remaining delivery references, so a task listed
        // both as removed and as kept fails here.
        if (aidDeliveryDTO.id != null) {
          commitResources.add(getTaskFromRequisition(depotAidRequisition, aidDeliveryDTO));
        } else {
          DepotAidDeliveryTask depotAidDeliveryTask = AidDeliveryDTOMapper.mapCuraDepotAidDelivery(aidDeliveryDTO);
          depotAidRequisition.addDeliveryTask(depotAidDeliveryTask.getReference());
          commitResources.add(depotAidDeliveryTask);
        }
      }
    }
    return commitResources;
  }

  /**
   * Works the same way as the delivery reconciliation, but for repair tasks: removal by id part
   * first, then merging or creating each listed repair.
   */
  private static List<FhirWrapper> updateDepotAidRequisitionRepairTasks(
      AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {
    List<FhirWrapper> commitResources = new ArrayList<>();

    if (aidRequisitionDTO.removedAidRepairs != null) {
      List<String> deletedTaskIds =
          aidRequisitionDTO
              .removedAidRepairs
              .stream()
              .map(task -> task.id.getIdPart())
              .collect(Collectors.toList());

      List<Reference<DepotAidRepairTask>> repairTasks = new ArrayList<>(depotAidRequisition.getRepairTasks());

      repairTasks.removeIf(reference -> deletedTaskIds.contains(reference.getId().getIdPart()));
      depotAidRequisition.setRepairTasks(repairTasks);
    }

    if (aidRequisitionDTO.aidRepairs != null) {
      for (AidRepairDTO aidRepairDTO : aidRequisitionDTO.aidRepairs) {
        if (aidRepairDTO.id != null) {
          commitResources.add(getTaskFromRequisition(depotAidRequisition, aidRepairDTO));
        } else {
          DepotAidRepairTask depotAidRepairTask = AidRepairDTOMapper.mapCuraDeoptAidRepair(aidRepairDTO);

          depotAidRequisition.addRepairTask(depotAidRepairTask.getReference());
          commitResources.add(depotAidRepairTask);
        }
      }
    }
    return commitResources;
  }

  /**
   * Works the same way as the delivery reconciliation, but for pickup tasks: removal by id part
   * first, then merging or creating each listed pickup.
   */
  private static List<FhirWrapper> updateDepotAidRequisitionPickupTasks(
      AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {
    List<FhirWrapper> commitResources = new ArrayList<>();

    if (aidRequisitionDTO.removedAidPickups != null) {
      List<String> deletedTaskIds =
          aidRequisitionDTO
              .removedAidPickups
              .stream()
              .map(task -> task.id.getIdPart())
              .collect(Collectors.toList());

      List<Reference<DepotAidPickupTask>> pickupTasks = new ArrayList<>(depotAidRequisition.getPickupTasks());

      pickupTasks.removeIf(reference -> deletedTaskIds.contains(reference.getId().getIdPart()));
      depotAidRequisition.setPickupTasks(pickupTasks);
    }

    if (aidRequisitionDTO.aidPickups != null) {
      for (AidPickupDTO aidPickupDTO : aidRequisitionDTO.aidPickups) {
        if (aidPickupDTO.id != null) {
          commitResources.add(getTaskFromRequisition(depotAidRequisition, aidPickupDTO));
        } else {
          DepotAidPickupTask depotAidPickupTask = AidPickupDTOMapper.mapCuraDepotAidPickup(aidPickupDTO);

          depotAidRequisition.addPickupTask(depotAidPickupTask.getReference());
          commitResources.add(depotAidPickupTask);
        }
      }
    }
    return commitResources;
  }

  /**
   * Reuses the resolved ad hoc task when there is one and updates only its description, keeping
   * its status. Otherwise it creates a new task with status CREATED and points the requisition at
   * it. Either way the returned task is the one to commit.
   */
  private static FhirWrapper updateDepotAidRequisitionAdHocTask(
      AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {
    DepotAidAdhocTask depotAidAdhocTask =
        depotAidRequisition.getAdhocTask().getResource(DepotAidAdhocTask.class);

    if (depotAidAdhocTask != null) {
      depotAidAdhocTask.setDescription(aidRequisitionDTO.adHocDescription);
      depotAidRequisition.setAdhocTask(depotAidAdhocTask.getReference());
      return depotAidAdhocTask;

    } else {
      DepotAidAdhocTask newDepotAidAdhocTask = new DepotAidAdhocTask();
      newDepotAidAdhocTask.setDescription(aidRequisitionDTO.adHocDescription);
      newDepotAidAdhocTask.setStatus(AidRequisitionTaskStatus.CREATED);

      depotAidRequisition.setAdhocTask(newDepotAidAdhocTask.getReference());
      return newDepotAidAdhocTask;
    }
  }

  /**
   * Finds the existing task resource whose id part equals the DTO's id part, within the list that
   * matches the DTO's concrete type, and merges the DTO into it through that type's mapper. Other
   * task DTO types, and ids with no match, raise IllegalStateException.
   */
  private static FhirWrapper getTaskFromRequisition(
      DepotAidRequisition depotAidRequisition, AidRequisitionTaskDTO aidRequisitionTaskDTO) {

    if (aidRequisitionTaskDTO instanceof AidDeliveryDTO) {
      AidDeliveryDTO aidDeliveryDTO = (AidDeliveryDTO) aidRequisitionTaskDTO;
      // The filter calls getResource() on every reference it tests, so the references need their
      // resources resolved for this lookup to work.
      Optional<Reference<DepotAidDeliveryTask>> reference =
          depotAidRequisition
              .getDeliveryTasks()
              .stream()
              .filter(ref -> ref.getResource().getId().getIdPart().equals(aidDeliveryDTO.id.getIdPart()))
              .findFirst();
      if (!reference.isPresent()) {
        throw new IllegalStateException(
            "Did not find DepotAidDeliveryTask in depotAidRequisition as expected from given aidDeliveryDTO.");
      }
      return AidDeliveryDTOMapper.mapCuraDepotAidDelivery(aidDeliveryDTO, reference.get().getResource(DepotAidDeliveryTask.class));
    } else if (aidRequisitionTaskDTO instanceof AidPickupDTO) {
      AidPickupDTO aidPickupDTO = (AidPickupDTO) aidRequisitionTaskDTO;

      Optional<Reference<DepotAidPickupTask>> reference =
          depotAidRequisition
              .getPickupTasks()
              .stream()
              .filter(ref -> ref.getResource().getId().getIdPart().equals(aidPickupDTO.id.getIdPart()))
              .findFirst();
      if (!reference.isPresent()) {
        throw new IllegalStateException(
            "Did not find DepotAidPickupTask in depotAidRequisition as expected from given aidPickupDTO.");
      }
      return AidPickupDTOMapper.mapCuraDepotAidPickup(aidPickupDTO, reference.get().getResource(DepotAidPickupTask.class));
    } else if (aidRequisitionTaskDTO instanceof AidRepairDTO) {
      AidRepairDTO aidRepairDTO = (AidRepairDTO) aidRequisitionTaskDTO;

      Optional<Reference<DepotAidRepairTask>> reference =
          depotAidRequisition
              .getRepairTasks()
              .stream()
              .filter(ref -> ref.getResource().getId().getIdPart().equals(aidRepairDTO.id.getIdPart()))
              .findFirst();
      if (!reference.isPresent()) {
        throw new IllegalStateException(
            "Did not find DepotAidRepairTask in depotAidRequisition as expected from given aidRepairDTO.");
      }
      return AidRepairDTOMapper.mapCuraDepotAidRepair(aidRepairDTO, reference.get().getResource(DepotAidRepairTask.class));
    }
    throw new IllegalStateException("wrong task type.");
  }

  /**
   * Copies the fields shared by new and existing requisitions. Most fields are overwritten even
   * when the DTO holds null. The rejection, planned arrival and contact are explicitly cleared
   * when absent, while the requester is only replaced when the DTO has one.
   */
  private static void updateMainDepotAidRequisition(
      AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {

    depotAidRequisition.setAcute(aidRequisitionDTO.isAcute);

    depotAidRequisition.setNote(new AnnotationDt().setText(aidRequisitionDTO.note));

    depotAidRequisition.setShouldSendReceipt(aidRequisitionDTO.shouldSendReceipt);

    depotAidRequisition.setCallBeforeArrival(aidRequisitionDTO.callBeforeArrival);

    depotAidRequisition.setDeliveryOption(aidRequisitionDTO.deliveryOption);

    depotAidRequisition.setDeliveryDateOption(aidRequisitionDTO.deliveryDateOption);

    depotAidRequisition.setHasHeavyAid(aidRequisitionDTO.hasHeavyAid);

    depotAidRequisition.setStatus(aidRequisitionDTO.status);

    // The existing address is passed to the address mapper together with the DTO's address, so the
    // mapper receives both the new values and the current address object.
    depotAidRequisition.setAddress(AddressDTOMapper.fromDTO(aidRequisitionDTO.address, depotAidRequisition.getAddress()));

    depotAidRequisition.setQuarter(aidRequisitionDTO.quarter != null ? aidRequisitionDTO.quarter.getCoding() : null);

    if (aidRequisitionDTO.requester != null)
      depotAidRequisition.setDepotAidRequisitionRequester(
          AidRequisitionRequesterDTOMapper.fromDTO(aidRequisitionDTO.requester));

    if (aidRequisitionDTO.rejection == null) {
      depotAidRequisition.setRejectedReason(null);
    } else {
      depotAidRequisition.setRejectedReason(
          new RejectedReason()
              .setReason(aidRequisitionDTO.rejection.code.getCoding())
              .setExplanation(aidRequisitionDTO.rejection.explanation));
    }

    // The planned date is stored as a period that starts and ends on the same value, so a date D
    // gives the period D to D. With no date, the whole planned arrival, including any band, is
    // removed.
    if (aidRequisitionDTO.plannedDeliveryDate != null) {
      depotAidRequisition
          .getAidRequisitionPlannedArrival()
          .setPeriod(
              new Period()
                  .setStart(aidRequisitionDTO.plannedDeliveryDate)
                  .setEnd(aidRequisitionDTO.plannedDeliveryDate));

      // getAidRequisitionPlannedArrival is called again after setPeriod and is expected to return
      // the same planned arrival, so the band is set on the object that just received the period.
      if (aidRequisitionDTO.plannedDeliveryBand != null) {
        depotAidRequisition
            .getAidRequisitionPlannedArrival()
            .setConfigurableBand(aidRequisitionDTO.plannedDeliveryBand.getCoding());
      } else {
        depotAidRequisition.getAidRequisitionPlannedArrival().setConfigurableBand(null);
      }

    } else {
      depotAidRequisition.setAidRequisitionPlannedArrival(null);
    }

    // Citizen properties are copied onto the requisition only when the DTO names a citizen by id.
    // Location requisitions and the "DEPOT" placeholder, which has no id here, skip this step.
    if (aidRequisitionDTO.citizenInfo != null && aidRequisitionDTO.citizenInfo.id != null) {
      AidRequisitionCitizenInfoDTOMapper.enrichDepotCitizenProperties(
          aidRequisitionDTO, depotAidRequisition);
    }

    // The contact is rebuilt from scratch on each save, from the given name, family name and a
    // primary phone contact point. Any other details held on the previous contact are not carried
    // over.
    if (aidRequisitionDTO.contactPerson != null) {
      DepotAidRequisitionContact requisitionRelatedPerson = new DepotAidRequisitionContact();
      requisitionRelatedPerson.setName(
          new Name(aidRequisitionDTO.contactPerson.givenName, aidRequisitionDTO.contactPerson.familyName));
      requisitionRelatedPerson.setTelecom(
          ContactPointDTOMapper.fromDTO(
              ContactPointHelper.phoneNumberToCuraContactPointPrimary(
                  aidRequisitionDTO.contactPerson.phoneNumber)));
      depotAidRequisition.setAidRequisitionContact(requisitionRelatedPerson);
    } else {
      depotAidRequisition.setAidRequisitionContact(null);
    }
  }

  /**
   * Builds the created and updated audit entries from the requisition's created-by and
   * last-modified-by data. Both entries are marked with user type PRACTITIONER whoever made the
   * change.
   */
  private static ClientTimestampsDTO mapTimeStampFromDepotAidRequisition(
      DepotAidRequisition depotAidRequisition) {
    ClientTimestampsDTO clientTimestampsDTO = new ClientTimestampsDTO();
    TimestampDTO createdTimestamp = new TimestampDTO();
    TimestampDTO updatedTimestamp = new TimestampDTO();
    createdTimestamp.timestampType = ClientTimestampType.CREATED;
    createdTimestamp.time = depotAidRequisition.getClientCreateOrServerCreateTimestamp().getInstant();
    createdTimestamp.loginOrganization = depotAidRequisition.getCreatedBy().getOrganization();
    createdTimestamp.modifiedBy = depotAidRequisition.getCreatedBy().getName();
    createdTimestamp.practitionerRole = depotAidRequisition.getCreatedBy().getRole();
    createdTimestamp.userType = UserType.PRACTITIONER;

    updatedTimestamp.timestampType = ClientTimestampType.UPDATED;
    // The updated time comes from the resource's last update time, not from a client timestamp,
    // unlike the created time above.
    updatedTimestamp.time = depotAidRequisition.getLastUpdateTime();
    updatedTimestamp.loginOrganization = depotAidRequisition.getLastModifiedBy().getOrganization();
    updatedTimestamp.modifiedBy = depotAidRequisition.getLastModifiedBy().getName();
    updatedTimestamp.practitionerRole = depotAidRequisition.getLastModifiedBy().getRole();
    updatedTimestamp.userType = UserType.PRACTITIONER;

    clientTimestampsDTO.clientCreatedTimestamp = createdTimestamp;
    clientTimestampsDTO.clientUpdatedTimestamp = updatedTimestamp;

    return clientTimestampsDTO;
  }
}

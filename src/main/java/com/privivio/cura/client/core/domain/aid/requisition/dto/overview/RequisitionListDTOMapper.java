/*
 * Turns depot requisition resources into overview rows. For each requisition it copies the header
 * fields, then walks each task reference list and maps only the references whose resource is
 * loaded. It finally copies the status and description of the ad hoc task when one is loaded.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto.overview;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidPickupDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRepairDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidServiceInspectionDTOMapper;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidAdhocTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidDeliveryTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidPickupTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRepairTask;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.DepotAidServiceInspectionTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class RequisitionListDTOMapper {

	/**
	 * Keeps the input order; a null element becomes a null entry, because the single-item overload
	 * returns null for it.
	 */
	public static List<RequisitionListDTO> map(List<DepotAidRequisition> depotAidRequisitions) {
		return depotAidRequisitions.stream().map(r -> map(r)).collect(Collectors.toList());
	}

	public static RequisitionListDTO map(DepotAidRequisition depotAidRequisition) {
		if(depotAidRequisition == null)
			return null;
		RequisitionListDTO dto = new RequisitionListDTO();

		dto.requisitionId = new FHIRId(depotAidRequisition.getId());
		dto.deliveryOption = depotAidRequisition.getDeliveryOption();
		dto.creationDate = depotAidRequisition.getSystemCreatedTime();
		// Both date and band are skipped when no planned arrival is set, leaving them null.
		if(!depotAidRequisition.getAidRequisitionPlannedArrival().isEmpty()) {
			dto.plannedDeliveryDate = depotAidRequisition.getAidRequisitionPlannedArrival().getPeriod().getStart();
			if(!depotAidRequisition.getAidRequisitionPlannedArrival().getConfigurableBand().isEmpty())
				dto.plannedDeliveryBand = CodeDTO.mapDTO(depotAidRequisition.getAidRequisitionPlannedArrival().getConfigurableBand());
		}
		dto.address = AddressDTOMapper.toDTO(depotAidRequisition.getAddress());
		dto.status = depotAidRequisition.getStatus();

		// Each list is created before the loop, so a requisition with no tasks of a kind yields an
		// empty list instead of null.
		dto.aidDeliveries = new ArrayList<>();
		if(!depotAidRequisition.getDeliveryTasks().isEmpty()) {
			for(Reference<DepotAidDeliveryTask> reference : depotAidRequisition.getDeliveryTasks()) {
				// References without a loaded resource are skipped silently, so a list can be
				// shorter than the requisition's reference list.
				if(reference.getResource() != null) {
					DepotAidDeliveryTask task = reference.getResource(DepotAidDeliveryTask.class);
					// The third argument is true whenever the requisition has an id; the empty map
					// is a fresh one for each task.
					dto.aidDeliveries.add(AidDeliveryDTOMapper.map(task, null, !depotAidRequisition.getId().isEmpty(), new HashMap<>()));
				}
			}
		}

		dto.aidPickups = new ArrayList<>();
		if(!depotAidRequisition.getPickupTasks().isEmpty()) {
			for(Reference<DepotAidPickupTask> reference : depotAidRequisition.getPickupTasks()) {
				if(reference.getResource() != null) {
					DepotAidPickupTask task = reference.getResource(DepotAidPickupTask.class);
					dto.aidPickups.add(AidPickupDTOMapper.map(task));
				}
			}
		}

		dto.aidRepairs = new ArrayList<>();
		if(!depotAidRequisition.getRepairTasks().isEmpty()) {
			for(Reference<DepotAidRepairTask> reference : depotAidRequisition.getRepairTasks()) {
				if(reference.getResource() != null) {
					DepotAidRepairTask task = reference.getResource(DepotAidRepairTask.class);
					dto.aidRepairs.add(AidRepairDTOMapper.map(task));
				}
			}
		}

		dto.aidServiceInspections = new ArrayList<>();
		if(!depotAidRequisition.getServiceInspectionTasks().isEmpty()) {
			for(Reference<DepotAidServiceInspectionTask> reference : depotAidRequisition.getServiceInspectionTasks()) {
				if(reference.getResource() != null) {
					DepotAidServiceInspectionTask task = reference.getResource(DepotAidServiceInspectionTask.class);
					dto.aidServiceInspections.add(AidServiceInspectionDTOMapper.map(task));
				}
			}
		}

		// The reference must be set and its resource loaded; otherwise the ad hoc fields stay
		// null.
		if(!depotAidRequisition.getAdhocTask().isEmpty() && depotAidRequisition.getAdhocTask().getResource() != null) {
			DepotAidAdhocTask task = depotAidRequisition.getAdhocTask().getResource(DepotAidAdhocTask.class);
			dto.adHocStatus = task.getStatus();
			dto.adHocDescription = task.getDescription();
		}

		return dto;
	}
}

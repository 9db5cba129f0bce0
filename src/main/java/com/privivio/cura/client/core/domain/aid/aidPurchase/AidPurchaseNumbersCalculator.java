/*
 * Gathers the figures used when planning a purchase of one aid kind. Open requisitions are first
 * mapped to DTOs. Within each requisition, the only tasks kept are deliveries that neither require
 * a purchase nor are tagging only, and repairs and pickups that require an exchange. Each kept
 * task whose aid kind id part equals productId adds one to the need count, and on-hold
 * requisitions holding such tasks are listed. The stock, coverage and on-purchase figures are
 * copied from the arguments.
 */
package com.privivio.cura.client.core.domain.aid.aidPurchase;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTOMapper;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionTaskDTO;
import com.privivio.cura.services.api.aiddepot.AidKindStockInfoDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AidPurchaseNumbersCalculator {

    /**
     * productId is compared with aidKind.id.getIdPart() of each task, so it must be a bare id
     * part.
     */
    public static AidPurchaseNumbersDTO prepareAidPurchaseNumbers(String productId, AidKindStockInfoDTO aidKindStockInfoDTO, List<DepotAidRequisition> allOpenRequisitions,
                                                                   int numberCoverageAidPickupTasks, int numberOfAidsOnPurchase) {
        AidPurchaseNumbersDTO aidPurchaseNumbersDTO = new AidPurchaseNumbersDTO();

        List<AidRequisitionDTO> allOpenRequisitionsDTOs = AidRequisitionDTOMapper.map(allOpenRequisitions);
        calculateRequisitionsAndTheirNeedForAids(aidPurchaseNumbersDTO, productId, allOpenRequisitionsDTOs);

        aidPurchaseNumbersDTO.coverage = numberCoverageAidPickupTasks;
        // aidsInStock is the raw at-depot count; reservations are not subtracted as they are in
        // AidStockInfoCalculator.
        aidPurchaseNumbersDTO.aidsInStock = aidKindStockInfoDTO.atDepotCount;
        aidPurchaseNumbersDTO.aidsOnPurchase = numberOfAidsOnPurchase;
        return aidPurchaseNumbersDTO;
    }

    private static void calculateRequisitionsAndTheirNeedForAids(AidPurchaseNumbersDTO aidPurchaseNumbersDTO, String productId, List<AidRequisitionDTO> allOpenRequisitionsDTOs) {
        for (AidRequisitionDTO allOpenRequisitionsDTO : allOpenRequisitionsDTOs) {
            long numberOfTasksWithGivenAidKind = numberOfTasksWithSpecifiedAidKind(productId, getFilteredRequisitionTasks(allOpenRequisitionsDTO));
            // For example, a requisition with two matching deliveries and one matching pickup with
            // exchange adds 3 to needForAids, and if it is ON_HOLD it is listed once. A
            // requisition with no matching tasks is neither counted nor listed, even when it is on
            // hold.
            if (numberOfTasksWithGivenAidKind != 0) {
                if (TaskStatus.ON_HOLD == allOpenRequisitionsDTO.status) {
                    aidPurchaseNumbersDTO.requisitionsOnHold.add(allOpenRequisitionsDTO);
                }
                // The long count is narrowed to int by the compound assignment.
                aidPurchaseNumbersDTO.needForAids += numberOfTasksWithGivenAidKind;
            }
        }
    }

    private static long numberOfTasksWithSpecifiedAidKind(String aidKindIdPart, List<? extends AidRequisitionTaskDTO> filteredRequisitionTasks) {
        return filteredRequisitionTasks.stream()
                .map(aidTaskDTO -> aidTaskDTO.aidKind.id.getIdPart())
                .filter(aidKindIdPart::equals)
                .count();
    }

    /**
     * Called for every open requisition whatever its status, despite the parameter name. The
     * result lists deliveries first, then repairs, then pickups.
     */
    private static List<? extends AidRequisitionTaskDTO> getFilteredRequisitionTasks(AidRequisitionDTO requisitionOnHold) {

        return Stream.of(
                requisitionOnHold.aidDeliveries.stream().filter(aidDeliveryDTO -> !aidDeliveryDTO.requiresPurchase && !aidDeliveryDTO.taggingOnly).collect(Collectors.toList()),
                requisitionOnHold.aidRepairs.stream().filter(aidRepairDTO -> aidRepairDTO.requiresExchange).collect(Collectors.toList()),
                requisitionOnHold.aidPickups.stream().filter(aidPickupDTO -> aidPickupDTO.requiresExchange).collect(Collectors.toList())
                ).flatMap(Collection::stream).collect(Collectors.toList());
    }
}

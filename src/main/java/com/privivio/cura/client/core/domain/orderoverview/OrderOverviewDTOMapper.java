/*
 * Turns request orders returned by the order overview search into flat table rows. mapList pairs
 * each order with at most one follow-up note and at most one status note, matching a note's
 * trigger id to the order id. map then copies citizen, case, supplier, practitioner and date
 * values into an OrderOverviewRowDTO and reduces each note to a preview. The order's citizen, case
 * and supplier references must already carry their resources, because map reads them without null
 * checks.
 */
package com.privivio.cura.client.core.domain.orderoverview;

import com.privivio.cura.client.core.domain.citizenmasterdata.CitizenHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.requestorder.followupnote.FollowUpNotePreviewDTO;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNotePreviewDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public class OrderOverviewDTOMapper {

    /**
     * Fills one row. Either note may be null, and then the matching preview field stays null.
     * Identifiers use only the id part of each resource id.
     */
    public static OrderOverviewRowDTO map(CuraRequestOrder curaRequestOrder, FollowUpNote curaFollowUpNote, StatusNote curaStatusNote) {
        OrderOverviewRowDTO orderOverviewRowDTO = new OrderOverviewRowDTO();
        orderOverviewRowDTO.orderId = curaRequestOrder.getId().getIdPart();
        orderOverviewRowDTO.orderDate = curaRequestOrder.getOrderingDate();
        orderOverviewRowDTO.citizenCpr = curaRequestOrder.getCitizen().getResource(CuraCitizen.class).getIdentifier().getValue();
        orderOverviewRowDTO.citizenId = curaRequestOrder.getCitizen().getResource(CuraCitizen.class).getId().getIdPart();
        orderOverviewRowDTO.citizenFirstName = curaRequestOrder.getCitizen().getResource(CuraCitizen.class).getName().getGiven();
        orderOverviewRowDTO.citizenLastName = curaRequestOrder.getCitizen().getResource(CuraCitizen.class).getName().getFamily();
        orderOverviewRowDTO.isCitizenDeceased = CitizenHelper.isDeceased(curaRequestOrder.getCitizen().getResource(CuraCitizen.class));
        orderOverviewRowDTO.caseType = CodeDTO.mapDTO(curaRequestOrder.getCase().getResource(CuraCase.class).getType());
        orderOverviewRowDTO.orderStatus = CodeDTO.mapDTO(curaRequestOrder.getStatus());
        orderOverviewRowDTO.supplier = curaRequestOrder.getSupplier().getResource(CuraOrganization.class).getName();
        Reference<CuraOrganization> managingOrganization = curaRequestOrder.getCase().getResource(CuraCase.class).getManagingOrganization();
        // A case without a managing organization yields an empty string rather than null, unlike
        // the practitioner fields.
        orderOverviewRowDTO.caseOrganization = managingOrganization != null ? managingOrganization.getResource(CuraOrganization.class).getName() : "";
        orderOverviewRowDTO.practitioner = extractPractitioner(curaRequestOrder.getCase().getResource(CuraCase.class).getCareManager());
        orderOverviewRowDTO.secondaryPractitioner = extractPractitioner(curaRequestOrder.getCase().getResource(CuraCase.class).getSecondaryCareManager());
        orderOverviewRowDTO.startDate = curaRequestOrder.getStartDate();
        orderOverviewRowDTO.endDate = curaRequestOrder.getEndDate();
        if (curaStatusNote != null) {
            // The preview's flag is true when the note's unfinished collection has any entries.
            orderOverviewRowDTO.statusNote = new StatusNotePreviewDTO(new FHIRId(curaStatusNote.getId().getIdPart()), !curaStatusNote.getUnfinished().isEmpty());
        }

        if (curaFollowUpNote != null) {
            orderOverviewRowDTO.followUpNote = new FollowUpNotePreviewDTO(new FHIRId(curaFollowUpNote.getId().getIdPart()), !curaFollowUpNote.getUnfinished().isEmpty());
        }
        return orderOverviewRowDTO;
    }

    /**
     * Formats a practitioner as given name, family name and the id part in parentheses; for
     * example, given G, family F and id 7 give "G F (7)". Returns null when the reference is null
     * or does not resolve to a resource.
     */
    private static String extractPractitioner(Reference<CuraPractitioner> careManager) {
        if (careManager != null) {
            CuraPractitioner curaPractitioner = careManager.getResource(CuraPractitioner.class);
            if (curaPractitioner != null) {
                return curaPractitioner.getName().getGiven() + " " + curaPractitioner.getName().getFamily() + " (" + curaPractitioner.getId().getIdPart() + ")";
            }
        }
        return null;
    }

    /**
     * Builds rows in the order of the input list, so an empty order list gives an empty result.
     * For each order both note lists are scanned in full, so the cost grows with orders times
     * notes. When several notes point at the same order, only the first in list order is used, and
     * an order with none gets a null note.
     */
    public static List<OrderOverviewRowDTO> mapList(List<CuraRequestOrder> curaRequestOrders, List<FollowUpNote> followUpNotes, List<StatusNote> statusNotes) {
        List<OrderOverviewRowDTO> orderOverviewRowDTOList = new ArrayList<>();
        for (CuraRequestOrder requestOrder : curaRequestOrders) {
            orderOverviewRowDTOList.add(
                    map(requestOrder,
                            followUpNotes.stream().filter(followUpNote -> followUpNote.getTrigger().getId().getIdPart().equals(requestOrder.getId().getIdPart())).findFirst().orElse(null),
                            statusNotes.stream().filter(statusNote -> statusNote.getTrigger().getId().getIdPart().equals(requestOrder.getId().getIdPart())).findFirst().orElse(null)
                    )
            );
        }
        return orderOverviewRowDTOList;
    }


}

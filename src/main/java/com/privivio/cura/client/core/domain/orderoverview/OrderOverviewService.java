/*
 * Queries the server for the order overview and turns the answer into table rows.
 * buildOrderOverviewParams translates the client's filter DTO into FHIR search criteria.
 * searchOrders adds paging, runs the named search operation and splits the returned bundle into
 * request orders, follow-up notes and status notes before handing them to OrderOverviewDTOMapper.
 * countOrders sends the same filters without paging to a separate count operation, so a caller
 * wanting both a page and a total makes two calls with the same parameters.
 */
package com.privivio.cura.client.core.domain.orderoverview;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.NumberClientParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.services.api.resources.fhir.CuraRequestOrderFHIR;
import com.privivio.cura.services.api.resources.fhir.FollowUpNoteFHIR;
import com.privivio.cura.services.api.resources.fhir.StatusNoteFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;
import com.privivio.cura.services.api.valuesets.OrderOverviewFollowupNoteValueSet;
import com.privivio.cura.services.api.valuesets.OrderOverviewStatusNoteValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class OrderOverviewService {

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final CitizenInternalContactService citizenInternalContactService;

    @Inject
    public OrderOverviewService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, CitizenInternalContactService citizenInternalContactService) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.citizenInternalContactService = citizenInternalContactService;
    }

    /**
     * Only the rows of the returned DTO are filled here; a total has to come from countOrders.
     */
    public OrderOverviewDTO searchOrders(OrderOverviewParametersDTO parameters) throws ServiceException {
        // Build the overview params
        List<ICriterion<? extends IParam>> params = buildOrderOverviewParams(parameters);

        // Add pagination and count parameters manually
        params.add((new NumberClientParam("x-page")).exactly().number((long) parameters.page));
        // The page number travels as an x-page number criterion and the page size as a count
        // criterion, both appended after the filters. For example, page 2 with pageSize 25 adds an
        // x-page criterion equal to 2 and a count of 25.
        params.add(new CountCriterion(parameters.pageSize));
        // Perform the search
        Bundle records = fhirServiceOnlineWrapper.performCuraTaldaVanForBundle(CuraRequestOrderFHIR.class, "searchRequestOrdersForOrderOverview", params);

        // Map the returned resources to wrappers
        List<CuraRequestOrder> requestOrders = records.getEntry().stream().filter(e -> CuraRequestOrderFHIR.class.isAssignableFrom(e.getResource().getClass()))
                .map(e -> ((CuraRequestOrderFHIR) e.getResource()).wrap()).collect(Collectors.toList());

        // As with the orders above, notes are picked out of the same bundle by their runtime
        // resource class and wrapped. Entries of any other type are ignored.
        List<FollowUpNote> followUpNotes = records.getEntry().stream().filter(e -> FollowUpNoteFHIR.class.isAssignableFrom(e.getResource().getClass()))
                .map(e -> ((FollowUpNoteFHIR) e.getResource()).wrap()).collect(Collectors.toList());

        List<StatusNote> statusNotes = records.getEntry().stream().filter(e -> StatusNoteFHIR.class.isAssignableFrom(e.getResource().getClass()))
                .map(e -> ((StatusNoteFHIR) e.getResource()).wrap()).collect(Collectors.toList());

        OrderOverviewDTO orderOverviewDTO = new OrderOverviewDTO();
        // The mapper pairs notes with orders by matching each note's trigger id to the order id.
        orderOverviewDTO.rows = OrderOverviewDTOMapper.mapList(requestOrders, followUpNotes, statusNotes);

        return orderOverviewDTO;
    }

    /**
     * Adds one criterion per filter that is set, in a fixed order. Null fields add nothing, while
     * an empty but non-null list still adds a criterion with no values. Status filters send each
     * code's value, and case type filters send each code's code.
     */
    private List<ICriterion<? extends IParam>> buildOrderOverviewParams(OrderOverviewParametersDTO clientParameters) {

        List<ICriterion<? extends IParam>> params = new ArrayList<>();
        if (clientParameters.orderStatuses != null) {
            params.add(CuraRequestOrder.STATUS.matches().values(clientParameters.orderStatuses.stream().map(s -> s.value).collect(Collectors.toList())));
        }
        if (clientParameters.caseTypes != null) {
            params.add(new StringClientParam("caseTypes").matches().values(clientParameters.caseTypes.stream().map(s -> s.code).collect(Collectors.toList())));
        }
        if (clientParameters.caseOrganizations != null) {
            params.add(new ReferenceClientParam("caseOrganizations").hasAnyOfIds(clientParameters.caseOrganizations));
        }
        if (clientParameters.supplierOrganizations != null) {
            params.add(CuraRequestOrder.SUPPLIER.hasAnyOfIds(clientParameters.supplierOrganizations));
        }
        if (clientParameters.practitioners != null) {
            params.add(new ReferenceClientParam("practitioners").hasAnyOfIds(clientParameters.practitioners));
        }
        // Sent only when true, so false and absent produce the same request.
        if (clientParameters.includeSecondaryPractitioners) {
            params.add(new StringClientParam("includeSecondaryPractitioners").matchesExactly().value("true"));
        }
        // This is a three-way filter. Null or NOT_SELECTED adds nothing, WITH_FOLLOWUP_NOTE sends
        // hasFollowupNote matching "true", and any other value sends "false".
        if (clientParameters.followupNote != null && !clientParameters.followupNote.equals(OrderOverviewFollowupNoteValueSet.NOT_SELECTED)) {
            if (clientParameters.followupNote.equals(OrderOverviewFollowupNoteValueSet.WITH_FOLLOWUP_NOTE)) {
                params.add(new StringClientParam("hasFollowupNote").matchesExactly().value("true"));
            } else {
                params.add(new StringClientParam("hasFollowupNote").matchesExactly().value("false"));
            }
        }
        // Status notes follow the same three-way rule, using the hasStatusNote parameter.
        if (clientParameters.statusNote != null && !clientParameters.statusNote.equals(OrderOverviewStatusNoteValueSet.NOT_SELECTED)) {
            if (clientParameters.statusNote.equals(OrderOverviewStatusNoteValueSet.WITH_STATUS_NOTE)) {
                params.add(new StringClientParam("hasStatusNote").matchesExactly().value("true"));
            } else {
                params.add(new StringClientParam("hasStatusNote").matchesExactly().value("false"));
            }
        }
        if (clientParameters.contactPersonPractitionerIds != null) {
            params.add(new ReferenceClientParam("contactPersonPractitionerIds").hasAnyOfIds(clientParameters.contactPersonPractitionerIds));
        }
        // The citizen id is sent as an exact string match.
        if (clientParameters.citizenId != null) {
            params.add(new StringClientParam("citizenId").matchesExactly().value(clientParameters.citizenId));
        }
        if (clientParameters.affiliatedOrganizations != null) {
            params.add(new ReferenceClientParam("affiliatedOrganizations").hasAnyOfIds(clientParameters.affiliatedOrganizations));
        }
        return params;
    }

    /**
     * Returns the bundle's total from the count operation. No page or count criteria are added, so
     * the total is not limited to one page.
     */
    public int countOrders(OrderOverviewParametersDTO parameters) throws ServiceException {
        List<ICriterion<? extends IParam>> params = buildOrderOverviewParams(parameters);
        return fhirServiceOnlineWrapper.performCuraTaldaVanForBundle(CuraRequestOrderFHIR.class, "countRequestOrdersForOrderOverview", params).getTotal();
    }
}

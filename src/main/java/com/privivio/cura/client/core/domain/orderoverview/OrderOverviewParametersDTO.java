/*
 * Carries the filter and paging input for the order overview search and count. Each list or object
 * left null drops that filter from the request, and a note filter set to NOT_SELECTED does the
 * same. includeSecondaryPractitioners is sent only when true.
 */
package com.privivio.cura.client.core.domain.orderoverview;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.valuesets.OrderOverviewFollowupNoteValueSet;
import com.privivio.cura.services.api.valuesets.OrderOverviewStatusNoteValueSet;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import java.util.List;

public class OrderOverviewParametersDTO {
    public List<CodeDTO<RequestOrderStatusValueSet>> orderStatuses;
    public List<CodeDTO<CuraCaseTypes>> caseTypes;
    public List<String> caseOrganizations;
    public List<String> practitioners;
    public List<String> supplierOrganizations;
    public List<String> contactPersonPractitionerIds;
    public List<String> affiliatedOrganizations;
    public boolean includeSecondaryPractitioners;

    public OrderOverviewStatusNoteValueSet statusNote;
    public OrderOverviewFollowupNoteValueSet followupNote;

    public String citizenId;

    /**
     * page and pageSize apply only to searchOrders; countOrders ignores them.
     */
    public int page;
    public int pageSize;
}

/*
 * Holds one flattened order overview row as filled by OrderOverviewDTOMapper.map, with the order,
 * its citizen, case, supplier, practitioners and dates.
 */
package com.privivio.cura.client.core.domain.orderoverview;

import com.privivio.cura.client.core.domain.requestorder.followupnote.FollowUpNotePreviewDTO;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNotePreviewDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;

import java.util.Date;

public class OrderOverviewRowDTO {

    public String orderId;
    public Date orderDate;
    public String citizenCpr;
    public String citizenFirstName;
    public String citizenLastName;
    public String citizenId;
    public boolean isCitizenDeceased;
    public String supplier;
    public CodeDTO<CuraCaseTypes> caseType;
    /**
     * Empty string when the case has no managing organization.
     */
    public String caseOrganization;
    public CodeDTO<RequestOrderStatusValueSet> orderStatus;
    /**
     * Both practitioner fields are "given family (id)" strings, or null when the case has no such
     * care manager.
     */
    public String practitioner;
    public String secondaryPractitioner;
    public Date startDate;
    public Date endDate;
    /**
     * Null when no note of that kind triggers this order.
     */
    public StatusNotePreviewDTO statusNote;
    public FollowUpNotePreviewDTO followUpNote;



}

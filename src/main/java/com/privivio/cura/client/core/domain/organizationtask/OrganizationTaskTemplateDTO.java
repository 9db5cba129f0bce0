/*
 * Serializable, mutable holder for an organizational task template as edited on the client: title,
 * validity dates, requester, target organization and a time window with repeat settings.
 * OrganizationTaskTemplateDTOMappers fills it from the server wrapper and copies it back.
 */
package com.privivio.cura.client.core.domain.organizationtask;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.valuesets.RepeatUnitEnum;
import com.privivio.cura.services.api.valuesets.WeekDaysEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrganizationTaskTemplateDTO implements Serializable {
    public FHIRId id;
    public String title;
    public String description;
    public Date startDate;
    public Date endDate;
    public FHIRId requester;

    public CuraTime startTime;
    public CuraTime endTime;
    public int repeat;
    public RepeatUnitEnum repeatUnit;
    /**
     * Starts as an empty list rather than null.
     */
    public List<WeekDaysEnum> weekDays = new ArrayList<>();
    public ReferenceDTO organizationTargetRef;

    public int frequency;
}

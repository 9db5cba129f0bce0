/*
 * Serializable row type of the table in OrganizationalTaskOverviewDTO, holding the task's FHIR id,
 * title, owner names, start and end dates, organization name, status and a partOfTemplate flag,
 * all as public mutable fields.
 */
package com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.delivery.PractitionerNameDTO;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class OrganizationalTaskOverviewRowDTO implements Serializable {

    public FHIRId id;
    public String title;
    public List<PractitionerNameDTO> owners;
    public Date endDate;
    public Date startDate;
    public String organizationName;
    public TaskStatus status;
    public boolean partOfTemplate;

}

/*
 * Plain holder for an organizational task's ids, title, description and start and end dates, kept
 * in public mutable fields.
 */
package com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto;

import java.util.Date;

public class OrganizationalTaskDTO {
    public String id;
    public String organizationId;
    public String title;
    public String description;
    public Date startDate;
    public Date endDate;
}

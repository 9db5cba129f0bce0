package com.privivio.cura.client.core.domain.tasks.organizationaltaskoverview.dto;

import com.privivio.cura.client.core.dto.TableDTO;

import java.io.Serializable;

/**
 * Contains the result from an organizational task search.
 */
public class OrganizationalTaskOverviewDTO extends TableDTO<OrganizationalTaskOverviewRowDTO> implements Serializable {

}

/*
 * Flat fields of a simple task, as filled by AidKindPurchaseRelatedSimpleTaskDTOMapper.
 */
package com.privivio.cura.client.core.domain.aid.aidsearch.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.util.Date;

public class AidKindPurchaseRelatedSimpleTaskDTO {

	public FHIRId id;
	public String description;
	/**
	 * Holds an enum constant name, not a display text.
	 */
	public String taskType;
	public String status;
	public String practitionerName;
	public Date lastUpdated;
	public String organization;
	public String citizenCpr;
	public String citizenName;
}

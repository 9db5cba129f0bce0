package com.privivio.cura.client.core.service.fhir.triage.dto;

import com.privivio.cura.client.core.dto.TableDTO;

import java.io.Serializable;

/**
 * Table of overview rows, and it adds no fields of its own.
 */
public class TriageUserOverviewDTO extends TableDTO<TriageUserOverviewRowDTO> implements Serializable {

    //Overview of patients priority based on Triage system
}

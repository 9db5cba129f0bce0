/*
 * Holds a diagnosis reason's text and its responsible doctor as strings.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.client.core.dto.DTO;

public class DiagnosisReasonDTO extends DTO {
    public String text;
    public String responsibleDoctor;
}

/*
 * Maps diagnosis reasons to DTOs one for one, keeping the input order.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto;

import com.privivio.cura.services.api.resources.wrapper.common.CuraDiagnosisReason;

import java.util.ArrayList;
import java.util.List;

class DiagnosisReasonDTOMapper {

    /**
     * Text comes from each reason's code and the doctor from its source. An empty list gives an
     * empty result.
     */
    public List<DiagnosisReasonDTO> mapDTOs(List<CuraDiagnosisReason> reasonDiagnoses) {
        List<DiagnosisReasonDTO> result = new ArrayList<>();
        for (CuraDiagnosisReason reasonDiagnosis : reasonDiagnoses) {
            DiagnosisReasonDTO dto = new DiagnosisReasonDTO();
            dto.text = reasonDiagnosis.getCode().getText();
            dto.responsibleDoctor = reasonDiagnosis.getSource();
            result.add(dto);
        }

        return result;
    }

}

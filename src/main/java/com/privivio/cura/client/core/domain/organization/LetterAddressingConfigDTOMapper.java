/*
 * Copies letter addressing settings between the service-side LetterAddressingConfig and
 * LetterAddressingConfigDTO in both directions. map builds a new DTO and leaves senderUnit and
 * responseAddress null when the source parts are empty. unmapDTO writes a DTO back into an
 * existing configuration and turns null parts into null settings.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.services.api.resources.wrapper.common.LetterAddressingConfig;
import com.privivio.cura.services.api.resources.wrapper.common.ResponseAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Sender;

public class LetterAddressingConfigDTOMapper {
    /**
     * fhirConfig and the results of its getSender() and getResponseAddress() must be non-null,
     * since isEmpty is called on them directly.
     */
    static public LetterAddressingConfigDTO map(LetterAddressingConfig fhirConfig) {
        LetterAddressingConfigDTO dto = new LetterAddressingConfigDTO();

        if (!fhirConfig.getSender().isEmpty()) {
            dto.senderUnit = new LetterAddressingConfigDTO.SenderUnit();
            dto.senderUnit.certificateFileName = fhirConfig.getSender().getCertificateFileName();
            dto.senderUnit.display = fhirConfig.getSender().getDisplay();
        }

        dto.responseType = fhirConfig.getResponseType();

        if (!fhirConfig.getResponseAddress().isEmpty()) {
            dto.responseAddress = new LetterAddressingConfigDTO.ResponseAddress();
            dto.responseAddress.code = fhirConfig.getResponseAddress().getCode();
            dto.responseAddress.display = fhirConfig.getResponseAddress().getDisplay();
        }
        return dto;
    }

    /**
     * All three settings on fhirConfig are overwritten. A DTO with a null part therefore clears
     * that part on the target instead of keeping the old value.
     */
    static public void unmapDTO(LetterAddressingConfigDTO dto, LetterAddressingConfig fhirConfig) {
        fhirConfig.setResponseAddress(
                dto.responseAddress == null ? null : new ResponseAddress()
                        .setCode(dto.responseAddress.code)
                        .setDisplay(dto.responseAddress.display)
        );
        fhirConfig.setResponseType(dto.responseType);

        fhirConfig.setSender(dto.senderUnit != null ? new Sender()
                .setCertificateFileName(dto.senderUnit.certificateFileName)
                .setDisplay(dto.senderUnit.display)
                : null);
    }
}

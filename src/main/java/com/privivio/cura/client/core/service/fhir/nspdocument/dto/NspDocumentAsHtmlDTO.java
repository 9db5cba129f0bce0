/*
 * Wraps a document already rendered as HTML together with its document type, copying the text of a
 * service response into a serializable object.
 */
package com.privivio.cura.client.core.service.fhir.nspdocument.dto;

import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.services.api.resources.wrapper.CuraBasicPayload;

import java.io.Serializable;

public class NspDocumentAsHtmlDTO implements Serializable {

    public NspDocumentService.NspDocumentType type;
    public String htmlContent;

    public static NspDocumentAsHtmlDTO mapCuraToModel(
            NspDocumentService.NspDocumentType type,
             CuraBasicPayload payload) {

        NspDocumentAsHtmlDTO dto = new NspDocumentAsHtmlDTO();
        dto.type = type;
        // The payload argument must be non-null, and its text is stored exactly as returned.
        dto.htmlContent = payload.getPayload();
        return dto;
    }
}

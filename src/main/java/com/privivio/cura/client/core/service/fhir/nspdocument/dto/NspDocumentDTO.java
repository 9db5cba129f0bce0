/*
 * Converts external document references into flat, serializable document records. Every record
 * gets the same given document type, the identifiers needed to locate the document again, and a
 * title and creation date.
 */
package com.privivio.cura.client.core.service.fhir.nspdocument.dto;

import com.privivio.cura.client.core.service.fhir.nspdocument.NspDocumentService;
import com.privivio.cura.services.api.resources.wrapper.ExternalDocumentReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NspDocumentDTO implements Serializable {

    public NspDocumentService.NspDocumentType type;
    public String uniqueId;
    public String homeCommunityId;
    public String repositoryUniqueId;
    public String title;
    public Date creationDate;

    public NspDocumentDTO() {
    }

    public static List<NspDocumentDTO> mapCuraToModel(
            NspDocumentService.NspDocumentType type,
            List<ExternalDocumentReference> nspDocuments) {

        // The result keeps the input order and size. An empty input gives an empty list, while a
        // null list fails here.
        List<NspDocumentDTO> dtos = new ArrayList<>(nspDocuments.size());
        for (ExternalDocumentReference externalDocumentReference : nspDocuments) {
            NspDocumentDTO dto = new NspDocumentDTO();
            dto.type = type;
            // Each reference must carry a master identifier, because its value is read without a
            // null check. The title comes from the reference's description.
            dto.uniqueId = externalDocumentReference.getMasterIdentifier().getValue();
            dto.homeCommunityId = externalDocumentReference.getHomeCommunityId();
            dto.repositoryUniqueId = externalDocumentReference.getRepositoryUniqueId();
            dto.title = externalDocumentReference.getDescription();
            dto.creationDate = externalDocumentReference.getCreated();
            dtos.add(dto);
        }

        return dtos;
    }
}

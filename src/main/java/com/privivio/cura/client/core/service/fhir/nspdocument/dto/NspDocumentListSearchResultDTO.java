/*
 * Holds the outcome of a document list search: the documents found and any issue types reported
 * with them, both fixed at construction.
 */
package com.privivio.cura.client.core.service.fhir.nspdocument.dto;

import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.List;

public class NspDocumentListSearchResultDTO implements Serializable {

    public final List<NspDocumentDTO> nspDocuments;
    public final List<IssueTypeEnum> issues;

    /**
     * Jackson may build instances through this constructor; both lists are stored as passed.
     */
    @JsonCreator
    public NspDocumentListSearchResultDTO(List<NspDocumentDTO> nspDocuments, List<IssueTypeEnum> issues) {
        this.nspDocuments = nspDocuments;
        this.issues = issues;
    }
}

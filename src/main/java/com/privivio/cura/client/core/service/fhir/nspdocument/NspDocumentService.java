/*
 * Runs two server operations for a citizen's NSP documents: one lists the documents of a type, the
 * other fetches a single document. Each builds a Parameters resource with the citizen's id part
 * and the type's enum name, then runs the operation through FhirServiceOnlineWrapper. An audit
 * entry naming the operation is written only after that call returns, so a call that throws leaves
 * no entry. The list result is split into document references and the issue codes of
 * OperationOutcome entries. The fetched payload is wrapped and handed to the HTML DTO's mapper.
 */
package com.privivio.cura.client.core.service.fhir.nspdocument;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.OperationOutcome;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.dstu2.valueset.IssueTypeEnum;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentAsHtmlDTO;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentDTO;
import com.privivio.cura.client.core.service.fhir.nspdocument.dto.NspDocumentListSearchResultDTO;
import com.privivio.cura.services.api.resources.fhir.CuraBasicPayloadFHIR;
import com.privivio.cura.services.api.resources.fhir.ExternalDocumentReferenceFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraBasicPayload;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.ExternalDocumentReference;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * The citizen's care plans and questionnaires in the national service platform (NSP), fetched
 * through the server, which signs in to NSP for the user. Every read is audit logged.
 */
public class NspDocumentService {

    /**
     * Operation names sent to the server; they also start the action text of each audit entry.
     */
    public static final String SEARCH_NSP_DOCUMENTS = "$searchNspDocuments";
    public static final String FETCH_NSP_DOCUMENT = "$fetchNspDocument";

    /**
     * Sent to the server by name(), for example "CARE_PLAN"; getRepresentation gives the
     * lower-case form for resource keys.
     */
    public enum NspDocumentType {
        CARE_PLAN,
        QUESTIONNAIRE;

        /**
         * The type in resource keys, e.g. "care_plan" in nsp_care_plan_title.
         */
        public String getRepresentation() {
            // Locale.ROOT keeps the lower-casing the same whatever the device language is.
            return name().toLowerCase(Locale.ROOT);
        }
    }

    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    private final FHIRServiceResourceWrapper fhirServiceResourceWrapper;
    private final AuditLogService auditLogService;

    @Inject
    public NspDocumentService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FHIRServiceResourceWrapper fhirServiceResourceWrapper,
                              AuditLogService auditLogService) {
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.fhirServiceResourceWrapper = fhirServiceResourceWrapper;
        this.auditLogService = auditLogService;
    }

    /**
     * The documents of the type; issues the platform reported (e.g. a registry that did not answer)
     * come with them.
     */
    public NspDocumentListSearchResultDTO searchDocumentList(NspDocumentType type, Reference<CuraCitizen> citizen) throws ServiceException {
        Parameters parameters = new Parameters();
        // Only the id part of the reference is sent, without its resource type.
        parameters.addParameter().setName("citizenId").setValue(new StringDt(citizen.getId().getIdPart()));
        parameters.addParameter().setName("documentType").setValue(new StringDt(type.name()));
        // If this call throws, the audit entry below is not written.
        Bundle bundle = fhirServiceOnlineWrapper.executeCommandGetResult(SEARCH_NSP_DOCUMENTS, parameters);
        // The action text is the operation plus the type, for example
        // "$searchNspDocuments/QUESTIONNAIRE".
        auditLogService.logAudit(citizen, SEARCH_NSP_DOCUMENTS + "/" + type.name());

        List<ExternalDocumentReference> documents = new ArrayList<>();
        List<IssueTypeEnum> issues = new ArrayList<>();
        // Entries of any other resource type are skipped, and an empty bundle gives empty lists.
        for (Bundle.Entry entry : bundle.getEntry()) {
            IResource resource = entry.getResource();
            if (resource instanceof ExternalDocumentReferenceFHIR) {
                documents.add(new ExternalDocumentReference((ExternalDocumentReferenceFHIR) resource));
            } else if (resource instanceof OperationOutcome) {
                for (OperationOutcome.Issue issue : ((OperationOutcome) resource).getIssue()) {
                    // Only the code of each issue is kept; its other fields are dropped.
                    issues.add(issue.getCodeElement().getValueAsEnum());
                }
            }
        }
        // Documents go to the mapper in bundle order, together with the type.
        return new NspDocumentListSearchResultDTO(NspDocumentDTO.mapCuraToModel(type, documents), issues);
    }

    /**
     * One document, rendered as HTML by the server.
     */
    public NspDocumentAsHtmlDTO searchDocument(NspDocumentType type, Reference<CuraCitizen> citizen, String uniqueId,
                                               String homeCommunityId, String repositoryUniqueId) throws ServiceException {
        Parameters parameters = new Parameters();
        parameters.addParameter().setName("citizenId").setValue(new StringDt(citizen.getId().getIdPart()));
        parameters.addParameter().setName("documentType").setValue(new StringDt(type.name()));
        // These three ids come from a listed document and are sent to the server unchanged.
        parameters.addParameter().setName("uniqueId").setValue(new StringDt(uniqueId));
        parameters.addParameter().setName("homeCommunityId").setValue(new StringDt(homeCommunityId));
        parameters.addParameter().setName("repositoryUniqueId").setValue(new StringDt(repositoryUniqueId));
        CuraBasicPayloadFHIR payload = fhirServiceOnlineWrapper.executeCommandGetResult(FETCH_NSP_DOCUMENT, parameters);
        // A fetch is logged with the document's unique id rather than the type, for example
        // "$fetchNspDocument/" followed by that id.
        auditLogService.logAudit(citizen, FETCH_NSP_DOCUMENT + "/" + uniqueId);
        return NspDocumentAsHtmlDTO.mapCuraToModel(type, new CuraBasicPayload(payload));
    }
}

/*
 * Manages the file attachments of one organization, which are kept on a single organizational
 * document reference whose subject is that organization. Adding and deleting both check the
 * edit-documents permission, look the reference up by subject, and change the first search hit. A
 * reference is created on the first add and deleted once its last attachment is removed. Each
 * attachment is held twice on the reference, as an attachment entry and as structured data with a
 * category code, and the two are matched by URL. Searching filters the attachment entries by
 * content type and creation date, then by category through the structured data, and copies the
 * structured fields into the returned DTOs.
 */
package com.privivio.cura.client.core.domain.organizationattachments;

import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.api.MethodOutcome;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.attachment.StructuredAttachmentDataHelper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.organizationattachments.dto.OrganizationAttachmentDTO;
import com.privivio.cura.client.core.domain.organizationattachments.dto.OrganizationAttachmentsMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.OrganizationalDocumentReference;
import com.privivio.cura.services.api.resources.wrapper.common.OrganizationStructuredAttachmentData;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class OrganizationAttachmentsService {

    /**
     * Separator used both to split incoming content type entries and to join them into one
     * parameter value.
     */
    private static final char COMMA = ',';
    /**
     * Category value callers pass for attachments with no coded category; searchAttachments turns
     * it into an empty string before category filtering.
     */
    private static final String UNKNOWN_CATEGORY = "unknown";
    private static final String WILDCARD_SYMBOL = "*";
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper onlineWrapper;
    private final UserAuthorizer userAuthorizer;

    /**
     * Maps a DTO to an AttachmentDt when adding; it is built in the constructor, not injected.
     */
    private OrganizationAttachmentsMapper organizationAttachmentsMapper;

    @Inject
    public OrganizationAttachmentsService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper onlineWrapper, UserAuthorizer userAuthorizer) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.onlineWrapper = onlineWrapper;
        this.userAuthorizer = userAuthorizer;
        this.organizationAttachmentsMapper = new OrganizationAttachmentsMapper();
    }

    /**
     * Returns an instance of outcome if successful, null if the attachment already exists
     * @throws ServiceException
     */
    public MethodOutcome addOrganizationAttachment(FHIRId organizationId, OrganizationAttachmentDTO addedAttachmentsDTO) throws ServiceException {
        // The permission is checked before the lookup and before any write.
        userAuthorizer.checkPermission(CuraPermissions.EditDocuments);

        // Finds references whose subject is the organization; only the first result is used below.
        List<OrganizationalDocumentReference> documentReferenceList = fhirServiceWrapper.searchForType(OrganizationalDocumentReference.class,
                OrganizationalDocumentReference.SUBJECT.hasId(organizationId.getIdDt()));

        if (!documentReferenceList.isEmpty()) {
            OrganizationalDocumentReference documentReference = documentReferenceList.get(0);
            // Add attachment if it doesn't already exist
            if (!documentReference.getAttachments().stream().anyMatch(attach -> attach.getUrl().equals(addedAttachmentsDTO.url))) {
                // The attachment entry and its structured data are added together so the two stay
                // matched by URL; the new structured entry is placed ahead of the existing ones.
                addAttachmentContentToDocument(addedAttachmentsDTO, documentReference);
                // Save structured attachment data
                documentReference.setAttachmentDatas(Stream.of(
                        this.getOrganizationStructuredAttachmentsData(Collections.singletonList(addedAttachmentsDTO)) // Convert to structured data
                        , documentReference.getAttachmentDatas()) // Combine them into one list
                        .flatMap(Collection::stream) //Convert stream of lists into stream of data
                        .collect(Collectors.toList())); // Collect to list

                // Persists the whole reference, existing attachments included, and returns the
                // save outcome.
                return fhirServiceWrapper.saveResource(documentReference);
            }
        } else {
            // With no reference yet, one is built with the organization as its subject, which
            // requires reading the organization first.
            OrganizationalDocumentReference newDocumentReference = buildCuraDocumentReference(organizationId);
            addAttachmentContentToDocument(addedAttachmentsDTO, newDocumentReference);
            // Save structured attachment data
            newDocumentReference.setAttachmentDatas(Stream.of(
                    this.getOrganizationStructuredAttachmentsData(Collections.singletonList(addedAttachmentsDTO))
                    , newDocumentReference.getAttachmentDatas())
                    .flatMap(Collection::stream)
                    .collect(Collectors.toList()));

            return fhirServiceWrapper.saveResource(newDocumentReference);
        }

        // Reached only when an attachment with the same URL already exists.
        return null;
    }

    /**
     * Delete Organization attachment
     * @throws ServiceException
     */
    public void deleteOrganizationAttachment(FHIRId organizationId, OrganizationAttachmentDTO removedAttachmentDTO) throws ServiceException {
        userAuthorizer.checkPermission(CuraPermissions.EditDocuments);

        List<OrganizationalDocumentReference> references = fhirServiceWrapper.searchForType(OrganizationalDocumentReference.class,
                OrganizationalDocumentReference.SUBJECT.hasId(organizationId.getIdDt()));

        // If the organization has no reference, the call changes nothing.
        if (!references.isEmpty()) {
            OrganizationalDocumentReference documentReference = references.get(0);

            // Removes every attachment with the given URL, not just the first match.
            documentReference.setAttachments(documentReference.getAttachments().stream()
                    .filter(attach -> !attach.getUrl().equals(removedAttachmentDTO.url))
                    .collect(Collectors.toList()));

            // Structured data is dropped by the same URL. StringUtils.equals treats a null stored
            // URL as a match only when the removed URL is also null.
            documentReference.setAttachmentDatas(documentReference.getAttachmentDatas().stream()
                    .filter(uriRef -> !StringUtils.equals(uriRef.getUrl(), removedAttachmentDTO.url))
                    .collect(Collectors.toList()));

            // Check if all attachments deleted to also delete the OrganizationalReference
            if (documentReference.getAttachments().isEmpty()) {
                // The empty reference is deleted rather than saved, so the next add builds a fresh
                // one.
                fhirServiceWrapper.deleteResource(documentReference);
            } else {
                fhirServiceWrapper.saveResource(documentReference);
            }
        }
    }


    /**
     * Search for organization attachments given parameters
     * @throws ServiceException
     */
    public List<OrganizationAttachmentDTO> searchAttachments(FHIRId organizationId,
                                                             List<String> contentTypes,
                                                             List<String> organizationAttachmentCategories,
                                                             Date startDate,
                                                             Date endDate
    ) throws ServiceException {
        // Collects the organization id, any dates and the joined content types into a Parameters
        // resource.
        Parameters parameters = new Parameters();
        parameters.addParameter().setName("id").setValue(organizationId.getIdDt());
        if (startDate != null) {
            parameters.addParameter().setName("startDate").setValue(new DateTimeDt(startDate));
        }
        if (endDate != null) {
            parameters.addParameter().setName("endDate").setValue(new DateTimeDt(endDate));
        }
        // Separate each comma-delimited contentType
        List<String> contentTypesList = null;
        if (contentTypes != null) {
            contentTypesList = new ArrayList<>();
            for (String contentType : contentTypes) {
                contentTypesList.addAll(Arrays.asList(StringUtils.split(contentType, COMMA)));
            }
            parameters.addParameter().setName("contentTypes").setValue(new StringDt(StringUtils.join(contentTypesList, COMMA)));
        }

        // Computed once so that, when no type ends in *, per-attachment matching is a plain
        // contains lookup. A null contentTypes leaves the list null, which later means no content
        // type filter.
        boolean contentTypesContainsWildcards = false;
        if (contentTypesList != null) {
            for (String type : contentTypesList) {
                if (type.endsWith(WILDCARD_SYMBOL)) {
                    contentTypesContainsWildcards = true;
                    break;
                }
            }
        }

        /*Map unknown category to an empty value (indication of not coded category)*/
        organizationAttachmentCategories = organizationAttachmentCategories == null ? Collections.emptyList() : organizationAttachmentCategories;
        // Null categories become an empty list, and "unknown" becomes an empty string, e.g.
        // ["unknown","x"] gives ["","x"].
        List<String> finalOrganizationAttachmentCategories = organizationAttachmentCategories.stream()
                .map(category -> StringUtils.equals(category, UNKNOWN_CATEGORY) ? StringUtils.EMPTY : category)
                .collect(Collectors.toList());

        // Same subject search as in add and delete; only the first reference is read from it.
        List<OrganizationalDocumentReference> documentReferenceList = fhirServiceWrapper.searchForType(OrganizationalDocumentReference.class,
                OrganizationalDocumentReference.SUBJECT.hasId(organizationId.getIdDt()));

        // First pass: content type and date filtering on the raw attachment entries.
        List<OrganizationAttachmentDTO> filteredAttachments = getFilteredAttachments(
                documentReferenceList,
                startDate,
                endDate,
                contentTypesList,
                contentTypesContainsWildcards
        );
        // Get structured attachment data from the document reference
        List<OrganizationStructuredAttachmentData> structuredAttachmentData = documentReferenceList.isEmpty()
                ? Collections.emptyList()
                : documentReferenceList.get(0).getAttachmentDatas();

        // Second pass: the filtered attachments and the structured data are mapped to shared base
        // types so the category filter can match them, and the result is mapped back to DTOs.
        List<OrganizationAttachmentDTO> filteredAttachmentsWithCuraCodeFilter = OrganizationAttachmentsMapper.mapAll(
                StructuredAttachmentDataHelper.filterByAttachmentCategory(
                        AttachmentReferenceMapper.mapOrganizationStructuredAttachmentDataToBaseStructuredAttachmentData(structuredAttachmentData),
                        AttachmentReferenceMapper.mapAllToFHIR(filteredAttachments),
                        finalOrganizationAttachmentCategories)
        );

        // Fills structured fields into these DTOs in place, so the returned list is the one
        // changed here.
        StructuredAttachmentDataHelper.fillStructuredAttachmentData(
                filteredAttachmentsWithCuraCodeFilter,
                AttachmentReferenceMapper.mapOrganizationStructuredAttachmentDataToBaseStructuredAttachmentData(structuredAttachmentData));

        return filteredAttachmentsWithCuraCodeFilter;
    }

    /**
     * Converts DTOs to the organization's structured data type, carrying over only the URL and the
     * category coding from the base form.
     */
    private List<OrganizationStructuredAttachmentData> getOrganizationStructuredAttachmentsData(List<OrganizationAttachmentDTO> organizationAttachmentDTOs) {
        return AttachmentReferenceMapper.mapAllAttachmnetReferenceDTOsToStructuredAttachments(
                organizationAttachmentDTOs
        ).stream()
                .map(
                        baseStructuredAttachmentData -> {
                            OrganizationStructuredAttachmentData organizationStructuredAttachmentData = new OrganizationStructuredAttachmentData();
                            organizationStructuredAttachmentData.setUrl(baseStructuredAttachmentData.getUrl());
                            organizationStructuredAttachmentData.setCategoryCode(baseStructuredAttachmentData.getCoding());
                            return organizationStructuredAttachmentData;
                        }
                )
                .collect(Collectors.toList());
    }

    /**
     * Appends a mapped attachment entry to the reference in memory; nothing is saved here.
     */
    private void addAttachmentContentToDocument(OrganizationAttachmentDTO addedAttachmentsDTO, OrganizationalDocumentReference documentReference) {
        AttachmentDt attachmentDt = organizationAttachmentsMapper.map(addedAttachmentsDTO);

        documentReference.addAttachment(attachmentDt);
    }

    private OrganizationalDocumentReference buildCuraDocumentReference(FHIRId organizationId) throws ServiceException {
        OrganizationalDocumentReference newDocumentReference = new OrganizationalDocumentReference();
        // The new reference's subject is built from the loaded organization resource, not from the
        // id alone.
        CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, organizationId.getIdDt());
        newDocumentReference.setSubject(new Reference<CuraOrganization>(organization));

        return newDocumentReference;
    }

    private List<OrganizationAttachmentDTO> getFilteredAttachments(List<OrganizationalDocumentReference> documentReferenceList,
                                                                   Date startDate,
                                                                   Date endDate,
                                                                   List<String> contentTypes,
                                                                   boolean contentTypesContainsWildcards) {
        // With no reference, there are no attachments to filter.
        if (documentReferenceList.isEmpty()) {
            return Collections.emptyList();
        }

        // Only attachments on the first reference that pass filterCriteria are kept, then each is
        // mapped to a DTO.
        return documentReferenceList.get(0).getAttachments().stream()
                .filter(attach -> filterCriteria(attach, startDate, endDate, contentTypes, contentTypesContainsWildcards))
                .map(attach -> OrganizationAttachmentsMapper.map(attach))
                .collect(Collectors.toList());
    }

    /**
     * Filter an attachment according to contentType and creation date
     */
    private boolean filterCriteria(AttachmentDt attachmentDt, Date startDate, Date endDate, List<String> contentTypes, boolean contentTypesContainsWildcards) {
        // Both criteria must hold; the content type is checked first, so the date is only tested
        // for matching types.
        return isContentTypeCriteriaFulfilled(attachmentDt.getContentType(), contentTypes, contentTypesContainsWildcards) &&
                isDateCriteriaFulfilled(attachmentDt.getCreation(), startDate, endDate);
    }

    private boolean isContentTypeCriteriaFulfilled(String attachmentContentType, List<String> contentTypes, boolean contentTypesContainsWildcards) {

        if (contentTypes == null || contentTypes.size() == 0) { // no content type in params means OK
            return true;
        }
        if (attachmentContentType == null) { // no content type in attachment means fail
            return false;
        }

        // Without wildcards the match is exact, case-sensitive list membership.
        if (!contentTypesContainsWildcards) {
            return contentTypes.contains(attachmentContentType);
        } else {
            //Currently only contains filtering where last character is a wildcard
            for (String allowedType : contentTypes) {
                if (allowedType.endsWith(WILDCARD_SYMBOL)) {
                    if (attachmentContentType.startsWith(allowedType.substring(0, allowedType.length() - 1))) {
                        return true;
                    }
                } else if (allowedType.equals(attachmentContentType)) {
                    return true;
                }
            }

            // Neither a prefix nor an exact entry matched.
            return false;
        }
    }

    /**
     * Both bounds are inclusive and a null bound is open. With start 10:00 and end 12:00,
     * attachments created at 10:00, 11:00 or 12:00 pass and 12:01 fails.
     */
    private boolean isDateCriteriaFulfilled(Date attachmentDate, Date startDate, Date endDate) {
        if (attachmentDate == null) { // If no date on attachment, return true
            return true;
        }
        //Attachment date must be after or equal to the start date
        boolean isStartDateOK = startDate == null || attachmentDate.after(startDate) || attachmentDate.equals(startDate);
        //Attachment date must be before or equal to the end date
        boolean isEndDateOK = endDate == null || attachmentDate.before(endDate) || attachmentDate.equals(endDate);

        return isStartDateOK && isEndDateOK;
    }
}

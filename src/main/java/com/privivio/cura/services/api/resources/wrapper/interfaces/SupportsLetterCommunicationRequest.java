/*
 * Defines what a letter communication request wrapper must offer: getters and setters for each
 * request element, and query constants for the searchable ones. Each searchable element follows
 * one pattern: a FIELD_ name, an SP_ name tied to a CommunicationRequest path by
 * @SearchParamDefinition, a client parameter built from that SP_ name, and usually an Include that
 * pulls the referenced resource into results. Setters and value-taking adders return the interface
 * so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.model.dstu2.composite.AttachmentDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CommunicationRequestDestinationValueSet;
import com.privivio.cura.services.api.valuesets.CommunicationRequestResponseTypeValueSet;
import com.privivio.cura.services.api.valuesets.Doc2MailDistributionChannel;
import com.privivio.cura.services.api.valuesets.Doc2MailMailPriority;

import java.util.Date;
import java.util.List;

public interface SupportsLetterCommunicationRequest extends Identifiable {

	/**
	 * Each FIELD_ and SP_ pair holds the same text, so changing one without the other makes the
	 * element name and the search name disagree.
	 */
	public static final String FIELD_CATEGORY = "category";
	@SearchParamDefinition(name="category", path="CommunicationRequest.category")
	public static final String SP_CATEGORY = "category";
	/**
	 * Category is searched as a token, so queries match a code and system rather than a resource
	 * reference.
	 */
	public static final TokenClientParam CATEGORY = new TokenClientParam(SP_CATEGORY);
	public CodeableConceptDt getCategory();
	public SupportsLetterCommunicationRequest setCategory(CodeableConceptDt category);
	
	public static final String FIELD_SENDER = "sender";
	@SearchParamDefinition(name="sender", path="CommunicationRequest.sender")
	public static final String SP_SENDER = "sender";
	/**
	 * Reference client parameter built from SP_SENDER, for queries that filter requests by their
	 * sender resource.
	 */
	public static final ReferenceClientParam SENDER = new ReferenceClientParam(SP_SENDER);
	/**
	 * Include of the form ResourceType:searchParam, which asks the server to return the referenced
	 * sender alongside each matching request.
	 */
	public static final Include INCLUDE_SENDER = new Include("CommunicationRequest:sender");
	/**
	 * The getter returns an untyped Reference because the sender may be an organization or a
	 * practitioner; setSender accepts either, while the two typed setters fix the target type at
	 * compile time.
	 */
	public Reference getSender();
	public SupportsLetterCommunicationRequest setSender(Reference sender);
	public SupportsLetterCommunicationRequest setSenderAsOrganization(Reference<CuraOrganization> sender);
	public SupportsLetterCommunicationRequest setSenderAsPractitioner(Reference<CuraPractitioner> sender);
	
	public static final String FIELD_RECIPIENT = "recipient";
	@SearchParamDefinition(name="recipient", path="CommunicationRequest.recipient")
	public static final String SP_RECIPIENT = "recipient";
	public static final ReferenceClientParam RECIPIENT = new ReferenceClientParam(SP_RECIPIENT);
	public static final Include INCLUDE_RECIPIENT = new Include("CommunicationRequest:recipient");
	/**
	 * Recipients form a list: setRecipients replaces the whole list, and each typed add method
	 * appends one recipient that is a citizen, an external organization or a practitioner.
	 */
	public List<Reference> getRecipients();
	public SupportsLetterCommunicationRequest setRecipients(List<Reference> recipients);
	public SupportsLetterCommunicationRequest addRecipientAsCitizen(Reference<CuraCitizen> recipient);
	public SupportsLetterCommunicationRequest addRecipientAsExternalOrganization(Reference<CuraExternalOrganization> recipient);
	public SupportsLetterCommunicationRequest addRecipientAsPractitioner(Reference<CuraPractitioner> recipient);

	public static final String FIELD_SUBJECT = "subject";
	@SearchParamDefinition(name="subject", path="CommunicationRequest.subject")
	public static final String SP_SUBJECT = "subject";
	public static final Include INCLUDE_SUBJECT = new Include("CommunicationRequest:subject");
	public static final ReferenceClientParam SUBJECT = new ReferenceClientParam(SP_SUBJECT);
	/**
	 * The citizen is held in the subject element, so these accessors work on the value that
	 * SUBJECT searches and INCLUDE_SUBJECT includes.
	 */
	public Reference<CuraCitizen> getCitizen();
	public SupportsLetterCommunicationRequest setCitizen(Reference<CuraCitizen> citizen);
	
	/**
	 * Unlike the other searchable elements, letterContext has no FIELD_ constant and no Include,
	 * and the annotation name carries a CommunicationRequest- prefix while SP_LETTERCONTEXT does
	 * not.
	 */
	@SearchParamDefinition(name="CommunicationRequest-letterContext", path="CommunicationRequest.letterContext")
	public static final String SP_LETTERCONTEXT = "letterContext";
	/**
	 * Uses the project's FhirReferenceClientParam instead of the HAPI ReferenceClientParam used by
	 * the other reference searches.
	 */
	public static final FhirReferenceClientParam LETTERCONTEXT = new FhirReferenceClientParam(SP_LETTERCONTEXT);
	public List<Reference> getLetterContexts();
	public SupportsLetterCommunicationRequest setLetterContexts(List<Reference> letterContexts);

	/**
	 * Reasons, mediums and identifiers share one shape: a list getter, a setter that replaces the
	 * list, an adder that takes a value and returns the interface, and a no-argument adder that
	 * returns the element type instead, so that adder cannot be chained.
	 */
	public List<CodeableConceptDt> getReasons();
	public SupportsLetterCommunicationRequest setReasons(List<CodeableConceptDt> reasons);
	public SupportsLetterCommunicationRequest addReason(CodeableConceptDt reason);
	public CodeableConceptDt addReason();
	
	public List<CodeableConceptDt> getMediums();
	public SupportsLetterCommunicationRequest setMediums(List<CodeableConceptDt> mediums);
	public SupportsLetterCommunicationRequest addMedium(CodeableConceptDt medium);
	public CodeableConceptDt addMedium();
	
	public List<Identifier> getIdentifiers();
	public SupportsLetterCommunicationRequest setIdentifiers(List<Identifier> identifiers);
	public SupportsLetterCommunicationRequest addIdentifier(Identifier identifier);
	public Identifier addIdentifier();
	
	public Date getRequestedOn();
	public SupportsLetterCommunicationRequest setRequestedOn(Date requestedOn);
	
	/**
	 * Unlike the sender, the requester can only be typed as a practitioner reference.
	 */
	public static final String FIELD_REQUESTER = "requester";
	@SearchParamDefinition(name="requester", path="CommunicationRequest.requester")
	public static final String SP_REQUESTER = "requester";
	public static final ReferenceClientParam REQUESTER = new ReferenceClientParam(SP_REQUESTER);
	public static final Include INCLUDE_REQUESTER = new Include("CommunicationRequest:requester");	
	public Reference<CuraPractitioner> getRequester();
	public SupportsLetterCommunicationRequest setRequester(Reference<CuraPractitioner> requester);
	
	/**
	 * The unit receiver is a typed organization reference, while the unit sender is a plain
	 * String, so the two cannot be swapped.
	 */
	public Reference<CuraOrganization> getUnitReceiver();
	public SupportsLetterCommunicationRequest setUnitReceiver(Reference<CuraOrganization> receiver);
	public String getUnitSender();
	public SupportsLetterCommunicationRequest setUnitSender(String sender);
	
	/**
	 * The template has two field names, but only letterTemplate has a search parameter and an
	 * Include.
	 */
	public static final String FIELD_LETTERTEMPLATENAME = "letterTemplateName";
	public static final String FIELD_LETTERTEMPLATE = "letterTemplate";
	@SearchParamDefinition(name="letterTemplate", path="CommunicationRequest.letterTemplate")
	public static final String SP_LETTERTEMPLATE = "letterTemplate";
	public static final ReferenceClientParam LETTERTEMPLATE = new ReferenceClientParam(SP_LETTERTEMPLATE);
	public static final Include INCLUDE_LETTERTEMPLATE = new Include("CommunicationRequest:letterTemplate");
	/**
	 * These three getters have no matching setters in this interface.
	 */
	public String getFhirProfile();
	public String getFhirId();
	public String getFhirName();
	
	/**
	 * Status uses the HAPI DSTU2 CommunicationRequestStatusEnum; free-text details are kept in a
	 * separate String.
	 */
	public CommunicationRequestStatusEnum getStatus();
	public SupportsLetterCommunicationRequest setStatus(CommunicationRequestStatusEnum status);
	public String getStatusDetails();
	public SupportsLetterCommunicationRequest setStatusDetails(String statusDetails);
	
	/**
	 * The remaining members describe the letter document and how it is delivered: document type
	 * and payload, priority and distribution channel typed by project value sets, response
	 * handling, destination, subject title and attachments.
	 */
	public String getDocumentType();
	public SupportsLetterCommunicationRequest setDocumentType(String documentType);
	/**
	 * The main document is a single AttachmentDt, while getLetterAttachments keeps its attachments
	 * in a separate list.
	 */
	public AttachmentDt getDocumentPayload();
	public SupportsLetterCommunicationRequest setDocumentPayload(AttachmentDt documentPayload);
	public Doc2MailMailPriority getMailPriority();
	public SupportsLetterCommunicationRequest setMailPriority(Doc2MailMailPriority mailPriority);
	/**
	 * Response subject, type and address are set independently; nothing in the interface ties the
	 * address to the chosen response type.
	 */
	public String getResponseSubject();
	public SupportsLetterCommunicationRequest setResponseSubject(String responseSubject);
	public CommunicationRequestResponseTypeValueSet getResponseType();
	public SupportsLetterCommunicationRequest setResponseType(CommunicationRequestResponseTypeValueSet responseType);
	public String getResponseAddress();
	public SupportsLetterCommunicationRequest setResponseAddress(String responseAddress);
	/**
	 * Boxed Boolean, so besides true and false this flag can be null.
	 */
	public Boolean getAddReturnAddress();
	public SupportsLetterCommunicationRequest setAddReturnAddress(Boolean addReturnAddress);
	public Doc2MailDistributionChannel getDistributionChannel();
	public SupportsLetterCommunicationRequest setDistributionChannel(Doc2MailDistributionChannel distributionChannel);
	public CommunicationRequestDestinationValueSet getDestination();
	public SupportsLetterCommunicationRequest setDestination(CommunicationRequestDestinationValueSet destination);
	public String getSubjectTitle();
	public SupportsLetterCommunicationRequest setSubjectTitle(String subjectTitle);
	public List<AttachmentDt> getLetterAttachments();
	public SupportsLetterCommunicationRequest setLetterAttachments(List<AttachmentDt> letterAttachments);

}

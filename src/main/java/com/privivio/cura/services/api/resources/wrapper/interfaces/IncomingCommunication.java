/*
 * Describes a Communication wrapper that carries a citizen subject, a sending organization with
 * sender details, sent and received dates, identifiers and a topic ID. The SP_ constants use their
 * annotations to tie search-parameter names to Communication element paths. The client-param and
 * Include constants let fluent client queries filter on those same names and pull in the
 * referenced subject or sender resources. Every setter, and addIdentifier, returns the
 * IncomingCommunication type so calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Date;
import java.util.List;

/**
 * IncomingCommunication refers to the Communication resource of the CURA FHIR
 * Implementation Guide. It refers to a {@link CuraCitizen} and a sending
 * {@link CuraExternalOrganization}, and holds a topicID.
 * 
 */
public interface IncomingCommunication extends Identifiable {

	/**
	 * Here each annotation name equals its constant's value, unlike the prefixed names such as
	 * Communication-subject in AdmissionCommunication. Keeping these strings in step with the
	 * client-param names below means one name serves both the definition and the query.
	 */
	@SearchParamDefinition(name = "identifier", path = "Communication.identifier")
	public static final String SP_IDENTIFIER = "identifier";
	@SearchParamDefinition(name = "received", path = "Communication.received")
	public static final String SP_RECEIVED = "received";
	@SearchParamDefinition(name = "sender", path = "Communication.sender")
	public static final String SP_SENDER = "sender";
	@SearchParamDefinition(name = "sent", path = "Communication.sent")
	public static final String SP_SENT = "sent";
	@SearchParamDefinition(name = "subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "topicID", path = "Communication.topicID")
	public static final String SP_TOPICID = "topicID";
 
	public static final ReferenceClientParam SUBJECT = new ReferenceClientParam(
	"subject");

	/**
	 * The Include string takes the ResourceType:searchParam form, so it must name the same subject
	 * parameter as SUBJECT to bring the referenced citizen into results.
	 */
	public static final Include INCLUDE_SUBJECT = new Include(
	"Communication:subject");


	public static final DateClientParam RECEIVED = new DateClientParam("received");

	public static final DateClientParam SENT = new DateClientParam("sent");

	public static final ReferenceClientParam SENDER = new ReferenceClientParam("sender");

	public static final Include INCLUDE_SENDER = new Include(
	"Communication:sender");

	public static final StringClientParam TOPICID = new StringClientParam("topicID");
	
	/**
	 * Identifiers are searched as tokens, so a query can match on system and value rather than on
	 * plain text as TOPICID does.
	 */
	public static final TokenClientParam IDENTIFIER = new TokenClientParam("identifier");

	
	public IncomingCommunication addIdentifier(Identifier identifier);

	public Reference<CuraCitizen> getCitizen();

	public List<Identifier> getIdentifiers();

	public Date getReceived();
	
	public Reference<CuraExternalOrganization> getSender();

	public CuraSenderDetails getSenderDetails();
	
	public Date getSent();

	
	public String getTopicID();


    public IncomingCommunication setIdentifiers(List<Identifier> identifierDts);

	public IncomingCommunication setReceived(Date theValue);

	public IncomingCommunication setSender(Reference<CuraExternalOrganization> theValue);

    public IncomingCommunication setSenderDetails(CuraSenderDetails theValue);

	public IncomingCommunication setSent(Date theValue);
}

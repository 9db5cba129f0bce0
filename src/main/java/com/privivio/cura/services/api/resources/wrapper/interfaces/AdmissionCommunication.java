package com.privivio.cura.services.api.resources.wrapper.interfaces;

import ca.uhn.fhir.model.api.annotation.SearchParamDefinition;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

/**
 * AdmissionCommunication refers to the Communication resource of the CURA FHIR
 * Implementation Guide. It refers to a {@link CuraCitizen} and holds a
 * topicID.
 * 
 */
public interface AdmissionCommunication extends Identifiable {
	/**
	 * Each SP_ constant is a search parameter name, and its annotation maps the name to its
	 * element path in Communication.
	 */
	@SearchParamDefinition(name = "Communication-subject", path = "Communication.subject")
	public static final String SP_SUBJECT = "subject";
	@SearchParamDefinition(name = "topicID", path = "Communication.topicID")
	public static final String SP_TOPICID = "topicID";
	

	/**
	 * Client-side parameter for topicID searches. Its name must stay equal to SP_TOPICID.
	 */
	public StringClientParam TOPICID = new StringClientParam("topicID");

	/**
	 * Returns the citizen that this communication is about.
	 */
	public Reference<CuraCitizen> getCitizen();

	public String getTopicID();

	/**
	 * Setters return the same instance so that calls can be chained.
	 */
	public AdmissionCommunication setCitizen(Reference<CuraCitizen> value);

	public AdmissionCommunication setTopicID(String value);
}

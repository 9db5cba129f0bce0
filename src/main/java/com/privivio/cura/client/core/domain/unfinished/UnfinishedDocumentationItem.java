package com.privivio.cura.client.core.domain.unfinished;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.io.Serializable;
import java.util.Date;

/**
 * Item for documentations marked as "unfinished"
 * 
 */
public class UnfinishedDocumentationItem implements Serializable {

	/**
	 * All fields are final, so an item cannot change after it is built; the citizen is kept as a
	 * Citizen wrapper and not as the raw CuraCitizen.
	 */
	private final Citizen citizen;
	private final UnfinishedDocumentationType type;
	private final IdDt documentationId;
	private final Date unfinishedDate;
	private final String description;
	private final String descriptionCode;
	/**
	 * Context is optional and is null unless the constructor taking an FHIRId is used.
	 */
	private final FHIRId context;

	/**
	 * @param citizen the citizen
	 * @param type the type of documentation
	 * @param documentationId the id of the documentation
	 * @param unfinishedDate the date the documentation was marked as unfinished
	 * @param description the description of the unfinished documentation 
	 */
	public UnfinishedDocumentationItem(CuraCitizen citizen, UnfinishedDocumentationType type, IdDt documentationId, Date unfinishedDate, String description) {
		// The description code and the context both stay null.
		this(citizen, type, documentationId, unfinishedDate, description, null);
	}

	/**
	 * @param citizen the citizen
	 * @param type the type of documentation
	 * @param context the context of the documentation
	 * @param documentationId the id of the documentation
	 * @param unfinishedDate the date the documentation was marked as unfinished
	 * @param description the description of the unfinished documentation 
	 */
	public UnfinishedDocumentationItem(CuraCitizen citizen, UnfinishedDocumentationType type, FHIRId context, IdDt documentationId, Date unfinishedDate, String description) {
		// The argument order differs from the private constructor: here the context comes before
		// documentationId, and there it comes last.
		this(citizen, type, documentationId, unfinishedDate, description, null, context);
	}

	/**
	 * @param citizen the citizen
	 * @param type the type of documentation
	 * @param documentationId the id of the documentation
	 * @param unfinishedDate the date the documentation was marked as unfinished
	 * @param description the description of the unfinished documentation 
	 * @param descriptionCode the code of the description of the unfinished documentation 
	 */
	public UnfinishedDocumentationItem(CuraCitizen citizen, UnfinishedDocumentationType type, IdDt documentationId, Date unfinishedDate, String description, String descriptionCode) {
		this(citizen, type, documentationId, unfinishedDate, description, descriptionCode, null);
	}

	/**
	 * Every public constructor ends up here; no argument is checked for null, apart from what
	 * Citizen.wrap does with the citizen.
	 */
	private UnfinishedDocumentationItem(CuraCitizen citizen, UnfinishedDocumentationType type, IdDt documentationId, Date unfinishedDate, String description, String descriptionCode, FHIRId context) {
		this.citizen = Citizen.wrap(citizen);
		this.type = type;
		this.documentationId = documentationId;
		this.unfinishedDate = unfinishedDate;
		this.description = description;
		this.descriptionCode = descriptionCode;
		this.context = context;
	}

	/**
	 * @return the citizen
	 */
	public Citizen getCitizen() {
		return citizen;
	}

	/**
	 * @return the type of documentation
	 */
	public UnfinishedDocumentationType getType() {
		return type;
	}

	/**
	 * @return the id of the documentation
	 */
	public IdDt getDocumentationId() {
		return documentationId;
	}

	/**
	 * @return the date the documentation was marked as unfinished
	 */
	public Date getUnfinishedDate() {
		return unfinishedDate;
	}

	/**
	 * @return the description of the unfinished documentation 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @return the code of the description of the unfinished documentation 
	 */
	public String getDescriptionCode() {
		return descriptionCode;
	}

	/**
	 * @return the context of the documentation
	 */
	public FHIRId getContext() {
		return context;
	}
}

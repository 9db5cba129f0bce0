package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

/**
 * Common view of an item that has a followup date and a responsible organisation, regardless of
 * the resource that holds them.
 */
public abstract class FollowupTopic implements Serializable {

	public abstract FollowupItemType getFollowupType();

	public abstract String getReferencedResourceName();

	/**
	 * @return get the id of the topic parent resource  (e.g. GoalId or pathway id)
	 */
	public abstract IdDt getId();

	/**
	 * @return get an optional aux id for the followup topic (e.g. condition id in case of health/func condition followup)
	 */
	public abstract IdDt getAuxId();

	public abstract Date getFollowupDate();

	/**
	 * Writes through to the wrapped resource; callers persist the resources from
	 * getFollowupResources.
	 */
	public abstract void setNextFollowupDate(Date followupDate);

	public abstract Reference<CuraOrganization> getFollowupOrganization();

	public abstract void setFollowupOrganization(Reference<CuraOrganization> followupOrganization);

	public abstract void setFollowupPerformedDate(Date peformedDate);


	/**
	 * The resources that the setters change and that must be saved afterwards.
	 */
	public abstract Collection<? extends FhirWrapper> getFollowupResources();

}

/*
 * Adapts a Pathway to FollowupTopic. Date and organization delegate to the pathway's own follow-up
 * accessors, and the name is the pathway name. Both the id and the single returned resource come
 * from the pathway's underlying resource. getPathway exposes the wrapped pathway to callers that
 * need more than the topic contract.
 */
package com.privivio.cura.client.core.service.fhir.model.followupTopic;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

public class PathwayFollowupTopic extends FollowupTopic {

	private Pathway pathway;
	public PathwayFollowupTopic(Pathway pathway) {
		// Rejected at construction so the delegating methods need no null checks.
		Objects.requireNonNull(pathway);
		this.pathway  = pathway;
	}

	@Override
	public FollowupItemType getFollowupType() {
		return FollowupItemType.PATHWAY;
	}

	@Override
	public String getReferencedResourceName() {
		return pathway.getName();
	}

	@Override
	public IdDt getId() {
		// The id is taken from the reference of the pathway's underlying resource.
		return pathway.getResource().getReference().getId();
	}

	@Override
	public IdDt getAuxId() {
		// A pathway has no secondary id, so callers must handle null.
		return null;
	}

	@Override
	public Date getFollowupDate() {
		return pathway.getFollowup();
	}

	@Override
	public void setNextFollowupDate(Date followupDate) {
		pathway.setFollowUp(followupDate);
	}

	@Override
	public Reference<CuraOrganization> getFollowupOrganization() {
		return pathway.getFollowUpOrg();
	}

	@Override
	public void setFollowupOrganization(Reference<CuraOrganization> followupOrganization) {
		pathway.setFolloupOrg(followupOrganization);
	}

	/**
	 * Calls are accepted and change nothing, so a performed follow-up leaves the pathway
	 * untouched.
	 */
	@Override
	public void setFollowupPerformedDate(Date peformedDate) {
		//Not Supported
	}

	@Override
	public Collection<? extends FhirWrapper> getFollowupResources() {
		// The pathway's underlying resource alone, in an immutable single-element list.
		return Collections.singletonList(pathway.getResource());
	}

	/**
	 * Returns the wrapped pathway itself, so changes made through it are seen by this topic.
	 */
	public Pathway getPathway(){
		return pathway;
	}
}

/*
 * Abstract base for building FollowupTopic lists from FHIR ids, with one variant for editing and
 * one for committing. Subclasses implement both variants and use two protected helpers. One helper
 * loads resources through the shared FhirServiceWrapper, and the other keeps only the ids of one
 * resource type.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.services.api.resources.FhirWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class TopicFactory {

	private FhirServiceWrapper serviceWrapper;

	public TopicFactory(FhirServiceWrapper serviceWrapper) {
		this.serviceWrapper = serviceWrapper;
	}

	public abstract List<FollowupTopic> createTopicsForEdit(List<IdDt> topicIds) throws ServiceException;
	public abstract List<FollowupTopic> createTopicsForCommit(List<IdDt> topicIds) throws ServiceException;

	/**
	 * vRead set to true selects vReadWithIds, and false selects readWithIds. The wrapper does the
	 * lookup and may throw ServiceException.
	 */
	protected <T extends FhirWrapper> List<T> retrieveResources(Class<T> clazz, List<IdDt> ids, boolean vRead) throws ServiceException {
		return vRead ? serviceWrapper.vReadWithIds(clazz, ids) : serviceWrapper.readWithIds(clazz, ids);
	}

	/**
	 * Returns a new list with the matching ids in input order, matched by exact string equality on
	 * the resource type. An empty input gives an empty list.
	 */
	protected List<IdDt> filterIdsByType(List<IdDt> ids, String type) {
		List<IdDt> idRefs = new ArrayList<>();
		for(IdDt idDt : ids) {
			if(idDt.getResourceType().equals(type)) {
				idRefs.add(idDt);
			}
		}
		return idRefs;
	}

}

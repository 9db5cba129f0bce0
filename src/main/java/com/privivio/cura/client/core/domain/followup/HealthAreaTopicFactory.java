/*
 * Loads health condition groups for the given ids and wraps each as a health area follow-up topic,
 * one topic per retrieved group, in retrieval order. The commit and edit entry points both call
 * the private createTopics and differ only in the forCommit flag handed to retrieveResources.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.HealthAreaFollowupTopic;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthConditionGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HealthAreaTopicFactory extends TopicFactory {

    @Inject
    public HealthAreaTopicFactory(FhirServiceWrapper serviceWrapper) {
        super(serviceWrapper);
    }

    @Override
    public List<FollowupTopic> createTopicsForCommit(List<IdDt> resourceIds) throws ServiceException {
        return createTopics(resourceIds, true);
    }

    @Override
    public List<FollowupTopic> createTopicsForEdit(List<IdDt> resourceIds) throws ServiceException {
        return createTopics(resourceIds, false);
    }

    private List<FollowupTopic> createTopics(List<IdDt> resourceIds, boolean forCommit) throws ServiceException {
        List<FollowupTopic> result = new ArrayList<>();
        // The ids are not filtered by type, so every id is requested as a health condition group,
        // and an empty retrieval gives an empty list.
        List<CuraHealthConditionGroup> healthConditions = retrieveResources(CuraHealthConditionGroup.class, resourceIds, forCommit);
        for (CuraHealthConditionGroup conditionGroup : healthConditions) {
            result.add(new HealthAreaFollowupTopic(conditionGroup));
        }
        return result;
    }
}

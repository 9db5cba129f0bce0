/*
 * Loads functioning condition groups for the given ids and wraps each as a functional area
 * follow-up topic, one topic per retrieved group, in retrieval order. The commit and edit entry
 * points both call createTopics and differ only in the forCommit flag handed to retrieveResources.
 * The injected constructor lets the dependency injector supply the service wrapper.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FunctionalAreaFollowupTopic;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FunctionalAreaTopicFactory extends TopicFactory {

    @Inject
    public FunctionalAreaTopicFactory(FhirServiceWrapper serviceWrapper) {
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

    public List<FollowupTopic> createTopics(List<IdDt> resourceIds, boolean forCommit) throws ServiceException {
        List<FollowupTopic> result = new ArrayList<>();
        // The ids are passed on unfiltered, so every id is requested as a functioning condition
        // group.
        List<CuraFunctioningConditionGroup> healthConditions = retrieveResources(CuraFunctioningConditionGroup.class, resourceIds, forCommit);
        for (CuraFunctioningConditionGroup conditionGroup : healthConditions) {
            result.add(new FunctionalAreaFollowupTopic(conditionGroup));
        }
        return result;
    }
}

/*
 * Loads granted procedure requests for the given ids and turns each into an activity follow-up
 * topic, one per retrieved resource, in retrieval order. The commit and edit entry points share
 * createTopics and differ only in the forCommit flag handed to retrieveResources.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.ActivityFollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.util.ArrayList;
import java.util.List;

public class ActivityTopicFactory extends TopicFactory {

    public ActivityTopicFactory(FhirServiceWrapper serviceWrapper) {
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

    /**
     * Public, so callers may pass the flag directly instead of going through the two overrides.
     */
    public List<FollowupTopic> createTopics(List<IdDt> resourceIds, boolean forCommit) throws ServiceException {
        List<FollowupTopic> result = new ArrayList<>();
        // Unlike in ActivityGroupTopicFactory, the ids are not narrowed by type here, so every id
        // is requested as a granted procedure request.
        List<CuraGrantedProcedureRequest> activities = retrieveResources(CuraGrantedProcedureRequest.class, resourceIds, forCommit);
        for (CuraGrantedProcedureRequest procedureRequest : activities) {
            result.add(new ActivityFollowupTopic(Activity.createActivityWithoutIncludedOrganisationReferences(procedureRequest)));
        }
        return result;
    }
}

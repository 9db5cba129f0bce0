/*
 * Turns a mixed list of resource ids into follow-up topics for activities and for the pathways
 * that contain them. Ids tagged ProcedureRequest are loaded first and wrapped as activity topics,
 * and each activity is grouped by the id part of its pathway. Ids tagged CarePlan are loaded next,
 * and each care plan is wrapped with the activities grouped under its own id part. The commit and
 * edit entry points differ only in the flag passed to retrieveResources.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.ActivityFollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.PathwayFollowupTopic;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;

import java.util.ArrayList;
import java.util.List;

public class ActivityGroupTopicFactory extends TopicFactory {

    public ActivityGroupTopicFactory(FhirServiceWrapper serviceWrapper) {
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
        List<FollowupTopic> result = new ArrayList<FollowupTopic>();

        List<IdDt> activityIds = filterIdsByType(resourceIds, "ProcedureRequest");
        List<CuraGrantedProcedureRequest> activities = retrieveResources(CuraGrantedProcedureRequest.class, activityIds, forCommit);
        // This map must be filled before the care plan loop reads it. The key is the bare id part,
        // so a pathway reference CarePlan/42/_history/3 and a care plan with id CarePlan/42 both
        // give key 42 and match.
        MultiMap<String, Activity> pathwayIdToActivities = new HashMultiMap<>();
        for (CuraGrantedProcedureRequest procedureRequest : activities) {
            Activity activity = Activity.createActivityWithoutIncludedOrganisationReferences(procedureRequest);
            pathwayIdToActivities.put(activity.getPathway().getId().getIdPart(), activity);
            // Activity topics come first in the result and pathway topics after them. An activity
            // gets a topic even when its pathway id is not among the requested ids.
            result.add(new ActivityFollowupTopic(activity));
        }

        List<IdDt> pathwayIds = filterIdsByType(resourceIds, "CarePlan");
        List<CuraCarePlan> pathways = retrieveResources(CuraCarePlan.class, pathwayIds, forCommit);
        for (CuraCarePlan carePlan : pathways) {
            Pathway pathway = Pathway.wrapCarePlan(carePlan, pathwayIdToActivities.get(carePlan.getId().getIdPart()));
            result.add(new PathwayFollowupTopic(pathway));
        }

        return result;
    }
}

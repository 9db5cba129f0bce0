/*
 * Builds pathway follow-up topics from the CarePlan ids in a mixed id list and wraps each
 * retrieved care plan as a Pathway. The commit and edit entry points share one routine and differ
 * only in the vRead flag handed to the inherited retrieval.
 */
package com.privivio.cura.client.core.domain.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.PathwayFollowupTopic;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PathwayTopicFactory extends TopicFactory {

    @Inject
    public PathwayTopicFactory(FhirServiceWrapper serviceWrapper) {
        super(serviceWrapper);
    }

    @Override
    public List<FollowupTopic> createTopicsForCommit(List<IdDt> topics) throws ServiceException {
        // Commit passes vRead as true, and edit passes false.
        return createTopics(topics, true);
    }

    @Override
    public List<FollowupTopic> createTopicsForEdit(List<IdDt> topics) throws ServiceException {
        return createTopics(topics, false);
    }

    public List<FollowupTopic> createTopics(List<IdDt> topics, boolean vRead) throws ServiceException {

        List<FollowupTopic> followupTopicList = new ArrayList<>();

        // Ids of any other type are filtered out, so an input without CarePlan ids yields an empty
        // list.
        List<CuraCarePlan> carePlans =
                retrieveResources(CuraCarePlan.class, filterIdsByType(topics, "CarePlan"), vRead);

        for (CuraCarePlan carePlan : carePlans) {
            // One topic is added per retrieved care plan, in retrieval order.
            followupTopicList.add(new PathwayFollowupTopic(Pathway.wrapCarePlan(carePlan)));
        }

        return followupTopicList;
    }
}

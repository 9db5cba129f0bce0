/*
 * Turns a map from follow-up item type to topic ids into FollowupTopic objects. For each entry,
 * getTopic picks the factory class for that type, built on the shared FhirServiceWrapper. The
 * factory then creates the topics either for editing or for committing. The results of all entries
 * are concatenated in the map's iteration order. FollowupOutputService uses the commit path when
 * it saves outputs.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.followup.ActivityGroupTopicFactory;
import com.privivio.cura.client.core.domain.followup.ActivityTopicFactory;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.FunctionalAreaTopicFactory;
import com.privivio.cura.client.core.domain.followup.FunctionalConditionTopicFactory;
import com.privivio.cura.client.core.domain.followup.HealthAreaTopicFactory;
import com.privivio.cura.client.core.domain.followup.HealthConditionTopicFactory;
import com.privivio.cura.client.core.domain.followup.PathwayTopicFactory;
import com.privivio.cura.client.core.domain.followup.TopicFactory;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;

public class FollowupOutputTopicService {

    private final FhirServiceWrapper serviceWrapper;

    @Inject
    public FollowupOutputTopicService(FhirServiceWrapper serviceWrapper) {
        this.serviceWrapper = serviceWrapper;
    }

    /**
     * A new factory is made for each map entry, and the topics it creates for editing are appended
     * in entry order.
     */
    public List<FollowupTopic> loadTopicForEdit(Map<FollowupItemType, List<IdDt>> typesTopicIdDts) throws ServiceException {
        List<FollowupTopic> resources = new ArrayList<>();
        for (Entry<FollowupItemType, List<IdDt>> typeTopicIdDts : typesTopicIdDts.entrySet()) {
            List<FollowupTopic> followupTopicResources = getTopic(typeTopicIdDts.getKey())
                    .createTopicsForEdit(typeTopicIdDts.getValue());
            resources.addAll(followupTopicResources);
        }
        return resources;
    }

    /**
     * Same walk as loadTopicForEdit, but it calls createTopicsForCommit, whose topics
     * FollowupOutputService updates and saves.
     */
    public List<FollowupTopic> loadTopicForCommit(Map<FollowupItemType, List<IdDt>> typesTopicIdDts) throws ServiceException {
        List<FollowupTopic> followupTopics = new ArrayList<>();
        for (Entry<FollowupItemType, List<IdDt>> typeTopicIdDts : typesTopicIdDts.entrySet()) {
            List<FollowupTopic> followupTopicResources = getTopic(typeTopicIdDts.getKey())
                    .createTopicsForCommit(typeTopicIdDts.getValue());
            followupTopics.addAll(followupTopicResources);
        }
        return followupTopics;
    }

    /**
     * Each of the seven handled types gets a new factory bound to the wrapper. Any other value,
     * including null since every comparison then fails, ends in IllegalStateException, so a new
     * item type needs its own branch here.
     */
    private TopicFactory getTopic(FollowupItemType followupType) {
        if (followupType == FollowupItemType.ACTIVITY) {
            return new ActivityTopicFactory(serviceWrapper);
        } else if (followupType == FollowupItemType.PATHWAY) {
            return new PathwayTopicFactory(serviceWrapper);
        } else if (followupType == FollowupItemType.FUNCTIONAL_CONDITION) {
            return new FunctionalConditionTopicFactory(serviceWrapper);
        } else if (followupType == FollowupItemType.HEALTH_CONDITION) {
            return new HealthConditionTopicFactory(serviceWrapper);
        } else if (followupType == FollowupItemType.ACTIVITY_GROUP) {
            return new ActivityGroupTopicFactory(serviceWrapper);
        } else if (followupType == FollowupItemType.HEALTH_AREA) {
            return new HealthAreaTopicFactory(serviceWrapper);
        } else if (followupType == FollowupItemType.FUNCTIONAL_AREA) {
            return new FunctionalAreaTopicFactory(serviceWrapper);
        }
        // The message carries the rejected type, or "null" when no type was given.
        throw new IllegalStateException("Unknown type of follow up: " + followupType);
    }

}

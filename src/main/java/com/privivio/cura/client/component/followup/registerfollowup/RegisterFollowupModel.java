/*
 * Holds the state of one followup registration covering one or more followup topics: the topics,
 * the result options, the chosen result, the reason, the performed date, the next followup date
 * and the organization. Setters for the next date and the organization write through to every
 * topic. Their getters either read the first topic or check that all topics agree.
 * getReferencedResourceName builds the display list in two steps: pathway topics and the
 * activities they reference are folded into nested entries first, then the remaining non-area
 * topics are added, and the list is sorted by name. getSortedResultCodings returns null until
 * setAndSortResultCodings has run.
 */
package com.privivio.cura.client.component.followup.registerfollowup;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.KnownFollowupResult;
import com.privivio.cura.client.core.domain.followup.TopicDTO;
import com.privivio.cura.client.core.service.fhir.model.Pathway;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.PathwayFollowupTopic;
import com.privivio.cura.services.api.configuration.followup.FollowupMessageConfiguration;
import com.privivio.cura.services.api.configuration.followup.FollowupRevisitationConfiguration;
import com.privivio.cura.services.api.realvaluesets.FSIIIResultOfFollowup;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class RegisterFollowupModel implements Serializable {
    private final boolean isGroupFollowup;
    private final List<FollowupTopic> topics;
    private final FollowupRevisitationConfiguration followupConfiguration;
    private final String groupName;
    private FollowupItemType followupType;
    private String reason;
    private Coding<FSIIIResultOfFollowup> chosenResult;
    private Date performedDate;
    /**
     * Null until setAndSortResultCodings is called.
     */
    private ArrayList<Coding<FSIIIResultOfFollowup>> sortedResultCodings;

    public RegisterFollowupModel(String groupName, List<FollowupTopic> topics, FollowupItemType followupType, FollowupRevisitationConfiguration followupConfiguration, boolean isGroupFollowup) {
        // An empty topic list passes this check, but getNextFollowupDate then fails because it
        // reads the first topic.
        Objects.requireNonNull(topics);
        this.isGroupFollowup = isGroupFollowup;
        this.topics = topics;
        this.followupType = followupType;
        this.followupConfiguration = followupConfiguration;
        this.groupName = groupName;
    }

    /**
     * Example: the topics are pathway P with activities A1 and A2, an activity topic A1, and a
     * condition topic C, so the ids start as [P, A1, C]. The pathway pass adds P with
     * sub-activities [A1's name] and removes A1 and P, which leaves [C]. If P's topic id equals
     * its pathway id, the second loop then adds only C, and the list is sorted by name.
     */
    public List<TopicNameModel> getReferencedResourceName() {
        List<TopicNameModel> referencedResources = new ArrayList<>();
        // Working copy of the topic ids. The pathway pass removes ids from it, and the loop below
        // lists only topics whose id is still present.
        List<String> topicIds = getTopicIdParts();
        processPathwaysWithSubactivities(referencedResources, topicIds);

        for (FollowupTopic topic : topics) {
            // Health and functional area topics are never listed by name. Ids already consumed as
            // a pathway or one of its sub-activities are skipped.
            if (topic.getFollowupType() != FollowupItemType.HEALTH_AREA && topic.getFollowupType() != FollowupItemType.FUNCTIONAL_AREA && topicIds.contains(topic.getId().getIdPart())) {
                referencedResources.add(new TopicNameModel(topic.getReferencedResourceName()));
            }
        }

        // Names are compared with String.compareTo, so they must be non-null and the order is
        // case-sensitive.
        Collections.sort(referencedResources, new Comparator<TopicNameModel>() {
            @Override
            public int compare(TopicNameModel o1, TopicNameModel o2) {
                return o1.getTopicName().compareTo(o2.getTopicName());
            }
        });

        return referencedResources;
    }

    /**
     * Each pathway topic yields one entry, even when its pathway has no activity list or none of
     * its activities are among the topics; in that case its sub-activity list is empty.
     */
    private void processPathwaysWithSubactivities(List<TopicNameModel> referencedResources, List<String> topicIds) {
        for (FollowupTopic topic : topics) {
            if (topic instanceof PathwayFollowupTopic) {
                PathwayFollowupTopic pathwayFollowupTopic = (PathwayFollowupTopic) topic;
                Pathway pathway = pathwayFollowupTopic.getPathway();
                List<String> subActivityNames = new ArrayList<>();
                if (pathway.getActivities() != null) {
                    for (Activity activity : pathway.getActivities()) {
                        if (topicIds.contains(activity.getId().getIdPart())) {
                            subActivityNames.add(activity.getActivityNameAndVariant());
                            // Removing the id keeps the activity from also appearing as its own
                            // entry. List.remove drops only the first occurrence, so a second copy
                            // of the id stays in the list.
                            topicIds.remove(activity.getId().getIdPart());
                        }
                    }
                }
                referencedResources.add(new TopicNameModel(pathway.getName(), subActivityNames));
                // Removes the pathway's id so that the second loop does not list a topic carrying
                // that same id again.
                topicIds.remove(pathway.getId().getIdPart());
            }
        }
    }

    private List<String> getTopicIdParts() {
        List<String> topicIds = new ArrayList<>();
        for (FollowupTopic topic : topics) {
            topicIds.add(topic.getId().getIdPart());
        }
        return topicIds;
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to its enclosing
     * RegisterFollowupModel.
     */
    class TopicNameModel {
        private final String topicName;
        private final List<String> subActivityNames;

        public TopicNameModel(String topicName, List<String> subActivityNames) {

            this.topicName = topicName;
            this.subActivityNames = subActivityNames;
        }

        /**
         * A topic without sub-activities gets an empty, mutable list rather than null.
         */
        public TopicNameModel(String topicName) {
            this(topicName, new ArrayList<String>());
        }

        public String getTopicName() {
            return topicName;
        }

        public List<String> getSubActivityNames() {
            return subActivityNames;
        }
    }

    /**
     * Sorts a copy of the value set's codings, so the value set's own list keeps its order.
     */
    public void setAndSortResultCodings(ValueSet<FSIIIResultOfFollowup> resultOfFollowUpValueSet) {
        ArrayList<Coding<FSIIIResultOfFollowup>> resultCodings = new ArrayList<>(resultOfFollowUpValueSet.getCodings());
        Collections.sort(resultCodings, new Comparator<Coding<FSIIIResultOfFollowup>>() {
            @Override
            public int compare(Coding<FSIIIResultOfFollowup> codingA, Coding<FSIIIResultOfFollowup> codingB) {
                KnownFollowupResult resultA = KnownFollowupResult.fromCoding(codingA);
                KnownFollowupResult resultB = KnownFollowupResult.fromCoding(codingB);
                // Known results sort by order index; for example, indices 2 and 1 put the second
                // coding first. If either coding is not a known result, the two are compared by
                // code string instead.
                if (resultA != null && resultB != null) {
                    return resultA.getOrderIndex().compareTo(resultB.getOrderIndex());
                }
                return codingA.getCode().compareTo(codingB.getCode());
            }
        });
        this.sortedResultCodings = resultCodings;
    }

    public ArrayList<Coding<FSIIIResultOfFollowup>> getSortedResultCodings() {
        return sortedResultCodings;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Coding<FSIIIResultOfFollowup> getChosenResult() {
        return chosenResult;
    }

    public void setChosenResult(Coding<FSIIIResultOfFollowup> chosenResult) {
        this.chosenResult = chosenResult;
    }

    public Date getPerformedDate() {
        return performedDate;
    }

    public void setPerformedDate(Date performedDate) {
        this.performedDate = performedDate;
    }

    /**
     * Reads only the first topic; after setFollowupDate, every topic holds the same date. Throws
     * IndexOutOfBoundsException when there are no topics.
     */
    public Date getNextFollowupDate() {
        return topics.get(0).getFollowupDate();
    }

    public void setFollowupDate(Date newFollowupDate) {
        for (FollowupTopic topic : topics) {
            topic.setNextFollowupDate(newFollowupDate);
        }
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Returns the shared organization only when every topic points to the same organization id
     * part. With two topics at different organizations the set has size 2, and null is returned;
     * an empty topic list also gives null.
     */
    public Reference<CuraOrganization> getFollowupOrganization() {
        Set<String> curaOrganitzationIds = new HashSet<>();
        for (FollowupTopic topic : topics) {
            curaOrganitzationIds.add(topic.getFollowupOrganization().getId().getIdPart());
        }
        if (curaOrganitzationIds.size() == 1) {
            return topics.get(0).getFollowupOrganization();
        } else {
            return null;
        }
    }

    /**
     * Writes the same reference to every topic, so all topics then share one organization.
     */
    public void setFollowupOrganization(Reference<CuraOrganization> organizationReference) {
        for (FollowupTopic topic : topics) {
            topic.setFollowupOrganization(organizationReference);
        }
    }

    public FollowupItemType getFollowupType() {
        return followupType;
    }

    /**
     * Group registrations use the group message from the revisitation configuration, and single
     * ones use the ordinary message.
     */
    public FollowupMessageConfiguration getRevisitationMessage() {
        if (isGroupFollowup) {
            return followupConfiguration.getRevisitationGroupMessage();
        } else {
            return followupConfiguration.getRevisitationMessage();
        }
    }

    public List<TopicDTO> getTopicIds() {
        List<TopicDTO> topicIds = new ArrayList<>();
        for (FollowupTopic topic : topics) {
            // Only health and functional condition topics carry their aux id; every other type
            // passes null in its place.
            if (topic.getFollowupType().equals(FollowupItemType.FUNCTIONAL_CONDITION) || topic.getFollowupType().equals(FollowupItemType.HEALTH_CONDITION)) {
                topicIds.add(new TopicDTO(new FHIRId(topic.getId()), new FHIRId(topic.getAuxId())));
            } else {
                topicIds.add(new TopicDTO(new FHIRId(topic.getId()), null));
            }
        }
        return topicIds;
    }

    public List<FollowupTopic> getTopics() {
        return topics;
    }
}

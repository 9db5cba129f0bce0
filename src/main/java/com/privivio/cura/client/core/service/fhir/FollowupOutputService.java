/*
 * Saves follow-up outputs and reads them back for display. Saving maps the input DTO to resources
 * and loads the affected topics through FollowupOutputTopicService. It then sets the next
 * follow-up date, organization and performed date on each topic and stores everything in one
 * transaction bundle through FhirServiceWrapper. Reads search outputs by topic id, pair each
 * output with its client timestamps from TimestampService and map it to a load DTO, either as a
 * newest-first list for one topic or grouped per topic. Two further methods parse JSON system
 * settings into follow-up message and activity follow-up type configurations.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.activity.ActivityFollowupTypeConfigurations;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.followup.FollowupOutputTypeDTO;
import com.privivio.cura.client.core.domain.followup.LoadFollowupOutputDTO;
import com.privivio.cura.client.core.domain.followup.SaveFollowupOutputDTO;
import com.privivio.cura.client.core.domain.followup.TopicDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.followupoutput.FollowupOutputDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.followupTopic.FollowupTopic;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.followup.ActivityFollowupTypeConfiguration;
import com.privivio.cura.services.api.configuration.followup.FollowupRevisitationConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraFollowupOutput;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class FollowupOutputService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final SettingServiceWrapper settingServiceWrapper;
    private final TimestampService timestampService;
    private final FollowupOutputTopicService followupOutputTopicService;

    @Inject
    public FollowupOutputService(FhirServiceWrapper fhirServiceWrapper,
            SettingServiceWrapper settingServiceWrapper,
            TimestampService timestampService,
            FollowupOutputTopicService followupOutputTopicService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.settingServiceWrapper = settingServiceWrapper;
        this.timestampService = timestampService;
        this.followupOutputTopicService = followupOutputTopicService;
    }

    /**
     * The three required values are checked before any resource is built, so a missing date or
     * organization fails with NullPointerException and nothing is sent. performedDate is not
     * checked and is copied onto every topic as it is, null included.
     */
    public void saveFollowupOutput(SaveFollowupOutputDTO dto) throws ServiceException {
        Objects.requireNonNull(dto, "dto cannot be null");
        Objects.requireNonNull(dto.upcomingFollowupDate, "upcomingFollowupDate cannot be null");
        Objects.requireNonNull(dto.upcomingFollowupOrganization, "upcomingFollowupOrganization cannot be null");

        // The mapper's resources come first, then each topic's follow-up resources, and the whole
        // list goes to a single transactional save.
        List resources = new ArrayList<>();
        resources.addAll(FollowupOutputDTOMapper.map(dto));

        // Topics are looked up per item type from the DTO's map of type to topic ids; an empty map
        // yields no topics, and only the mapped output resources are saved.
        List<FollowupTopic> followupTopics = followupOutputTopicService.loadTopicForCommit(dto.getTypesTopicIdDts());
        // For each topic the setters run before getFollowupResources is read, so the resources are
        // collected after the new date, organization and performed date are set.
        for (FollowupTopic followupTopic : followupTopics) {
            followupTopic.setNextFollowupDate(dto.upcomingFollowupDate);
            followupTopic.setFollowupOrganization(dto.upcomingFollowupOrganization.getReference(CuraOrganization.class));
            followupTopic.setFollowupPerformedDate(dto.performedDate);
            resources.addAll(followupTopic.getFollowupResources());
        }
        // Outputs and topic updates are sent together in one transaction bundle rather than one
        // save per resource.
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * Returns one topic's outputs newest first. The list is sorted by performed date descending,
     * with ties broken by the client-update-or-server-updated timestamp, also descending. Example:
     * outputs performed on day 1 and day 5 come out day 5 first, and two outputs from the same day
     * come out with the most recently updated first.
     */
    public List<LoadFollowupOutputDTO> findFollowupOutputs(Reference<?> topic) throws ServiceException {
        List<CuraFollowupOutput> resources = findFollowupOutputResources(topic);
        Collections.sort(resources, new Comparator<CuraFollowupOutput>() {
            @Override
            public int compare(CuraFollowupOutput o1, CuraFollowupOutput o2) {
                // Negating compareTo reverses the ascending order, so the later performed date
                // sorts first.
                int result = -o1.getPerformedDate().compareTo(o2.getPerformedDate());
                if (result != 0) {
                    return result;
                } else {
                    // Reached only when the performed dates are equal, so the update instant
                    // decides the order.
                    return -o1.getClientUpdateOrServerUpdatedTimestamp().getInstant()
                            .compareTo(o2.getClientUpdateOrServerUpdatedTimestamp().getInstant());
                }
            }
        });
        return getLoadFollowupOutputDTOS(resources);
    }

    /**
     * Client timestamps for all outputs are fetched in one call, and each output is then mapped
     * with its own entry in input order. An output with no entry in the map is mapped with a null
     * timestamps value.
     */
    private List<LoadFollowupOutputDTO> getLoadFollowupOutputDTOS(List<CuraFollowupOutput> resources) throws ServiceException {
        Map<CuraFollowupOutput, ClientTimestampsDTO> timestamps = timestampService.getClientTimestamps(resources);
        List<LoadFollowupOutputDTO> loadFollowupOutputDTOs = new ArrayList<>(resources.size());
        for (CuraFollowupOutput curaFollowupOutput : resources) {
            ClientTimestampsDTO clientTimestamps = timestamps.get(curaFollowupOutput);
            loadFollowupOutputDTOs.add(
                    FollowupOutputDTOMapper.map(curaFollowupOutput, clientTimestamps));
        }
        return loadFollowupOutputDTOs;
    }

    /**
     * Matches on the reference's full id, while the multi-topic lookups below match on id parts
     * only.
     */
    public List<CuraFollowupOutput> findFollowupOutputResources(Reference<?> topic) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraFollowupOutput.class,
                CuraFollowupOutput.TOPIC.hasId(topic.getId()));
    }

    /**
     * For each item type, collects the id parts of its topics, finds their outputs in one search
     * and groups the mapped DTOs per topic with fromListToMap. This gives one
     * FollowupOutputTypeDTO per map entry, in the map's iteration order. Unlike
     * findFollowupOutputs, these outputs are not sorted here.
     */
    public List<FollowupOutputTypeDTO> getTopicToFollowupsMap(Map<FollowupItemType, List<TopicDTO>> typesTopicFHIRIds)
            throws ServiceException {
        List<FollowupOutputTypeDTO> topicHistoryDTOs = new ArrayList<>();
        for (Entry<FollowupItemType, List<TopicDTO>> typeTopicFHIRIds : typesTopicFHIRIds.entrySet()) {
            List<TopicDTO> topicDTOs = typeTopicFHIRIds.getValue();
            List<String> topicIdParts = topicDTOs.stream().map(dto -> dto.getTopicId().getIdPart()).collect(Collectors.toList());
            List<CuraFollowupOutput> curaFollowupOutputs = getCuraFollowupOutputs(topicIdParts);
            List<LoadFollowupOutputDTO> loadFollowupOutputDTOS = getLoadFollowupOutputDTOS(curaFollowupOutputs);
            Map<String, List<LoadFollowupOutputDTO>> topicOutputMap = FollowupOutputDTOMapper.fromListToMap(loadFollowupOutputDTOS);
            topicHistoryDTOs.add(new FollowupOutputTypeDTO(typeTopicFHIRIds.getKey(), topicOutputMap));
        }
        return topicHistoryDTOs;
    }

    /**
     * Runs one search for all given topics and keys each output by the id part of its own topic
     * reference. A topic without outputs therefore gets no key. Example: topics A and B with two
     * outputs on A gives key A with two values and no key B.
     */
    public MultiMap<String, CuraFollowupOutput> getTopicsToFollowupsMap(List<Reference<?>> topics) throws ServiceException {
        List<String> topicIsdParts = getTopicsIds(topics);
        List<CuraFollowupOutput> allFollowupOutput = getCuraFollowupOutputs(topicIsdParts);

        HashMultiMap<String, CuraFollowupOutput> followupsMap = new HashMultiMap<>();
        for (CuraFollowupOutput curaFollowupOutput : allFollowupOutput) {
            String id = curaFollowupOutput.getTopic().getId().getIdPart();
            followupsMap.put(id, curaFollowupOutput);
        }
        return followupsMap;
    }

    /**
     * Reads and parses the FOLLOWUP_MESSAGES system setting on every call; nothing is cached in
     * this class.
     */
    public FollowupRevisitationConfiguration getFollowupMessages() throws ServiceException {
        return JacksonParser.fromJson(
                settingServiceWrapper.getSettingForSystem(SettingItem.FOLLOWUP_MESSAGES),
                FollowupRevisitationConfiguration.class);
    }

    /**
     * Wraps the parsed ACTIVITY_FOLLOWUP_TYPE map, which is also reachable package-wide through
     * the method below.
     */
    public ActivityFollowupTypeConfigurations getActivityFollowupTypes() throws ServiceException {
        return new ActivityFollowupTypeConfigurations(getActivityFollowupTypeConfigurationMap());
    }

    /**
     * The setting must hold a JSON object whose string keys map to
     * ActivityFollowupTypeConfiguration values.
     */
    Map<String, ActivityFollowupTypeConfiguration> getActivityFollowupTypeConfigurationMap() throws ServiceException {
        return JacksonParser.fromJsonMap(
                settingServiceWrapper.getSettingForSystem(SettingItem.ACTIVITY_FOLLOWUP_TYPE),
                String.class,
                ActivityFollowupTypeConfiguration.class);
    }

    /**
     * Keeps the input order and any duplicate references; each reference must have a non-null id.
     */
    private List<String> getTopicsIds(List<Reference<?>> topics) {
        List<String> topicIsdParts = new ArrayList<>();
        for (Reference<?> activityGoalReference : topics) {
            String id = activityGoalReference.getId().getIdPart();
            topicIsdParts.add(id);
        }
        return topicIsdParts;
    }

    /**
     * A single search matches outputs whose topic has any of the given id parts.
     */
    private List<CuraFollowupOutput> getCuraFollowupOutputs(List<String> topicIdParts)
            throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraFollowupOutput.class,
                CuraFollowupOutput.TOPIC.hasAnyOfIds(topicIdParts));
    }
}

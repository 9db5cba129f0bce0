/*
 * Converts CuraFollowupOutput resources to load DTOs, turns a save DTO into resources, and groups
 * loaded DTOs by topic. A save fans out into one resource for each topic, and every resource
 * shares the same citizen, reason, date and result. Loaded DTOs can then be grouped by topic id
 * for lookup.
 */
package com.privivio.cura.client.core.service.fhir.followupoutput;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.followup.LoadFollowupOutputDTO;
import com.privivio.cura.client.core.domain.followup.SaveFollowupOutputDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFollowupOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowupOutputDTOMapper {

    /**
     * The client-updated time comes from the separate timestamps argument, not from the resource.
     * The topic reference is re-wrapped as a new FHIRId, and the result coding is mapped through
     * CodeDTO.mapDTO.
     */
    public static LoadFollowupOutputDTO map(CuraFollowupOutput unload, ClientTimestampsDTO timestamps){

        LoadFollowupOutputDTO result = new LoadFollowupOutputDTO(unload.getPerformedDate(),
                CodeDTO.mapDTO(unload.getResult()),
                unload.getReason(),
                new FHIRId(unload.getTopic().getId()),
                timestamps.clientUpdatedTimestamp);
        return result;
    }
    /**
     * Creates one resource per topic in topic order, so three topics give three resources that
     * differ only in topic. An empty topic list gives an empty result, and the list is presized to
     * the topic count.
     */
    public static List<CuraFollowupOutput> map(SaveFollowupOutputDTO saveData){
        List<FHIRId> topics = saveData.getTopics();
        List<CuraFollowupOutput> result = new ArrayList<>(topics.size());
        for (FHIRId topic : topics) {
            CuraFollowupOutput unload = new CuraFollowupOutput()
                    .setCitizen(saveData.citizenId.getReference(CuraCitizen.class))
                    .setReason(saveData.reason)
                    .setPerformedDate(saveData.performedDate)
                    .setResult(saveData.result.getCoding())
                    .setTopic(topic.getReference());
            result.add(unload);
        }
        return result;
    }

    /**
     * Keys are topic id parts, and each list keeps its input order. For example, DTOs with topics
     * A, B, A give {A: [first, third], B: [second]}. The iteration order of the map keys is
     * unspecified because it is a HashMap.
     */
    public static Map<String, List<LoadFollowupOutputDTO>> fromListToMap(List<LoadFollowupOutputDTO> followupOutputDTOS) {
        Map<String, List<LoadFollowupOutputDTO>> result = new HashMap<>();
        for (LoadFollowupOutputDTO followupOutputDTO : followupOutputDTOS) {
            List<LoadFollowupOutputDTO> list = result.get(followupOutputDTO.topic.getIdPart());
            if (list == null) list = new ArrayList<>();
            list.add(followupOutputDTO);
            // Putting the list back on every pass is harmless for existing keys and needed for a
            // newly created list.
            result.put(followupOutputDTO.topic.getIdPart(), list);
        }
        return result;
    }
}

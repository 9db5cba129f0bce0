/*
 * Turns one history entry's change list and its author timestamp into a client-side DTO through
 * the static map factory.
 */
package com.privivio.cura.client.core.service.fhir.history.dto;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.service.fhir.TimestampDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampRelatedResourcesContainer;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * T only tags the DTO with a resource type; no field uses it.
 */
public class DiffDTO<T extends FhirWrapper> {
    public List<ChangeDTO> changes = new ArrayList<>();
    public TimestampDTO changedBy;

    public static <T extends FhirWrapper> DiffDTO<T> map(List<ChangeDTO> changes,
                                                      CuraTimestampExtensionWrapper changedBy,
                                                      TimestampRelatedResourcesContainer timestampRelatedResourceContainer) {
        // Any OBJECT_CREATION change marks the entry as the resource's creation. For example,
        // changes [STATUS, OBJECT_CREATION] map the timestamp as CREATED, while [STATUS, PRIORITY]
        // map it as UPDATED.
        boolean changedOnCreation = changes.stream().anyMatch(c -> c.type == ChangeDTO.ChangeType.OBJECT_CREATION);

        DiffDTO<T> diffDTO = new DiffDTO<T>();
        diffDTO.changes.addAll(changes);
        // With no author timestamp, changedBy stays null but the changes are still copied.
        if(changedBy != null) {
            diffDTO.changedBy = TimestampDTOMapper.map(changedBy, timestampRelatedResourceContainer,
                    changedOnCreation ? ClientTimestampType.CREATED : ClientTimestampType.UPDATED);
        }
        return diffDTO;
    }
}

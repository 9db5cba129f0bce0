/*
 * Builds a ClientTimestampsDTO from a create and an update timestamp extension. Each non-null
 * wrapper is passed to TimestampDTOMapper with the shared container and is tagged CREATED or
 * UPDATED.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.service.fhir.model.timestamp.TimestampRelatedResourcesContainer;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;

public class ClientTimestampsDTOMapper {

    public static ClientTimestampsDTO map(CuraTimestampExtensionWrapper createTimestamp, CuraTimestampExtensionWrapper updateTimestamp, TimestampRelatedResourcesContainer container) {
        ClientTimestampsDTO dto = new ClientTimestampsDTO();

        dto.clientCreatedTimestamp = map(createTimestamp, container, ClientTimestampType.CREATED);
        dto.clientUpdatedTimestamp = map(updateTimestamp, container, ClientTimestampType.UPDATED);

        return dto;
    }

    /**
     * A null wrapper gives a null field instead of an exception, so the DTO can hold only one of
     * the two timestamps, or neither.
     */
    private static TimestampDTO map(CuraTimestampExtensionWrapper timestamp, TimestampRelatedResourcesContainer container, ClientTimestampType type) {
        if (timestamp == null) {
            return null;
        }

        return TimestampDTOMapper.map(timestamp, container, type);
    }
}

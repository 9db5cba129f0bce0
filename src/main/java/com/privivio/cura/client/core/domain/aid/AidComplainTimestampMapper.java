/*
 * Builds the created and updated timestamps of an aid complaint for the client. The created entry
 * comes from the complaint's creator and its client-or-server create time. The updated entry comes
 * from the last modifier and the last update time. Both entries carry the person's name, role and
 * login organization and a fixed timestamp type, and both are marked as made by a practitioner.
 */
package com.privivio.cura.client.core.domain.aid;

import com.privivio.cura.client.core.domain.common.ClientTimestampType;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.service.fhir.model.timestamp.UserType;
import com.privivio.cura.services.api.resources.wrapper.DepotAidComplaint;

public class AidComplainTimestampMapper {

    /**
     * The two entries are built independently, but the complaint must have both a creator and a
     * last modifier, because each helper reads their name, role and organization directly.
     */
    public static ClientTimestampsDTO createdAndUpdatedBy(DepotAidComplaint depotAidComplaint) {
        ClientTimestampsDTO timestamps = new ClientTimestampsDTO();
        timestamps.clientCreatedTimestamp = createdTimeStamp(depotAidComplaint);
        timestamps.clientUpdatedTimestamp = updatedTimeStamp(depotAidComplaint);
        return timestamps;
    }

    private static TimestampDTO createdTimeStamp(DepotAidComplaint depotAidComplaint) {
        TimestampDTO clientCreatedTimestamp = new TimestampDTO();
        clientCreatedTimestamp.modifiedBy = depotAidComplaint.getCreatedBy().getName();
        clientCreatedTimestamp.practitionerRole = depotAidComplaint.getCreatedBy().getRole();
        clientCreatedTimestamp.loginOrganization = depotAidComplaint.getCreatedBy().getOrganization();
        // The created time is unwrapped with getInstant from the client-or-server create
        // timestamp, whereas the updated entry takes getLastUpdateTime as it is.
        clientCreatedTimestamp.time = depotAidComplaint.getClientCreateOrServerCreateTimestamp().getInstant();
        clientCreatedTimestamp.timestampType = ClientTimestampType.CREATED;
        // The user type is fixed to PRACTITIONER here and in the updated entry; nothing on the
        // complaint is consulted for it.
        clientCreatedTimestamp.userType = UserType.PRACTITIONER;
        return clientCreatedTimestamp;
    }

    private static TimestampDTO updatedTimeStamp(DepotAidComplaint depotAidComplaint) {
        TimestampDTO clientUpdatedTimestamp = new TimestampDTO();
        clientUpdatedTimestamp.modifiedBy = depotAidComplaint.getLastModifiedBy().getName();
        clientUpdatedTimestamp.practitionerRole = depotAidComplaint.getLastModifiedBy().getRole();
        clientUpdatedTimestamp.loginOrganization = depotAidComplaint.getLastModifiedBy().getOrganization();
        clientUpdatedTimestamp.time = depotAidComplaint.getLastUpdateTime();
        clientUpdatedTimestamp.timestampType = ClientTimestampType.UPDATED;
        clientUpdatedTimestamp.userType = UserType.PRACTITIONER;
        return clientUpdatedTimestamp;
    }

}

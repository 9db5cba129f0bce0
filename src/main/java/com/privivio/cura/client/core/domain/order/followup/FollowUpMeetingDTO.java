/*
 * Copies the participant names, meeting type and date of a Meeting into fields the client reads;
 * EditFollowUpDTOMapper builds one for each follow-up.
 */
package com.privivio.cura.client.core.domain.order.followup;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.VumFollowUpMeetingType;
import com.privivio.cura.services.api.resources.wrapper.common.Meeting;

import java.util.Date;

public class FollowUpMeetingDTO {

    public CodeDTO<VumFollowUpMeetingType> meetingType;
    public Date followUpDate;
    public String participantNames;

    /**
     * Private, so code outside this class creates instances only from a Meeting.
     */
    private FollowUpMeetingDTO() {
    }

    public FollowUpMeetingDTO(Meeting followUpMeeting) {
        this.participantNames = followUpMeeting.getParticipantNames();
        this.meetingType = CodeDTO.mapDTOOrNull(followUpMeeting.getType());
        this.followUpDate = followUpMeeting.getDate();
    }
}

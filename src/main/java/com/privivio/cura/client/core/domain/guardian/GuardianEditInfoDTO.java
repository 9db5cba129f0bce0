/*
 * Carries a guardian's editable data together with the client timestamps of the edit, built by
 * GuardianInfoDTOMapper.toEditDTO from a freshly mapped GuardianInfoDTO.
 */
package com.privivio.cura.client.core.domain.guardian;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;

import java.io.Serializable;

public class GuardianEditInfoDTO extends GuardianInfoDTO implements Serializable {

	public ClientTimestampsDTO clientTimestamps;

	public GuardianEditInfoDTO() {
	}

	/**
	 * Copies each inherited field by reference, so lists such as contactPoints and attachments are
	 * shared with the source DTO; clientTimestamps stays null for the caller to set.
	 */
	public GuardianEditInfoDTO(GuardianInfoDTO infoDTO) {
		this.id = infoDTO.id;
		this.givenName = infoDTO.givenName;
		this.familyName = infoDTO.familyName;
		this.address = infoDTO.address;
		this.note = infoDTO.note;
		this.contactPoints = infoDTO.contactPoints;
		this.relationship = infoDTO.relationship;
		this.guardianStartDate = infoDTO.guardianStartDate;
		this.guardianEndDate = infoDTO.guardianEndDate;
		this.guardianship = infoDTO.guardianship;
		this.subjectOfGuardianship = infoDTO.subjectOfGuardianship;
		this.attachments = infoDTO.attachments;
		this.cprNumber = infoDTO.cprNumber;
		this.citizenId = infoDTO.citizenId;
	}

}

/*
 * Letter DTO extended with the appointment type and subtype used for invitation letters;
 * InvitationLetterMapper fills both.
 */
package com.privivio.cura.client.core.domain.letter.invitationLetters;

import com.privivio.cura.client.core.domain.letter.LetterDTO;

public class InvitationLetterDTO extends LetterDTO {

	public String appointmentType;
	public String appointmentSubType;

	private InvitationLetterDTO() {

	}

	public InvitationLetterDTO(LetterDTO baseLetter) {
		super(baseLetter);
	}
}

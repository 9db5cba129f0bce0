/*
 * Converts a CuraCitizen into a LetterDataCitizen. It chooses the address that applies today and
 * takes the email and phone from the citizen's telecoms through LetterDataHelper.
 */
package com.privivio.cura.services.shared.letter.citizen;

import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;

import java.util.Date;

public class LetterDataCitizenMapper {

	public LetterDataCitizen map(CuraCitizen citizen) {
		CuraAddress address = extractActiveAddress(citizen);
		// Address lines are joined with newlines into the single street value, so lines "Vej 1"
		// and "2. th" give "Vej 1\n2. th".
		LetterDataAddress address1 = new LetterDataAddress(address.getCoLine(), String.join("\n", address.getLines()), address.getPostalCode(), address.getCity(), address.getCountry());
		return new LetterDataCitizen(citizen.getIdentifier().getValue(), citizen.getName().getGiven(), citizen.getName().getFamily(), citizen.getBirthDate(), address1, LetterDataHelper.getEmail(citizen.getTelecoms()), LetterDataHelper.getPhone(citizen.getTelecoms()));
	}

	private CuraAddress extractActiveAddress(CuraCitizen citizen) {
		// A temporary address valid at the current moment wins. When that address is empty, the
		// citizen's registered address is used instead.
		CuraAddress currentTemporaryAddress = citizen.getCurrentTemporaryAddress(new Date());
		if (!currentTemporaryAddress.isEmpty()) {
			return currentTemporaryAddress;
		}
		return citizen.getAddress();
	}
}

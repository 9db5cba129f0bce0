/*
 * Builds a LetterDataPractitioner from a practitioner's given and family names plus the email and
 * phone that LetterDataHelper extracts from its telecoms.
 */
package com.privivio.cura.services.shared.letter.practitioner;

import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.shared.letter.LetterDataHelper;

public class LetterDataPractitionerMapper {

    public static LetterDataPractitioner map(CuraPractitioner practitioner) {
        return new LetterDataPractitioner(
                practitioner.getName().getGiven(),
                practitioner.getName().getFamily(),
                LetterDataHelper.getEmail(practitioner.getTelecoms()),
                LetterDataHelper.getPhone(practitioner.getTelecoms()) );
    }
}

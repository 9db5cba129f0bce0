package com.privivio.cura.client.core.service.exceptions.negativeconsentagainstuser;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

/**
 * An active negative consent against the practitioner already exists for the citizen, so a
 * second one is not created.
 */
public class NegativeConsentAgainstUserExistsForCitizenAndUser extends ServiceException {

    /**
     * The citizen comes first and the practitioner second here, while the message names the
     * practitioner first.
     */
    public NegativeConsentAgainstUserExistsForCitizenAndUser(String citizenIdPart, String practitionerIdPart) {
        super("A negative consent against practitioner " + practitionerIdPart + " already exists for citizen " + citizenIdPart);
    }
}

package com.privivio.cura.client.core.service.exceptions.negativeconsentagainstuser;

import com.privivio.cura.client.core.service.exceptions.ServiceSecurityException;

/**
 * The citizen has an active negative consent against the practitioner, so the practitioner may
 * not open the citizen's journal.
 */
public class NegativeConsentAgainstUserJournalBlock extends ServiceSecurityException {

    /**
     * Because this extends the security exception, access-denial handlers catch it too. As with
     * the sibling exception, the citizen comes first and the practitioner second.
     */
    public NegativeConsentAgainstUserJournalBlock(String citizenIdPart, String practitionerIdPart) {
        super("Citizen " + citizenIdPart + " has a negative consent against practitioner " + practitionerIdPart);
    }
}

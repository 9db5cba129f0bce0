/*
 * Turns a ConsentGivenBy value into display text by looking up one resource key per supported
 * value through the ResourceManager.
 */
package com.privivio.cura.client.component.negativeconsentagainstuser;

import com.privivio.cura.client.core.domain.consent.ConsentGivenBy;
import com.privivio.cura.client.core.resource.ResourceManager;

public class NegativeConsentAgainstUserGivenByValueSetTranslator {

    public static String translateConsentGivenByToDisplayText(ResourceManager resourceManager, ConsentGivenBy consentGivenBy) {

        // CITIZEN, GUARDIAN and SURROGATE each map to their own key. Any other constant throws
        // IllegalArgumentException, and a null argument fails with NullPointerException at the
        // switch.
        switch (consentGivenBy) {
            case CITIZEN:
                return resourceManager.getResource("negative_consent_against_user_given_by_citizen");
            case GUARDIAN:
                return resourceManager.getResource("negative_consent_against_user_given_by_guardian");
            case SURROGATE:
                return resourceManager.getResource("negative_consent_against_user_given_by_surrogate");
            default:
                throw new IllegalArgumentException("Unsupported ConsentGivenBy value: " + consentGivenBy);
        }
    }
}

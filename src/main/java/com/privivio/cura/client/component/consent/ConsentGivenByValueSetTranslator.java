/*
 * Maps a ConsentGivenBy value to its display text by looking up a fixed resource key for each of
 * the three handled values through the given ResourceManager.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.domain.consent.ConsentGivenBy;
import com.privivio.cura.client.core.resource.ResourceManager;

public class ConsentGivenByValueSetTranslator
{
    public static String translateConsentGivenByToDisplayText(ResourceManager resourceManager, ConsentGivenBy consentGivenBy)
    {
        // Any other constant throws IllegalArgumentException, and a null argument fails with
        // NullPointerException at the switch itself.
        switch (consentGivenBy)
        {
            case CITIZEN:
                return resourceManager.getResource("consent_given_by_citizen");
            case GUARDIAN:
                return resourceManager.getResource("consent_given_by_guardian");
            case SURROGATE:
                return resourceManager.getResource("consent_given_by_surrogate");
            default:
                throw new IllegalArgumentException("Unsupported ConsentType: " + consentGivenBy);
        }
    }
}

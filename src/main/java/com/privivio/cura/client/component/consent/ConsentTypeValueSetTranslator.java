/*
 * Maps POSITIVE and NEGATIVE consent types to their display text through the given
 * ResourceManager; any other constant throws IllegalArgumentException, and a null argument fails
 * with NullPointerException at the switch.
 */
package com.privivio.cura.client.component.consent;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

public class ConsentTypeValueSetTranslator
{
    public static String translateConsentTypeValueToDisplayText(ResourceManager resourceManager, ConsentTypeValueSet consentTypeValueSet)
    {
        switch (consentTypeValueSet)
        {
            case POSITIVE:
                return resourceManager.getResource("consent_positive_consent");
            case NEGATIVE:
                return resourceManager.getResource("consent_negative_consent");
            default:
                throw new IllegalArgumentException("Unsupported ConsentType: " + consentTypeValueSet);
        }
    }
}

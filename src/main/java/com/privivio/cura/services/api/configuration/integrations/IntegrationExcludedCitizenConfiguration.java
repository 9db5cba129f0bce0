/*
 * Holds a set of excluded citizen strings for integrations, exposed through a single getter.
 */
package com.privivio.cura.services.api.configuration.integrations;

import java.io.Serializable;
import java.util.Set;

public class IntegrationExcludedCitizenConfiguration implements Serializable
{
    /**
     * No method here assigns this field, so it stays null until something else fills it.
     */
    private Set<String> excludedCitizens;

    public Set<String> getExcludedCitizens()
    {
        return excludedCitizens;
    }

    @Override
    public String toString()
    {
        return "IntegrationExcludedCitizenConfiguration{" +
                ", excludedCitizens=" + excludedCitizens +
                '}';
    }
}

/*
 * Carries two string lists, organization ids to skip and a citizens whitelist, with getters but no
 * setters.
 */
package com.privivio.cura.services.api.configuration.integrations.kombitimport;

import java.io.Serializable;
import java.util.List;

public class KombitIndicesConfiguration implements Serializable
{
    /**
     * Both lists stay null until filled from outside this class, and the getters then return null.
     */
    private List<String> skipOrganizationIds;
    private List<String> citizensWhitelist;

    public List<String> getSkipOrganizationIds()
    {
        return skipOrganizationIds;
    }

    public List<String> getCitizensWhitelist()
    {
        return citizensWhitelist;
    }

    @Override
    public String toString()
    {
        return "KombitIndicesConfiguration{" +
                "skipOrganizationIds=" + skipOrganizationIds +
                ", citizensWhitelist=" + citizensWhitelist +
                '}';
    }
}

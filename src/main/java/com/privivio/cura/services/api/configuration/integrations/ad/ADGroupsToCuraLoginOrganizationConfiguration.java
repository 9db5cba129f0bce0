/*
 * Holds a string-to-string map from AD groups to login organization values, stored and returned by
 * reference with no copy or null check.
 */
package com.privivio.cura.services.api.configuration.integrations.ad;

import java.io.Serializable;
import java.util.Map;

public class ADGroupsToCuraLoginOrganizationConfiguration implements Serializable
{
    private Map<String, String> adGroupsToLoginOrganizationMap;

    public Map<String, String> getAdGroupsToLoginOrganizationMap()
    {
        return adGroupsToLoginOrganizationMap;
    }

    public void setAdGroupsToLoginOrganizationMap(Map<String, String> adGroupsToLoginOrganizationMap)
    {
        this.adGroupsToLoginOrganizationMap = adGroupsToLoginOrganizationMap;
    }

    /**
     * Output nests braces, so a map {x=y} prints as ADGroupsToLoginOrganizationConfiguration:
     * {{x=y}}.
     */
    @Override
    public String toString()
    {
        return "ADGroupsToLoginOrganizationConfiguration: {" +
                adGroupsToLoginOrganizationMap +
                '}';
    }
}

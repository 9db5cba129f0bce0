/*
 * Holds a string-to-string map from AD groups to employee organization values. The setter keeps
 * the caller's map reference and the getter returns it unchanged, so both sides share one map.
 */
package com.privivio.cura.services.api.configuration.integrations.ad;

import java.io.Serializable;
import java.util.Map;

public class ADGroupsToCuraEmployeeOrganizationConfiguration implements Serializable
{
    private Map<String, String> adGroupsToEmployeeOrganizationMap;

    public Map<String, String> getAdGroupsToEmployeeOrganizationMap()
    {
        return adGroupsToEmployeeOrganizationMap;
    }

    public void setAdGroupsToEmployeeOrganizationMap(Map<String, String> adGroupsToEmployeeOrganizationMap)
    {
        this.adGroupsToEmployeeOrganizationMap = adGroupsToEmployeeOrganizationMap;
    }

    /**
     * Wraps the map's own text in extra braces; a null map prints
     * ADGroupsToEmployeeOrganizationConfiguration: {null}.
     */
    @Override
    public String toString()
    {
        return "ADGroupsToEmployeeOrganizationConfiguration: {" +
                adGroupsToEmployeeOrganizationMap +
                '}';
    }
}

/*
 * Holds a string-to-string map, keyed by AD group, of practitioner role values as a mutable,
 * serializable bean.
 */
package com.privivio.cura.services.api.configuration.integrations.ad;

import java.io.Serializable;
import java.util.Map;

public class ADGroupsToCuraConfiguration implements Serializable
{
    private Map<String, String> adGroupsToPractitionerRolesMap;

    public Map<String, String> getAdGroupsToPractitionerRolesMap()
    {
        return adGroupsToPractitionerRolesMap;
    }

    public void setAdGroupsToPractitionerRolesMap(Map<String, String> adGroupsToPractitionerRolesMap)
    {
        this.adGroupsToPractitionerRolesMap = adGroupsToPractitionerRolesMap;
    }

    /**
     * Prints under the label ADGroupsToPractitionerRolesConfiguration and nests the map's own
     * braces, so {g=r} appears as ADGroupsToPractitionerRolesConfiguration: {{g=r}}.
     */
    @Override
    public String toString()
    {
        return "ADGroupsToPractitionerRolesConfiguration: {" +
                adGroupsToPractitionerRolesMap +
                '}';
    }
}

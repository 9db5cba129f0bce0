/*
 * Holds a list of FunctionalProfile values used as a whitelist. It is a mutable, serializable bean
 * whose list starts empty rather than null.
 */
package com.privivio.cura.services.api.configuration.functionalprofile;

import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FunctionalProfileWhitelistConfiguration implements Serializable
{
    private List<FunctionalProfile> whitelist = new ArrayList<>();

    /**
     * Returns the stored list itself, so changes made by a caller alter this configuration.
     */
    public List<FunctionalProfile> getWhitelist()
    {
        return whitelist;
    }

    /**
     * Keeps the given reference as is. A null argument is accepted and then prints as
     * whitelist=null.
     */
    public void setWhitelist(List<FunctionalProfile> whitelist)
    {
        this.whitelist = whitelist;
    }

    @Override
    public String toString()
    {
        return "FunctionalProfileWhitelistConfiguration{" +
                "whitelist=" + whitelist +
                '}';
    }
}

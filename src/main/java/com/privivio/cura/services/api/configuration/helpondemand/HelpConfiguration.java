/*
 * Stores string-to-string help entries in a map that starts empty and can be either replaced whole
 * or merged into.
 */
package com.privivio.cura.services.api.configuration.helpondemand;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HelpConfiguration implements Serializable
{
    private Map<String, String> helpConfiguration = new HashMap<>();


    public Map<String, String> getHelpConfiguration()
    {
        return helpConfiguration;
    }

    public void setHelpConfiguration(Map<String, String> helpConfiguration)
    {
        this.helpConfiguration = helpConfiguration;
    }

    /**
     * Merges by putAll, so keys from updatedMap overwrite equal keys here: {a=1,b=2} merged with
     * {b=3,c=4} gives {a=1,b=3,c=4}. A null argument throws NullPointerException.
     */
    public void updateHelpConfiguration(HelpConfiguration updatedMap)
    {
        this.getHelpConfiguration().putAll(updatedMap.getHelpConfiguration());
    }
}

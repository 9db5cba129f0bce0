package com.privivio.cura.services.api.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of settings as the configuration API answers a read of several (all system settings, the
 * user's settings, or one key for several type values).
 */
public class SystemConfigurationJSON {

    /**
     * Empty by default so a fresh answer lists no settings; setEntries can still store null.
     */
    private List<ConfigurationEntryJSON> entries = new ArrayList<>();

    public List<ConfigurationEntryJSON> getEntries() {
        return entries;
    }

    public void setEntries(List<ConfigurationEntryJSON> entries) {
        this.entries = entries;
    }
}

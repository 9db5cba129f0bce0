/*
 * Holds a map of named entries plus a warning text, where each entry carries one integer time
 * limit. Getters and setters pass the map and the string through as given, with no copying or
 * defaults applied.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

import java.io.Serializable;
import java.util.Map;

public class PerformanceCutOffConfiguration extends FeatureConfigurationItem {
    /**
     * Stays null until setConfigurations is called, so callers doing key lookups must handle a
     * null map as well as a missing key.
     */
    private Map<String, PerformanceCutOffConfiguration.PerformanceCutOffConfigurationEntry> configurations;

    private String warningText;

    public String getWarningText() {
        return warningText;
    }

    public void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public Map<String, PerformanceCutOffConfiguration.PerformanceCutOffConfigurationEntry> getConfigurations() {
        return configurations;
    }

    public void setConfigurations(Map<String, PerformanceCutOffConfiguration.PerformanceCutOffConfigurationEntry> configurations) {
        this.configurations = configurations;
    }

    public static class PerformanceCutOffConfigurationEntry implements Serializable {
        private int timeLimit;

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }
    }
}

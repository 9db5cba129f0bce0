/*
 * Holds early-identification settings: whether the feature is on and two manual-task switches, all
 * false until set.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration;

public class EarlyIdentificationConfiguration extends FeatureConfigurationItem {
    /**
     * Separate from FocusConfiguration's field of the same name; each class keeps its own value.
     */
    private boolean isEarlyIdentificationEnabled;
    private boolean useManualTaskCreation=false;
    private boolean putManualTaskByDefault=false;

    /**
     * Although named setEnabled, it writes the same field that isEarlyIdentificationEnabled reads.
     */
    public void setEnabled(boolean enabled){ this.isEarlyIdentificationEnabled = enabled;
    }

    public boolean isEarlyIdentificationEnabled() {
        return isEarlyIdentificationEnabled;
    }

    public void setUseManualTaskCreation(boolean useManualTaskCreation) {
        this.useManualTaskCreation = useManualTaskCreation;
    }

    public boolean useManualTaskCreation() { return useManualTaskCreation; }

    public void setPutManualTaskByDefault(boolean putManualTaskByDefault){
        this.putManualTaskByDefault = putManualTaskByDefault;
    }

    public boolean putManualTaskByDefault() { return putManualTaskByDefault; }

}

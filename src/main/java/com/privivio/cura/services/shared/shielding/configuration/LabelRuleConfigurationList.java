/*
 * Serializable holder for a list of label rule configurations together with the time a
 * synchronization started.
 */
package com.privivio.cura.services.shared.shielding.configuration;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LabelRuleConfigurationList implements Serializable {
    private List<ResourceLabelRuleConfiguration> labelRulesConfiguration;
    private Date synchronizationStart;

    /**
     * Leaves both fields null.
     */
    public LabelRuleConfigurationList() {
    }

    public LabelRuleConfigurationList(List<ResourceLabelRuleConfiguration> labelRulesConfiguration,
                                        Date synchronizationStartTimestamp) {
        this.labelRulesConfiguration = labelRulesConfiguration;
        this.synchronizationStart = synchronizationStartTimestamp;
    }

    public List<ResourceLabelRuleConfiguration> getLabelRulesConfiguration() {
        // Returns a read-only view of the list. If the list is null, as after the no-argument
        // constructor, Collections.unmodifiableList throws NullPointerException.
        return Collections.unmodifiableList(labelRulesConfiguration);
    }

    public Date getSynchronizationStart() {
        return synchronizationStart;
    }

}

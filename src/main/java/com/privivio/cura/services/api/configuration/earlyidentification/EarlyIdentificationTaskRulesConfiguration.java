/*
 * Collects task rules in a list that starts empty. addConfiguration builds one rule from its
 * arguments and appends it, which keeps the calling order and allows duplicates.
 */
package com.privivio.cura.services.api.configuration.earlyidentification;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EarlyIdentificationTaskRulesConfiguration implements Serializable {
    private final List<EarlyIdentificationTaskRule> taskRules;

    @JsonCreator
    public EarlyIdentificationTaskRulesConfiguration() {
        taskRules = new ArrayList<>();
    }

    /**
     * The arguments go straight to the rule constructor in the same order, with no range or null
     * checks.
     */
    public void addConfiguration(String organization,String userRole, int intervalDays, int count, List<String> words, boolean priority) {
        taskRules.add(new EarlyIdentificationTaskRule(organization,userRole,intervalDays,count,words,priority));
    }

    public List<EarlyIdentificationTaskRule> getTaskRules() {
        return taskRules;
    }
}

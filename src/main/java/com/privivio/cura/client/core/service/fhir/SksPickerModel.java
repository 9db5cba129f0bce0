/*
 * Holds the SKS code choices for a picker: the code configurations to show and the codes currently
 * selected. The static factories copy the configured codes and append a configuration for each
 * previously selected code that the configuration no longer lists, so a saved choice stays
 * visible. fromConfig starts the selection with the codes that isDefaulton marks.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.model.SksCode;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class SksPickerModel implements Serializable {
    private List<ActivityConfiguration.SksCodeConfiguration> configs;
    private List<SksCode> selected;

    /**
     * Private, so instances come only from the static factories, which pass new copies of both
     * lists.
     */
    private SksPickerModel(List<ActivityConfiguration.SksCodeConfiguration> configs, ArrayList<SksCode> selected) {
        this.configs = configs;
        this.selected = selected;
    }

    public List<ActivityConfiguration.SksCodeConfiguration> getConfigs() {
        return configs;
    }

    public List<SksCode> getSelected() {
        return selected;
    }

    /**
     * Replaces only the selection reference; the configurations stay as they were built.
     */
    public void setSelected(List<SksCode> selected) {
        this.selected = selected;
    }

    /**
     * Example: configs A and B with saved codes B, C, C give shown configs A, B, C and a selection
     * of B, C, C; the appended C is built with false as its second constructor argument, and the
     * selected list keeps its duplicates.
     */
    public static SksPickerModel fromConfigAndChosenCodes(List<ActivityConfiguration.SksCodeConfiguration> configs,
                                                          List<SksCode> previouslySelectedSksCodes) {
        List<ActivityConfiguration.SksCodeConfiguration> configsToUse = new ArrayList<>(configs);
        LinkedHashSet<SksCode> codesToAppend = findSavedThatAreNoLongerInConfig(configs, previouslySelectedSksCodes);
        for (SksCode sksCode : codesToAppend) {
            configsToUse.add(new ActivityConfiguration.SksCodeConfiguration(sksCode.getCode(), false));
        }
        return new SksPickerModel(configsToUse, new ArrayList<>(previouslySelectedSksCodes));
    }

    /**
     * The LinkedHashSet keeps the saved order and drops duplicates; the removal relies on
     * SksCode's equals and hashCode treating codes made from the same string as equal.
     */
    private static LinkedHashSet<SksCode> findSavedThatAreNoLongerInConfig(
                                                    List<ActivityConfiguration.SksCodeConfiguration> configs,
                                                    List<SksCode> previouslySavedSksCodes) {

        LinkedHashSet<SksCode> codesToKeep = new LinkedHashSet<>(previouslySavedSksCodes);
        for (ActivityConfiguration.SksCodeConfiguration config : configs) {
            codesToKeep.remove(new SksCode(config.getCode()));
        }

        return codesToKeep;
    }

    /**
     * Every default code comes from configs, so none is appended again as long as that equality
     * holds.
     */
    public static SksPickerModel fromConfig(List<ActivityConfiguration.SksCodeConfiguration> configs) {
        List<SksCode> defaultSksCodes = getDefaultSksCodes(configs);
        return fromConfigAndChosenCodes(configs, defaultSksCodes);
    }

    public static List<SksCode> getDefaultSksCodes(List<ActivityConfiguration.SksCodeConfiguration> sksCodes) {
        List<SksCode> defaultSksCodes = new ArrayList<>();
        for (ActivityConfiguration.SksCodeConfiguration sksCode : sksCodes) {
            if (sksCode.isDefaulton()) {
                defaultSksCodes.add(new SksCode(sksCode.getCode()));
            }
        }
        return defaultSksCodes;
    }
}

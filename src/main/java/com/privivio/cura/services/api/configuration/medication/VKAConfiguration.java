/*
 * Holds a default giving time string and a list of drugs, each an ingredient name with its ATC
 * code. The static factory builds a default with time "17:00" and two drugs.
 */
package com.privivio.cura.services.api.configuration.medication;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VKAConfiguration implements Serializable {

    private final String defaultGivingTime;
    private final List<VKADrug> vkaDrugs;

    @JsonCreator
    public VKAConfiguration(String defaultGivingTime, List<VKADrug> vkaDrugs) {
        this.defaultGivingTime = defaultGivingTime;
        this.vkaDrugs = vkaDrugs;
    }

    public String getDefaultGivingTime() {
        return defaultGivingTime;
    }

    public List<VKADrug> getVkaDrugs() {
        return vkaDrugs;
    }

    /**
     * Creates a fresh ArrayList on every call, so a caller that changes the returned list cannot
     * affect later defaults. The time stays a plain string and is not parsed here.
     */
    public static VKAConfiguration getDefaultConfiguration() {
        List<VKADrug> list = new ArrayList<>();
        list.add(new VKADrug("Warfarin", "B01AA03"));
        list.add(new VKADrug("Phenprocoumon", "B01AA04"));
        return new VKAConfiguration("17:00", list);
    }
}

/*
 * Keeps the configured single-visit types in one list and resolves a code to one of them.
 */
package com.privivio.cura.services.api.configuration.singlevisit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SingleVisitsConfiguration implements Serializable {

    private final List<SingleVisitConfiguration> singleVisitConfigurationList = new ArrayList<>();

    public List<SingleVisitConfiguration> getSingleVisitConfigurationList() {
        return singleVisitConfigurationList;
    }

    /**
     * Scans in list order and returns the first entry whose uuid equals the code, so later
     * duplicates are never reached. With no match, for example code "X", it returns a new config
     * with uuid "X", duration 30 and no value set, and does not add it to the list.
     */
    public SingleVisitConfiguration getSingleVisitConfiguration(String code) {
        for (SingleVisitConfiguration singleVisitConfig: singleVisitConfigurationList)   {
            if (singleVisitConfig.getUuid().equals(code))   {
                return singleVisitConfig;
            }
        }
        return new SingleVisitConfiguration(code, 30);
    }
}

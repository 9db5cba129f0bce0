/*
 * Collects deviation reasons in the order they are added and keeps duplicates; the getter returns
 * the live list, so changes made through it alter this configuration.
 */
package com.privivio.cura.services.api.configuration.delivery;

import java.io.Serializable;
import java.util.ArrayList;

public class DeliveryConfiguration implements Serializable {
    private ArrayList<String> deviationReasonList = new ArrayList<>();

    public void addConfiguration(String deviationReason) {
        deviationReasonList.add(deviationReason);
    }

    public ArrayList<String> getDeviationReasonList() {
        return deviationReasonList;
    }
}

/*
 * Holds service inspection settings: a depot address, a day count that is 0 until set, and a list
 * of aid entity status strings that starts empty. The address is stored by setAddress and read
 * back by getDepotAddress.
 */
package com.privivio.cura.services.api.configuration.aid.serviceinspection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceInspection implements Serializable {
    private DepotAddress depotAddress;
    private int numberOfDaysBeforeDeadlineToCreateRequisition;
    /**
     * Starts as an empty list, and the setter replaces it with the caller's list rather than
     * copying its entries.
     */
    private List<String> aidEntityStatusesToGenerateServiceInspectionFor = new ArrayList<>();

    public DepotAddress getDepotAddress() {
        return depotAddress;
    }

    public void setAddress(DepotAddress depotAddress) {
        this.depotAddress = depotAddress;
    }

    public int getNumberOfDaysBeforeDeadlineToCreateRequisition() {
        return numberOfDaysBeforeDeadlineToCreateRequisition;
    }

    public void setNumberOfDaysBeforeDeadlineToCreateRequisition(int numberOfDaysBeforeDeadlineToCreateRequisition) {
        this.numberOfDaysBeforeDeadlineToCreateRequisition = numberOfDaysBeforeDeadlineToCreateRequisition;
    }

    public List<String> getAidEntityStatusesToGenerateServiceInspectionFor() {
        return aidEntityStatusesToGenerateServiceInspectionFor;
    }

    public void setAidEntityStatusesToGenerateServiceInspectionFor(List<String> aidEntityStatusesToGenerateServiceInspectionFor) {
        this.aidEntityStatusesToGenerateServiceInspectionFor = aidEntityStatusesToGenerateServiceInspectionFor;
    }
}

/*
 * Serializable holder for what a dynamic observation list shows: its observation containers, plus
 * period, subtitle, dialog title and reference-name strings. It is a plain bean, and callers set
 * and read each field directly.
 */
package com.privivio.cura.client.component.observations.listview;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class DynamicObservationListModel implements Serializable {
    List<DynamicObservationContainer> dynamicObservationContainers;
    String periodData;
    String subTitleInfo;
    String dialogTitle;
    String observationReferenceName;

    /**
     * The container list starts empty rather than null, so readers can iterate it straight away.
     * The strings stay null until they are set.
     */
    public DynamicObservationListModel(){
        this.dynamicObservationContainers = new ArrayList<>();
    }

    public List<DynamicObservationContainer> getDynamicObservationContainers() {
        return dynamicObservationContainers;
    }

    /**
     * Stores the given list itself without copying it, so later changes by the caller show
     * through. Passing null also replaces the starting empty list.
     */
    public void setDynamicObservationContainers(List<DynamicObservationContainer> dynamicObservationContainers) {
        this.dynamicObservationContainers = dynamicObservationContainers;
    }

    public String getPeriodData() {
        return periodData;
    }

    public void setPeriodData(String periodData) {
        this.periodData = periodData;
    }

    public String getSubTitleInfo() {
        return subTitleInfo;
    }

    public void setSubTitleInfo(String subTitleInfo) {
        this.subTitleInfo = subTitleInfo;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public String getObservationReferenceName() {
        return observationReferenceName;
    }

    public void setObservationReferenceName(String observationReferenceName) {
        this.observationReferenceName = observationReferenceName;
    }
}

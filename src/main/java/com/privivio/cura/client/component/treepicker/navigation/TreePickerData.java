/*
 * Serializable holder for tree picker state: a value set of conditions to show, a subtitle, and a
 * list of selected codes that starts empty. The list grows through add or is replaced wholesale
 * through setSelectedConditions. Serialization succeeds only if the ValueSet and CodeDTO contents
 * are serializable as well.
 */
package com.privivio.cura.client.component.treepicker.navigation;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TreePickerData<T> implements Serializable {

    private ValueSet<T> conditionsToDisplay;
    private String subTitle;

    public TreePickerData() {
    }

    /**
     * Starts as an empty list so that add works without a prior setter call; after
     * setSelectedConditions(null), add throws NullPointerException.
     */
    private List<CodeDTO<T>> selectedConditions = new ArrayList<>();

    public List<CodeDTO<T>> getSelectedConditions() {
        return selectedConditions;
    }

    /**
     * Keeps a reference to the given list instead of a copy, so later add calls also change the
     * caller's list.
     */
    public void setSelectedConditions(List<CodeDTO<T>> selectedConditions) {
        this.selectedConditions = selectedConditions;
    }

    public void add(CodeDTO<T> code) {
        selectedConditions.add(code);
    }

    public ValueSet<T> getConditionsToDisplay() {
        return conditionsToDisplay;
    }

    public void setConditionsToDisplay(ValueSet<T> conditionsToDisplay) {
        this.conditionsToDisplay = conditionsToDisplay;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}

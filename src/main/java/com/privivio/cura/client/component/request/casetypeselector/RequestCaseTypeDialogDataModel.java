/*
 * Serializable holder handed to the picker. It carries the case types currently selected, those
 * already added, and an open waiting periods flag that starts false and is set after construction.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.component.request.model.SelectedCaseTypes;

import java.io.Serializable;

public class RequestCaseTypeDialogDataModel implements Serializable {
    private final SelectedCaseTypes selectedCaseTypes;
    private final SelectedCaseTypes alreadyAddedCaseTypes;
    /**
     * When true, the done action asks the user about adding open waiting periods before it posts
     * the selection.
     */
    private boolean anyOpenWaitingPeriods = false;

    public RequestCaseTypeDialogDataModel(SelectedCaseTypes selectedCaseTypes, SelectedCaseTypes alreadyAddedCaseTypes) {
        this.selectedCaseTypes = selectedCaseTypes;
        this.alreadyAddedCaseTypes = alreadyAddedCaseTypes;
    }

    public SelectedCaseTypes getSelectedCaseTypes() {
        return selectedCaseTypes;
    }

    public SelectedCaseTypes getAlreadyAddedCaseTypes() {
        return alreadyAddedCaseTypes;
    }


    public void setAnyOpenWaitingPeriods(boolean anyOpenWaitingPeriods) {
        this.anyOpenWaitingPeriods = anyOpenWaitingPeriods;
    }

    public boolean isAnyOpenWaitingPeriods() {
        return anyOpenWaitingPeriods;
    }
}

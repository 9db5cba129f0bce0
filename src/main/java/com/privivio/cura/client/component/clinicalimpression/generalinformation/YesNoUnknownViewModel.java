/*
 * Represents a three-way yes/no/unknown answer as three BooleanViewModels grouped with
 * MutuallyExclusiveBooleanViewModels, starting at unknown. setState writes all three flags from a
 * YesNoUnknownValueSet, and getState reads them back with yes taking precedence over no.
 * hasChanged compares the current state with a given value, treating null as UNKNOWN.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

/**
 * The Yes, No, Unknown ViewModel
 */
public class YesNoUnknownViewModel {

    private BooleanViewModel yesModel;
    private BooleanViewModel noModel;
    private BooleanViewModel unknownModel;

    public YesNoUnknownViewModel() {
        yesModel = new BooleanViewModel();
        noModel = new BooleanViewModel();
        unknownModel = new BooleanViewModel();

        // The initial values leave exactly one flag true, unknown, before the models are grouped.
        yesModel.setValue(false);
        noModel.setValue(false);
        unknownModel.setValue(true);

        MutuallyExclusiveBooleanViewModels.group(yesModel, noModel, unknownModel);
    }

    public BooleanViewModel getNoModel() {
        return noModel;
    }

    public BooleanViewModel getUnknownModel() {
        return unknownModel;
    }

    public BooleanViewModel getYesModel() {
        return yesModel;
    }

    /**
     * Writes all three flags so that exactly one is true, with null mapped to unknown:
     * setState(null) gives yes=false, no=false, unknown=true.
     */
    public void setState(YesNoUnknownValueSet value) {
        getYesModel().setValue(value == YesNoUnknownValueSet.YES);
        getNoModel().setValue(value == YesNoUnknownValueSet.NO);
        getUnknownModel().setValue(value == null || value == YesNoUnknownValueSet.UNKNOWN);
    }

    /**
     * unknownModel is never read. If neither yes nor no is true the result is UNKNOWN, and if both
     * were true, YES would win.
     */
    public YesNoUnknownValueSet getState() {
        if (getYesModel().getValue()) {
            return YesNoUnknownValueSet.YES;
        } else if (getNoModel().getValue()) {
            return YesNoUnknownValueSet.NO;
        } else {
            return YesNoUnknownValueSet.UNKNOWN;
        }
    }

    /**
     * Null and UNKNOWN count as equal. With state UNKNOWN, hasChanged(null) returns false; with
     * state YES, hasChanged(null) returns true.
     */
    public boolean hasChanged(YesNoUnknownValueSet value) {
        if (value == null) {
            return getState() != YesNoUnknownValueSet.UNKNOWN;
        } else {
            return getState() != value;
        }
    }
}

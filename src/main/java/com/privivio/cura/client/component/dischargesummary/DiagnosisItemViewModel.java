/*
 * Wraps one discharge diagnosis as a row in the diagnosis list, with a label showing the diagnosis
 * code text, a remove button and a main-diagnosis marker. The constructor reads the code text and
 * the main flag from the model. setMainDiagnose later writes the flag back to that same model and
 * toggles the marker, so the row and the model stay in step. Clicking remove hands this row object
 * to the callback supplied by the owning screen.
 */
package com.privivio.cura.client.component.dischargesummary;

import com.privivio.cura.client.core.service.fhir.model.DischargeDiagnosisModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * Model for individual item in the Diagnosis listview
 */
public class DiagnosisItemViewModel {
    /**
     * Receives this row object on each remove click, so the owner can tell which row was tapped.
     */
    private final DischargeSummaryViewModel.RemoveDiagnosisCallback removeDiagnosisCallback;

    private final ButtonViewModel removeButtonViewModel;

    private final DischargeDiagnosisModel diagnosisCondition;

    private final LabelWidgetViewModel nameViewModel;
    /**
     * Starts as GONE and is set from the model's flag in the constructor, so a diagnosis that is
     * not the main one shows no marker.
     */
    private final VisibilityAndEnablementViewModel mainDiagnisisViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private boolean isMainDiagnose = false;

    public DiagnosisItemViewModel(DischargeDiagnosisModel diagnosisCondition, DischargeSummaryViewModel.RemoveDiagnosisCallback removeDiagnosisCallback) {

        this.removeDiagnosisCallback = removeDiagnosisCallback;

        removeButtonViewModel = new ButtonViewModel(new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                DiagnosisItemViewModel.this.removeDiagnosisCallback.onClick(DiagnosisItemViewModel.this);
            }
        });

        this.diagnosisCondition = diagnosisCondition;
        // getCode() must return non-null here. The label text is read once, and nothing in this
        // class updates it afterwards.
        nameViewModel = new LabelWidgetViewModel(diagnosisCondition.getCode().getText());
        isMainDiagnose = diagnosisCondition.isMainDiagnosis();
        mainDiagnisisViewModel.setValue(isMainDiagnose ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

    public DischargeDiagnosisModel getDiagnosisCondition() {
        return diagnosisCondition;
    }


    public LabelWidgetViewModel getNameViewModel() {
        return nameViewModel;
    }

    public ButtonViewModel getCloseViewModel() {
        return removeButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getMainDiagnisisViewModel() {
        return mainDiagnisisViewModel;
    }

    /**
     * Example: setMainDiagnose(true) sets the field, sets the model's main flag and sets the
     * marker to VISIBLE_AND_ENABLED. Calling it with false resets all three, leaving the marker
     * GONE.
     */
    public void setMainDiagnose(boolean mainDiagnose) {
        isMainDiagnose = mainDiagnose;
        diagnosisCondition.setMainDiagnosis(isMainDiagnose);
        this.mainDiagnisisViewModel.setValue( isMainDiagnose ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);
    }

    public boolean isMainDiagnose() {
        return isMainDiagnose;
    }
}

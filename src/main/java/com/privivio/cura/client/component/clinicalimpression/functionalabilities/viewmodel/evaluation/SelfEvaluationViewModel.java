/*
 * Holds a self-evaluation choice as four boolean view models, one per self-reliance code, plus a
 * label text and an icon state for the not-applicable choice. setState turns one code into the
 * booleans, and getState turns the first true boolean back into the matching CodeDTO from the list
 * passed to setSelfEvaluationCodes. After setState, the four booleans are grouped, and the group's
 * listeners rewrite the label from getState when the selection changes, or clear it on
 * deselection. Until setSelfEvaluationCodes is given a list, getState returns null.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation;

import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsStates.ItemSelectionState;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveDeselectionChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIISelfRelianceLevel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * ViewModel class handling a specific self evaluation selection 
 * displaying the selected state and the selected state's text
 */
public class SelfEvaluationViewModel {

    /**
     * Stands for SELF_RELIANT (C1). partiallyCapable, notCapable and notApplicable stand for
     * PARTIALLY_SELF_RELIANT, NOT_SELF_RELIANT and NOT_APPLICABLE in both setState and getState.
     */
    private final BooleanViewModel noIssues = new BooleanViewModel();
    private final BooleanViewModel partiallyCapable = new BooleanViewModel();
    private final BooleanViewModel notCapable = new BooleanViewModel();
    private final BooleanViewModel notApplicable = new BooleanViewModel();
    /**
     * Every setState call creates a new instance. A reference fetched earlier is still updated
     * only by the listener that was created along with it.
     */
    private IconViewModel<ItemSelectionState> notApplicableStateModel;
    private final LabelWidgetViewModel selfEvaluationStateText = new LabelWidgetViewModel();
    /**
     * While this is null, getState returns null even when a choice is selected, because getCodeDTO
     * returns null for a null list.
     */
    private List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes;

    public SelfEvaluationViewModel(CodeDTO<FSIIISelfRelianceLevel> state) {        
        // Do not change the order of the following:
        // 1. assign the values to the viewModels
        // 2. init the Mutually Exclusive View Models
        setState(state);
        // The selection and deselection listeners are registered only after setState, so the
        // initial setValue calls cannot reach them.
        MutuallyExclusiveBooleanViewModels modelGroup = MutuallyExclusiveBooleanViewModels.group(noIssues, partiallyCapable, notCapable, notApplicable);
        modelGroup.addMutuallyExclusiveChangeListener(new SelfEvaluationChangeSelectionListener());
        modelGroup.addMutuallyExclusiveDeselectionChangeListener(new SelfEvaluationDeselectionChangeListener());
    }

    public SelfEvaluationViewModel() {
        // A null state leaves all four booleans false and the label text unset.
        this(null);
    }

    /**
     * Method to set the values from code 
     * <br>
     * Creates the listeners for listening to selection events. 
     * @param state the code
     */
    public void setState(CodeDTO<FSIIISelfRelianceLevel> state) {
        // A null state leaves the current label text unchanged, so this alone never clears it.
        if (state != null) {
            this.selfEvaluationStateText.setValue(state.getCoding().getDisplay());
        }

        // isCodeEqual is false for a null or empty dto. So for a state with code C3, only
        // notCapable becomes true, and the other three are set to false.
        this.noIssues.setValue(SelfEvaluationEnum.SELF_RELIANT.isCodeEqual(state));
        this.partiallyCapable.setValue(SelfEvaluationEnum.PARTIALLY_SELF_RELIANT.isCodeEqual(state));
        this.notCapable.setValue(SelfEvaluationEnum.NOT_SELF_RELIANT.isCodeEqual(state));
        this.notApplicable.setValue(SelfEvaluationEnum.NOT_APPLICABLE.isCodeEqual(state));
        this.notApplicableStateModel = new IconViewModel<ItemSelectionState>(this.notApplicable.getValue() ? ItemSelectionState.SELECTED : ItemSelectionState.NOT_SELECTED);
        // Each call adds one more listener to notApplicable, and that listener is bound to the
        // icon model created just above.
        this.notApplicable.addPropertyChangeListener(new SelfEvaluationPropertyChangeListener(this.notApplicableStateModel, this.notApplicable));
    }

    /**
     * Method to get the selected's CodeDTO
     * 
     * @return CodeDTO of the item that is selected
     */
    public CodeDTO<FSIIISelfRelianceLevel> getState() {
        // The checks run in a fixed order, and the first true boolean wins. If the list lacks the
        // matching code, getCodeDTO throws IllegalArgumentException.
        if (this.noIssues.getValue()) {
            return SelfEvaluationEnum.SELF_RELIANT.getCodeDTO(this.selfEvaluationCodes);
        }

        if (this.partiallyCapable.getValue()) {
            return SelfEvaluationEnum.PARTIALLY_SELF_RELIANT.getCodeDTO(this.selfEvaluationCodes);
        }

        if (this.notCapable.getValue()) {
            return SelfEvaluationEnum.NOT_SELF_RELIANT.getCodeDTO(this.selfEvaluationCodes);
        }

        if (this.notApplicable.getValue()) {
            return SelfEvaluationEnum.NOT_APPLICABLE.getCodeDTO(this.selfEvaluationCodes);
        }

        return null;
    }

    public BooleanViewModel getNoIssues() {
        return this.noIssues;
    }

    public BooleanViewModel getPartiallyCapable() {
        return this.partiallyCapable;
    }

    public BooleanViewModel getNotCapable() {
        return this.notCapable;
    }

    public BooleanViewModel getNotApplicable() {
        return this.notApplicable;
    }

    public LabelWidgetViewModel getSelfEvaluationStateText() {
        return this.selfEvaluationStateText;
    }

    public IconViewModel<ItemSelectionState> getNotApplicableStateModel() {
        return this.notApplicableStateModel;
    }

    /**
     * Listener class keeping the not applicable icon state in line with the not applicable selection
     */
    private class SelfEvaluationPropertyChangeListener implements PropertyChangeListener {

        private final IconViewModel<ItemSelectionState> notApplicableStateModel;
        private final BooleanViewModel notApplicable;

        public SelfEvaluationPropertyChangeListener(IconViewModel<ItemSelectionState> notApplicableStateModel, BooleanViewModel notApplicable) {
            this.notApplicableStateModel = notApplicableStateModel;
            this.notApplicable = notApplicable;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            this.notApplicableStateModel.setValue(this.notApplicable.getValue() ? ItemSelectionState.SELECTED : ItemSelectionState.NOT_SELECTED);
        }

    }

    /**
     * Listener class that updates the selection's text
     * when the selected item of the self-evaluation scores changes
     */
    private class SelfEvaluationChangeSelectionListener implements MutuallyExclusiveChangeListener {

        @Override
        public void selectionChanged() {
            // getState runs twice here, so a code list missing the selected code throws
            // IllegalArgumentException from inside the listener. With no selection or no list, the
            // text becomes null.
            selfEvaluationStateText.setValue(getState() != null ? getState().getCoding().getDisplay() : null);
        }
    }

    /**
     * Listener class that clears the selection's text
     * when a selected item of the self-evaluation scores is de-selected
     */
    private class SelfEvaluationDeselectionChangeListener implements MutuallyExclusiveDeselectionChangeListener {

        @Override
        public void selectionChanged() {
            // Clears the text directly without looking up any code, so a deselection works even
            // with no code list set.
            selfEvaluationStateText.setValue(null);
        }
    }

    /**
     * getState looks codes up in this list by each enum's code, so it has to hold every code that
     * can be selected.
     */
    public void setSelfEvaluationCodes(List<CodeDTO<FSIIISelfRelianceLevel>> selfEvaluationCodes) {
        this.selfEvaluationCodes = selfEvaluationCodes;
    }

}

package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation;

import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsStates.ItemSelectionState;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveChangeListener;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveDeselectionChangeListener;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningImpact;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

/**
 * ViewModel class handling a specific impact evaluation selection 
 * displaying the selected state and the selected state's text
 */
public class ImpactEvaluationViewModel {

    private final BooleanViewModel impactModel = new BooleanViewModel();
    private final BooleanViewModel noImpactModel = new BooleanViewModel();
    private IconViewModel<ItemSelectionState> impactStateModel;
    private IconViewModel<ItemSelectionState> noImpactStateModel;
    private final LabelWidgetViewModel impactStateText = new LabelWidgetViewModel();
    private List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes;

    /**
     * The icon models are rebuilt inside setState, so getImpactStateModel and
     * getNoImpactStateModel must be read after construction or after the latest setState call.
     */
    public ImpactEvaluationViewModel(CodeDTO<FSIIIFunctioningImpact> state) {
        // Do not change the order of the following:
        // 1. assign the values to the viewModels
        // 2. init the Mutually Exclusive View Models
        setState(state);

        // Grouping comes after setState so that setting the initial values does not fire the
        // selection and deselection listeners; those listeners call getState, which would run
        // before the code list is set.
        MutuallyExclusiveBooleanViewModels modelGroup = MutuallyExclusiveBooleanViewModels.group(impactModel, noImpactModel);
        modelGroup.addMutuallyExclusiveChangeListener(new ImpactEvaluationChangeSelectionListener());
        modelGroup.addMutuallyExclusiveDeselectionChangeListener(new ImpactEvaluationDeselectionChangeListener());
    }

    public ImpactEvaluationViewModel() {
        this(null);
    }

    /**
     * Method to set the values from code 
     * <br>
     * Creates the listeners for listening to selection events. 
     * @param state the code
     */
    public void setState(CodeDTO<FSIIIFunctioningImpact> state) {
        // The label is only changed for a non-null state; calling setState(null) keeps the
        // previous text.
        if (state != null) {
            this.impactStateText.setValue(state.getCoding().getDisplay());
        }

        // A null or empty state leaves both models false, so nothing is selected.
        this.impactModel.setValue(ImpactEvaluationEnum.IMPACT.isCodeEqual(state));
        this.impactStateModel = new IconViewModel<ItemSelectionState>(this.impactModel.getValue() ? ItemSelectionState.SELECTED : ItemSelectionState.NOT_SELECTED);
        // Each setState call adds another listener to the same boolean model, and the earlier
        // listeners keep updating the icon models that the getters no longer return.
        this.impactModel.addPropertyChangeListener(new ImpactPropertyChangeListener(this.impactStateModel, this.impactModel));

        this.noImpactModel.setValue(ImpactEvaluationEnum.NO_IMPACT.isCodeEqual(state));
        this.noImpactStateModel = new IconViewModel<ItemSelectionState>(this.noImpactModel.getValue() ? ItemSelectionState.SELECTED : ItemSelectionState.NOT_SELECTED);
        this.noImpactModel.addPropertyChangeListener(new NoImpactStatePropertyChangeListener(this.noImpactStateModel, this.noImpactModel));
    }

    /**
     * Method to get the selected's CodeDTO
     * 
     * @return CodeDTO of the item that is selected
     */
    public CodeDTO<FSIIIFunctioningImpact> getState() {
        // Impact is checked first, so if both models were true, IMPACT would win.
        if (this.impactModel.getValue()) {
            // Throws IllegalArgumentException if the codes list is set but holds no D2 entry;
            // returns null if the list was never set.
            return ImpactEvaluationEnum.IMPACT.getCodeDTO(this.impactEvaluationCodes);
        }

        if (this.noImpactModel.getValue()) {
            return ImpactEvaluationEnum.NO_IMPACT.getCodeDTO(this.impactEvaluationCodes);
        }
        return null;
    }

    public BooleanViewModel getImpactViewModel() {
        return this.impactModel;
    }

    public BooleanViewModel getNoImpactViewModel() {
        return this.noImpactModel;
    }

    public LabelWidgetViewModel getImpactStateText() {
        return this.impactStateText;
    }

    public IconViewModel<ItemSelectionState> getNoImpactStateModel() {
        return this.noImpactStateModel;
    }

    public IconViewModel<ItemSelectionState> getImpactStateModel() {
        return this.impactStateModel;
    }

    /**
     * Listener class that is listening to changes in the selections
     * State changes to selected when model goes from unselected to selected 
     * State changes and to unselected when model goes from select to unselected
     */
    private class ImpactPropertyChangeListener implements PropertyChangeListener {

        private final IconViewModel<ItemSelectionState> impactStateModel;
        private final BooleanViewModel impactModel;

        public ImpactPropertyChangeListener(IconViewModel<ItemSelectionState> impactStateModel, BooleanViewModel impactModel) {
            this.impactStateModel = impactStateModel;
            this.impactModel = impactModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // The event value is ignored; the current model value is read instead, so the icon
            // always reflects the latest state.
            this.impactStateModel.setValue(this.impactModel.getValue() ? ItemSelectionState.SELECTED : ItemSelectionState.NOT_SELECTED);
        }
    }

    /**
     * Listener class that is listening to changes in the selections
     * State changes to selected when model goes from unselected to selected 
     * State changes and to unselected when model goes from select to unselected
     */
    private static class NoImpactStatePropertyChangeListener implements PropertyChangeListener {

        private final IconViewModel<ItemSelectionState> noImpactStateModel;
        private final BooleanViewModel noImpactModel;

        public NoImpactStatePropertyChangeListener(IconViewModel<ItemSelectionState> noImpactStateModel, BooleanViewModel noImpactModel) {
            this.noImpactStateModel = noImpactStateModel;
            this.noImpactModel = noImpactModel;
        }

        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            this.noImpactStateModel.setValue(this.noImpactModel.getValue() ? ItemSelectionState.SELECTED : ItemSelectionState.NOT_SELECTED);
        }
    }

    /**
     * Listener class that updates the selection's text
     * when the selected item of the impact scores changes
     */
    private class ImpactEvaluationChangeSelectionListener implements MutuallyExclusiveChangeListener {

        @Override
        public void selectionChanged() {
            // getState is called twice and may throw if the code list lacks the selected code;
            // with no code list set, the text becomes null.
            impactStateText.setValue(getState() != null ? getState().getCoding().getDisplay() : null);
        }
    }

    /**
     * Listener class that clears the selection's text
     * when a selected item of the impact scores is de-selected
     */
    private class ImpactEvaluationDeselectionChangeListener implements MutuallyExclusiveDeselectionChangeListener {

        @Override
        public void selectionChanged() {
            // Clears the text on deselection even when a label was set from setState.
            impactStateText.setValue(null);
        }
    }

    public void setImpactEvaluationCodes(List<CodeDTO<FSIIIFunctioningImpact>> impactEvaluationCodes) {
        this.impactEvaluationCodes = impactEvaluationCodes;
    }

    /**
     * Method to get all the CodeDTO with the FSIIIFunctioningImpact value sets
     * 
     * @return CodeDTO containing FSIIIFunctioningImpact value sets
     */
    public List<CodeDTO<FSIIIFunctioningImpact>> getImpactEvaluationCodes() {
        return impactEvaluationCodes;
    }

    private CodeDTO<FSIIIFunctioningImpact> getCode(ImpactEvaluationEnum impactEvaluation) {
        // Unlike the enum lookup, this throws a NullPointerException when the code list has not
        // been set.
        for (CodeDTO<FSIIIFunctioningImpact> dto : impactEvaluationCodes) {
            if (dto.getCoding().getCode().equals(impactEvaluation.getCode())) {
                return dto;
            }
        }
        throw new IllegalArgumentException("Can not find any FSIIIFunctioningImpact CodeDTO by " + impactEvaluation.getCode());
    }

}

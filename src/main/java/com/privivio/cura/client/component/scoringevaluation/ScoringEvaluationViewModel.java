/*
 * Tracks which one of five score levels is chosen, using one BooleanViewModel per level, plus a
 * label text and an icon-state model that the adapter binds to views. Subclasses map positions 0
 * to 4 to domain values with getValueForPosition and render them with getDisplay. Once fully
 * constructed, a subclass must call intialize: it groups the five booleans as mutually exclusive,
 * hooks up refreshing, and applies the initial state. After that, each change in the group updates
 * the icon state, the text and validation, while setState writes the booleans directly and
 * refreshes the derived models itself.
 */
package com.privivio.cura.client.component.scoringevaluation;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Objects;

public abstract class ScoringEvaluationViewModel<T> extends EvaluationValidatingViewModel<T> {
    private final BooleanViewModel iconEnablement0;
    private final BooleanViewModel iconEnablement1;
    private final BooleanViewModel iconEnablement2;
    private final BooleanViewModel iconEnablement3;
    private final BooleanViewModel iconEnablement4;
    private final LabelWidgetViewModel evaluationStateText;
    private final IconViewModel<ScoringEvaluationState> evaluationStateViewModel;

    protected ScoringEvaluationViewModel(ResourceManager resourceManager) {
        super(resourceManager);
        this.iconEnablement0 = new BooleanViewModel();
        this.iconEnablement1 = new BooleanViewModel();
        this.iconEnablement2 = new BooleanViewModel();
        this.iconEnablement3 = new BooleanViewModel();
        this.iconEnablement4 = new BooleanViewModel();
        this.evaluationStateText = new LabelWidgetViewModel();
        this.evaluationStateViewModel = new IconViewModel<>(ScoringEvaluationState.NO_EVALUATION);
    }

    public BooleanViewModel getIcondEnabledViewModel(int level) {
        switch (level) {
            case 0:
                return iconEnablement0;

            case 1:
                return iconEnablement1;

            case 2:
                return iconEnablement2;

            case 3:
                return iconEnablement3;

            case 4:
                return iconEnablement4;
        }

        // Reached for any level outside 0 to 4, such as -1 or 5.
        throw new IllegalArgumentException("Evaluation view model has only 0-4 levels, called level: " + level);
    }

    public LabelWidgetViewModel getEvaluationStateText() {
        return evaluationStateText;
    }

    public IconViewModel<ScoringEvaluationState> getEvaluationStateViewModel() {
        return evaluationStateViewModel;
    }

    protected abstract T getValueForPosition(int position);

    /**
     * Level i is set true exactly when Objects.equals(state, getValueForPosition(i)). So a null
     * state clears every level unless some position maps to null. A state that matches no position
     * also clears every level and ends up as NO_EVALUATION, yet its display text is still shown.
     * Example: if state equals getValueForPosition(3), only level 3 is true and the icon state
     * becomes getScoring(3).
     */
    public void setState(T state) {
        if (state != null) {
            getEvaluationStateText().setValue(getDisplay(state));
        } else {
            getEvaluationStateText().setValue(null);
        }

        for (int i = 0; i <= 4; i++) {
            getIcondEnabledViewModel(i).setValue(Objects.equals(state, getValueForPosition(i)));
        }

        updateEvaluationStateModel();
    }

    protected abstract String getDisplay(T value);

    @Override
    public T getState() {
        // Returns the value of the lowest-indexed level that is on, or null when no level is on.
        for (int i = 0; i <= 4; i++) {
            if (getIcondEnabledViewModel(i).getValue()) {
                return getValueForPosition(i);
            }
        }

        return null;
    }

    /**
     * Unlike setState, this passes getState's result to getDisplay even when it is null, so
     * subclass getDisplay methods must handle null.
     */
    protected void updateEvaluationStateText() {
        T value = getState();
        getEvaluationStateText().setValue(getDisplay(value));
    }

    /**
     * Subclasses must call this method after they have fully initialized themselves
     */
    protected void intialize(T initialState) {
        // The listener runs updates in this order: icon state, then text, then validation.
        MutuallyExclusiveBooleanViewModels.group(getIcondEnabledViewModel(0), getIcondEnabledViewModel(1), getIcondEnabledViewModel(2), getIcondEnabledViewModel(3), getIcondEnabledViewModel(4))
                .addMutuallyExclusiveChangeListener(() -> {
                    updateEvaluationStateModel();
                    updateEvaluationStateText();
                    ensureValid();
                });
        setState(initialState);
    }

    /**
     * The first level that is on determines the state through getScoring(i); if none is on, the
     * state falls back to NO_EVALUATION, which lights no icon in the adapter.
     */
    protected void updateEvaluationStateModel() {
        for (int i = 0; i <= 4; i++) {
            if (getIcondEnabledViewModel(i).getValue()) {
                getEvaluationStateViewModel().setValue(ScoringEvaluationState.getScoring(i));
                return;
            }
        }

        getEvaluationStateViewModel().setValue(ScoringEvaluationState.NO_EVALUATION);
    }
}

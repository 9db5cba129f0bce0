package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;

import java.io.Serializable;
import java.util.Objects;

import javax.inject.Inject;

/**
 * An abstract view model which keeps its model, the original model and the state of the model around, so that the view model can be
 * recreated each time the view is selected. The state of the model may change depending on what the user does.
 */
public abstract class AbstractStateAwareViewModel<TModel extends Serializable, TState> {
    @Inject
    ViewModelStorage viewModelStorage;

    private MergeConflicts mergeConflicts;
    private TModel model;
    private TModel originalModel;
    private TState state;

    private NavigationTarget finishNavigationTarget;

    protected final MergeConflicts getMergeConflicts() {
        return mergeConflicts;
    }

    protected final void setMergeConflicts(MergeConflicts mergeConflicts) {
        this.mergeConflicts = mergeConflicts;
    }

    protected final void setModel(final TModel model) {
        this.model = model;
    }

    protected final void setOriginalModel(final TModel originalModel) {
        this.originalModel = originalModel;
    }

    protected final void setState(final TState state) {
        this.state = state;
    }

    protected final TModel getModel() {
        return this.model;
    }

    protected final TState getState() {
        return this.state;
    }

    protected final TModel getOriginalModel() {
        return this.originalModel;
    }

    /**
     * Make sure the save state is stored for later access. The state object is handed to the view model storage
     * (See stateChanged).
     *
     * @return the state object itself or a pointer to the stored state object, as returned by the view model storage
     */
    public final Serializable getSaveState() {
        onSaveStateRequested();

        Objects.requireNonNull(model, "Model must be set before getting save state : " + getClass().getName());
        Objects.requireNonNull(state, "State must be set before getting save state : " + getClass().getName());

        StateObject<TModel, TState> stateObject = new StateObject<>(model, originalModel, state, finishNavigationTarget, mergeConflicts);
        return viewModelStorage.storeWithFragmentOverwrite(getClass().getName(), stateObject);
    }

    public TModel getModelUpdatedForSave() {
        onSaveStateRequested();
        return model;
    }

    /**
     * Retrieves state either directly or indirectly.
     *
     * @param saveState either of StateObject or StoragePointer
     */
    public final void setSaveState(Serializable saveState) {
        final StateObject<TModel, TState> stateObject;
        if (saveState instanceof StoragePointer) {
            StoragePointer pointer = (StoragePointer) saveState;
            stateObject = (StateObject<TModel, TState>) viewModelStorage.retrieve(pointer);
        } else {
            stateObject = (StateObject<TModel, TState>) saveState;
        }

        model = stateObject.getModel();
        state = stateObject.getState();
        originalModel = stateObject.getOriginalModel();
        finishNavigationTarget = stateObject.getTarget();
        mergeConflicts = stateObject.getMergeConflicts();

        stateChanged(stateObject);
    }

    public final void setSaveState(Object stateObjectFromBundle) {
        setSaveState((Serializable) stateObjectFromBundle);
    }

    public NavigationTarget getFinishNavigationTarget() {
        return finishNavigationTarget;
    }

    public void setFinishNavigationTarget(NavigationTarget value) {
        this.finishNavigationTarget = value;
    }

    /**
     * Hook when the save state is requested. Subclasses can use this hook to update their state before the state is stored.
     */
    protected abstract void onSaveStateRequested();

    /**
     * Is called after a model has been restored upon called to {@link #setSaveState(Serializable)} or {@link #setSaveState(Object)}. Only fields
     * which are not kept in the {@link StateObject} will require rebuilding. This could e.g. be image fields etc.
     *
     * @param newState the newly restored state
     */
    protected abstract void stateChanged(StateObject<TModel, TState> newState);
}

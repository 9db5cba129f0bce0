package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.MergeConflicts;

import java.io.Serializable;

/**
 * The state object being used for holding the entire state of the model and the state mode itself.
 *
 * @param <TModel> the type of the model
 * @param <TState> the type of the state
 */
public class StateObject<TModel, TState> implements Serializable {
    /**
     * Serializing this object succeeds only if the runtime values of every field are Serializable
     * or null. The generic types do not enforce this.
     */
    private final TModel model;
    private final TModel originalModel;
    private final TState state;
    private final NavigationTarget target;
    /**
     * There is no setter, so this value is fixed at construction even though the field is not
     * final.
     */
    private MergeConflicts mergeConflicts;

    public StateObject(TModel model, TModel originalModel, TState state, final NavigationTarget target, final MergeConflicts mergeConflicts) {
        this.model = model;
        this.originalModel = originalModel;
        this.state = state;
        this.target = target;
        this.mergeConflicts = mergeConflicts;
    }

    public TModel getModel() {
        return model;
    }

    public TState getState() {
        return state;
    }

    public TModel getOriginalModel() {
        return originalModel;
    }

    public MergeConflicts getMergeConflicts() {
        return mergeConflicts;
    }

    public NavigationTarget getTarget() {
        return target;
    }
}

/*
 * Icon model with two states, collapsed or expanded, that a button click toggles. Every state
 * change goes through setStateCollapsed, which sets the icon value and then calls the
 * collapsedStateChanged hook, so subclasses react to clicks, toggles and programmatic changes
 * alike. The state given at construction, or set through setInitialStateExpanded, is kept
 * separately as the initial state.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;

public class CollapseExpandIconViewModel extends IconViewModel<CollapseExpandIconViewModel.CollapseExpandIconState> {

    /**
     * Records the state given at construction; only setInitialStateExpanded changes it afterwards.
     */
    private CollapseExpandIconState initialState;

    /**
     * Its callback calls toggleView, so a click flips the state.
     */
    private final ButtonViewModel clickListener = new ButtonViewModel(new CollapseExpandClickListener());
    
    public enum CollapseExpandIconState {
        SHOW_COLLAPSED_ICON,
        SHOW_EXPANDED_ICON
    }
    
    protected CollapseExpandIconViewModel(CollapseExpandIconState state, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(state, visibilityAndEnablementViewModel);
        initialState = state;
    }

    protected CollapseExpandIconViewModel(CollapseExpandIconState state) {
        this(state, null);
    }

    public static CollapseExpandViewModel createCollapsed() {
        CollapseExpandViewModel viewModel = new CollapseExpandViewModel(CollapseExpandIconState.SHOW_COLLAPSED_ICON);
        // Sets the state again so the collapsedStateChanged hook runs once for the starting state.
        viewModel.setStateCollapsed(true);
        return viewModel;
    }

    public static CollapseExpandViewModel createExpanded() {
        CollapseExpandViewModel viewModel = new CollapseExpandViewModel(CollapseExpandIconState.SHOW_EXPANDED_ICON);
        viewModel.setStateExpanded(true);
        return viewModel;
    }

    public void setStateExpanded(boolean stateExpanded) {
        setStateCollapsed(!stateExpanded);
    }
    
    /**
     * Changes the state and records the result as the new initial state; setStateExpanded changes
     * only the current state.
     */
    public void setInitialStateExpanded(boolean stateExpanded) {
        setStateCollapsed(!stateExpanded);
        initialState = getValue();
    }
    
    public void setStateCollapsed(boolean stateCollapsed) {
        // The value is set before the hook runs, so a hook that reads getValue sees the new state.
        setValue(stateCollapsed ? CollapseExpandIconState.SHOW_COLLAPSED_ICON : CollapseExpandIconState.SHOW_EXPANDED_ICON);
        collapsedStateChanged(stateCollapsed);
    }
    
    public void toggleView() {
        // Collapsed becomes expanded, and any other value becomes collapsed.
        setStateCollapsed(getValue() != CollapseExpandIconState.SHOW_COLLAPSED_ICON);
    }

    public CollapseExpandIconState getInitialState() {
        return initialState;
    }

    public ButtonViewModel getClickListener() {
        return clickListener;
    }

    /**
     * Empty by default; subclasses override it to react to each state change.
     */
    protected void collapsedStateChanged(boolean isCollapsed) {
    }

    private class CollapseExpandClickListener implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            toggleView();
        }
    }
}

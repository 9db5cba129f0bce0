package com.privivio.cura.client.core.util.viewmodel;

/**
 * A view model for components that can either be in an expanded (open) state or collapsed(closed) state.
 * Uses a {@link ViewSwitcherViewModel} so that you can change the view of the associated visual component. Override
 * {@link CollapseExpandIconViewModel#collapsedStateChanged(boolean)} if you did not use the view switcher in your view
 */
public class CollapseExpandViewModel extends CollapseExpandIconViewModel {

    /**
     * The view state we're in
     */
    private final ViewSwitcherViewModel viewSwitcherModel;

    /**
     * Constructor which assigns the given state
     *
     * @param state the initialstate
     */
    public CollapseExpandViewModel(CollapseExpandIconState state) {
        super(state);
        // The view switcher starts on MAIN_VIEW regardless of the given state; it only follows the
        // state once collapsedStateChanged is called, which is why every factory sets the state
        // explicitly after construction.
        viewSwitcherModel = new ViewSwitcherViewModel(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
    }

    /**
     * Constructor that assigns the given parameters
     *
     * @param state the initialstate
     * @param visibilityAndEnablementViewModel the visibility model
     */
    public CollapseExpandViewModel(CollapseExpandIconState state, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        super(state, visibilityAndEnablementViewModel);
        viewSwitcherModel = new ViewSwitcherViewModel(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
    }

    /**
     * Convenient method to create a visible collapse expand model depending on the given initial state
     *
     * @param visible whether it is expanded
     * @return the newly created model
     */
    public static CollapseExpandViewModel createVisibleExpanded(boolean visible) {
        CollapseExpandViewModel model = new CollapseExpandViewModel(
                visible ? CollapseExpandIconState.SHOW_EXPANDED_ICON : CollapseExpandIconState.SHOW_COLLAPSED_ICON,
                new VisibilityAndEnablementViewModel());
        // Forces the view switcher to match the icon state, since the constructor alone leaves it
        // on MAIN_VIEW.
        model.setStateExpanded(visible);
        return model;
    }

    /**
     * Convenient method to create a collapse expand model that is visible but collapsed.
     *
     * @return the newly created model
     */
    public static CollapseExpandViewModel createVisibleCollapsed() {
        CollapseExpandViewModel model = new CollapseExpandViewModel(CollapseExpandIconState.SHOW_COLLAPSED_ICON,
                new VisibilityAndEnablementViewModel());
        model.setStateExpanded(false);
        return model;
    }

    /**
     * Creates a collapse expand model in collapsed state
     *
     * @return the newly created model
     */
    public static CollapseExpandViewModel createCollapsed() {
        CollapseExpandViewModel model = new CollapseExpandViewModel(CollapseExpandIconState.SHOW_COLLAPSED_ICON);
        // Without this call the view switcher would still report MAIN_VIEW and isCollapsed would
        // return false.
        model.setStateCollapsed(true);
        return model;
    }

    /**
     * Creates a disabled collapse model in collapsed state
     *
     * @return the newly created disabled model
     */
    public static CollapseExpandViewModel createCollapsedAndDisabled() {
        CollapseExpandViewModel model =
                new CollapseExpandViewModel(CollapseExpandIconState.SHOW_COLLAPSED_ICON,
                        new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
        model.setStateCollapsed(true);
        return model;
    }

    /**
     * Creates a collapse expand model in expanded state
     *
     * @return the newly created model
     */
    public static CollapseExpandViewModel createExpanded() {
        CollapseExpandViewModel model = new CollapseExpandViewModel(CollapseExpandIconState.SHOW_EXPANDED_ICON);
        model.setStateExpanded(true);
        return model;
    }

    /**
     * Sets the given state
     *
     * @param state the new state
     */
    public void setState(ViewSwitcherViewModel.ViewType state) {
        // MAIN_VIEW maps to expanded and ALTERNATIVE_VIEW to collapsed; a null state throws
        // NullPointerException from the switch.
        switch(state) {
            case MAIN_VIEW:
                setStateExpanded(true);
                break;
            case ALTERNATIVE_VIEW:
                setStateCollapsed(true);
                break;
            default:
                throw new IllegalArgumentException("Unsupported state : " + state);
        }
    }

    @Override
    protected void collapsedStateChanged(boolean isCollapsed) {
        // Keeps the view switcher in step with the collapsed flag, so getState and isCollapsed
        // reflect it.
        if (!isCollapsed) {
            viewSwitcherModel.setValue(ViewSwitcherViewModel.ViewType.MAIN_VIEW);
        } else {
            viewSwitcherModel.setValue(ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW);
        }
    }

    /**
     * Returns the associated state
     *
     * @return the state
     */
    public ViewSwitcherViewModel.ViewType getState() {
        return viewSwitcherModel.getValue();
    }

    /**
     * Returns whether the current state is collapsed or not
     *
     * @return whether the current state is collapsed or not
     */
    public boolean isCollapsed() {
        // Reads the view switcher rather than the icon state, so it is only correct after
        // collapsedStateChanged has run at least once.
        return getState() == ViewSwitcherViewModel.ViewType.ALTERNATIVE_VIEW;
    }

    /**
     * Returns the view switcher model associated with this model
     *
     * @return the view switcher model
     */
    public ViewSwitcherViewModel getViewSwitcherModel() {
        return viewSwitcherModel;
    }
}

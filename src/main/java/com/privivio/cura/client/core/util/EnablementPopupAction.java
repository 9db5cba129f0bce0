/*
 * A popup action whose title is fixed but whose enabled state is read from a boolean view model on
 * every query, with an option to invert that value. All three shorter constructors chain to the
 * four-argument one, which sets the title, the model and the inversion flag. The other PopupAction
 * members are left to subclasses.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;

public abstract class EnablementPopupAction implements PopupAction {
    private final String title;
    private final boolean useInverseValue;
    /**
     * Each constructor chain ends by assigning this field, so the model created here is always
     * replaced.
     */
    protected BooleanViewModel enablementViewModel = new BooleanViewModel();

    protected EnablementPopupAction(String title) {
        this(title, true);
    }

    /**
     * The boolean seeds a new view model; the one-argument constructor passes true, so such
     * actions start enabled.
     */
    protected EnablementPopupAction(String title, boolean isVisiableAndEnabled) {
        this(title, new BooleanViewModel(isVisiableAndEnabled));
    }

    protected EnablementPopupAction(String title, BooleanViewModel enablementViewModel) {
        this(title, enablementViewModel, false);
    }

    /**
     * Only this constructor can set useInverseValue; the others pass false, and the flag cannot
     * change afterwards.
     */
    protected EnablementPopupAction(String title, BooleanViewModel enablementViewModel, boolean useInverseValue) {
        this.title = title;
        this.enablementViewModel = enablementViewModel;
        this.useInverseValue = useInverseValue;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final boolean isEnable() {
        // Read on every call, so a change to the shared view model takes effect without rebuilding
        // the action; with inversion, a selected model means disabled.
        return this.useInverseValue ? !this.enablementViewModel.isSelected() : this.enablementViewModel.isSelected();
    }

    public BooleanViewModel getEnablementViewModel() {
        return this.enablementViewModel;
    }

}

/*
 * Base for widget view models. It holds a single VisibilityAndEnablementViewModel, and every
 * visibility and enablement method delegates to it. The model can be given at construction, set
 * once later, or taken from a dependent model when none exists. While the field is null, the
 * delegating methods throw NullPointerException and the getter throws with an explicit message.
 */
package com.privivio.cura.client.core.util.viewmodel.widget;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.util.Objects;

public abstract class WidgetViewModel {

    /**
     * Null is allowed here; hasVisibilityAndEnablementViewModel tells callers whether it may be
     * used.
     */
    private VisibilityAndEnablementViewModel visibilityAndEnablementViewModel;

    public WidgetViewModel() {
        this.visibilityAndEnablementViewModel = null;
    }

    public WidgetViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        this.visibilityAndEnablementViewModel = visibilityAndEnablementViewModel;
    }

    public boolean hasVisibilityAndEnablementViewModel() {
        return visibilityAndEnablementViewModel != null;
    }

    /**
     * Fails fast with a NullPointerException carrying a message, instead of returning null.
     */
    public VisibilityAndEnablementViewModel getVisibilityAndEnablementViewModel() {
        return Objects.requireNonNull(visibilityAndEnablementViewModel, "VisibilityAndEnablementViewModel is not initialized.");
    }

    /**
     * Only one assignment is allowed: a second non-null set throws IllegalStateException. Setting
     * null while the field is unset leaves it unset, so a later set still succeeds.
     */
    public void setVisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel visibilityAndEnablementViewModel) {
        if (this.visibilityAndEnablementViewModel != null) {
            throw new IllegalStateException("VisibilityAndEnablementViewModel is already set.");
        }
        this.visibilityAndEnablementViewModel = visibilityAndEnablementViewModel;
    }

    /**
     * With no model yet, the dependent becomes this widget's own model; otherwise it is attached
     * to the existing model through setDependentModel, which never throws here.
     */
    public void setDependentVisibilityAndEnablementViewModel(VisibilityAndEnablementViewModel dependentModel) {
        if (visibilityAndEnablementViewModel == null) {
            visibilityAndEnablementViewModel = dependentModel;
        } else {
            visibilityAndEnablementViewModel.setDependentModel(dependentModel);
        }
    }

    /**
     * This method and all those below call the model directly, so they need one to have been
     * supplied first.
     */
    public void setEnablement(boolean isEnabled) {
        visibilityAndEnablementViewModel.setEnablement(isEnabled);
    }

    public void setVisibleAndEnabled() {
        visibilityAndEnablementViewModel.setVisibleAndEnabled();
    }

    public void setVisibleAndDisabled() {
        visibilityAndEnablementViewModel.setVisibleAndDisabled();
    }

    public void setInvisible(boolean invisible) {
        visibilityAndEnablementViewModel.setInvisible(invisible);
    }

    public void setInvisible() {
        visibilityAndEnablementViewModel.setInvisible();
    }

    public void setGone(boolean gone) {
        visibilityAndEnablementViewModel.setGone(gone);
    }

    public void setGoneOrDisabled(boolean gone) {
        visibilityAndEnablementViewModel.setGoneOrDisabled(gone);
    }

    public void setGone() {
        visibilityAndEnablementViewModel.setGone();
    }

    public boolean isEnabled() {
        return visibilityAndEnablementViewModel.isEnabled();
    }

    public boolean isDisabled() {
        return visibilityAndEnablementViewModel.isDisabled();
    }

    public boolean isGone() {
        return visibilityAndEnablementViewModel.isGone();
    }

    public boolean isInvisible() {
        return visibilityAndEnablementViewModel.isInvisible();
    }
}

/*
 * Immutable navigation parameter that carries whether the dialog rows are enabled, together with
 * the model to edit. The dialog fragment accepts no other parameter type.
 */
package com.privivio.cura.client.component.medication.fmkoverview.managingorganizations;

import com.privivio.cura.client.core.navigation.NavigationParameter;

/**
 * Navigation parameter used for showing the FMKManagingOrganizationsDialog
 */
public class FMKManagingOrganizationsDialogNavigationParameter implements NavigationParameter {
    /**
     * Passed to the init of every row view model the factory builds.
     */
    private final boolean isEnabled;
    private final FMKManagingOrganizationsDialogModel model;

    public FMKManagingOrganizationsDialogNavigationParameter(boolean isEnabled, FMKManagingOrganizationsDialogModel model) {
        this.isEnabled = isEnabled;
        this.model = model;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public FMKManagingOrganizationsDialogModel getManagingOrganizationsDialogModel() {
        return model;
    }
}

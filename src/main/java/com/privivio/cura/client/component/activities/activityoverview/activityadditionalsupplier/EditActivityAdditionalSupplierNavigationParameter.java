/*
 * Navigation parameter that carries an existing EditActivityAdditionalSupplierModel to the edit
 * screen under the given navigation name.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

public class EditActivityAdditionalSupplierNavigationParameter extends EditNavigationParameter {
    private final EditActivityAdditionalSupplierModel editActivityAdditionalSupplierModel;

    public EditActivityAdditionalSupplierNavigationParameter(EditActivityAdditionalSupplierModel model, NavigationNameValue navigationName) {
        // Passes null as the base class's first argument; the model travels in this class's own
        // field and is read back through getModelForEdit.
        super(null, navigationName);

        editActivityAdditionalSupplierModel = model;
    }

    public EditActivityAdditionalSupplierModel getModelForEdit() {
        return editActivityAdditionalSupplierModel;
    }
}

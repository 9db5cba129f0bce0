/*
 * Carries an EditActivityAdditionalSupplierModel through navigation for a never-editable view,
 * passing null as the first superclass argument and keeping the model in its own field.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class NeverEditableActivityAdditionalSupplierNavigationParameter extends NeverEditableNavigationParameter
{
    private final EditActivityAdditionalSupplierModel activityAdditionalSupplierModel;

    public NeverEditableActivityAdditionalSupplierNavigationParameter(final EditActivityAdditionalSupplierModel activityAdditionalSupplierModel, final NavigationNameValue navigationNameValue) {
        super(null, navigationNameValue);
        this.activityAdditionalSupplierModel = activityAdditionalSupplierModel;
    }

    /**
     * Returns the model exactly as given at construction, so it is null if the caller passed null.
     */
    public EditActivityAdditionalSupplierModel getModelForReadOnly() {
        return this.activityAdditionalSupplierModel;
    }

}

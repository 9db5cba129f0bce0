/*
 * Carries an EditActivityAdditionalSupplierModel through navigation for a read-only view, passing
 * null as the first superclass argument and keeping the model in its own field.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class ReadOnlyActivityAdditionalSupplierNavigationParameter extends ReadOnlyNavigationParameter
{
    private final EditActivityAdditionalSupplierModel activityAdditionalSupplierModel;

    public ReadOnlyActivityAdditionalSupplierNavigationParameter(final EditActivityAdditionalSupplierModel activityAdditionalSupplierModel, final NavigationNameValue navigationNameValue) {
        super(null, navigationNameValue);
        this.activityAdditionalSupplierModel = activityAdditionalSupplierModel;
    }

    /**
     * Returns the model given at construction unchanged, so it is null if null was passed.
     */
    public EditActivityAdditionalSupplierModel getModelForReadOnly() {
        return this.activityAdditionalSupplierModel;
    }

}

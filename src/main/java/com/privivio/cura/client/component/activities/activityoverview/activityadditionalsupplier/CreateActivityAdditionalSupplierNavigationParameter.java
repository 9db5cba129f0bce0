/*
 * Navigation parameter for creating a new additional supplier. It carries the activity the
 * supplier belongs to and a flag, and hands the navigation name to CreateNavigationParameter. Both
 * fields are final, so the values are fixed when the parameter is built.
 */
package com.privivio.cura.client.component.activities.activityoverview.activityadditionalsupplier;

import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;

public class CreateActivityAdditionalSupplierNavigationParameter extends CreateNavigationParameter {

    private final Activity currentActivity;
    /**
     * Copied as given and exposed through isExcludeMainSupplier(); this class never interprets it.
     */
    private final boolean isExcludeMainSupplier;

    public CreateActivityAdditionalSupplierNavigationParameter(Activity currentActivity, NavigationNameValue navigationName,
                                                               boolean isExcludeMainSupplier) {
        super(navigationName);

        this.currentActivity = currentActivity;
        this.isExcludeMainSupplier = isExcludeMainSupplier;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public boolean isExcludeMainSupplier() {
        return isExcludeMainSupplier;
    }
}

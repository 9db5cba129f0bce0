/*
 * Carries a storage pointer for a health condition's activities mapping into a read-only
 * navigation. getStoragePointer returns the pointer as given, and the requesting view goes to the
 * base.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class HealthConditionActivitiesMappingReadOnlyNavigationParameter extends ReadOnlyNavigationParameter implements HealthConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public HealthConditionActivitiesMappingReadOnlyNavigationParameter(StoragePointer storagePointer, NavigationNameValue requestingView) {
        // As in the never-editable variant, the base receives null as its first argument.
        super(null, requestingView);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}

/*
 * Create-mode navigation parameter that holds a storage pointer. The base class is built through
 * its no-argument constructor, which runs implicitly, and getStoragePointer returns the pointer
 * unchanged.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;

public class HealthConditionCreateNavigationParameter extends CreateNavigationParameter implements HealthConditionNavigationParameter {

    private final StoragePointer storagePointer;

    public HealthConditionCreateNavigationParameter(StoragePointer storagePointer) {
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}

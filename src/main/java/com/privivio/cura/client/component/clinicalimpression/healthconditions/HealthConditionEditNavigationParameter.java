/*
 * Edit-mode navigation parameter that carries the storage pointer of the health condition to edit.
 * The base is given null, and getStoragePointer returns the pointer unchanged.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;

public class HealthConditionEditNavigationParameter extends EditNavigationParameter implements HealthConditionNavigationParameter {
    private final StoragePointer storagePointer;

    public HealthConditionEditNavigationParameter(StoragePointer storagePointer) {
        super(null);
        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }
}

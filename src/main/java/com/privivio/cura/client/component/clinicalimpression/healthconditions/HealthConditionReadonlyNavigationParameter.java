/*
 * A read-only navigation parameter that carries a storage pointer to a stored model.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class HealthConditionReadonlyNavigationParameter extends ReadOnlyNavigationParameter implements HealthConditionNavigationParameter {

    private final StoragePointer storagePointer;

    public HealthConditionReadonlyNavigationParameter(StoragePointer storagePointer) {
        // Passes null to the read-only superclass; only the pointer is held here.
        super(null);

        this.storagePointer = storagePointer;
    }

    @Override
    public StoragePointer getStoragePointer() {
        return storagePointer;
    }

}

/*
 * Shared accessor for navigation parameters that locate a functioning condition by storage
 * pointer.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities;

import com.privivio.cura.client.core.filesystem.StoragePointer;

public interface FunctioningConditionNavigationParameter {
    StoragePointer getStoragePointer();
}

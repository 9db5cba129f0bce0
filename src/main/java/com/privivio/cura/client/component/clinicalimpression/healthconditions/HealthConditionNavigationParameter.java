/*
 * Shared by navigation parameters that point to a stored model through a storage pointer.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions;

import com.privivio.cura.client.core.filesystem.StoragePointer;

public interface HealthConditionNavigationParameter {

    StoragePointer getStoragePointer();
}

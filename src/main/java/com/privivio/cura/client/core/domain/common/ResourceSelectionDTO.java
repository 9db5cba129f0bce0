/*
 * Pairs a resource id with a flag saying whether it is selected.
 */
package com.privivio.cura.client.core.domain.common;

public class ResourceSelectionDTO {
    public FHIRId resourceId;
    public boolean isSelected;
}

package com.privivio.cura.client.core.base;

/**
 * Marker interface for toolbar options such as the {@link ToolbarFlag} enum.
 */
public interface ToolbarOption {
}

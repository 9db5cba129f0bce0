package com.privivio.cura.client.core.navigation;

/**
 * ANY_SIZE is the fallback when no device-specific layout applies.
 */
public enum TargetDeviceSize {

    // Generic view (no device specific size).
    ANY_SIZE,

    // 10 inch tablet
    TABLET_10_INCH
}

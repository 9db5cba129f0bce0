/*
 * Lists the valid area names; stored area strings must match these constants exactly.
 */
package com.privivio.cura.services.api.configuration.aid.defaultaction;

public enum DefaultScanToActionArea {
    READYING,
    UNLOAD_CAR,
    CLEANING
}

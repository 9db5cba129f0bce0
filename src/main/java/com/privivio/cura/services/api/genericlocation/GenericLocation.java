package com.privivio.cura.services.api.genericlocation;

/**
 * A location with an id and a display text
 */
public interface GenericLocation {

    /**
     * Text shown to users for this location.
     */
    String getDisplay();

    String getId();
}

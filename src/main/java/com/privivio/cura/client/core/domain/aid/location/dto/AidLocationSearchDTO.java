package com.privivio.cura.client.core.domain.aid.location.dto;

import java.io.Serializable;

/**
 * Parameters for searching for aid locations
 */
public class AidLocationSearchDTO implements Serializable {

    /**
     * Name that the aid location contains
     */
    public String name;
    /**
     * Postal code that the aid location contains
     */
    public String postalCode;

    /**
     * Used for pagination
     */
    public int page = 0;


}

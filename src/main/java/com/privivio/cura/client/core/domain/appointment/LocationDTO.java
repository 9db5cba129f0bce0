package com.privivio.cura.client.core.domain.appointment;

import com.privivio.cura.client.core.domain.common.AddressDTO;

import java.io.Serializable;

/**
 * The location of an appointment or tentative appointment: its name and address. (The
 * multiplatform organization module's LocationDTO carries the name only; the Java appointment
 * models keep the address too.)
 */
public class LocationDTO implements Serializable {

    private AddressDTO address;
    private String locationName;

    /**
     * The only way to set the fields, since there are no setters. Either may be null.
     */
    public static LocationDTO mapDto(AddressDTO address, String locationName) {
        LocationDTO dto = new LocationDTO();
        dto.address = address;
        dto.locationName = locationName;
        return dto;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public String getLocationName() {
        return locationName;
    }
}

/*
 * Mutable pair of a quarter and a short local-area value, with Lombok getters and setters and an
 * empty or a two-field constructor.
 */
package com.privivio.cura.services.api.integration.addressinfo;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AddressInfoOutput {
    private String quarter;
    private String localAreaShort;

    public AddressInfoOutput() { }

    public AddressInfoOutput(String quarter, String localAreaShort) {
        this.quarter = quarter;
        this.localAreaShort = localAreaShort;
    }
}

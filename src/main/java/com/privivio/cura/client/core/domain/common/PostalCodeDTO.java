/*
 * Carries a postal code with its name; mapDTO fills both public fields from its arguments as
 * given.
 */
package com.privivio.cura.client.core.domain.common;

import java.io.Serializable;

public class PostalCodeDTO implements Serializable {

    public String code;
    public String name;

    public static PostalCodeDTO mapDTO(String code, String name) {
        PostalCodeDTO postalCodeDTO = new PostalCodeDTO();
        postalCodeDTO.code = code;
        postalCodeDTO.name = name;
        return postalCodeDTO;
    }

}

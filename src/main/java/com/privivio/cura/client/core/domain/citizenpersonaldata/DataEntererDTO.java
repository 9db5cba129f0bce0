/*
 * Groups who recorded a personal-data entry and when. Every personal-data DTO here shares it
 * through the static map factory.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import java.util.Date;

public class DataEntererDTO {

    public Date time;
    public String givenName;
    public String familyName;
    public String organizationName;

    /**
     * Copies the four arguments as given; null arguments leave null fields.
     */
    public static DataEntererDTO map(Date time, String givenName, String familyName, String organizationName) {
        var mappedDataEntererDTO = new DataEntererDTO();
        mappedDataEntererDTO.time = time;
        mappedDataEntererDTO.givenName = givenName;
        mappedDataEntererDTO.familyName = familyName;
        mappedDataEntererDTO.organizationName = organizationName;
        return mappedDataEntererDTO;
    }
}

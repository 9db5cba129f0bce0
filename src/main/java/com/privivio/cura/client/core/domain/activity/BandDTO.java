/*
 * Carries a band's combined name-and-schedule text, a free-text description and client timestamps
 * as public fields, filled through the @JsonCreator-annotated constructor.
 */
package com.privivio.cura.client.core.domain.activity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;

import java.io.Serializable;

/**
 * Class representing a band resource.
 */
public class BandDTO implements Serializable {

    public String bandNameAndSchedule;
    public String description;
    public ClientTimestampsDTO timestamps;

    @JsonCreator
    public BandDTO(String bandNameAndSchedule, String description, ClientTimestampsDTO timestamps) {
        this.bandNameAndSchedule = bandNameAndSchedule;
        this.description = description;
        this.timestamps = timestamps;
    }
}

/*
 * Builds a BandDTO from its three values, passing the note through as the band's description.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;

public class BandDTOMapper {


    public static BandDTO toDto(final String bandNameAndInterval, final String note, final ClientTimestampsDTO timestamps) {

        BandDTO bandDTO = new BandDTO(bandNameAndInterval, note, timestamps);

        return bandDTO;
    }
}

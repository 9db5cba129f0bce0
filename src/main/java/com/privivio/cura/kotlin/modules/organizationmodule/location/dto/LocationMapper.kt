/*
 * Maps a location to a LocationDTO by copying its name; no other location field is kept.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.location.dto

import com.privivio.cura.kotlin.core.model.CuraLocation

class LocationMapper {
    companion object {
        fun map(locationEntity: CuraLocation): LocationDTO {
            return LocationDTO(
                locationEntity.name
            )
        }
    }
}

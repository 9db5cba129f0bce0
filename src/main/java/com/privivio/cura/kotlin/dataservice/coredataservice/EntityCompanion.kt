/*
 * Describes an entity type's FHIR id, name and profile, and builds Id values whose type is always
 * that type's fhirName.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id

public interface EntityCompanion {
    public val fhirId: String
    public val fhirName: String
    public val fhirProfile: String

    /**
     * Without a version argument, the Id's version is null.
     */
    public fun createId(id: String): Id {
        return Id(type = fhirName, idPart = id, version = null)
    }

    public fun createId(id: String, version: String): Id {
        return Id(type = fhirName, idPart = id, version = version)
    }
}

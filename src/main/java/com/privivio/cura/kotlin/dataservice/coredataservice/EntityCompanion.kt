package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.basictypes.types.Id

/**
 * Static FHIR metadata for an entity type; fhirName is used as the type of every Id this companion
 * creates.
 */
public interface EntityCompanion {
    public val fhirId: String
    public val fhirName: String
    public val fhirProfile: String

    /**
     * Creates an unversioned Id.
     */
    public fun createId(id: String): Id {
        return createId(id, null)
    }

    public fun createId(id: String, version: String?): Id {
        // A null version yields an Id that refers to no specific version.
        return Id(type = fhirName, id = id, version = version)
    }
}

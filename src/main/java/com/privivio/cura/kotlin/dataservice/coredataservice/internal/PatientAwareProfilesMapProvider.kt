package com.privivio.cura.kotlin.dataservice.coredataservice.internal

/**
 * Lookup keyed by the main profile of a resource.
 */
interface PatientAwareProfilesMapProvider {
    /**
     * Tells whether resources with the given main profile are patient aware.
     */
    fun isPatientAware(mainProfile: String): Boolean
}

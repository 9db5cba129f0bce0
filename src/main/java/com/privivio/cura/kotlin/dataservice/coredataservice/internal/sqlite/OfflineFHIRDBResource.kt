/*
 * Holds one stored row: FHIR id, resource name and raw JSON text.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

data class OfflineFHIRDBResource(
    val fhirId: String,
    val resourceName: String,
    val fhirJsonData: String,
)

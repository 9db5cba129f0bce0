/*
 * Converts between a JSON object and CuraIntMedicationBundle.EntryResponse in both directions,
 * through a companion object that implements BaseResourceMapper so the class name itself serves as
 * the mapper. mapJson reads each field with a per-type mapper and enforces status as the only
 * required field. mapToFhir rebuilds a JSON object from the set fields. Both methods return null
 * for null input and keep no state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir


import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CuraIntMedicationBundle_EntryResponseMapper {
    companion object : BaseResourceMapper<CuraIntMedicationBundle.EntryResponse> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntMedicationBundle.EntryResponse? {
            // A null input short-circuits to null rather than producing an entry whose fields are
            // all empty.
            if(jsonResource == null) return null
            return CuraIntMedicationBundle.EntryResponse(
                JsonModelHelper.getIdAsString(jsonResource),
                StringMapper.mapJson(jsonResource["status"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationBundle.EntryResponse", "status") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationBundle.EntryResponse.status of type: ${String::class.simpleName} not found for resource: ${JsonModelHelper.getIdAsString(jsonResource)}")) as String,
                StringMapper.mapJson(jsonResource["etag"]),
                InstantMapper.mapJson(jsonResource["lastModified"]),
                UriMapper.mapJson(jsonResource["location"])
            )
        }

        override fun mapToFhir(resource: CuraIntMedicationBundle.EntryResponse?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // Optional fields are written only when non-null, so a missing id, location, etag
                // or lastModified is left out of the output instead of appearing as JSON null;
                // keys appear in the order of these puts, not the constructor order.
                resource.id?.run { put("id", this) }
                // status is put unconditionally, so every mapped entry carries this key.
                put(
                  "status",
                  with(resource.status) {
                    /* NOT a collection, required: true, not binary.*/ FhirHelper.toFhir(this)
                  }
                )
                resource.location?.run { put("location", FhirHelper.toFhir(this)) }
                resource.etag?.run { put("etag", FhirHelper.toFhir(this)) }
                resource.lastModified?.run { put("lastModified", FhirHelper.toFhir(this)) }
              }
        }
    }
}

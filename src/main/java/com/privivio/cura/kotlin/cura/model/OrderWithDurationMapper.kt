/*
 * Converts between FHIR-style JSON objects and OrderWithDuration values through a companion object
 * that implements BaseElementMapper. mapJson picks two entries out of the resource's "extension"
 * array by their "url" value and hands them to CuraReferenceMapper and IntMapper. mapToFhir writes
 * the same two url-tagged entries back, along with the id. Both directions use the same two url
 * strings, so changing one side without the other stops a written object from being read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class OrderWithDurationMapper {
   companion object : BaseElementMapper<OrderWithDuration> {
      override fun mapJson(
         jsonResource: JsonObject?, includes: Map<String, JsonElement>
      ): OrderWithDuration? {
         // A null resource maps to null instead of raising an error.
         if (jsonResource == null) return null
         // When the "extension" key is absent this stays null and is passed unchanged to both
         // lookups below.
         val extension: JsonArray? = jsonResource["extension"]?.jsonArray
         // The id is read once and used both in the result and in the text of any missing-field
         // exception.
         val id = JsonModelHelper.getIdAsString(jsonResource)
         // Each required field is resolved in three steps: the mapped value, or else whatever
         // handleRequiredFieldMissing returns, or else a PlatformServiceException that names the
         // field, its type and the resource id. The non-null result is then cast to the field's
         // declared type.
         return OrderWithDuration(plannedActivity =
         CuraReferenceMapper.mapJson(
               JsonHelper.findJsonObject(
                  extension, "url", "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity"
               )?.jsonObject
               ,includes,
            )
               ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                  "OrderWithDuration",
                  "plannedActivity"
               )
               ?: throw PlatformServiceException(
                  message = "Required value for field: OrderWithDuration.plannedActivity of type: ${Reference::class.simpleName} not found for resource: ${id}"
               )) as Reference<CuraPlannedProcedureRequest>,
            plannedActivityDuration =
            IntMapper
               .mapJson(
                  JsonHelper.findJsonObject(
                     extension, "url", "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration"
                  )?.jsonObject
               )
               ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                  "OrderWithDuration",
                  "plannedActivityDuration"
               )
               ?: throw PlatformServiceException(
                  message = "Required value for field: OrderWithDuration.plannedActivityDuration of type: ${Int::class.simpleName} not found for resource: ${id}"
               )) as Int,
            id = id,
         )
      }

      override fun mapToFhir(resource: OrderWithDuration?): JsonObject? {
         if (resource == null) return null
         return buildJsonObject {
            with(resource) {
               // The id key is written only when the id is non-null, so an unsaved entity produces
               // no "id" entry.
               id?.run { put("id", this) }
               // The entries are written with plannedActivity first. mapJson finds each entry by
               // url, so it does not depend on this order.
               putJsonArray("extension") {
                  add(buildJsonObject {
                     put("url", "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivity")
                     // Here `this` is the builder for the current extension entry, not the
                     // resource, so toFhir adds the value next to the "url" key of that entry.
                     FhirHelper.toFhir(this, plannedActivity)
                  })
                  add(buildJsonObject {
                     put(
                        "url", "http://curafhir.dk/x/CuraAppointment/orderWithDuration/plannedActivityDuration"
                     )
                     FhirHelper.toFhir(this, plannedActivityDuration)
                  })
               }
            }
         }

      }

   }
}

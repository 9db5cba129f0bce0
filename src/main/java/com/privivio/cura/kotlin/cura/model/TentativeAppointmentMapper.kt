/*
 * Converts a TentativeAppointment to and from a FHIR-style JSON resource whose fields, except id,
 * are carried as entries of the "extension" array, each tagged by a "url" under the
 * tentativeAppointment prefix. mapJson looks each field up by its url, and mapToFhir writes the
 * same urls back, so the url strings in both methods must stay in step. The logic sits in the
 * companion object, which implements BaseElementMapper, so callers use the class name as the
 * mapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlin.time.Instant
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TentativeAppointmentMapper() {
    companion object : BaseElementMapper<TentativeAppointment> {
        /**
         * Returns null for a null resource. Start, end and tentativeAppointmentId are required:
         * when one is absent, CuraInvalidEntityHandler.handleRequiredFieldMissing is asked for a
         * substitute. If it returns null, a PlatformServiceException naming the field and resource
         * id is thrown. Any other result is cast to the field's type.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): TentativeAppointment? {
            if (jsonResource == null)
                return null

            val jsonExtensionsParent = jsonResource["extension"]
            // Null when the resource has no "extension" key. The lookups below then receive null.
            // jsonArray throws if the key holds something other than an array.
            val extensions = jsonExtensionsParent?.jsonArray

            // Read before the fields so that the missing-field exceptions can name the resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Example: with no extension whose url ends in "/end" and a handler that returns null,
            // mapping stops here with "Required value for field: TentativeAppointment.end ...".
            val end = InstantMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end")  ?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("TentativeAppointment", "end") ?: throw PlatformServiceException("Required value for field: TentativeAppointment.end of type: ${Instant::class.simpleName} not found for resource: $id")) as Instant
            val start = InstantMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start")  ?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("TentativeAppointment", "start") ?: throw PlatformServiceException("Required value for field: TentativeAppointment.start of type: ${Instant::class.simpleName} not found for resource: $id")) as Instant
            val tentativeAppointmentId = StringMapper.mapJson(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId")  ?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("TentativeAppointment", "tentativeAppointmentId") ?: throw PlatformServiceException("Required value for field: TentativeAppointment.tentativeAppointmentId of type: ${String::class.simpleName} not found for resource: $id")) as String
            // Location and responsibleOrganisation are optional references. They are resolved
            // against the includes map and may come back null without an error.
            val location = CuraReferenceMapper.mapJson<CuraLocation>(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location")  ?.jsonObject, includes)
            // Uses the list lookup, so every extension entry with this url counts. This matches
            // mapToFhir, which writes one entry per orderDuration element.
            val orderDuration = IntMapper.mapJsonList(findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration") )
            val responsibleOrganisation = CuraReferenceMapper.mapJson<CuraOrganization>(findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation")  ?.jsonObject, includes)

            // Arguments are positional and must follow the TentativeAppointment constructor order:
            // id, end, start, tentativeAppointmentId, location, orderDuration,
            // responsibleOrganisation.
            return TentativeAppointment(id, end, start, tentativeAppointmentId, location, orderDuration, responsibleOrganisation)
        }

        /**
         * Adds nothing to the inherited list mapping and only passes the call through.
         */
        override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<TentativeAppointment>? {
                return super.mapJsonList(list, includes)
        }


        /**
         * Returns null for a null model. Otherwise it builds the inverse of mapJson: the id at top
         * level and every other field as a url-tagged extension entry.
         */
        override fun mapToFhir(resource: TentativeAppointment?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {

                val id = (resource.id)
                // A null id is left out rather than written as a JSON null.
                if (id != null) put("id", id)

                // Entries are written in the order tentativeAppointmentId, start, end, then the
                // orderDuration entries, location and responsibleOrganisation. mapJson finds them
                // by url, so this order does not affect reading.
                putJsonArray("extension") {
                    val tentativeAppointmentId = resource.tentativeAppointmentId
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/tentativeAppointmentId")
                        // Written under "valueString", which StringMapper reads back in mapJson.
                        put("valueString", tentativeAppointmentId)
                    }
                    val start = resource.start
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/start")
                        // FhirHelper.toFhir adds the value fields for the Instant to this entry's
                        // builder. The entry carries the start url, paired with that value.
                        FhirHelper.toFhir(this, start)
                    }
                    val end = resource.end
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/end")
                        FhirHelper.toFhir(this, end)
                    }
                    val orderDuration = resource.orderDuration
                    // A null list writes no entries. For example, a list of two durations writes
                    // two entries with the same url.
                    if (orderDuration != null) {
                        for (orderDurationEntry in orderDuration) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/orderDuration")
                                FhirHelper.toFhir(this, orderDurationEntry)
                            }                            
                        }
                    }

                    val location = resource.location       
                    // An optional reference with no value is left out entirely, matching the null
                    // it maps back to.
                    if (location != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/location")
                            FhirHelper.toFhir(this, location)                        
                        }
                    }        

                    val responsibleOrganisation = resource.responsibleOrganisation       
                    // Handled the same way as location: no entry when null.
                    if (responsibleOrganisation != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAppointmentRota/tentativeAppointment/responsibleOrganisation")
                            FhirHelper.toFhir(this, responsibleOrganisation)                        
                        }
                    }        
                }
            }
        }

    }
}

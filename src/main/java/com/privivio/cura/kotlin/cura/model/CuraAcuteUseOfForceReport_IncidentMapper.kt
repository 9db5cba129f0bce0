/*
 * Converts one incident of an acute use-of-force report between its model object and a FHIR-style
 * JSON object whose fields sit in an "extension" array, each entry tagged by a "url" key. mapJson
 * reads the id, then finds each field's extension entry by its url and hands it to a per-type
 * mapper. mapToFhir writes the same url-tagged entries back. On reading, start, end and
 * practitioner are required, while comment is optional in both directions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Maps CuraAcuteUseOfForceReport_Incident objects to and from their Fhir representation
 */
public class CuraAcuteUseOfForceReport_IncidentMapper {
    /**
     * The companion object implements the base element mapper, so callers use the class name
     * itself and never create an instance.
     */
    public companion object : com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper<com.privivio.cura.kotlin.cura.model.CuraAcuteUseOfForceReport_Incident> {
        override fun mapJsonList(list: List<JsonElement>?, includes: Map<String, JsonElement>): List<com.privivio.cura.kotlin.cura.model.CuraAcuteUseOfForceReport_Incident>? {
            // Delegates unchanged to the base mapper's list handling.
            return super.mapJsonList(list, includes)
        }

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): com.privivio.cura.kotlin.cura.model.CuraAcuteUseOfForceReport_Incident? {
            // A null resource maps to null rather than raising an error, and mapToFhir does the
            // same.
            if(jsonResource == null) {
                return null
            }
            // A resource with no "extension" key leaves this null, so each lookup below is given
            // null.
            val extensionJsonArray = jsonResource["extension"]?.jsonArray
            // The id is read once and used both for the model and in every missing-field error
            // message.
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getIdAsString(jsonResource)
            // Each required field follows the same chain: the mapped value if found, otherwise
            // whatever the missing-field handler returns, otherwise a PlatformServiceException
            // naming the field and the resource id. A non-null handler result is cast to the
            // field's type, so a value of another type fails with ClassCastException. The comment
            // field has no fallback and stays null when its entry is absent.
            return com.privivio.cura.kotlin.cura.model.CuraAcuteUseOfForceReport_Incident(
                id = id,
                end = com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end")) ?: (com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport_Incident", "end") ?: throw com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException(
                    "Required value for field: CuraAcuteUseOfForceReport_Incident.end of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
                )) as LocalDateTime,
                practitioner = com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner"), includes) ?: (com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport_Incident", "practitioner") ?: throw com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException(
                    "Required value for field: CuraAcuteUseOfForceReport_Incident.practitioner of type: ${Reference::class.simpleName} not found for resource: $id"
                )) as Reference<CuraPractitioner>,
                start = com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start")) ?: (com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraAcuteUseOfForceReport_Incident", "start") ?: throw com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException(
                    "Required value for field: CuraAcuteUseOfForceReport_Incident.start of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
                )) as LocalDateTime,
                comment = com.privivio.cura.kotlin.basictypes.mapper.StringMapper.mapJson(com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensionJsonArray, "url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment")),
            )
        }

        override fun mapToFhir(resource: com.privivio.cura.kotlin.cura.model.CuraAcuteUseOfForceReport_Incident?): JsonObject? {
            // A null input gives null output, matching mapJson.
            if(resource == null) {
                return null
            }
            return buildJsonObject {
                // When the id is null, the output object has no "id" key at all.
                resource.id?.let {
                    put("id", it)
                }
                // The extension array is always written and always holds the three required
                // entries, in the order start, end, practitioner, then comment. mapJson finds
                // entries by url, so reading does not depend on this order.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/start")
                        // The entry builder is passed in, so the value is written into the same
                        // object as its url.
                        com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.toFhir(this, resource.start)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/end")
                        com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.toFhir(this, resource.end)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/practitioner")
                        com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.toFhir(this, resource.practitioner)
                    }
                    // The comment entry is written only when comment is non-null. Its value goes
                    // directly under "valueString" instead of through FhirHelper, so reading it
                    // back yields null again.
                    resource.comment?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident/comment")
                            put("valueString", it)
                        }
                    }
                }
            }
        }
    }
}

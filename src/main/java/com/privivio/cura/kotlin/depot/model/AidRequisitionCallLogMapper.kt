/*
 * Converts an AidRequisitionCallLog to and from a JSON object whose fields are stored as entries
 * of an "extension" array, each entry identified by its "url" value. mapJson reads the id, finds
 * the call time and telecom entries, and hands each one to its own mapper; a missing value goes
 * through a fallback chain before mapping fails. mapToFhir writes the id only when it is set and
 * emits the same two url-tagged entries. Both directions return null for null input, and they rely
 * on the same url strings.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AidRequisitionCallLogMapper {
    companion object : BaseElementMapper<AidRequisitionCallLog> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidRequisitionCallLog? {
            if(jsonResource == null) {
                return null
            }
            // A missing "extension" key gives a null array, which is still passed to both lookups
            // below.
            val extension = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            val callTimeElement = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog/callTime")
            // If the mapper yields null, the handler's result is used; only when that is also null
            // does mapping stop with a PlatformServiceException naming the field and resource id.
            val callTime: LocalDateTime = LocalDateTimeMapper.mapJson(callTimeElement?.jsonObject).let {
                it ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisitionCallLog", "callTime")
                ?: throw PlatformServiceException("Required value for field: AidRequisitionCallLog.callTime of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId")
            }

            val telecomElement = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog/telecom")
            // The contact point sits one level down, under "valueContactPoint" of the matched
            // entry, whereas the call time entry is passed whole to its mapper.
            val telecomContactPoint = telecomElement?.jsonObject?.get("valueContactPoint")?.jsonObject
            // Same order as callTime: mapper result, then handler result, then exception.
            val telecom: CuraContactPoint = CuraContactPointMapper.mapJson(telecomContactPoint, includes).let {
                it ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidRequisitionCallLog", "telecom")
                ?: throw PlatformServiceException("Required value for field: AidRequisitionCallLog.telecom of type: ${CuraContactPoint::class.simpleName} not found for resource: $resourceId")
            }

            // resourceId may be null, which the model's nullable id accepts.
            return AidRequisitionCallLog(
                resourceId,
                callTime,
                telecom
            )
        }

        /**
         * Mirrors mapJson, so the url strings written here must match the ones read there, or a
         * round trip loses both fields.
         */
        override fun mapToFhir(resource: AidRequisitionCallLog?): JsonObject? = if(resource == null) null else buildJsonObject {
            val curaResource = this
            // A null id leaves out the "id" key entirely instead of writing a JSON null.
            if (resource.id != null) {
                curaResource.put("id", resource.id!!)
            }

            curaResource.putJsonArray("extension"){
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog/callTime")

                    // FhirHelper adds the call time value to this entry, next to its url.
                    FhirHelper.toFhir(this, resource.callTime)
                })
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionCallLog/telecom")
                    val it = resource.telecom
                    val mappedTelecom = CuraContactPointMapper.mapToFhir(it)
                    // If the contact point maps to null, this entry is written with only its url.
                    if(mappedTelecom != null) put("valueContactPoint", mappedTelecom)
                })
            }
        }
    }
}

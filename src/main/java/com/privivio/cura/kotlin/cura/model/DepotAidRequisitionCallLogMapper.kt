/*
 * Converts the call-log entity to and from FHIR JSON, where both fields travel as entries of an
 * extension array keyed by url. mapJson reads the id, finds each extension by url, and converts
 * the call time with LocalDateTimeMapper and the contact point with CuraContactPointMapper. A
 * field that cannot be mapped goes to CuraInvalidEntityHandler, and if that also yields null, a
 * PlatformServiceException is raised. mapToFhir reverses the process, writing the id only when it
 * is set and always emitting both extensions. The url strings in the two directions must match, or
 * a round trip loses the fields.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class DepotAidRequisitionCallLogMapper {

    companion object : BaseElementMapper<DepotAidRequisitionCallLog> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidRequisitionCallLog? {
            // A null resource maps to null rather than failing.
            if(jsonResource == null) return null

            // jsonExtensions stays null when the resource has no extension array, and both field
            // lookups below still run with it.
            val jsonExtensions = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each required field resolves in three steps: the mapped value; otherwise whatever
            // the invalid-entity handler returns, cast to the field type; otherwise an exception
            // naming the field and the resource id.
            val callTime = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/callTime")
                .let{
                    LocalDateTimeMapper.mapJson(it)
                }
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisitionCallLog", "callTime") as LocalDateTime?
                ?: throw PlatformServiceException("Required value for field: DepotAidRequisitionCallLog.callTime of type: ${LocalDateTime::class.simpleName} not found for resource: ${id}")

            // Unlike callTime, the contact point is read from the entry's valueContactPoint
            // member, and includes are passed on to its mapper.
            val telecom = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/telecom")?.get("valueContactPoint")?.jsonObject
                .let{
                    CuraContactPointMapper.mapJson(it, includes)
                }
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidRequisitionCallLog", "telecom") as CuraContactPoint?
                ?: throw PlatformServiceException("Required value for field: DepotAidRequisitionCallLog.telecom of type: ${CuraContactPoint::class.simpleName} not found for resource: ${id}")

            // Both values are non-null here, because each chain above ends in a throw.
            return DepotAidRequisitionCallLog(
                id = id,
                callTime = callTime,
                telecom = telecom
            )
        }

        override fun mapToFhir(resource: DepotAidRequisitionCallLog?): JsonObject? =
            buildJsonObject {

                // The return leaves mapToFhir from inside the builder, so a null resource yields
                // null instead of an empty object.
                resource ?: return null

                // The id member is written only when the entity has an id.
                resource.id?.also { id -> put("id", id) }

                // Both extensions are always added, since neither entity field is nullable; the
                // finished array is then stored as the extension member.
                buildJsonArray {
                    // Call Time
                    resource.callTime.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/callTime")
                                // FhirHelper.toFhir writes the time into this extension object,
                                // choosing the value key itself.
                                FhirHelper.toFhir(this, it)
                            }
                        )
                    }
                    // Telecom
                    resource.telecom.let{it ->
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidRequisition/aidRequisitionCallLog/telecom")
                                // If the contact-point mapper returns null, this extension keeps
                                // only its url.
                                CuraContactPointMapper.mapToFhir(it)?.also { telecom -> put("valueContactPoint", telecom) }
                            }
                        )
                    }
                }.also { array -> put ("extension", array) }

            }
    }

}

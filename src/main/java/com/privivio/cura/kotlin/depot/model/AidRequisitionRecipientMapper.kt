/*
 * Converts AidRequisitionRecipient to and from a FHIR-style JSON object. The id sits at top level,
 * while name and telecom travel as entries of an "extension" array, each tagged by a url.
 * mapToFhir writes those entries through the name and contact-point mappers, and mapJson finds
 * them again by the same urls. Changing a url on one side only means the field is lost on the way
 * back.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidRequisitionRecipientMapper {
    companion object : BaseElementMapper<AidRequisitionRecipient> {
        /**
         * Returns null for a null recipient; otherwise the result holds "id" only when set, plus
         * the extension array.
         */
        override fun mapToFhir(resource: AidRequisitionRecipient?): JsonObject? {
            resource ?: return null

            return buildJsonObject {
                resource.id?.also { put("id", it) }
                put("extension", buildJsonArray {
                    val aidRequisitionRecipient = (resource.name)
                    // The name entry is added unconditionally; if HumanNameMapper yields null, the
                    // entry carries only its url.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient/name")
                        HumanNameMapper.mapToFhir(aidRequisitionRecipient)?.let { put("valueHumanName", it) }
                    })
                    val aidRequisitionRecipientTelecom = resource.telecom
                    // A null telecom adds no entry at all, so the array then holds just the name
                    // entry.
                    if (aidRequisitionRecipientTelecom != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient/telecom")
                            CuraContactPointMapper.mapToFhir(aidRequisitionRecipientTelecom)?.let { put("valueContactPoint", it) }
                        })
                    }
                })
            }
        }

        /**
         * Rebuilds a recipient from JSON, returning null when the input object is null.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AidRequisitionRecipient? {
            jsonResource ?: return null

            // A missing "extension" key gives null here, which is then passed on to findJsonObject
            // for both fields.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            val id = getIdAsString(jsonResource)
            // Handles a required field that is absent from the JSON, consulted below only for
            // name.
            val invalidEntityHandler: InvalidEntityHandler = DepotInvalidEntityHandler

            // name falls back in order. First comes the mapped valueHumanName; if that is null,
            // the handler's replacement is used, cast to HumanName. If the handler also returns
            // null, a PlatformServiceException naming the resource id is thrown. telecom has no
            // fallback and stays null when its entry is absent.
            return AidRequisitionRecipient(
                id = id,
                name = HumanNameMapper.mapJson(
                    findJsonObject(jsonExtensions, "url",
                        "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient/name"
                    )?.jsonObject?.get("valueHumanName")?.jsonObject, includes
                )
                    ?: (invalidEntityHandler.handleRequiredFieldMissing("AidRequisitionRecipient", "name")
                        ?: throw PlatformServiceException(
                            "Required value for field: AidRequisitionRecipient.name of type: " +
                                "${HumanName::class.simpleName} not found for resource: $id"
                        )) as HumanName,
                telecom = CuraContactPointMapper.mapJson(
                    findJsonObject(jsonExtensions, "url",
                        "http://curafhir.dk/x/AidRequisition/aidRequisitionRecipient/telecom"
                    )?.jsonObject?.get("valueContactPoint")?.jsonObject, includes
                )
            )
        }

        /**
         * Adds nothing of its own; it forwards to the BaseElementMapper default, which presumably
         * relies on mapJson for each element.
         */
        override fun mapJsonList(
            list: List<JsonElement>?,
            map: Map<String, JsonElement>
        ): List<AidRequisitionRecipient>? {
            return super.mapJsonList(list, map)
        }
    }
}

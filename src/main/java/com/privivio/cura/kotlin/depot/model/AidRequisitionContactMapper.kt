/*
 * Converts an AidRequisitionContact to and from a FHIR-style JSON object in which name and telecom
 * are carried as extension entries keyed by URL. Reading finds each URL in the extension array and
 * passes its typed value to HumanNameMapper or CuraContactPointMapper. Writing emits the id and
 * one extension entry per non-null field through the same mappers. Both directions return null for
 * null input, and the URL constants must match in both for a round trip to keep its fields.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CuraContactPoint
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AidRequisitionContactMapper {

    companion object : BaseElementMapper<AidRequisitionContact> {

        /**
         * This extension URL marks the name entry, and mapJson and mapToFhir must use the same
         * value or the name is lost on a round trip.
         */
        private const val NAME =
            "http://curafhir.dk/x/AidRequisition/aidRequisitionContact/name"

        private const val TELECOM =
            "http://curafhir.dk/x/AidRequisition/aidRequisitionContact/telecom"


        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AidRequisitionContact? {
            if (jsonResource == null) return null

            // If the "extension" value is present but is not an array, jsonArray throws instead of
            // returning null.
            val extensions = jsonResource["extension"]?.jsonArray
            val id: String? = JsonModelHelper.getIdAsString(jsonResource)

            // Each field reads its own typed value key from the matching extension, and an absent
            // entry passes a null JsonObject on to the sub-mapper.
            val name: HumanName? = HumanNameMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", NAME)?.jsonObject?.get("valueHumanName")?.jsonObject,
                includes = includes
            )
            val telecom: CuraContactPoint? = CuraContactPointMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", TELECOM)?.jsonObject?.get("valueContactPoint")?.jsonObject,
                includes = includes
            )

            return AidRequisitionContact(
                id = id,
                name = name,
                telecom = telecom
            )
        }


        override fun mapToFhir(resource: AidRequisitionContact?): JsonObject? {
            if (resource == null) return null

            val builder = buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is always written, even when both name and telecom are null,
                // so an id-only contact gives {"id": ..., "extension": []}.
                putJsonArray("extension") {
                    resource.name?.let {
                        addJsonObject {
                            put("url", NAME)
                            val data = HumanNameMapper.mapToFhir(it)
                            // When the sub-mapper returns null, the entry keeps only its url and
                            // has no value.
                            if (data != null) put("valueHumanName", data)
                        }
                    }
                    resource.telecom?.let {
                        addJsonObject {
                            put("url", TELECOM)
                            val data = CuraContactPointMapper.mapToFhir(it)
                            if (data != null) put("valueContactPoint", data)
                        }
                    }
                }
            }

            return builder
        }
    }
}

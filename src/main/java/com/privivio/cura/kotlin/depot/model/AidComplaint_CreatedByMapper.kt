/*
 * Converts an aid complaint creator between its model object and FHIR-style JSON, where name,
 * organization and role travel as extension entries keyed by url, each holding a valueString.
 * mapJson reads the id and looks up each extension by url; mapToFhir writes the id and one entry
 * per non-null field. Both return null when given null.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidComplaint_CreatedByMapper {
    companion object : BaseElementMapper<AidComplaint_CreatedBy> {
        /**
         * Field values come from the extension entry whose url matches; the includes map is not
         * read.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidComplaint_CreatedBy? {
            jsonResource?.run {
                // An absent extension gives null here, while a non-array value makes jsonArray
                // throw.
                val extensions = get("extension")?.jsonArray
                // The return inside run exits mapJson, so the trailing elvis applies only when
                // jsonResource is null.
                return AidComplaint_CreatedBy(
                    id = getIdAsString(jsonResource),
                    name = StringMapper.mapJson( findJsonObject(extensions,"url", "http://curafhir.dk/x/AidComplaint/createdBy/name")?.jsonObject),
                    organization = StringMapper.mapJson( findJsonObject(extensions,"url", "http://curafhir.dk/x/AidComplaint/createdBy/organization")?.jsonObject),
                    role = StringMapper.mapJson( findJsonObject(extensions,"url", "http://curafhir.dk/x/AidComplaint/createdBy/role")?.jsonObject)
                )
            } ?: return null
        }
        override fun mapToFhir(
            resource: AidComplaint_CreatedBy?
        ) = resource?.run {
            buildJsonObject {
                // A null id is left out instead of being written as JSON null.
                id?.let { put("id", it) }
                // Every set field becomes one FHIR extension entry; the array is written even when empty
                buildJsonArray {
                    // Output order is name, role, organization; reading matches by url, so the
                    // order does not matter on a round trip.
                    resource.name?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidComplaint/createdBy/name")
                            put("valueString",it )
                        })
                      }
                    resource.role?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidComplaint/createdBy/role")
                            put("valueString",it )
                        })
                    }
                    resource.organization?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidComplaint/createdBy/organization")
                            put("valueString", it)
                        })
                    }
                }.let { put("extension", it) }
            }
        }
    }
}

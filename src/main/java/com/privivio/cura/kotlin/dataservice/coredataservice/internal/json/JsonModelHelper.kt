/*
 * Reads common fields out of FHIR resource JSON for the mappers. getId builds an Id from
 * resourceType, id and meta.versionId. getCKTimestamp collects the four client and server
 * timestamps from meta.extension by their profile urls. getMetaInformation bundles the secondary
 * profiles, lastUpdated and those timestamps.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.json

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class JsonModelHelper {
    companion object {
        /**
         * Returns null for a null resource or when resourceType or id is absent. versionId is
         * optional and is passed as null when missing.
         */
        fun getId(jsonResource: JsonObject?): Id? {
            if (jsonResource == null) {
                return null
            }
            val resType = jsonResource["resourceType"]
            val id = jsonResource["id"]
            val version = (jsonResource["meta"]?.jsonObject)?.get("versionId")

            return if (resType != null && id != null) {
                Id(
                    resType.jsonPrimitive.content,
                    id.jsonPrimitive.content,
                    version?.jsonPrimitive?.content
                )
            } else {
                null
            }
        }

        /**
         * Needs only the id field, unlike getId. A null resource or a missing id gives null.
         */
        fun getIdAsString(jsonResource: JsonObject?): String? {
            return jsonResource?.get("id")?.jsonPrimitive?.content
        }

        // Extension form of getIdAsString, as the mappers call it.
        @JvmName("getIdAsStringOf")
        fun JsonObject?.getIdAsString(): String? = getIdAsString(this)

        /**
         * Each timestamp is found by matching an extension's url to that type's fhirProfile, and
         * is mapped with an empty include map. A missing meta or extension leaves extensionJson
         * null, which is passed on to findJsonObject.
         */
        fun getCKTimestamp(jsonResource: JsonObject, includes: Map<String, JsonElement?>): CKTimestamp {
            val extensionJson = (jsonResource["meta"]?.jsonObject)?.get("extension")?.jsonArray
            return CKTimestamp(
                serverCreated = CuraTimestampMapper.mapJson(
                    JsonHelper.findJsonObject(extensionJson, "url", SystemCreatedTimestamp.fhirProfile),
                    emptyMap()
                ),
                serverUpdated = CuraTimestampMapper.mapJson(
                    JsonHelper.findJsonObject(extensionJson, "url", SystemUpdatedTimestamp.fhirProfile),
                    emptyMap()
                ),
                clientCreated = CuraTimestampMapper.mapJson(
                    JsonHelper.findJsonObject(extensionJson, "url", ClientCreatedTimestamp.fhirProfile),
                    emptyMap()
                ),
                clientUpdated = CuraTimestampMapper.mapJson(
                    JsonHelper.findJsonObject(extensionJson, "url", ClientUpdatedTimestamp.fhirProfile),
                    emptyMap()
                )
            )
        }

        fun getMetaInformation(jsonResource: JsonObject, mainProfile: String): MetaInformation {
            val meta = (jsonResource["meta"]?.jsonObject)
            // contentOrNull turns a JSON null lastUpdated into a Kotlin null rather than the text
            // "null".
            val lastUpdated = meta?.get("lastUpdated")?.jsonPrimitive?.contentOrNull
            // Example: profiles [main, A, B] with mainProfile main give [A, B]. A missing meta or
            // profile gives an empty list.
            val profiles = meta?.get("profile")?.jsonArray?.let {
                it.map {
                        jsonProfile ->
                    jsonProfile.jsonPrimitive.content
                }.filter { it != mainProfile }
            } ?: mutableListOf()
            // Passes an empty includes map, so the timestamps come only from this resource's own
            // meta.
            val ckTimestamp = JsonModelHelper.getCKTimestamp(jsonResource, mapOf())
            return MetaInformation(
                profiles,
                lastUpdated,
                ckTimestamp
            )
        }
    }
}

/*
 * Converts Component entries between JSON objects and CuraEarlyIdentification.Component in both
 * directions. mapJson reads the id, the top-level "code" object and two codings kept as url-keyed
 * entries of the "extension" array. mapToFhir writes the same fields back. For the required
 * category coding and code, mapJson first asks CuraInvalidEntityHandler for a value and throws
 * PlatformServiceException only if that gives null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraEarlyIdentification_ComponentMapper {
    /**
     * The companion object is the mapper, so callers use the class name itself as the
     * BaseResourceMapper instance.
     */
    companion object : BaseResourceMapper<CuraEarlyIdentification.Component> {
        /**
         * This and the two list overrides only forward to the BaseResourceMapper defaults, with no
         * added behaviour.
         */
        override fun map(element: JsonElement, includes: Map<String, JsonElement>): CuraEarlyIdentification.Component? {
            return super.map(element, includes)
        }

        override fun mapJsonList(
            list: List<JsonElement>?,
            includes: Map<String, JsonElement>
        ): List<CuraEarlyIdentification.Component>? {
            return super.mapJsonList(list, includes)
        }

        override fun mapList(
            list: List<JsonElement>,
            includes: Map<String, JsonElement>
        ): List<CuraEarlyIdentification.Component> {
            return super.mapList(list, includes)
        }

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraEarlyIdentification.Component? {
            if (jsonResource == null) return null
            // Null when the resource has no "extension" key; jsonArray throws if the key holds
            // something other than an array.
            val extensions = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            // Missing required fields are delegated to the handler; a null answer aborts the mapping
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler

            // An extension entry such as {"url": ".../categoryCoding", "valueCoding": {...}}
            // yields the Coding. Without it, the handler's answer is cast to Coding, so a non-null
            // answer of another type fails with ClassCastException.
            val categoryCoding = CodingMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions, "url", "http://curafhir.dk/x/Component/categoryCoding"
                )?.jsonObject?.get("valueCoding")?.jsonObject, includes
            ) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraEarlyIdentification.Component", "categoryCoding")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraEarlyIdentification.Component.categoryCoding of type: " +
                        "${Coding::class.simpleName} not found for resource: $resourceId"
                )) as Coding

            // Unlike the two codings, code is a top-level field rather than an extension entry.
            val code = CodeableConceptMapper.mapJson(
                jsonResource["code"]?.jsonObject, includes
            ) ?: (invalidEntityHandler.handleRequiredFieldMissing("CuraEarlyIdentification.Component", "code")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraEarlyIdentification.Component.code of type: " +
                        "${CodeableConcept::class.simpleName} not found for resource: $resourceId"
                )) as CodeableConcept

            // Optional: a missing entry leaves the field null with no handler call and no
            // exception.
            val subCategoryCoding = CodingMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions, "url", "http://curafhir.dk/x/Component/subCategoryCoding"
                )?.jsonObject?.get("valueCoding")?.jsonObject, includes
            )

            return CuraEarlyIdentification.Component(
                id = resourceId,
                categoryCoding = categoryCoding,
                code = code,
                subCategoryCoding = subCategoryCoding
            )
        }

        override fun mapToFhir(resource: CuraEarlyIdentification.Component?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // id is written only when set, so new resources omit it.
                resource.id?.also { put("id", it) }
                // If the mapper returns null for code, the key is left out entirely.
                CodeableConceptMapper.mapToFhir(resource.code)?.also { put("code", it) }

                // The array is always written and always holds the category entry. mapJson looks
                // entries up by url, so their order does not affect reading.
                putJsonArray("extension") {
                    resource.subCategoryCoding?.also { subCategoryCoding ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/Component/subCategoryCoding")
                            CodingMapper.mapToFhir(subCategoryCoding)?.also { put("valueCoding", it) }
                        })
                    }
                    // categoryCoding is non-null, so this block always runs. If mapToFhir returns
                    // null, the entry keeps its url but has no valueCoding, and mapJson would then
                    // treat the coding as missing.
                    resource.categoryCoding.also { categoryCoding ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/Component/categoryCoding")
                            CodingMapper.mapToFhir(categoryCoding)?.also { put("valueCoding", it) }
                        })
                    }
                }
            }
        }
    }
}

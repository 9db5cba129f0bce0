/*
 * Converts an AidServiceInspectionReport.Component to a FHIR-style JSON object and back, through a
 * companion object that implements BaseResourceMapper. mapToFhir writes id, code and
 * valueCodeableConcept as top-level keys, and puts category, type and description into an
 * "extension" array, each entry keyed by its url. mapJson reads those same url keys back. Nested
 * CodeableConcept and Coding values are handled by their own mappers, and the includes map is
 * passed on when reading.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AidServiceInspectionReport_ComponentMapper {

    /**
     * Because the mapper is a companion object, callers use mapToFhir and mapJson on the class
     * name without creating an instance.
     */
    companion object : BaseResourceMapper<AidServiceInspectionReport.Component> {

        /**
         * Null input gives null; absent optional fields are left out of the object rather than
         * written as JSON null.
         */
        override fun mapToFhir(resource: AidServiceInspectionReport.Component?): JsonObject? {
            if (resource != null) {
                return buildJsonObject {
                    resource.id?.let {
                        put("id", it)
                    }
                    // If CodeableConceptMapper returns null, no "code" key is written.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let {
                        put("code", it)
                    }
                    // valueCodeableConcept is written only when value is set and its mapper gives
                    // a result.
                    resource.value?.let {
                        CodeableConceptMapper.mapToFhir(resource.value)?.let {
                            put("valueCodeableConcept", it)
                        }
                    }
                    // The extension array is always written, with the category entry first; type
                    // and description entries are added only when set, so the array holds one to
                    // three entries.
                    putJsonArray("extension") {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/Component/category")
                            put("valueString", resource.category)
                        }
                        resource.type?.let {
                            // The type entry is added as soon as type is non-null, so it keeps its
                            // url even when CodingMapper returns null and no valueCoding is
                            // written.
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/Component/type")
                                CodingMapper.mapToFhir(resource.type)?.let {
                                    put("valueCoding", it)
                                }
                            }
                        }
                        resource.description?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/Component/description")
                                put("valueString", resource.description)
                            }
                        }
                    }
                }
            } else return null
        }

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AidServiceInspectionReport.Component? {
            if (jsonResource == null) return null
            // With no "extension" key this is null, and the url lookups below get null; a
            // non-array value makes jsonArray throw.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read up front so that the missing-field exceptions below can name the
            // resource.
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            // For the required category and code, a null mapping result is first passed to
            // handleRequiredFieldMissing, whose result is cast to the field type. If that is also
            // null, a PlatformServiceException is thrown. For type, the valueCoding object inside
            // the extension entry goes to CodingMapper, while category and description hand
            // StringMapper the whole entry.
            return AidServiceInspectionReport.Component(
                id = resourceId,
                category = StringMapper.mapJson(
                    jsonObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Component/category")?.jsonObject
                ) ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidServiceInspectionReport.Component", "category") as String?
                ?: throw PlatformServiceException(
                    "Required value for field: AidServiceInspectionReport.Component.category of type: " +
                        "${String::class.simpleName} not found for resource: $resourceId"
                ),
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidServiceInspectionReport.Component", "code") as CodeableConcept?
                    ?: throw PlatformServiceException(
                        "Required value for field: AidServiceInspectionReport.Component.code of type: " +
                            "${CodeableConcept::class.simpleName} not found for resource: $resourceId"
                    ),
                description = StringMapper.mapJson(
                    jsonObject = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Component/description")?.jsonObject
                ),
                type = CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/Component/type")?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes = includes
                ),
                value = CodeableConceptMapper.mapJson(
                    jsonResource["valueCodeableConcept"]?.jsonObject,
                    includes = includes
                )
            )
        }

    }
}

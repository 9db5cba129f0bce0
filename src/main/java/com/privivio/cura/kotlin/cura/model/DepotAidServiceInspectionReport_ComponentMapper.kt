/*
 * Converts an inspection report component between its model object and a FHIR-style JSON object,
 * in both directions, through the companion object that implements BaseResourceMapper. mapJson
 * reads id, code and valueCodeableConcept from top-level keys, and reads category, description and
 * type from entries of the extension array, each picked by its url. mapToFhir writes the same keys
 * and urls back, so the two methods must be changed together. Nested values are handed to
 * CodeableConceptMapper, CodingMapper and StringMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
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

class DepotAidServiceInspectionReport_ComponentMapper {
    companion object : BaseResourceMapper<DepotAidServiceInspectionReport.Component> {

        /**
         * Returns null for null input; otherwise category and code are required, while
         * description, type and value stay null when absent.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidServiceInspectionReport.Component? {
            if (jsonResource == null) {
                return null;
            }
            // Stays null when the JSON has no extension array, and then every extension lookup
            // below finds nothing.
            val extensionsJson = jsonResource["extension"]?.jsonArray;
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Missing required fields are first offered to the invalid-entity handler before failing
            val category = JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/Component/category")?.jsonObject.let { StringMapper.mapJson(it) }
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport.Component", "category") as String?
                ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.Component.category of type: ${String::class.simpleName} not found for resource: $id");
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidServiceInspectionReport.Component", "code") as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: DepotAidServiceInspectionReport.Component.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")
            val description = JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/Component/description")?.jsonObject.let { StringMapper.mapJson(it) };
            // Only the valueCoding object of the type extension is mapped, so an extension entry
            // without it gives a null type.
            val jsonType = JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/Component/type")?.jsonObject?.get("valueCoding")?.jsonObject
            val type = CodingMapper.mapJson(jsonType, includes);
            val jsonValue = jsonResource["valueCodeableConcept"]?.jsonObject;
            val value =  CodeableConceptMapper.mapJson(jsonValue, includes);

            return DepotAidServiceInspectionReport.Component(id, category, code, description, type, value);
        }

        /**
         * Returns null for null input; otherwise it emits the keys that mapJson reads.
         */
        override fun mapToFhir(resource: DepotAidServiceInspectionReport.Component?): JsonObject? {
            if (resource == null) {
                return null;
            }

            val json = buildJsonObject {
                resource.id?.let { put("id", it) }
                // The code key is written only when the mapper returns a non-null object.
                val code = CodeableConceptMapper.mapToFhir(resource.code)
                code?.let { put("code", it) }
                resource.value?.let { val mappedValue = CodeableConceptMapper.mapToFhir(it); mappedValue?.let { put("valueCodeableConcept", it)} }
                // The extension array is always written and always starts with the category entry,
                // so even a sparse component yields one extension element; type and description
                // entries are appended only when those fields are non-null.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Component/category")
                        put("valueString", resource.category)
                    })

                    resource.type?.let { attr ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/Component/type")
                            // If CodingMapper returns null, the entry is still added, holding only
                            // its url.
                            attr.let {
                                val valueObj = CodingMapper.mapToFhir(it)
                                valueObj?.let { put("valueCoding",it) }
                            }
                        })
                    }

                    resource.description?.let { attr ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/Component/description")
                            put("valueString", attr)
                        })
                    }
                }
            }

            return json;
        }
    }
}

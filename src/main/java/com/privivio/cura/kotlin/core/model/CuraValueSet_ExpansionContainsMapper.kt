/*
 * Maps a value set expansion entry between JSON and CuraValueSet.ExpansionContains, recursing
 * through the nested contains array with this same mapper in both directions. Plain fields come
 * from top-level keys, while description, validityStart and validityEnd live in the extension
 * array and are found by their url value. Writing reverses this: top-level fields are put only
 * when non-null, and the three extension-backed fields become url-tagged objects inside a single
 * extension array. Every field is optional on read, so no input key is required.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put

class CuraValueSet_ExpansionContainsMapper {
companion object : BaseResourceMapper<CuraValueSet.ExpansionContains> {

override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraValueSet.ExpansionContains? {
    if(jsonResource == null) {
        return null
    }
    // Read once and shared by the three extension lookups below. It is null when the key is
    // absent, while a present non-array value makes jsonArray throw.
    val extensionArray = jsonResource["extension"]?.jsonArray

    val id = JsonModelHelper.getIdAsString(jsonResource)

    // For an extension entry whose url is the description URL, findJsonObject returns that whole
    // object and StringMapper receives the object itself, not a bare string. The validity lookups
    // work the same way with LocalDateTimeMapper. Because contains recurses through this mapper,
    // nesting depth follows the input.
    return CuraValueSet.ExpansionContains(
        id = id,
        `abstract` = BooleanMapper.mapJson(jsonResource["abstract"]),
        code = StringMapper.mapJson(jsonResource["code"]),
        contains = CuraValueSet_ExpansionContainsMapper.mapJsonList(jsonResource["contains"]?.jsonArray?.toList(), includes),
        description = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/ExpansionContains/description")),
        display = StringMapper.mapJson(jsonResource["display"]),
        system = UriMapper.mapJson(jsonResource["system"]),
        validityEnd = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/ExpansionContains/validityEnd")),
        validityStart = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/ExpansionContains/validityStart")),
        version = StringMapper.mapJson(jsonResource["version"]),
    )
}

override fun mapToFhir(resource: CuraValueSet.ExpansionContains?): JsonObject? {
    resource?:return null

    return buildJsonObject {

        resource.id?.let { put("id", it) }

        // Each scalar is emitted only when set, so a null field drops its key rather than writing
        // JSON null.
        resource.system?.let { put("system", FhirHelper.toFhir(it)) }
        resource.`abstract`?.let { put("abstract", FhirHelper.toFhir(it)) }
        resource.version?.let { put("version", FhirHelper.toFhir(it)) }
        resource.code?.let { put("code", FhirHelper.toFhir(it)) }
        resource.display?.let { put("display", FhirHelper.toFhir(it)) }

        // This recursive call mirrors mapJson, and nested entries mapped to null are left out of
        // the array.
        resource.contains?.let { contains ->
            put("contains", buildJsonArray {
                contains.forEach {
                    val containsItem = CuraValueSet_ExpansionContainsMapper.mapToFhir(it)
                    containsItem?.let { add(it) }
                }
            })
        }

        // The extension array is put even when description and both validity fields are null, so
        // the output always has an extension key, which in that case is an empty array.
        put("extension", buildJsonArray {
            resource.description?.let { description ->
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/ExpansionContains/description")
                    // description is written directly under valueString, whereas the validity
                    // dates below are handed to FhirHelper.
                    put("valueString", description)
                })
            }
            // FhirHelper.toFhir receives the builder itself, so it writes the date's value into
            // the same object that already holds the url.
            resource.validityStart?.let { validityStart ->
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/ExpansionContains/validityStart")
                    FhirHelper.toFhir(this, validityStart)
                })
            }
            resource.validityEnd?.let { validityEnd ->
                add(buildJsonObject {
                    put("url", "http://curafhir.dk/x/ExpansionContains/validityEnd")
                    FhirHelper.toFhir(this, validityEnd)
                })
            }
        })
    }
}

/**
 * These overrides forward to BaseResourceMapper's defaults and add nothing.
 */
override fun map(element: JsonElement, includes: Map<String, JsonElement>): CuraValueSet.ExpansionContains? {
    return super.map(element, includes)
}

override fun mapJsonList(
    list: List<JsonElement>?,
    includes: Map<String, JsonElement>,
): List<CuraValueSet.ExpansionContains>? {
    return super.mapJsonList(list, includes)
}

override fun mapList(
    list: List<JsonElement>,
    includes: Map<String, JsonElement>,
): List<CuraValueSet.ExpansionContains> {
    return super.mapList(list, includes)
}
}
}

/*
 * Converts the product part of a medication between FHIR-style JSON and the CuraMedication.Product
 * model. On reading, form comes from the first coding's code and is resolved through a drug-form
 * value set. The three strength and substance values come from extension entries that are found by
 * url. On writing, the same url values are used, so a written object can be read back. The mapper
 * keeps no shared state.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.valuesets.MedicationOrderDrugFormValueSet

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraMedication_ProductMapper
{

    companion object : BaseResourceMapper<com.privivio.cura.kotlin.cura.model.CuraMedication.Product>
    {
        override fun mapJson(
                jsonResource: JsonObject?,
                includes: Map<String, JsonElement>
        ): CuraMedication.Product? {

            if (jsonResource == null)
            { return null }

            // This is null when there is no extension array, and the lookups below receive it as
            // is.
            val extension = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Only the first coding of form is consulted, and only its code, which is resolved
            // through the value set. strengthQuantity is unwrapped from valueQuantity, while
            // strengthText receives the whole extension object. substance collects every extension
            // carrying its url, in array order.
            return CuraMedication.Product(
                    id = id,

                    form  = MedicationOrderDrugFormValueSet.get(jsonResource["form"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content),
                    strengthQuantity  = QuantityMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/strengthQuantity")?.get("valueQuantity")?.jsonObject, includes),
                    strengthText  = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/strengthText")),
                    substance  = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/substance"))
            )
        }

        override fun mapToFhir(
                resource: CuraMedication.Product?
        ): JsonObject? {
            if (resource == null) { return null }
            return buildJsonObject {

                resource.id?.let { put("id", it) }
                // Form is rebuilt as a CodeableConcept holding a single Coding. Its code and
                // system both come from the value set entry.
                resource.form?.let { CodeableConceptMapper.mapToFhir(CodeableConcept(
                        coding = listOf(
                                Coding(
                                        code = it.code,
                                        system = Uri(it.system)
                        ))
                    ))?.let { put("form", it) } }
                // The array is always written, even when empty. Its order (text, substances,
                // quantity) has no effect on reading, because entries are matched by url.
                put("extension", buildJsonArray {
                    resource.strengthText?.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/strengthText")
                        put("valueString", it)
                    }) }
                    resource.substance?.let {
                        // Each substance gets its own extension with the same url. For example,
                        // ["a", "b"] gives two entries, which findJsonObjectList collects again
                        // when reading.
                        it.forEach { add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/substance")
                            put("valueString", it)
                        }) }
                    }
                    resource.strengthQuantity?.let { add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/strengthQuantity")
                        // If the quantity maps to null, the entry is still added, carrying only
                        // its url.
                        QuantityMapper.mapToFhir(it)?.let { put("valueQuantity", it) }
                    }) }
                })
            }
        }

    }
}

/*
 * Converts the product part of a catalogue medication between JSON and
 * CuraIntCatalogueMedication.Product. mapJson reads an id, a drug form from the form coding, and
 * four extensions chosen by url. mapToFhir writes the same fields back under the same urls.
 * CuraIntCatalogueMedicationMapper calls both methods for its "product" key.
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
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraIntCatalogueMedication_ProductMapper {

    companion object : BaseResourceMapper<CuraIntCatalogueMedication.Product> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntCatalogueMedication.Product? {
            // A null input yields null, matching mapToFhir for a null product.
            jsonResource ?: return null

            val extensionArray = jsonResource?.get("extension")?.jsonArray

            // No field here is required and there is no exception path, unlike the parent mapper.
            // form uses only the code of the first coding, so a present coding array must hold at
            // least one entry. substance collects every extension with the substance url into a
            // list.
            return CuraIntCatalogueMedication.Product(
            id = JsonModelHelper.getIdAsString(jsonResource),
            form = MedicationOrderDrugFormValueSet[jsonResource?.get("form")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content],
            strengthQuantity = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/strengthQuantity")?.jsonObject?.get("valueQuantity")?.jsonObject, includes),
            strengthText = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/strengthText")?.jsonObject),
            substance = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/substance")),
            substitutionGroup = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Product/substitutionGroup")?.jsonObject),

        )
        }

        /**
         * Returns null for a null product, otherwise one JSON object.
         */
        override fun mapToFhir(resource: CuraIntCatalogueMedication.Product?) = resource?.let {

            buildJsonObject {
                resource?.id?.let { put("id", it) }
                resource?.form?.let {
                    // The form is rebuilt as a CodeableConcept with a single coding from the value
                    // set entry's code and system. That matches mapJson reading only the first
                    // coding.
                    CodeableConceptMapper.mapToFhir(CodeableConcept(coding=listOf(Coding(code=it.code, system=Uri(it.system)))))?.let {
                        put("form", it)
                    }
                }
                // The array is written even when all four fields are null, giving an empty list.
                // The write order differs from mapJson's read order, which does not matter because
                // reading looks entries up by url.
                putJsonArray("extension") {
                    resource?.strengthText?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/strengthText")
                            put("valueString", it)
                        })
                    }
                    // Each substance string gets its own entry with the same url. For example,
                    // ["a", "b"] gives two entries, which mapJson's list lookup collects back into
                    // two strings.
                    resource?.substance?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/substance")
                            put("valueString", it)
                        })
                    }
                    resource?.substitutionGroup?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/Product/substitutionGroup")
                            put("valueString", it)
                        })
                    }
                    resource?.strengthQuantity?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/strengthQuantity")
                            // The entry is added once strengthQuantity is non-null, but
                            // valueQuantity is put only if QuantityMapper returns non-null.
                            // Otherwise the entry carries just its url.
                            QuantityMapper.mapToFhir(resource.strengthQuantity)?.let { sq ->
                                put("valueQuantity", sq)
                            }
                        })
                    }
                }
            }
        }
    }

}

/*
 * Converts the product part of a CuraIntAdmMedication between FHIR JSON and the Product model, in
 * both directions. mapJson reads an optional id and form, plus four extension entries, each
 * located in the extension array by its url and handed to its own mapper; it never rejects missing
 * fields. mapToFhir writes the same four urls back into an extension array, so data read by one
 * method comes out in the shape the other reads.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraIntAdmMedication_ProductMapper {

    companion object:BaseResourceMapper<CuraIntAdmMedication.Product> {

        /**
         * Every field is optional, so the result holds nulls where members or extensions are
         * absent. Only a wrong JSON type, such as extension not being an array, makes the
         * jsonArray or jsonObject conversions throw.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntAdmMedication.Product? {
            if (jsonResource == null)
                return null
            
            val extensionArray = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            val form = CodeableConceptMapper.mapJson(jsonResource["form"]?.jsonObject, includes)
            val formValidity = 
                FmkFormSourceAndValidityMapper.mapJson(
                    JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/fmkFormSourceAndValidity")?.jsonObject,
                    includes
                )
            // Unlike the validity extensions, the quantity sits one level down under
            // valueQuantity, which matches how mapToFhir nests it.
            val strengthQuantity =
                QuantityMapper.mapJson(
                    JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/strengthQuantity")?.jsonObject
                        ?.get("valueQuantity")?.jsonObject,
                    includes
                )
            // The whole extension entry is given to StringMapper rather than a value member;
            // mapToFhir stores the text under valueString.
            val strengthText = 
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/Product/strengthText")?.jsonObject
                )
            val strengthValidity =
                FmkStrengthSourceAndValidityMapper.mapJson(
                    JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity")?.jsonObject,
                    includes
                )
                        
            return CuraIntAdmMedication.Product(
                id = id,
                form = form,
                formValidity = formValidity,
                strengthQuantity = strengthQuantity,
                strengthText = strengthText,
                strengthValidity = strengthValidity
            )
        }

        /**
         * Returns null only for null input. id and form are left out when absent or unmapped, but
         * the extension array is always present, and it is empty when all four values are null.
         */
        override fun mapToFhir(resource: CuraIntAdmMedication.Product?): JsonObject? {
            if (resource == null)
                return null
            return buildJsonObject {
                resource.id?.let {
                    put("id", resource.id)
                }
                resource.form?.let {
                    CodeableConceptMapper.mapToFhir(it)?.let { 
                        put("form", it)
                    }
                }
                // Entries are written in a fixed order: form validity, strength quantity, strength
                // text, strength validity.
                put("extension", buildJsonArray {
                    resource.formValidity?.let { ev -> 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkFormSourceAndValidity")
                            // The mapped object's keys are merged into the entry beside url, not
                            // nested under another key; strength validity is handled the same way.
                            FmkFormSourceAndValidityMapper.mapToFhir(ev)?.let {
                                for (e in it)
                                    put(e.key, e.value)
                            }
                        })
                    }
                    resource.strengthQuantity?.let { ev -> 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/strengthQuantity")
                            // If QuantityMapper returns null, the entry still appears and carries
                            // only its url.
                            QuantityMapper.mapToFhir(ev)?.let {
                                put("valueQuantity", it)
                            } 
                              
                        })
                    }

                    resource.strengthText?.let { ev ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/Product/strengthText")
                            put("valueString", ev)
                        })
                    }
                    
                    resource.strengthValidity?.let { ev ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity")
                            FmkStrengthSourceAndValidityMapper.mapToFhir(ev)?.let {
                                for (e in it)
                                    put(e.key, e.value)
                            }
                        })
                    }
                })
            }
        }
    }
}

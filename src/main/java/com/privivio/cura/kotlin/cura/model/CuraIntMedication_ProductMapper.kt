/*
 * Converts a CuraIntMedication.Product to a FHIR-style JSON object and back, through a companion
 * object that implements BaseResourceMapper. When writing, id and form become plain keys, and the
 * other five properties are packed into an "extension" array of objects, each tagged with a url.
 * When reading, each url is looked up in that array again. Nested values go to the
 * CodeableConcept, Quantity and two Fmk…SourceAndValidity mappers. Both directions must use the
 * same url strings and value keys, or a field is lost on a round trip.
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

public class CuraIntMedication_ProductMapper {
    /**
     * A companion object lets callers use CuraIntMedication_ProductMapper.mapToFhir and mapJson
     * without creating an instance.
     */
    public companion object : BaseResourceMapper<CuraIntMedication.Product> {
        /**
         * A null product gives null. Any null property is left out entirely rather than written as
         * JSON null.
         */
        override fun mapToFhir(resource: CuraIntMedication.Product?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let {
                    put("id", it)
                }
                // ------------------- Product.form -------------------
                resource.form?.let { referencedToWrite ->
                    val theObject = CodeableConceptMapper.mapToFhir(referencedToWrite)
                    theObject?.let {
                        // If CodeableConceptMapper returns null for a non-null form, no "form" key
                        // is written.
                        put("form", it)
                    }
                }
                // ------------------- Product.extension -------------------

                val theExtensionArray = buildJsonArray {

                    // ------------------- Product.extension:strengthText -------------------
                    resource.strengthText?.let { referencedToWrite ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/strengthText")
                            // A non-null strengthText always becomes exactly one extension, with
                            // the text under valueString.
                            put("valueString", referencedToWrite)
                        })
                    }

                    // ------------------- Product.extension:substance -------------------
                    resource.substance?.forEach { referencedToWrite ->
                        add(buildJsonObject {
                            // Each substance string becomes its own extension entry with the same
                            // url, so two substances give two entries. This is why the read side
                            // collects them with findJsonObjectList instead of findJsonObject.
                            put("url", "http://curafhir.dk/x/substance")
                            put("valueString", referencedToWrite)
                        })
                    }

                    // ------------------- Product.extension:strengthQuantity -------------------
                    resource.strengthQuantity?.let { referencedToWrite ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/strengthQuantity")
                            // The extension object is added even when QuantityMapper returns null;
                            // it then holds only its url and no valueQuantity.
                            val theObject = QuantityMapper.mapToFhir(referencedToWrite)
                            theObject?.let {
                                put("valueQuantity", it)
                            }
                        })
                    }

                    // ------------------- Product.extension:strengthVersion -------------------
                    resource.strengthVersion?.let { referencedToWrite ->
                        add(buildJsonObject {
                            // This extension and the formVersion one have no value[x] key. The
                            // read side passes the whole extension object, url included, to the
                            // same mapper's mapJson.
                            put("url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity")
                            val theObject = FmkStrengthSourceAndValidityMapper.mapToFhir(referencedToWrite)
                            // The mapped fields are merged into the extension object itself
                            theObject?.forEach { (key, value) -> put(key, value) }
                        })
                    }

                    // ------------------- Product.extension:formVersion -------------------
                    resource.formVersion?.let { referencedToWrite ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkFormSourceAndValidity")
                            val theObject = FmkFormSourceAndValidityMapper.mapToFhir(referencedToWrite)
                            // The mapped fields are merged into the extension object itself
                            theObject?.forEach { (key, value) -> put(key, value) }
                        })
                    }

                }

                // "extension" is always written, as an empty array when all five properties are
                // null.
                put("extension", theExtensionArray)
            }
        }

        /**
         * includes is not used directly here; it is only passed on to the nested mappers that
         * accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedication.Product? {
            if (jsonResource == null) {
                return null
            }
            // jsonArray throws if "extension" is present but is not an array. A missing key gives
            // null, and that null goes to each JsonHelper lookup.
            val product_extension = jsonResource["extension"]?.jsonArray
            // Named arguments are used, so their order does not need to match the order in which
            // mapToFhir writes the fields.
            return CuraIntMedication.Product(
                id = JsonModelHelper.getIdAsString(jsonResource),
                form = CodeableConceptMapper.mapJson(jsonResource["form"]?.jsonObject, includes),
                formVersion = FmkFormSourceAndValidityMapper.mapJson(JsonHelper.findJsonObject(product_extension, "url", "http://curafhir.dk/x/fmkFormSourceAndValidity"), includes),
                strengthQuantity = QuantityMapper.mapJson(JsonHelper.findJsonObject(product_extension, "url", "http://curafhir.dk/x/strengthQuantity")?.get("valueQuantity")?.jsonObject, includes),
                strengthText = StringMapper.mapJson(JsonHelper.findJsonObject(product_extension, "url", "http://curafhir.dk/x/strengthText")),
                strengthVersion = FmkStrengthSourceAndValidityMapper.mapJson(JsonHelper.findJsonObject(product_extension, "url", "http://curafhir.dk/x/fmkStrengthSourceAndValidity"), includes),
                substance = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(product_extension, "url", "http://curafhir.dk/x/substance"))
            )
        }
    }
}

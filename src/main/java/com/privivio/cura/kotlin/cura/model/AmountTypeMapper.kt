/*
 * Converts an AmountType to and from its FHIR JSON form, where every field except the id is
 * carried as an entry in the "extension" array, keyed by a fixed curafhir.dk URL. mapJson finds
 * each entry by its URL, so the order of entries in the input does not matter. mapToFhir writes
 * one entry for each non-null field. Integer fields are read through IntMapper and written through
 * FhirHelper.toFhir, while the frequency unit and the type are coded values read from their
 * "valueCode".
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.valuesets.AmountTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.UnitsOfTimeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AmountTypeMapper {

    companion object : BaseElementMapper<AmountType> {

        /**
         * Returns null for a null object. Otherwise it always builds an AmountType, even when no
         * extension entry matches.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AmountType? {
            if (jsonResource == null) {
                return null
            }
            // When the input has no "extension" key this stays null, and that null is passed on to
            // every findJsonObject lookup below.
            val extensions = jsonResource["extension"]?.jsonArray

            // The arguments are positional, in the order id, amount, duration, frequency,
            // frequencyUnit, type. Reordering these lookups therefore changes which field receives
            // which value. The two coded fields take the string content of the matched entry's
            // "valueCode" rather than a mapped object.
            return AmountType(
                    JsonModelHelper.getIdAsString(jsonResource),
                    IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AmountType/amount")?.jsonObject),
                    IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AmountType/duration")?.jsonObject),
                    IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AmountType/frequency")?.jsonObject),
                    UnitsOfTimeEnum.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AmountType/frequencyUnit")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content),
                    AmountTypeValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AmountType/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            )
        }

        /**
         * Returns null only for a null resource. Otherwise it always emits an object with an
         * "extension" key, which holds an empty array when every field is null.
         */
        override fun mapToFhir(resource: AmountType?): JsonObject? {
            if (resource != null) {
                return buildJsonObject {
                    resource.id?.let { put("id", it) }

                    // Entries are added in the order frequency, frequencyUnit, amount, type,
                    // duration. This differs from the read order, which is harmless because
                    // mapJson matches entries by URL.
                    val extensions = buildJsonArray {

                        resource.frequency?.let {
                            add(buildJsonObject {
                                // The value is converted with toInt() before FhirHelper.toFhir
                                // writes it into this entry, next to its url.
                                val frequency = it.toInt()
                                put("url", "http://curafhir.dk/x/AmountType/frequency")
                                FhirHelper.toFhir(this, frequency)
                            })
                        }

                        resource.frequencyUnit?.let {
                            add(buildJsonObject {
                                // The enum itself, not a string, is passed to FhirHelper.toFhir.
                                // mapJson reads this entry back from its "valueCode" field.
                                val frequencyUnitEnum = it
                                put("url", "http://curafhir.dk/x/AmountType/frequencyUnit")
                                FhirHelper.toFhir(this, frequencyUnitEnum)
                            })
                        }

                        resource.amount?.let {
                            add(buildJsonObject {
                                val amount = it.toInt()
                                put("url", "http://curafhir.dk/x/AmountType/amount")
                                FhirHelper.toFhir(this, amount)
                            })
                        }

                        resource.type?.let {
                            add(buildJsonObject {
                                val type = it
                                put("url", "http://curafhir.dk/x/AmountType/type")
                                FhirHelper.toFhir(this, type)
                            })
                        }

                        resource.duration?.let {
                            add(buildJsonObject {
                                val duration = it.toInt()
                                put("url", "http://curafhir.dk/x/AmountType/duration")
                                FhirHelper.toFhir(this, duration)
                            })
                        }
                    }

                    put("extension", extensions)
                }
            }
            // Reached only when resource is null, because the non-null branch returns inside the
            // if.
            return null
        }

    }

}

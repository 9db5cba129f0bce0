/*
 * Converts between CuraIntDosageTime and a JSON object that carries every field except the id as
 * an entry in an "extension" array, each entry identified by its "url". mapJson finds each entry
 * by url and hands it, or its valueQuantity or valueCodeableConcept part, to a type-specific
 * mapper. mapToFhir writes the entries back in a fixed order. Dosage is the only required field: a
 * missing one on read goes through CuraInvalidEntityHandler, and on write its entry is always
 * emitted.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.TimePreferenceValueSet
import kotlinx.datetime.LocalTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraIntDosageTimeMapper {
    /**
     * The mapper lives in the companion object, so callers invoke it on the class name, as in
     * CuraIntDosageTimeMapper.mapJson(json, includes).
     */
    companion object : BaseElementMapper<CuraIntDosageTime> {
        /**
         * Returns null only for a null input. The includes map is passed on only to the two
         * QuantityMapper calls.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntDosageTime? {
            if (jsonResource == null) {
                return null
            }

            // Is null when the object has no "extension" key. Every field lookup below searches
            // this one array.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            
            // Declared as var so that the handler's replacement value can be assigned to it when
            // no dosage is found.
            var dosage: com.privivio.cura.kotlin.core.model.Quantity? = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage")?.get("valueQuantity")?.jsonObject, includes)
            // A missing dosage is handed to the invalid-entity handler; a null result from it is fatal.
            val handler: InvalidEntityHandler = CuraInvalidEntityHandler
            if (dosage == null) {
                dosage = handler.handleRequiredFieldMissing("CuraIntDosageTime", "dosage") as Quantity?
                    ?: throw PlatformServiceException("Required value for field: CuraIntDosageTime.dosage of type: ${Quantity::class.simpleName} not found for resource: $id")
            }

            // The boolean, unsigned and time mappers get the whole extension entry, not an
            // extracted value field. Each optional field ends up null when its url is not present.
            return CuraIntDosageTime(
                id = id,
                dosage = dosage,
                asNeeded = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded")),
                dayNumber = UIntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber")),
                fixedTime = LocalTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime")),
                maxDosage = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage")?.get("valueQuantity")?.jsonObject, includes),
                time = TimePreferenceValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/time")?.get("valueCodeableConcept")?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content),
                unlimitedDosage = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage"))
            )
        }
    
        /**
         * The inverse of mapJson. A null resource gives null, and absent optional fields produce
         * no extension entry.
         */
        override fun mapToFhir(resource: CuraIntDosageTime?): JsonObject? {
            if(resource == null) return null
    
            return buildJsonObject {
                // The id is written as a top-level property, outside the extension array, just as
                // mapJson reads it.
                resource.id?.let { put("id", it) }
    
                // This array is never empty, because the dosage entry below is added
                // unconditionally.
                putJsonArray("extension") {
                    resource.dayNumber?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/dayNumber")
                            // The unsigned day number is written as a plain Int under
                            // valuePositiveInt, so 3u becomes 3.
                            put("valuePositiveInt", it.toInt())
                        }
                    }
                    resource.asNeeded?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/asNeeded")
                            // FhirHelper.toFhir adds the value to the entry being built, next to
                            // its url. The same call is used for unlimitedDosage and fixedTime.
                            FhirHelper.toFhir(this, it)
                        }
                    }
                    resource.unlimitedDosage?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/unlimitedDosage")
                            FhirHelper.toFhir(this, it)
                        }
                    }
    
                    // Dosage is non-nullable on the model, so this entry has no null guard.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/dosage")
                        // If QuantityMapper returns null, the entry keeps only its url.
                        QuantityMapper.mapToFhir(resource.dosage)?.let { put("valueQuantity", it) }
                    }
    
                    resource.maxDosage?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/maxDosage")
                            QuantityMapper.mapToFhir(it)?.let { put("valueQuantity", it) }
                        }
                    }
    
                    resource.fixedTime?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/fixedTime")
                            FhirHelper.toFhir(this, it)
                        }
                    }
    
                    resource.time?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/DosageInstruction/dosageTimes/time")
    
                            // Builds a one-coding CodeableConcept from the value-set entry's code
                            // and system, mirroring how mapJson reads only the first coding. The
                            // result is stored under valueCodeableConcept only when the mapper
                            // returns non-null.
                            CodeableConceptMapper.mapToFhir(com.privivio.cura.kotlin.core.model.CodeableConcept(
                                null,
                                coding = listOf(
                                    com.privivio.cura.kotlin.core.model.Coding(
                                        null,
                                        code = it.code,
                                        system = Uri(it.system)))))?.let { put("valueCodeableConcept", it) }
                        }
                    }
                }
            }
        }
    }
}

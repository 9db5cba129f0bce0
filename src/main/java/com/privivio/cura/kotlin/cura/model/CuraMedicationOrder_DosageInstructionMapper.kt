/*
 * Converts a medication order's dosage instruction between the Kotlin model and a FHIR-style JSON
 * object, in both directions. mapToFhir writes the plain fields, then gathers the custom values
 * into one "extension" array, where each entry is tagged by its url. mapJson reads that layout
 * back by looking up each extension by the same url strings. Timing and type are required when
 * reading: each falls back to CuraInvalidEntityHandler and otherwise throws. All other fields are
 * optional and stay null when absent. Nested parts are delegated to the timing, coding, range,
 * quantity, scheduled-day and repetition mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTiming
import com.privivio.cura.kotlin.core.model.CuraTimingMapper
import com.privivio.cura.kotlin.core.model.RangeMapper
import com.privivio.cura.kotlin.core.model.SimpleQuantityMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.MedicationOrderTypeValueSet
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

public class CuraMedicationOrder_DosageInstructionMapper {

    /**
     * The companion object implements BaseResourceMapper, so callers use the class name itself as
     * the mapper instance.
     */
    public companion object : BaseResourceMapper<CuraMedicationOrder.DosageInstruction> {

        /**
         * Returns null for a null model. Otherwise it builds the whole object in one
         * buildJsonObject block, with the extension array nested inside it, and returns the
         * finished JsonObject.
         */
        override fun mapToFhir(resource: CuraMedicationOrder.DosageInstruction?): JsonObject? {
            if (resource == null) {
                return null
            }

            // The outer builder is the finished JsonObject that is returned. The inner builder
            // shadows it and is the JsonObjectBuilder being filled. A key is written only when its
            // source value is non-null, so absent fields are left out of the JSON rather than
            // written as null.
            val builder = buildJsonObject { val builder = this

            resource.id?.let {
                builder.put("id", it)
            }

            resource.text?.let {
                builder.put("text", FhirHelper.toFhir(it))
            }

            // Timing goes to the mapper without a null check here. The key is skipped only when
            // the mapper returns null.
            CuraTimingMapper.mapToFhir(resource.timing)?.let {
                builder.put("timing", it)
            }

            resource.route?.let {
                // The nested lets leave "route" out both when the model has no route and when the
                // mapper yields null. doseRange and doseQuantity follow the same pattern.
                CodeableConceptMapper.mapToFhir(it)?.let { output ->
                    builder.put("route", output)
                }

            }

            resource.doseRange?.let {
                RangeMapper.mapToFhir(it)?.let { output ->
                    builder.put("doseRange", output)
                }

            }

            resource.doseQuantity?.let {
                SimpleQuantityMapper.mapToFhir(it)?.let { output ->
                    builder.put("doseQuantity", output)
                }

            }

            //Extensions

            val extensionsBuilder = buildJsonArray { val extensionsBuilder = this


            //maxRepititionsPrDay ( UIntType? )
            resource.maxRepititionsPrDay?.let {
                // The unsigned value is converted to Int so it can be written as a JSON number;
                // for example, 4u is written as 4.
                val value = it.toInt()
                val extension = buildJsonObject { val extension = this
                extension.put("url", "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay")
                extension.put("valuePositiveInt", value)

                }
                extensionsBuilder.add(extension)
            }

            //timeBetweenInMinutes ( UIntType? )
            resource.timeBetweenInMinutes?.let {
                val value = it.toInt()
                val extension = buildJsonObject { val extension = this
                extension.put("url", "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes")
                extension.put("valuePositiveInt", value)

                }
                extensionsBuilder.add(extension)
            }

            //shortDosageText ( StringType? )
            resource.shortDosageText?.let {
                // Text extensions carry their value under valueString, whereas the counts above
                // use valuePositiveInt.
                val extension = buildJsonObject { val extension = this
                extension.put("url", "http://curafhir.dk/x/DosageInstruction/shortDosageText")
                extension.put("valueString", it)

                }
                extensionsBuilder.add(extension)
            }

            //longDosageText ( StringType? )
            resource.longDosageText?.let {
                val extension = buildJsonObject { val extension = this
                extension.put("url", "http://curafhir.dk/x/DosageInstruction/longDosageText")
                extension.put("valueString", it)

                }
                extensionsBuilder.add(extension)
            }

            //scheduledDays ( List<CuraScheduledDosageDay>? )
            resource.scheduledDays?.let {

                // Each scheduled day becomes its own extension entry, and all of them share the
                // same url. A list of three days adds three entries, and an empty list adds none.
                for (x in it) {
                    val extension = buildJsonObject { val extension = this
                    extension.put("url", "http://curafhir.dk/x/DosageInstruction/scheduledDays")

                    // The day mapper's keys are copied into the entry beside "url". If the mapper
                    // returns null, the entry holds only the url.
                    CuraScheduledDosageDayMapper.mapToFhir(x)?.let {output ->
                        for ((key, value) in output) {
                            extension.put(key, value)
                        }
                    }
                    }
                    extensionsBuilder.add(extension)
                }
            }

            //repetition ( CuraScheduleRepetition? )
            resource.repetition?.let {

                val extension = buildJsonObject { val extension = this
                extension.put("url", "http://curafhir.dk/x/DosageInstruction/repetition")

                // Repetition is a single value, so at most one entry is added, built the same way
                // as a scheduled-day entry.
                CuraScheduleRepetitionMapper.mapToFhir(it)?.let {output ->
                    for ((key, value) in output) {
                        extension.put(key, value)
                    }
                }
                }
                extensionsBuilder.add(extension)
            }

            //type ( MedicationOrderTypeValueSet )
            val enum = resource.type
            // Type is added with no null check, after all the optional extensions. As a result,
            // this entry is always the last one in the array.
            val extension = buildJsonObject { val extension = this
            extension.put("url", "http://curafhir.dk/x/DosageInstruction/type")
            FhirHelper.toFhir(extension, enum)

            }
            extensionsBuilder.add(extension)
            }
            // The "extension" key is always written. Because the type entry is always added, the
            // array is never empty.
            builder.put("extension", extensionsBuilder)


            }
            return builder
        }

        /**
         * Returns null for null input. It resolves id first and then the required timing and type,
         * so a missing required value throws before any optional field is read. Optional fields
         * come from plain keys and from the extension array.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationOrder.DosageInstruction? {

            if (jsonResource == null) { return null }
             //Extensions
            val extensions = jsonResource["extension"]?.jsonArray

            //---------------------------------------------------------------------------------------
            //BACKBONE
            //---------------------------------------------------------------------------------------

            val id = JsonModelHelper.getIdAsString(jsonResource)


            // If "timing" is present but is not a JSON object, jsonObject throws
            // IllegalArgumentException instead of returning null.
            val timingJson = jsonResource["timing"]
            val _timing = timingJson?.jsonObject

            val _timingMapped = CuraTimingMapper.mapJson(_timing, includes)


            // Required-field chain: it uses the mapped timing if there is one, otherwise the
            // handler's result cast to CuraTiming?, and throws only if both are null.
            // id.toString() prints a null id as the text "null" in the message.
            val timing = _timingMapped ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder.DosageInstruction", "timing") as CuraTiming?
            ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.DosageInstruction.timing of type: ${CuraTiming::class.simpleName} not found for resource: ${id.toString()}")


            // The type is looked up by the same url that mapToFhir writes, and its code is read
            // from valueCode.
            val _typeJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/type")
            val _typeValueJson = _typeJson?.get("valueCode")?.jsonPrimitive?.content
            // If the extension or its valueCode is missing, get receives null. Type then follows
            // the same required-field chain as timing.
            val type = MedicationOrderTypeValueSet.get(_typeValueJson)?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder.DosageInstruction", "type") as MedicationOrderTypeValueSet? ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.DosageInstruction.type of type: ${MedicationOrderTypeValueSet::class.simpleName} not found for resource: ${id.toString()}")

            val routeElement = jsonResource["route"]
            val _route = routeElement?.jsonObject

             // Route is optional, so a missing "route" key leaves it null with no handler call.
             val route = CodeableConceptMapper.mapJson(_route, includes)



            val doseRangeElement = jsonResource["doseRange"]
            val _doseRange = doseRangeElement?.jsonObject

             val doseRange = RangeMapper.mapJson(_doseRange, includes)



            val doseQuantityElement = jsonResource["doseQuantity"]
            val _doseQuantity = doseQuantityElement?.jsonObject

             val doseQuantity = SimpleQuantityMapper.mapJson(_doseQuantity, includes)



            //---------------------------------------------------------------------------------------
            //Extensions
            //---------------------------------------------------------------------------------------

            val _maxRepititionsPrDayJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/maxRepititionsPrDay")
            // The whole matched extension object is passed to UIntMapper, not just its value
            // field.
            val maxRepititionsPrDay = UIntMapper.mapJson(_maxRepititionsPrDayJson)


            val _timeBetweenInMinutesJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/timeBetweenInMinutes")
            val timeBetweenInMinutes = UIntMapper.mapJson(_timeBetweenInMinutesJson)


            val _shortDosageTextJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/shortDosageText")
            val shortDosageText = StringMapper.mapJson(_shortDosageTextJson)


            val _longDosageTextJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/longDosageText")
            val longDosageText = StringMapper.mapJson(_longDosageTextJson)



            // The list lookup collects the entries for this url, matching mapToFhir, which writes
            // one extension per scheduled day.
            val _scheduledDaysJson = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/DosageInstruction/scheduledDays")
            val scheduledDays = CuraScheduledDosageDayMapper.mapJsonList(_scheduledDaysJson, includes)


            val _repetitionJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/DosageInstruction/repetition")
            // Repetition uses the single-object lookup, since it is written as at most one entry.
            val repetition = CuraScheduleRepetitionMapper.mapJson(_repetitionJson, includes)



            // Named arguments make the order of the arguments independent of the constructor's
            // parameter order. The text value is read inline from the plain "text" key.
            return CuraMedicationOrder.DosageInstruction(
                id = id,
                timing = timing,
                type = type,
                doseRange = doseRange,
                doseQuantity = doseQuantity,
                longDosageText = longDosageText,
                maxRepititionsPrDay = maxRepititionsPrDay,
                repetition = repetition,
                route = route,
                scheduledDays = scheduledDays,
                shortDosageText = shortDosageText,
                text = StringMapper.mapJson(jsonResource["text"]),
                timeBetweenInMinutes = timeBetweenInMinutes,

            )
        }
    }



}

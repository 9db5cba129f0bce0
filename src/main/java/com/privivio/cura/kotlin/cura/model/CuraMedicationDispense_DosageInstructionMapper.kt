/*
 * Converts a Cura dosage instruction between FHIR JSON and the
 * CuraMedicationDispense.DosageInstruction model, in both directions. mapJson reads id and route
 * from top-level fields, and reads dosage unit, period and structured dispense days from extension
 * entries matched by url. mapToFhir writes those same urls back, so a round trip finds them again.
 * A missing dosage unit or period goes to CuraInvalidEntityHandler, and an exception is raised if
 * the handler returns null. Periods and dispense days are mapped through PeriodMapper and
 * StructuredDispenseDayMapper both ways.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderRouteOfAdministrationValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class CuraMedicationDispense_DosageInstructionMapper {
    /**
     * The mapper lives in the companion object, so callers use it through the class name without
     * creating an instance.
     */
    companion object : BaseResourceMapper<CuraMedicationDispense.DosageInstruction> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraMedicationDispense.DosageInstruction? {
            // A null input gives a null result instead of an error, so absent nested elements can
            // be passed straight through.
            if (jsonResource == null) return null

            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Extension values are looked up by their url
            val dosageUnitHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // The valueCode of the matching extension is resolved through the value set. If that
            // yields null, the handler's fallback is used instead and cast to the value set type,
            // so a fallback of any other type fails the cast at runtime.
            val dosageUnit = MedicationOrderDosageUnitValueSet.get(
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DosageInstruction/dosageUnit")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            ) ?: (dosageUnitHandler.handleRequiredFieldMissing("CuraMedicationDispense.DosageInstruction", "dosageUnit")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraMedicationDispense.DosageInstruction.dosageUnit of type: " +
                        MedicationOrderDosageUnitValueSet::class.simpleName + " not found for resource: " + "$id"
                )) as MedicationOrderDosageUnitValueSet

            val periodHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // This uses the same fallback-or-throw pattern as the dosage unit, but the extension's
            // valuePeriod object goes through PeriodMapper with the same includes map.
            val period = PeriodMapper.mapJson(
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DosageInstruction/period")
                    ?.jsonObject?.get("valuePeriod")?.jsonObject,
                includes
            ) ?: (periodHandler.handleRequiredFieldMissing("CuraMedicationDispense.DosageInstruction", "period")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraMedicationDispense.DosageInstruction.period of type: " +
                        Period::class.simpleName + " not found for resource: " + "$id"
                )) as Period

            // For the route, only the code of the first coding is read; any system and any further
            // codings are ignored.
            return CuraMedicationDispense.DosageInstruction(
                id = id,
                dosageUnit = dosageUnit,
                period = period,
                route = MedicationOrderRouteOfAdministrationValueSet.get(
                    jsonResource["route"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content
                ),
                structuredDispenseDays = StructuredDispenseDayMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays"),
                    includes
                )
            )
        }

        override fun mapToFhir(
            resource: CuraMedicationDispense.DosageInstruction?
        ): JsonObject? {
            if (resource == null) return null

            val json = buildJsonObject {
                resource.id?.let { put("id", it) }
                resource.route?.let {
                    // The route is written as a concept with a single coding that carries both the
                    // code and the system of the value set entry, and no text.
                    CodeableConceptMapper.mapToFhir(CodeableConcept(
                        null,
                        listOf(Coding(null, it.code, system = Uri(it.system))),
                    ))?.let { route -> put("route", route) }
                }
                // The extension array is always emitted. Its dosageUnit and period entries come
                // first, followed by the dispense day entries.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DosageInstruction/dosageUnit")
                        // The dosage unit value is written into this same extension object, next
                        // to its url.
                        FhirHelper.toFhir(
                            this,
                            resource.dosageUnit,
                        )
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/DosageInstruction/period")
                        // If PeriodMapper returns null, this extension entry is left holding only
                        // its url.
                        PeriodMapper.mapToFhir(resource.period)?.let { put("valuePeriod", it) }
                    }
                    // Each day gets its own extension entry under the same url, which is how
                    // mapJson collects them as a list on read.
                    resource.structuredDispenseDays?.let {
                        for (day in it) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/DosageInstruction/structuredDispenseDays")
                                // The day's mapped fields are copied next to the url. A "url" key
                                // in that output would replace the url set just above.
                                StructuredDispenseDayMapper.mapToFhir(day)?.entries?.forEach { (key, value) ->
                                    put(key, value)
                                }
                            }
                        }
                    }
                }
            }
            return json
        }
    }
}

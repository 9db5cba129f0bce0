/*
 * Converts CuraPlannedDraftValues between the data model and FHIR-style JSON, where every field
 * except id is carried as an entry of the resource's "extension" array and identified by its
 * "url". mapJson reads each field by looking up its url and handing the match to a type-specific
 * mapper, and mapToFhir rebuilds the same url-keyed entries. Lookup is by url, so entry order in
 * the array does not matter when reading. draftApproved is the one field that must be present, and
 * both directions treat it specially.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimingMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getIdAsString
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Mapper for Cura Resource Type CuraPlannedDraftValues
 *
 * Resource contains a set of draft values for creating an planned entity.
 *
 */
class CuraPlannedDraftValuesMapper {
    companion object : BaseElementMapper<CuraPlannedDraftValues> {
        /**
         * Returns null for a null input; otherwise builds the model from the extension entries,
         * with includes passed through to the mappers that accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPlannedDraftValues? {
            jsonResource?.let {
                // If "extension" is absent this is null, and every lookup below gets a null list;
                // a non-array value makes jsonArray throw IllegalArgumentException.
                val extension = jsonResource["extension"]?.jsonArray

                // Boolean, String, LocalDate and reference fields pass the whole extension entry
                // to their mapper, while notes, period, timing and subservice first unwrap the
                // valueAnnotation, valuePeriod, valueTiming or valueCodeableConcept member.
                return CuraPlannedDraftValues(
                    id = getIdAsString(jsonResource),
                    draftApproved = BooleanMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved")?.jsonObject) ?:
                        (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlannedDraftValues", "draftApproved") ?:
                        throw PlatformServiceException("Required value for field: CuraPlannedDraftValues.draftApproved of type: ${Boolean::class.simpleName} not found for resource: ${getIdAsString(jsonResource)}")) as Boolean,
                    delegated = BooleanMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/delegated")?.jsonObject),
                    distributionId = StringMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId")?.jsonObject),
                    internalPlanning = BooleanMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning")?.jsonObject),
                    internalPlanningStart = LocalDateMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart")?.jsonObject),
                    notes = AnnotationMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/notes")?.jsonObject?.get("valueAnnotation")?.jsonObject, includes),
                    performer = CuraReferenceMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/performer")?.jsonObject, includes),
                    period = PeriodMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes),
                    subservice = CodeableConceptMapper.mapJsonList(findJsonObjectList(extension, "url", "http://curafhir.dk/x/SubService")?.mapNotNull { it.jsonObject["valueCodeableConcept"]?.jsonObject }, includes),
                    timing = CuraTimingMapper.mapJson(findJsonObject(extension, "url", "http://curafhir.dk/x/CuraPlannedDraftValues/timing")?.jsonObject?.get("valueTiming")?.jsonObject, includes),
                )
            }

            // Reached only when jsonResource is null, because the non-null branch returns from
            // inside let.
            return null
        }

        /**
         * Returns null for a null resource; otherwise emits an object holding the optional id and
         * an extension array that is always present.
         */
        override fun mapToFhir(resource: CuraPlannedDraftValues?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // id is omitted entirely rather than written as null when the model has none.
                    resource.id?.let { id -> put("id", id) }
                    // Entries are written in a fixed order that differs from the read order; this
                    // is harmless because mapJson matches entries by url.
                    putJsonArray("extension") {
                        // draftApproved is written unconditionally as the first entry, since
                        // mapJson fails when it is missing.
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/draftApproved")
                            // The value for this entry is produced by toFhir from the shared
                            // FhirHelper, the same helper used for the other Boolean, date and
                            // reference fields.
                            toFhir(resource.draftApproved)
                        })

                        // Each concept gets its own SubService entry, which mapJson collects again
                        // with findJsonObjectList; for example, three concepts produce three
                        // entries with the same url.
                        resource.subservice?.forEach { concept ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/SubService")
                                // If the concept mapper returns null, the entry keeps only its
                                // url; on reading, mapNotNull drops such an entry, so the list
                                // comes back one element shorter.
                                CodeableConceptMapper.mapToFhir(concept)?.let { json -> put("valueCodeableConcept", json) }
                            })
                        }

                        resource.timing?.let { timing ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/timing")
                                // As with the other wrapped values, a null mapper result leaves an
                                // entry that carries only a url.
                                CuraTimingMapper.mapToFhir(timing)?.let { json -> put("valueTiming", json) }
                            })
                        }

                        resource.period?.let { period ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/period")
                                // The valuePeriod key here matches the member that mapJson unwraps
                                // before calling PeriodMapper.
                                PeriodMapper.mapToFhir(period)?.let { json -> put("valuePeriod", json) }
                            })
                        }

                        resource.internalPlanning?.let { internalPlanning ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanning")
                                // internalPlanning, internalPlanningStart, delegated and performer
                                // all follow this pattern, with an entry added only when the field
                                // is non-null.
                                toFhir(internalPlanning)
                            })
                        }

                        resource.internalPlanningStart?.let { internalPlanningStart ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/internalPlanningStart")
                                toFhir(internalPlanningStart)
                            })
                        }

                        resource.delegated?.let { delegated ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/delegated")
                                toFhir(delegated)
                            })
                        }

                        resource.performer?.let { performer ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/performer")
                                toFhir(performer)
                            })
                        }


                        // distributionId is written as a plain valueString here, whereas mapJson
                        // reads it by passing the whole entry to StringMapper.
                        resource.distributionId?.let { distributionId ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/distributionId")
                                put("valueString", distributionId)
                            })
                        }

                        resource.notes?.let { notes ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraPlannedDraftValues/notes")
                                // notes is the last entry; like the other optional fields it is
                                // skipped entirely when null.
                                AnnotationMapper.mapToFhir(notes)?.let { json -> put("valueAnnotation", json) }
                            })
                        }
                    }
                }
            }
        }
    }
}

/*
 * Converts a CuraMedicationOrder to and from the JSON form of a FHIR MedicationOrder resource.
 * mapJson reads top-level fields and the "extension" array, where each custom field is found by
 * its url, and hands nested parts to the reference, value-set and sub-object mappers. mapToFhir
 * goes the other way and builds the same keys and extension urls. The medication travels as a
 * resource in the "contained" array, and "medicationReference" points to it by a local "#id"
 * reference. mapJson fails with PlatformServiceException when the id is missing, or when a
 * required field is missing and the invalid entity handler gives back null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.MedicationOrderAdministratedByValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageUnitValueSet
import com.privivio.cura.kotlin.valuesets.MedicationOrderRouteOfAdministrationValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraMedicationOrderMapper{
    /**
     * The companion object implements BaseResourceMapper, so callers use the class name itself as
     * the mapper and need no instance.
     */
    companion object : BaseResourceMapper<CuraMedicationOrder> {
        /**
         * Returns null for null input. The includes map is passed on to the patient and prescriber
         * references and to the nested mappers. The medication instead comes from the resource's
         * own "contained" array through mapJsonContained. The route and unit codes pass through
         * let even when absent, so the value-set lookup gets a null key. Its null result then
         * falls through to the handler. When the handler returns a value, it is cast to the
         * field's type. administratedBy and status use the same lookup but are optional, so an
         * unknown code just leaves them null. The pause field collects every extension sharing the
         * pause url, not only the first. The dosageInstruction array, or null when absent, goes to
         * mapJsonList as a list.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationOrder? {
            if(jsonResource == null)
                return null

            // Stays null when the resource has no "extension" array, and that null is passed as-is
            // to every url lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read before any other field, so its error message cannot name a resource.
            // Every later error message includes this id.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Missing required fields are handed to the invalid entity handler; a null result from it is fatal
            return CuraMedicationOrder (
				id = id,
				isExternal = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/isExternal"))
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder", "isExternal")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.isExternal of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
				medication = CuraReferenceMapper.mapJsonContained(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder", "medication")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.medication of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraMedication>,
				patient = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder", "patient")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
				route = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/route")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
		            .let { valueCode -> MedicationOrderRouteOfAdministrationValueSet[valueCode] }
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder", "route")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.route of type: ${MedicationOrderRouteOfAdministrationValueSet::class.simpleName} not found for resource: $id")) as MedicationOrderRouteOfAdministrationValueSet,
				unit = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/unit")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
		            .let { valueCode -> MedicationOrderDosageUnitValueSet[valueCode] }
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationOrder", "unit")
                        ?: throw PlatformServiceException("Required value for field: CuraMedicationOrder.unit of type: ${MedicationOrderDosageUnitValueSet::class.simpleName} not found for resource: $id")) as MedicationOrderDosageUnitValueSet,
				administratedBy = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/administratedBy")
                    ?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
		            .let { valueCode -> MedicationOrderAdministratedByValueSet[valueCode] },
				complexDosageInstruction = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction")),
				controlDates = ControlDatesMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/controlDates"), includes),
				dateEnded = LocalDateTimeMapper.mapJson(jsonResource["dateEnded"]),
				dateWritten = LocalDateTimeMapper.mapJson(jsonResource["dateWritten"]),
				dosageInstruction = jsonResource["dosageInstruction"]
                    ?.jsonArray
                    ?.toList()
                    .let { list -> CuraMedicationOrder_DosageInstructionMapper.mapJsonList(list, includes) },
				externalDosageText = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText")),
				externalReference = ExternalReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/externalReference"), includes),
				isNotRiskDrug = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug")),
				isPrivate = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/isPrivate")),
				note = StringMapper.mapJson(jsonResource["note"]),
				pause = JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/pause")
                    .let { list -> PauseMapper.mapJsonList(list, includes)},
				prescriber = CuraReferenceMapper.mapJson(jsonResource["prescriber"]?.jsonObject, includes),
				prescribingDoctor = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor")),
				reason = CodeableConceptMapper.mapJson(jsonResource["reasonCodeableConcept"]?.jsonObject, includes),
				startDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMedicationOrder/startDate")),
				status = jsonResource["status"]
		            ?.jsonPrimitive?.content
                    .let { valueCode -> MedicationOrderStatusEnum[valueCode]},

                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationOrder.fhirProfile)
            )
        }

        /**
         * Returns null for null input. Optional model fields are written only when non-null. The
         * patient, medication, route, unit and isExternal fields are written without a null check.
         * Keys appear in the order they are put.
         */
        override fun mapToFhir(resource: CuraMedicationOrder?): JsonObject? {
            if(resource == null)
                return null

            return buildJsonObject {
                put("resourceType", "MedicationOrder")
                // Only the idPart goes in "id". The version, when present, goes to meta.versionId
                // instead.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The mapper's own profile always comes first. Any additional profiles from
                    // the model follow it, so mapJson can pass the same fhirProfile to
                    // getMetaInformation on the way back.
                    putJsonArray("profile") {
                        add(CuraMedicationOrder.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    resource.meta?.lastUpdated?.let { lastUpdated -> put("lastUpdated", lastUpdated) }
                    resource.id.version?.let { version -> put("versionId", version) }

                    // The meta "extension" array exists only when timestamps are set. Each of the
                    // four timestamps that CuraTimestampMapper turns into a non-null object adds
                    // one entry. That entry's url names the timestamp kind, and its nested
                    // "extension" is copied from the mapped object. If the mapped object has no
                    // "extension" key, the entry holds only its url.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { serverCreated -> put("extension", serverCreated) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { serverUpdated -> put("extension", serverUpdated) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { clientCreated -> put("extension", clientCreated) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { clientUpdated -> put("extension", clientUpdated) }
                                })
                            }
                        }
                    }
                })
                // "contained" is always written, even as an empty array when the medication's
                // contained resource maps to null. The local reference put under
                // "medicationReference" below expects to find the medication here.
                putJsonArray("contained") {
                    CuraMedicationMapper.mapToFhir(resource.medication.containedResource)?.let { add(it) }
                }
				// These optional fields are turned into JSON by the toFhir helper imported from
				// FhirHelper's companion.
				resource.dateWritten?.let {put("dateWritten", it.toFhir())}
				resource.status?.let {put("status", it.toFhir())}
				resource.dateEnded?.let {put("dateEnded", it.toFhir())}
				// The patient is required in the model, so it is written unconditionally. mapJson
				// reads it back from the same key with the includes map.
				put("patient", resource.patient.toFhir())
				resource.prescriber?.let {put("prescriber", it.toFhir())}
				// A reason whose CodeableConceptMapper result is null is dropped, so
				// "reasonCodeableConcept" is left out entirely.
				resource.reason?.let { CodeableConceptMapper.mapToFhir(it)?.let { obj -> put("reasonCodeableConcept", obj) } }
				resource.note?.let {put("note", it.toFhir())}
				// This builds a local reference from the medication id, for example an idPart of
				// "m1" gives "#m1". It is built regardless of whether anything was added to
				// "contained".
				put("medicationReference", buildJsonObject{ put("reference", "#" + resource.medication.id.idPart) })
				// A null list leaves out the key. An empty list writes an empty array. Elements
				// that map to null are skipped, so the array can be shorter than the model list.
				resource.dosageInstruction?.let{ listOfIt ->
                    putJsonArray("dosageInstruction") {
                        listOfIt.forEach {
                            CuraMedicationOrder_DosageInstructionMapper.mapToFhir(it)?.let { singleIt ->
                                add(singleIt)
                            }
                        }
                    }
                }

                // The extension array is always written, because route, unit and isExternal each
                // add an entry with no null check. Entries follow this fixed order, but mapJson
                // finds them by url, so the order does not matter when reading back.
                putJsonArray("extension") {
			        resource.startDate?.let {
                        add(buildJsonObject {
				        put("url", "http://curafhir.dk/x/CuraMedicationOrder/startDate")
				        // The url is put first, and then the imported toFhir helper supplies the
				        // value for this entry inside the same builder.
				        toFhir(it)
                        })
                    }
			        resource.isPrivate?.let {
                        add(buildJsonObject {
				        put("url", "http://curafhir.dk/x/CuraMedicationOrder/isPrivate")
				         toFhir(it)
                        })
                    }
			        // Each pause becomes its own extension entry under the same url, which matches
			        // the list lookup in mapJson. The keys of PauseMapper's object are copied into
			        // the entry after "url", so a "url" key in that object would replace the one
			        // put here.
			        resource.pause?.forEach {
                        add(buildJsonObject {
				        put("url", "http://curafhir.dk/x/CuraMedicationOrder/pause")
				         PauseMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
			        // The mapped external reference is merged key by key into the entry, just like
			        // pause. An entry whose mapper returns null keeps only its url.
			        resource.externalReference?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/externalReference")
				         ExternalReferenceMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
			        // Route and unit are written without a null check because mapJson never builds
			        // an order without them. It either gets them or obtains them from the invalid
			        // entity handler, or else it throws.
			        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/route")
				         toFhir(resource.route)
                    })
			        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/unit")
				         toFhir(resource.unit)
                    })
			        // Free text is written directly as "valueString" without a helper.
			        // StringMapper reads it back from the same extension in mapJson.
			        resource.externalDosageText?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/externalDosageText")
				         put("valueString", it)
                        })
                    }
			        // isExternal is required, so this entry is always present, even when the flag
			        // is false.
			        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/isExternal")
				         toFhir(resource.isExternal)
                    })
			        // A null administratedBy leaves out this extension. When read back, a missing
			        // extension and an unknown code both give null.
			        resource.administratedBy?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/administratedBy")
				         toFhir(it)
                        })
                    }
			        // The prescribing doctor's name is kept as plain text in valueString, separate
			        // from the prescriber reference written at the top level.
			        resource.prescribingDoctor?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/prescribingDoctor")
				         put("valueString", it)
                        })
                    }
			        // Optional boolean flags such as this one are written only when set. A stored
			        // false is still written, while null leaves out the entry.
			        resource.complexDosageInstruction?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/complexDosageInstruction")
				         toFhir(it)
                        })
                    }
			        resource.isNotRiskDrug?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/CuraMedicationOrder/isNotRiskDrug")
				         toFhir(it)
                        })
                    }
			        // The control dates use the shared controlDates url rather than a
			        // MedicationOrder-specific one. ControlDatesMapper's object is merged key by
			        // key after "url".
			        resource.controlDates?.let {
                        add(buildJsonObject {
				         put("url", "http://curafhir.dk/x/controlDates")
				         ControlDatesMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                }
            }
        }
    }
}

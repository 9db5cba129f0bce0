/*
 * Converts between a FHIR MedicationAdministration resource held as a kotlinx.serialization
 * JsonObject and the CuraMedicationAdministration model, in both directions. mapJson reads plain
 * fields from top-level keys, and reads Cura-specific values from the "extension" array by
 * matching each entry's url. Required fields that cannot be mapped go to CuraInvalidEntityHandler,
 * and if that yields nothing a PlatformServiceException is thrown. mapToFhir rebuilds the JSON:
 * meta with profiles and timestamp extensions, the contained medication, references, and the
 * extension array. The medication travels as a contained resource plus a local "#id" reference, so
 * both methods must keep that pairing.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationAdministrationStatusEnum

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Everything lives on the companion object, which implements BaseResourceMapper, so callers use
 * CuraMedicationAdministrationMapper.mapJson and mapToFhir directly on the class name.
 */
class CuraMedicationAdministrationMapper  {
    companion object: BaseResourceMapper<CuraMedicationAdministration> {
        /**
         * A null resource yields null without any exception. The includes map is only handed to
         * the reference and concept mappers so that referenced resources can be resolved from it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationAdministration? {
            return jsonResource?.let {json ->
                
                
                val jsonArray = json["extension"]?.jsonArray


                // The id is required but has no handler fallback, so a resource without an id
                // fails at once. It is read first because every later error message names it.
                val id = JsonModelHelper.getId(json)
                    ?:throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}") 

                
                // Same pattern for each required field: if the mapper returns null,
                // handleRequiredFieldMissing is asked with the type and field name. A non-null
                // answer is cast to the field's type, so it must be of that type or the cast
                // throws. A null answer makes the elvis throw, naming the resource id.
                val dosage = CuraMedicationAdministration_DosageMapper.mapJson(json["dosage"]?.jsonObject,includes)
                ?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationAdministration", "dosage") ?: throw PlatformServiceException("Required value for field: CuraMedicationAdministration.dosage of type: ${CuraMedicationAdministration.Dosage::class.simpleName} not found for resource: ${id.toString()}")) as CuraMedicationAdministration.Dosage

                // The JSON key is "effectiveTimeDateTime", the FHIR choice-type form, while the
                // model field is effectiveTime; mapToFhir writes the same key back.
                val effectiveTime = LocalDateTimeMapper.mapJson(json["effectiveTimeDateTime"])
                    ?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationAdministration", "effectiveTime") ?: throw PlatformServiceException("Required value for field: CuraMedicationAdministration.effectiveTime of type: ${kotlinx.datetime.LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")) as kotlinx.datetime.LocalDateTime

                // Unlike the other references, medication is resolved against this resource's own
                // "contained" array rather than the includes map, matching how mapToFhir writes
                // it.
                val medication = CuraReferenceMapper.mapJsonContained<com.privivio.cura.kotlin.cura.model.CuraMedication>(json["medicationReference"]?.jsonObject,json["contained"]?.jsonArray)
                    ?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationAdministration", "medication") ?: throw PlatformServiceException("Required value for field: CuraMedicationAdministration.medication of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} not found for resource: ${id.toString()}")) as com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.cura.model.CuraMedication>

                // patient and prescription are resolved through includes and use the same
                // required-field fallback as above.
                val patient = CuraReferenceMapper.mapJson<com.privivio.cura.kotlin.core.model.CuraCitizen>(json["patient"]?.jsonObject,includes)
                    ?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationAdministration", "patient") ?: throw PlatformServiceException("Required value for field: CuraMedicationAdministration.patient of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} not found for resource: ${id.toString()}")) as com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.core.model.CuraCitizen>

                val prescription = CuraReferenceMapper.mapJson<com.privivio.cura.kotlin.cura.model.CuraMedicationOrder>(json["prescription"]?.jsonObject,includes)
                    ?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationAdministration", "prescription") ?: throw PlatformServiceException("Required value for field: CuraMedicationAdministration.prescription of type: ${com.privivio.cura.kotlin.dataservice.coredataservice.Reference::class.simpleName} not found for resource: ${id.toString()}")) as com.privivio.cura.kotlin.dataservice.coredataservice.Reference<com.privivio.cura.kotlin.cura.model.CuraMedicationOrder>

                // The enum is looked up by the status string; a missing key or a code the enum
                // does not know both give null and take the required-field path. A "status" that
                // is not a JSON primitive makes jsonPrimitive throw instead.
                val status = MedicationAdministrationStatusEnum.get(json["status"]?.jsonPrimitive?.content)
                    ?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationAdministration", "status") ?: throw PlatformServiceException("Required value for field: CuraMedicationAdministration.status of type: ${MedicationAdministrationStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as com.privivio.cura.kotlin.valuesets.dstu2.MedicationAdministrationStatusEnum

                // From here on every field is optional: a null mapper result is stored as null,
                // with no handler call and no exception. Extension values are picked from
                // jsonArray by their url, so their order in the JSON does not matter.
                val effect = StringMapper.mapJson(
                    JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraMedicationAdministration/effect", )
                )

                val externalId = StringMapper.mapJson(
                    JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraMedicationAdministration/externalId", )
                )

                val externallyAdministeredBy = StringMapper.mapJson(
                    JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy", )
                )

                // The whole identifier array is passed as a list.
                val identifier = IdentifierMapper.mapJsonList(
                    json["identifier"]?.jsonArray?.toList()
                )

                // plannedTime is an extension like effect, but its value is parsed as a
                // LocalDateTime instead of a string.
                val plannedTime = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime", )
                )

                // practitioner is an optional reference resolved through includes.
                val practitioner = CuraReferenceMapper.mapJson<com.privivio.cura.kotlin.core.model.CuraPractitioner>(
                    json["practitioner"]?.jsonObject,
                    includes
                )

                // Only the first reasonNotGiven entry is read; later entries are dropped, and an
                // empty array gives null through getOrNull(0). mapToFhir writes it back as a
                // one-element array.
                val reasonNotGiven = CodeableConceptMapper.mapJson(
                    json["reasonNotGiven"]?.jsonArray?.getOrNull(0)?.jsonObject,
                    includes
                )

                // takenFromEffectuation is a reference stored inside an extension, so the whole
                // matched extension object goes to the reference mapper.
                val takenFromEffectuation = CuraReferenceMapper.mapJson<com.privivio.cura.kotlin.cura.model.CuraMedicationEffectuation>(
                    JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation", ),
                    includes
                )

                val wasNotGiven = BooleanMapper.mapJson(
                    json["wasNotGiven"]
                )

                // The meta is read against this model's fhirProfile.
                val metaInformation = JsonModelHelper.getMetaInformation(json, CuraMedicationAdministration.fhirProfile)

                // Named arguments keep each value matched to its field, whatever order the
                // constructor parameters have.
                CuraMedicationAdministration(id = id,dosage = dosage,effectiveTime = effectiveTime,medication = medication,patient = patient,prescription = prescription,status = status,effect = effect,externalId = externalId,externallyAdministeredBy = externallyAdministeredBy,identifier = identifier,plannedTime = plannedTime,practitioner = practitioner,reasonNotGiven = reasonNotGiven,takenFromEffectuation = takenFromEffectuation,wasNotGiven = wasNotGiven,meta = metaInformation)
            }
        }

        /**
         * The let block returns from the function when resource is non-null; otherwise execution
         * falls through to the final return null.
         */
        override fun mapToFhir(resource: CuraMedicationAdministration?): kotlinx.serialization.json.JsonObject? {
            resource?.let{
                return buildJsonObject {
                        put("resourceType", "MedicationAdministration")
                        put("id",resource.id.idPart)
                        put("meta",

                            buildJsonObject {
                                    // The profile array always starts with this model's own
                                    // fhirProfile, followed by any additionalProfiles in their
                                    // order.
                                    put("profile", buildJsonArray { add(CuraMedicationAdministration.fhirProfile) ; resource.meta?.additionalProfiles?.forEach {add(it)}})
                                    // lastUpdated is written only when present, so the key is
                                    // absent rather than JSON null.
                                    if (resource.meta?.lastUpdated != null) {
                                        put("lastUpdated", resource.meta?.lastUpdated)
                                    }

                                    // versionId comes from the id's version and is left out for an
                                    // unversioned id.
                                    if (resource.id.version != null) {
                                        put("versionId",resource.id.version)
                                    }

                                    val timestamps = resource.meta?.timestamps
                                    // Each of the four timestamps becomes its own meta extension
                                    // whose url names its kind. An entry is added only when
                                    // CuraTimestampMapper returns an object, and only that
                                    // object's nested "extension" member is copied into it.
                                    if (timestamps != null){
                                        put("extension",

                                            buildJsonArray {
                                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let{
                                                    buildJsonObject {
                                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                                            it["extension"]?.let{put("extension", it)}
                                                    }
                                                }?.let{add(it)}

                                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let{
                                                    buildJsonObject {
                                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                                            it["extension"]?.let{put("extension", it)}
                                                    }
                                                }?.let{add(it)}

                                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let{
                                                    buildJsonObject {
                                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                                            it["extension"]?.let{put("extension", it)}
                                                    }
                                                }?.let{add(it)}

                                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let{
                                                    buildJsonObject {
                                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                                            it["extension"]?.let{put("extension", it)}
                                                    }
                                                }?.let{add(it)}

                                            }
                                        )
                                    }
                            }
                        )

                        // The "contained" key is always written, as an empty array when the
                        // medication maps to nothing.
                        run {
                            // Contained Resources
                            buildJsonArray { 
                                // containedResource is cast to CuraMedication?, so a null one
                                // yields no entry, but a non-null object of another type makes the
                                // cast throw.
                                CuraMedicationMapper.mapToFhir(resource.medication.containedResource as com.privivio.cura.kotlin.cura.model.CuraMedication?)?.let{add(it)}

                            }
                        }.let{put("contained", it)}

                        // Each identifier is converted separately, keeping the list order.
                        resource.identifier?.let{identifier ->put("identifier",JsonArray( identifier.map{FhirHelper.toFhir(it)}))}

                        // status, patient, prescription and effectiveTime are non-null model
                        // fields, so they are written without a presence check; practitioner and
                        // wasNotGiven are written only when set and when their conversion is
                        // non-null.
                        FhirHelper.toFhir(resource.status).let{put("status",  it)}

                        FhirHelper.toFhir(resource.patient).let{put("patient",  it)}

                        resource.practitioner?.let{practitioner ->FhirHelper.toFhir(practitioner)?.let{put("practitioner",  it)}}

                        FhirHelper.toFhir(resource.prescription).let{put("prescription",  it)}

                        resource.wasNotGiven?.let{wasNotGiven ->FhirHelper.toFhir(wasNotGiven)?.let{put("wasNotGiven",  it)}}

                        // Wrapping the single concept in an array restores FHIR's list shape; if
                        // CodeableConceptMapper yields null, an empty array is still written.
                        resource.reasonNotGiven?.let{reasonNotGiven ->put("reasonNotGiven",buildJsonArray{CodeableConceptMapper.mapToFhir(reasonNotGiven)?.let{add(it)}})}

                        FhirHelper.toFhir(resource.effectiveTime).let{put("effectiveTimeDateTime",  it)}

                        
                            buildJsonObject {
                                    // The reference is "#" plus the medication's idPart, a local
                                    // pointer to the entry in the contained array, which
                                    // mapJsonContained resolves on the way back in.
                                    put("reference", "#"+resource.medication.id.idPart)
                            }
                        .let{put("medicationReference", it)}

                        CuraMedicationAdministration_DosageMapper.mapToFhir(resource.dosage)?.let{put("dosage", it)}

                        
                            // The "extension" key is always written, possibly as an empty array.
                            // Entries appear in this fixed order, and only for values that are
                            // set. The three string values use "valueString", while plannedTime
                            // and takenFromEffectuation leave their value keys to
                            // FhirHelper.toFhir writing into the builder.
                            buildJsonArray { resource.externalId?.let{add(
                            buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraMedicationAdministration/externalId")
                                    put("valueString", resource.externalId)
                            }
                        )}; resource.externallyAdministeredBy?.let{add(
                            buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraMedicationAdministration/externallyAdministeredBy")
                                    put("valueString", resource.externallyAdministeredBy)
                            }
                        )}; resource.effect?.let{add(
                            buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraMedicationAdministration/effect")
                                    put("valueString", resource.effect)
                            }
                        )}; resource.plannedTime?.let{add(
                            buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraMedicationAdministration/plannedTime")
                                    FhirHelper.toFhir(this, it)
                            }
                        )}; resource.takenFromEffectuation?.let{add(
                            buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraMedicationAdministration/takenFromEffectuation")
                                    FhirHelper.toFhir(this, it)
                            }
                        )}
                            }
                        .let{put("extension", it)}

                }
            }

            // Reached only for a null resource, since the non-null branch has already returned.
            return null
        }

    }
}

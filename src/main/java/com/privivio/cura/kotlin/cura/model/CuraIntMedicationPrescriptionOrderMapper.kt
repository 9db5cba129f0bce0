/*
 * Converts between FHIR MedicationOrder JSON and CuraIntMedicationPrescriptionOrder objects in
 * both directions, through a companion object that implements BaseResourceMapper. mapJson reads
 * the id, the medication from the resource's own contained array, the patient reference, the
 * prescription request extension and the identifiers. A missing required field raises
 * PlatformServiceException unless CuraInvalidEntityHandler supplies a value. mapToFhir writes the
 * same fields back, putting the medication in "contained" and pointing medicationReference at it
 * with a local "#" reference. Both methods use the same extension URL string, so a written
 * resource can be read back with its prescription request.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal class CuraIntMedicationPrescriptionOrderMapper {

    /**
     * The mapper functions sit on the companion, so callers use the class name itself as the
     * BaseResourceMapper without creating an instance.
     */
    companion object : BaseResourceMapper<CuraIntMedicationPrescriptionOrder> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>) : CuraIntMedicationPrescriptionOrder? {
            // A null input gives null rather than an exception.
            if (jsonResource == null) return null

            // Extensions
            val extensions = jsonResource["extension"]?.jsonArray

            // Property fields
            val id : Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field tries the mapper, then the invalid-entity handler, then throws
            // an exception naming the field and this resource's id, so the handler's return value
            // decides whether a missing field stops parsing. The medication is resolved against
            // this resource's "contained" array, not the includes map.
            val medication : Reference<CuraIntMedication> =  CuraReferenceMapper.mapJsonContained(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationPrescriptionOrder", "medication") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationPrescriptionOrder.medication of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
            // The patient is resolved through the caller's includes map, unlike the medication.
            val patient : Reference<CuraCitizen> =  CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationPrescriptionOrder", "patient") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationPrescriptionOrder.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
            // The prescription request is the extension entry whose "url" equals this string,
            // which must stay identical to the URL written in mapToFhir.
            val prescriptionRequest : PrescriptionRequest = PrescriptionRequestMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest")?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationPrescriptionOrder", "prescriptionRequest") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationPrescriptionOrder.prescriptionRequest of type: ${PrescriptionRequest::class.simpleName} not found for resource: ${id.toString()}")
            // Identifiers are optional and have no handler fallback, so an absent array leaves the
            // field null.
            val identifier : List<Identifier>? =  IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())

            // Meta information
            val meta = JsonModelHelper.getMetaInformation(jsonResource = jsonResource, CuraIntMedicationPrescriptionOrder.fhirProfile)

            // Return parsed resource
            return CuraIntMedicationPrescriptionOrder(id = id, medication = medication, patient = patient, prescriptionRequest = prescriptionRequest, identifier = identifier, meta = meta)
        }

        /**
         * A null resource gives null.
         */
        override fun mapToFhir(resource: CuraIntMedicationPrescriptionOrder?) : JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                this.put("resourceType", "MedicationOrder")
                this.put("id", resource.id.idPart)
                this.put("meta", buildJsonObject {
                    // The class's own profile is always first in the array, followed by any
                    // additional profiles, so it is present even when meta is null.
                    this.put("profile", buildJsonArray {
                        this.add(CuraIntMedicationPrescriptionOrder.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { this.add(it) }
                    })

                    resource.meta?.lastUpdated?.let { this.put("lastUpdated", it) }
                    // versionId comes from the id's version, not from meta.
                    resource.id.version?.let { this.put("versionId", it) }
                    // The timestamp array is written only when meta has timestamps, and each of
                    // the four entries is added only when CuraTimestampMapper returns non-null.
                    // For example, if only serverCreated maps, the array has one entry.
                    resource.meta?.timestamps?.let { timestamps ->
                        this.put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                this.add(buildJsonObject {
                                    this.put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the inner "extension" of the mapped timestamp is
                                    // copied, under the fixed profile URL for that kind of
                                    // timestamp.
                                    json["extension"]?.let { this.put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                this.add(buildJsonObject {
                                    this.put("url", SystemUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { this.put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                this.add(buildJsonObject {
                                    this.put("url", ClientCreatedTimestamp.fhirProfile)
                                    json["extension"]?.let { this.put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                this.add(buildJsonObject {
                                    this.put("url", ClientUpdatedTimestamp.fhirProfile)
                                    json["extension"]?.let { this.put("extension", it) }
                                })
                            }
                        })
                    }
                })

                //BaseResources
                this.put("contained", buildJsonArray {
                    // "contained" is always written and stays an empty array when the medication's
                    // contained resource maps to null.
                    CuraIntMedicationMapper.mapToFhir(resource.medication.containedResource)?.let { this.add(it) }
                })


                // The identifier key is left out when the list is null, and an empty list gives an
                // empty array.
                resource.identifier?.let {
                    this.put("identifier", buildJsonArray {
                        it.forEach { this.add(it.toFhir()) }
                    })
                }
                this.put("patient", resource.patient.toFhir())
                this.put("medicationReference", buildJsonObject {
                    // Builds a local reference to the contained medication, for example idPart
                    // "med1" gives "#med1". This depends on the contained entry carrying the same
                    // id.
                    this.put("reference", "#${resource.medication.id.idPart}")
                })

                //*Mappers
                this.put("extension", buildJsonArray {
                    // Exactly one extension entry is always written. If PrescriptionRequestMapper
                    // returns null, the entry holds only its url.
                    this.add(buildJsonObject {
                        this.put("url", "http://curafhir.dk/x/CuraIntMedicationPrescriptionOrder/prescriptionRequest")
                        // Every key of the mapped prescription request is copied into the same
                        // object as the url, so the entry is flat rather than nested.
                        PrescriptionRequestMapper.mapToFhir(resource.prescriptionRequest)?.forEach { this.put(it.key, it.value) }
                    })
                })
            }
        }
    }
}

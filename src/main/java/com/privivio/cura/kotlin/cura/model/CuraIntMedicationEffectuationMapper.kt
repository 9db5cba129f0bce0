/*
 * Converts CuraIntMedicationEffectuation models to and from FHIR MedicationDispense JSON. mapJson
 * reads standard elements directly and custom fields from url-keyed entries in the "extension"
 * array. For each required field it takes the mapped value, else a substitute from
 * CuraInvalidEntityHandler, else it throws PlatformServiceException. mapToFhir writes the reverse:
 * profile and timestamp metadata, the medication as a contained resource with a local "#"
 * reference, then the extension entries. The layouts match, so contained medication, the single
 * authorizing prescription and the url keys written by mapToFhir are the ones mapJson reads back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.core.model.SimpleQuantityMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.FMKEffectuationMethodValueSet
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Has no state of its own; all mapping lives in the companion object.
 */
class CuraIntMedicationEffectuationMapper {

    /**
     * Because the companion implements BaseResourceMapper, callers can use the class name itself
     * as the mapper.
     */
    companion object : BaseResourceMapper<CuraIntMedicationEffectuation> {

        /**
         * A null resource yields null rather than an error. The includes map is passed to the
         * reference mappers for patient and authorizingPrescription, and to the quantity mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedicationEffectuation? {
            if (jsonResource == null) {
                return null
            }

            // Custom fields are entries of this array, and each lookup below picks an entry by
            // matching its "url" value. The order of entries in the array does not affect reading.
            val extensions = jsonResource["extension"]?.jsonArray
            // Unlike the other required fields, a missing id has no handler fallback and throws at
            // once. The message says "resource: null" because no id is known yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field follows the same chain: mapper result, else the handler's
            // substitute, else an exception. The substitute is cast to the field's type, so a
            // substitute of another type fails with ClassCastException.
            val identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationEffectuation", "identifier") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationEffectuation.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")) as Identifier
            // The medication is resolved from the resource's own "contained" array, not from
            // includes. This matches mapToFhir, which embeds the medication there.
            val medication = CuraReferenceMapper.mapJsonContained<CuraIntMedication>(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationEffectuation", "medication") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationEffectuation.medication of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraIntMedication>
            val patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationEffectuation", "patient") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationEffectuation.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // payload is a required field even though it is stored as an extension entry rather
            // than a standard element.
            val payload = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationEffectuation", "payload") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationEffectuation.payload of type: ${String::class.simpleName} not found for resource: $id")) as String
            val substitutionFlag = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationEffectuation", "substitutionFlag") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationEffectuation.substitutionFlag of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
            // The raw JsonElement is passed here, not a jsonObject, because whenHandedOver is a
            // top-level primitive value.
            val whenHandedOver = LocalDateTimeMapper.mapJson(jsonResource["whenHandedOver"]) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntMedicationEffectuation", "whenHandedOver") ?: throw PlatformServiceException("Required value for field: CuraIntMedicationEffectuation.whenHandedOver of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
            // Optional fields start here. Each is simply null when absent, and the invalid-entity
            // handler is not consulted.
            val authorizingInlinePrescription = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription")?.jsonObject)
            // Only the first array element is read; later prescriptions are ignored. An empty or
            // missing array gives null through getOrNull.
            val authorizingPrescription = CuraReferenceMapper.mapJson<CuraIntMedicationOrder>(jsonResource["authorizingPrescription"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            val created = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/created")?.jsonObject)
            val createdBy = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy")?.jsonObject)
            val deletable = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable")?.jsonObject)
            val packageNumber = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber")?.jsonObject)
            val packageQuantity = IntMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity")?.jsonObject)
            // The valueQuantity object is extracted before mapping, whereas the other extension
            // reads pass the whole entry to their mapper.
            val packageSize = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize")?.jsonObject?.get("valueQuantity")?.jsonObject, includes)
            val packageSizeText = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText")?.jsonObject)
            val quantity = SimpleQuantityMapper.mapJson(jsonResource["quantity"]?.jsonObject, includes)
            // Only the code of the first coding is used; its system is not read. A missing type
            // gives a null argument, but a present type with an empty coding array makes get(0)
            // throw.
            val type = FMKEffectuationMethodValueSet.get(jsonResource["type"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
            // Metadata is extracted by JsonModelHelper, which is given this resource type's
            // profile URL.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedicationEffectuation.fhirProfile)

            // Every value passed here is already either mapped or null. Required ones are non-null
            // or were replaced by the handler's substitute.
            return CuraIntMedicationEffectuation(
                id = id,
                identifier = identifier,
                medication = medication,
                patient = patient,
                payload = payload,
                substitutionFlag = substitutionFlag,
                whenHandedOver = whenHandedOver,
                authorizingInlinePrescription = authorizingInlinePrescription,
                authorizingPrescription = authorizingPrescription,
                created = created,
                createdBy = createdBy,
                deletable = deletable,
                packageNumber = packageNumber,
                packageQuantity = packageQuantity,
                packageSize = packageSize,
                packageSizeText = packageSizeText,
                quantity = quantity,
                type = type,
                meta = meta
            )

        }

        /**
         * A null model yields null. Everything else is written as a MedicationDispense resource.
         */
        override fun mapToFhir(resource: CuraIntMedicationEffectuation?): JsonObject? {
            if (resource == null) {
                return null
            }

            return buildJsonObject {
                put("resourceType", "MedicationDispense")
                // Only idPart goes into "id". A version, when present, is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The type's own profile is always listed first, followed by any
                        // additional profiles carried in meta.
                        add(CuraIntMedicationEffectuation.Companion.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is written only when the model has one, so absent metadata
                    // produces no key.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)

                    // When timestamps exist, meta gets an "extension" array with up to four
                    // entries. The array is written even if every timestamp maps to null, in which
                    // case it is empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        buildJsonArray {

                            // Only the "extension" child of the mapped timestamp is copied. It is
                            // placed under an entry whose url is the matching timestamp profile,
                            // and a null mapping skips the entry.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same construction as serverCreated, keyed by the system-updated
                            // profile.
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdated ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same construction, keyed by the client-created profile.
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreated ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            // Same construction, keyed by the client-updated profile.
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdated ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        }.let {
                            put("extension", it)
                        }
                    }
                }

                // "contained" is always written. It is empty when the reference carries no
                // contained resource, and a contained resource of another type fails the cast.
                putJsonArray("contained") {
                    CuraIntMedicationMapper.mapToFhir(resource.medication.containedResource as CuraIntMedication?)?.let {
                        add(it)
                    }
                }

                // identifier and patient are non-null in the model, so they are written
                // unconditionally through FhirHelper's toFhir.
                put("identifier", resource.identifier.toFhir())
                put("patient", resource.patient.toFhir())

                // At most one authorizing prescription is written, wrapped in an array, which
                // mirrors mapJson reading only index 0.
                if (resource.authorizingPrescription != null) putJsonArray("authorizingPrescription") { add(resource.authorizingPrescription!!.toFhir()) }
                if (resource.type != null) {
                    // The value-set entry is wrapped as a CodeableConcept with one coding holding
                    // its code and system; text, display and version stay null. The entry is
                    // skipped if the mapper returns null.
                    CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, resource.type!!.code, null, Uri(resource.type!!.system))))) ?.let {
                        put("type", it)
                    }
                }
                // The quantity is written only when the model has one and SimpleQuantityMapper
                // produces a result.
                if (resource.quantity != null) {
                    SimpleQuantityMapper.mapToFhir(resource.quantity)?.let {
                        put("quantity", it)
                    }
                }
                // The reference is local to the contained array. For example, a medication whose
                // idPart is "m1" yields {"reference": "#m1"}, which must match the contained
                // medication's id to resolve.
                put("medicationReference", buildJsonObject { put("reference", "#${resource.medication.id.idPart}") })
                // whenHandedOver is required in the model, so it is always written.
                put("whenHandedOver", resource.whenHandedOver.toFhir())

                // Optional entries appear only when their value is non-null. substitutionFlag and
                // payload are always added, so the array is never empty.
                putJsonArray("extension") {
                    // String-valued fields are written directly as "valueString". Boolean, Int and
                    // date-time fields go through FhirHelper's toFhir inside the builder.
                    if (resource.authorizingInlinePrescription != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/authorizingInlinePrescription")
                            put("valueString", resource.authorizingInlinePrescription)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/substitutionFlag")
                        // Written unconditionally because substitutionFlag is a required, non-null
                        // Boolean.
                        toFhir(resource.substitutionFlag)
                    })
                    if (resource.packageQuantity != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageQuantity")
                            // The !! is needed because the property is re-read after the null
                            // check and the compiler cannot smart-cast it.
                            toFhir(resource.packageQuantity!!)
                        })
                    }
                    if (resource.packageSize != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSize")
                            // If QuantityMapper returns null, the entry is still added but carries
                            // only its url.
                            QuantityMapper.mapToFhir(resource.packageSize)?.let {
                                put("valueQuantity", it)
                            }
                        })
                    }
                    if (resource.packageSizeText != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageSizeText")
                            put("valueString", resource.packageSizeText)
                        })
                    }
                    if (resource.packageNumber != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/packageNumber")
                            toFhir(resource.packageNumber!!)
                        })
                    }
                    if (resource.createdBy != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/createdBy")
                            put("valueString", resource.createdBy)
                        })
                    }
                    // created is an optional LocalDateTime, written through the same toFhir helper
                    // that handles the Boolean and Int entries.
                    if (resource.created != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/created")
                            toFhir(resource.created!!)
                        })
                    }
                    // payload is required, so this entry is always present and mapJson can find it
                    // on a round trip.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/payload")
                        put("valueString", resource.payload)
                    })
                    // deletable is optional. It is omitted when null and read back as null.
                    if (resource.deletable != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntMedicationEffectuation/deletable")
                            toFhir(resource.deletable!!)
                        })
                    }
                }
            }
        }
    }
}

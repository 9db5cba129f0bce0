/*
 * Converts between a JSON FHIR Condition resource and the FSIIIPreventiveConditionArea model, in
 * both directions, through a companion object that implements BaseResourceMapper. mapJson reads
 * top-level keys and URL-keyed extension entries, and for required fields it either throws or
 * falls back to CuraInvalidEntityHandler before it assembles the model with its meta information.
 * mapToFhir writes the reverse shape: resourceType, id, a meta block with profiles and timestamp
 * extensions, the fields, and a top-level extension array. Both directions use the same two
 * extension URLs, so a value written by one is found again by the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class FSIIIPreventiveConditionAreaMapper {
    /**
     * As a companion object, the class name itself serves as the mapper, for example
     * FSIIIPreventiveConditionAreaMapper.mapJson(...).
     */
    companion object : BaseResourceMapper<FSIIIPreventiveConditionArea> {
        /**
         * A null resource gives null. The includes map is passed unchanged to the nested code,
         * reference and follow-up mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): FSIIIPreventiveConditionArea? {
            if (jsonResource == null) return null

            // The extension array may be null. It is passed to findJsonObject as it is, which then
            // looks for the entry whose url matches.
            val extension = jsonResource["extension"]?.jsonArray
            // The id is required and has no handler fallback. The message says "resource: null"
            // because no id exists yet to name.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )
            // This is the required-field pattern. If the mapper gives null, the handler is asked
            // for a substitute; a non-null substitute is cast to the field type, and a null one
            // throws with the resource id.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveConditionArea", "code") ?: throw PlatformServiceException(
                    "Required value for field: FSIIIPreventiveConditionArea.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
                )) as CodeableConcept
            // isRelevant is not a top-level key. It is read from the extension entry whose url
            // equals the isRelevant URL.
            val isRelevant = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/FSIIIPreventiveConditionArea/isRelevant")) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveConditionArea", "isRelevant") ?: throw PlatformServiceException(
                    "Required value for field: FSIIIPreventiveConditionArea.isRelevant of type: ${Boolean::class.simpleName} not found for resource: $id"
                )) as Boolean

            val patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveConditionArea", "patient") ?: throw PlatformServiceException(
                    "Required value for field: FSIIIPreventiveConditionArea.patient of type: ${Reference::class.simpleName} not found for resource: $id"
                )) as Reference<CuraCitizen>
            // The raw string content of verificationStatus is handed to
            // ConditionVerificationStatusEnum.get. A null result follows the same handler-or-throw
            // path.
            val verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("FSIIIPreventiveConditionArea", "verificationStatus") ?: throw PlatformServiceException(
                    "Required value for field: FSIIIPreventiveConditionArea.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id"
                )) as ConditionVerificationStatusEnum
            // The optional fields have no fallback, so a missing key leaves null. The JSON key
            // abatementDateTime is stored as the model's abatement.
            val abatementDateTime = LocalDateTimeMapper.mapJson(jsonResource["abatementDateTime"])
            val followUp = FollowUpMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/followUp"), includes)
            val notes = StringMapper.mapJson(jsonResource["notes"])

            // The meta information is read against this model's own fhirProfile.
            val meta = JsonModelHelper.getMetaInformation( jsonResource,
                FSIIIPreventiveConditionArea.fhirProfile
            )

            return FSIIIPreventiveConditionArea(
                id = id,
                code = code,
                isRelevant = isRelevant,
                patient = patient,
                verificationStatus = verificationStatus,
                abatement = abatementDateTime,
                followUp = followUp,
                notes = notes,
                meta = meta
            )
        }

        /**
         * A null resource gives null JSON.
         */
        override fun mapToFhir(resource: FSIIIPreventiveConditionArea?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The model is always written as a FHIR Condition, which is the resource type that
                // mapJson expects to read back.
                put("resourceType", "Condition")
                put("id", resource.id.idPart)
                 // The meta object is always written, and its profile array holds at least
                 // FSIIIPreventiveConditionArea.fhirProfile. Additional profiles follow in their
                 // stored order.
                 run {
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            add(FSIIIPreventiveConditionArea.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        }
                        resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                        resource.id.version?.let { put("versionId", it) }
                    // Only when timestamps exist is an extension array written inside meta. Each
                    // of the four timestamps gets an entry only if CuraTimestampMapper returns
                    // non-null. That entry takes the url of its timestamp type and copies just the
                    // nested "extension" of the converted object.
                    resource.meta?.timestamps?.let { ck ->
                    val extensions = buildJsonArray {
                        CuraTimestampMapper.mapToFhir(ck.serverCreated)?.let {
                            addJsonObject { put("url", SystemCreatedTimestamp.fhirProfile); it["extension"]?.let { ext -> put("extension", ext) } }
                        }
                        CuraTimestampMapper.mapToFhir(ck.serverUpdated)?.let {
                            addJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile); it["extension"]?.let { ext -> put("extension", ext) } }
                        }
                        CuraTimestampMapper.mapToFhir(ck.clientCreated)?.let {
                            addJsonObject { put("url", ClientCreatedTimestamp.fhirProfile); it["extension"]?.let { ext -> put("extension", ext) } }
                        }
                        CuraTimestampMapper.mapToFhir(ck.clientUpdated)?.let {
                            addJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile); it["extension"]?.let { ext -> put("extension", ext) } }
                        }
                    }
                    put("extension", extensions)
                }
            }}
            // patient is always written. code is written only when its mapper gives a non-null
            // object.
            val patient = resource.patient
            put("patient", FhirHelper.toFhir(patient))
            val code = resource.code
            CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }
            val verificationStatus = resource.verificationStatus
            // The cast to SimpleEnumCode chooses the FhirHelper.toFhir overload that serializes
            // enum codes.
            put("verificationStatus", FhirHelper.toFhir(verificationStatus as SimpleEnumCode))
            val abatementDateTime = resource.abatement
            // abatementDateTime and notes are left out entirely when null, which matches the
            // null-tolerant reads in mapJson.
            if (abatementDateTime != null) put("abatementDateTime",FhirHelper.toFhir(abatementDateTime))
            val notes = resource.notes
            if (notes != null) put("notes",FhirHelper.toFhir(notes))
                 // A top-level extension array is always written, and the isRelevant entry is
                 // always its first element.
                 run {
                    putJsonArray("extension") {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/FSIIIPreventiveConditionArea/isRelevant")
                            run {
                                // This FhirHelper.toFhir call receives the builder itself and
                                // writes the boolean into the entry being built, next to its url.
                                FhirHelper.toFhir(this, resource.isRelevant)
                            }
                        }
                        val followUp = resource.followUp
                        // followUp adds a second entry only when it is present. The keys of the
                        // mapped object are copied in after the url, in iteration order.
                        if (followUp != null)
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/followUp")
                            FollowUpMapper.mapToFhir(followUp)?.forEach { put(it.key, it.value) }
                        }
                    }
                }
            }
        }
    }
}

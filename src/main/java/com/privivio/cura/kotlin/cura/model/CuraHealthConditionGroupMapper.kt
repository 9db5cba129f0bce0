/*
 * Converts a FHIR Condition JSON object to a CuraHealthConditionGroup and back, through a
 * companion object that implements BaseResourceMapper. mapJson reads the id first and then the
 * four required fields: code, isRelevant, patient and verificationStatus. A missing required field
 * goes to the invalid-entity handler, which may supply a substitute; otherwise a
 * PlatformServiceException is thrown. The optional fields are taken from the extension array by
 * url. mapToFhir writes resourceType, id and meta first, then the patient, date, code and status,
 * and finally one extension array. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import kotlin.reflect.KClass
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.HealthConditionGroupValueSet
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

/**
 * Mapper class for [CuraHealthConditionGroup]
 *
 */
class CuraHealthConditionGroupMapper {
    /**
     * As a companion object, the mapper is called on the class name itself, so callers never
     * create an instance.
     */
    companion object : BaseResourceMapper<CuraHealthConditionGroup> {
        /**
         * includes is passed unchanged to the reference, followUp and unfinished mappers, so they
         * can resolve resources bundled with this one.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraHealthConditionGroup? {
            if (jsonResource == null) {
                return null
            }
            // The extension array is read once, and every extension-backed field below searches it
            // by url, so the order of entries in the input does not matter.
            val extensions = jsonResource["extension"]?.jsonArray
            // A missing id has no handler fallback and throws at once. Because className is null
            // here, the message has no class prefix, for example "Required value for field: id of
            // type: Id not found for resource: null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw providePlatformServiceException(fieldName = "id", fieldType = Id::class, className = null)

            // Only the code of the first coding is used, and any further codings are ignored. A
            // break anywhere in the chain passes null to get, and the handler then decides the
            // result.
            val code: HealthConditionGroupValueSet = HealthConditionGroupValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.getOrNull(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) ?: handleRequiredFieldMissing(fieldName = "code", fieldType = HealthConditionGroupValueSet::class, className = "CuraHealthConditionGroup", id = id)

            // isRelevant is required even though it comes from an extension. If it is missing, the
            // handler may substitute a value instead of failing.
            val isRelevant = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/isRelevant")) ?: handleRequiredFieldMissing(fieldName = "isRelevant", fieldType = Boolean::class, className = "CuraHealthConditionGroup", id = id)
            val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes) ?: handleRequiredFieldMissing(fieldName = "patient", fieldType = Reference::class, className = "CuraHealthConditionGroup", id = id)
            // verificationStatus is read as a bare string; jsonPrimitive throws if the key holds
            // an object or an array instead.
            val verificationStatus: ConditionVerificationStatusEnum = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content) ?: handleRequiredFieldMissing(fieldName = "verificationStatus", fieldType = ConditionVerificationStatusEnum::class, className = "CuraHealthConditionGroup", id = id)

            // Unlike the four fields above, the optional fields get no handler fallback and go
            // straight from their mappers into the constructor.
            return CuraHealthConditionGroup(
                id = id,
                code = code,
                isRelevant = isRelevant,
                patient = patient,
                verificationStatus = verificationStatus,
                citizenWish = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/citizenWish")),
                dateRecorded = LocalDateMapper.mapJson(jsonResource["dateRecorded"]),
                followUp = FollowUpMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/followUp"), includes),
                isActive = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraHealthConditionGroup/isActive")),
                statusReasonText = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText")),
                unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished"), includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraHealthConditionGroup.fhirProfile)
            )
        }

        /**
         * Output key order is resourceType, id, meta, patient, dateRecorded, code,
         * verificationStatus, extension, but mapJson reads by key and url, so the order is not
         * needed for reading back.
         */
        override fun mapToFhir(resource: CuraHealthConditionGroup?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Condition")
                // Only idPart goes into id; the version, if any, is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)

                putJsonObject(key = "meta") {
                    // The class's own profile always comes first, followed by any additional
                    // profiles kept in meta.
                    put("profile", buildJsonArray {
                        add(CuraHealthConditionGroup.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are written only when present, so a resource with
                    // neither gets a meta object holding just the profile array.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        // This meta-level extension array is created only when timestamps is
                        // non-null. It stays separate from the resource-level extension array
                        // written later.
                        putJsonArray(key = "extension") {
                            // For each of the four timestamps, only the nested "extension" element
                            // from CuraTimestampMapper is copied, under that timestamp's own
                            // profile url. A null mapper result skips that timestamp, and a result
                            // without "extension" adds an entry holding only the url.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put(key = "url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionElement ->
                                        put(key = "extension", element = extensionElement)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put(key = "url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionElement ->
                                        put(key = "extension", element = extensionElement)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put(key = "url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionElement ->
                                        put(key = "extension", element = extensionElement)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put(key = "url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extensionElement ->
                                        put(key = "extension", element = extensionElement)
                                    }
                                }
                            }
                        }
                    }
                }
                // The patient reference is required, so it is always written.
                put("patient", resource.patient.toFhir())

                if (resource.dateRecorded != null) {
                    // dateRecorded is written only when set; the check above is what makes the !!
                    // hold.
                    put("dateRecorded", resource.dateRecorded!!.toFhir())
                }

                // The value set entry is rebuilt as a single Coding with only its code and system.
                // mapJson reads that first coding's code back, so the value survives a round trip.
                // If the mapper returns null, the code key is left out.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf(Coding(null, resource.code.code, system = Uri(resource.code.system)))))?.let { put("code", it) }

                // This is written as the single value toFhir produces, to match the bare string
                // that mapJson reads.
                put("verificationStatus", (resource.verificationStatus).toFhir())

                // This array is always written because isRelevant is required. Each other entry
                // appears only when its field is non-null.
                putJsonArray("extension") {
                    addJsonObject {
                        put(key = "url", value = "http://curafhir.dk/x/isRelevant")
                        toFhir(resource.isRelevant)
                    }

                    // statusReasonText and citizenWish are written as valueString entries,
                    // matching StringMapper on the read side.
                    if (resource.statusReasonText != null) {
                        addJsonObject {
                            put(key = "url", value = "http://curafhir.dk/x/CuraHealthConditionGroup/statusReasonText")
                            put(key = "valueString", value = resource.statusReasonText)
                        }
                    }

                    if (resource.followUp != null) {
                        addJsonObject {
                            put(key = "url", value = "http://curafhir.dk/x/followUp")
                            // Every key of the mapper's output is copied into this entry beside
                            // url. A null result leaves an entry that holds only the url.
                            FollowUpMapper.mapToFhir(resource.followUp)?.let { it.forEach { put(key = it.key, element = it.value) } }
                        }
                    }

                    if (resource.citizenWish != null) {
                        addJsonObject {
                            put(key = "url", value = "http://curafhir.dk/x/citizenWish")
                            put(key = "valueString", value = resource.citizenWish)
                        }
                    }

                    // unfinished is handled like followUp: the mapper's keys are merged into the
                    // entry, and includes are not needed when writing.
                    if (resource.unfinished != null) {
                        addJsonObject {
                            put(key = "url", value = "http://curafhir.dk/x/unfinished")
                            UnfinishedMapper.mapToFhir(resource.unfinished)?.let { it.forEach { put(key = it.key, element = it.value) } }
                        }
                    }

                    // isActive is optional, unlike isRelevant, so its entry is left out when the
                    // field is null, and mapJson then reads it back as absent.
                    if (resource.isActive != null) {
                        addJsonObject {
                            put(key = "url", value = "http://curafhir.dk/x/CuraHealthConditionGroup/isActive")
                            toFhir(resource.isActive!!)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The exception for a required field that is missing.
 */
private fun providePlatformServiceException(fieldName: String, fieldType: KClass<*>, className: String?, id: Any? = null) =
    PlatformServiceException("Required value for field: ${className?.let { "$it." } ?: ""}$fieldName of type: ${fieldType.simpleName} not found for resource: $id")

/**
 * The invalid entity handler's substitute for a missing required field; throws when it has none.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> handleRequiredFieldMissing(fieldName: String, fieldType: KClass<*>, className: String, id: Any?): T =
    CuraInvalidEntityHandler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw providePlatformServiceException(fieldName, fieldType, className, id)

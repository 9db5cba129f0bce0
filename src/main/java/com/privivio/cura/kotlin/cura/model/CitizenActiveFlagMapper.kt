/*
 * Converts between a FHIR Flag resource in JSON and the CitizenActiveFlag model, in both
 * directions, through a stateless companion mapper. mapJson reads the id first, then the required
 * code, status and subject, and the four optional boolean flags, which are found by url in the
 * resource's extension array. mapToFhir goes the other way: it writes resourceType, id and meta
 * (profiles, lastUpdated, versionId and timestamp extensions), then status, subject and code, and
 * finally the boolean flags as url-keyed extensions. The extension urls written by mapToFhir are
 * the same ones mapJson searches for, so a round trip keeps the flags.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * CitizenActiveFlag - Custom active flag that gives a quick view on the current state of the patient:
 * - Has active requests
 * - Has active carePlan
 * - Has active procedureRequest
 * - Has active admission
 */
class CitizenActiveFlagMapper {

    /**
     * Implementing BaseResourceMapper on the companion lets callers use
     * CitizenActiveFlagMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CitizenActiveFlag> {

        /** Maps a JsonResource (FHIR json) into 'CitizenActiveFlag'.*/
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CitizenActiveFlag? {
            // A null resource maps to null instead of failing, which matches how mapToFhir treats
            // a null model.
            if(jsonResource == null) { return null }

            // The extension array is read once and shared by all four flag lookups; when the key
            // is absent this is null, and that null goes to every findJsonObject call.
            val extensionFhirData = jsonResource["extension"]?.jsonArray
            // The id is resolved before anything else so that later missing-field errors can name
            // the resource; when the id itself is missing, the message can only say null.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // For code, status and subject, a value that fails to parse goes to
            // CuraInvalidEntityHandler.handleRequiredFieldMissing, and an exception is thrown only
            // if that also returns null. Only the first coding of code.coding is read. The boolean
            // flags have no such fallback: a missing extension passes null into BooleanMapper.
            return CitizenActiveFlag (
                id = id,

                // FlagCodeValueSet:
                code = FlagCodeValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenActiveFlag", "code") ?: throw PlatformServiceException("Required value for field: CitizenActiveFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: ${id }"),

                // FlagStatusEnum:
                status = FlagStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenActiveFlag", "status") ?: throw PlatformServiceException("Required value for field: CitizenActiveFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: ${id }"),

                // Reference<CuraCitizen>:
                subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CitizenActiveFlag", "subject") ?: throw PlatformServiceException("Required value for field: CitizenActiveFlag.subject of type: ${Reference::class.simpleName} not found for resource: ${id }"),

                // Boolean:
                hasActiveAdmissionFlag = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionFhirData, "url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag")?.jsonObject),

                // Boolean:
                hasActiveCarePlan = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionFhirData, "url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan")?.jsonObject),

                // Boolean:
                hasActiveProcedureRequest = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionFhirData, "url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest")?.jsonObject),

                // Boolean:
                hasActiveRequest = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensionFhirData, "url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest")?.jsonObject),

                meta = JsonModelHelper.getMetaInformation(jsonResource, CitizenActiveFlag.fhirProfile)
            )
        }

        /** Maps a CitizenActiveFlag into a JsonResource (FHIR json).*/
        override fun mapToFhir(resource: CitizenActiveFlag?): JsonObject? {
            // A null model produces null JSON, not an empty object.
            return when (resource) {
                null -> null
                else -> buildJsonObject {
                    // The model is written as a plain Flag resource; what marks it as a
                    // CitizenActiveFlag is the profile written under meta.
                    put("resourceType", "Flag")

                    // Only idPart is written here; the version of the same Id goes into
                    // meta.versionId below.
                    put("id", resource.id.idPart)

                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The class's own profile always comes first, followed by any
                            // additional profiles from meta. mapJson passes the same fhirProfile
                            // to getMetaInformation when reading.
                            add(CitizenActiveFlag.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it)}
                        }
                        // lastUpdated is written only when present. The value is read again from
                        // resource.meta instead of using the let parameter.
                        resource.meta?.lastUpdated?.let {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        // versionId is left out entirely when the Id has no version.
                        resource.id.version?.let {
                            put("versionId",resource.id.version)
                        }
                        // This meta-level extension array is separate from the top-level one
                        // written for the flags. It is created whenever timestamps is non-null, so
                        // it can be empty if all four timestamps map to null.
                        resource.meta?.timestamps?.let { timestamps ->
                            putJsonArray("extension") {
                                // Each timestamp is turned into JSON by CuraTimestampMapper, and
                                // only that result's nested extension is copied, under a url
                                // naming the timestamp kind. A timestamp that maps to null adds no
                                // entry.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { object0 ->
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // If the mapped timestamp has no extension key, the entry
                                        // keeps only its url.
                                        object0["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { object0 ->
                                    addJsonObject {
                                        // Same pattern as above, tagged with the server-updated
                                        // profile url.
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        object0["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { object0 ->
                                    addJsonObject {
                                        // Same pattern, tagged with the client-created profile
                                        // url.
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        object0["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { object0 ->
                                    addJsonObject {
                                        // Same pattern, tagged with the client-updated profile
                                        // url.
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        object0["extension"]?.let { put("extension", it) }
                                    }
                                }
                            }
                        }
                    }

                    // status is non-null in the model, so it is always written.
                    put("status", resource.status.toFhir())

                    // subject is always written as well. After it, code is wrapped into a
                    // CodeableConcept with a single Coding built from its code and system, and it
                    // is added only when CodeableConceptMapper returns a non-null object.
                    put("subject", resource.subject.toFhir())

                    // FlagCodeValueSet:
                    CodeableConceptMapper.mapToFhir(CodeableConcept(null, listOf( Coding(null, resource.code.code, system = Uri(resource.code.system) ) )))?.let {object0 -> put("code", object0)}
                    // All boolean flags share one extension array, which is always written
                    putJsonArray("extension") {
                        // A flag is written only when it is non-null, so an unknown value (null)
                        // stays distinct from false. Entries are written in the order request,
                        // carePlan, procedureRequest, admission; mapJson finds each one by url, so
                        // this order does not matter when reading.
                        if(resource.hasActiveRequest != null) {
                            // Boolean:
                            val booleanValue: Boolean = resource.hasActiveRequest!!
                            addJsonObject {
                                // This url must match the string mapJson searches for exactly;
                                // changing only one side would make the flag read back as a
                                // missing extension.
                                put("url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveRequest")
                                toFhir(booleanValue)
                            }
                        }
                        if(resource.hasActiveCarePlan != null) {
                            // Boolean:
                            val booleanValue: Boolean = resource.hasActiveCarePlan!!
                            addJsonObject {
                                // Same url pairing rule as the entry above, here for
                                // hasActiveCarePlan.
                                put("url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveCarePlan")
                                toFhir(booleanValue)
                            }
                        }
                        if(resource.hasActiveProcedureRequest != null) {
                            // Boolean:
                            val booleanValue: Boolean = resource.hasActiveProcedureRequest!!
                            addJsonObject {
                                // Same url pairing rule, here for hasActiveProcedureRequest.
                                put("url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveProcedureRequest")
                                toFhir(booleanValue)
                            }
                        }
                        // The admission flag follows the same null check, so it is left out when
                        // it is unknown.
                        if(resource.hasActiveAdmissionFlag != null) {
                            // Boolean:
                            val booleanValue: Boolean = resource.hasActiveAdmissionFlag!!

                            addJsonObject {
                                // Same url pairing rule, here for hasActiveAdmissionFlag.
                                put("url", "http://curafhir.dk/x/CitizenActiveFlag/hasActiveAdmissionFlag")
                                toFhir(booleanValue)
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Converts NegativeConsentAgainstUser to and from a FHIR Basic resource as JSON. mapJson takes id,
 * code and meta from the top level and every other field from the extension whose url is URL plus
 * the field name, falling back to the invalid entity handler when a required one is missing.
 * mapToFhir writes the same urls back, along with resourceType, meta.profile, lastUpdated,
 * versionId and up to four timestamps. Both directions must agree on each url, because mapJson
 * finds extensions by url alone; a mismatch drops an optional field on the next read and sends a
 * required one to the handler.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.Guardian

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.ConsentStatusValueSet
import kotlinx.datetime.LocalDate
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
 * Holds no state of its own; callers use the companion directly, as
 * NegativeConsentAgainstUserMapper.mapJson and mapToFhir.
 */
class NegativeConsentAgainstUserMapper {

    /**
     * Maps NegativeConsentAgainstUser to and from a FHIR Basic resource. Apart from code, every
     * field is an extension keyed by its url under http://curafhir.dk/x/NegativeConsentAgainstUser/.
     */
    companion object : BaseResourceMapper<NegativeConsentAgainstUser> {

        private const val URL = "http://curafhir.dk/x/NegativeConsentAgainstUser/"

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): NegativeConsentAgainstUser? {
            val json = jsonResource ?: return null
            // Holds the extension array or null; a present "extension" that is not an array makes
            // jsonArray throw.
            val extensions = json["extension"]?.jsonArray
            // A missing id fails at once and is never offered to the invalid entity handler, so
            // the message can only print null for the resource.
            val id = JsonModelHelper.getId(json)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Returns the extension whose url is URL + name, or null; it is the lookup used for
            // every single-valued extension below.
            fun extension(name: String) = JsonHelper.findJsonObject(extensions, "url", URL + name)?.jsonObject
            // Missing required fields are first offered to the invalid entity handler before failing
            fun missing(name: String, type: String): Any =
                CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("NegativeConsentAgainstUser", name)
                    ?: throw PlatformServiceException("Required value for field: NegativeConsentAgainstUser.$name of type: $type not found for resource: $id")
            // Although the model gives code a default, a JSON without a code element does not get
            // it: the value goes through missing like the other required fields. status is read
            // from the extension's valueCode and treated as missing when the extension or
            // valueCode is absent or ConsentStatusValueSet.get yields null. sourceAttachment is
            // the one repeating extension: every entry with its url is collected, and entries
            // lacking valueAttachment are dropped before AttachmentMapper.mapJsonList. Optional
            // fields stay null when their extension is absent.
            return NegativeConsentAgainstUser(
                id = id,
                code = CodeableConceptMapper.mapJson(json["code"]?.jsonObject, includes)
                    ?: missing("code", CodeableConcept::class.simpleName!!) as CodeableConcept,
                citizenInformedOfConsequences = BooleanMapper.mapJson(extension("citizenInformedOfConsequences"))
                    ?: missing("citizenInformedOfConsequences", Boolean::class.simpleName!!) as Boolean,
                negativeConsentPurpose = StringMapper.mapJson(extension("negativeConsentPurpose"))
                    ?: missing("negativeConsentPurpose", String::class.simpleName!!) as String,
                negativeConsentVerification = NegativeConsentVerificationMapper.mapJson(extension("negativeConsentVerification"), includes)
                    ?: missing("negativeConsentVerification", NegativeConsentVerification::class.simpleName!!) as NegativeConsentVerification,
                patient = CuraReferenceMapper.mapJson(extension("patient"), includes)
                    ?: missing("patient", Reference::class.simpleName!!) as Reference<CuraCitizen>,
                practitioner = CuraReferenceMapper.mapJson(extension("practitioner"), includes)
                    ?: missing("practitioner", Reference::class.simpleName!!) as Reference<CuraPractitioner>,
                startDate = LocalDateMapper.mapJson(extension("startDate"))
                    ?: missing("startDate", LocalDate::class.simpleName!!) as LocalDate,
                status = ConsentStatusValueSet.get(extension("status")?.get("valueCode")?.jsonPrimitive?.content)
                    ?: missing("status", ConsentStatusValueSet::class.simpleName!!) as ConsentStatusValueSet,
                endDate = LocalDateMapper.mapJson(extension("endDate")),
                givenByGuardian = BooleanMapper.mapJson(extension("givenByGuardian")),
                givenBySurrogate = BooleanMapper.mapJson(extension("givenBySurrogate")),
                negativeConsentGuardianRef = CuraReferenceMapper.mapJson<Guardian>(extension("negativeConsentGuardianRef"), includes),
                negativeConsentReason = StringMapper.mapJson(extension("negativeConsentReason")),
                negativeConsentSurrogate = NegativeConsentSurrogateMapper.mapJson(extension("negativeConsentSurrogate"), includes),
                negativeConsentWithdrawComment = StringMapper.mapJson(extension("negativeConsentWithdrawComment")),
                sourceAttachment = AttachmentMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extensions, "url", URL + "sourceAttachment")?.mapNotNull { it["valueAttachment"]?.jsonObject }, includes
                ),
                meta = JsonModelHelper.getMetaInformation(json, NegativeConsentAgainstUser.fhirProfile)
            )
        }

        override fun mapToFhir(resource: NegativeConsentAgainstUser?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Basic")
                // The id is written from idPart, while its version goes to meta.versionId further
                // down.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The own profile always comes first, followed by any additional profiles.
                    put("profile", buildJsonArray {
                        add(NegativeConsentAgainstUser.fhirProfile)
                        // additionalProfiles are copied in their stored order; with no meta, the
                        // array holds only the own profile.
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    // versionId comes from the Id, not from meta, so an Id without a version
                    // writes no versionId.
                    resource.id.version?.let { put("versionId", it) }
                    // Once timestamps is set, an extension array is written even if every
                    // timestamp maps to null, leaving it empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // Each pair joins a timestamp type's profile url to the matching
                            // value, in the fixed order server created, server updated, client
                            // created, client updated.
                            listOf(
                                SystemCreatedTimestamp.fhirProfile to timestamps.serverCreated,
                                SystemUpdatedTimestamp.fhirProfile to timestamps.serverUpdated,
                                ClientCreatedTimestamp.fhirProfile to timestamps.clientCreated,
                                ClientUpdatedTimestamp.fhirProfile to timestamps.clientUpdated
                            ).forEach { (url, timestamp) ->
                                CuraTimestampMapper.mapToFhir(timestamp)?.let { mapped ->
                                    add(buildJsonObject {
                                        put("url", url)
                                        // Only the nested extension of CuraTimestampMapper's
                                        // output is kept; any other keys it returns are dropped,
                                        // and the url comes from the pair instead.
                                        mapped["extension"]?.let { put("extension", it) }
                                    })
                                }
                            }
                        })
                    }
                })
                // code is omitted when CodeableConceptMapper returns null for it.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // The urls must match the ones mapJson searches for, or a round trip loses the field.
                put("extension", buildJsonArray {
                    // Required fields are always written, and optional ones only when non-null.
                    // The order here differs from the model's, but mapJson finds each extension by
                    // url, so order does not matter on read; status is read back from this
                    // object's valueCode.
                    add(buildJsonObject { put("url", URL + "status"); FhirHelper.toFhir(this, resource.status) })
                    add(buildJsonObject { put("url", URL + "practitioner"); FhirHelper.toFhir(this, resource.practitioner) })
                    // Optional strings such as the reason are written as valueString and skipped
                    // when null, so mapJson gets null back for them.
                    resource.negativeConsentReason?.let { add(buildJsonObject { put("url", URL + "negativeConsentReason"); put("valueString", it) }) }
                    add(buildJsonObject { put("url", URL + "negativeConsentPurpose"); put("valueString", resource.negativeConsentPurpose) })
                    add(buildJsonObject { put("url", URL + "patient"); FhirHelper.toFhir(this, resource.patient) })
                    // Writes one extension per attachment under the same url, which mapJson
                    // collects again with findJsonObjectList; attachments for which the mapper
                    // returns null are left out.
                    resource.sourceAttachment?.forEach { attachment ->
                        AttachmentMapper.mapToFhir(attachment)?.let { add(buildJsonObject { put("url", URL + "sourceAttachment"); put("valueAttachment", it) }) }
                    }
                    // The verification's own JSON keys are copied into the extension beside url
                    // rather than nested, because mapJson hands the whole extension object back to
                    // NegativeConsentVerificationMapper.
                    NegativeConsentVerificationMapper.mapToFhir(resource.negativeConsentVerification)?.let { verification ->
                        add(buildJsonObject { put("url", URL + "negativeConsentVerification"); verification.forEach { (key, value) -> put(key, value) } })
                    }
                    add(buildJsonObject { put("url", URL + "startDate"); FhirHelper.toFhir(this, resource.startDate) })
                    resource.endDate?.let { add(buildJsonObject { put("url", URL + "endDate"); FhirHelper.toFhir(this, it) }) }
                    resource.givenByGuardian?.let { add(buildJsonObject { put("url", URL + "givenByGuardian"); FhirHelper.toFhir(this, it) }) }
                    resource.negativeConsentGuardianRef?.let { add(buildJsonObject { put("url", URL + "negativeConsentGuardianRef"); FhirHelper.toFhir(this, it) }) }
                    resource.givenBySurrogate?.let { add(buildJsonObject { put("url", URL + "givenBySurrogate"); FhirHelper.toFhir(this, it) }) }
                    // Uses the same flattening as the verification: the surrogate's keys become
                    // siblings of url in one extension.
                    NegativeConsentSurrogateMapper.mapToFhir(resource.negativeConsentSurrogate)?.let { surrogate ->
                        add(buildJsonObject { put("url", URL + "negativeConsentSurrogate"); surrogate.forEach { (key, value) -> put(key, value) } })
                    }
                    resource.negativeConsentWithdrawComment?.let { add(buildJsonObject { put("url", URL + "negativeConsentWithdrawComment"); put("valueString", it) }) }
                    add(buildJsonObject { put("url", URL + "citizenInformedOfConsequences"); FhirHelper.toFhir(this, resource.citizenInformedOfConsequences) })
                })
            }
        }
    }
}

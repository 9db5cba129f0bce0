/*
 * Converts between a FHIR CommunicationRequest JSON object and the CuraForwardMunicipalityReferral
 * model, in both directions, through a stateless companion object. Reading takes top-level fields
 * by key, takes Cura-specific fields from "extension" entries matched by their "url", and builds
 * the model in one constructor call. A required field that is absent is first offered to
 * CuraInvalidEntityHandler, and a PlatformServiceException is thrown only if that yields null.
 * Writing emits the same keys and extension urls that reading looks for, so a referral written by
 * mapToFhir can be read back by mapJson.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraRelatedPerson

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

import kotlinx.datetime.LocalDateTime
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
 * The class has no members of its own, so every call goes through the companion object, for
 * example CuraForwardMunicipalityReferralMapper.mapJson(json, includes).
 */
class CuraForwardMunicipalityReferralMapper {
    /**
     * Because the companion implements BaseResourceMapper, the class name itself can be passed
     * wherever a BaseResourceMapper<CuraForwardMunicipalityReferral> is expected.
     */
    companion object : BaseResourceMapper<CuraForwardMunicipalityReferral> {
        /**
         * Returns null only for a null input. Otherwise it returns a fully built referral or
         * throws PlatformServiceException. The includes map is handed to every reference and
         * payload mapper so they can resolve referenced resources from it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraForwardMunicipalityReferral? {
            if (jsonResource == null) {
                return null;
            } else {
                // Stays null when "extension" is absent, but throws IllegalArgumentException if
                // "extension" is present and not an array. Every extension lookup below reuses
                // this one array.
                val extensionArray = jsonResource.get("extension")?.jsonArray
                // The id is checked before anything else and has no handler fallback, so a
                // resource without an id fails here even if every other field is valid.
                val resourceId = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: " +
                            "id of type: " + Id::class.simpleName + " not found for resource: " +
                            null
                )
                // The pattern is the same for each required field: mapper result, else
                // handleRequiredFieldMissing(type name, field name), else throw. A non-null value
                // returned by the handler is stored in the model as if it had been read.
                val entityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
                // Unlike the other references, originalCommunication comes from an extension
                // entry, picked out by its url, not from a top-level key.
                val originalCommunication = CuraReferenceMapper.mapJson<CuraMunicipalityReferral>(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication"
                    ), includes
                )
                    ?: entityHandler.handleRequiredFieldMissing(
                        "CuraForwardMunicipalityReferral",
                        "originalCommunication"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: " +
                                "CuraForwardMunicipalityReferral.originalCommunication of type: " + Reference::class.simpleName + " not found for resource: " +
                                resourceId
                    )
                // JSON holds recipient as an array, and only element 0 is read, so extra
                // recipients are dropped. An empty array gives null through getOrNull and goes
                // down the missing-field path.
                val recipient = CuraReferenceMapper.mapJson<CuraExternalOrganization>(
                    jsonResource.get("recipient")?.jsonArray?.getOrNull(
                        0
                    )?.jsonObject, includes
                )
                    ?: entityHandler.handleRequiredFieldMissing("CuraForwardMunicipalityReferral", "recipient")
                    ?: throw PlatformServiceException(
                        "Required value for field: " +
                                "CuraForwardMunicipalityReferral.recipient of type: " + Reference::class.simpleName + " not found for resource: " +
                                resourceId
                    )
                // The raw element, which may be null, goes straight to LocalDateTimeMapper, and a
                // null result counts as missing.
                val requestedOn = LocalDateTimeMapper.mapJson(jsonResource.get("requestedOn"))
                    ?: entityHandler.handleRequiredFieldMissing("CuraForwardMunicipalityReferral", "requestedOn")
                    ?: throw PlatformServiceException(
                        "Required value for field: " +
                                "CuraForwardMunicipalityReferral.requestedOn of type: " + LocalDateTime::class.simpleName + " not found for resource: " +
                                resourceId
                    )
                // Requester, sender and subject are single JSON objects, not arrays. A value of
                // any other JSON type makes .jsonObject throw instead of being treated as missing.
                val requester = CuraReferenceMapper.mapJson<CuraPractitioner>(
                    jsonResource.get("requester")?.jsonObject,
                    includes
                )
                    ?: entityHandler.handleRequiredFieldMissing("CuraForwardMunicipalityReferral", "requester")
                    ?: throw PlatformServiceException(
                        "Required value for field: " +
                                "CuraForwardMunicipalityReferral.requester of type: " + Reference::class.simpleName + " not found for resource: " +
                                resourceId
                    )
                val sender =
                    CuraReferenceMapper.mapJson<CuraOrganization>(jsonResource.get("sender")?.jsonObject, includes)
                        ?: entityHandler.handleRequiredFieldMissing("CuraForwardMunicipalityReferral", "sender")
                        ?: throw PlatformServiceException(
                            "Required value for field: " +
                                    "CuraForwardMunicipalityReferral.sender of type: " + Reference::class.simpleName + " not found for resource: " +
                                    resourceId
                        )
                // The code string is looked up in CommunicationRequestStatusEnum. When "status" is
                // absent, get receives null. A non-primitive "status" makes .jsonPrimitive throw.
                val status = CommunicationRequestStatusEnum
                    .get(jsonResource.get("status")?.jsonPrimitive?.content)
                    ?: entityHandler.handleRequiredFieldMissing("CuraForwardMunicipalityReferral", "status")
                    ?: throw PlatformServiceException(
                        "Required value for field: " +
                                "CuraForwardMunicipalityReferral.status of type: " + CommunicationRequestStatusEnum::class.simpleName + " not found for resource: " +
                                resourceId
                    )
                val subject = CuraReferenceMapper.mapJson<CuraCitizen>(
                    jsonResource.get("subject")?.jsonObject,
                    includes
                )
                    ?: entityHandler.handleRequiredFieldMissing("CuraForwardMunicipalityReferral", "subject")
                    ?: throw PlatformServiceException(
                        "Required value for field: " +
                                "CuraForwardMunicipalityReferral.subject of type: " + Reference::class.simpleName + " not found for resource: " +
                                resourceId
                    )
                // From here on the fields are optional: there is no handler or throw, and a null
                // result is passed to the constructor unchanged.
                val handledComment = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment"
                    )
                )
                // Only the first identifier is kept. mapToFhir writes it back as a one-element
                // array, so any further identifiers are lost on a round trip.
                val identifier = IdentifierMapper.mapJson(
                    jsonResource.get("identifier")?.jsonArray?.getOrNull(
                        0
                    )?.jsonObject
                )
                // As with identifier, only payload element 0 is mapped.
                val payload = CuraForwardMunicipalityReferral_PayloadMapper.mapJson(
                    jsonResource.get("payload")?.jsonArray?.getOrNull(
                        0
                    )?.jsonObject, includes
                )
                // findJsonObjectList is used instead of findJsonObject because relatives can
                // repeat. Each extension entry with this url becomes one list element.
                val relatives = CuraReferenceMapper.mapJsonList<CuraRelatedPerson>(
                    JsonHelper.findJsonObjectList(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives"
                    ), includes
                )
                val statusDetails = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionArray,
                        "url",
                        "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails"
                    )
                )
                // The class's own fhirProfile is passed in. mapToFhir always writes that profile
                // first and then the additional profiles.
                val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraForwardMunicipalityReferral.fhirProfile)
                // The arguments are positional, so their order must match the constructor's
                // parameter order: id, the required fields, the optional fields, then meta.
                return CuraForwardMunicipalityReferral(
                    resourceId,
                    originalCommunication,
                    recipient,
                    requestedOn,
                    requester,
                    sender,
                    status,
                    subject,
                    handledComment,
                    identifier,
                    payload,
                    relatives,
                    statusDetails,
                    meta
                )
            }
        }

        /**
         * Returns null only for a null input. The key order written here does not affect mapJson,
         * which looks fields up by key and extension url.
         */
        override fun mapToFhir(resource: CuraForwardMunicipalityReferral?): JsonObject? {
            return if (resource == null) {
                null
            } else {
                buildJsonObject {
                    put("resourceType", "CommunicationRequest")
                    // The id and its version are split: idPart goes to "id", and the version, when
                    // present, goes to meta.versionId.
                    put("id", resource.id.idPart)
                    putJsonObject("meta") {
                        putJsonArray("profile") {
                            // The profile array always contains at least this profile, even when
                            // resource.meta is null.
                            add(CuraForwardMunicipalityReferral.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { s: String -> add(s) }
                        }
                        // lastUpdated and versionId are written only when non-null, so meta may
                        // hold nothing but "profile".
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        (resource.meta?.timestamps)?.let { ckTimestamp ->
                            putJsonArray("extension") {
                                (CuraTimestampMapper.mapToFhir(ckTimestamp.serverCreated))?.let { jsonObject ->
                                    addJsonObject {
                                        // Each timestamp becomes an entry holding its profile url
                                        // plus the "extension" taken from CuraTimestampMapper's
                                        // output. A timestamp that maps to null is skipped, and if
                                        // all four are skipped, meta still gets an empty
                                        // "extension" array.
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        jsonObject["extension"]?.let { put("extension", it) }
                                    }
                                }
                                (CuraTimestampMapper.mapToFhir(ckTimestamp.serverUpdated))?.let { jsonObject ->
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        jsonObject["extension"]?.let { put("extension", it) }
                                    }
                                }
                                (CuraTimestampMapper.mapToFhir(ckTimestamp.clientCreated))?.let { jsonObject ->
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        jsonObject["extension"]?.let { put("extension", it) }
                                    }
                                }
                                (CuraTimestampMapper.mapToFhir(ckTimestamp.clientUpdated))?.let { jsonObject ->
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        jsonObject["extension"]?.let { put("extension", it) }
                                    }
                                }
                            }
                        }
                    }
                    (resource.identifier)?.let { identifier ->
                        putJsonArray("identifier") {
                            // The single identifier is wrapped in a one-element array, matching
                            // the getOrNull(0) read in mapJson.
                            add(FhirHelper.toFhir(identifier))
                        }
                    }
                    // Shapes mirror mapJson: sender, requester and subject are plain objects,
                    // while recipient is wrapped in a one-element array.
                    put("sender", FhirHelper.toFhir(resource.sender))
                    putJsonArray("recipient") {
                        add(FhirHelper.toFhir(resource.recipient))
                    }
                    resource.payload?.let { payload ->
                        putJsonArray("payload") {
                            // The payload array is created as soon as payload is non-null. If the
                            // payload mapper returns null, the array is written empty.
                            CuraForwardMunicipalityReferral_PayloadMapper.mapToFhir(payload)?.let { jsonObject ->
                                add(jsonObject)
                            }

                        }
                    }
                    put("requester", FhirHelper.toFhir(resource.requester))
                    // Status, requestedOn and subject are required in the model, so these keys are
                    // always written.
                    put("status", FhirHelper.toFhir(resource.status))
                    put("requestedOn", FhirHelper.toFhir(resource.requestedOn))
                    put("subject", FhirHelper.toFhir(resource.subject))
                    // The extension array is always written, and it always holds at least the
                    // originalCommunication entry because that field is non-null. Entry order does
                    // not matter for reading, since mapJson matches entries by url.
                    putJsonArray("extension") {
                        resource.statusDetails?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraForwardMunicipalityReferral/statusDetails")
                                // Plain strings are stored as valueString under their url, and
                                // StringMapper reads them back from the entry found by that url.
                                put("valueString", it)
                            }
                        }
                        resource.handledComment?.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraForwardMunicipalityReferral/handledComment")
                                put("valueString", it)
                            }
                        }
                        resource.relatives?.let {
                            // Each relative gets its own entry under the same url. Two relatives
                            // give two entries, which findJsonObjectList collects back into a
                            // two-element list.
                            for (relatives in it) {
                                addJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraForwardMunicipalityReferral/relatives")
                                    // FhirHelper.toFhir receives the entry's builder, so it writes
                                    // the reference's fields into the same object that holds the
                                    // url.
                                    FhirHelper.toFhir(this, relatives)
                                }
                            }
                        }
                        // The let only opens a scope here: originalCommunication is non-null, so
                        // this entry is emitted for every resource.
                        resource.originalCommunication.let {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraForwardMunicipalityReferral/originalCommunication")
                                FhirHelper.toFhir(this, it)
                            }
                        }
                    }
                }
            }
        }

    }
}

/*
 * Converts a FHIR Appointment resource, held as JSON, to and from the CuraExternalAppointment
 * model. Reading goes through mapJson. It takes top-level elements such as identifier,
 * participant, reason, start and status, and finds Cura-specific values in the extension array by
 * their url. Each required value that is absent goes to CuraInvalidEntityHandler first, and a
 * PlatformServiceException is thrown if that also yields null. Writing goes through mapToFhir,
 * which rebuilds the same element names and extension urls. This lets a resource read by mapJson
 * be written back under the same keys. Both directions share CuraExternalAppointment.fhirProfile
 * as the first profile in meta.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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
import com.privivio.cura.kotlin.valuesets.ExternalAppointmentType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import kotlin.time.Instant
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
 * The class has no members of its own; all mapping is reached through its companion, so callers
 * write CuraExternalAppointmentMapper.mapJson or mapToFhir directly.
 */
class CuraExternalAppointmentMapper {
    /**
     * Implementing BaseResourceMapper lets the companion object stand wherever a mapper for
     * CuraExternalAppointment is expected.
     */
    companion object : BaseResourceMapper<CuraExternalAppointment> {
        /**
         * Builds the model one field at a time. Required fields use the chain mapper, then
         * handleRequiredFieldMissing, then throw. Optional fields keep whatever their mapper
         * returns, null included. The includes map is passed only to the participant, reference
         * and codeable-concept mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraExternalAppointment? {
            // A null resource gives a null result without touching the invalid-entity handler.
            if (jsonResource == null) {
                return null
            }
            // When the resource has no extension array this stays null, and every findJsonObject
            // lookup below receives null for its list.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked before any other field and is not offered to the invalid-entity
            // handler. Its message says "resource: null" because no id is known yet; every later
            // message embeds the id.
            val id =
                JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
                )
            // The extension is located by its url and the code is read from valueCode. The plain
            // let (not ?.let) still runs when the extension is missing, so
            // ExternalAppointmentType.get then receives null rather than the chain stopping early.
            val appointmentEncounterCode = JsonHelper.findJsonObject(
                extensions, "url", "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode"
            )?.jsonObject.let { ExternalAppointmentType.get(it?.get("valueCode")?.jsonPrimitive?.content) }
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraExternalAppointment",
                    "appointmentEncounterCode"
                )
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraExternalAppointment.appointmentEncounterCode of type: " +
                            "${ExternalAppointmentType::class.simpleName} not found for resource: $id"
                    )
            // Only the first element of the identifier array is mapped; any further identifiers
            // are dropped. An empty or missing array leads to the handler-then-throw path.
            val identifier = IdentifierMapper.mapJson(
                jsonResource["identifier"]?.jsonArray?.firstOrNull()?.jsonObject
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointment", "identifier")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraExternalAppointment.identifier of type: " +
                        "${Identifier::class.simpleName} not found for resource: $id"
                )
            // The explicit type argument on handleRequiredFieldMissing fixes the fallback as a
            // participant list, so the elvis chain keeps a List type for the later toMutableList
            // call.
            val participant = CuraExternalAppointment_ParticipantMapper.mapJsonList(
                jsonResource["participant"]?.jsonArray?.toList(), includes
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<List<CuraExternalAppointment.Participant>>("CuraExternalAppointment", "participant")
                ?: throw PlatformServiceException(
                    "Required value for field: CuraExternalAppointment.participant of type: " +
                        "${List::class.simpleName} not found for resource: $id"
                )
            // The whole extension object found by url is handed to CuraReferenceMapper, typed as a
            // reference to CuraExternalAppointmentLocation.
            val placer = CuraReferenceMapper.mapJson<CuraExternalAppointmentLocation>(JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/CuraExternalAppointment/placer"
            )?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointment", "placer")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraExternalAppointment.placer of type: " +
                            "${Reference::class.simpleName} not found for resource: $id"
                    )
            // Unlike placer and responsible, reason is a top-level element of the resource, not an
            // extension.
            val reason = CodeableConceptMapper.mapJson(jsonResource["reason"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointment", "reason")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraExternalAppointment.reason of type: " +
                            "${CodeableConcept::class.simpleName} not found for resource: $id"
                    )
            // Read the same way as placer, from its own extension url and with the same target
            // type.
            val responsible = CuraReferenceMapper.mapJson<CuraExternalAppointmentLocation>(JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/CuraExternalAppointment/responsible"
            )?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointment", "responsible")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraExternalAppointment.responsible of type: " +
                            "${Reference::class.simpleName} not found for resource: $id"
                    )
            // start is a required top-level instant; the optional end is read separately below
            // with no fallback.
            val start = InstantMapper.mapJson(jsonResource["start"])
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointment", "start")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraExternalAppointment.start of type: " +
                            "${Instant::class.simpleName} not found for resource: $id"
                    )
            // The status text is turned into AppointmentStatusEnum through its get lookup. A
            // missing status element passes null to that lookup.
            val status = AppointmentStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointment", "status")
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraExternalAppointment.status of type: " +
                            "${AppointmentStatusEnum::class.simpleName} not found for resource: $id"
                    )
            // The optional fields from here on keep a null mapper result as null; no handler is
            // called and nothing is thrown.
            val comment = StringMapper.mapJson(jsonResource["comment"])
            val description = StringMapper.mapJson(jsonResource["description"])
            val end = InstantMapper.mapJson(jsonResource["end"])
            // For extension-based optional values, the whole extension object is passed to the
            // basic mapper, not a value element taken out of it.
            val guided = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraExternalAppointment/guided"
                )?.jsonObject
            )
            val guidedIntervalText = StringMapper.mapJson(JsonHelper.findJsonObject(
                extensions,
                "url",
                "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText"
            )?.jsonObject)
            val repeating = BooleanMapper.mapJson(
                JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalAppointment/repeating")?.jsonObject
            )
            // Read from its extension url in the same way as guidedIntervalText.
            val repeatingDocumentGroupValue = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue"
                )?.jsonObject
            )
            // Handle metaInformation
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraExternalAppointment.fhirProfile)
            // Arguments are positional, so their order must match the CuraExternalAppointment
            // constructor. The participant list is copied into a mutable list before it is stored.
            return CuraExternalAppointment(
                id,
                appointmentEncounterCode,
                identifier,
                participant.toMutableList(),
                placer,
                reason,
                responsible,
                start,
                status,
                comment,
                description,
                end,
                guided,
                guidedIntervalText,
                repeating,
                repeatingDocumentGroupValue,
                meta
            )
        }

        /**
         * Writes the model back as an Appointment JSON object. Keys are added in builder order:
         * meta first, then top-level elements, with all extensions put last as one array.
         */
        override fun mapToFhir(resource: CuraExternalAppointment?): JsonObject? {
            // A null model gives null output, matching mapJson's null handling.
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Appointment")
                // Only idPart goes into "id"; the version part, when set, is written to
                // meta.versionId below.
                put("id", resource.id.idPart)
                // handle metainformation
                putJsonObject("meta") {
                    // The fixed profile is always first, so the profile array is never empty even
                    // when meta or its additionalProfiles is null.
                    putJsonArray("profile") {
                        add(CuraExternalAppointment.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated is only written when meta exists and carries a value.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The four timestamp entries are nested as extensions inside meta, not in the
                    // resource's own extension array.
                    val timestamps = resource.meta?.timestamps
                    if (timestamps != null) {
                        putJsonArray("extension") {
                            // Each entry is written only if CuraTimestampMapper returns an object.
                            // Only that object's inner "extension" is copied, under the url of the
                            // matching timestamp profile.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                }
                            }
                        }
                    }
                }
                // The single model identifier is written as a one-element array, mirroring mapJson
                // reading only the first entry.
                putJsonArray("identifier") {
                    add(resource.identifier.toFhir())
                }
                put("status", resource.status.toFhir())
                val reason = resource.reason
                // reason is left out when CodeableConceptMapper returns null, even though mapJson
                // treats a missing reason as required.
                CodeableConceptMapper.mapToFhir(reason)?.let { put("reason", it) }
                val description = resource.description
                // description, end and comment are optional in the model and are left out entirely
                // when null, rather than written as JSON null.
                if (description != null) put("description", description.toFhir())
                val start = resource.start
                put("start", start.toFhir())
                val end = resource.end
                if (end != null) put("end", end.toFhir())
                val comment = resource.comment
                if (comment != null) put("comment", comment.toFhir())
                val participant = resource.participant
                // The participant array is always written, even when empty. Any participant for
                // which the mapper returns null is skipped, so the output can hold fewer entries
                // than the model.
                putJsonArray("participant") {
                    participant.forEach {
                        val ppJson = CuraExternalAppointment_ParticipantMapper.mapToFhir(it)
                        if (ppJson != null) add(ppJson)
                    }
                }
                // Extensions are gathered in a separate array and put once at the end. Their order
                // is responsible, placer, repeating, repeatingDocumentGroupValue, guided,
                // guidedIntervalText, then appointmentEncounterCode.
                val extensions = buildJsonArray {
                    val responsible = resource.responsible
                    // responsible, placer and appointmentEncounterCode are required in the model,
                    // so their entries are always added. The array therefore always holds at least
                    // three entries.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraExternalAppointment/responsible")
                        // The entry's url is put first; FhirHelper's toFhir is then called with
                        // the reference inside the same entry builder.
                        toFhir(responsible)
                    }
                    val placer = resource.placer
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraExternalAppointment/placer")
                        toFhir(placer)
                    }
                    val repeating = resource.repeating
                    // repeating and guided get an entry only when non-null; a null flag leaves no
                    // extension rather than a false value.
                    if (repeating != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraExternalAppointment/repeating")
                            toFhir(repeating)
                        }
                    }
                    val repeatingDocumentGroupValue = resource.repeatingDocumentGroupValue
                    if (repeatingDocumentGroupValue != null) {
                        addJsonObject {
                            // This value is put directly as valueString instead of going through
                            // toFhir, as is guidedIntervalText below.
                            put("url", "http://curafhir.dk/x/CuraExternalAppointment/repeatingDocumentGroupValue");
                            put("valueString", repeatingDocumentGroupValue);
                        }
                    }
                    val guided = resource.guided
                    if (guided != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraExternalAppointment/guided")
                            toFhir(guided)
                        }
                    }
                    val guidedIntervalText = resource.guidedIntervalText
                    if (guidedIntervalText != null) {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraExternalAppointment/guidedIntervalText")
                            put("valueString", guidedIntervalText)
                        }
                    }
                    val appointmentEncounterCode = resource.appointmentEncounterCode
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraExternalAppointment/appointmentEncounterCode")
                        toFhir(appointmentEncounterCode)
                    }
                }
                // The extension key is always present, because the required entries guarantee a
                // non-empty array.
                put("extension", extensions)
            }
        }


    }
}

/*
 * Converts between the CuraSimpleTextCommunicationRequest model and its FHIR CommunicationRequest
 * JSON form, in both directions, through a companion object that implements BaseResourceMapper.
 * mapToFhir writes the core fields, a meta block holding the profile list and timestamp
 * extensions, and custom extensions keyed by URL. mapJson reads the same URLs and keys back, and
 * takes the first element of the identifier, recipient and payload arrays. A round trip only works
 * while both methods agree on these extension URLs and key names. Each required field is resolved
 * in the same order: the field mapper, then CuraInvalidEntityHandler, then a
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import com.privivio.cura.kotlin.valuesets.ModificationMessageType
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum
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
 * This [Class] implements the mapping between the [Fhir] and the java model.
 */
class CuraSimpleTextCommunicationRequestMapper {

    /**
     * Callers use the class name itself as the mapper, e.g.
     * CuraSimpleTextCommunicationRequestMapper.mapJson(...).
     */
    companion object : BaseResourceMapper<CuraSimpleTextCommunicationRequest> {

        /**
         * Maps the provided resource into its [Fhir] representation.
         * @param resource the [CuraSimpleTextCommunicationRequest] to map.
         * @return the resource as a json object
         */
        override fun mapToFhir(resource: CuraSimpleTextCommunicationRequest?): JsonObject? {
            // A null model maps to a null JSON object instead of throwing.
            if (resource == null) return null
            return buildJsonObject {
                this.put("resourceType", "CommunicationRequest")
                // Only the id part is written here; the version goes separately into
                // meta.versionId below.
                this.put("id", resource.id.idPart)
                this.put("meta", buildJsonObject {
                    this.put("profile", buildJsonArray {
                        // The fixed profile always comes first and any additional profiles follow
                        // in their stored order; mapJson passes this same profile to
                        // getMetaInformation when reading.
                        add(CuraSimpleTextCommunicationRequest.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach{
                            add(it)
                        }
                    })
                    // lastUpdated and versionId are written only when present, so a new
                    // unversioned resource gets a meta block with just its profile list.
                    if ((resource.meta?.lastUpdated) != null)
                        put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)
                    // The meta extension array is created only when timestamps exist, and each of
                    // the four entries is added only when CuraTimestampMapper returns an object;
                    // if all four return null the array is empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        this.put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { fhirObject ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // From the mapped timestamp, only its nested "extension" is
                                    // copied; the url is set to the profile of the matching
                                    // timestamp kind, so server and client timestamps stay
                                    // distinguishable.
                                    fhirObject["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { fhirObject ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    fhirObject["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { fhirObject ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    fhirObject["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { fhirObject ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    fhirObject["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })

                // Identifier and recipient are always written as one-element arrays, matching
                // mapJson, which reads only index 0 of each.
                put("identifier", buildJsonArray {
                    add(FhirHelper.toFhir(resource.identifier))
                })
                put("recipient", buildJsonArray {
                    add(FhirHelper.toFhir(resource.recipient))
                })
                // Payload is written only when set; if the payload mapper returns null, an empty
                // payload array is still emitted.
                resource.payload?.let {
                    put("payload", buildJsonArray {
                        it.let { payload -> CuraSimpleTextCommunicationRequest_PayloadMapper.mapToFhir(payload) }?.let { add(it) }
                    })
                }
                // Status and scheduled are left out when null; the key "scheduledDateTime" is the
                // one mapJson reads back.
                resource.status?.let { put("status", FhirHelper.toFhir(it)) }
                resource.scheduled?.let { put("scheduledDateTime", FhirHelper.toFhir(it)) }

                // Appointment, appointmentVersion and type always get an entry, each holding its
                // url plus whatever FhirHelper.toFhir writes into the same builder; executed is
                // added only when non-null, so the array has three or four entries.
                put("extension", buildJsonArray {
                    buildJsonObject {
                        val appointment = resource.appointment
                        put("url", "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment")
                        FhirHelper.toFhir(this, appointment)
                    }.also { add(it) }
                    buildJsonObject {
                        val appointmentVersion = resource.appointmentVersion
                        put("url", "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion")
                        FhirHelper.toFhir(this, appointmentVersion)
                    }.also { add(it) }
                    buildJsonObject {
                        val type = resource.type
                        put("url", "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type")
                        FhirHelper.toFhir(this, type)
                    }.also { add(it) }
                    resource.executed?.let {
                        buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed")
                            FhirHelper.toFhir(this, it)
                        }.also { add(it) }
                    }
                })
            }
        }

        /**
         * Maps the provided [JsonObject] and map of [JsonElement] into a [CuraSimpleTextCommunicationRequest].
         * Will throw an exception if mandatory fields are missing.
         * @param jsonResource the [JsonObject] to map.
         * @param includes the included resources used to resolve references.
         * @return the [JsonObject] as a [CuraSimpleTextCommunicationRequest] object
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraSimpleTextCommunicationRequest? {
            // A null input yields null, mirroring mapToFhir.
            if (jsonResource == null) return null

            // The extension array is read once and searched by url for appointment,
            // appointmentVersion, type and executed; it is null when the key is absent.
            val extension = jsonResource["extension"]?.jsonArray

            // The id is resolved first so every later error message can name the resource; this
            // message itself reads "null" because no id exists yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )

            // For each required field, the mapped value wins; otherwise the handler's return value
            // is used; only if that is also null does the run block throw.
            return CuraSimpleTextCommunicationRequest(
                id = id,
                appointment = CuraReferenceMapper.mapJson<CuraAppointment>(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointment"
                    ), includes
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraSimpleTextCommunicationRequest",
                        "appointment"
                    )
                    ?: run {
                        // The message reports Reference as the type, since appointment is stored
                        // as a reference resolved against includes.
                        throw PlatformServiceException(
                            "Required value for field: CuraSimpleTextCommunicationRequest.appointment of type: ${
                                Reference::class.simpleName
                            } not found for resource: $id"
                        )
                    },
                appointmentVersion = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/appointmentVersion"
                    )
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraSimpleTextCommunicationRequest",
                        "appointmentVersion"
                    )
                    ?: run {
                        // appointmentVersion is read from its own extension object via IntMapper,
                        // separately from the appointment reference.
                        throw PlatformServiceException(
                            "Required value for field: CuraSimpleTextCommunicationRequest.appointmentVersion of type: ${
                                Int::class.simpleName
                            } not found for resource: $id"
                        )
                    },
                identifier = IdentifierMapper.mapJson(
                    jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraSimpleTextCommunicationRequest",
                        "identifier"
                    )
                    ?: run {
                        throw PlatformServiceException(
                            "Required value for field: CuraSimpleTextCommunicationRequest.identifier of type: ${
                                Identifier::class.simpleName
                            } not found for resource: $id"
                        )
                    },
                recipient = CuraReferenceMapper.mapJson<CuraCitizen>(
                    jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraSimpleTextCommunicationRequest",
                        "recipient"
                    )
                    ?: run {
                        throw PlatformServiceException(
                            "Required value for field: CuraSimpleTextCommunicationRequest.recipient of type: ${
                                Reference::class.simpleName
                            } not found for resource: $id"
                        )
                    },
                type = ModificationMessageType.get(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/type"
                    )
                        ?.get("valueCode")?.jsonPrimitive?.content
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraSimpleTextCommunicationRequest", "type")
                    ?: run {
                        throw PlatformServiceException(
                            "Required value for field: CuraSimpleTextCommunicationRequest.type of type: ${
                                ModificationMessageType::class.simpleName
                            } not found for resource: $id"
                        )
                    },
                executed = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extension,
                        "url",
                        "http://curafhir.dk/x/CuraSimpleTextCommunicationRequest/executed"
                    )
                ),
                payload = CuraSimpleTextCommunicationRequest_PayloadMapper.mapJson(
                    jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes
                ),
                scheduled = LocalDateTimeMapper.mapJson(
                   jsonResource["scheduledDateTime"]),
                status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
                meta = JsonModelHelper.getMetaInformation(
                    jsonResource,
                    CuraSimpleTextCommunicationRequest.fhirProfile
                )
            )
        }
    }

}

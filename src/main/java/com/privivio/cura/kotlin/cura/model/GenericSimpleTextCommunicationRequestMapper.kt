/*
 * Converts between FHIR CommunicationRequest JSON (kotlinx.serialization JsonObject) and the
 * GenericSimpleTextCommunicationRequest model, in both directions. mapJson reads top-level fields
 * directly and picks the custom fields out of the "extension" array by their url. A missing
 * required field first goes to CuraInvalidEntityHandler.handleRequiredFieldMissing, and a
 * PlatformServiceException is thrown only if that also yields null. mapToFhir writes the same
 * fields back under the same keys and urls, so a model can pass through both methods; neither
 * method keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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

@Suppress("ComplexMethod")
class GenericSimpleTextCommunicationRequestMapper {

    /**
     * Being the companion, the class name itself is the BaseResourceMapper instance, so callers
     * write GenericSimpleTextCommunicationRequestMapper.mapJson(...) with no object to create.
     */
    companion object : BaseResourceMapper<GenericSimpleTextCommunicationRequest> {

        /**
         * A null resource gives null rather than an exception; includes is only handed on to the
         * reference and payload mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GenericSimpleTextCommunicationRequest? {
            if (jsonResource == null) return null

            // Stays null when the resource has no "extension" key, and is handed to every
            // findJsonObject lookup below as it is; jsonArray throws if the key holds something
            // other than an array.
            val extensionsJson = jsonResource["extension"]?.jsonArray
            // The id is checked before any other field, so the message can only say "resource:
            // null"; every later message names the id it found.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Each required field tries its mapper, then the handler, then throws. For identifier,
            // recipient and payload only element 0 of the array is read and any further entries
            // are ignored. executed, payload, scheduled, status and meta are optional and may end
            // up null.
            return GenericSimpleTextCommunicationRequest(
                id = id,
                identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "GenericSimpleTextCommunicationRequest", "identifier"
                ) ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunicationRequest.identifier of type: ${Identifier::class.simpleName} not found for resource: $id"),
                recipient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["recipient"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "GenericSimpleTextCommunicationRequest", "recipient"
                ) ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunicationRequest.recipient of type: ${Reference::class.simpleName} not found for resource: $id"),
                source = CuraReferenceMapper.mapJson<CuraChatMessage>(JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/source")?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "GenericSimpleTextCommunicationRequest", "source"
                ) ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunicationRequest.source of type: ${Reference::class.simpleName} not found for resource: $id"),
                sourceVersion = IntMapper.mapJson(JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/sourceVersion")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "GenericSimpleTextCommunicationRequest", "sourceVersion"
                ) ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunicationRequest.sourceVersion of type: ${Int::class.simpleName} not found for resource: $id"),
                type = StringMapper.mapJson(JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/type")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "GenericSimpleTextCommunicationRequest", "type"
                ) ?: throw PlatformServiceException("Required value for field: GenericSimpleTextCommunicationRequest.type of type: ${String::class.simpleName} not found for resource: $id"),
                executed = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/executed")?.jsonObject),
                payload = GenericSimpleTextCommunicationRequest_PayloadMapper.mapJson(jsonResource["payload"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                scheduled = LocalDateTimeMapper.mapJson(jsonResource["scheduledDateTime"]),
                status = CommunicationRequestStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content),
                meta = JsonModelHelper.getMetaInformation(jsonResource, GenericSimpleTextCommunicationRequest.fhirProfile),
            )
        }

        /**
         * Mirrors mapJson; a null resource gives null.
         */
        override fun mapToFhir(resource: GenericSimpleTextCommunicationRequest?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The resource type is fixed. Only idPart goes into "id", while the id's version
                // is written separately as meta.versionId below.
                put("resourceType", "CommunicationRequest")
                put("id", resource.id.idPart)

                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // The class's own profile is always listed first, followed by any
                        // additional profiles; mapJson passes this same profile to
                        // getMetaInformation when reading.
                        add(GenericSimpleTextCommunicationRequest.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated and versionId are written only when set, so a new unversioned
                    // resource has just "profile" in its meta.
                    if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if (resource.id.version != null) put("versionId", resource.id.version)

                    // The timestamp extension array is written whenever timestamps is non-null,
                    // even if all four entries end up missing, which gives an empty array. Each
                    // entry keeps only the nested "extension" of CuraTimestampMapper's output and
                    // takes its url from the matching timestamp profile, so, for example,
                    // serverCreated is written under SystemCreatedTimestamp.fhirProfile.
                    resource.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    extension["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    extension["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    extension["extension"]?.let { put("extension", it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { extension ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    extension["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })


                // identifier and recipient are non-null in the model and are each wrapped in a
                // one-element array, matching how mapJson reads index 0.
                put("identifier", buildJsonArray { add(resource.identifier.toFhir()) })
                put("recipient", buildJsonArray { add(resource.recipient.toFhir()) })

                resource.payload?.let { payload ->
                    put("payload", buildJsonArray {
                        // If the payload mapper returns null, "payload" is still written, as an
                        // empty array.
                        GenericSimpleTextCommunicationRequest_PayloadMapper.mapToFhir(payload)?.let { target ->
                            add(target)
                        }
                    })
                }

                // status and scheduledDateTime are omitted entirely when null rather than written
                // as JSON null.
                resource.status?.let { put("status", it.toFhir()) }

                resource.scheduled?.let { put("scheduledDateTime", it.toFhir()) }

                // source, sourceVersion and type are always emitted, and executed only when
                // present. Each url must match the string mapJson searches for, or the field would
                // be lost on the way back.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/source")
                        // The imported toFhir extension is called inside the builder's scope to
                        // add the reference value next to the url.
                        toFhir(resource.source)
                    })

                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/sourceVersion")
                        toFhir(resource.sourceVersion)
                    })

                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/type")
                        // type is written straight as a "valueCode" string, while mapJson reads it
                        // back through StringMapper.
                        put("valueCode", resource.type)
                    })

                    // executed is optional in the model, so a null value leaves no entry for its
                    // url.
                    resource.executed?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/GenericSimpleTextCommunicationRequest/executed")
                            toFhir(it)
                        })
                    }
                })
            }
        }
    }
}

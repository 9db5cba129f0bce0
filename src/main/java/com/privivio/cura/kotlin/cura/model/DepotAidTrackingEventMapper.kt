/*
 * Converts a DepotAidTrackingEvent model to and from a FHIR "Basic" JSON resource, whose fields
 * mostly sit in extension entries keyed by url. mapJson reads the id, the code and the url-matched
 * extensions into the model, and mapToFhir writes the same urls back, so both methods must use
 * identical url strings. The id, code, eventType, state and timestamp are required: a missing
 * value is handed to CuraInvalidEntityHandler.handleRequiredFieldMissing, and only if that returns
 * null is a PlatformServiceException thrown. The three references are optional and stay null when
 * their extension is missing.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.TrackingEventType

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

class DepotAidTrackingEventMapper {
    /**
     * The companion object implements BaseResourceMapper, so callers use
     * DepotAidTrackingEventMapper.mapJson and mapToFhir directly on the class name.
     */
    companion object : BaseResourceMapper<DepotAidTrackingEvent> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidTrackingEvent? {
            if (jsonResource == null) return null
            // This is null when the resource has no "extension" key, and every findJsonObject
            // lookup below then receives null; jsonArray throws if "extension" exists but is not a
            // JSON array.
            val jsonResourceExtensions = jsonResource["extension"]?.jsonArray

            // The id is checked first because every later error message embeds it, which is also
            // why this message can only say "resource: null".
            val resourceId = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Each required field follows one pattern: mapper result, else handler fallback, else
            // throw. The "as" cast binds to the parenthesised fallback, so a handler value of the
            // wrong type fails with ClassCastException. eventType comes from the extension's
            // valueCode text passed to the TrackingEventType indexer, and a null lookup result
            // falls into the same fallback. LocalDateTimeMapper receives the whole matched
            // extension object rather than a value field.
            return DepotAidTrackingEvent(
                resourceId,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidTrackingEvent", "code") ?: throw PlatformServiceException("Required value for field: DepotAidTrackingEvent.code of type: ${CodeableConcept::class.simpleName} not found for resource: $resourceId")) as CodeableConcept,
                eventType = TrackingEventType[findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/eventType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content] ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidTrackingEvent", "eventType") ?: throw PlatformServiceException("Required value for field: DepotAidTrackingEvent.eventType of type: ${TrackingEventType::class.simpleName} not found for resource: $resourceId")) as TrackingEventType,
                state = DepotStateMapper.mapJson(findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/state")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidTrackingEvent", "state") ?: throw PlatformServiceException("Required value for field: DepotAidTrackingEvent.state of type: ${DepotState::class.simpleName} not found for resource: $resourceId")) as DepotState,
                timestamp = LocalDateTimeMapper.mapJson(findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/timestamp")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidTrackingEvent", "timestamp") ?: throw PlatformServiceException("Required value for field: DepotAidTrackingEvent.timestamp of type: ${LocalDateTime::class.simpleName} not found for resource: $resourceId")) as LocalDateTime,
                aidEntity = CuraReferenceMapper.mapJson(findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/aidEntity")?.jsonObject, includes),
                serviceInspectionReport = CuraReferenceMapper.mapJson(findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/serviceInspectionReport")?.jsonObject, includes),
                worksheet = CuraReferenceMapper.mapJson(findJsonObject(jsonResourceExtensions, "url", "http://curafhir.dk/x/DepotAidTrackingEvent/worksheet")?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidTrackingEvent.fhirProfile)
           )
        }

        /**
         * A null model gives null. Otherwise the output always has resourceType "Basic" and the id
         * without its version.
         */
        override fun mapToFhir(resource: DepotAidTrackingEvent?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)

                // The profile array always starts with DepotAidTrackingEvent.fhirProfile, followed
                // by any additional profiles in their stored order. lastUpdated and versionId are
                // written only when non-null.
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        add(DepotAidTrackingEvent.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps exist, up to four meta extensions are written in a fixed
                    // order. Each keeps only the nested "extension" array from
                    // CuraTimestampMapper's output, placed under that timestamp type's profile
                    // url, and drops any other keys. If all four map to null, an empty extension
                    // array is still written.
                    val timestamps = resource.meta?.timestamps
                    timestamps?.let {
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                // The "code" key is left out when the mapper returns null, even though mapJson
                // treats code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // Extensions are written in a different order from the one mapJson reads them in.
                // mapJson finds each entry by url, so this order does not affect reading back.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidTrackingEvent/state")
                        // The state entry is always added, even if DepotStateMapper returns null,
                        // in which case it holds only its url. The mapper's key/value pairs are
                        // merged beside the url, so a "url" key in that output would replace the
                        // one set above.
                        DepotStateMapper.mapToFhir(resource.state)?.forEach { (key, value) ->
                            put(key, value)
                        }
                    })
                    // FhirHelper.toFhir writes into the current builder ("this"), so the
                    // reference's fields share the object with its url. Each optional reference is
                    // emitted only when present.
                    resource.aidEntity?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidTrackingEvent/aidEntity")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // The timestamp entry is always written because the model field is required.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidTrackingEvent/timestamp")
                        FhirHelper.toFhir(this, resource.timestamp)
                    })
                    resource.serviceInspectionReport?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidTrackingEvent/serviceInspectionReport")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // Like aidEntity and serviceInspectionReport, the worksheet entry is left out
                    // entirely when null rather than written empty.
                    resource.worksheet?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidTrackingEvent/worksheet")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // The eventType entry always comes last and is written through the same
                    // FhirHelper.toFhir builder call as the references.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidTrackingEvent/eventType")
                        FhirHelper.toFhir(this, resource.eventType)
                    })
                })
            }
        }

    }
}

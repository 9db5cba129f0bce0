/*
 * Converts AidTrackingEvent domain objects to and from FHIR JSON resources of type "Basic". The
 * companion object implements BaseResourceMapper, so callers use AidTrackingEventMapper.mapJson
 * and mapMapper.mapToFhir directly. mapJson reads the id and the top-level "code", then finds each
 * other field in the "extension" array by its url. Required fields fall back to
 * DepotInvalidEntityHandler and throw if it supplies nothing. mapToFhir writes the same urls back,
 * so a resource survives a round trip through both methods.
 */
package com.privivio.cura.kotlin.depot.model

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
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.TrackingEventType
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class AidTrackingEventMapper {
    /**
     * Both directions live on the companion, so no instance of AidTrackingEventMapper is ever
     * needed.
     */
    companion object : BaseResourceMapper<AidTrackingEvent> {
        /**
         * A null input yields null rather than an error. The includes map is passed unchanged to
         * the code, state and reference mappers so they can resolve referenced resources.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidTrackingEvent? {
            if (jsonResource == null) return null
            // This stays null when the resource has no "extension" key, and that null is handed to
            // every findJsonObject lookup below. If "extension" is present but not an array,
            // jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved first because every later error message embeds it. A missing id
            // throws at once with no invalid-entity fallback, which is why its message ends in
            // "null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields fall back to the invalid-entity handler and throw if it supplies nothing
            return AidTrackingEvent(
                id = id,
                code = run {
                    // Unlike the other fields, code comes from the top-level "code" object rather
                    // than from an extension.
                    val foundObj = CodeableConceptMapper.mapJson(
                        jsonResource["code"]?.jsonObject,
                        includes
                    )
                    // Each required field resolves the same way: the mapped value if found, else
                    // whatever the handler substitutes, else a PlatformServiceException that names
                    // the field and the resource id.
                    foundObj ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidTrackingEvent", "code") ?: throw PlatformServiceException("Required value for field: AidTrackingEvent.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")
                },
                eventType = run {
                    // Only the "valueCode" primitive of the eventType extension is read. Its
                    // string, or null when the extension or key is absent, goes to
                    // TrackingEventType.get.
                    val foundObj = TrackingEventType.get(
                        findJsonObject(extensions, """url""","http://curafhir.dk/x/AidTrackingEvent/eventType")?.get("valueCode")?.jsonPrimitive?.content
                    )
                    foundObj ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidTrackingEvent", "eventType") ?: throw PlatformServiceException("Required value for field: AidTrackingEvent.eventType of type: ${TrackingEventType::class.simpleName} not found for resource: ${id.toString()}")
                },
                state = run {
                    // The whole state extension object is passed, not just one value key, so
                    // StateMapper picks its own keys from it.
                    val foundObj = StateMapper.mapJson(
                        findJsonObject(extensions, """url""","http://curafhir.dk/x/AidTrackingEvent/state"),
                        includes
                    )
                    foundObj ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidTrackingEvent", "state") ?: throw PlatformServiceException("Required value for field: AidTrackingEvent.state of type: ${State::class.simpleName} not found for resource: ${id.toString()}")
                },
                timestamp = run {
                    // The timestamp extension is likewise passed whole to LocalDateTimeMapper. The
                    // three reference extensions that follow are optional and get no handler
                    // fallback.
                    val foundObj = LocalDateTimeMapper.mapJson(
                        findJsonObject(extensions, """url""","http://curafhir.dk/x/AidTrackingEvent/timestamp")
                    )
                    foundObj ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AidTrackingEvent", "timestamp") ?: throw PlatformServiceException("Required value for field: AidTrackingEvent.timestamp of type: ${LocalDateTime::class.simpleName} not found for resource: ${id.toString()}")
                },
                aidEntity = DepotReferenceMapper.mapJson<AidEntity>(
                    findJsonObject(extensions, """url""","http://curafhir.dk/x/AidTrackingEvent/aidEntity"), includes
                ),
                serviceInspectionReport = DepotReferenceMapper.mapJson<AidServiceInspectionReport>(
                    findJsonObject(extensions, """url""","http://curafhir.dk/x/AidTrackingEvent/serviceInspectionReport"), includes
                ),
                worksheet = DepotReferenceMapper.mapJson<AidWorksheet>(
                    findJsonObject(extensions, """url""","http://curafhir.dk/x/AidTrackingEvent/worksheet"), includes
                ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, AidTrackingEvent.fhirProfile)
            )
        }

        /**
         * A null resource yields null. Otherwise the output is a Basic resource holding id, meta,
         * code and an extension array.
         */
        override fun mapToFhir(resource: AidTrackingEvent?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The first profile entry is always AidTrackingEvent.fhirProfile, followed by
                    // any additional profiles in their stored order. With one additional profile,
                    // for example, the array holds two entries.
                    put("profile", buildJsonArray {
                        add(AidTrackingEvent.fhirProfile)
                        resource.meta?.additionalProfiles?.let {
                            for(p in it) {
                                add(p)
                            }
                        }
                    })
                    // Keys whose values are absent are omitted rather than written as JSON null.
                    // versionId is taken from the id's version.
                    if(resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                    if(resource.id.version != null) put("versionId", resource.id.version)
                    // The timestamps extension array is written only when meta and its timestamps
                    // exist. Each of the four entries appears only if CuraTimestampMapper returns
                    // an object for it.
                    resource.meta?.timestamps?.let { meta ->
                        put("extension", buildJsonArray {
                            // Only the nested "extension" of the mapped timestamp is copied,
                            // placed under the url of the matching timestamp profile. Any other
                            // keys in the mapper's output are dropped.
                            CuraTimestampMapper.mapToFhir(meta.serverCreated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    obj["extension"]?.let {
                                        put("extension", it )
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(meta.serverUpdated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    obj["extension"]?.let {
                                        put("extension", it )
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(meta.clientCreated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    obj["extension"]?.let {
                                        put("extension", it )
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(meta.clientUpdated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    obj["extension"]?.let {
                                        put("extension", it )
                                    }
                                })
                            }
                        })
                    }
                })
                // code is written only when CodeableConceptMapper returns a non-null object.
                resource.code.let {
                    CodeableConceptMapper.mapToFhir(it)?.let { json -> put("code", json) }
                }
                // The order here is state, aidEntity, timestamp, serviceInspectionReport,
                // worksheet, eventType. It differs from the read order in mapJson, which does not
                // matter because mapJson looks each extension up by url.
                put("extension", buildJsonArray {
                    resource.state.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidTrackingEvent/state")
                            // Every key from StateMapper's output is merged into the same object
                            // right after "url". This mirrors mapJson, which passes the whole
                            // extension object to StateMapper.
                            StateMapper.mapToFhir(it)?.let {  json -> for((key, value) in json.entries) put(key, value)}
                        })
                    }
                    // Optional references produce an extension only when non-null, so an event
                    // without an aidEntity has no aidEntity entry at all.
                    resource.aidEntity?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidTrackingEvent/aidEntity")
                            // The current builder is passed as the target, so the helper adds its
                            // keys beside "url" in this extension object.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // timestamp, state and eventType are non-null in the model, so their
                    // extensions are always emitted.
                    resource.timestamp.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidTrackingEvent/timestamp")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.serviceInspectionReport?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidTrackingEvent/serviceInspectionReport")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.worksheet?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidTrackingEvent/worksheet")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // eventType is always written, as the last extension.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidTrackingEvent/eventType")
                        FhirHelper.toFhir(this, resource.eventType, )
                    })

                })
            }
        }
    }
}

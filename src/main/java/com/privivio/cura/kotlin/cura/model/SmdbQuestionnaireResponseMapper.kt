/*
 * Converts an SmdbQuestionnaireResponse to and from FHIR QuestionnaireResponse JSON, and both
 * directions return null for null input. mapJson reads the core fields and resolves author,
 * subject, initial and previous as references through the includes map. It finds type, initial and
 * previous in the extension array by url and hands the nested group to
 * SmdbQuestionnaireResponse_GroupMapper. mapToFhir reverses this: it writes meta (profiles,
 * lastUpdated, versionId, timestamps), then the fields, then one extension array. A missing id
 * throws; a missing status or type throws only if CuraInvalidEntityHandler supplies no fallback.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.SmdbQuestionnaireType
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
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
 * Mapper for [SmdbQuestionnaireResponse]
 * Core data service internal use
 */
internal class SmdbQuestionnaireResponseMapper {
    companion object: BaseResourceMapper<SmdbQuestionnaireResponse> {

        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): SmdbQuestionnaireResponse? {
            if(jsonResource == null) return null
            // May be null when the resource has no extensions; it is passed unchanged to each
            // findJsonObject lookup below.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // The id is read before anything else because the later error messages name it; this
            // message says null because no id exists yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            var statusAsString = jsonResource["status"]?.jsonPrimitive?.content
            // An absent or unrecognised status first asks the handler for a fallback value; if the
            // handler returns null this throws, otherwise the fallback is cast to the enum, and a
            // value of another type fails that cast.
            var status = QuestionnaireResponseStatusEnum.get(statusAsString) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("SmdbQuestionnaireResponse", "status")  ?: throw PlatformServiceException("Required value for field: SmdbQuestionnaireResponse.status of type: ${QuestionnaireResponseStatusEnum::class.simpleName} not found for resource: $id")) as QuestionnaireResponseStatusEnum
            // The type lives in the extension whose url matches and is read from its valueCode
            // primitive.
            var typeAsString = JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/SmdbQuestionnaireResponse/type")?.get("valueCode")?.jsonPrimitive?.content
            // Same fallback-then-throw rule as status, applied to the required type.
            var type = SmdbQuestionnaireType.get(typeAsString) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("SmdbQuestionnaireResponse", "type")  ?: throw PlatformServiceException("Required value for field: SmdbQuestionnaireResponse.type of type: ${SmdbQuestionnaireType::class.simpleName} not found for resource: $id")) as SmdbQuestionnaireType
            // Author and subject are optional and resolve against includes, so a referenced
            // resource bundled alongside can be attached.
            var author = CuraReferenceMapper.mapJson<CuraPractitioner>(jsonResource["author"]?.jsonObject, includes)
            var authored = LocalDateTimeMapper.mapJson(jsonResource["authored"])
            var group = SmdbQuestionnaireResponse_GroupMapper.mapJson(jsonResource["group"]?.jsonObject, includes)
            var identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
            // The whole matching extension object, url included, goes to the reference mapper, so
            // the reference fields are read from the extension itself, not from a nested value
            // field.
            var initial = CuraReferenceMapper.mapJson<SmdbQuestionnaireResponse>(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial"), includes)
            var previous = CuraReferenceMapper.mapJson<SmdbQuestionnaireResponse>(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous"), includes)
            var subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
            // Meta is read against this class's own profile, which mapToFhir always writes first.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, SmdbQuestionnaireResponse.fhirProfile)
            return SmdbQuestionnaireResponse(
                id = id,
                status = status,
                type = type,
                group = group,
                initial = initial,
                identifier = identifier,
                previous = previous,
                subject = subject,
                author = author,
                authored = authored,
                meta = meta,
            )
        }

        override fun mapToFhir(
            resource: SmdbQuestionnaireResponse?,
        ): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                put("resourceType", "QuestionnaireResponse")
                // Only the id part goes here; the id's version is written separately as
                // meta.versionId.
                put("id", resource.id.idPart)
                
                // Meta
                putJsonObject("meta") {
                    // The class profile always leads and any additional profiles follow in stored
                    // order; duplicates are not removed.
                    putJsonArray("profile") {
                        add(SmdbQuestionnaireResponse.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated is optional and omitted when unset.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Once timestamps exist, the extension array is written even if all four
                    // entries map to null, leaving it empty.
                    resource.meta?.timestamps?.let { t ->
                        putJsonArray("extension") {
                        // Fixed order: server created, server updated, client created, client
                        // updated. Each entry keeps only the nested extension of the mapped
                        // timestamp and takes the matching profile as its url.
                        CuraTimestampMapper.mapToFhir(t.serverCreated)?.also {
                            addJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                it["extension"]?.also { put("extension", it) }
                            }
                        }
                        CuraTimestampMapper.mapToFhir(t.serverUpdated)?.also {
                            addJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.also { put("extension", it) }
                            }
                        }
                        CuraTimestampMapper.mapToFhir(t.clientCreated)?.also {
                            addJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.also { put("extension", it) }
                            }
                        }
                        CuraTimestampMapper.mapToFhir(t.clientUpdated)?.also {
                            addJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.also { put("extension", it) }
                            }
                        }
                        }
                    }
                }
    
                // Identifier
                resource.identifier?.also { put("identifier", it.toFhir()) }
    
                // Required status
                put("status", resource.status.toFhir())

                // Subject
                resource.subject?.also { put("subject", it.toFhir()) }
    
                // Author
                resource.author?.also { put("author", it.toFhir()) }
                
                // Authored
                resource.authored?.also { put("authored", it.toFhir()) }
                // The group is omitted both when absent and when its mapper yields null.
                resource.group?.also { SmdbQuestionnaireResponse_GroupMapper.mapToFhir(it)?.also {
                    put("group", it)
                } }

                // Always written because type is required, so the array holds at least one entry.
                // Order is type, previous, initial; mapJson finds them by url, so order does not
                // matter on the way back.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/SmdbQuestionnaireResponse/type")
                        // toFhir runs inside this extension's builder, so the type value sits
                        // beside the url.
                        toFhir(resource.type)
                    }
                    resource.previous?.also {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/SmdbQuestionnaireResponse/previous")
                            // The reference is written into the same object as its url, the shape
                            // mapJson reads back.
                            toFhir(it)
                        }
                    }
                    resource.initial?.also {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/SmdbQuestionnaireResponse/initial")
                            toFhir(it)
                        }
                    }
                }
            }
        }
    }
}

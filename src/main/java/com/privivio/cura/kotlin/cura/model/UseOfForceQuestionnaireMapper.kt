/*
 * Converts a FHIR QuestionnaireResponse JSON object to and from the UseOfForceQuestionnaire model.
 * mapJson reads id, author, status, subject, identifier and group from top-level keys, and every
 * other field from the resource's "extension" array, finding each entry by its url. Each required
 * field is resolved from its mapper first, then from CuraInvalidEntityHandler, and otherwise
 * raises PlatformServiceException. mapToFhir rebuilds the same layout: a meta block, then the
 * top-level fields, then one extension entry per field under the same urls that mapJson searches
 * for. The companion object holds no state, and the two methods can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.QuestionnaireResponseStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class UseOfForceQuestionnaireMapper {
    /**
     * Because the companion object implements BaseResourceMapper, callers can use
     * UseOfForceQuestionnaireMapper itself as the mapper instance for this resource type.
     */
    companion object : BaseResourceMapper<UseOfForceQuestionnaire> {
        /**
         * A null resource gives null rather than an exception; the includes map is handed
         * unchanged to every mapper that resolves references or nested structures.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): UseOfForceQuestionnaire? {
            if (jsonResource == null) return null

            // When the resource has no "extension" key this is null, and that null is passed as is
            // to every extension lookup below; jsonArray throws if the key holds something other
            // than an array.
            val jsonExtensions = jsonResource["extension"]?.jsonArray

            // The id is read first because every later error message names it; it has no handler
            // fallback, which is why its own message can only say "resource: null".
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Author comes from the top-level "author" key, not from an extension, and is the
            // first field to go through the mapper, handler, throw chain.
            val author: Reference<CuraPractitioner> =
                CuraReferenceMapper.mapJson(
                    jsonResource["author"]?.jsonObject,
                    includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "author") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.author of type: ${Reference::class.simpleName} not found for resource: $id")
            // All extension entries with this url are collected, and whole entry objects (url
            // included) go to the list mapper; the fallback runs only when mapJsonList returns
            // null.
            val historyOfStatusChanges: List<HistoryOfStatusChanges> =
                HistoryOfStatusChangesMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges"),
                    includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "UseOfForceQuestionnaire",
                    "historyOfStatusChanges"
                ) ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.historyOfStatusChanges of type: ${List::class.simpleName} not found for resource: $id")
            // Only one matching extension entry is used, and the whole entry object, url included,
            // is passed to the reference mapper.
            val lastUpdater: Reference<CuraPractitioner> =
                CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater")?.jsonObject,
                    includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "lastUpdater") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.lastUpdater of type: ${Reference::class.simpleName} not found for resource: $id")
            val organization: Reference<CuraOrganization> =
                CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/organization")?.jsonObject,
                    includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "organization") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.organization of type: ${Reference::class.simpleName} not found for resource: $id")
            // Dates need no reference resolution, so includes is not passed here or for endDate.
            val startDate: LocalDateTime =
                LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate")?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "startDate") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.startDate of type: ${LocalDateTime::class.simpleName} not found for resource: $id")
            // The status string is looked up with QuestionnaireResponseStatusEnum.get; a missing
            // "status" key passes null to get, and jsonPrimitive throws if the key holds an object
            // or array.
            val status: QuestionnaireResponseStatusEnum =
                QuestionnaireResponseStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "status") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.status of type: ${QuestionnaireResponseStatusEnum::class.simpleName} not found for resource: $id")
            // The type and useOfForceStatus values are read as plain strings here, and mapToFhir
            // writes them back under "valueCode".
            val type: String =
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/type")?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "type") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.type of type: ${String::class.simpleName} not found for resource: $id")
            val useOfForceStatus: String =
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus")?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("UseOfForceQuestionnaire", "useOfForceStatus") ?: throw PlatformServiceException("Required value for field: UseOfForceQuestionnaire.useOfForceStatus of type: ${String::class.simpleName} not found for resource: $id")
            // Unlike the other extension fields, each matching entry is unwrapped to its
            // "valueAttachment" object first, and mapNotNull drops entries that lack one;
            // attachment is optional, so a null result is kept.
            val attachment: List<Attachment>? =
                AttachmentMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment")?.mapNotNull {
                        it["valueAttachment"]?.jsonObject
                    },
                    includes
                )
            // The fields from here on are optional: a failed lookup leaves them null, and neither
            // the handler nor an exception is involved.
            val endDate: LocalDateTime? =
                LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate")?.jsonObject
                )
            // The group is read from the top-level "group" key and parsed by its own mapper, which
            // also receives includes.
            val group: UseOfForceQuestionnaire.Group? =
                UseOfForceQuestionnaire_GroupMapper.mapJson(jsonResource["group"]?.jsonObject, includes)
            val identifier: Identifier? =
                IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonObject)
            val previous: Reference<UseOfForceQuestionnaire>? =
                CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/previous")?.jsonObject,
                    includes
                )
            val statusComment: String? =
                StringMapper.mapJson(
                    JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment")?.jsonObject
                )
            val subject: Reference<CuraCitizen>? =
                CuraReferenceMapper.mapJson(
                    jsonResource["subject"]?.jsonObject,
                    includes
                )
            // The class's own profile is passed along with the resource when meta is read.
            val meta: MetaInformation? =
                JsonModelHelper.getMetaInformation(jsonResource, UseOfForceQuestionnaire.fhirProfile)

            // Arguments are positional: required fields first, then optional fields, then meta, so
            // this order must match the UseOfForceQuestionnaire constructor.
            return UseOfForceQuestionnaire(id, author, historyOfStatusChanges, lastUpdater, organization, startDate, status, type, useOfForceStatus, attachment, endDate, group, identifier, previous, statusComment, subject, meta)
        }

        /**
         * A null resource gives null; otherwise the JSON object is built in one pass, with absent
         * optional fields left out instead of written as JSON null.
         */
        override fun mapToFhir(resource: UseOfForceQuestionnaire?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // The resource type is always written as QuestionnaireResponse, because the model
                // is carried as a profiled QuestionnaireResponse.
                put("resourceType", "QuestionnaireResponse")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile is always listed first, and any additional
                        // profiles from meta follow it in their stored order.
                        add(UseOfForceQuestionnaire.fhirProfile)
                        resource.meta?.additionalProfiles?.let {
                            for (profile in it) {
                                add(profile)
                            }
                        }
                    }
                    // lastUpdated is written only when present, so the meta block can end up with
                    // only the profile array.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if (resource.id.version != null) {
                        // The version travels on the Id, not on the meta information, and is
                        // omitted for an unversioned id.
                        put("versionId", resource.id.version)
                    }
                    val timestamps: CKTimestamp? = resource.meta?.timestamps
                    if (timestamps != null) {
                        // Each timestamp keeps only the extension part of its mapped form
                        putJsonArray("extension") {
                            // The four timestamps are written in a fixed order (server created,
                            // server updated, client created, client updated), and any one whose
                            // mapper returns null is skipped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    obj["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    obj["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    obj["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { obj ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    obj["extension"]?.let { put("extension", it) }
                                })
                            }
                        }
                    }
                }
                // identifier, subject and group are written only when set; status and author are
                // required and are always written.
                resource.identifier?.let {
                    put("identifier", FhirHelper.toFhir(it))
                }
                put("status", FhirHelper.toFhir(resource.status))
                resource.subject?.let {
                    put("subject", FhirHelper.toFhir(it))
                }
                put("author", FhirHelper.toFhir(resource.author))
                // The group key is left out both when the model has no group and when the group
                // mapper returns null.
                resource.group?.let {
                    UseOfForceQuestionnaire_GroupMapper.mapToFhir(it)?.let { obj -> put("group", obj) }
                }
                // Extension entries are written in a fixed order, but mapJson finds each one by
                // url, so reading does not depend on this order.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/lastUpdater")
                        // The helper writes the value key into this builder next to the url, so
                        // the entry holds the url plus the helper's output.
                        FhirHelper.toFhir(this, resource.lastUpdater)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/startDate")
                        FhirHelper.toFhir(this, resource.startDate)
                    })
                    resource.endDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/endDate")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/useOfForceStatus")
                        // Both code-like strings (useOfForceStatus and type) go under "valueCode",
                        // while statusComment goes under "valueString".
                        put("valueCode", resource.useOfForceStatus)
                    })
                    resource.statusComment?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/statusComment")
                            put("valueString", it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/organization")
                        FhirHelper.toFhir(this, resource.organization)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/type")
                        put("valueCode", resource.type)
                    })
                    resource.previous?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/previous")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // Each attachment gets its own entry with the same repeated url, which matches
                    // the list lookup in mapJson; if AttachmentMapper returns null, the entry
                    // carries only its url, and mapJson's mapNotNull drops it again when reading.
                    resource.attachment?.let {
                        for (a in it) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/attachment")
                                AttachmentMapper.mapToFhir(a)?.let { obj -> put("valueAttachment", obj) }
                            })
                        }
                    }
                    // Every history entry is written, even when the list is empty (then nothing is
                    // added), because historyOfStatusChanges is a required, non-null list.
                    for (a in resource.historyOfStatusChanges) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/UseOfForceQuestionnaire/historyOfStatusChanges")
                            // The mapped entry's fields are merged into the extension object
                            HistoryOfStatusChangesMapper.mapToFhir(a)?.let { obj ->
                                for ((key, value) in obj) {
                                    // The merged keys sit directly beside the url, which mirrors
                                    // mapJson handing whole extension entries to
                                    // HistoryOfStatusChangesMapper.mapJsonList.
                                    put(key, value)
                                }
                            }
                        })
                    }
                }
            }
        }
    }
}

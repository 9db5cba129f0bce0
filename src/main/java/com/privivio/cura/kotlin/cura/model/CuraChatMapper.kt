/*
 * Converts a CuraChat to and from FHIR CommunicationRequest JSON. mapJson reads the id, the
 * recipient list, the subject and a lastMessage extension found by its URL, resolves references
 * against the includes map, and hands any missing required field to CuraInvalidEntityHandler
 * before failing. mapToFhir writes the same fields back, plus meta with profiles, lastUpdated,
 * versionId and timestamp extensions. Both directions return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The companion object is the BaseResourceMapper, so callers use CuraChatMapper.mapJson and
 * mapToFhir with no instance.
 */
class CuraChatMapper {
    companion object : BaseResourceMapper<CuraChat> {
        /**
         * Fields are read in order: id first, because every later error message for a required
         * field names it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraChat? {
            return jsonResource?.let {
                // A resource with no extension array gives null here, so lastMessage then counts
                // as missing rather than failing on lookup.
                val extensionsJson = it["extension"]?.jsonArray
                // The id is not sent to the invalid-entity handler, and the error text says
                // "resource: null" because there is no id yet to report.
                val id = getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

                // For each of lastMessage, recipient and subject, a null mapping is replaced by
                // the handler's substitute, or a PlatformServiceException is thrown that names the
                // field and this id.
                CuraChat(
                    id = id,
                    lastMessage = CuraReferenceMapper.mapJson<CuraChatMessage>(
                        JsonHelper.findJsonObject(extensionsJson, "url", "http://curafhir.dk/x/CuraChat/lastMessage")?.jsonObject,
                        includes
                    ).requiredByInvalidEntityHandler(CuraInvalidEntityHandler, "CuraChat", "lastMessage", id.toString()),
                    recipient = CuraReferenceMapper.mapJsonList<Entity>(it["recipient"]?.jsonArray?.toList(), includes).requiredByInvalidEntityHandler(CuraInvalidEntityHandler, "CuraChat", "recipient", id.toString()),
                    subject = CuraReferenceMapper.mapJson<CuraCitizen>(it["subject"]?.jsonObject, includes).requiredByInvalidEntityHandler(CuraInvalidEntityHandler, "CuraChat", "subject", id.toString()),
                    meta = getMetaInformation(jsonResource, CuraChat.fhirProfile)
                )
            }
        }

        /**
         * Output keys follow the order of the builder calls: resourceType, id, meta, recipient,
         * subject, extension.
         */
        override fun mapToFhir(resource: CuraChat?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "CommunicationRequest")
                    // Only idPart is written here, while the version goes into meta.versionId
                    // below.
                    put("id", it.id.idPart)
                    put("meta", buildJsonObject {
                        put("profile", buildJsonArray {
                            // CuraChat's own profile always comes first, followed by any
                            // additional profiles in their stored order, with duplicates kept.
                            add(CuraChat.fhirProfile)
                            it.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        })

                        // lastUpdated is omitted, not written as null, when meta or its value is
                        // absent.
                        if(it.meta?.lastUpdated != null) {
                            put("lastUpdated", it.meta?.lastUpdated)
                        }

                        // versionId is written only when the id carries a version.
                        it.id.version?.let {
                            put("versionId", it)
                        }

                        // The extension array exists whenever timestamps is set, even if all four
                        // entries are skipped and it ends up empty.
                        it.meta?.timestamps?.let {
                            put("extension", buildJsonArray {
                                // Each of the four timestamps follows the same pattern: when
                                // CuraTimestampMapper returns an object, only its inner
                                // "extension" member is copied under the matching profile URL, and
                                // when it returns null no entry is added.
                                CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                }) }
                                CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                }) }
                                CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                }) }
                                CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                }) }

                            })
                        }
                    })

                    // Recipients keep their list order, and an empty list gives an empty array
                    // rather than omitting the key.
                    put("recipient", buildJsonArray {
                        it.recipient.forEach {
                            add(it.toFhir())
                        }
                    })

                    // subject is required in CuraChat, so it is always written.
                    put("subject", it.subject.toFhir())
                    put("extension", buildJsonArray {
                        add(
                            buildJsonObject {
                                // This is the same URL mapJson searches for, so output from
                                // mapToFhir can be read back by mapJson.
                                put("url", "http://curafhir.dk/x/CuraChat/lastMessage")
                                toFhir(it.lastMessage)
                            }
                        )
                    })
                }
            }
        }
    }
}

/**
 * The mapped value, or else the handler's substitute; throws when the handler has none either.
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T> T?.requiredByInvalidEntityHandler(handler: InvalidEntityHandler, className: String, fieldName: String, id: String): T =
    this ?: handler.handleRequiredFieldMissing<T>(className, fieldName)
        ?: throw PlatformServiceException("Required value for field: $className.$fieldName of type: ${T::class.simpleName} not found for resource: $id")

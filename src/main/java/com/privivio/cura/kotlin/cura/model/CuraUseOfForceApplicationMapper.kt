/*
 * Converts a use-of-force application between its FHIR JSON form (a Basic resource) and the
 * CuraUseOfForceApplication model, in both directions. mapJson reads id, code and subject from
 * top-level keys and every other field from the extension array, where each entry is picked out by
 * its url; the includes map is passed on to the nested mappers. Required fields that are absent go
 * to CuraInvalidEntityHandler, and a PlatformServiceException is thrown if the handler gives
 * nothing back. mapToFhir rebuilds the same layout: meta with profiles and timestamps, then code,
 * subject and one extension entry per value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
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
import com.privivio.cura.kotlin.valuesets.UseOfForceApplicationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraUseOfForceApplicationMapper {
    /**
     * Because the companion object itself implements BaseResourceMapper, callers use the class
     * name as the mapper, with no instance to create or hold.
     */
    companion object : BaseResourceMapper<CuraUseOfForceApplication> {
        /**
         * A null jsonResource yields null and nothing is read. Otherwise every field is built from
         * this one object, and includes is forwarded to the nested mappers that take it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraUseOfForceApplication? {
            return jsonResource?.let { json ->
                val extension = json["extension"]?.jsonArray

                // The id is resolved before any other field so that later error messages can name
                // the resource; its own message can only say null, because no id exists yet at
                // this point.
                val id =
                    JsonModelHelper.getId(json)
                        ?: throw PlatformServiceException(
                            "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
                        )

                // The five required fields (applicationStatus, code, organization, subject,
                // useOfForceParagraph) share one pattern: mapped value ?: (handler result ?:
                // throw). Whatever the handler returns is cast to that field's type, so a handler
                // result of another type fails the cast rather than being stored. Optional fields
                // take the mapper's result as is, null included.
                CuraUseOfForceApplication(
                    id = id,
                    applicationStatus =
                        UseOfForceApplicationStatusEnum.get(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/applicationStatus",
                            )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content,
                        ) ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "CuraUseOfForceApplication",
                                "applicationStatus",
                            ) ?: throw PlatformServiceException(
                                "Required value for field: CuraUseOfForceApplication.applicationStatus of type: " +
                                    "${UseOfForceApplicationStatusEnum::class.simpleName} not found for resource: $id",
                            )
                        ) as UseOfForceApplicationStatusEnum,
                    code =
                        CodeableConceptMapper.mapJson(json["code"]?.jsonObject, includes)
                            ?: (
                                CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                    "CuraUseOfForceApplication",
                                    "code",
                                ) ?: throw PlatformServiceException(
                                    "Required value for field: CuraUseOfForceApplication.code of type: " +
                                        "${CodeableConcept::class.simpleName} not found for resource: $id",
                                )
                            ) as CodeableConcept,
                    organization =
                        CuraReferenceMapper.mapJson(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/organization",
                            )?.jsonObject,
                            includes,
                        ) ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "CuraUseOfForceApplication",
                                "organization",
                            ) ?: throw PlatformServiceException(
                                "Required value for field: CuraUseOfForceApplication.organization of type: " +
                                    "${Reference::class.simpleName} not found for resource: $id",
                            )
                        ) as Reference<CuraOrganization>,
                    subject =
                        CuraReferenceMapper.mapJson(
                            json["subject"]?.jsonObject,
                            includes,
                        ) ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "CuraUseOfForceApplication",
                                "subject",
                            ) ?: throw PlatformServiceException(
                                "Required value for field: CuraUseOfForceApplication.subject of type: " +
                                    "${Reference::class.simpleName} not found for resource: $id",
                            )
                        ) as Reference<CuraCitizen>,
                    useOfForceParagraph =
                        CodingMapper.mapJson(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceParagraph",
                            )?.jsonObject?.get("valueCoding")?.jsonObject,
                            includes,
                        ) ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "CuraUseOfForceApplication",
                                "useOfForceParagraph",
                            ) ?: throw PlatformServiceException(
                                "Required value for field: CuraUseOfForceApplication.useOfForceParagraph of type: " +
                                    "${Coding::class.simpleName} not found for resource: $id",
                            )
                        ) as Coding,
                    applicationActive =
                        BooleanMapper.mapJson(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/applicationActive",
                            )?.jsonObject,
                        ),
                    attachment =
                        AttachmentMapper.mapJsonList(
                            findJsonObjectList(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/attachment",
                            )?.mapNotNull {
                                // mapNotNull drops attachment entries that have no valueAttachment
                                // key. When no entry carries the attachment url at all, the list
                                // is null and AttachmentMapper receives null rather than an empty
                                // list.
                                it["valueAttachment"]?.jsonObject
                            },
                            includes,
                        ),
                    description =
                        StringMapper.mapJson(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/description",
                            )?.jsonObject,
                        ),
                    useOfForceActivity =
                        CodingMapper.mapJsonList(
                            findJsonObjectList(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceActivity",
                            )?.mapNotNull {
                                // Each useOfForceActivity entry contributes its valueCoding
                                // object, and entries without that key are skipped. For example,
                                // three matching entries, one of them lacking valueCoding, give
                                // CodingMapper a list of two.
                                it["valueCoding"]?.jsonObject
                            },
                            includes,
                        ),
                    validEnd =
                        LocalDateTimeMapper.mapJson(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/validEnd",
                            )?.jsonObject,
                        ),
                    validStart =
                        LocalDateTimeMapper.mapJson(
                            findJsonObject(extension, "url",
                                "http://curafhir.dk/x/CuraUseOfForceApplication/validStart",
                            )?.jsonObject,
                        ),
                    meta =
                        JsonModelHelper.getMetaInformation(
                            json,
                            CuraUseOfForceApplication.fhirProfile,
                        ),
                )
            }
        }

        /**
         * A null resource yields null. The output holds resourceType, id, meta, code when present,
         * subject, and a single extension array that holds all extension-backed fields.
         */
        override fun mapToFhir(resource: CuraUseOfForceApplication?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // The model has no FHIR resource type of its own. It is written as Basic, and
                    // the profile placed in meta below marks which kind of Basic it is.
                    put("resourceType", "Basic")
                    put("id", it.id.idPart)

                    // The profile array always begins with CuraUseOfForceApplication.fhirProfile,
                    // and any additionalProfiles from meta follow it in their stored order.
                    put("meta", buildJsonObject {
                        put("profile", buildJsonArray {
                            add(CuraUseOfForceApplication.fhirProfile)

                            // Inside this lambda the name it refers to each profile string, not to
                            // the resource. The resource is reached again once the lambda closes.
                            it.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        })

                        // lastUpdated is only written when meta exists and holds a value, so a
                        // model without meta yields a meta object that holds just the profile
                        // array.
                        if (it.meta?.lastUpdated != null) {
                            put("lastUpdated", it.meta?.lastUpdated)
                        }
                        // versionId comes from the id's version rather than from meta. An
                        // unversioned id therefore produces no versionId key.
                        if (it.id?.version != null) {
                            put("versionId", it.id?.version)
                        }

                        // This is a plain let, not ?.let, so the null check is done inside it.
                        // Whenever timestamps is non-null an extension array is written, and it is
                        // empty if all four timestamps map to null.
                        it.meta?.timestamps.let { ts ->
                            if (ts != null) {
                                put("extension", buildJsonArray {
                                    // Entries are added in the order serverCreated, serverUpdated,
                                    // clientCreated, clientUpdated, and a timestamp that maps to
                                    // null is skipped. Only the nested extension child of the
                                    // mapped timestamp is copied, under the url of its timestamp
                                    // type.
                                    CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let {
                                        add(buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let {
                                                put("extension", it)
                                            }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let {
                                        add(buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let {
                                                put("extension", it)
                                            }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let {
                                        add(buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let {
                                                put("extension", it)
                                            }
                                        })
                                    }
                                    CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let {
                                        add(buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let {
                                                put("extension", it)
                                            }
                                        })
                                    }
                                })
                            }
                        }
                    })

                    // The code key is left out entirely when CodeableConceptMapper returns null,
                    // even though mapJson treats code as required.
                    CodeableConceptMapper.mapToFhir(it.code)?.let {
                        put("code", it)
                    }

                    // subject is always written and has no null check. FhirHelper.toFhir produces
                    // the reference JSON that mapJson later hands to CuraReferenceMapper.
                    put("subject", FhirHelper.toFhir(it.subject))

                    // Entries are added in a fixed order: paragraph, activities, status,
                    // validStart, validEnd, description, organization, attachments,
                    // applicationActive. mapJson finds each entry by its url, not by its position.
                    put("extension", buildJsonArray {
                        // This plain let runs even when the mapper returns null. The paragraph
                        // entry is therefore always added, and it carries only its url when there
                        // is no valueCoding.
                        CodingMapper.mapToFhir(it.useOfForceParagraph).let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceParagraph")
                                if (it != null) {
                                    put("valueCoding", it)
                                }
                            })
                        }
                        // Each activity gets its own entry, and none are added for a null list. An
                        // activity whose coding maps to null still adds an entry that holds just
                        // the url.
                        it.useOfForceActivity?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/useOfForceActivity")
                                CodingMapper.mapToFhir(it)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                        // applicationStatus is non-null in the model, so this entry is always
                        // added. FhirHelper.toFhir writes the value into the entry under
                        // construction through the builder receiver this.
                        it.applicationStatus.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/applicationStatus")
                                FhirHelper.toFhir(this, it)
                            })
                        }

                        // validStart and validEnd are only emitted when set, and they use the same
                        // FhirHelper.toFhir call as the status entry.
                        it.validStart?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/validStart")
                                FhirHelper.toFhir(this, it)
                            })
                        }

                        it.validEnd?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/validEnd")
                                FhirHelper.toFhir(this, it)
                            })
                        }

                        // The description is written directly as valueString. mapJson reads it
                        // back by giving the whole entry to StringMapper.
                        it.description?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/description")
                                put("valueString", it)
                            })
                        }

                        // organization is a required, non-null reference, so its entry is always
                        // added. The reference is written into the entry itself; mapJson likewise
                        // passes the whole entry, not a child key, to CuraReferenceMapper.
                        it.organization.let { ref ->
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/organization")
                                FhirHelper.toFhir(this, ref)
                            })
                        }

                        // Each attachment gets its own entry with the same url, matching the list
                        // lookup in mapJson. An attachment that maps to null leaves an entry with
                        // only the url.
                        it.attachment?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/attachment")
                                AttachmentMapper.mapToFhir(it)?.let {
                                    put("valueAttachment", it)
                                }
                            })
                        }

                        // let with an inner if behaves like ?.let here: the applicationActive
                        // entry is added only when the flag is non-null, and false is still
                        // written.
                        it.applicationActive.let {
                            if (it != null)
                                add(buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraUseOfForceApplication/applicationActive")
                                    FhirHelper.toFhir(this, it)
                                })
                        }
                    })

                }
            }
        }
    }
}

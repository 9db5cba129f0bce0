/*
 * Converts CuraShoppingBasketReminderList objects to and from FHIR List resources held as kotlinx
 * JSON objects, through a companion object that implements BaseResourceMapper. mapJson reads id,
 * mode, status and subject as required fields, hands each element of the entry array to
 * CuraShoppingBasketReminderList_EntryMapper, and rebuilds meta with this type's profile.
 * mapToFhir writes the same fields back out, adding the profile list, version and timestamp
 * extensions under meta. The includes map is passed unchanged to the reference and entry mappers,
 * and a null input on either side yields null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum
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
 * The class holds no state; all mapping goes through its companion object, so callers use the
 * class name itself as the mapper.
 */
class CuraShoppingBasketReminderListMapper {
    companion object : BaseResourceMapper<CuraShoppingBasketReminderList> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraShoppingBasketReminderList? {
            // A null resource maps to null; everything below runs only for a present JSON object.
            return jsonResource?.let {

                // The id has no invalid-entity fallback: when JsonModelHelper.getId finds none,
                // mapping fails at once, and the message names the resource as null because there
                // is no id to report.
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException(
                        "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
                    )
                // The raw string goes to ListModeEnum.get through a plain let, so get is called
                // even when the field is absent. If it yields null,
                // CuraInvalidEntityHandler.handleRequiredFieldMissing may supply a substitute,
                // which is cast to ListModeEnum; only when that is also null is an exception
                // thrown naming this resource's id.
                val mode =
                    jsonResource["mode"]?.jsonPrimitive?.content.let {
                        ListModeEnum.get(it)
                    } ?:
                    (
                        CuraInvalidEntityHandler.handleRequiredFieldMissing(
                            "CuraShoppingBasketReminderList",
                            "mode",
                        ) ?: throw PlatformServiceException(
                            "Required value for field: CuraShoppingBasketReminderList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id",
                        )
                    ) as ListModeEnum
                // status goes through the same three steps as mode: enum lookup, then the
                // handler's substitute, then an exception naming the id.
                val status =
                    jsonResource["status"]?.jsonPrimitive?.content.let {
                        ListStatusEnum.get(it)
                    } ?:
                    (
                        CuraInvalidEntityHandler.handleRequiredFieldMissing(
                            "CuraShoppingBasketReminderList",
                            "status",
                        ) ?: throw PlatformServiceException(
                            "Required value for field: CuraShoppingBasketReminderList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id",
                        )
                    ) as ListStatusEnum
                // subject is mapped by CuraReferenceMapper with the same includes map the entries
                // receive; a missing subject takes the same handler-or-throw path, and the result
                // is cast unchecked to Reference<CuraCitizen>.
                val subject =
                    CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "CuraShoppingBasketReminderList",
                                "subject",
                            ) ?: throw PlatformServiceException(
                                "Required value for field: CuraShoppingBasketReminderList.subject of type: ${Reference::class.simpleName} not found for resource: $id",
                            )
                        ) as Reference<CuraCitizen>
                // entry is optional: no handler or exception applies, and whatever mapJsonList
                // returns for the array, present or absent, is stored as is.
                val entry =
                    CuraShoppingBasketReminderList_EntryMapper.mapJsonList(
                        jsonResource["entry"]?.jsonArray?.toList(),
                        includes,
                    )
                // meta comes from JsonModelHelper.getMetaInformation, which is given this type's
                // fhirProfile; mapToFhir later puts that same profile first in meta.profile.
                CuraShoppingBasketReminderList(
                    id = id,
                    mode = mode,
                    status = status,
                    subject = subject,
                    entry = entry,
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraShoppingBasketReminderList.fhirProfile),
                )
            }
        }

        /**
         * A null resource gives null; otherwise keys are written in the order resourceType, id,
         * meta, subject, status, mode, entry.
         */
        override fun mapToFhir(resource: CuraShoppingBasketReminderList?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    put("resourceType", "List")
                    // Only the idPart goes in id; the id's version is written separately as
                    // meta.versionId.
                    put("id", resource.id.idPart)
                    put(
                        "meta",
                        buildJsonObject {
                            // The type's own profile always comes first, then any additional
                            // profiles in stored order, e.g. additionalProfiles [P1, P2] gives
                            // [fhirProfile, P1, P2].
                            put("profile", buildJsonArray { add(CuraShoppingBasketReminderList.fhirProfile); resource.meta?.additionalProfiles?.forEach { add(it) } })
                            resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                            resource.id.version?.let { put("versionId", it) }
                            // The extension array is written whenever timestamps is non-null, even
                            // if all four map to null, leaving it empty; entries appear as server
                            // created, server updated, client created, client updated.
                            resource.meta?.timestamps?.let {
                                put(
                                    "extension",
                                    buildJsonArray {
                                        // From each CuraTimestampMapper result only its inner
                                        // extension is copied, and url is set to the matching
                                        // timestamp profile.
                                        CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                            add(
                                                buildJsonObject {
                                                    put(
                                                        "url",
                                                        SystemCreatedTimestamp.fhirProfile,
                                                    )
                                                    // When the mapped timestamp has no extension, this
                                                    // entry carries only its url.
                                                    it["extension"]?.let { extension -> put("extension", extension) }
                                                },
                                            )
                                        }
                                        CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                            add(
                                                buildJsonObject {
                                                    put(
                                                        "url",
                                                        SystemUpdatedTimestamp.fhirProfile,
                                                    )
                                                    it["extension"]?.let { extension -> put("extension", extension) }
                                                },
                                            )
                                        }
                                        CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                            add(
                                                buildJsonObject {
                                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                                    it["extension"]?.let { extension -> put("extension", extension) }
                                                },
                                            )
                                        }
                                        CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                            add(
                                                buildJsonObject {
                                                    put(
                                                        "url",
                                                        ClientUpdatedTimestamp.fhirProfile,
                                                    )
                                                    it["extension"]?.let { extension -> put("extension", extension) }
                                                },
                                            )
                                        }
                                    },
                                )
                            }
                        },
                    )
                    // subject, status and mode are written unconditionally through
                    // FhirHelper.toFhir, matching their required handling in mapJson.
                    put("subject", FhirHelper.toFhir(resource.subject))
                    put("status", FhirHelper.toFhir(resource.status))
                    put("mode", FhirHelper.toFhir(resource.mode))
                    // entry is written only for a non-null list; an empty list yields an empty
                    // array, and any entry whose mapping returns null is left out.
                    resource.entry?.let {
                        put(
                            "entry",
                            buildJsonArray {
                                it.forEach {
                                    CuraShoppingBasketReminderList_EntryMapper.mapToFhir(
                                        it,
                                    )?.let {
                                        add(
                                            it,
                                        )
                                    }
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/*
 * Converts a DepotAidDeliveryTask to and from a FHIR JSON resource of type Basic, in both
 * directions. mapJson reads the id and code from the top level and takes every other field from
 * the "extension" array, finding each entry with JsonHelper.findJsonObject by its url. Required
 * fields that are missing are passed to CuraInvalidEntityHandler.handleRequiredFieldMissing, and a
 * PlatformServiceException is thrown when it returns null; optional fields simply stay null.
 * mapToFhir builds the same shape in reverse: meta first, then code, then one extension entry per
 * field. Optional fields that are null get no entry. Both directions use
 * DepotAidDeliveryTask.fhirProfile as the profile.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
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
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import com.privivio.cura.kotlin.valuesets.SupplyRequestReason
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Holds no state of its own; all mapping goes through the companion object, so callers use
 * DepotAidDeliveryTaskMapper.mapJson and mapToFhir without creating an instance.
 */
class DepotAidDeliveryTaskMapper {

    /**
     * Being the companion, this object is the BaseResourceMapper instance for
     * DepotAidDeliveryTask, so the class name can be passed wherever such a mapper is expected.
     */
    companion object : BaseResourceMapper<DepotAidDeliveryTask> {

        /**
         * Map a resource
         *
         * @param jsonResource The JSON object to map
         * @return The decoded resource
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidDeliveryTask? {
            // A null input gives a null result instead of an exception, so a missing resource can
            // be passed on without a check.
            if (jsonResource == null) {
                return null
            }
            // A missing "extension" key leaves this null, and that null goes to every lookup
            // below. If the key holds something other than an array, jsonArray throws
            // IllegalArgumentException.
            val extension = jsonResource["extension"]?.jsonArray
            // The id has no fallback, unlike the other required fields: without it the mapping
            // stops at once. The message says "resource: null" because there is no id to report
            // yet.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null",
                )

            // Every required field follows the same steps: map the JSON, and on null ask the
            // invalid-entity handler for a replacement. A null replacement throws. A non-null one
            // is cast to the field's type, so a replacement of the wrong type fails with
            // ClassCastException.
            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            var __code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes = includes)
            if (__code == null) {
                // The handler gets the entity name and field name, so a replacement can be chosen
                // for each field.
                val fallback = CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("DepotAidDeliveryTask", "code")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.code of type: " +
                            "${CodeableConcept::class.simpleName} not found for resource: $id",
                    )
                }
                // The cast is checked at runtime. The handler is typed with Any, so this cast is
                // the only type check the replacement gets.
                __code = fallback as CodeableConcept
            }
            // Keeps the resolved code in a read-only value so it can be passed to the constructor.
            val code = __code

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val orderedItem: Reference<DepotAidKind>
            // orderedItem is the only required field of reference type. includes is passed on to
            // CuraReferenceMapper unchanged, just as it is for the optional references further
            // down.
            val orderedItemJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/orderedItem")
            var __orderedItem: Reference<DepotAidKind>? =
                CuraReferenceMapper.mapJson(orderedItemJson?.jsonObject, includes = includes)
            if (__orderedItem == null) {
                val fallback =
                    CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("DepotAidDeliveryTask", "orderedItem")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.orderedItem of type: " +
                            "${Reference::class.simpleName} not found for resource: $id",
                    )
                }
                // Because of type erasure, only the Reference class is checked here, not
                // DepotAidKind. A replacement that points to another kind passes this cast and
                // only fails when its target is used as a DepotAidKind.
                @Suppress("UNCHECKED_CAST")
                __orderedItem = fallback as Reference<DepotAidKind>
            }
            orderedItem = __orderedItem

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val requiresAdjustment: Boolean
            // The boolean fields hand the whole extension object to BooleanMapper. Ownership,
            // status and reason are different: for those, this method reads the nested value
            // element itself.
            val requiresAdjustmentJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/requiresAdjustment")
            var __requiresAdjustment = BooleanMapper.mapJson(requiresAdjustmentJson?.jsonObject)
            if (__requiresAdjustment == null) {
                val fallback =
                    CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("DepotAidDeliveryTask", "requiresAdjustment")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.requiresAdjustment of type: " +
                            "${Boolean::class.simpleName} not found for resource: $id",
                    )
                }
                // A non-Boolean replacement throws ClassCastException here. The same applies to
                // the three other required booleans below.
                __requiresAdjustment = fallback as Boolean
            }
            requiresAdjustment = __requiresAdjustment

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val requiresPurchase: Boolean
            // requiresPurchase is read the same way as requiresAdjustment: it is required, uses
            // the handler fallback, and throws when no replacement comes back.
            val requiresPurchaseJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/requiresPurchase")
            var __requiresPurchase = BooleanMapper.mapJson(requiresPurchaseJson?.jsonObject)
            if (__requiresPurchase == null) {
                val fallback =
                    CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("DepotAidDeliveryTask", "requiresPurchase")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.requiresPurchase of type: " +
                            "${Boolean::class.simpleName} not found for resource: $id",
                    )
                }
                __requiresPurchase = fallback as Boolean
            }
            requiresPurchase = __requiresPurchase

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val shouldReturnToOwnerAfterUse: Boolean
            // shouldReturnToOwnerAfterUse is another required boolean with the same fallback and
            // exception path.
            val shouldReturnToOwnerAfterUseJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/shouldReturnToOwnerAfterUse")
            var __shouldReturnToOwnerAfterUse = BooleanMapper.mapJson(shouldReturnToOwnerAfterUseJson?.jsonObject)
            if (__shouldReturnToOwnerAfterUse == null) {
                val fallback =
                    CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>(
                        "DepotAidDeliveryTask",
                        "shouldReturnToOwnerAfterUse",
                    )
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.shouldReturnToOwnerAfterUse of type: " +
                            "${Boolean::class.simpleName} not found for resource: $id",
                    )
                }
                __shouldReturnToOwnerAfterUse = fallback as Boolean
            }
            shouldReturnToOwnerAfterUse = __shouldReturnToOwnerAfterUse

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val status: AidRequisitionTaskStatus
            val statusJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/status")
            // status is read from the entry's valueCode string. When get returns null, the handler
            // fallback is used, whether the extension or valueCode is missing or get finds no
            // match for the code. A valueCode that is not a primitive makes jsonPrimitive throw
            // IllegalArgumentException.
            var __status =
                AidRequisitionTaskStatus.get(statusJson?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
            if (__status == null) {
                val fallback = CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("DepotAidDeliveryTask", "status")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.status of type: " +
                            "${AidRequisitionTaskStatus::class.simpleName} not found for resource: $id",
                    )
                }
                // A replacement must be an AidRequisitionTaskStatus, otherwise the cast throws.
                __status = fallback as AidRequisitionTaskStatus
            }
            status = __status

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val taggingOnly: Boolean
            // taggingOnly is the last required boolean. After this block every required
            // constructor argument is non-null.
            val taggingOnlyJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/taggingOnly")
            var __taggingOnly = BooleanMapper.mapJson(taggingOnlyJson?.jsonObject)
            if (__taggingOnly == null) {
                val fallback =
                    CuraInvalidEntityHandler.handleRequiredFieldMissing<Any>("DepotAidDeliveryTask", "taggingOnly")
                if (fallback == null) {
                    throw PlatformServiceException(
                        "Required value for field: DepotAidDeliveryTask.taggingOnly of type: " +
                            "${Boolean::class.simpleName} not found for resource: $id",
                    )
                }
                __taggingOnly = fallback as Boolean
            }
            taggingOnly = __taggingOnly

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val adjustmentDescription: String?
            val adjustmentDescriptionJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/adjustmentDescription")
            // From here on, all fields are optional. There is no handler call and no exception: a
            // missing extension just leaves the field null.
            adjustmentDescription = StringMapper.mapJson(adjustmentDescriptionJson?.jsonObject)

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val basedOn: Identifier?
            val basedOnJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/basedOn")
            // basedOn is an Identifier, mapped from the whole extension object by
            // IdentifierMapper, not by the reference mapper.
            basedOn = IdentifierMapper.mapJson(basedOnJson?.jsonObject)

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val comment: String?
            val commentJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/comment")
            comment = StringMapper.mapJson(commentJson?.jsonObject)

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val deviceEntity: Reference<DepotAidEntity>?
            val deviceEntityJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/deviceEntity")
            // deviceEntity and orderedEntity both refer to DepotAidEntity and are told apart only
            // by their extension url.
            deviceEntity = CuraReferenceMapper.mapJson(deviceEntityJson?.jsonObject, includes = includes)

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val orderedEntity: Reference<DepotAidEntity>?
            val orderedEntityJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/orderedEntity")
            orderedEntity = CuraReferenceMapper.mapJson(orderedEntityJson?.jsonObject, includes = includes)

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val ownership: Coding?
            val ownershipJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/ownership")
            // Ownership descends into valueCoding before mapping. An entry without valueCoding
            // therefore gives null instead of an error.
            ownership =
                CodingMapper.mapJson(ownershipJson?.jsonObject?.get("valueCoding")?.jsonObject, includes = includes)

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val reason: SupplyRequestReason?
            val reasonJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/reason")
            // Only the code of the first coding in valueCodeableConcept is read, and the system
            // and any further codings are ignored. If the coding array is empty, get(0) throws
            // IndexOutOfBoundsException instead of giving null.
            reason =
                SupplyRequestReason.get(
                    reasonJson
                        ?.jsonObject
                        ?.get("valueCodeableConcept")
                        ?.jsonObject
                        ?.get("coding")
                        ?.jsonArray
                        ?.get(0)
                        ?.jsonObject
                        ?.get("code")
                        ?.jsonPrimitive
                        ?.content,
                )

            @Suppress("VARIABLE_WITH_REDUNDANT_INITIALIZER")
            val worksheet: Reference<DepotAidWorksheet>?
            val worksheetJson = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/DepotAidDeliveryTask/worksheet")
            // worksheet is the last optional reference and is mapped with includes, like
            // deviceEntity and orderedEntity.
            worksheet = CuraReferenceMapper.mapJson(worksheetJson?.jsonObject, includes = includes)

            // Add meta information
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, DepotAidDeliveryTask.fhirProfile)

            // The arguments are positional, so their order must match the DepotAidDeliveryTask
            // constructor: id, then the required fields, then the optional ones, then the meta
            // information.
            return DepotAidDeliveryTask(
                id,
                code,
                orderedItem,
                requiresAdjustment,
                requiresPurchase,
                shouldReturnToOwnerAfterUse,
                status,
                taggingOnly,
                adjustmentDescription,
                basedOn,
                comment,
                deviceEntity,
                orderedEntity,
                ownership,
                reason,
                worksheet,
                metaInformation,
            )
        }

        /**
         * Map a resource to a FHIR JSON object
         *
         * @param resource The resource
         * @return The corresponding JSON object
         */
        override fun mapToFhir(resource: DepotAidDeliveryTask?): JsonObject? {
            // Null maps to null, just as in mapJson, so both directions treat an absent resource
            // the same way.
            if (resource == null) {
                return null
            }
            val jsonBuilder =
                buildJsonObject {
                    // The task is always written as a generic Basic resource. Its specific kind is
                    // carried only by the profile in meta and by the extension urls.
                    put("resourceType", "Basic")
                    // Only idPart goes into "id". The version, if there is one, is written
                    // separately as meta.versionId.
                    put("id", resource.id.idPart)

                    put(
                        "meta",
                        buildJsonObject {
                            // The first profile is always DepotAidDeliveryTask.fhirProfile,
                            // followed by any additional profiles. mapJson reads meta back with
                            // the same profile constant.
                            putJsonArray("profile") {
                                add(DepotAidDeliveryTask.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
                            }
                            // lastUpdated is left out when null, so no JSON null is written.
                            if (resource.meta?.lastUpdated != null) {
                                put("lastUpdated", resource.meta?.lastUpdated)
                            }
                            // versionId appears only when the resource id carries a version.
                            if (resource.id.version != null) {
                                put("versionId", resource.id.version)
                            }

                            val timestamps = resource.meta?.timestamps
                            // The extension array is created whenever timestamps is non-null. If
                            // all four timestamps map to null, meta ends up with an empty
                            // "extension" array.
                            if (timestamps != null) {
                                putJsonArray("extension") {
                                    // For each timestamp, only the "extension" member of the
                                    // mapped JSON is copied into a new object, and the url is set
                                    // to that timestamp's profile. Any other keys from
                                    // CuraTimestampMapper are dropped.
                                    CuraTimestampMapper
                                        .mapToFhir(timestamps.serverCreated)
                                        ?.let {
                                            add(
                                                buildJsonObject {
                                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                                    it["extension"]?.let { put("extension", it) }
                                                },
                                            )
                                        }

                                    // The server-updated timestamp follows the same steps, under
                                    // the SystemUpdatedTimestamp profile.
                                    CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                        add(
                                            buildJsonObject {
                                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                                it["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }

                                    // The client timestamps follow the same steps, under their own
                                    // profiles, after the two server timestamps.
                                    CuraTimestampMapper
                                        .mapToFhir(timestamps.clientCreated)
                                        ?.let {
                                            add(
                                                buildJsonObject {
                                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                                    it["extension"]?.let { put("extension", it) }
                                                },
                                            )
                                        }

                                    CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                        add(
                                            buildJsonObject {
                                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                                it["extension"]?.let { put("extension", it) }
                                            },
                                        )
                                    }
                                }
                            }
                        },
                    )

                    val code = resource.code

                    // The "code" key is written only when CodeableConceptMapper returns a non-null
                    // result. mapJson treats a missing code as a required field that is missing.
                    CodeableConceptMapper
                        .mapToFhir(code)
                        ?.let { put("code", it) }

                    // The entries are written in a different order than mapJson reads them. This
                    // is harmless because mapJson finds each entry by its url, not by its
                    // position.
                    putJsonArray("extension") {
                        val status = resource.status
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/status")
                                // FhirHelper.toFhir gets the builder of this entry, so it adds its
                                // value members next to the url.
                                FhirHelper.toFhir(this, status)
                            },
                        )
                        val orderedItem = resource.orderedItem
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/orderedItem")
                                // orderedItem is required in the model, so its entry is added
                                // every time, with no null check.
                                FhirHelper.toFhir(this, orderedItem)
                            },
                        )
                        val reason = resource.reason

                        // The reason is rebuilt as a CodeableConcept with no text and a single
                        // Coding made from reason.code and reason.system. Its position matches
                        // coding[0].code, which is what mapJson reads back.
                        if (reason != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/reason")
                                    CodeableConceptMapper.mapToFhir(
                                        CodeableConcept(
                                            null,
                                            listOf(
                                                Coding(null, reason.code, system = Uri(reason.system)),
                                            ),
                                        ),
                                    )?.let { put("valueCodeableConcept", it) }
                                },
                            )
                        }
                        val basedOn = resource.basedOn
                        // Each optional field is checked for null first, so a null value leaves
                        // its url out of the array altogether.
                        if (basedOn != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/basedOn")
                                    FhirHelper.toFhir(this, basedOn)
                                },
                            )
                        }
                        val deviceEntity = resource.deviceEntity
                        if (deviceEntity != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/deviceEntity")
                                    FhirHelper.toFhir(this, deviceEntity)
                                },
                            )
                        }
                        // Required booleans are always written, including false values. That way
                        // mapJson does not treat a false value as missing and call the fallback.
                        val requiresPurchase = resource.requiresPurchase
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/requiresPurchase")
                                FhirHelper.toFhir(this, requiresPurchase)
                            },
                        )

                        val taggingOnly = resource.taggingOnly

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/taggingOnly")
                                FhirHelper.toFhir(this, taggingOnly)
                            },
                        )

                        val ownership = resource.ownership

                        if (ownership != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/ownership")
                                    // If CodingMapper returns null, the ownership entry keeps its
                                    // url but has no valueCoding. mapJson then reads ownership as
                                    // null.
                                    CodingMapper.mapToFhir(ownership)?.let { put("valueCoding", it) }
                                },
                            )
                        }

                        val shouldReturnToOwnerAfterUse = resource.shouldReturnToOwnerAfterUse

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/shouldReturnToOwnerAfterUse")
                                // shouldReturnToOwnerAfterUse is always written, like the other
                                // required booleans.
                                FhirHelper.toFhir(this, shouldReturnToOwnerAfterUse)
                            },
                        )

                        val comment = resource.comment
                        if (comment != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/comment")
                                    // The comment is written straight into valueString instead of
                                    // through FhirHelper. mapJson reads it back with StringMapper.
                                    put("valueString", comment)
                                },
                            )
                        }
                        val requiresAdjustment = resource.requiresAdjustment

                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/requiresAdjustment")
                                // requiresAdjustment is always written. The optional
                                // adjustmentDescription below is only written when it is non-null.
                                FhirHelper.toFhir(this, requiresAdjustment)
                            },
                        )
                        val adjustmentDescription = resource.adjustmentDescription
                        if (adjustmentDescription != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/adjustmentDescription")
                                    // adjustmentDescription is also written straight into
                                    // valueString, in the same form as the comment entry.
                                    put("valueString", adjustmentDescription)
                                },
                            )
                        }
                        val worksheet = resource.worksheet
                        if (worksheet != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/worksheet")
                                    // worksheet and orderedEntity are written with FhirHelper,
                                    // like the other references. mapJson reads them back with
                                    // CuraReferenceMapper.
                                    FhirHelper.toFhir(this, worksheet)
                                },
                            )
                        }
                        val orderedEntity = resource.orderedEntity
                        if (orderedEntity != null) {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/DepotAidDeliveryTask/orderedEntity")
                                    FhirHelper.toFhir(this, orderedEntity)
                                },
                            )
                        }
                    }
                }
            // The result is the finished JsonObject, never a partial one. Any exception thrown by
            // a nested mapper escapes this method.
            return jsonBuilder
        }
    }
}

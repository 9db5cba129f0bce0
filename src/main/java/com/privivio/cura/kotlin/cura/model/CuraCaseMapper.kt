/*
 * Converts a CuraCase to and from a FHIR EpisodeOfCare JSON object, in both directions, through a
 * companion object that implements BaseResourceMapper. mapJson reads standard fields straight from
 * the resource and Cura-specific fields from entries in the top-level "extension" array, matched
 * by their "url". It hands each nested value to a dedicated mapper. The fields id, patient,
 * request and status are required: a missing id throws at once, and the other three go through
 * getRequired, which asks CuraInvalidEntityHandler for a substitute before throwing
 * PlatformServiceException. mapToFhir writes the same fields back, with the extension entries
 * built from the same url strings.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner

import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObject
import com.privivio.cura.kotlin.basictypes.JsonHelper.Companion.findJsonObjectList
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.dstu2.EpisodeOfCareStatusEnum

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
 * Mapper for CuraCase resource type.
 */
class CuraCaseMapper {

    /**
     * Because the mapper is the companion object, callers invoke CuraCaseMapper.mapJson and
     * CuraCaseMapper.mapToFhir without creating an instance.
     */
    @Suppress("PropertyName", "KDocMissingDocumentation")
    companion object : BaseResourceMapper<CuraCase> {

        /**
         * A null input yields null rather than an error. The includes map is never read here and
         * is passed along unchanged to every nested mapper that accepts it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCase? {

            if (jsonResource == null) return null

            // We start with top level extensions to avoid getting extensions from child element
            val topLevelExtensions = jsonResource["extension"]?.jsonArray
            // The id is checked before any other field because every getRequired message and
            // handler call needs it. That is why this one failure bypasses the handler, and its
            // message ends with "resource: null".
            val id = getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // Arguments are evaluated in order, so the first of patient, request or status that is
            // missing without a handler substitute throws before later fields are read.
            // findJsonObject picks the top-level extension entry whose "url" equals the given
            // string, and findJsonObjectList picks all such entries. Optional fields come back
            // null when absent. For type, only element 0 of the "type" array is mapped, so a
            // second coding is ignored. Each attachment entry contributes its valueAttachment, and
            // entries without one are dropped. waitingPeriod is read under the CuraRequest url,
            // the same url mapToFhir writes.
            return CuraCase(
                id = id,
                patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes).getRequired(
                    id = id,
                    resourceType = CuraCase::class.simpleName ?: "",
                    fieldName = CuraCase::patient.name,
                    fieldType = Reference::class.simpleName ?: "",
                    handler = CuraInvalidEntityHandler
                ),
                request = CuraReferenceMapper.mapJson<CuraRequest>(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/request")?.jsonObject, includes).getRequired(
                    id = id,
                    resourceType = CuraCase::class.simpleName ?: "",
                    fieldName = CuraCase::request.name,
                    fieldType = Reference::class.simpleName ?: "",
                    handler = CuraInvalidEntityHandler
                ),
                status = EpisodeOfCareStatusEnum[jsonResource["status"]?.jsonPrimitive?.content].getRequired(
                    id = id,
                    resourceType = CuraCase::class.simpleName ?: "",
                    fieldName = CuraCase::status.name,
                    fieldType = EpisodeOfCareStatusEnum::class.simpleName ?: "",
                    handler = CuraInvalidEntityHandler
                ),
                attachment = findJsonObjectList(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/attachment")?.mapNotNull { it.jsonObject["valueAttachment"]?.jsonObject }.let { AttachmentMapper.mapJsonList(it, includes) },
                attachmentData = CaseStructuredAttachmentDataMapper.mapJsonList(findJsonObjectList(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/attachmentData"), includes),
                careManager = CuraReferenceMapper.mapJson<CuraPractitioner>(jsonResource["careManager"]?.jsonObject, includes),
                comment = StringMapper.mapJson(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/comment")?.jsonObject),
                managingOrganization = CuraReferenceMapper.mapJson<CuraOrganization>(jsonResource["managingOrganization"]?.jsonObject, includes),
                period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes),
                reasonCompleted = findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/reasonCompleted")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content.let { ReasonCompleted.get(it) },
                residenceRequest = CuraReferenceMapper.mapJson<CuraResidenceRequest>(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/residenceRequest")?.jsonObject, includes),
                secondaryCareManager = CuraReferenceMapper.mapJson<CuraPractitioner>(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/secondaryCareManager")?.jsonObject, includes),
                statusCustom = CodeableConceptMapper.mapJson(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/statusCustom")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes),
                supertype = CodeableConceptMapper.mapJson(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/supertype")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes),
                type = CodeableConceptMapper.mapJson(jsonResource["type"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                waitingListInformation = WaitingListInformationMapper.mapJson(findJsonObject(topLevelExtensions, "url", "http://curafhir.dk/x/CuraCase/waitingListInformation")?.jsonObject, includes),
                waitingPeriod = WaitingPeriodMapper.mapJsonList(findJsonObjectList(topLevelExtensions, "url", "http://curafhir.dk/x/CuraRequest/waitingPeriod"), includes),

                meta = getMetaInformation(jsonResource, CuraCase.fhirProfile)
            )
        }

        /**
         * A null resource yields null. Otherwise the output object is built field by field, and an
         * optional field is written only when it is non-null.
         */
        override fun mapToFhir(resource: CuraCase?): JsonObject? {

            if (resource == null) return null

            return buildJsonObject {

                put("resourceType", "EpisodeOfCare")
                // Only idPart goes into "id". The version part of the Id is written separately as
                // meta.versionId below.
                put("id", resource.id.idPart)

                // Meta
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        // CuraCase.fhirProfile is always the first profile, followed by any
                        // additional profiles kept in meta. The profile array therefore has at
                        // least one element even when meta is null.
                        add(CuraCase.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }
                    // The timestamps extension array is written whenever timestamps is non-null,
                    // even if all four mappings return null and the array ends up empty. Entries
                    // appear in the fixed order server created, server updated, client created,
                    // client updated.
                    resource.meta?.timestamps?.also { timestamps ->
                        put("extension", buildJsonArray {
                            // From each mapped timestamp, only its nested "extension" value is
                            // copied. Every other key is dropped, and the url is replaced by the
                            // profile of that timestamp kind.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext -> put("extension", ext) }
                                })
                            }
                        })
                    }
                })

                // Status is written unconditionally because the model treats it as required.
                // mapJson enforces this through getRequired.
                put("status", resource.status.toFhir())
                // Type is written as a one-element array, the shape mapJson reads back from index
                // 0. If CodeableConceptMapper returns null, an empty "type" array is still put.
                resource.type?.also { put("type", buildJsonArray {
                    CodeableConceptMapper.mapToFhir(it)?.also { part -> add(element = part) }
                })}
                // Patient is required, so it is written without a null check.
                put("patient", resource.patient.toFhir())
                resource.managingOrganization?.also { put("managingOrganization", it.toFhir()) }
                resource.period?.also { PeriodMapper.mapToFhir(it)?.let { period -> put("period", period) } }
                resource.careManager?.also { put("careManager", it.toFhir()) }

                // The "extension" array is always present, because the request entry below is
                // added unconditionally. Entry order follows the statements here, not the order
                // used in mapJson.
                put("extension", buildJsonArray {

                    resource.supertype?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/supertype")
                            // If the concept maps to null, the entry still carries its url but no
                            // valueCodeableConcept. On read, mapJson then passes null to
                            // CodeableConceptMapper for this field.
                            CodeableConceptMapper.mapToFhir(it)?.let { concept -> put("valueCodeableConcept", concept) }
                        })
                    }
                    resource.secondaryCareManager?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/secondaryCareManager")
                            // The entry is populated by toFhir, called inside this builder;
                            // nothing else besides the url is put here explicitly.
                            toFhir(it)
                        })
                    }
                    resource.reasonCompleted?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/reasonCompleted")
                            toFhir(it)
                        })
                    }
                    resource.statusCustom?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/statusCustom")
                            CodeableConceptMapper.mapToFhir(it)?.let { concept -> put("valueCodeableConcept", concept) }
                        })
                    }
                    // Each waiting period becomes its own extension entry. All keys of the mapped
                    // object are copied into the entry next to "url", and since put replaces an
                    // existing key, a "url" key from the mapper would take precedence.
                    resource.waitingPeriod?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraRequest/waitingPeriod")
                            // A null result from WaitingPeriodMapper leaves an entry that holds
                            // only the url.
                            WaitingPeriodMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                    resource.comment?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/comment")
                            // The comment is written as valueString, one entry per case.
                            put("valueString", it)
                        })
                    }
                    resource.waitingListInformation?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/waitingListInformation")
                            // As with waitingPeriod, the mapped object's keys are merged into the
                            // entry rather than nested under a value key.
                            WaitingListInformationMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                    resource.residenceRequest?.also {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/residenceRequest")
                            toFhir(it)
                        })
                    }
                    resource.attachment?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/attachment")
                            // Each attachment gets its own entry. When AttachmentMapper returns
                            // null, the entry keeps its url without valueAttachment, and mapJson
                            // skips such entries on read.
                            AttachmentMapper.mapToFhir(it)?.let { attachment -> put("valueAttachment", attachment) }
                        })
                    }

                    // request cannot be null
                    add(buildJsonObject {
                        // Written with the same toFhir call used for the other reference
                        // extensions.
                        put("url", "http://curafhir.dk/x/CuraCase/request")
                        toFhir(resource.request)
                    })

                    // Each structured attachment data item is merged into its own entry, matching
                    // the list that mapJson reads back under this url.
                    resource.attachmentData?.forEach {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraCase/attachmentData")
                            CaseStructuredAttachmentDataMapper.mapToFhir(it)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        })
                    }
                })
            }
        }

        /**
         * Returns the mapped value, or when it is missing the handler's substitute; throws when
         * the handler has none either.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> T?.getRequired(id: Id, resourceType: String, fieldName: String, fieldType: String, handler: InvalidEntityHandler): T =
            this ?: handler.handleRequiredFieldMissing<T>(resourceType, fieldName)
                ?: throw PlatformServiceException("Required value for field: $resourceType.$fieldName of type: $fieldType not found for resource: $id")
    }
}

/*
 * Converts a FHIR Procedure JSON object to a CuraProcedure model and back. mapJson reads each
 * required field through its own mapper, asks CuraInvalidEntityHandler for a fallback when that
 * yields null, and throws PlatformServiceException when the fallback is null too; optional fields
 * just stay null. mapToFhir rebuilds the JSON: resource type, id, a meta block with profiles,
 * version and timestamp extensions, then the core fields and the two custom extensions. Both
 * directions use the same delivered and reportCode extension URLs, so those values survive a round
 * trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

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

class CuraProcedureMapper {

    /**
     * The mapper lives in the companion object, so callers use CuraProcedureMapper.mapJson and
     * CuraProcedureMapper.mapToFhir directly, with no instance.
     */
    companion object : BaseResourceMapper<CuraProcedure> {

        /**
         * Returns null for null input. The includes map is passed on to the concept, coding,
         * reference and performer mappers; the date, boolean and status mappers never see it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraProcedure? {
            if (jsonResource == null) return null
            // Holds the extension array, which may be null. Both custom-extension lookups below
            // search it by their "url" value.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is resolved before anything else because every later error message names it.
            // Since no id is known yet, this message reports the resource as null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                "Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"
            )

            // Each required field has three steps: the field mapper, then the invalid-entity
            // handler, then a throw. A missing code, encounter, performed, performer, status or
            // subject ends mapping at the first such field unless the handler supplies a value.
            return CuraProcedure(
                id = id,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<CodeableConcept>(
                    "CuraProcedure", "code"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraProcedure.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
                ),
                encounter = CuraReferenceMapper.mapJson<CuraEncounter>(jsonResource["encounter"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraEncounter>>(
                    "CuraProcedure", "encounter"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraProcedure.encounter of type: ${Reference::class.simpleName} not found for resource: $id"
                ),
                performed = LocalDateTimeMapper.mapJson(jsonResource["performedDateTime"])
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<LocalDateTime>(
                        "CuraProcedure", "performed"
                    )
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraProcedure.performed of type: ${LocalDateTime::class.simpleName} not found for resource: $id"
                    ),
                performer = CuraProcedure_PerformerMapper.mapJson(jsonResource["performer"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<CuraProcedure.Performer>(
                    "CuraProcedure", "performer"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraProcedure.performer of type: ${CuraProcedure.Performer::class.simpleName} not found for resource: $id"
                ),
                status = ProcedureStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<ProcedureStatusEnum>(
                    "CuraProcedure", "status"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraProcedure.status of type: ${ProcedureStatusEnum::class.simpleName} not found for resource: $id"
                ),
                subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraCitizen>>(
                    "CuraProcedure", "subject"
                ) ?: throw PlatformServiceException(
                    "Required value for field: CuraProcedure.subject of type: ${Reference::class.simpleName} not found for resource: $id"
                ),
                delivered = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraProcedure/delivered")?.jsonObject),

                notPerformed = BooleanMapper.mapJson(jsonResource["notPerformed"]),
                reasonNotPerformed = CodeableConceptMapper.mapJson(jsonResource["reasonNotPerformed"]?.jsonArray?.getOrNull(0)?.jsonObject, includes),
                reportCode = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraProcedure/reportCode")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes),
                request = CuraReferenceMapper.mapJson(jsonResource["request"]?.jsonObject, includes),

                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraProcedure.fhirProfile)
            )
        }

        /**
         * Returns null for null input. Otherwise it builds the JSON object in a fixed key order:
         * resourceType, id, meta, then the clinical fields, then extension.
         */
        override fun mapToFhir(resource: CuraProcedure?): JsonObject? {
            if (resource == null) return null
            // Inside the lambda the inner builder is the JsonObjectBuilder. The outer builder
            // receives the finished JsonObject that is returned at the end.
            val builder = buildJsonObject { val builder = this
            builder.put("resourceType", "Procedure")

            builder.put("id", resource.id.idPart)

            val metaBuilder = buildJsonObject { val metaBuilder = this
            // The profile array always starts with CuraProcedure.fhirProfile, followed by any
            // additional profiles in their stored order. For example, with two additional profiles
            // the array holds three entries.
            val profileBuilder = buildJsonArray { val profileBuilder = this
            profileBuilder.add(CuraProcedure.fhirProfile)
            if(resource.meta?.additionalProfiles != null) {
                for(additionalProfile in resource.meta?.additionalProfiles!!) {
                    profileBuilder.add(additionalProfile)
                }
            }
            }
            metaBuilder.put("profile", profileBuilder)
            if(resource.meta?.lastUpdated != null) {
                metaBuilder.put("lastUpdated", resource.meta?.lastUpdated!!)
            }
            // The version comes from the Id value, not from the meta information. When it is
            // absent, no versionId key is written.
            if(resource.id.version != null) {
                metaBuilder.put("versionId", resource.id.version!!)
            }
            // The four timestamps are written in a set order: server created, server updated,
            // client created, client updated. Each one is first mapped by CuraTimestampMapper;
            // only that result's "extension" member is copied, under the profile URL that belongs
            // to the timestamp kind. If timestamps is present but all four are null, an empty
            // extension array is still written.
            if(resource.meta?.timestamps != null) {
                val metaInfArr = buildJsonArray { val metaInfArr = this
                val systemCreated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverCreated)
                if(systemCreated != null) {
                    val metaArr = buildJsonObject { val metaArr = this
                    metaArr.put("url", SystemCreatedTimestamp.fhirProfile)
                    if(systemCreated["extension"] != null) {
                        metaArr.put("extension", systemCreated["extension"]!!)
                    }
                    }
                    metaInfArr.add(metaArr)
                }
                val systemUpdated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.serverUpdated)
                if(systemUpdated != null) {
                    val metaArr = buildJsonObject { val metaArr = this
                    metaArr.put("url", SystemUpdatedTimestamp.fhirProfile)
                    if(systemUpdated["extension"] != null) {
                        metaArr.put("extension", systemUpdated["extension"]!!)
                    }
                    }
                    metaInfArr.add(metaArr)
                }
                val clientCreated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientCreated)
                if(clientCreated != null) {
                    val metaArr = buildJsonObject { val metaArr = this
                    metaArr.put("url", ClientCreatedTimestamp.fhirProfile)
                    if(clientCreated["extension"] != null) {
                        metaArr.put("extension", clientCreated["extension"]!!)
                    }
                    }
                    metaInfArr.add(metaArr)
                }
                val clientUpdated = CuraTimestampMapper.mapToFhir(resource.meta?.timestamps?.clientUpdated)
                if(clientUpdated != null) {
                    val metaArr = buildJsonObject { val metaArr = this
                    metaArr.put("url", ClientUpdatedTimestamp.fhirProfile)
                    if(clientUpdated["extension"] != null) {
                        metaArr.put("extension", clientUpdated["extension"]!!)
                    }
                    }
                    metaInfArr.add(metaArr)
                }
                }
                metaBuilder.put("extension", metaInfArr)
            }
            }
            builder.put("meta", metaBuilder)

            // Subject, status, performedDateTime and encounter are written without null checks,
            // because the model holds them as required values.
            builder.put("subject", FhirHelper.toFhir(resource.subject))

            builder.put("status", FhirHelper.toFhir(resource.status))
            
            // The code key is left out entirely when CodeableConceptMapper returns null.
            CodeableConceptMapper.mapToFhir(resource.code)?.let {
                builder.put("code", it)
            }
            
            if(resource.notPerformed != null) {
                builder.put("notPerformed", FhirHelper.toFhir(resource.notPerformed!!))
            }
            if(resource.reasonNotPerformed != null) {
                // The single reason goes into a one-element array, matching how mapJson reads only
                // index 0. If the mapper returns null, an empty array is written under the key.
                val codeObjectBuilder = buildJsonArray { val codeObjectBuilder = this
                CodeableConceptMapper.mapToFhir(resource.reasonNotPerformed!!)?.also {
                    codeObjectBuilder.add(it)
                }
                }
                builder.put("reasonNotPerformed", codeObjectBuilder)
            }
            
            // The performer key is always written. The array is empty when the performer mapper
            // returns null.
            val performerArray = buildJsonArray { val performerArray = this
            CuraProcedure_PerformerMapper.mapToFhir(resource.performer)?.let {
                performerArray.add(it)
            }
            }
            builder.put("performer", performerArray)
            builder.put("performedDateTime", FhirHelper.toFhir(resource.performed))

            builder.put("encounter", FhirHelper.toFhir(resource.encounter))
            
            if(resource.request != null) {
                builder.put("request", FhirHelper.toFhir(resource.request!!))
            }

            // extension builder
            val extensionBuilder = buildJsonArray { val extensionBuilder = this
            if(resource.delivered != null) {
                // The delivered extension object carries the url, and FhirHelper.toFhir adds the
                // timestamp value into the same object. mapJson reads that object back as a whole.
                val obj = buildJsonObject { val obj = this
                obj.put("url", "http://curafhir.dk/x/CuraProcedure/delivered")
                FhirHelper.toFhir(obj, resource.delivered!!)
                }
                extensionBuilder.add(obj)
            }
            // Each reportCode gets its own extension entry under the same URL. An entry whose
            // coding maps to null still carries the url but no valueCoding, and mapJson skips such
            // entries when reading.
            resource.reportCode?.forEach { reportCode ->
                val obj = buildJsonObject { val obj = this
                obj.put("url", "http://curafhir.dk/x/CuraProcedure/reportCode")
                CodingMapper.mapToFhir(reportCode)?.also {
                    obj.put("valueCoding", it)
                }
                }
                extensionBuilder.add(obj)
            }
            }
            // The extension array is always written, even when it is empty because there is
            // neither a delivered value nor any report codes.
            builder.put("extension", extensionBuilder)


            }
            // Returns the finished JsonObject built by the buildJsonObject block above.
            return builder
        }
        
}
}

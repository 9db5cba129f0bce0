/*
 * Converts between the FHIR Flag JSON form and the CuraDrugAllergyFlag model, all through a
 * stateless companion object that serves as the resource's BaseResourceMapper. mapJson first reads
 * the id, then the required code, status and subject, then the optional author, category,
 * encounter, identifiers and period, and finally the meta information read against the model's
 * profile. mapToFhir works the other way: it builds a Flag object with a meta block of profiles,
 * version and timestamp extensions, then writes each element that is present. Nested values are
 * handed to the shared reference, concept, period, identifier and timestamp mappers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.FlagCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.FlagStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraDrugAllergyFlagMapper {
    /**
     * Because the mapper is the companion object, the class name itself can be used wherever a
     * BaseResourceMapper<CuraDrugAllergyFlag> is expected.
     */
    companion object : BaseResourceMapper<CuraDrugAllergyFlag> {

        /**
         * A null input gives null rather than an exception; includes is passed through unchanged
         * to the nested mappers that accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDrugAllergyFlag? {
            if (jsonResource == null) {
                return null
            }
            // The id is read before any other field so that later error messages can name the
            // resource. A missing id throws at once and is never offered to
            // CuraInvalidEntityHandler.
            val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}")
            // Only the code of the first coding is read, and any further codings are ignored. If
            // the value set yields null, CuraInvalidEntityHandler is asked for a substitute. A
            // non-null substitute is cast to FlagCodeValueSet, and a null one throws with the id
            // in the message.
            val code: FlagCodeValueSet = FlagCodeValueSet.get(jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDrugAllergyFlag", "code") ?: throw PlatformServiceException("Required value for field: CuraDrugAllergyFlag.code of type: ${FlagCodeValueSet::class.simpleName} not found for resource: ${id.toString()}")) as FlagCodeValueSet
            // Status follows the same pattern as code, taking the plain string at "status" and
            // falling back to the handler or throwing.
            val status: FlagStatusEnum = FlagStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDrugAllergyFlag", "status") ?: throw PlatformServiceException("Required value for field: CuraDrugAllergyFlag.status of type: ${FlagStatusEnum::class.simpleName} not found for resource: ${id.toString()}")) as FlagStatusEnum
            // Subject is required and typed as a citizen reference; a handler substitute is cast
            // without a runtime check of the generic type.
            val subject: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDrugAllergyFlag", "subject") ?: throw PlatformServiceException("Required value for field: CuraDrugAllergyFlag.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>
            // Author may point to any Entity, so it stays a star-projected reference. When it is
            // absent, this gives null, as the other optional fields below do.
            val author: Reference<*>? = CuraReferenceMapper.mapJson<Entity>(jsonResource["author"]?.jsonObject, includes)
            val category: CodeableConcept? = CodeableConceptMapper.mapJson(jsonResource["category"]?.jsonObject, includes)
            val encounter: Reference<CuraEncounter>? = CuraReferenceMapper.mapJson(jsonResource["encounter"]?.jsonObject, includes)
            val identifier: List<Identifier>? = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val period: Period? = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes)
            // Meta is read against this model's own profile constant, which mapToFhir also writes
            // first in the profile array.
            val meta: MetaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraDrugAllergyFlag.Companion.fhirProfile)
            // The arguments are positional, so their order must match the CuraDrugAllergyFlag
            // constructor.
            return CuraDrugAllergyFlag(
                    id,
                    code,
                    status,
                    subject,
                    author,
                    category,
                    encounter,
                    identifier,
                    period,
                    meta
            )
        }

        override fun mapToFhir(resource: CuraDrugAllergyFlag?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Flag")
                // The id is written without its version; the version goes into meta.versionId
                // below.
                put("id", resource.id.idPart)
                // Meta information
                put("meta", buildJsonObject {
                    // The model's own profile always comes first, followed by any additional
                    // profiles held in meta.
                    put("profile", buildJsonArray {
                        add(CuraDrugAllergyFlag.Companion.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // lastUpdated is written only when meta exists and has a value. It is re-read
                    // through the safe call, where a local would save the second lookup.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    val timestamps: CKTimestamp? = resource.meta?.timestamps
                    if (timestamps != null) {
                        // Each of the four timestamps that maps to non-null becomes one entry.
                        // That entry holds its profile url plus only the "extension" member of the
                        // mapper output; other members of that output are dropped. If timestamps
                        // exist but all four map to null, an empty array is still written.
                        put("extension", buildJsonArray {
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension", it) }
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it) }
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // Supported elements
                val identifier = resource.identifier
                // A null identifier list leaves the key out, while an empty list writes an empty
                // array.
                if (identifier != null) {
                    put("identifier", buildJsonArray {
                        identifier.forEach { add(it.toFhir()) }
                    })
                }
                // The key is left out both when the category is null and when the mapper returns
                // null for it; period below behaves the same way.
                if (resource.category != null) {
                    CodeableConceptMapper.mapToFhir(resource.category)?.let { put("category", it) }
                }
                // Status and subject are non-null in the model, so they are always written.
                put("status", resource.status.toFhir())
                if (resource.period != null) {
                    PeriodMapper.mapToFhir(resource.period)?.let { put("period", it) }
                }
                put("subject", resource.subject.toFhir())
                if (resource.encounter != null) {
                    // The non-null assertion relies on the check just above it; author below uses
                    // the same pattern.
                    put("encounter", resource.encounter!!.toFhir())
                }
                if (resource.author != null) {
                    put("author", resource.author!!.toFhir())
                }
                // The code is rebuilt as a concept with a single coding made from the value set's
                // code and system. For example, an entry with code C and system S becomes one
                // coding carrying C and S, with no display or text. That mirrors mapJson, which
                // reads back only the first coding's code.
                val code = CodeableConcept(id = null, coding = listOf(Coding(id = null, code = resource.code.code, system = Uri(resource.code.system))))
                CodeableConceptMapper.mapToFhir(code)?.let { put("code", it) }
            }
        }

    }

}

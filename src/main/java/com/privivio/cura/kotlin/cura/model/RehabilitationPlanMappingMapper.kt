/*
 * Converts between the RehabilitationPlanMapping model and its FHIR JSON form, a "Basic" resource.
 * mapJson reads code and subject from top-level keys and picks isActive, rehabilitationPlan and
 * relatesTo out of the "extension" array by their url. Each required field falls back to
 * CuraInvalidEntityHandler and throws if that also yields null. mapToFhir writes the same fields
 * back to the same places, and adds a meta block with profiles, version and timestamp extensions.
 * Both mappers keep no state and are reached through the companion object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RehabilitationPlanMappingMapper {
    /**
     * Declaring the mapper as the companion lets callers use
     * RehabilitationPlanMappingMapper.mapJson(...) and mapToFhir(...) without creating an
     * instance.
     */
    companion object Companion: BaseResourceMapper<RehabilitationPlanMapping> {
        /**
         * The includes map is passed on to each nested mapper so that references and concepts can
         * be resolved against the other resources in the same response.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): RehabilitationPlanMapping? {
            // A null resource maps to null rather than throwing, so callers can chain optional
            // lookups.
            if (jsonResource == null) {
                return null
            } 
            // This is null when the resource has no "extension" key, and it is shared by all three
            // extension lookups below.
            val extensions = jsonResource["extension"]?.jsonArray
            // Every later error message embeds this id, so the id must be read before any other
            // field.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            RehabilitationPlanMapping
            // Each required field follows one pattern: map the value, and if that gives null, ask
            // handleRequiredFieldMissing for a substitute cast to the field type, else throw. For
            // example, a resource without "code" whose handler returns null throws an error naming
            // RehabilitationPlanMapping.code and this id.
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RehabilitationPlanMapping", "code") ?: throw PlatformServiceException("Required value for field: RehabilitationPlanMapping.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")) as CodeableConcept
            // isActive has no top-level key, so it is found in the extension array through the
            // entry whose url matches, and BooleanMapper reads that entry.
            val isActive = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RehabilitationPlanMapping/isActive")?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RehabilitationPlanMapping", "isActive") ?: throw PlatformServiceException("Required value for field: RehabilitationPlanMapping.isActive of type: ${Boolean::class.simpleName} not found for resource: ${id.toString()}")) as Boolean
            // Reference fields are typed by the generic argument, here CuraRehabilitationPlan,
            // which fixes the Reference type the cast below expects.
            val rehabilitationPlan = CuraReferenceMapper.mapJson<CuraRehabilitationPlan>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RehabilitationPlanMapping", "rehabilitationPlan") ?: throw PlatformServiceException("Required value for field: RehabilitationPlanMapping.rehabilitationPlan of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraRehabilitationPlan>
            // relatesTo is typed only as CuraEntity, so any entity kind the reference mapper
            // accepts can sit here.
            val relatesTo = CuraReferenceMapper.mapJson<CuraEntity>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RehabilitationPlanMapping", "relatesTo") ?: throw PlatformServiceException("Required value for field: RehabilitationPlanMapping.relatesTo of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraEntity>
            // Unlike the extension fields, subject is read from a standard top-level key.
            val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RehabilitationPlanMapping", "subject") ?: throw PlatformServiceException("Required value for field: RehabilitationPlanMapping.subject of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")) as Reference<CuraCitizen>
            
            // Meta is read against RehabilitationPlanMapping.fhirProfile, the same profile
            // mapToFhir always lists first.
            return RehabilitationPlanMapping(
                id = id,
                code = code,
                isActive = isActive,
                rehabilitationPlan = rehabilitationPlan,
                relatesTo = relatesTo,
                subject = subject,
                meta = JsonModelHelper.getMetaInformation(jsonResource, RehabilitationPlanMapping.fhirProfile)
            )
        }

        /**
         * A null model maps to null, which mirrors mapJson.
         */
        override fun mapToFhir(resource: RehabilitationPlanMapping?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject{
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                // The profile array always starts with the model's own profile and then adds any
                // extra ones in order; for example, additional profiles [A, B] give [fhirProfile,
                // A, B].
                put("meta", buildJsonObject{
                    put("profile", buildJsonArray{
                        add(RehabilitationPlanMapping.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach{profile->
                            add(profile)
                        }
                    })
                    // The key is only written when there is a value, so a missing timestamp never
                    // appears as a JSON null.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version comes from the Id rather than from meta.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // Once timestamps exist, an extension array is written even if all four map to
                    // null, which leaves it empty.
                    val timestamps = resource.meta?.timestamps 
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // Only the nested "extension" of each mapped timestamp is copied,
                            // under a fixed url; a timestamp that maps to null is left out.
                            // Entries keep the order server-created, server-updated,
                            // client-created, client-updated.
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                val code = resource.code
                // The code key is dropped if the concept mapper returns null, even though mapJson
                // treats code as required.
                CodeableConceptMapper.mapToFhir(code)?.let {
                    put("code", it)
                }
                // Subject is always written, matching the top-level key mapJson reads it from.
                put("subject", FhirHelper.toFhir(resource.subject))
                // mapJson finds these entries by url, so their order here (plan, relatesTo,
                // isActive) does not have to match the read order.
                put("extension", buildJsonArray {
                    // Each run block scopes its own value so the three entries can use the same
                    // name.
                    run {
                        val value = resource.rehabilitationPlan
                        add(buildJsonObject { 
                            put("url", "http://curafhir.dk/x/RehabilitationPlanMapping/rehabilitationPlan")
                            // The builder itself is passed, so the helper adds the value keys
                            // beside url inside this one entry object.
                            FhirHelper.toFhir(this, value)
                        })
                    }
                    run {
                        val value = resource.relatesTo
                        add(buildJsonObject { 
                            put("url", "http://curafhir.dk/x/RehabilitationPlanMapping/relatesTo")
                            FhirHelper.toFhir(this, value)
                        })
                    }
                    // The Boolean goes through the same builder-based helper as the references,
                    // which gives one entry with the isActive url that BooleanMapper reads back.
                    run {
                        val value = resource.isActive
                        add(buildJsonObject { 
                            put("url", "http://curafhir.dk/x/RehabilitationPlanMapping/isActive")
                            FhirHelper.toFhir(this, value)
                        })
                    }
                })
             }
        }
    
    }
}

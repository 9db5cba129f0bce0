/*
 * Converts between FHIR Medication JSON and the CuraIntAdmMedication model, in both directions,
 * through a companion object that implements BaseResourceMapper. mapJson reads id, code, the
 * fmkCodeSourceAndValidity extension, product and meta, and hands each part to its own mapper. It
 * throws PlatformServiceException when id is missing, or when code is missing and the handler
 * supplies no replacement. mapToFhir rebuilds the JSON from the model and writes codeVersion under
 * the same extension url that mapJson reads, so the two methods exchange the same shape.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraIntAdmMedicationMapper {

    companion object : BaseResourceMapper<CuraIntAdmMedication>
    {
        /**
         * Returns null only for a null input; otherwise it either builds a complete model or
         * throws. includes is passed unchanged to every nested mapper that accepts it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntAdmMedication?
        {
            if (jsonResource == null)
                return null
            // This is null when the resource has no extension member, and jsonArray throws if the
            // member exists but is not a JSON array. The same array serves every extension lookup
            // below.
            val extensionArray = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getId(jsonResource)
            // Id is checked first, so a resource lacking both id and code fails on id. The message
            // names the resource as null because no id exists yet.
            if (id == null) {
                throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            }
            var code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
            // A missing required code is handed to the invalid-entity handler, which may supply a replacement
            if (code == null) {
                // A null from the handler raises the exception below; any other value must be a
                // CodeableConcept, or the cast throws ClassCastException.
                code = (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntAdmMedication", "code") ?: run {
                    throw PlatformServiceException("Required value for field: CuraIntAdmMedication.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")
                }) as CodeableConcept
            }
            
            // Optional: the mapper receives null when no extension entry carries this url. The url
            // must match the one mapToFhir writes for codeVersion.
            val codeVersion = FmkCodeSourceAndValidityMapper.mapJson(
                JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")?.jsonObject,
                includes
            )
            
            val product = CuraIntAdmMedication_ProductMapper.mapJson(jsonResource["product"]?.jsonObject, includes)
            // Meta is read with this class's fixed profile, which mapToFhir always writes first in
            // meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntAdmMedication.fhirProfile)
            
            return CuraIntAdmMedication(
                id = id,
                code = code,
                codeVersion = codeVersion,
                product = product,
                meta = meta
            )
        }

        /**
         * Returns null only for null input. The output always has resourceType Medication, id,
         * meta and an extension array; code and product appear only when their mappers return
         * non-null.
         */
        override fun mapToFhir(resource: CuraIntAdmMedication?): JsonObject?
        {
            if (resource == null)
                return null
            return buildJsonObject {
                put("resourceType", "Medication")
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray { 
                        add(CuraIntAdmMedication.fhirProfile)
                        resource.meta?.additionalProfiles?.let {
                            for (ap in it)
                                add(ap)
                        }                       
                    })
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version, not from meta, so it is written even
                    // when meta is null.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // When timestamps exist, an extension array is written even if all four
                    // entries are skipped and it stays empty. Only the extension member of each
                    // mapped timestamp is kept, wrapped in an entry whose url names the timestamp
                    // kind, in the order server created, server updated, client created, client
                    // updated.
                    resource.meta?.timestamps?.let {timestamp ->
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let {
                                        put("extension", it)
                                    }
                                })
                            }
                        })
                    }
                })
                CodeableConceptMapper.mapToFhir(resource.code)?.let { 
                    put("code", it)
                }
                resource.product?.let {
                    CuraIntAdmMedication_ProductMapper.mapToFhir(it)?.let { 
                        put("product", it)
                    }
                }
                // Always written, and it is an empty array when codeVersion is null. The
                // codeVersion entry gets url first, then every key of the mapped object is copied
                // into that same entry rather than nested.
                put("extension", buildJsonArray {
                    resource.codeVersion?.let { ev -> 
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")
                            FmkCodeSourceAndValidityMapper.mapToFhir(ev)?.let {
                                for (e in it)
                                    put(e.key, e.value)
                            }
                        })
                    }
                })
            }
        }
    }
}

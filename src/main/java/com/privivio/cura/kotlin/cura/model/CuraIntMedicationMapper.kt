/*
 * Converts a Medication resource between its JSON form and the CuraIntMedication model, in both
 * directions, through a companion object that implements BaseResourceMapper. mapJson reads id,
 * code, product and meta from top-level keys. It reads codeVersion from the entry in the extension
 * array whose url is the fmkCodeSourceAndValidity address, and hands each part to its own mapper.
 * mapToFhir rebuilds the same shape: resourceType, id, a meta object with profiles, version and
 * timestamp extensions, then code, product and the extension array. Both directions spell out the
 * same extension url literal, so a change to one must be matched in the other.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CuraIntMedicationMapper {
    companion object : BaseResourceMapper<CuraIntMedication> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntMedication? {
            // A null input yields null instead of an exception, so callers can pass an absent
            // nested object straight through.
            if (jsonResource == null)
                return null

            // The extension array is read once and shared by every url-based lookup below.
            val extensionList = jsonResource["extension"]?.jsonArray
            // Only id is required: a missing id throws PlatformServiceException. A missing code or
            // product key reaches its mapper as null. The jsonObject accessor throws if the key
            // holds a non-object value.
            return CuraIntMedication(
                id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null"),
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes),
                codeVersion = FmkCodeSourceAndValidityMapper.mapJson(
                    JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")?.jsonObject,
                    includes
                ),
                product = CuraIntMedication_ProductMapper.mapJson(jsonResource["product"]?.jsonObject, includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntMedication.fhirProfile)
            )
        }

        override fun mapToFhir(resource: CuraIntMedication?) =
            resource?.let {
                buildJsonObject {
                    put("resourceType", "Medication")
                    // Only idPart is written here; the version goes to meta.versionId below.
                    put("id", resource.id.idPart)

                    // Adds profile, lastUpdated, versionId and timestamp extension fields to meta field
                    put("meta", buildJsonObject {
                        // The class profile always comes first, followed by any additional
                        // profiles in their stored order. One additional profile therefore gives a
                        // two-element array.
                        put("profile", buildJsonArray {
                            add(CuraIntMedication.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated and versionId are left out when null, not written as JSON
                        // null.
                        if (resource.meta?.lastUpdated != null)
                            put("lastUpdated", resource.meta?.lastUpdated)
                        if (resource.id.version != null)
                            put("versionId", resource.id.version)

                        // apply lets serverCreated and the other timestamps resolve against the
                        // timestamps object. The extension key is written only when timestamps is
                        // non-null. It may hold an empty array if none of the four timestamps maps
                        // to a value.
                        resource.meta?.timestamps?.apply {
                            put("extension", buildJsonArray {
                                // For each timestamp, only the nested extension of the mapper's
                                // output is copied, under this resource's own url. Any other keys
                                // in that output are dropped. The entry order is fixed: server
                                // created, server updated, client created, client updated.
                                CuraTimestampMapper
                                    .mapToFhir(serverCreated)
                                    ?.let {
                                        add(buildJsonObject {
                                            put("url", SystemCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { p -> put("extension", p)}
                                        })
                                    }

                                CuraTimestampMapper
                                    .mapToFhir(serverUpdated)
                                    ?.let {
                                        add(buildJsonObject {
                                            put("url", SystemUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { p -> put("extension", p)}
                                        })
                                    }

                                CuraTimestampMapper
                                    .mapToFhir(clientCreated)
                                    ?.let {
                                        add(buildJsonObject {
                                            put("url", ClientCreatedTimestamp.fhirProfile)
                                            it["extension"]?.let { p -> put("extension", p)}
                                        })
                                    }

                                CuraTimestampMapper
                                    .mapToFhir(clientUpdated)
                                    ?.let {
                                        add(buildJsonObject {
                                            put("url", ClientUpdatedTimestamp.fhirProfile)
                                            it["extension"]?.let { p -> put("extension", p)}
                                        })
                                    }
                            })
                        }
                    })

                    // code and product are omitted when they are null or when their mapper returns
                    // null.
                    it.code?.let { r -> r.let { CodeableConceptMapper.mapToFhir(it) }?.let { p -> put("code", p) } }
                    it.product?.let { r -> r.let { CuraIntMedication_ProductMapper.mapToFhir(it) }?.let { p -> put("product", p) } }
                    // The extension key is always written, as an empty array when codeVersion is
                    // null.
                    put("extension", buildJsonArray {
                        it.codeVersion?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/fmkCodeSourceAndValidity")
                                // The mapper's fields are spread into the entry beside url rather
                                // than nested. A url key in that output would replace the one just
                                // put.
                                FmkCodeSourceAndValidityMapper.mapToFhir(it)?.forEach { (_key, _value) -> put(_key, _value) }
                            })
                        }
                    })
                }
            }
    }
}

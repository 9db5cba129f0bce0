/*
 * Converts a MedicationStockItemConfiguration to and from a FHIR-style JSON "Basic" resource, and
 * both directions give null for null input. mapJson reads the id and "code" from the top level,
 * reads four more fields from "extension" entries matched by their url, and hands each part to its
 * own per-type mapper. A required value that cannot be read goes to CuraInvalidEntityHandler for a
 * substitute, and mapping throws if none comes back. mapToFhir writes the same layout back: meta
 * first, then code, then one extension entry per field. The mapper keeps no state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Holds no members of its own; all mapping goes through the companion object, so callers use
 * MedicationStockItemConfigurationMapper.mapJson and mapToFhir directly.
 */
class MedicationStockItemConfigurationMapper() {
    companion object :
        BaseResourceMapper<MedicationStockItemConfiguration> {
        /**
         * Builds the model from a parsed resource. A missing id throws at once, while the other
         * required fields first ask the invalid-entity handler for a substitute.
         */
        override fun mapJson(
            jsonResource: kotlinx.serialization.json.JsonObject?,
            includes: Map<String, kotlinx.serialization.json.JsonElement>
        ): MedicationStockItemConfiguration? {
            jsonResource ?: return null
            // Stays null when the resource has no "extension" member, and that null is passed
            // as-is to every url lookup below.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read before the handler is set up, and its error names the resource as
            // null because no id is known yet.
            val id = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // A missing required field is handed to the invalid-entity handler; without a substitute value mapping fails
            val invalidEntityHandler: InvalidEntityHandler = CuraInvalidEntityHandler
            // Each required field follows the same chain: the mapped value, else the handler's
            // substitute cast to the field's type, else a PlatformServiceException naming the
            // field and this id. Extension values sit under a typed key (valueCodeableConcept,
            // valueQuantity, valueCoding), but stockOwner hands the whole extension object to
            // CuraReferenceMapper.
            return MedicationStockItemConfiguration(
                id = id,
                catalogueMedicationCode = com.privivio.cura.kotlin.core.model.CodeableConceptMapper.mapJson(
                    com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemConfiguration/catalogueMedicationCode")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
                    ?: (invalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemConfiguration", "catalogueMedicationCode")
                        ?: throw PlatformServiceException("Required value for field: MedicationStockItemConfiguration.catalogueMedicationCode of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                code = com.privivio.cura.kotlin.core.model.CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: (invalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemConfiguration", "code")
                        ?: throw PlatformServiceException("Required value for field: MedicationStockItemConfiguration.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                minStockLevel = com.privivio.cura.kotlin.core.model.QuantityMapper.mapJson(
                    com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemConfiguration/minStockLevel")?.jsonObject?.get("valueQuantity")?.jsonObject, includes)
                    ?: (invalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemConfiguration", "minStockLevel")
                        ?: throw PlatformServiceException("Required value for field: MedicationStockItemConfiguration.minStockLevel of type: ${Quantity::class.simpleName} not found for resource: $id")) as Quantity,
                stockOwner = CuraReferenceMapper.mapJson(
                    com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemConfiguration/stockOwner")?.jsonObject, includes)
                    ?: (invalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemConfiguration", "stockOwner")
                        ?: throw PlatformServiceException("Required value for field: MedicationStockItemConfiguration.stockOwner of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraEntity>,
                stockUnit = com.privivio.cura.kotlin.core.model.CodingMapper.mapJson(
                    com.privivio.cura.kotlin.basictypes.JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemConfiguration/stockUnit")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
                    ?: (invalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemConfiguration", "stockUnit")
                        ?: throw PlatformServiceException("Required value for field: MedicationStockItemConfiguration.stockUnit of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding,
                meta = com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.getMetaInformation(
                    jsonResource,
                    MedicationStockItemConfiguration.fhirProfile))
        }

        /**
         * A null resource short-circuits through the safe call and returns null; otherwise run
         * makes the resource's properties the receiver for the builder below.
         */
        override fun mapToFhir(resource: MedicationStockItemConfiguration?) = resource?.run {
            buildJsonObject {
                put("resourceType", "Basic")
                // Only idPart goes here; the version travels separately as meta.versionId.
                put("id", id.idPart)
                putJsonObject("meta") {
                    // This class's own profile is always listed first, followed by any additional
                    // profiles from meta in their stored order.
                    putJsonArray("profile") {
                        add(MedicationStockItemConfiguration.fhirProfile)
                        meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated and versionId are written only when present, so a new resource
                    // with no version has no versionId key.
                    if (meta?.lastUpdated != null) put("lastUpdated", meta?.lastUpdated)
                    if (id.version != null) put("versionId", id.version)
                    // Timestamps are written only when meta has a timestamps object. Each of the
                    // four kinds becomes its own entry whose url is that kind's profile and whose
                    // nested "extension" is copied from CuraTimestampMapper's output. An entry is
                    // added only when the mapper returns non-null, so the array can end up empty.
                    meta?.timestamps?.let {
                        putJsonArray("extension") {
                            (com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(it.serverCreated))?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested "extension" member of the mapped timestamp
                                    // is kept; its other keys are dropped and its url is replaced
                                    // by the profile above.
                                    it["extension"]?.let { ext ->
                                        put("extension", ext)
                                    }
                                })
                            }
                            (com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(it.serverUpdated))?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext ->
                                        put("extension", ext)
                                    }
                                })
                            }
                            (com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(it.clientCreated))?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext ->
                                        put("extension", ext)
                                    }
                                })
                            }
                            (com.privivio.cura.kotlin.core.model.CuraTimestampMapper.mapToFhir(it.clientUpdated))?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { ext ->
                                        put("extension", ext)
                                    }
                                })
                            }
                        }
                    }
                }
                (com.privivio.cura.kotlin.core.model.CodeableConceptMapper.mapToFhir(code))?.let { put("code", it) }
                // "code" is written just before this only when its mapper returns non-null. All
                // four extension entries are always added with their url, even when the value
                // mapping returns null. In that case the entry holds only a url, and mapJson would
                // then find no value and fall back to the handler. The write order differs from
                // the read order, which is fine because mapJson looks entries up by url.
                putJsonArray("extension") {
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemConfiguration/catalogueMedicationCode")
                        (com.privivio.cura.kotlin.core.model.CodeableConceptMapper.mapToFhir(catalogueMedicationCode))?.let {
                            put("valueCodeableConcept",
                                it)
                        }
                    }.let { add(it) }
                    // The Quantity goes under valueQuantity, the same key mapJson reads back for
                    // minStockLevel.
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemConfiguration/minStockLevel")
                        (com.privivio.cura.kotlin.core.model.QuantityMapper.mapToFhir(minStockLevel))?.let {
                            put("valueQuantity",
                                it)
                        }
                    }.let { add(it) }
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemConfiguration/stockUnit")
                        // Unlike the neighbouring entries, this call is not wrapped in
                        // parentheses, but it behaves the same: the key is added only when the
                        // mapper returns non-null.
                        com.privivio.cura.kotlin.core.model.CodingMapper.mapToFhir(stockUnit)?.let {
                            put("valueCoding",
                                it)
                        }
                    }.let { add(it) }
                    buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemConfiguration/stockOwner")
                        // toFhir is called with FhirHelper in scope inside this entry's builder.
                        // Because mapJson reads the whole extension object as the reference, the
                        // reference content sits beside url rather than under a value key.
                        with(FhirHelper) { toFhir(stockOwner) }
                    }.let { add(it) }
                }
            }
        }
    }
}

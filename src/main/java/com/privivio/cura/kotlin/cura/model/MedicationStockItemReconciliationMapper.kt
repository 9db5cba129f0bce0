/*
 * Converts a MedicationStockItemReconciliation to and from a FHIR "Basic" JSON resource, through a
 * companion object that implements BaseResourceMapper. mapJson reads the id and code from
 * top-level keys. It reads every other field from the "extension" array, picking entries by their
 * url. A missing required value goes first to CuraInvalidEntityHandler and otherwise throws.
 * mapToFhir builds the reverse shape: a meta block with the profile list, lastUpdated, versionId
 * and timestamp extensions, then code, then one extension entry per field under the same urls. The
 * two directions must agree on these url strings and on nesting stock levels under
 * "valueQuantity", or a written resource will not read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.QuantityMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Holds no state and has no members of its own, so callers use the companion directly, as in
 * MedicationStockItemReconciliationMapper.mapJson(json, includes).
 */
class MedicationStockItemReconciliationMapper {

    /**
     * Making the companion the BaseResourceMapper lets the class name itself be passed wherever a
     * mapper for this resource type is expected.
     */
    companion object : BaseResourceMapper<MedicationStockItemReconciliation> {

        /**
         * Returns null only for a null input; otherwise it returns a complete object or throws.
         * For each required field, a non-null value from CuraInvalidEntityHandler is cast to the
         * field's type and used in place of the missing value. If the handler returns an object of
         * another type, that cast throws ClassCastException. includes is passed on to the code,
         * reference and quantity mappers but not to the date or string mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedicationStockItemReconciliation? {
            if (jsonResource == null) return null
            // Is null when the resource has no "extension" key, and that null is passed unchanged
            // to every url lookup below. jsonArray throws if the key holds something other than an
            // array.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is checked before the other fields, and a missing id has no handler fallback.
            // Its message names the resource as null because no id is available to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing required fields are first offered to the invalid-entity handler before failing
            return MedicationStockItemReconciliation(
                id = id,
                code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemReconciliation", "code") as CodeableConcept?
                    ?: throw PlatformServiceException("Required value for field: MedicationStockItemReconciliation.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"),
                medicationStockItem = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemReconciliation", "medicationStockItem") as Reference<MedicationStockItem>?
                    ?: throw PlatformServiceException("Required value for field: MedicationStockItemReconciliation.medicationStockItem of type: ${Reference::class.simpleName} not found for resource: $id"),
                newStockLevel = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel")?.jsonObject?.get("valueQuantity")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemReconciliation", "newStockLevel") as Quantity?
                    ?: throw PlatformServiceException("Required value for field: MedicationStockItemReconciliation.newStockLevel of type: ${Quantity::class.simpleName} not found for resource: $id"),
                oldStockLevel = QuantityMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel")?.jsonObject?.get("valueQuantity")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemReconciliation", "oldStockLevel") as Quantity?
                    ?: throw PlatformServiceException("Required value for field: MedicationStockItemReconciliation.oldStockLevel of type: ${Quantity::class.simpleName} not found for resource: $id"),
                practitioner = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemReconciliation", "practitioner") as Reference<CuraPractitioner>?
                    ?: throw PlatformServiceException("Required value for field: MedicationStockItemReconciliation.practitioner of type: ${Reference::class.simpleName} not found for resource: $id"),
                reconciliationDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate")?.jsonObject)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("MedicationStockItemReconciliation", "reconciliationDate") as LocalDateTime?
                    ?: throw PlatformServiceException("Required value for field: MedicationStockItemReconciliation.reconciliationDate of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
                remark = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/MedicationStockItemReconciliation/remark")?.jsonObject),
                meta = JsonModelHelper.getMetaInformation(jsonResource, MedicationStockItemReconciliation.fhirProfile)
            )
        }

        /**
         * Returns null only for a null input. Each required field always gets its own extension
         * entry, and the optional remark is written only when present.
         */
        override fun mapToFhir(resource: MedicationStockItemReconciliation?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                // The resource travels as the generic FHIR Basic type, so the profile written into
                // meta is what marks it as a stock reconciliation.
                put("resourceType", "Basic")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    putJsonArray("profile") {
                        // The class's own profile always comes first in the list, followed by any
                        // additional profiles kept in meta.
                        add(MedicationStockItemReconciliation.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated is omitted, rather than written as null, when the meta or its
                    // value is absent.
                    if (resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // versionId comes from the id's version part, not from meta, so an unversioned
                    // id produces no versionId key.
                    if (resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The "extension" array inside meta is created whenever timestamps is
                    // non-null. If all four timestamps map to null, the array is written empty.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Only the nested "extension" of each mapped timestamp is kept, under
                            // a url naming its kind. A timestamp that maps to null produces no
                            // entry, and the same pattern repeats for the other three kinds.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp -> add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile) ; timestamp["extension"]?.let { put("extension", it) } }) }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp -> add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile) ; timestamp["extension"]?.let { put("extension", it) } }) }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp -> add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile) ; timestamp["extension"]?.let { put("extension", it) } }) }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp -> add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile) ; timestamp["extension"]?.let { put("extension", it) } }) }
                        }
                    }
                }
                // If the mapper returns null, "code" is left out. mapJson would then treat code as
                // missing and call the invalid-entity handler.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // The order of entries does not matter for mapJson, because it finds each one by
                // url rather than by position.
                putJsonArray("extension") {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemReconciliation/medicationStockItem")
                        // FhirHelper receives this entry's builder, so the reference's value keys
                        // are added beside the url in the same object.
                        FhirHelper.toFhir(this, resource.medicationStockItem)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemReconciliation/reconciliationDate")
                        // LocalDateTimeMapper reads back the whole entry object, whereas the
                        // quantities below are read from a nested "valueQuantity".
                        FhirHelper.toFhir(this, resource.reconciliationDate)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemReconciliation/practitioner")
                        FhirHelper.toFhir(this, resource.practitioner)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemReconciliation/oldStockLevel")
                        // Matches mapJson's get("valueQuantity"). When the quantity maps to null,
                        // the entry keeps only its url, and reading it back counts as a missing
                        // required field.
                        QuantityMapper.mapToFhir(resource.oldStockLevel)?.let { put("valueQuantity", it) }
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedicationStockItemReconciliation/newStockLevel")
                        // Written in the same shape as oldStockLevel so that both levels are read
                        // back by the same lookup path.
                        QuantityMapper.mapToFhir(resource.newStockLevel)?.let { put("valueQuantity", it) }
                    })
                    // The remark entry is written only when remark is non-null. mapJson reads
                    // remark with no handler or throw, so its absence round-trips as null.
                    resource.remark?.let { remark ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/MedicationStockItemReconciliation/remark")
                            // The string is stored under valueString, and StringMapper reads it
                            // back from the entry found by this url.
                            put("valueString", remark)
                        })
                    }
                }
            }
        }
    }
}

/*
 * Maps one entry of the medication dispense period list between its JSON object and
 * CuraMedicationDispensePeriodList.Entry, and CuraMedicationDispensePeriodListMapper calls it for
 * each element. Each entry has an optional string id and a required reference to a
 * CuraMedicationDispense. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Default mapping between POKO and Json for the Entry
 */
class CuraMedicationDispensePeriodList_EntryMapper {
    companion object : BaseResourceMapper<CuraMedicationDispensePeriodList.Entry> {
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationDispensePeriodList.Entry? {
            return jsonResource?.run {
                // Unlike the list's Id, this id stays a plain optional string; a missing one is
                // kept as null and also labels the error below.
                val id: String? = JsonModelHelper.getIdAsString(this)
                // A missing item goes to the handler first, and a PlatformServiceException naming
                // the field and the entry id is thrown only if that also gives null.
                val item: Reference<CuraMedicationDispense> = CuraReferenceMapper.mapJson(jsonResource["item"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMedicationDispensePeriodList.Entry", "item") as Reference<CuraMedicationDispense>? ?: throw PlatformServiceException("Required value for field: CuraMedicationDispensePeriodList.Entry.item of type: ${Reference::class.simpleName} not found for resource: $id")

                CuraMedicationDispensePeriodList.Entry(
                        id = id,
                        item = item
                )
            }
        }

        override fun mapToFhir(resource: CuraMedicationDispensePeriodList.Entry?): JsonObject? {
            return resource?.run {
                buildJsonObject {
                    // The id is written only when set, so an entry without one is written back
                    // with no id key.
                    resource.id?.let { put("id", id) }
                    // The item reference is always written because it is required.
                    put("item", FhirHelper.toFhir(item))
                }
            }
        }
    }
}

/*
 * Maps single entries of a CuraShoppingBasketReminderList between JSON and the model; the list
 * mapper calls it for each element of the entry array. Each entry has an optional id and a
 * required item reference.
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

class CuraShoppingBasketReminderList_EntryMapper {
    companion object : BaseResourceMapper<CuraShoppingBasketReminderList.Entry> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>,
        ): CuraShoppingBasketReminderList.Entry? {
            return jsonResource?.let {

                // Unlike the list id, an entry id is read as a plain string and may be absent
                // without any error.
                val id = JsonModelHelper.getIdAsString(jsonResource)
                // A missing item falls back to the handler's substitute, cast to
                // Reference<CuraMedicationOrder>; only when that is null too does mapping throw,
                // naming the entry id, which may print as null.
                val item =
                    CuraReferenceMapper.mapJson(jsonResource["item"]?.jsonObject, includes)
                        ?: (
                            CuraInvalidEntityHandler.handleRequiredFieldMissing(
                                "CuraShoppingBasketReminderList.Entry",
                                "item",
                            ) ?: throw PlatformServiceException(
                                "Required value for field: CuraShoppingBasketReminderList.Entry.item of type: ${Reference::class.simpleName} not found for resource: $id",
                            )
                        ) as Reference<CuraMedicationOrder>
                CuraShoppingBasketReminderList.Entry(
                    id = id,
                    item = item,
                )
            }
        }

        override fun mapToFhir(resource: CuraShoppingBasketReminderList.Entry?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    // id is written only when present, so an entry read without one is written
                    // back without an id key.
                    resource.id?.let { put("id", it) }
                    // item is always written, matching its required handling in mapJson.
                    put("item", FhirHelper.toFhir(resource.item))
                }
            }
        }
    }
}

/*
 * Converts a supplier-list entry between its JSON resource form and the model object, in both
 * directions, through a companion object implementing BaseResourceMapper. Reading resolves the
 * item reference through CuraReferenceMapper using the includes map. Writing emits id only when
 * present and always writes an item key.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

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

class CuraUnplannedSupplierList_EntryMapper {
    companion object : BaseResourceMapper<CuraUnplannedSupplierList.Entry> {
        /**
         * Returns null only for null input. A missing or unmappable item first goes to
         * CuraInvalidEntityHandler.handleRequiredFieldMissing, and if that also yields null, a
         * PlatformServiceException naming the resource id is thrown.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraUnplannedSupplierList.Entry? =
            jsonResource?.let { json ->
                val resourceId = JsonModelHelper.getIdAsString(json)
                CuraUnplannedSupplierList.Entry(
                    id = resourceId,
                    item = CuraReferenceMapper.mapJson<CuraOrganization>(
                        json["item"]?.jsonObject,
                        includes
                    ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CuraUnplannedSupplierList.Entry",
                        "item"
                    )
                        ?: throw PlatformServiceException("Required value for field: CuraUnplannedSupplierList.Entry.item of type: ${Reference::class.simpleName} not found for resource: $resourceId")
                )
            }

        override fun mapToFhir(resource: CuraUnplannedSupplierList.Entry?): JsonObject? = resource?.let {
            buildJsonObject {
                // The id is optional, so a null id leaves the key out rather than writing a JSON
                // null.
                resource.id?.also {
                    put("id", it)
                }
                put(
                    "item", with(FhirHelper) {
                        resource.item.toFhir()
                    }
                )
            }
        }
    }
}

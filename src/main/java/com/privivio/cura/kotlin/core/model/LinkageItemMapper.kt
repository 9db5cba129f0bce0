/*
 * Converts a LinkageItem to and from FHIR JSON, in which both of its fields are stored as entries
 * of an "extension" array, each keyed by a fixed url. mapJson reads the id, finds the resource and
 * type entries by url, and maps them through CoreReferenceMapper and LinkageTypeValueSet.
 * mapToFhir writes the same two urls back with FhirHelper. Null input yields null in both
 * directions.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.LinkageTypeValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

class LinkageItemMapper {
    /**
     * The mapper lives in the companion object, so callers use LinkageItemMapper.mapJson and
     * LinkageItemMapper.mapToFhir without creating an instance.
     */
    companion object : BaseElementMapper<LinkageItem> {

        /**
         * includes is not read here; it is passed on unchanged to CoreReferenceMapper for the
         * resource reference.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LinkageItem? {
            jsonResource ?: return null
            // A missing "extension" key leaves this null, and it is passed to findJsonObject as
            // is.
            val extension = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Each required field is resolved in three steps: the mapped value, else the value
            // from CoreInvalidEntityHandler, else a PlatformServiceException naming the field, its
            // type and the id.
            return LinkageItem(
                  id = id,
                  resource = CoreReferenceMapper.mapJson(
                        JsonHelper.findJsonObject(
                              extension,
                              "url",
                              "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/resource"
                        )?.jsonObject,
                        includes
                  ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<Reference<out Entity>>(
                        "LinkageItem",
                        "resource"
                  ) ?: throw PlatformServiceException(
                        "Required value for field: LinkageItem.resource of type: " +
                              "${Reference::class.simpleName} not found for resource: $id"
                  ),
                  type = LinkageTypeValueSet.get(
                        JsonHelper.findJsonObject(
                              extension,
                              "url",
                              "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/type"
                        )?.jsonObject?.get(
                              "valueCode"
                        )?.jsonPrimitive?.content
                  ) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing<LinkageTypeValueSet>(
                        "LinkageItem",
                        "type"
                  ) ?: throw PlatformServiceException(
                        "Required value for field: LinkageItem.type of type: " +
                              "${LinkageTypeValueSet::class.simpleName} not found for resource: $id"
                  ),
            )
        }

        override fun mapToFhir(resource: LinkageItem?): JsonObject? {
            resource ?: return null
            return buildJsonObject {
                // The "id" key is written only when the id is non-null.
                resource.id?.let { put("id", it) }
                // The type entry is written before the resource entry, but mapJson finds each
                // entry by its url, so the order does not affect reading.
                putJsonArray("extension") {
                    // Extension CuraDataMigrationLinkage
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/type")
                        // this is the builder of the current extension entry, so the value goes
                        // into the same object as its url.
                        FhirHelper.toFhir(this, resource.type)
                    }
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDataMigrationLinkage/linkageItem/resource")
                        FhirHelper.toFhir(this, resource.resource)
                    }
                }
            }
        }
    }
}

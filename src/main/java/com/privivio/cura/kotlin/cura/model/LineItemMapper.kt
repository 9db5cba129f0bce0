/*
 * Converts a line item between its model object and a JSON resource. Both of its fields are kept
 * as entries in an extension array, and each entry is tagged by a fixed url. Reading finds the
 * charge-item and price-component entries by url and hands each to its own mapper. It then runs
 * both results through the required helper, so a missing value is either replaced by the handler
 * or thrown as an exception. Writing emits the same two url-tagged entries, so the output can be
 * read back.
 */
package com.privivio.cura.kotlin.cura.model

import kotlin.reflect.KProperty

import kotlin.reflect.KClass

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class LineItemMapper {
  companion object : BaseElementMapper<LineItem> {
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): LineItem? {
      if (jsonResource == null) return null

      // If the resource has no extension key, both lookups get null and fall through to the
      // required check. If the key holds something other than an array, jsonArray throws.
      val extensions = jsonResource["extension"]?.jsonArray
      // The id is read again inside each required call so that the exception message names the
      // resource that lacked the field.
      return LineItem(
        JsonModelHelper.getIdAsString(jsonResource),
        CuraReferenceMapper.mapJson<ChargeItem>(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/Invoice/lineItem/chargeItem"
          )?.jsonObject,
          includes
        ).required(CuraInvalidEntityHandler, LineItem::chargeItem, LineItem::class, JsonModelHelper.getIdAsString(jsonResource)),
        PriceComponentMapper.mapJson(
          JsonHelper.findJsonObject(
            extensions,
            "url",
            "http://curafhir.dk/x/Invoice/lineItem/priceComponent"
          )?.jsonObject,
          includes
        ).required(CuraInvalidEntityHandler, LineItem::priceComponent, LineItem::class, JsonModelHelper.getIdAsString(jsonResource)),
      )
    }

    override fun mapToFhir(resource: LineItem?): JsonObject? {
      if (resource == null) return null

      return buildJsonObject {
        // The id key is left out of the output when the id is null.
        resource.id?.let { put("id", it) }
        putJsonArray("extension") {
          // chargeItem is non-nullable, so this entry is written on every call. FhirHelper's
          // toFhir runs inside the entry builder and writes the reference next to the url.
          resource.chargeItem.let { value ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/Invoice/lineItem/chargeItem")
              with(FhirHelper) { toFhir(value) }
            })
          }
          // priceComponent is also non-nullable, so the output always holds both entries in the
          // same order: charge item first, then price component.
          resource.priceComponent.let { value ->
            add(buildJsonObject {
              put("url", "http://curafhir.dk/x/Invoice/lineItem/priceComponent")
              // The price component's own fields are merged into the extension object
              value.let { PriceComponentMapper.mapToFhir(it)?.entries?.forEach { (key, it) -> put(key, it) } }
            })
          }
        }
      }
    }
  }
}

/**
 * The mapped value, or else the handler's substitute for the property; throws when it has none.
 */
private fun <T> T?.required(handler: InvalidEntityHandler, property: KProperty<*>, clazz: KClass<*>, id: String?): T =
    this ?: handler.handleRequiredFieldMissing<T>(clazz.simpleName ?: "", property.name)
        ?: throw PlatformServiceException("Required value for field: ${clazz.simpleName}.${property.name} not found for resource: $id")

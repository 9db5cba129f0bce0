/*
 * Converts PriceComponent values to and from FHIR JSON. In that JSON, amount and type are not
 * plain fields but entries in the resource's extension array, each keyed by a url under the
 * priceComponent profile. mapJson reads the id, then pulls each required value from its extension.
 * If a value is missing, CuraInvalidEntityHandler may supply a substitute; if it does not, mapJson
 * throws PlatformServiceException. mapToFhir writes the id if set and rebuilds the two extensions,
 * and both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.InvoicePriceComponentType
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class PriceComponentMapper {
    /**
     * Implemented on the companion so callers use PriceComponentMapper.mapJson and mapToFhir
     * without an instance; includes is not read here.
     */
    companion object : BaseElementMapper<PriceComponent> {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): PriceComponent? {
            return jsonResource?.let { resource ->
                val extensionJson = (resource["extension"]?.jsonArray)

                // Read first so both error messages can name the resource; a null id appears as
                // the text null.
                val id: String? = JsonModelHelper.getIdAsString(resource)
                // A missing extension array, no entry with the amount url, or a null from
                // DoubleMapper all reach the handler; only if the handler also returns null is the
                // exception thrown.
                val amount: Double =
                    DoubleMapper.mapJson(JsonHelper.findJsonObject(extensionJson,
                        "url",
                        "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount")?.jsonObject)
                        ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Double>("PriceComponent",
                            "amount")
                        ?: throw PlatformServiceException(
                            "Required value for field: PriceComponent.amount of type: ${Double::class.simpleName} not found for resource: ${id}")
                // The code comes from the entry's valueCode primitive; if the entry or valueCode
                // is absent, get receives null, and a null from get falls through the same
                // handler-then-throw chain as amount.
                val type: InvoicePriceComponentType =
                    InvoicePriceComponentType.get(JsonHelper.findJsonObject(
                        extensionJson,
                        "url",
                        "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                        ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<InvoicePriceComponentType>(
                            "PriceComponent",
                            "type")
                        ?: throw PlatformServiceException(
                            "Required value for field: PriceComponent.type of type: ${InvoicePriceComponentType::class.simpleName} not found for resource: ${id}")

                PriceComponent(id, amount, type)
            }
        }

        override fun mapToFhir(resource: PriceComponent?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    resource.id?.let { put("id", it) }

                    // The inner extensions names the array builder itself; the outer one receives
                    // the finished array, with the type entry first and the amount entry second.
                    val extensions = buildJsonArray { val extensions = this
                    extensions.add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Invoice/lineItem/priceComponent/type")
                        FhirHelper.toFhir(this, resource.type)
                    })

                    extensions.add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/Invoice/lineItem/priceComponent/amount")
                        FhirHelper.toFhir(this, resource.amount)
                    })

                    }
                    put("extension", extensions)
                }
            }
        }
    }
}

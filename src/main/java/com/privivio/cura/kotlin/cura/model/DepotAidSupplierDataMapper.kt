/*
 * Converts between a FHIR-style JSON object, whose fields sit as url-tagged entries in an
 * "extension" array, and a DepotAidSupplierData model, in both directions. mapJson finds each
 * entry by its url and passes it to a typed basic mapper. Nested technical data goes to
 * DepotAidTechnicalDataMapper and the supplier to CuraReferenceMapper, and only those two receive
 * the includes map. mapToFhir writes the same urls back. hasSupplierContract and productName are
 * required when reading and are always written; every other field is optional on both paths.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.DoubleMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DepotAidSupplierDataMapper {
    /**
     * A companion object lets callers use DepotAidSupplierDataMapper.mapJson and mapToFhir without
     * an instance. It holds no state, so concurrent calls share nothing.
     */
    companion object : BaseElementMapper<DepotAidSupplierData> {
        /**
         * A null input gives null, not an exception. Each non-null input yields either a full
         * DepotAidSupplierData or a PlatformServiceException for a missing required field.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidSupplierData? {
            if (jsonResource == null) {
                return null
            }
            
            // With no "extension" key this is null, and that null is passed to every lookup below.
            // The kotlinx jsonArray accessor throws if "extension" exists but is not a JSON array.
            val jsonArray = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)
            // A string template renders a null id as "null", so the required-field error messages
            // read "resource: null" when the resource has no id.
            val resourceId = "$id"

            // The arguments are positional and must follow DepotAidSupplierData's constructor
            // order: id, hasSupplierContract, productName, aidTechnicalData, then the optional
            // fields. A required field first tries its mapper, then
            // CuraInvalidEntityHandler.handleRequiredFieldMissing. It throws only when both give
            // null. For example, a missing productName entry whose handler returns null ends in
            // "Required value for field: DepotAidSupplierData.productName of type: String not
            // found...". aidTechnicalData uses findJsonObjectList because several entries may
            // share its url. Optional fields take whatever their mapper returns.
            return DepotAidSupplierData(
                id,
                BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/hasSupplierContract")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidSupplierData", "hasSupplierContract") ?: throw PlatformServiceException("Required value for field: DepotAidSupplierData.hasSupplierContract of type: " +  Boolean::class.simpleName + " not found for resource: $resourceId"),
                StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productName")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidSupplierData", "productName") ?: throw PlatformServiceException("Required value for field: DepotAidSupplierData.productName of type: " +  String::class.simpleName + " not found for resource: $resourceId"),
                DepotAidTechnicalDataMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData"), includes),
                DoubleMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/customPrice")?.jsonObject),
                IntMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/defaultPurchaseQuantity")?.jsonObject),
                LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/discontinuedDate")?.jsonObject),
                UriMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/image")?.jsonObject),
                LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/lastUpdatedDate")?.jsonObject),
                DoubleMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/price")?.jsonObject),
                StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productDescription")?.jsonObject),
                IntMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productNumber")?.jsonObject),
                LocalDateMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/registrationDate")?.jsonObject),
                CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplier")?.jsonObject, includes),
                StringMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplierItemNumber")?.jsonObject),
                UriMapper.mapJson(JsonHelper.findJsonObject(jsonArray, "url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/userManual")?.jsonObject),
            )
        }
        
        /**
         * The inverse of mapJson. A null input gives null. Otherwise the output carries "id" only
         * when the model has one, plus an "extension" array.
         */
        override fun mapToFhir(resource: DepotAidSupplierData?): JsonObject? {
            if (resource == null) {
                return null
            }

            val resourceJson = buildJsonObject {
                resource.id?.also { put("id", it) }
                // Entries are written in a different order from the one mapJson reads them in.
                // This is harmless because mapJson finds each entry by url rather than by
                // position.
                val aidSupplierDataExtension = buildJsonArray {
                    resource.supplier?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplier")
                            // FhirHelper.toFhir is given this entry's builder, so whatever it
                            // writes lands in the same object as the url.
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.productNumber?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productNumber")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    // productName is added without a null check, unlike the optional fields around
                    // it. Every output therefore has this entry for mapJson's required-field
                    // lookup.
                    val productNameField = buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productName")
                        put("valueString", resource.productName)
                    }
                    add(productNameField)
                    resource.productDescription?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/productDescription")
                            // Text fields such as this one write "valueString" directly instead of
                            // going through FhirHelper.toFhir.
                            put("valueString", it)
                        }
                        add(field)
                    }
                    resource.price?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/price")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.supplierItemNumber?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/supplierItemNumber")
                            put("valueString", it)
                        }
                        add(field)
                    }
                    resource.customPrice?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/customPrice")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.defaultPurchaseQuantity?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/defaultPurchaseQuantity")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    // hasSupplierContract is always written, so it pairs with the required read in
                    // mapJson. Together with productName, the extension array always has at least
                    // two entries.
                    val hasSupplierContractField = buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/hasSupplierContract")
                        FhirHelper.toFhir(this, resource.hasSupplierContract)
                    }
                    add(hasSupplierContractField)
                    resource.image?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/image")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.userManual?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/userManual")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.discontinuedDate?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/discontinuedDate")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.registrationDate?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/registrationDate")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    resource.lastUpdatedDate?.also {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/lastUpdatedDate")
                            FhirHelper.toFhir(this, it)
                        }
                        add(field)
                    }
                    // Each technical-data item becomes its own extension entry under the same url,
                    // which findJsonObjectList collects again on read. A null list or an empty
                    // list adds nothing.
                    resource.aidTechnicalData?.forEach {
                        val field = buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidKind/aidSupplierData/aidTechnicalData")
                            // The nested mapper's keys are copied into the entry after the url. If
                            // that mapper returns null, the entry holds only the url.
                            DepotAidTechnicalDataMapper.mapToFhir(it)?.forEach { entry ->
                                put(entry.key, entry.value)
                            }
                        }
                        add(field)
                    }
                }
                // "extension" is always present in the output because the array always holds the
                // two required entries.
                put("extension", aidSupplierDataExtension)
            }
            return resourceJson
        }
    }
}

/*
 * Converts between the AidSupplierData model and a FHIR-style JSON object that keeps every field
 * except the id as an entry in an "extension" array, each entry tagged by its "url". mapJson finds
 * each field's entry by url through JsonHelper and passes it to a mapper for that field's type.
 * For the two required fields it falls back to DepotInvalidEntityHandler, or throws if the handler
 * gives nothing. mapToFhir goes the other way and emits one url-tagged entry per present value.
 * Both directions must use the same url strings for a resource to survive a round trip.
 */
package com.privivio.cura.kotlin.depot.model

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
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** Mapper for the [AidSupplierData] resource */
class AidSupplierDataMapper {
    /**
     * The mapper lives on the companion object, so callers use AidSupplierDataMapper.mapJson or
     * mapToFhir without an instance, and no state is kept between calls.
     */
    companion object : BaseElementMapper<AidSupplierData> {
        /**
         * Builds the model field by field from the extension array; includes is passed only to the
         * mappers that resolve references or nested data, which are the supplier and
         * aidTechnicalData fields.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): AidSupplierData? {
            // A null resource maps to null rather than failing, so callers can pass an optional
            // sub-object straight through.
            if (jsonResource == null) return null
            // The kotlinx jsonArray accessor throws IllegalArgumentException if "extension" is
            // present but not an array; if the key is absent, jsonExtensions is null and that null
            // is handed to every lookup below.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // The id is read once and reused both as the model id and in the error messages of the
            // required-field checks.
            val dataServiceId = JsonModelHelper.getIdAsString(jsonResource)
            // Only hasSupplierContract and productName have a fallback after their mapper call;
            // every other field takes whatever its mapper returns for a missing entry. Named
            // arguments make the order here independent of the model's constructor order.
            return AidSupplierData(
                id = dataServiceId,
                hasSupplierContract =
                    BooleanMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/hasSupplierContract"
                        )?.jsonObject
                    )
                        ?: run {
                            // The entity handler may supply a replacement value for a missing required field
                            val value =
                                DepotInvalidEntityHandler.handleRequiredFieldMissing(
                                    "AidSupplierData",
                                    "hasSupplierContract"
                                )
                                    ?: throw PlatformServiceException(
                                        "Required value for field: AidSupplierData.hasSupplierContract of type: " +
                                            "${Boolean::class.simpleName} not found for resource: $dataServiceId"
                                    )
                            // The handler's replacement is untyped, so this cast throws
                            // ClassCastException if it supplies a value that is not a Boolean.
                            value as Boolean
                        },
                productName =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/productName"
                        )?.jsonObject
                    )
                        ?: run {
                            // Same pattern as hasSupplierContract: a missing productName entry
                            // goes to the handler, and a null reply becomes a
                            // PlatformServiceException whose message names the field, the expected
                            // type name "String" and the resource id.
                            val value =
                                DepotInvalidEntityHandler.handleRequiredFieldMissing(
                                    "AidSupplierData",
                                    "productName"
                                )
                                    ?: throw PlatformServiceException(
                                        "Required value for field: AidSupplierData.productName of type: " +
                                            "${String::class.simpleName} not found for resource: $dataServiceId"
                                    )
                            // As above, a replacement of any type other than String fails here
                            // with ClassCastException instead of producing a model.
                            value as String
                        },
                aidTechnicalData =
                    AidTechnicalDataMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData"
                        ),
                        includes
                    ),
                customPrice =
                    DoubleMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/customPrice"
                        )?.jsonObject
                    ),
                defaultPurchaseQuantity =
                    IntMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/defaultPurchaseQuantity"
                        )?.jsonObject
                    ),
                discontinuedDate =
                    LocalDateMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/discontinuedDate"
                        )?.jsonObject
                    ),
                image =
                    UriMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/image"
                        )?.jsonObject
                    ),
                lastUpdatedDate =
                    LocalDateMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/lastUpdatedDate"
                        )?.jsonObject
                    ),
                price =
                    DoubleMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/price"
                        )?.jsonObject
                    ),
                productDescription =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/productDescription"
                        )?.jsonObject
                    ),
                productNumber =
                    IntMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/productNumber"
                        )?.jsonObject
                    ),
                registrationDate =
                    LocalDateMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/registrationDate"
                        )?.jsonObject
                    ),
                supplier =
                    DepotReferenceMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/supplier"
                        )?.jsonObject,
                        includes
                    ),
                supplierItemNumber =
                    StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/supplierItemNumber"
                        )?.jsonObject
                    ),
                userManual =
                    UriMapper.mapJson(
                        JsonHelper.findJsonObject(
                            jsonExtensions,
                            "url",
                            "http://curafhir.dk/x/AidKind/aidSupplierData/userManual"
                        )?.jsonObject
                    )
            )
        }

        /**
         * Writes the extension entries in the fixed order of the statements below, which differs
         * from the argument order in mapJson; consumers that look entries up by url are unaffected
         * by this.
         */
        override fun mapToFhir(resource: AidSupplierData?): JsonObject? {
            // Null in gives null out, mirroring mapJson.
            if (resource == null) return null
            return buildJsonObject {
                // The id key is left out entirely when the model has no id, rather than being
                // written as JSON null.
                resource.id?.let { put("id", it) }
                // "extension" is always written, and because productName and hasSupplierContract
                // are non-null and always added, the array holds at least two entries; a model
                // with only those two fields set yields exactly two.
                put(
                    "extension",
                    buildJsonArray {
                        // The supplier reference is written by FhirHelper.toFhir into this same
                        // entry object (the builder receiver), so the entry ends up with the url
                        // plus whatever value key that overload writes.
                        resource.supplier?.let {
                            add(
                                buildJsonObject {
                                    // Each url here must match the one mapJson searches for, or
                                    // the field is lost when read back.
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/supplier")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // Optional numeric fields are skipped entirely when null, so absence in
                        // the model becomes absence of the entry rather than an entry with a null
                        // value.
                        resource.productNumber?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/productNumber")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // productName is non-nullable, so plain let is used and the entry is
                        // unconditional; strings are written directly under valueString instead of
                        // going through FhirHelper.
                        resource.productName.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/productName")
                                    put("valueString", it)
                                }
                            )
                        }
                        // Written as valueString like productName, but only when present.
                        resource.productDescription?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/productDescription")
                                    put("valueString", it)
                                }
                            )
                        }
                        // price and customPrice are separate entries with different urls; either
                        // can be present without the other.
                        resource.price?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/price")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // supplierItemNumber is a string and so uses valueString directly, while
                        // the numeric productNumber above goes through FhirHelper.
                        resource.supplierItemNumber?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/supplierItemNumber")
                                    put("valueString", it)
                                }
                            )
                        }
                        resource.customPrice?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/customPrice")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // defaultPurchaseQuantity is an Int and goes through the same FhirHelper
                        // path as productNumber.
                        resource.defaultPurchaseQuantity?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/defaultPurchaseQuantity")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // Always emitted, like productName, because the field is non-nullable; a
                        // false value still produces an entry.
                        resource.hasSupplierContract.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/hasSupplierContract")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // image and userManual are both URIs and are written the same way, each
                        // under its own url.
                        resource.image?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/image")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        resource.userManual?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/userManual")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // The three date fields each become their own entry and are skipped
                        // independently when null.
                        resource.discontinuedDate?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/discontinuedDate")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // registrationDate is encoded exactly like discontinuedDate; only the url
                        // differs.
                        resource.registrationDate?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/registrationDate")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // lastUpdatedDate is the last scalar entry; the list entries for
                        // aidTechnicalData always follow it.
                        resource.lastUpdatedDate?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/lastUpdatedDate")
                                    FhirHelper.toFhir(this, it)
                                }
                            )
                        }
                        // A list is encoded as repeated entries sharing one url, one per element,
                        // which mapJson reads back with findJsonObjectList; for example, three
                        // technical-data items yield three entries with the same url. An empty or
                        // null list adds none.
                        resource.aidTechnicalData?.forEach { data ->
                            add(
                                buildJsonObject {
                                    // The url is put before the nested fields are copied, so if
                                    // AidTechnicalDataMapper's output itself has a "url" key, that
                                    // value replaces this one, because a later put on the same key
                                    // overwrites the earlier one. If the nested mapper returns
                                    // null, the entry holds only this url.
                                    put("url", "http://curafhir.dk/x/AidKind/aidSupplierData/aidTechnicalData")
                                    // Inline the nested technical data fields into this extension entry
                                    AidTechnicalDataMapper.mapToFhir(data)?.entries?.forEach { entry ->
                                        put(entry.key, entry.value)
                                    }
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}

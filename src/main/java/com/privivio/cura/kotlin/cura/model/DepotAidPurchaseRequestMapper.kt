/*
 * Converts a DepotAidPurchaseRequest to and from FHIR SupplyRequest JSON. The mapping lives in a
 * companion object that implements BaseResourceMapper, so callers use the class name itself as the
 * mapper. mapToFhir writes resourceType, id, a meta block, the standard SupplyRequest fields and
 * an extension array keyed by fixed URLs. mapJson reads the same keys back: required fields come
 * first and fall back to CuraInvalidEntityHandler, then to a PlatformServiceException, while
 * optional fields take whatever their mappers return. A key or extension URL changed in one method
 * must be changed in the other, or values will stop round-tripping.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.AidPurchaseOrderStatus
import com.privivio.cura.kotlin.valuesets.dstu2.SupplyRequestStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Holds no state and no members of its own; both mapping directions are on the companion object.
 */
class DepotAidPurchaseRequestMapper {

    companion object : BaseResourceMapper<DepotAidPurchaseRequest> {

        /**
         * A null resource gives null. Otherwise the extension array always holds
         * purchaseOrderStatus, purchaseQuantity and receivedQuantity. The optional extensions and
         * the top-level date and status are added only when non-null, so absent values are omitted
         * rather than written as JSON null.
         */
        override fun mapToFhir(resource: DepotAidPurchaseRequest?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "SupplyRequest")
                put("id", resource.id.idPart)
                //meta
                put(
                    "meta",
                    buildJsonObject {
                        // The class's own fhirProfile is always the first entry, followed by any
                        // additional profiles from meta. The list is therefore never empty, even
                        // when meta is null.
                        put("profile", buildJsonArray {
                            add(DepotAidPurchaseRequest.fhirProfile);
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        // The versionId key is left out entirely when the id carries no version,
                        // instead of being written as null.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // This block runs whenever a timestamps object exists. If all four
                        // timestamps map to null, the meta extension array is still written but is
                        // empty.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                // Each timestamp is mapped by CuraTimestampMapper and then
                                // re-wrapped under its own profile URL. Only the nested
                                // "extension" member of the mapped JSON is carried over, and a
                                // timestamp that maps to null produces no entry. The entries are
                                // written in the order serverCreated, serverUpdated,
                                // clientCreated, clientUpdated.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // When the mapped timestamp JSON has no "extension"
                                        // member, the entry consists of the url alone.
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { json ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        json["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                        }
                    }
                )
                //date
                resource.date?.let { put("date", FhirHelper.toFhir(it)) }
                //identifier
                put("identifier", FhirHelper.toFhir(resource.identifier))
                //status
                resource.status?.let { put("status", FhirHelper.toFhir(it)) }
                //orderedItem
                put("orderedItem", FhirHelper.toFhir(resource.orderedItem))
                //supplier
                put("supplier", buildJsonArray {
                    // The model holds a single supplier, but the JSON field is an array. It is
                    // written as a one-element array, and mapJson reads back only element 0.
                    add(FhirHelper.toFhir(resource.supplier))
                })
                //extensions
                put("extension", buildJsonArray {
                    // The two-argument FhirHelper.toFhir is called inside the builder lambda, so
                    // `this` is the JsonObjectBuilder for this extension entry. The value is added
                    // next to the url. mapJson reads this status back from the entry's valueCode.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseOrderStatus")
                        FhirHelper.toFhir(this, resource.purchaseOrderStatus)
                    })
                    resource.expectedDeliveryDate?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidPurchaseRequest/expectedDeliveryDate"
                            )
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    // comment and adjustmentDescription are written directly as valueString, not
                    // through FhirHelper. On read, StringMapper receives the whole extension
                    // entry.
                    resource.comment?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidPurchaseRequest/comment")
                            put("valueString", it)
                        })
                    }
                    // Both quantities are written unconditionally because both are non-null in the
                    // model. mapJson treats them as required and throws if it can recover neither.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseQuantity")
                        FhirHelper.toFhir(this, resource.purchaseQuantity)
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/DepotAidPurchaseRequest/receivedQuantity")
                        FhirHelper.toFhir(this, resource.receivedQuantity)
                    })
                    resource.adjustmentDescription?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidPurchaseRequest/adjustmentDescription"
                            )
                            put("valueString", it)
                        })
                    }
                    // purchaseFor is an optional reference. On read it goes through
                    // CuraReferenceMapper with the same includes map as the required references.
                    resource.purchaseFor?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseFor")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.receptionDate?.let {
                        add(buildJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/DepotAidPurchaseRequest/receptionDate"
                            )
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.stockDate?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/DepotAidPurchaseRequest/stockDate")
                            FhirHelper.toFhir(this, it)
                        })
                    }
                })
            }
        }

        /**
         * A null input gives null. The includes map is passed unchanged to every reference
         * mapping. The id is resolved before everything else so that the error messages for all
         * later required fields can name the resource.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidPurchaseRequest? {
            if (jsonResource == null) {
                return null
            }
            // This is null when the resource has no extension array. It is passed as-is to every
            // JsonHelper.findJsonObject lookup below, so each lookup sees the same array.
            val jsonExtensions = jsonResource["extension"]?.jsonArray

            // The id check has no handler fallback, and a missing id always throws. The message
            // says "resource: null" because no id exists yet to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

            // This is the pattern for every required field: first the mapper result, then the
            // handler, then an exception. A non-null value returned by handleRequiredFieldMissing
            // is used in place of the missing field. Only a null from the handler leads to the
            // exception.
            val identifier =
                IdentifierMapper.mapJson(jsonObject = jsonResource["identifier"]?.jsonObject)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "DepotAidPurchaseRequest",
                        fieldName = "identifier"
                    )
                    ?: throw PlatformServiceException("Required value for field: DepotAidPurchaseRequest.identifier of type: ${Identifier::class.simpleName} not found for resource: $id")

            // orderedItem is the top-level "orderedItem" object, mapped as a reference typed to
            // DepotAidKind.
            val orderedItem = CuraReferenceMapper.mapJson<DepotAidKind>(jsonResource["orderedItem"]?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "DepotAidPurchaseRequest",
                    fieldName = "orderedItem"
                )
                ?: throw PlatformServiceException("Required value for field: DepotAidPurchaseRequest.orderedItem of type: ${Reference::class.simpleName} not found for resource: $id")

            // The code is taken from the valueCode primitive of the purchaseOrderStatus extension
            // entry. If the entry or its valueCode is missing, the safe-call chain hands get a
            // null code. A null result from get then goes to the handler and exception fallback.
            val purchaseOrderStatus = AidPurchaseOrderStatus.get(
                JsonHelper.findJsonObject(
                    jsonArray = jsonExtensions,
                    "url",
                    "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseOrderStatus"
                )?.get("valueCode")?.jsonPrimitive?.content
            )
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "DepotAidPurchaseRequest",
                    fieldName = "purchaseOrderStatus"
                )
                ?: throw PlatformServiceException("Required value for field: DepotAidPurchaseRequest.purchaseOrderStatus of type: ${AidPurchaseOrderStatus::class.simpleName} not found for resource: $id")

            // IntMapper receives the whole extension entry found by URL, not an extracted value
            // member. A missing entry reaches the mapper as whatever findJsonObject returns for no
            // match.
            val purchaseQuantity = IntMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonArray = jsonExtensions,
                    "url",
                    "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseQuantity"
                )
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DepotAidPurchaseRequest",
                fieldName = "purchaseQuantity"
            )
            ?: throw PlatformServiceException("Required value for field: DepotAidPurchaseRequest.purchaseQuantity of type: ${Int::class.simpleName} not found for resource: $id")

            // receivedQuantity is read exactly like purchaseQuantity but from its own URL. The two
            // must not share a URL, or both would read the same entry.
            val receivedQuantity = IntMapper.mapJson(
                JsonHelper.findJsonObject(
                    jsonArray = jsonExtensions,
                    "url",
                    "http://curafhir.dk/x/DepotAidPurchaseRequest/receivedQuantity"
                )
            ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "DepotAidPurchaseRequest",
                fieldName = "receivedQuantity"
            )
            ?: throw PlatformServiceException("Required value for field: DepotAidPurchaseRequest.receivedQuantity of type: ${Int::class.simpleName} not found for resource: $id")

            // Only the first element of the supplier array is used. getOrNull(0) turns an empty or
            // missing array into null, which sends it down the handler path instead of raising an
            // index error. Any further elements are ignored.
            val supplier = CuraReferenceMapper.mapJson<DepotAidSupplier>(jsonResource["supplier"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
                ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "DepotAidPurchaseRequest",
                    fieldName = "supplier"
                )
                ?: throw PlatformServiceException("Required value for field: DepotAidPurchaseRequest.supplier of type: ${Reference::class.simpleName} not found for resource: $id")

            // Optional fields get no fallback and no exception: each takes its mapper's result
            // directly. The top-level date is the raw "date" element passed to
            // LocalDateTimeMapper, while the other dates come from extension entries via
            // LocalDateMapper. status is looked up from the plain "status" string. Meta is rebuilt
            // by passing the class's fhirProfile to getMetaInformation, matching the profile that
            // mapToFhir always writes first.
            return DepotAidPurchaseRequest(
                id = id,
                identifier = identifier,
                orderedItem = orderedItem,
                purchaseOrderStatus = purchaseOrderStatus,
                purchaseQuantity = purchaseQuantity,
                receivedQuantity = receivedQuantity,
                supplier = supplier,
                adjustmentDescription = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidPurchaseRequest/adjustmentDescription"
                    )
                ),
                comment = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidPurchaseRequest/comment"
                    )
                ),
                date = LocalDateTimeMapper.mapJson(jsonResource["date"]),
                expectedDeliveryDate = LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidPurchaseRequest/expectedDeliveryDate"
                    )
                ),
                purchaseFor = CuraReferenceMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidPurchaseRequest/purchaseFor"
                    ),
                    includes
                ),
                receptionDate = LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidPurchaseRequest/receptionDate"
                    )
                ),
                status = SupplyRequestStatusEnum.get(
                    jsonResource["status"]?.jsonPrimitive?.content
                ),
                stockDate = LocalDateMapper.mapJson(
                    JsonHelper.findJsonObject(
                        jsonArray = jsonExtensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidPurchaseRequest/stockDate"
                    )
                ),
                meta = JsonModelHelper.getMetaInformation(jsonResource, DepotAidPurchaseRequest.fhirProfile)
            )
        }
    }
}

/*
 * Converts between JSON objects and the AidPurchaseRequest model in both directions, through a
 * companion object that implements BaseResourceMapper. mapJson reads top-level fields and
 * url-keyed extension entries, hands each value to a typed mapper, and passes the results to the
 * model constructor. mapToFhir writes the model back out as a SupplyRequest with meta, top-level
 * fields and an extension array. A required field that fails to map goes to
 * DepotInvalidEntityHandler first, and an exception is thrown only when that handler also returns
 * null. The two methods share no state and can be called in any order.
 */
package com.privivio.cura.kotlin.depot.model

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
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getId
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper.Companion.getMetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.depot.valuesets.AidPurchaseOrderStatus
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
 * The suppression covers the unchecked casts of the handler fallbacks to generic types such as
 * Reference<AidKind>, which the compiler cannot verify at runtime.
 */
@Suppress("UNCHECKED_CAST")
class AidPurchaseRequestMapper {

    /**
     * The mapper is the companion itself, so callers use AidPurchaseRequestMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object: BaseResourceMapper<AidPurchaseRequest> {

        /**
         * Null input gives null output. A missing required field ends in either a handler-supplied
         * value or a PlatformServiceException. A missing optional field simply stays null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidPurchaseRequest? {

            if(jsonResource == null) {
                 return null
            }
            val root = jsonResource
            // Null when the resource has no extension array; it is still passed unchanged to every
            // extension lookup below.
            val extension = root["extension"]?.jsonArray

            // The id is resolved before everything else because its text goes into every later
            // error message. The id does not go through DepotInvalidEntityHandler: if it is
            // missing, the method throws at once, and the message says "resource: null" because no
            // id is known yet.
            val id: Id = getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            val idText = id.toString()
            // Each required field follows the same chain. The mapper result is used if it is
            // non-null; otherwise handleRequiredFieldMissing is asked for a substitute, which is
            // cast to the field type; if that is also null, the method throws. A missing
            // identifier with a handler that returns null fails with "Required value for field:
            // AidPurchaseRequest.identifier of type: Identifier not found for resource: " followed
            // by the id.
            val identifier: Identifier = IdentifierMapper.mapJson(root["identifier"]?.jsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPurchaseRequest", "identifier") ?: throw PlatformServiceException("Required value for field: AidPurchaseRequest.identifier of type: ${Identifier::class.simpleName} not found for resource: $idText")) as Identifier
            // orderedItem is a top-level reference object, and the includes map is passed through
            // to DepotReferenceMapper unchanged.
            val orderedItem: Reference<AidKind> = DepotReferenceMapper.mapJson(root["orderedItem"]?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPurchaseRequest", "orderedItem") ?: throw PlatformServiceException("Required value for field: AidPurchaseRequest.orderedItem of type: ${Reference::class.simpleName} not found for resource: $idText")) as Reference<AidKind>
            val purchaseOrderStatusJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/purchaseOrderStatus")
            // A missing extension entry or a missing valueCode both give
            // AidPurchaseOrderStatus.get a null code, so the handler fallback takes over.
            val purchaseOrderStatus: AidPurchaseOrderStatus = AidPurchaseOrderStatus.get(purchaseOrderStatusJsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPurchaseRequest", "purchaseOrderStatus") ?: throw PlatformServiceException("Required value for field: AidPurchaseRequest.purchaseOrderStatus of type: ${AidPurchaseOrderStatus::class.simpleName} not found for resource: $idText")) as AidPurchaseOrderStatus
            val purchaseQuantityJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/purchaseQuantity")
            // If the purchaseQuantity entry is absent and the handler returns null, the exception
            // text reads "AidPurchaseRequest.purchaseQuantity of type: Int", because
            // Int::class.simpleName is "Int".
            val purchaseQuantity: Int = IntMapper.mapJson(purchaseQuantityJsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPurchaseRequest", "purchaseQuantity") ?: throw PlatformServiceException("Required value for field: AidPurchaseRequest.purchaseQuantity of type: ${Int::class.simpleName} not found for resource: $idText")) as Int
            val receivedQuantityJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/receivedQuantity")
            val receivedQuantity: Int = IntMapper.mapJson(receivedQuantityJsonObject) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPurchaseRequest", "receivedQuantity") ?: throw PlatformServiceException("Required value for field: AidPurchaseRequest.receivedQuantity of type: ${Int::class.simpleName} not found for resource: $idText")) as Int

            // Only the first element of the supplier array is read. An empty or absent array falls
            // through to the handler, and any further suppliers are ignored.
            val supplier: Reference<AidSupplier> = DepotReferenceMapper.mapJson(root["supplier"]?.jsonArray?.getOrNull(0)?.jsonObject, includes) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidPurchaseRequest", "supplier") ?: throw PlatformServiceException("Required value for field: AidPurchaseRequest.supplier of type: ${Reference::class.simpleName} not found for resource: $idText")) as Reference<AidSupplier>
            val adjustmentDescriptionJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/adjustmentDescription")
            // From here on the fields are optional: no handler is consulted, and a failed lookup
            // leaves the value null in the model.
            val adjustmentDescription = StringMapper.mapJson(adjustmentDescriptionJsonObject)
            val commentJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/comment")
            val comment = StringMapper.mapJson(commentJsonObject)
            // The date is read as a LocalDateTime, while the dates held in extensions below are
            // read as LocalDate values.
            val date = LocalDateTimeMapper.mapJson(root["date"])
            val expectedDeliveryDateJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/expectedDeliveryDate")
            val expectedDeliveryDate = LocalDateMapper.mapJson(expectedDeliveryDateJsonObject)
            val purchaseForJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/purchaseFor")
            // Unlike orderedItem and supplier, this reference is mapped from the whole extension
            // entry, not from a top-level field.
            val purchaseFor: Reference<AidDeliveryTask>? = DepotReferenceMapper.mapJson(purchaseForJsonObject, includes)
            val receptionDateJsonObject =
                JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/receptionDate")
            val receptionDate = LocalDateMapper.mapJson(receptionDateJsonObject)
            val supplyRequestStatusEnumString: String? = root["status"]?.jsonPrimitive?.content
            // The top-level status is optional, and it is not the same value as the required
            // purchaseOrderStatus extension.
            val supplyRequestStatusEnum = SupplyRequestStatusEnum.get(supplyRequestStatusEnumString)
            val stockDateJsonObject = JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidPurchaseRequest/stockDate")
            val stockDate = LocalDateMapper.mapJson(stockDateJsonObject)
            // Meta is read against AidPurchaseRequest.fhirProfile, the same profile that mapToFhir
            // always writes first.
            val meta = getMetaInformation(root, AidPurchaseRequest.fhirProfile)

            // Arguments are positional, so their order must match the AidPurchaseRequest
            // constructor parameters exactly.
            return AidPurchaseRequest(id, identifier, orderedItem, purchaseOrderStatus, purchaseQuantity, receivedQuantity, supplier, adjustmentDescription, comment, date, expectedDeliveryDate, purchaseFor, receptionDate, supplyRequestStatusEnum, stockDate, meta)
        }

        override fun mapToFhir(resource: AidPurchaseRequest?): JsonObject? {
            // Mirrors mapJson: a null model gives null JSON.
            if(resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "SupplyRequest")
                // Only idPart is written here; the version goes separately into meta.versionId
                // below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    // The class's own profile always comes first, followed by any additional
                    // profiles in the order they are held in meta.
                    put("profile", buildJsonArray {
                        add(AidPurchaseRequest.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    })
                    if(resource.meta?.lastUpdated!=null) put("lastUpdated", resource.meta?.lastUpdated)
                    if(resource.id.version!=null) put("versionId", resource.id.version)
                    // Each of the four timestamps is optional, and each entry is added only when
                    // CuraTimestampMapper returns non-null for it.
                    val timestamps: CKTimestamp? = resource.meta?.timestamps
                    if(timestamps != null) {
                        put("extension", buildJsonArray {
                            // Only the nested "extension" array is copied from the mapper output.
                            // The entry's url is set to the matching timestamp profile, so the
                            // four entries can be told apart.
                            val serverCreated = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                            if (serverCreated != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                            if (serverUpdated != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                            if (clientCreated != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                            if (clientUpdated != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }

                        })
                    }
                })

                // date and status are written only when present, so absent optional fields leave
                // no keys in the output.
                val date = resource.date
                if(date != null) {
                    put("date", date.toFhir())
                }

                val identifier = resource.identifier
                // identifier and orderedItem are non-null in the model, so they are always
                // written.
                put("identifier", identifier.toFhir())

                val status = resource.status
                if(status != null) {
                    put("status", status.toFhir())
                }

                val orderedItem = resource.orderedItem
                put("orderedItem", orderedItem.toFhir())

                val supplier = resource.supplier
                // The single supplier is wrapped in a one-element array, which is the same shape
                // mapJson reads back with getOrNull(0).
                put("supplier", buildJsonArray {
                    add(supplier.toFhir())
                })
                // This extension array sits at the top level and is separate from the timestamp
                // extension array inside meta.
                put("extension", buildJsonArray {
                    val purchaseOrderStatus = resource.purchaseOrderStatus
                    // purchaseOrderStatus is required, so its entry is added on every call.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidPurchaseRequest/purchaseOrderStatus")
                        toFhir(purchaseOrderStatus)
                    })

                    val expectedDeliveryDate = resource.expectedDeliveryDate
                    if(expectedDeliveryDate!=null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidPurchaseRequest/expectedDeliveryDate")
                            toFhir(expectedDeliveryDate)
                        })
                    }

                    val comment = resource.comment
                    if(comment != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidPurchaseRequest/comment")
                            // Free-text values are written directly as valueString, not through
                            // toFhir.
                            put("valueString", comment)
                        })
                    }

                    val purchaseQuantity = resource.purchaseQuantity
                    // Both quantities are required Ints, so they are always written, even when the
                    // value is zero.
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidPurchaseRequest/purchaseQuantity")
                        toFhir(purchaseQuantity)
                    })

                    val receivedQuantity = resource.receivedQuantity
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidPurchaseRequest/receivedQuantity")
                        toFhir(receivedQuantity)
                    })

                    val adjustmentDescription = resource.adjustmentDescription
                    if(adjustmentDescription != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidPurchaseRequest/adjustmentDescription")
                            put("valueString", adjustmentDescription)
                        })
                    }

                    // purchaseFor is optional, and its entry is omitted when the model holds no
                    // reference.
                    val purchaseFor = resource.purchaseFor
                    if(purchaseFor != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidPurchaseRequest/purchaseFor")
                            toFhir(purchaseFor)
                        })
                    }

                    val receptionDate = resource.receptionDate
                    // Each of the date extensions (expectedDeliveryDate, receptionDate, stockDate)
                    // is added only when its value is non-null.
                    if(receptionDate != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidPurchaseRequest/receptionDate")
                            toFhir(receptionDate)
                        })
                    }

                    val stockDate = resource.stockDate
                    if(stockDate != null) {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidPurchaseRequest/stockDate")
                            toFhir(stockDate)
                        })
                    }
                })
            }
        }
    }
}

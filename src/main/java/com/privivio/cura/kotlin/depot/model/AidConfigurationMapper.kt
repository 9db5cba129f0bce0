/*
 * Converts between the AidConfiguration model and a FHIR-style JSON object in which every field
 * except id travels as an entry in an "extension" array, keyed by a url under the aidConfiguration
 * prefix. mapJson finds each field's entry by url and hands it to a per-type mapper, while
 * mapToFhir rebuilds the array by appending one entry per non-null field and one entry per element
 * of each list field. The two directions share only the url strings, so a url changed in one
 * direction must be changed in the other. trackIndividualEntity is the only required field:
 * reading fails without it unless the invalid-entity handler supplies a value, and writing emits
 * it every time.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AidConfigurationMapper {
    /**
     * Mapping lives in the companion, so callers use AidConfigurationMapper.mapJson and
     * AidConfigurationMapper.mapToFhir without creating an instance.
     */
    companion object: BaseElementMapper<AidConfiguration> {


        /**
         * Returns null for a null resource; includes is forwarded only to the two list mappers,
         * attachmentsData and relatedHmi.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidConfiguration? {

            if(jsonResource == null) {
                return null
            }

            // Null when the key is absent, and passed as is to every lookup below; kotlinx
            // jsonArray throws if "extension" is present but is not an array.
            val extension = jsonResource["extension"]?.jsonArray

            val id = JsonModelHelper.getIdAsString(jsonResource)

    
            // Each field is located by its url, so the order of entries in the input array does
            // not matter; single-value fields use findJsonObject and the list fields use
            // findJsonObjectList. For trackIndividualEntity, a missing entry first asks
            // DepotInvalidEntityHandler for a substitute, and the result is cast to Boolean. If
            // that handler also returns null, a PlatformServiceException naming the resource id is
            // thrown.
            return AidConfiguration(
                id = id,

                trackIndividualEntity = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/trackIndividualEntity")?.jsonObject
                ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidConfiguration", "trackIndividualEntity") ?: throw PlatformServiceException(
                        "Required value for field: AidConfiguration.${"trackIndividualEntity"} of type: ${Boolean::class.simpleName} not found for resource: $id"
                )) as Boolean,
                active = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/active")?.jsonObject
                ),
                attachmentsData = AttachmentsDataMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData"),
                    includes
                ),
                isHeavy = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/isHeavy")?.jsonObject
                ),
                lifespanExpirationAction = StringMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/lifespanExpirationAction")?.jsonObject
                ),
                lifespanMonths = IntMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/lifespanMonths")?.jsonObject
                ),
                minimumStock = IntMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/minimumStock")?.jsonObject
                ),
                note = StringMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/note")?.jsonObject
                ),
                relatedHmi = DepotReferenceMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/relatedHmi"),
                    includes
                ),
                serviceIntervalMonths = IntMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/serviceIntervalMonths")?.jsonObject
                ),
                storageLocation = StringMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/storageLocation")?.jsonObject
                ),
                warrantyMonths = UIntMapper.mapJson(
                    JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/warrantyMonths")?.jsonObject
                )
            )
        }
        /**
         * Returns null for a null resource. The extension entries come out in the order of the
         * blocks below, not in the order mapJson reads them.
         */
        override fun mapToFhir(resource: AidConfiguration?): JsonObject? {
            if(resource == null) {
                return null
            }
            return buildJsonObject {

                // id is a top-level key rather than an extension, and it is left out entirely when
                // null.
                val id = resource.id
                if(id != null) {
                    put("id", id)
                }

                // Entries are collected here and written once as the "extension" array at the end
                // of the builder.
                val extensionList = ArrayList<JsonObject>()

                val active = resource.active
                if(active != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/active")
                        // The value part of the entry comes from the shared toFhir helper for the
                        // value's type, next to the url put just above.
                        toFhir(active)
                    }
                }

                val relatedHmi = resource.relatedHmi
                if(relatedHmi != null) {
                    // Each list element becomes its own entry with the same url repeated, so two
                    // related references produce two entries.
                    for(indexValue in relatedHmi) {
                        extensionList += buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/relatedHmi")
                            toFhir(indexValue)
                        }
                    }
                }

                val minimumStock = resource.minimumStock
                if(minimumStock != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/minimumStock")
                        toFhir(minimumStock)
                    }
                }

                val serviceIntervalMonths = resource.serviceIntervalMonths
                if(serviceIntervalMonths != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/serviceIntervalMonths")
                        toFhir(serviceIntervalMonths)
                    }
                }

                val lifespanMonths = resource.lifespanMonths
                if(lifespanMonths != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/lifespanMonths")
                        toFhir(lifespanMonths)
                    }
                }

                val lifespanExpirationAction = resource.lifespanExpirationAction
                if(lifespanExpirationAction != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/lifespanExpirationAction")
                        // Written as valueCode, while note and storageLocation below use
                        // valueString, although mapJson reads all three through StringMapper.
                        put("valueCode", lifespanExpirationAction)
                    }
                }

                val note = resource.note
                if(note != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/note")
                        put("valueString", note)
                    }
                }

                val storageLocation = resource.storageLocation
                if(storageLocation != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/storageLocation")
                        put("valueString", storageLocation)
                    }
                }

                val isHeavy = resource.isHeavy
                if(isHeavy != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/isHeavy")
                        toFhir(isHeavy)
                    }
                }

                val attachmentsData = resource.attachmentsData
                if(attachmentsData != null) {
                    for(indexValue in attachmentsData) {
                        extensionList += buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData")
                            // The attachment's mapped object is flattened into this entry by
                            // copying its keys. A later put replaces an earlier one, so a "url"
                            // key from the attachment would overwrite the one above. When the
                            // mapper returns null, the entry holds only the url.
                            AttachmentsDataMapper.mapToFhir(indexValue)?.entries?.forEach { this.put(it.key, it.value) }
                        }
                    }
                }

                val trackIndividualEntity = resource.trackIndividualEntity
                // Written with no null check, which matches the read side, where this field is
                // required.
                extensionList += buildJsonObject {
                    put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/trackIndividualEntity")
                    toFhir(trackIndividualEntity)
                }

                val warrantyMonths = resource.warrantyMonths
                if(warrantyMonths != null) {
                    extensionList += buildJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/warrantyMonths")
                        // The model holds an unsigned value, read through UIntMapper, and toInt
                        // keeps its bits: 24u becomes 24, but values above 2147483647 come out
                        // negative.
                        put("valuePositiveInt", warrantyMonths.toInt())
                    }
                }

                // The key is written even when no field produced an entry, giving "extension": []
                // rather than omitting it.
                put("extension", JsonArray(extensionList))
            }
        }

    }

}

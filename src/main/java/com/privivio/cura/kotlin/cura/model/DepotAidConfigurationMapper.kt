/*
 * Converts a configuration between a JSON object that holds its fields as url-tagged entries of an
 * "extension" array and the DepotAidConfiguration model, in both directions. mapJson finds each
 * field by its extension url and hands the entry to a typed value mapper. mapToFhir rebuilds the
 * array with one entry per present value. The two methods share only the url strings, so renaming
 * a url in one direction without the other drops that field on a round trip. active and
 * trackIndividualEntity are required when reading and always written; every other field is
 * optional and is left out when null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.mapper.UIntMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * The class has no members of its own; callers reach the mapping through the companion, e.g.
 * DepotAidConfigurationMapper.mapJson(...).
 */
class DepotAidConfigurationMapper {
    /**
     * Because the companion implements BaseElementMapper, the class name itself can be passed
     * wherever a mapper for DepotAidConfiguration is expected.
     */
    companion object : BaseElementMapper<DepotAidConfiguration> {
        /**
         * A null resource yields null without any lookups. includes is not read here; it is only
         * forwarded to the list mappers for attachmentsData and relatedHmi.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): DepotAidConfiguration? {
            if (jsonResource == null) return null
            // A resource without an "extension" key leaves this null, and each lookup below is
            // then given null. A value that is present but not an array makes the jsonArray
            // accessor throw IllegalArgumentException.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is read first so that the exception messages for missing required fields can
            // name the resource.
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Required booleans go through three steps: the mapped value, then whatever
            // CuraInvalidEntityHandler supplies, then a PlatformServiceException if that is also
            // null. For example, with no active entry, the handler's non-null result is cast to
            // Boolean, and a result of another type fails the cast. Optional fields pass the
            // mapper's null straight through. List fields use findJsonObjectList because each item
            // sits in its own extension entry with the same url.
            return DepotAidConfiguration(
                id = id,
                active = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/active"
                    )?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidConfiguration", "active")
                    ?: throw PlatformServiceException("Required value for field: DepotAidConfiguration.active of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
                trackIndividualEntity = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity"
                    )?.jsonObject
                ) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("DepotAidConfiguration", "trackIndividualEntity")
                    ?: throw PlatformServiceException("Required value for field: DepotAidConfiguration.trackIndividualEntity of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean,
                attachmentsData = DepotAttachmentsDataMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData"
                    ),
                    includes),
                isHeavy = BooleanMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy"
                    )?.jsonObject
                ),
                lifespanExpirationAction = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction"
                    )?.jsonObject
                ),
                lifespanMonths = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths"
                    )?.jsonObject
                ),
                minimumStock = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock"
                    )?.jsonObject
                ),
                note = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/note"
                    )?.jsonObject
                ),
                relatedHmi = CuraReferenceMapper.mapJsonList(
                    JsonHelper.findJsonObjectList(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi"
                    ), includes),
                serviceIntervalMonths = IntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths"
                    )?.jsonObject
                ),
                storageLocation = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation"
                    )?.jsonObject
                ),
                warrantyMonths = UIntMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensions,
                        "url",
                        "http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths"
                    )?.jsonObject
                ),
            )
        }

        /**
         * Null in gives null out. Otherwise the id is written only when set.
         */
        override fun mapToFhir(resource: DepotAidConfiguration?): JsonObject? {
            return if (resource == null) null else buildJsonObject {
                resource.id?.let { put("id", it) }
                // The extension array is always written, holding at least the two required
                // entries. Entries come out in the order of the blocks below, which differs from
                // the read order; mapJson looks entries up by url, so that order is not needed to
                // read them back.
                putJsonArray("extension") {
                    // active is non-nullable here, so it is emitted unconditionally inside run
                    // instead of behind a null check.
                    run {
                        // active
                        val item = resource.active
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/active")
                            // with(FhirHelper) brings its toFhir extension into scope inside this
                            // object builder, where it adds the value field next to the url.
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // relatedHmi
                    resource.relatedHmi?.forEach { item ->
                        addJsonObject {
                            // Each reference becomes a separate extension entry under the same
                            // url, mirroring the list lookup in mapJson.
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/relatedHmi")
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // minimumStock
                    resource.minimumStock?.let { item ->
                        addJsonObject {
                            // Optional integers, like minimumStock here, produce no entry at all
                            // when null, so mapJson later reads them back as null.
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/minimumStock")
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // serviceIntervalMonths
                    resource.serviceIntervalMonths?.let { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/serviceIntervalMonths")
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // lifespanMonths
                    resource.lifespanMonths?.let { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanMonths")
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // lifespanExpirationAction
                    resource.lifespanExpirationAction?.let { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/lifespanExpirationAction")
                            // The action string is written directly as valueCode rather than
                            // through FhirHelper; on the way back StringMapper reads it.
                            put("valueCode" , item)
                        }
                    }
                    // note
                    resource.note?.let { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/note")
                            // note and storageLocation are written as valueString, unlike
                            // lifespanExpirationAction, which uses valueCode.
                            put("valueString" , item)
                        }
                    }
                    // storageLocation
                    resource.storageLocation?.let { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/storageLocation")
                            put("valueString" , item)
                        }
                    }
                    // isHeavy
                    resource.isHeavy?.let { item ->
                        addJsonObject {
                            // isHeavy is nullable, unlike active, so a null value writes no entry
                            // instead of false.
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/isHeavy")
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // attachmentsData
                    resource.attachmentsData?.forEach { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/attachmentsData")
                            // Every field of the nested attachment's JSON is copied into this
                            // entry after the url. If the nested mapper returns null, the entry
                            // holds only the url.
                            DepotAttachmentsDataMapper.mapToFhir(item)?.entries?.forEach { entry -> put(entry.key, entry.value) }
                        }
                    }
                    // trackIndividualEntity is required like active, so it is always appended,
                    // here as the last entry before the optional warranty.
                    run {
                        // trackIndividualEntity
                        val item = resource.trackIndividualEntity
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/trackIndividualEntity")
                            with(FhirHelper) { toFhir(item) }
                        }
                    }
                    // warrantyMonths
                    resource.warrantyMonths?.let { item ->
                        addJsonObject {
                            put("url" , "http://curafhir.dk/x/DepotAidKind/aidConfiguration/warrantyMonths")
                            // The UInt is written as a plain Int under valuePositiveInt, e.g. 24u
                            // becomes 24, and UIntMapper turns it back into a UInt when reading.
                            put("valuePositiveInt" , item.toInt())
                        }
                    }
                }
            }
        }
    }
}

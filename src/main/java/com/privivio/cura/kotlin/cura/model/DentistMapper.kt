/*
 * Converts a dentist record between the Dentist model and a FHIR-style JSON resource that keeps
 * nearly all of its data in an "extension" array. Each entry is told apart by its url, a fixed
 * dentist path per field. mapJson looks up each url and hands the matching value to the mapper for
 * that field type: address, contact point, human name, string or date-time. mapToFhir does the
 * reverse, writing one extension per non-null field and one per phone number. Neither direction
 * holds state, so the two can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class DentistMapper {

    /**
     * The mapping lives in the companion object, so callers use DentistMapper.mapJson and
     * DentistMapper.mapToFhir through the BaseElementMapper interface, with no instance.
     */
    companion object : BaseElementMapper<Dentist> {

        /**
         * Returns null only for a null resource; otherwise it always builds a Dentist, with fields
         * left to whatever the field mappers return for missing extensions.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): Dentist? {
            if (jsonResource == null) return null

            // jsonArray throws if "extension" is present but is not an array; a missing key gives
            // null, and that null is passed on to every lookup below.
            val dentistExtensionCollection =
                jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Lookup is by url, not position, so the order in which mapToFhir writes extensions
            // does not matter here. `.let` rather than `?.let` means CuraAddressMapper receives
            // null when the extension or its valueAddress is absent.
            val address = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address",
            )
                ?.jsonObject?.get("valueAddress")?.jsonObject
                .let { CuraAddressMapper.mapJson(it, includes) }
            // StringMapper receives the whole extension object, not a value field, so which value
            // key is read is decided inside StringMapper; the same holds for the other string
            // fields and the date-time.
            val authorityName = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName",
            )
                ?.jsonObject
                .let { StringMapper.mapJson(it) }
            val dataEntererName = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName",
            )
                ?.jsonObject?.get("valueHumanName")?.jsonObject
                .let { HumanNameMapper.mapJson(it, includes) }
            val dataEntererOrganizationName = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName",
            )
                ?.jsonObject
                .let { StringMapper.mapJson(it) }
            val dataEntererTime = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime",
            )
                ?.jsonObject
                .let { LocalDateTimeMapper.mapJson(it) }
            val dataEntererType = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType",
            )
                ?.jsonObject
                .let { StringMapper.mapJson(it) }
            val identifier = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier",
            )
                ?.jsonObject
                .let { StringMapper.mapJson(it) }
            // All extensions with the phone-number url are collected, matching mapToFhir, which
            // writes one extension per number. For example, two such entries give a list of two
            // contact points.
            val phoneNumbers = JsonHelper.findJsonObjectList(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers",
            )?.mapNotNull {
                // mapNotNull drops any phone entry without a valueContactPoint instead of failing.
                // If no list is found at all, null reaches mapJsonList.
                it.jsonObject["valueContactPoint"]?.jsonObject
            }
                .let { CuraContactPointMapper.mapJsonList(it, includes) }
            val practiceName = JsonHelper.findJsonObject(
                dentistExtensionCollection,
                "url",
                "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName",
            )
                ?.jsonObject
                .let { StringMapper.mapJson(it) }

            return Dentist(
                id = id,
                address = address,
                authorityName = authorityName,
                dataEntererName = dataEntererName,
                dataEntererOrganizationName = dataEntererOrganizationName,
                dataEntererTime = dataEntererTime,
                dataEntererType = dataEntererType,
                identifier = identifier,
                phoneNumbers = phoneNumbers,
                practiceName = practiceName,
            )
        }

        /**
         * Returns null only for a null Dentist. Fields that are null produce no extension, so for
         * a Dentist with only practiceName set, the result holds that one extension and no "id"
         * key.
         */
        override fun mapToFhir(resource: Dentist?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // id is the only field written at the top level rather than as an extension, and
                // is omitted when null.
                resource.id?.let {
                    put("id", it)
                }
                val extensionCollection = buildJsonArray {

                    resource.identifier?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/identifier")
                                put("valueString", it)
                            },
                        )
                    }

                    resource.practiceName?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/practiceName")
                                put("valueString", it)
                            },
                        )
                    }

                    // The extension is added even when CuraAddressMapper.mapToFhir returns null,
                    // in which case it carries only its url. The same holds below for phone
                    // numbers and dataEntererName.
                    resource.address?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/address")
                                CuraAddressMapper.mapToFhir(it)?.let {
                                    put("valueAddress", it)
                                }
                            },
                        )
                    }

                    resource.authorityName?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/authorityName")
                                put("valueString", it)
                            },
                        )
                    }

                    // Each phone number becomes its own extension under the same url. For example,
                    // three numbers give three entries, which mapJson gathers back with
                    // findJsonObjectList.
                    resource.phoneNumbers?.forEach {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/phoneNumbers")
                                CuraContactPointMapper.mapToFhir(it)?.let {
                                    put("valueContactPoint", it)
                                }
                            },
                        )
                    }
                    resource.dataEntererName?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererName")
                                HumanNameMapper.mapToFhir(it)?.let {
                                    put("valueHumanName", it)
                                }
                            },
                        )
                    }
                    resource.dataEntererType?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererType")
                                put("valueString", it)
                            },
                        )
                    }
                    resource.dataEntererOrganizationName?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererOrganizationName")
                                put("valueString", it)
                            },
                        )
                    }
                    resource.dataEntererTime?.let {
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/dentist/dataEntererTime")
                                // The builder itself is passed to FhirHelper.toFhir, which adds
                                // the value field for the time; only the url is written here.
                                FhirHelper.toFhir(this, it)
                            },
                        )
                    }
                }
                // The extension array is always put, even when no field produced an entry, so the
                // output then holds an empty "extension" array.
                put("extension", extensionCollection)
            }
        }
    }
}

/*
 * Converts between the CustodyInformation model and a JSON object in FHIR style, where every field
 * except id is carried as an entry of an "extension" array, keyed by a url and holding a string,
 * human-name or date-time value. mapJson finds each field's entry by its url and hands it to
 * StringMapper, HumanNameMapper or LocalDateTimeMapper. mapToFhir builds the entries again,
 * skipping null fields. relationshipDisplay is the only field whose absence is handled: reading
 * asks CuraInvalidEntityHandler for a fallback and throws if there is none. Both directions return
 * null for a null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * The class has no members of its own; callers go through the companion, as
 * CustodyInformationMapper.mapJson and CustodyInformationMapper.mapToFhir.
 */
class CustodyInformationMapper {

    /**
     * Implementing BaseElementMapper lets the companion be used wherever a mapper for
     * CustodyInformation is expected.
     */
    companion object : BaseElementMapper<CustodyInformation> {

        /**
         * includes is not used for string or time fields; it is only passed on to HumanNameMapper
         * for the two name fields.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CustodyInformation? {
            return if (jsonResource !== null) {
                // jsonArray throws if "extension" exists but is not an array; if the key is
                // absent, element is null and every lookup below receives null.
                val element = jsonResource["extension"]?.jsonArray
                // The id is read before the fields so it can be named in the exception for a
                // missing relationshipDisplay.
                val id = JsonModelHelper.getIdAsString(jsonResource)
                // Required field: ask the invalid-entity handler for a fallback before failing
                val relationshipDisplay = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay"
                    )?.jsonObject
                )
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                        "CustodyInformation",
                        "relationshipDisplay"
                    ) as String?
                    ?: throw PlatformServiceException(
                        "Required value for field: CustodyInformation.relationshipDisplay of type: ${String::class.simpleName} not found for resource: $id"
                    )
                // Unlike relationshipDisplay, this and the fields below have no fallback, so a
                // missing entry is not an error and the mapper's result is kept as returned.
                val cpr = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr"
                    )?.jsonObject
                )
                // Name fields differ from string fields: the "valueHumanName" child is unwrapped
                // here before mapping, while StringMapper and LocalDateTimeMapper receive the
                // whole extension entry.
                val dataEntererName = HumanNameMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName"
                    )?.jsonObject?.get("valueHumanName")?.jsonObject, includes
                )
                val dataEntererOrganizationName = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName"
                    )?.jsonObject
                )
                // The whole entry is passed, so LocalDateTimeMapper decides which value key holds
                // the date-time.
                val dataEntererTime = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime"
                    )?.jsonObject
                )
                val dataEntererType = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType"
                    )?.jsonObject
                )
                val displayName = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName"
                    )?.jsonObject
                )
                val name = HumanNameMapper.mapJson(
                    JsonHelper.findJsonObject(
                        element,
                        "url",
                        "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name"
                    )?.jsonObject?.get("valueHumanName")?.jsonObject, includes
                )
                // Arguments are positional, so their order must match the CustodyInformation
                // constructor, not the order of the JSON entries; relationshipDisplay comes
                // second, right after id.
                CustodyInformation(
                    id,
                    relationshipDisplay,
                    cpr,
                    dataEntererName,
                    dataEntererOrganizationName,
                    dataEntererTime,
                    dataEntererType,
                    displayName,
                    name
                )
            } else null
        }

        /**
         * The model is serialized in a different order than it is read (displayName first), which
         * is harmless because mapJson looks up entries by url, not by position.
         */
        override fun mapToFhir(resource: CustodyInformation?): JsonObject? {
            return if (resource !== null) {
                buildJsonObject {
                    // id goes at the top level, next to "extension", and is left out entirely when
                    // null.
                    if (resource.id !== null) {
                        put("id", resource.id)
                    }
                    // The array is always written and never empty, because the relationshipDisplay
                    // entry below is added unconditionally.
                    putJsonArray("extension") {
                        if (resource.displayName !== null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/displayName")
                                put("valueString", resource.displayName)
                            }
                        }
                        // No null check here: the model always holds a relationshipDisplay, since
                        // reading substitutes a fallback or throws.
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/relationshipDisplay"
                            )
                            put("valueString", resource.relationshipDisplay)
                        }
                        if (resource.cpr !== null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/cpr")
                                put("valueString", resource.cpr)
                            }
                        }
                        if (resource.name !== null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/name")
                                // If HumanNameMapper returns null, the entry keeps only its url;
                                // reading it back then passes null to HumanNameMapper, since
                                // "valueHumanName" is missing.
                                HumanNameMapper.mapToFhir(resource.name)?.let { put("valueHumanName", it) }
                            }
                        }
                        if (resource.dataEntererName !== null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererName")
                                // Same shape as the name entry: the value key is only added when
                                // HumanNameMapper.mapToFhir yields an object.
                                HumanNameMapper.mapToFhir(resource.dataEntererName)?.let { put("valueHumanName", it) }
                            }
                        }
                        if (resource.dataEntererType !== null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererType")
                                put("valueString", resource.dataEntererType)
                            }
                        }
                        if (resource.dataEntererOrganizationName !== null) {
                            addJsonObject {
                                put("url","http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererOrganizationName")
                                put("valueString", resource.dataEntererOrganizationName)
                            }
                        }
                        if (resource.dataEntererTime !== null) {
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraIntPersonalDataCard/custodyInformation/dataEntererTime")
                                // FhirHelper.toFhir writes into this entry's builder, so it
                                // chooses the value key next to the url rather than this method.
                                FhirHelper.toFhir(this, resource.dataEntererTime!!)
                            }
                        }
                    }
                }
            } else null
        }
    }
}

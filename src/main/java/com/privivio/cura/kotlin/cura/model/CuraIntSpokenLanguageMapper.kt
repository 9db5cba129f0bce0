/*
 * Converts CuraIntSpokenLanguage records to and from FHIR "Basic" JSON in both directions, through
 * a companion object that implements BaseResourceMapper. mapJson reads id, code and meta from
 * top-level fields and every other property from the "extension" array, picking entries by their
 * url. mapToFhir writes those same urls back, so a record can round-trip. A missing id, code or
 * cpr throws PlatformServiceException, but code and cpr first ask CuraInvalidEntityHandler for a
 * replacement. Neither method keeps state, and both return null for a null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.EntityOperationValueSet

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraIntSpokenLanguageMapper {

    /**
     * The companion object is the mapper itself, so callers use
     * CuraIntSpokenLanguageMapper.mapJson and mapToFhir without an instance.
     */
    companion object : BaseResourceMapper<CuraIntSpokenLanguage> {

        /**
         * Only the code, dataEntererName and languageCode mappers receive includes; the other
         * fields are mapped without it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraIntSpokenLanguage? {
            if (jsonResource == null) {
                return null
            }
            // Stays null when the resource has no "extension" key, and each lookup below is then
            // given null. If the key holds something other than an array, jsonArray throws.
            val extensions = jsonResource["extension"]?.jsonArray
            // The id is the only required field with no invalid-entity fallback, so a resource
            // without one always fails here.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${null}"
                )
            // Missing required fields fall back to the invalid entity handler before failing
            val code: CodeableConcept = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraIntSpokenLanguage",
                    "code"
                ) as CodeableConcept?)
                    ?: throw PlatformServiceException(
                        "Required value for field: CuraIntSpokenLanguage.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id"
                    )
            // The whole extension entry for cpr goes to IdentifierMapper, not a value child.
            // dataEntererName and languageCode differ: they unwrap valueHumanName and valueCoding
            // before mapping.
            val cpr: Identifier = IdentifierMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/cpr"
                )?.jsonObject
            )
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing(
                    "CuraIntSpokenLanguage",
                    "cpr"
                ) as Identifier?) ?: throw PlatformServiceException(
                    "Required value for field: CuraIntSpokenLanguage.cpr of type: ${Identifier::class.simpleName} not found for resource: $id"
                )
            // Optional field. Any missing link in the safe-call chain, such as no matching url or
            // no valueHumanName, hands null to the mapper.
            val dataEntererName: HumanName? = HumanNameMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererName"
                )?.jsonObject?.get("valueHumanName")?.jsonObject, includes
            )
            // StringMapper, like LocalDateTimeMapper below, gets the matched extension object
            // itself and must find the value inside it.
            val dataEntererOrganizationName: String? = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererOrganizationName"
                )?.jsonObject
            )
            val dataEntererTime: LocalDateTime? = LocalDateTimeMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererTime"
                )?.jsonObject
            )
            val dataEntererType: String? = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererType"
                )?.jsonObject
            )
            val fskId: String? = StringMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/fskId"
                )?.jsonObject
            )
            // The lookup matches the url written by mapToFhir, so the order of entries in the
            // array does not matter when reading.
            val languageCode: Coding? = CodingMapper.mapJson(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/languageCode"
                )?.jsonObject?.get("valueCoding")?.jsonObject, includes
            )
            // Passes the raw valueCode text, or null when the operation extension or its valueCode
            // is absent, to the value-set lookup.
            val operation = EntityOperationValueSet.get(
                JsonHelper.findJsonObject(
                    extensions,
                    "url",
                    "http://curafhir.dk/x/CuraIntSpokenLanguage/operation"
                )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            )
            // Reads meta with this class's own profile as the base profile, which is also the one
            // mapToFhir always writes first in meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraIntSpokenLanguage.fhirProfile)
            // The constructor arguments are positional, so this order must match the
            // CuraIntSpokenLanguage declaration.
            return CuraIntSpokenLanguage(
                id,
                code,
                cpr,
                dataEntererName,
                dataEntererOrganizationName,
                dataEntererTime,
                dataEntererType,
                fskId,
                languageCode,
                operation,
                meta
            )
        }

        /**
         * Builds the JSON in a fixed layout: resourceType, id, meta, code, then a single extension
         * array.
         */
        override fun mapToFhir(resource: CuraIntSpokenLanguage?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Basic")
                // Only idPart goes here. The id's version is written as meta.versionId below.
                put("id", resource.id.idPart)
                put("meta", buildJsonObject {
                    put("profile", buildJsonArray {
                        add(CuraIntSpokenLanguage.fhirProfile)
                        // Additional profiles follow the fixed profile. For example,
                        // additionalProfiles ["A"] gives profile [fhirProfile, "A"].
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    // Each meta field is written only when present, so a resource with no meta
                    // still gets a meta object holding the profile array.
                    resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                    resource.id.version?.let { put("versionId", it) }
                    // Each of the four timestamps becomes one meta extension entry under its fixed
                    // url. Only the nested "extension" of the mapped timestamp is copied; if the
                    // timestamp mapper returns null, that entry is left out.
                    resource.meta?.timestamps?.let {
                        put("extension", buildJsonArray {
                            CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // The code key is left out if the mapper returns null, even though code is
                // required when reading back.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // The extension array is always written. The cpr entry is always first because cpr
                // is non-null; the rest follow in the order fskId, languageCode, dataEntererName,
                // dataEntererType, dataEntererOrganizationName, dataEntererTime, operation.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/cpr")
                        // FhirHelper.toFhir adds the identifier's value fields into the entry
                        // being built (this), next to its url.
                        FhirHelper.toFhir(this, resource.cpr)
                    })
                    // Plain strings are written as valueString. The reader passes the whole entry
                    // to StringMapper.
                    resource.fskId?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/fskId")
                            put("valueString", it)
                        })
                    }
                    resource.languageCode?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/languageCode")
                            // The entry is added even when CodingMapper returns null, and then
                            // holds only its url. Reading it back then hands null to CodingMapper.
                            CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                        })
                    }
                    resource.dataEntererName?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererName")
                            // Same pattern: a null from HumanNameMapper leaves an entry with only
                            // the url.
                            HumanNameMapper.mapToFhir(it)?.let { put("valueHumanName", it) }
                        })
                    }
                    resource.dataEntererType?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererType")
                            put("valueString", it)
                        })
                    }
                    resource.dataEntererOrganizationName?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererOrganizationName")
                            put("valueString", it)
                        })
                    }
                    resource.dataEntererTime?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/dataEntererTime")
                            // The date-time value is written by FhirHelper.toFhir into this entry,
                            // to be read back through LocalDateTimeMapper.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                    resource.operation?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraIntSpokenLanguage/operation")
                            // The operation is written by FhirHelper.toFhir into this entry.
                            // mapJson reads it back from the entry's valueCode through
                            // EntityOperationValueSet.get.
                            FhirHelper.toFhir(this, it)
                        })
                    }
                })
            }
        }
    }
}

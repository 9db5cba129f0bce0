/*
 * Converts duty roster slots between CuraDutyRosterSlot objects and FHIR JSON whose resourceType
 * is "Basic". mapJson reads id, code, subject and identifier from top-level keys, and reads every
 * other field from an "extension" entry chosen by its url. For a required field that is missing,
 * mapJson first asks CuraInvalidEntityHandler for a replacement and throws only if the handler
 * returns nothing. mapToFhir writes the same fields back, using the same extension urls, so that
 * mapJson can read its output again. Both directions live on the companion object, keep no state
 * and return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.DutyRosterSlotAvailabilityTypeValueSet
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
 * Mapper for [CuraDutyRosterSlot]
 *
 */
class CuraDutyRosterSlotMapper {
    /**
     * The mapper sits on the companion object so that callers can use it through the class name as
     * a BaseResourceMapper without creating an instance.
     */
    companion object : BaseResourceMapper<CuraDutyRosterSlot> {
        /**
         * Map the json into a [CuraDutyRosterSlot]
         *
         * @param jsonResource The JsonObject containing the CuraDutyRosterSlot
         * @param includes A map with additional [Resource]s that can be referenced in the jsonElement
         * @return A [CuraDutyRosterSlot]
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDutyRosterSlot? =
            jsonResource?.let {
                // The handler supplies replacement values for missing required fields, except for
                // id, which has no fallback.
                val handler = CuraInvalidEntityHandler

                // The array is null when the resource has no "extension" key; each extension
                // lookup below passes it to findJsonObject, which picks an entry by its "url"
                // value.
                val extension = it["extension"]?.jsonArray
                // The id is checked first and throws at once when missing; the message names the
                // resource as null because there is no id yet to report.
                val id = JsonModelHelper.getId(it)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // Required fields follow one order: the mapped value if there is one, else the
                // handler's replacement cast to the field type, else a PlatformServiceException
                // that names this id. The url string must stay identical, character for character,
                // to the one written in mapToFhir, or round trips lose the field.
                val availabilityType = DutyRosterSlotAvailabilityTypeValueSet.get(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDutyRosterSlot/availabilityType ")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                    ?: (handler.handleRequiredFieldMissing("CuraDutyRosterSlot", "availabilityType ")
                        ?: throw PlatformServiceException("Required value for field: CuraDutyRosterSlot.availabilityType  of type: ${DutyRosterSlotAvailabilityTypeValueSet::class.simpleName} not found for resource: $id")) as DutyRosterSlotAvailabilityTypeValueSet
                // Unlike most slot fields, code is read from the top-level "code" key and not from
                // an extension.
                val code = CodeableConceptMapper.mapJson(it["code"]?.jsonObject, includes)
                    ?: (handler.handleRequiredFieldMissing("CuraDutyRosterSlot", "code")
                        ?: throw PlatformServiceException("Required value for field: CuraDutyRosterSlot.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
                // BooleanMapper receives the whole extension entry, whereas availabilityType and
                // period take their value field out here before mapping.
                val obsolete = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDutyRosterSlot/obsolete")?.jsonObject)
                    ?: (handler.handleRequiredFieldMissing("CuraDutyRosterSlot", "obsolete")
                        ?: throw PlatformServiceException("Required value for field: CuraDutyRosterSlot.obsolete of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean
                // The value is taken from "valuePeriod" inside the extension entry that matches
                // the period url.
                val period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDutyRosterSlot/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes)
                    ?: (handler.handleRequiredFieldMissing("CuraDutyRosterSlot", "period")
                        ?: throw PlatformServiceException("Required value for field: CuraDutyRosterSlot.period of type: ${Period::class.simpleName} not found for resource: $id")) as Period
                // The subject is mapped as a reference to a CuraPractitioner; a handler
                // replacement is cast to Reference<CuraPractitioner>, and that generic part of the
                // cast is not checked at runtime.
                val subject = CuraReferenceMapper.mapJson<CuraPractitioner>(it["subject"]?.jsonObject, includes)
                    ?: (handler.handleRequiredFieldMissing("CuraDutyRosterSlot", "subject")
                        ?: throw PlatformServiceException("Required value for field: CuraDutyRosterSlot.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraPractitioner>

                // identifier, organization and slotDescription are optional: no handler or
                // exception is involved, and whatever the mapper returns, including null, is
                // passed on.
                val identifier = IdentifierMapper.mapJsonList(it["identifier"]?.jsonArray?.toList())
                val organization =
                    CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDutyRosterSlot/organization")?.jsonObject, includes)
                val slotDescription =
                    StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDutyRosterSlot/slotDescription")?.jsonObject)
                // The meta information is read with the slot's own fhirProfile, which is also the
                // first profile that mapToFhir writes.
                val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraDutyRosterSlot.fhirProfile)

                // The constructor arguments are positional, so their order must match the
                // parameter order of CuraDutyRosterSlot.
                CuraDutyRosterSlot(
                    id,
                    availabilityType,
                    code,
                    obsolete,
                    period,
                    subject,
                    identifier,
                    organization,
                    slotDescription,
                    meta
                )
            }

        /**
         * Maps a [CuraDutyRosterSlot] to json format
         *
         * @param resource The [CuraDutyRosterSlot] to be mapped
         * @return A JsonObject containing the mapped [resource]
         */
        override fun mapToFhir(resource: CuraDutyRosterSlot?): JsonObject? = resource?.let {

            // The slot is written as a generic "Basic" resource; its slot-specific data goes into
            // the extension array built further down.
            buildJsonObject {
                put("resourceType", "Basic")
                put("id", it.id.idPart)
                // The meta object is always written, even when resource.meta is null.
                put("meta", buildJsonObject {
                    // The profile array always starts with CuraDutyRosterSlot.fhirProfile,
                    // followed by any additional profiles from meta, in their own order.
                    put("profile", buildJsonArray {
                        add(CuraDutyRosterSlot.fhirProfile)
                        it.meta?.additionalProfiles?.forEach { profile ->
                            add(profile)
                        }
                    })
                    // lastUpdated and versionId are written only when they are present.
                    if (it.meta?.lastUpdated != null) put("lastUpdated", it.meta?.lastUpdated)
                    if (it.id.version != null) put("versionId", it.id.version)

                    // The timestamp extension array exists only when timestamps is non-null. Each
                    // of the four entries is added only if CuraTimestampMapper returns JSON for
                    // it. For example, if only serverCreated and clientUpdated map, the array
                    // holds those two entries, in that order.
                    it.meta?.timestamps?.let { timestamps ->
                        put("extension", buildJsonArray {
                            // Inside this let, `it` is the mapped timestamp JSON and not the slot.
                            // Only its nested "extension" is copied, and the url is replaced by
                            // the profile of the timestamp kind.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { extension ->
                                        put("extension", extension)
                                    }
                                })
                            }
                        })
                    }
                })
                // The identifier key is left out when identifier is null; an empty list yields an
                // empty array.
                it.identifier?.let { identifier ->
                    put("identifier", buildJsonArray {
                        identifier.forEach { identifier ->
                            add(identifier.toFhir())
                        }
                    })
                }
                // code is left out of the output if CodeableConceptMapper returns null, even
                // though mapJson treats code as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.let {
                    put("code", it)
                }
                // subject is non-null on the model, so it is always written.
                put("subject", resource.subject.toFhir())
                // The entry order here is availabilityType, slotDescription, period, obsolete,
                // organization; mapJson finds entries by url, so the order does not matter when
                // reading.
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDutyRosterSlot/availabilityType ")
                        // The value part of this entry comes from the imported toFhir call made
                        // inside this entry's builder.
                        toFhir(resource.availabilityType)
                    })
                    resource.slotDescription?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDutyRosterSlot/slotDescription")
                            put("valueString", it)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDutyRosterSlot/period")
                        // The period entry is added even when PeriodMapper returns null; in that
                        // case it holds only its url.
                        PeriodMapper.mapToFhir(resource.period)?.let {
                            put("valuePeriod", it)
                        }
                    })
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/CuraDutyRosterSlot/obsolete")
                        toFhir(resource.obsolete)
                    })
                    // Like slotDescription, the organization entry is written only when the field
                    // is non-null.
                    resource.organization?.let {
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/CuraDutyRosterSlot/organization")
                            // Here `it` is the organization reference.
                            toFhir(it)
                        })
                    }
                })
            }
        }
    }
}

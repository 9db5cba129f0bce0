/*
 * Converts a CuraHousingUnitLocation model to and from a FHIR Location resource held as a
 * kotlinx.serialization JsonObject. mapJson reads the core Location fields from top-level keys and
 * everything else from the "extension" array, picked out by url. Each piece goes to a
 * field-specific mapper, and includes is passed to those mappers that accept it. mapToFhir writes
 * the same fields back: core fields as top-level keys, the rest as one extension entry per value,
 * tagged with the same url strings. A field survives a round trip only if both methods use the
 * same url for it. Both methods return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

public class CuraHousingUnitLocationMapper {
    /**
     * The mapping lives in the companion object, so callers invoke
     * CuraHousingUnitLocationMapper.mapJson and mapToFhir without an instance while the class
     * still satisfies the BaseResourceMapper contract for CuraHousingUnitLocation.
     */
    public companion object :
            BaseResourceMapper<CuraHousingUnitLocation> {

        /**
         * Builds the model field by field from one JSON resource; includes is only forwarded to
         * sub-mappers and is never read here. If "extension" is present but is not a JSON array,
         * jsonArray throws IllegalArgumentException. The same applies to the other jsonObject,
         * jsonArray and jsonPrimitive accessors when a key holds the wrong JSON kind.
         */
        public override fun mapJson(jsonResource: JsonObject?,
                includes: Map<String, JsonElement>): CuraHousingUnitLocation? {
            // A null resource short-circuits to null, so no field is parsed and no exception for
            // missing required fields is raised.
            return jsonResource?.let { it ->
                var extensions = it["extension"]?.jsonArray

                // The id is checked first. A resource without one fails here, before status or any
                // extension is looked at, so the invalid entity handler is never consulted for
                // such input.
                val id = JsonModelHelper.getId(it) ?: throw
                        PlatformServiceException("Required value for field: " +
                                "id of type: ${Id::class.simpleName} not " +
                                "found for resource: null")

                // A missing or unknown status is delegated to the invalid entity handler
                val status = (
                        LocationStatusEnum.get(it["status"]?.jsonPrimitive?.content)
                                ?: run {
                            // The handler's result is cast with as LocationStatusEnum?. A null
                            // result falls through to the exception below, while a non-null value
                            // of another type would raise ClassCastException instead.
                            val handler = CuraInvalidEntityHandler
                            handler.handleRequiredFieldMissing(
                                    "CuraHousingUnitLocation", "status") as
                                    LocationStatusEnum? ?: throw
                            // Unlike the id error, this message includes the parsed id, which
                            // identifies the resource whose status was rejected.
                            PlatformServiceException("Required value for " +
                                    "field: CuraHousingUnitLocation.status " +
                                    "of type: " +
                                    "${LocationStatusEnum::class.simpleName} " +
                                    "not found for resource: $id")
                        })

                // An absent address key yields a null argument to CuraAddressMapper, and whatever
                // that mapper returns for null becomes the field value.
                val address = CuraAddressMapper.mapJson(it["address"]
                        ?.jsonObject, includes)

                // The whole matched extension entry is handed to StringMapper, not a valueString
                // pulled out of it. mapToFhir writes this field as valueString, so StringMapper
                // must read that member from the entry for the round trip to hold.
                val administrator = StringMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/administrator"))

                // Attachments can repeat, so every extension with this url is collected. Each
                // entry is unwrapped to its valueAttachment object, and mapNotNull drops entries
                // that lack one. When the list lookup yields null, null is passed straight to
                // mapJsonList.
                val attachment = AttachmentMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensions, "url",
                        "http://curafhir.dk/x/CuraHousingUnitLocation/attachment")?.mapNotNull {
                    it["valueAttachment"]?.jsonObject
                }, includes)

                // Contact persons are passed as whole extension entries rather than unwrapped
                // values. This matches mapToFhir, which spreads ContactPersonMapper's output keys
                // into the entry next to url. The same whole-entry pattern holds for the rates,
                // link, endDate and owner.
                val contactToUnit = ContactPersonMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensions, "url",
                        "http://curafhir.dk/x/contactPerson"), includes)

                // daycareRate and residenceRate share RateMapper and are told apart only by their
                // url.
                val daycareRate = RateMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensions, "url",
                        "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate"), includes)

                val description = StringMapper.mapJson(it["description"])

                // endDate uses the generic /x/endDate url rather than one under
                // CuraHousingUnitLocation. mapToFhir writes the same url.
                val endDate = EndDateMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/endDate"), includes)

                val imAccountPlanNumber = StringMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber"))

                // identifier comes from the top-level array. toList copies its elements into a
                // List of JsonElement for the mapper.
                val identifier = IdentifierMapper.mapJsonList(it["identifier"]
                        ?.jsonArray?.toList())

                // Works like attachment: all legalBasis entries are unwrapped to valueCoding, and
                // entries without a coding are silently skipped.
                val legalBasis = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensions, "url",
                        "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis")?.mapNotNull {
                    it["valueCoding"]?.jsonObject
                }, includes)

                val link = LinkMapper.mapJsonList(JsonHelper.findJsonObjectList(
                        extensions, "url",
                        "http://curafhir.dk/x/link"), includes)

                // Single-valued coding: only the matched entry's valueCoding is passed. A missing
                // entry and an entry without valueCoding both reach CodingMapper as null.
                val municipality = CodingMapper.mapJson(JsonHelper.findJsonObject(
                        extensions, "url",
                        "http://curafhir.dk/x/CuraHousingUnitLocation/municipality")
                        ?.get("valueCoding")?.jsonObject, includes)

                val name = StringMapper.mapJson(it["name"])

                // Owner is read from the whole extension entry, mirroring mapToFhir, which merges
                // OwnerMapper's keys into that entry.
                val owner = OwnerMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/owner"), includes)

                val pNumber = StringMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber"))

                // partOf is a top-level Location reference, typed as pointing to another
                // CuraHousingUnitLocation.
                val partOf = CuraReferenceMapper.mapJson<CuraHousingUnitLocation>(it["partOf"]?.jsonObject,
                        includes)

                // Read like municipality: the single matching entry is unwrapped to its
                // valueCoding before mapping.
                val partOfMunicipality = CodingMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality")
                                ?.get("valueCoding")?.jsonObject, includes)

                // petsAllowed may repeat. Each entry is reduced to its valueCoding, and codeless
                // entries are dropped.
                val petsAllowed = CodingMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed")?.mapNotNull {
                            it["valueCoding"]?.jsonObject
                        }, includes)

                // The boolean is taken from the whole extension entry. On output, toFhir on the
                // builder writes the value members beside url.
                val profiledNursingHome = BooleanMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome"))

                // quarter is single-valued and unwrapped to valueCoding, like municipality and
                // partOfMunicipality.
                val quarter = CodingMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/quarter")
                                ?.get("valueCoding")?.jsonObject, includes)

                val residenceRate = RateMapper.mapJsonList(
                        JsonHelper.findJsonObjectList(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate"), includes)

                val rightToAssignment = BooleanMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment"))

                // startDate is mapped from the whole entry with LocalDateMapper, while endDate
                // goes through EndDateMapper and its generic url.
                val startDate = LocalDateMapper.mapJson(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/startDate"))

                // supplierOrganization is a reference stored inside an extension rather than a
                // top-level key. The whole entry is passed to CuraReferenceMapper, typed to
                // CuraOrganization.
                val supplierOrganization = CuraReferenceMapper.mapJson<CuraOrganization>(
                        JsonHelper.findJsonObject(extensions, "url",
                                "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization"), includes)

                // Meta information is derived using the class's own fhirProfile, the same profile
                // that mapToFhir always writes first into meta.profile.
                val metaInformation = JsonModelHelper.getMetaInformation(it,
                        CuraHousingUnitLocation.fhirProfile)

                // Arguments are positional, so this order must follow the CuraHousingUnitLocation
                // constructor exactly. Several neighbours come from the same mapper
                // (administrator, description and imAccountPlanNumber all come from StringMapper),
                // so a shifted argument can still compile and quietly swap values.
                CuraHousingUnitLocation(
                        id,
                        status,
                        address,
                        administrator,
                        attachment,
                        contactToUnit,
                        daycareRate,
                        description,
                        endDate,
                        imAccountPlanNumber,
                        identifier,
                        legalBasis,
                        link,
                        municipality,
                        name,
                        owner,
                        pNumber,
                        partOf,
                        partOfMunicipality,
                        petsAllowed,
                        profiledNursingHome,
                        quarter,
                        residenceRate,
                        rightToAssignment,
                        startDate,
                        supplierOrganization,
                        metaInformation
                )
            }
        }

        /**
         * Produces the JSON form of the model. Unset optional fields are omitted, but
         * resourceType, id, meta, status and the extension array are written for every non-null
         * resource.
         */
        public override fun mapToFhir(resource: CuraHousingUnitLocation?):
                JsonObject? {
            return resource?.let { it ->
                buildJsonObject {
                    // The output is a plain Location resource. It is marked as a housing unit only
                    // by the profile written into meta.
                    put("resourceType", "Location")

                    // id is non-null on the model, so idPart is always written. The version part
                    // goes separately into meta.versionId below.
                    put("id", it.id.idPart)

                    // meta is written even when the model has no meta, because the profile array
                    // always gets at least CuraHousingUnitLocation.fhirProfile.
                    put("meta", buildJsonObject {
                        put("profile", buildJsonArray {
                            add(CuraHousingUnitLocation.fhirProfile)
                            // Additional profiles follow the class profile in their list order.
                            // The inner it here is each profile string, not the resource.
                            it.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        it.meta?.lastUpdated?.apply {
                            put(
                                    "lastUpdated",
                                    this
                            )
                        }
                        // versionId comes from the id's version, not from the model's meta, and is
                        // left out when the id carries no version.
                        it.id.version?.apply {
                            put("versionId", this)
                        }
                        // The extension array inside meta is added only when timestamps exist. If
                        // they exist but all four map to null, an empty array is still written.
                        it.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                // For each timestamp, only the "extension" member of
                                // CuraTimestampMapper's output is kept and placed under the
                                // matching timestamp profile url. If the mapper returns null, that
                                // timestamp's entry is skipped entirely.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        // Here it is the mapped timestamp object. When it has no
                                        // "extension" member, the entry carries only its url.
                                        it["extension"]?.also { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.also { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        it["extension"]?.also { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        it["extension"]?.also { put("extension", it) }
                                    })
                                }
                            })
                        }
                    })

                    // A non-null but empty identifier list still writes an empty "identifier"
                    // array. Only a null list omits the key.
                    it.identifier?.let {
                        put("identifier", buildJsonArray {
                            it.forEach { identifier ->
                                add(identifier.toFhir())
                            }
                        })
                    }

                    // status is non-null on the model and written on every call, matching
                    // mapJson's requirement that it be present.
                    put("status", it.status.toFhir())

                    it.name?.apply { put("name", this.toFhir()) }

                    it.description?.apply { put("description", this.toFhir()) }

                    // The address key is omitted both when the model has no address and when
                    // CuraAddressMapper returns null for it.
                    it.address?.let {
                        CuraAddressMapper.mapToFhir(it)?.let { jsonObject ->
                            put("address", jsonObject)
                        }
                    }

                    it.partOf?.let { put("partOf", it.toFhir()) }

                    // The extension array is added on every call, so a resource with no extension
                    // fields gets an empty array. Entries appear in the order of the blocks below,
                    // which differs from mapJson's reading order. mapJson finds entries by url, so
                    // the order does not affect reading them back.
                    put("extension", buildJsonArray {

                        it.rightToAssignment?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/rightToAssignment")
                                // this is the JsonObjectBuilder for the entry. toFhir from
                                // FhirHelper writes the boolean's value members next to url.
                                this.toFhir(it)
                            })
                        }

                        it.administrator?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/administrator")
                                put("valueString", it)
                            })
                        }

                        // If CodingMapper returns null, the entry is still added and carries only
                        // its url.
                        it.quarter?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/quarter")
                                CodingMapper.mapToFhir(it)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                        it.owner?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/owner")
                                // OwnerMapper's output keys are copied into the entry after url.
                                // Because JsonObjectBuilder.put replaces an existing key, a "url"
                                // key in that output would overwrite the one set above.
                                OwnerMapper.mapToFhir(it)?.forEach { key, value ->
                                    put(key, value)
                                }
                            })
                        }

                        // Each attachment becomes its own extension entry under the same url,
                        // which mapJson gathers back with findJsonObjectList.
                        it.attachment?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/attachment")
                                AttachmentMapper.mapToFhir(it)?.let {
                                    put("valueAttachment", it)
                                }
                            })
                        }

                        // Link entries use the generic /x/link url, and LinkMapper's keys are
                        // merged into each entry in the same way as the owner's.
                        it.link?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/link")
                                LinkMapper.mapToFhir(it)?.forEach { key, value ->
                                    put(key, value)
                                }
                            })
                        }

                        it.petsAllowed?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/petsAllowed")
                                CodingMapper.mapToFhir(it)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                        // The model property is named iMAccountPlanNumber here, while mapJson's
                        // local is imAccountPlanNumber. It is written as valueString under the
                        // IMAccountPlanNumber url.
                        it.iMAccountPlanNumber?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/IMAccountPlanNumber")
                                put("valueString", it)
                            })
                        }

                        it.municipality?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/municipality")
                                CodingMapper.mapToFhir(it)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                        // Each contact person becomes one /x/contactPerson entry holding
                        // ContactPersonMapper's keys, which mirrors how contactToUnit is read.
                        it.contactToUnit?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/contactPerson")
                                ContactPersonMapper.mapToFhir(it)?.forEach { key, value ->
                                    put(key, value)
                                }
                            })
                        }

                        it.partOfMunicipality?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/partOfMunicipality")
                                CodingMapper.mapToFhir(it)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                        it.legalBasis?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/legalBasis")
                                CodingMapper.mapToFhir(it)?.let {
                                    put("valueCoding", it)
                                }
                            })
                        }

                        it.pNumber?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/pNumber")
                                put("valueString", it)
                            })
                        }

                        // endDate is written under the generic /x/endDate url, the same one
                        // mapJson reads. EndDateMapper's keys are merged into the entry.
                        it.endDate?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/endDate")
                                EndDateMapper.mapToFhir(it)?.forEach { key, value ->
                                    put(key, value)
                                }
                            })
                        }

                        it.startDate?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/startDate")
                                // As with rightToAssignment, the builder's toFhir writes the
                                // date's value members next to url.
                                this.toFhir(it)
                            })
                        }

                        // Residence rates and daycare rates both use RateMapper output. The url
                        // alone keeps the two lists apart when read back.
                        it.residenceRate?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/residenceRate")
                                RateMapper.mapToFhir(it)?.forEach { key, value ->
                                    put(key, value)
                                }
                            })
                        }

                        it.daycareRate?.forEach {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/daycareRate")
                                RateMapper.mapToFhir(it)?.forEach { key, value ->
                                    put(key, value)
                                }
                            })
                        }

                        it.supplierOrganization?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/supplierOrganization")
                                // The CuraOrganization reference is written into the extension
                                // entry by toFhir, which mirrors mapJson passing the whole entry
                                // to CuraReferenceMapper.
                                this.toFhir(it)
                            })
                        }

                        // The last extension written. If every optional field is null, the
                        // extension array stays empty but is still present.
                        it.profiledNursingHome?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraHousingUnitLocation/profiledNursingHome")
                                this.toFhir(it)
                            })
                        }
                    })
                }
            }
        }
    }
}

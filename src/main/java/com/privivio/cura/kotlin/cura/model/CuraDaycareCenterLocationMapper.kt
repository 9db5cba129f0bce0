/*
 * Converts a FHIR Location resource in JSON form to and from the CuraDaycareCenterLocation model,
 * in both directions. mapJson reads the core fields straight from the resource. It reads every
 * other field from the "extension" array by matching each entry's "url" and hands each value to
 * its own per-type mapper. mapToFhir rebuilds the JSON in this order: resourceType, then meta with
 * its profile list, lastUpdated, versionId and timestamp extensions, then the core fields, then
 * one extension entry per present value. The two methods share no state, and id and status are the
 * only fields this code checks for itself.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.AttachmentMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraDaycareCenterLocationMapper {
    /**
     * The mapper is the companion object, so callers pass the class name itself wherever a
     * BaseResourceMapper for this resource is needed.
     */
    companion object: BaseResourceMapper<CuraDaycareCenterLocation> {
        /**
         * Returns null for null input. The includes map goes unchanged to every nested mapper that
         * takes it, while the String, Int and LocalDate mappers get only the element.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDaycareCenterLocation? {
            if (jsonResource == null) return null
            // This is null when the resource has no "extension" key, and the JsonHelper lookups
            // below receive it as it is. kotlinx's jsonArray throws if the key holds anything
            // other than an array.
            val fhirExtensions = jsonResource["extension"]?.jsonArray

            // The error message says "resource: null" because there is no id yet to name the
            // resource by.
            val id: Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // jsonPrimitive throws if "status" is an object or an array. A missing key gives a
            // null code to the enum lookup.
            var status: LocationStatusEnum? = LocationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
            // The invalid-entity handler is only consulted when no status was found
            status = status ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(
                "CuraDaycareCenterLocation",
                fieldName = "status"
            )
                ?: throw PlatformServiceException("Required value for field: CuraDaycareCenterLocation.status of type: ${LocationStatusEnum::class.simpleName} not found for resource: $id")
            // The address is read from a nested object, not from an extension.
            val address: CuraAddress? = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonObject, includes)
            // Only the "valueAttachment" object of each matching extension entry is mapped.
            // mapNotNull drops entries without one, so three matching entries of which one has no
            // value give two attachments.
            val attachment: List<Attachment>? = AttachmentMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    fhirExtensions, "url", "http://curafhir.dk/x/CuraDaycareCenterLocation/attachment"
                )?.mapNotNull { it["valueAttachment"]?.jsonObject }, includes
            )
            // Contact entries go to their mapper whole, with their url key, unlike attachment and
            // targetGroup, whose value objects are unwrapped here. mapToFhir mirrors this by
            // merging the mapper output into the entry.
            val contactToDaycareCenter: List<ContactPerson>? = ContactPersonMapper.mapJsonList(
                JsonHelper.findJsonObjectList(fhirExtensions, "url", "http://curafhir.dk/x/contactPerson"), includes
            )
            val description: String? = StringMapper.mapJson(jsonResource["description"])
            // endDate is single-valued and uses findJsonObject, yet like the list fields it gets
            // the whole extension entry.
            val endDate: EndDate? =
                EndDateMapper.mapJson(JsonHelper.findJsonObject(fhirExtensions, "url", "http://curafhir.dk/x/endDate"), includes)
            val link: List<Link>? = LinkMapper.mapJsonList(
                JsonHelper.findJsonObjectList(fhirExtensions, "url", "http://curafhir.dk/x/link"), includes
            )
            val name: String? = StringMapper.mapJson(jsonResource["name"])
            // The whole extension entry goes to IntMapper, not a value key. startDate is read the
            // same way, and both are written back through the builder's toFhir.
            val numberOfPlaces: Int? = IntMapper.mapJson(
                JsonHelper.findJsonObject(
                    fhirExtensions, "url", "http://curafhir.dk/x/CuraDaycareCenterLocation/numberOfPlaces"
                )
            )
            // The reference is typed to CuraHousingUnitLocation, the parent this center belongs
            // to.
            val partOf: Reference<CuraHousingUnitLocation>? =
                CuraReferenceMapper.mapJson(jsonResource["partOf"]?.jsonObject, includes)
            val rates: List<Rate>? = RateMapper.mapJsonList(
                JsonHelper.findJsonObjectList(fhirExtensions, "url", "http://curafhir.dk/x/rate"), includes
            )
            val startDate: LocalDate? = LocalDateMapper.mapJson(
                JsonHelper.findJsonObject(
                    fhirExtensions, "url", "http://curafhir.dk/x/CuraDaycareCenterLocation/startDate"
                )
            )
            // This is read like attachment, but it unwraps "valueCoding" from each matching entry.
            val targetGroup: List<Coding>? = CodingMapper.mapJsonList(
                JsonHelper.findJsonObjectList(
                    fhirExtensions, "url", "http://curafhir.dk/x/CuraDaycareCenterLocation/targetGroup"
                )?.mapNotNull { it["valueCoding"]?.jsonObject }, includes
            )
            // If the typeOfPlace extension is absent or has no "valueCoding", CodingMapper
            // receives null.
            val typeOfPlace: Coding? = CodingMapper.mapJson(
                JsonHelper.findJsonObject(
                    fhirExtensions, "url", "http://curafhir.dk/x/CuraDaycareCenterLocation/typeOfPlace"
                )?.get("valueCoding")?.jsonObject, includes
            )
            val unavailablePeriod: List<UnavailablePeriod>? = UnavailablePeriodMapper.mapJsonList(
                JsonHelper.findJsonObjectList(fhirExtensions, "url", "http://curafhir.dk/x/unavailablePeriod"), includes
            )
            // The profile constant is passed so that getMetaInformation can tell this resource's
            // own profile apart from the others in the meta.
            return CuraDaycareCenterLocation(
                id = id,
                status = status,
                address = address,
                attachment = attachment,
                contactToDaycareCenter = contactToDaycareCenter,
                description = description,
                endDate = endDate,
                link = link,
                name = name,
                numberOfPlaces = numberOfPlaces,
                partOf = partOf,
                rates = rates,
                startDate = startDate,
                targetGroup = targetGroup,
                typeOfPlace = typeOfPlace,
                unavailablePeriod = unavailablePeriod,
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraDaycareCenterLocation.fhirProfile)
            )
        }

        /**
         * Returns null for null input. Otherwise it always writes resourceType, id, meta, status
         * and an extension array, and it adds the other fields only when they are present.
         */
        public override fun mapToFhir(resource: CuraDaycareCenterLocation?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType", "Location")
                // Only the id part goes here; the version is written separately as meta.versionId.
                put("id", resource.id.idPart)
                put(
                    "meta",
                    buildJsonObject {
                        put("profile",
                            buildJsonArray {
                                // The resource's own profile always comes first in the array,
                                // followed by any additional profiles kept in meta.
                                add(CuraDaycareCenterLocation.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { add(it) }
                            }
                        )
                        // lastUpdated is written only when it is set, so the key is left out
                        // rather than written as null.
                        if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
                        if (resource.id.version != null ) {
                            put("versionId", resource.id.version)
                        }
                        // Each of the four timestamps adds an entry only when CuraTimestampMapper
                        // returns non-null for it. Only that output's nested "extension" is
                        // copied, under the fixed profile url. If timestamps exist but all four
                        // map to null, an empty extension array is still written into meta.
                        resource.meta?.timestamps?.also { timestamp ->
                            put(
                                "extension",
                                buildJsonArray {
                                    CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                                        add(
                                            buildJsonObject {
                                                put("url", SystemCreatedTimestamp.fhirProfile)
                                                it["extension"]?.also { put("extension", it) }
                                            }
                                        )
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                                        add(
                                            buildJsonObject {
                                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                                it["extension"]?.also { put("extension", it) }
                                            }
                                        )
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                                        add(
                                            buildJsonObject {
                                                put("url", ClientCreatedTimestamp.fhirProfile)
                                                it["extension"]?.also { put("extension", it) }
                                            }
                                        )
                                    }
                                    CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                                        add(
                                            buildJsonObject {
                                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                                it["extension"]?.also { put("extension", it) }
                                            }
                                        )
                                    }
                                }
                            )
                        }
                    }
                )
                // status is written without a null check because mapJson requires it. It is
                // converted through its SimpleEnumCode form.
                put("status", (resource.status as SimpleEnumCode).toFhir())
                resource.name?.let { put("name", it.toFhir()) }
                resource.description?.let { put("description", it.toFhir()) }
                // The address is left out when its mapper returns null, even if the model holds an
                // address.
                resource.address?.let { CuraAddressMapper.mapToFhir(it)?.let { put("address", it) } }
                resource.partOf?.let { put("partOf", it.toFhir()) }
                // The array is written even when every extension field is null, which gives an
                // empty "extension". The order of entries here differs from the read order in
                // mapJson, which does not matter because reading matches entries by url.
                put(
                    "extension",
                    buildJsonArray {
                        resource.numberOfPlaces?.let {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraDaycareCenterLocation/numberOfPlaces"
                                    )
                                    // The FhirHelper toFhir is called with the builder as
                                    // receiver, so it writes the value keys straight into this
                                    // extension entry.
                                    this.toFhir(it)
                                }
                            )
                        }
                        // Each attachment becomes its own entry with the same url, which is the
                        // repeated form that findJsonObjectList collects on read.
                        resource.attachment?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraDaycareCenterLocation/attachment")
                                    AttachmentMapper.mapToFhir(it)?.let { put("valueAttachment", it) }
                                }
                            )
                        }
                        // The mapper output's keys are merged into the entry next to "url",
                        // mirroring mapJson, which passes the whole entry to LinkMapper.
                        resource.link?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/link")
                                    LinkMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                                }
                            )
                        }
                        // The model field contactToDaycareCenter is written under the shared
                        // contactPerson url, the same url mapJson looks up.
                        resource.contactToDaycareCenter?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/contactPerson")
                                    ContactPersonMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                                }
                            )
                        }
                        // This merges the same way as link, one entry per rate.
                        resource.rates?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/rate")
                                    RateMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                                }
                            )
                        }
                        // This merges the same way as link, one entry per unavailable period.
                        resource.unavailablePeriod?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/unavailablePeriod")
                                    UnavailablePeriodMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                                }
                            )
                        }
                        // Each coding is wrapped under "valueCoding", matching the unwrap done in
                        // mapJson. An entry whose coding maps to null still gets written, with
                        // only its url.
                        resource.targetGroup?.forEach {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraDaycareCenterLocation/targetGroup"
                                    )
                                    CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                                }
                            )
                        }
                        // typeOfPlace adds at most one entry, and mapJson reads it back with the
                        // single-object lookup.
                        resource.typeOfPlace?.let {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraDaycareCenterLocation/typeOfPlace"
                                    )
                                    CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                                }
                            )
                        }
                        // endDate gets a single entry built by merging keys, matching mapJson,
                        // which hands EndDateMapper the whole entry.
                        resource.endDate?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/endDate")
                                    EndDateMapper.mapToFhir(it)?.forEach { put(it.key, it.value) }
                                }
                            )
                        }
                        // startDate is written like numberOfPlaces through the builder's toFhir,
                        // and LocalDateMapper reads the whole entry back.
                        resource.startDate?.let {
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraDaycareCenterLocation/startDate"
                                    )
                                    this.toFhir(it)
                                }
                            )
                        }
                    }
                )
            }
        }
    }
}

/*
 * Converts between a FHIR Practitioner JSON object and the CuraPractitioner model, in both
 * directions. mapJson reads core fields straight from the object and reads Cura-specific fields
 * from the "extension" array by matching each entry's "url". mapToFhir rebuilds that same shape:
 * core fields at top level, a meta block with profiles and timestamps, and Cura fields as
 * url-tagged extension entries. Nested values go through other mappers such as HumanNameMapper,
 * CoreReferenceMapper and CuraContactPointMapper. Both directions use the same extension URLs, so
 * a URL changed on one side must also change on the other, or that field stops surviving a round
 * trip.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.MedicineCardUserRoleValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler

class CuraPractitionerMapper {
    /**
     * As a companion object implementing BaseResourceMapper, it lets callers invoke
     * CuraPractitionerMapper.mapJson and mapToFhir on the class itself, with no instance.
     */
    companion object : BaseResourceMapper<CuraPractitioner> {
        /**
         * Returns null only when the input is null. The includes map is not read here and is only
         * passed on to the nested mappers that accept it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPractitioner? {
            if (jsonResource == null) return null

            // Parsed once and shared by every extension lookup below. It is null when the resource
            // has no "extension" key, and that null is then passed to each JsonHelper lookup.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // A missing id throws at once. A missing name instead goes through required() with
            // CoreInvalidEntityHandler, and other absent fields simply stay null. The message
            // always ends in "resource: null" because there is no id to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Extensions that may repeat (administrativeOrganization, loginOrganization,
            // securityRole) use findJsonObjectList, so several entries with the same url become
            // one list. Every other extension uses findJsonObject. medicineCardUserRole is
            // resolved from the entry's "valueCode" string through
            // MedicineCardUserRoleValueSet.get.
            return CuraPractitioner(
                id = id,
                name = HumanNameMapper.mapJson(jsonResource["name"]?.jsonObject, includes)
                    .required(CoreInvalidEntityHandler, "CuraPractitioner", "name", id.toString()),
                active = BooleanMapper.mapJson(jsonResource["active"]),
                administrativeOrganization = CoreReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/administrativeOrganization"), includes),
                expirationDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/expirationDate")),
                identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                inactivationDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/inactivationDate")),
                internal = BooleanMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/internal")),
                loginOrganization = CoreReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/loginOrganization"), includes),
                medicineCardAuthorizationId = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/medicineCardAuthorizationId")),
                medicineCardUserRole = MedicineCardUserRoleValueSet.get(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole")?.get("valueCode")?.jsonPrimitive?.content),
                officeHours = StringMapper.mapJson(JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/officeHours")),
                practitionerRole = CuraPractitioner_PractitionerRoleMapper.mapJsonList(jsonResource["practitionerRole"]?.jsonArray?.toList(), includes),
                securityRole = CoreReferenceMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions, "url", "http://curafhir.dk/x/CuraPractitioner/securityRole"), includes),
                telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraPractitioner.fhirProfile),
            )
        }

        /**
         * Writes the object in a fixed key order. Nullable fields are left out when null, but a
         * non-null empty list is still written as an empty array.
         */
        override fun mapToFhir(resource: CuraPractitioner?): JsonObject? = if (resource == null) null else buildJsonObject {
            // The plain FHIR type is written here. What marks the object as a Cura practitioner is
            // the profile added under meta below.
            put("resourceType", "Practitioner")
            // Only idPart goes into "id". The id's version, when present, is written as
            // meta.versionId.
            put("id", resource.id.idPart)
            putJsonObject("meta") {
                putJsonArray("profile") {
                    // The class's own profile always comes first, followed by any additional
                    // profiles kept in meta.
                    add(CuraPractitioner.fhirProfile)
                    resource.meta?.additionalProfiles?.forEach { add(it) }
                }
                resource.meta?.lastUpdated?.let { put("lastUpdated", it) }
                resource.id.version?.let { put("versionId", it) }
                // A non-null timestamps object always produces an "extension" array, even when all
                // four timestamps map to null, which leaves the array empty.
                resource.meta?.timestamps?.let {
                    putJsonArray("extension") {

                        // Only the "extension" children of the CuraTimestampMapper output are
                        // copied over. The entry's url is always
                        // SystemCreatedTimestamp.fhirProfile, so any other keys in that output are
                        // dropped. The three blocks below follow the same pattern with their own
                        // profile URLs.
                        CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { serverCreatedTimestampExtension ->
                            addJsonObject {
                                put("url", SystemCreatedTimestamp.fhirProfile)
                                serverCreatedTimestampExtension.get("extension")?.let { subExtensions -> put("extension", subExtensions)}
                            }
                        }

                        CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { serverUpdatedTimestampExtension ->
                            addJsonObject {
                                put("url", SystemUpdatedTimestamp.fhirProfile)
                                serverUpdatedTimestampExtension.get("extension")?.let { subExtensions -> put("extension", subExtensions)}
                            }
                        }

                        CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { clientCreatedTimestampExtension ->
                            addJsonObject {
                                put("url", ClientCreatedTimestamp.fhirProfile)
                                clientCreatedTimestampExtension.get("extension")?.let { subExtensions -> put("extension", subExtensions)}
                            }
                        }

                        CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { clientUpdatedTimestampExtension ->
                            addJsonObject {
                                put("url", ClientUpdatedTimestamp.fhirProfile)
                                clientUpdatedTimestampExtension.get("extension")?.let { subExtensions -> put("extension", subExtensions)}
                            }
                        }
                    }
                }
            }

            // A null list writes no key, while an empty list writes "identifier": []. The telecom
            // and practitionerRole blocks behave the same way.
            resource.identifier?.let {
                putJsonArray("identifier") {
                    it.forEach { c -> add(c.toFhir()) }
                }
            }

            resource.active?.let { put("active", it.toFhir()) }
            // The name is required when reading but is written only when HumanNameMapper returns a
            // non-null object.
            HumanNameMapper.mapToFhir(resource.name)?.let { put("name", it) }

            resource.telecom?.let {
                putJsonArray("telecom") {
                    // Elements whose mapper returns null are skipped without notice, so the
                    // written array can be shorter than the model's list.
                    it.forEach { c -> CuraContactPointMapper.mapToFhir(c)?.let { contactPoint -> add(contactPoint) } }
                }
            }

            resource.practitionerRole?.let {
                putJsonArray("practitionerRole") {
                    it.forEach { c -> CuraPractitioner_PractitionerRoleMapper.mapToFhir(c)?.let { practitionerRole -> add(practitionerRole) } }
                }
            }

            // This array is always written, even when none of these fields are set. Its entry
            // order differs from the read order in mapJson, which does not matter because mapJson
            // looks entries up by url.
            putJsonArray("extension") {
                resource.administrativeOrganization?.forEach {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/administrativeOrganization")
                        // The return value of toFhir() is not used. The entry therefore gets its
                        // value only through what toFhir does to the surrounding JSON builder,
                        // which is in scope as an outer receiver. Each list element becomes its
                        // own extension entry with the same url.
                        with(it) { toFhir() }
                    }
                }
                resource.loginOrganization?.forEach {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/loginOrganization")
                        with(it) { toFhir() }
                    }
                }
                resource.securityRole?.forEach {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/securityRole")
                        with(it) { toFhir() }
                    }
                }

                // mapJson reads this back from the entry's "valueCode", so its toFhir must write
                // that key for the role to round-trip.
                resource.medicineCardUserRole?.let {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/medicineCardUserRole")
                        with(it) { toFhir() }
                    }
                }
                // Plain strings are written directly as "valueString" instead of through toFhir.
                // officeHours below is handled the same way.
                resource.medicineCardAuthorizationId?.let {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/medicineCardAuthorizationId")
                        put("valueString", it)
                    }
                }
                resource.internal?.let {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/internal")
                        with(it) { toFhir() }
                    }
                }
                // Both date extensions are written through toFhir and read back with
                // LocalDateTimeMapper, each under its own url.
                resource.expirationDate?.let {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/expirationDate")
                        with(it) { toFhir() }
                    }
                }
                resource.inactivationDate?.let {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/inactivationDate")
                        with(it) { toFhir() }
                    }
                }
                resource.officeHours?.let {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraPractitioner/officeHours")
                        put("valueString", it)
                    }
                }
            }
        }
    }
}

/*
 * Converts between the CuraOrganization model and its FHIR Organization JSON form, in both
 * directions, through a companion object that implements BaseResourceMapper. mapJson reads the
 * core Organization fields directly from the JSON object and every Cura-specific field from the
 * top-level extension array. It finds each extension by its url, hands it to a field-specific
 * mapper, and then builds the model together with its meta information. mapToFhir goes the other
 * way: it writes resourceType, id, meta and the core fields, then one extension object per present
 * value, each tagged with a url. The two methods share no state, so each url string must match in
 * both for mapJson to find what mapToFhir wrote.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.OrganizationPropertyValueSet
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
 * Has no instance members; all mapping goes through the companion, so callers invoke mapJson and
 * mapToFhir on the class name itself.
 */
public class CuraOrganizationMapper {
    /**
     * The companion itself is the BaseResourceMapper implementation, so it can be passed wherever
     * a mapper for CuraOrganization is expected without creating an instance.
     */
    public companion object : BaseResourceMapper<CuraOrganization> {
        /**
         * Builds a CuraOrganization from one FHIR Organization JSON object. It returns null only
         * for null input and throws PlatformServiceException when id or name cannot be obtained.
         * The includes map is not read here; it is forwarded unchanged to the nested mappers and
         * to the partOf reference mapper.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraOrganization? {
            if (jsonResource == null) return null

            // Read once and shared by every extension lookup below. When the resource has no
            // extension key, each lookup is handed null. When the key holds something other than
            // an array, jsonArray throws IllegalArgumentException before any field is mapped.
            val extension = jsonResource["extension"]?.jsonArray

            // The id is obtained before anything else because the error for a missing name embeds
            // id.toString(). When the id itself is missing, there is no id to cite, so its message
            // ends with null.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: null")
            // A missing name is first offered to the invalid-entity handler before failing
            val name = StringMapper.mapJson(jsonResource["name"]) ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraOrganization", "name") ?: throw PlatformServiceException("Required value for field: CuraOrganization.name of type: " + String::class.simpleName + " not found for resource: " + id.toString())
            val active = BooleanMapper.mapJson(jsonResource["active"])
            // Collects the valueCoding of every extension with the activityCatalogue url.
            // mapNotNull drops matching extensions that lack a valueCoding, so three matches with
            // one missing it give two codings to CodingMapper.
            val activityCatalogue = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraOrganization/activityCatalogue")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes)
            // Only the first entry of the address array is kept, so an Organization with two
            // addresses maps to a model holding just the first. An empty array passes null to
            // CuraAddressMapper through getOrNull(0).
            val address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
            // The whole matching extension object is handed to BooleanMapper. This differs from
            // the coded extensions, whose valueCoding is extracted here before mapping.
            val allowAnswer = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/allowAnswer")?.jsonObject)
            val areanumber = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/Areanumber")?.jsonObject)
            val externalContactPoint = ExternalContactPointMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/externalContactPoint")?.jsonObject, includes)
            // followUpRolesConfiguration, geolocation and letterAddressingConfig use urls outside
            // the CuraOrganization/ path. A url written with that prefix would not match them,
            // either here or in mapToFhir.
            val followUpRolesConfiguration = FollowUpRolesConfigurationMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/followUpRolesConfiguration")?.jsonObject, includes)
            // Every functionalProfile extension is collected and passed as a list of whole
            // extension objects to StringMapper.mapJsonList.
            val functionalProfile = StringMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraOrganization/functionalProfile"))
            val geolocation = GeolocationMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/Geolocation")?.jsonObject, includes)
            // Identifiers and telecom come from top-level arrays rather than extensions; toList
            // hands the array elements to the list mappers in their original order.
            val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
            val inheritParentOfferPortalUuidAndPNumber = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/inheritParentOfferPortalUuidAndPNumber")?.jsonObject)
            val kombitMountingPoint = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/kombitMountingPoint")?.jsonObject)
            val letterAddressingConfig = LetterAddressingConfigMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/letterAddressingConfig")?.jsonObject, includes)
            val officeHours = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/officeHours")?.jsonObject)
            val overwriteInheritedFunctionalProfiles = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/overwriteInheritedFunctionalProfiles")?.jsonObject)
            val ownActivityCatalogues = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/ownActivityCatalogues")?.jsonObject)
            val parkingInstructions = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/parkingInstructions")?.jsonObject)
            // The parent organization is read as a reference typed to CuraOrganization, and
            // includes is passed along with it.
            val partOf = CoreReferenceMapper.mapJson<CuraOrganization>(jsonResource["partOf"]?.jsonObject, includes)
            val paymenttype = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/Paymenttype")?.jsonObject)
            // Each property extension contributes the content of its valueCode, looked up in
            // OrganizationPropertyValueSet. Extensions with no valueCode, or whose code the lookup
            // returns null for, are dropped, so a known code, an unknown code and a second known
            // code give a two-element list. A valueCode that is not a primitive makes
            // jsonPrimitive throw.
            val property = JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraOrganization/property")?.mapNotNull { OrganizationPropertyValueSet.get(it.jsonObject["valueCode"]?.jsonPrimitive?.content) }
            // securityCompartment is a single coding. Only the object findJsonObject returns is
            // used, and its valueCoding is extracted before CodingMapper sees it.
            val securityCompartment = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/securityCompartment")?.jsonObject?.get("valueCoding")?.jsonObject, includes)
            val sensitive = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraOrganization/sensitive")?.jsonObject)
            // Same shape as activityCatalogue: one coding per matching extension, and matches
            // without a valueCoding are skipped.
            val supplierType = CodingMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraOrganization/supplierType")?.mapNotNull { it.jsonObject["valueCoding"]?.jsonObject }, includes)
            val telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes)

            // Meta information is obtained through JsonModelHelper with
            // CuraOrganization.fhirProfile supplied; mapToFhir writes that same profile first in
            // meta.profile.
            val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraOrganization.fhirProfile)

            // The arguments are positional, so their order must match the CuraOrganization
            // constructor exactly. Many neighbouring fields share a type, such as the Boolean and
            // String fields, so a swap would still compile but would put values in the wrong
            // fields.
            return CuraOrganization(
                id,
                name,
                active,
                activityCatalogue,
                address,
                allowAnswer,
                areanumber,
                externalContactPoint,
                followUpRolesConfiguration,
                functionalProfile,
                geolocation,
                identifier,
                inheritParentOfferPortalUuidAndPNumber,
                kombitMountingPoint,
                letterAddressingConfig,
                officeHours,
                overwriteInheritedFunctionalProfiles,
                ownActivityCatalogues,
                parkingInstructions,
                partOf,
                paymenttype,
                property,
                securityCompartment,
                sensitive,
                supplierType,
                telecom,
                metaInformation,
            )
        }

        /**
         * Writes a model back as a FHIR Organization JSON object and returns null only for null
         * input. Optional fields that are null are left out rather than written as JSON null.
         * resourceType, id, meta, name and the extension array are always present.
         */
        override fun mapToFhir(resource: CuraOrganization?): JsonObject? {
            if (resource == null) return null

            return buildJsonObject {
                // resourceType is fixed to Organization regardless of the model's content.
                put("resourceType", "Organization")

                // Only the id part is written here; the id's version goes into meta.versionId
                // below.
                put(
                    "id",
                    resource.id.idPart,
                )

                put(
                    "meta",
                    buildJsonObject {
                        // profile always starts with CuraOrganization.fhirProfile, followed by any
                        // additional profiles. Additional profiles p1 and p2 therefore yield
                        // [fhirProfile, p1, p2], and the array holds just fhirProfile when meta is
                        // null.
                        put(
                            key = "profile",
                            element = buildJsonArray {
                                add(CuraOrganization.fhirProfile)
                                resource.meta?.additionalProfiles?.forEach { add(it) }
                            },
                        )

                        // lastUpdated is written only when set, so a null value leaves the key out
                        // instead of writing JSON null.
                        if (resource.meta?.lastUpdated != null) {
                            put(
                                key = "lastUpdated",
                                value = resource.meta?.lastUpdated,
                            )
                        }

                        // versionId comes from the id's version, not from the model's meta; a null
                        // version leaves the key out.
                        if (resource.id.version != null) {
                            put(
                                key = "versionId",
                                value = resource.id.version,
                            )
                        }

                        // The four timestamps become meta extensions in a fixed order: server
                        // created, server updated, client created, client updated. If timestamps
                        // is present but every mapping yields null, an empty extension array is
                        // still written under meta.
                        val timestamps = resource.meta?.timestamps
                        if (timestamps != null) {
                            put(
                                key = "extension",
                                element = buildJsonArray {
                                    // Only the nested extension list from CuraTimestampMapper's
                                    // output is kept. Any other keys it produces are discarded,
                                    // and the url is set to this timestamp's own profile. A null
                                    // mapping skips the entry entirely.
                                    CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
                                        ?.let { jsonExtension ->
                                            add(
                                                buildJsonObject {
                                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                                    jsonExtension["extension"]?.let { put("extension", it) }
                                                },
                                            )
                                        }

                                    // Same pattern as the server-created entry; only the profile
                                    // url tells the two server timestamps apart.
                                    CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
                                        ?.let { jsonExtension ->
                                            add(
                                                buildJsonObject {
                                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                                    jsonExtension["extension"]?.let { put("extension", it) }
                                                },
                                            )
                                        }

                                    // Client timestamps follow the same pattern with their own
                                    // profile urls, so all four entries are told apart only by
                                    // url.
                                    CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
                                        ?.let { jsonExtension ->
                                            add(
                                                buildJsonObject {
                                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                                    jsonExtension["extension"]?.let { put("extension", it) }
                                                },
                                            )
                                        }

                                    CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
                                        ?.let { jsonExtension ->
                                            add(
                                                buildJsonObject {
                                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                                    jsonExtension["extension"]?.let { put("extension", it) }
                                                },
                                            )
                                        }
                                },
                            )
                        }
                    },
                )

                // Each identifier is converted with the toFhir extension and written in list
                // order. An empty list still produces an empty identifier array, while null omits
                // the key.
                resource.identifier?.let { identifier ->
                    put(
                        key = "identifier",
                        element = buildJsonArray {
                            identifier.forEach { add(it.toFhir()) }
                        },
                    )
                }

                // A null active is omitted rather than written as false.
                resource.active?.let { put("active", it.toFhir()) }

                // name is non-null in the model, because mapJson either obtains one or throws, so
                // it is written unconditionally.
                put("name", resource.name.toFhir())

                resource.telecom?.let { telecom ->
                    put(
                        key = "telecom",
                        element = buildJsonArray {
                            // Contact points that CuraContactPointMapper maps to null are dropped,
                            // so three entries with one unmappable give an array of two.
                            telecom.mapNotNull { CuraContactPointMapper.mapToFhir(it) }
                                .forEach { add(it) }
                        },
                    )
                }

                // The single address is wrapped in a one-element array, mirroring mapJson, which
                // reads only index 0. If CuraAddressMapper returns null, the address key is still
                // written with an empty array.
                resource.address?.let { address ->
                    put(
                        key = "address",
                        element = buildJsonArray {
                            CuraAddressMapper.mapToFhir(address)?.let { add(it) }
                        },
                    )
                }

                // The parent reference is written only when present, using the toFhir extension.
                resource.partOf?.let { put("partOf", it.toFhir()) }

                // This array is written even when every optional field is null, which gives an
                // empty extension array. Entries come out in the fixed order below, which differs
                // from the order mapJson reads them in. mapJson finds each entry by url, so the
                // order does not affect reading.
                put(
                    key = "extension",
                    element = buildJsonArray {
                        resource.externalContactPoint?.let { externalContactPoint ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/externalContactPoint",
                                    )
                                    // The nested mapper's output is merged key by key into the
                                    // same object after url. mapJson later hands this whole object
                                    // back to ExternalContactPointMapper.
                                    ExternalContactPointMapper.mapToFhir(externalContactPoint)?.forEach { (key, value) -> put(key, value) }
                                },
                            )
                        }

                        // One extension is written per property value, so three properties yield
                        // three separate extension objects with the same url.
                        resource.property?.forEach { property ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/property",
                                    )
                                    toFhir(property)
                                },
                            )
                        }

                        // If CodingMapper returns null, the extension is still added but carries
                        // only its url.
                        resource.securityCompartment?.let { securityCompartment ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/securityCompartment",
                                    )
                                    CodingMapper.mapToFhir(securityCompartment)?.let { put("valueCoding", it) }
                                },
                            )
                        }

                        resource.sensitive?.let { sensitive ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/sensitive",
                                    )
                                    toFhir(sensitive)
                                },
                            )
                        }

                        resource.overwriteInheritedFunctionalProfiles?.let { overwriteInheritedFunctionalProfiles ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/overwriteInheritedFunctionalProfiles",
                                    )
                                    toFhir(overwriteInheritedFunctionalProfiles)
                                },
                            )
                        }

                        // Each functional profile string is written as a valueCode in an extension
                        // of its own.
                        resource.functionalProfile?.forEach { functionalProfile ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/functionalProfile",
                                    )
                                    put("valueCode", functionalProfile)
                                },
                            )
                        }

                        // One extension is written per coding. A coding that maps to null still
                        // leaves an extension containing just the url.
                        resource.activityCatalogue?.forEach { activityCatalogue ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/activityCatalogue",
                                    )
                                    CodingMapper.mapToFhir(activityCatalogue)?.let { put("valueCoding", it) }
                                },
                            )
                        }

                        resource.ownActivityCatalogues?.let { ownActivityCatalogues ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/ownActivityCatalogues",
                                    )
                                    toFhir(ownActivityCatalogues)
                                },
                            )
                        }

                        // The url keeps the capital A used by mapJson, so the two strings must
                        // stay identical for the value to be found again.
                        resource.areanumber?.let { areanumber ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/Areanumber",
                                    )
                                    put("valueString", areanumber)
                                },
                            )
                        }

                        // Like Areanumber, this url is capitalised in the same way as in mapJson.
                        resource.paymenttype?.let { paymenttype ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/Paymenttype",
                                    )
                                    put("valueString", paymenttype)
                                },
                            )
                        }

                        // Written under the shared followUpRolesConfiguration url, with the nested
                        // mapper's keys merged in after url.
                        resource.followUpRolesConfiguration?.let { followUpRolesConfiguration ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/followUpRolesConfiguration",
                                    )
                                    FollowUpRolesConfigurationMapper.mapToFhir(followUpRolesConfiguration)?.forEach { (key, value) -> put(key, value) }
                                },
                            )
                        }

                        // Same merge pattern, under the letterAddressingConfig url that mapJson
                        // searches for.
                        resource.letterAddressingConfig?.let { letterAddressingConfig ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/letterAddressingConfig",
                                    )
                                    LetterAddressingConfigMapper.mapToFhir(letterAddressingConfig)?.forEach { (key, value) -> put(key, value) }
                                },
                            )
                        }

                        resource.parkingInstructions?.let { parkingInstructions ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/parkingInstructions",
                                    )
                                    put("valueString", parkingInstructions)
                                },
                            )
                        }

                        // Geolocation uses the shared Geolocation url, and its mapper's output
                        // keys are merged into the extension object.
                        resource.geolocation?.let { geolocation ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/Geolocation",
                                    )
                                    GeolocationMapper.mapToFhir(geolocation)?.forEach { (key, value) -> put(key, value) }
                                },
                            )
                        }

                        resource.officeHours?.let { officeHours ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/officeHours",
                                    )
                                    put("valueString", officeHours)
                                },
                            )
                        }

                        resource.kombitMountingPoint?.let { kombitMountingPoint ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/kombitMountingPoint",
                                    )
                                    toFhir(kombitMountingPoint)
                                },
                            )
                        }

                        // One extension is written per supplier type coding, in list order,
                        // mirroring the list that mapJson collects.
                        resource.supplierType?.forEach { supplierType ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/supplierType",
                                    )
                                    CodingMapper.mapToFhir(supplierType)?.let { put("valueCoding", it) }
                                },
                            )
                        }

                        resource.allowAnswer?.let { allowAnswer ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/allowAnswer",
                                    )
                                    toFhir(allowAnswer)
                                },
                            )
                        }

                        // The last entry in the array; new extensions appended after it change
                        // only the output order, not how mapJson reads them.
                        resource.inheritParentOfferPortalUuidAndPNumber?.let { inheritParentOfferPortalUuidAndPNumber ->
                            add(
                                buildJsonObject {
                                    put(
                                        "url",
                                        "http://curafhir.dk/x/CuraOrganization/inheritParentOfferPortalUuidAndPNumber",
                                    )
                                    toFhir(inheritParentOfferPortalUuidAndPNumber)
                                },
                            )
                        }
                    },
                )
            }
        }
    }
}

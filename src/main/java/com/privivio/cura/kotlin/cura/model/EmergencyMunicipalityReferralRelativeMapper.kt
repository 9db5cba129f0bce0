/*
 * Converts between a FHIR-style JSON element and an EmergencyMunicipalityReferralRelative, in both
 * directions. mapJson finds each field in the resource's "extension" array by its url and hands
 * the nested value to the element mapper for that type. mapToFhir builds the same url-tagged
 * extension entries from the object. personName and relationshipType are required: when either is
 * absent, CuraInvalidEntityHandler is asked for a value, and if it returns null a
 * PlatformServiceException is thrown. The remaining fields are optional and are left out of the
 * output when null.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.EmergencyMunicipalityReferralRelativeRelationshipType
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

class EmergencyMunicipalityReferralRelativeMapper {
    /**
     * Implementing BaseElementMapper on the companion lets callers use the class name directly,
     * e.g. EmergencyMunicipalityReferralRelativeMapper.mapJson(json, includes).
     */
    companion object : BaseElementMapper<EmergencyMunicipalityReferralRelative> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): EmergencyMunicipalityReferralRelative? {
            if (jsonResource == null)
                return null
            // A missing "extension" member gives null here, but a present member that is not an
            // array makes jsonArray throw.
            val extensionArray = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)

            // If the extension or its valueHumanName is missing, the handler's result is used
            // instead and cast to HumanName; only a null result from the handler leads to the
            // exception.
            val personName = HumanNameMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName")?.jsonObject?.get("valueHumanName")?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("EmergencyMunicipalityReferralRelative", "personName")
                ?: throw PlatformServiceException("Required value for field: EmergencyMunicipalityReferralRelative.personName of type: ${HumanName::class.simpleName} not found for resource: $resourceId")) as HumanName

            // valueCode must be a JSON primitive, since jsonPrimitive throws on an object or
            // array; a missing extension or valueCode leaves the code null.
            val relationshipTypeCode = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content
            // When get returns null, the same handler-then-exception fallback as personName
            // applies.
            val relationshipType = EmergencyMunicipalityReferralRelativeRelationshipType.get(relationshipTypeCode) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("EmergencyMunicipalityReferralRelative", "relationshipType")
                ?: throw PlatformServiceException("Required value for field: EmergencyMunicipalityReferralRelative.relationshipType of type: ${EmergencyMunicipalityReferralRelativeRelationshipType::class.simpleName} not found for resource: $resourceId")) as EmergencyMunicipalityReferralRelativeRelationshipType

            val address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address")?.jsonObject?.get("valueAddress")?.jsonObject, includes)

            // Unlike the other fields, the whole extension object is passed to StringMapper rather
            // than a nested value, while mapToFhir writes this field under "valueString".
            val personIdentifier = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier")?.jsonObject)

            // telSubscriber may repeat, so every extension with this url is collected. Entries
            // without valueContactPoint are dropped by mapNotNull, and the rest are mapped
            // together as one list.
            val telSubscriber = CuraContactPointMapper.mapJsonList(JsonHelper.findJsonObjectList(extensionArray, "url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber")?.mapNotNull{ extention -> extention.jsonObject["valueContactPoint"]?.jsonObject }, includes)

            return EmergencyMunicipalityReferralRelative(
                resourceId,
                personName,
                relationshipType,
                address,
                personIdentifier,
                telSubscriber
            )
        }

        /**
         * Entries are emitted in a fixed order: relationshipType, personIdentifier, personName,
         * address, then one entry per contact point.
         */
        override fun mapToFhir(resource: EmergencyMunicipalityReferralRelative?): JsonObject? {
            if (resource == null)
                return null

            return buildJsonObject {
                resource.id?.let { put("id", it) }
                put("extension", buildJsonArray {
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/relationshipType")
                        // FhirHelper.toFhir adds the coded value to the same object that holds the
                        // url.
                        FhirHelper.toFhir(this, resource.relationshipType)
                    })
                    resource.personIdentifier?.let { personIdentifier ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personIdentifier")
                            put("valueString", personIdentifier)
                        })
                    }
                    add(buildJsonObject {
                        put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/personName")
                        // This entry is always added; if the name maps to null, the entry carries
                        // only its url.
                        HumanNameMapper.mapToFhir(resource.personName)?.let { put("valueHumanName", it) }
                    })
                    resource.address?.let { address ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/address")
                            CuraAddressMapper.mapToFhir(address)?.let { put("valueAddress", it) }
                        })
                    }
                    // Each contact point becomes its own extension under the same url, which
                    // matches the list lookup in mapJson. A null list adds no entries.
                    resource.telSubscriber?.forEach { point ->
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/MedComEmergencyMunicipalityReferral/relative/telSubscriber")
                            CuraContactPointMapper.mapToFhir(point)?.let { put("valueContactPoint", it) }
                        })
                    }
                })
            }
        }
    }
}

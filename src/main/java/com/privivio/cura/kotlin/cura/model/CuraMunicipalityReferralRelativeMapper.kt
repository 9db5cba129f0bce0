/*
 * Converts a municipality-referral relative between its FHIR JSON form and
 * CuraMunicipalityReferralRelative. Every field except id travels as an entry in the JSON
 * "extension" array, told apart by a url ending in relative/ plus the field name. mapJson picks
 * each entry by its url and hands its value to the mapper for that type; mapToFhir writes entries
 * back under the same urls, with name and address under the same value keys it reads. personName
 * and relationshipType are required when reading, while address and personIdentifier may be
 * absent.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.core.model.HumanNameMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.MunicipalityReferralRelativeRelationshipType
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraMunicipalityReferralRelativeMapper {

    /**
     * The companion implements BaseElementMapper, so callers use the class name itself as the
     * mapper, for example CuraMunicipalityReferralRelativeMapper.mapJson(json, includes).
     */
    companion object : BaseElementMapper<CuraMunicipalityReferralRelative> {

        override fun mapJson(
            jsonResource: JsonObject?,
            includes : Map<String, JsonElement>
        ): CuraMunicipalityReferralRelative? {
            // Null in gives null out, so a caller can pass a missing JSON member straight through.
            if (jsonResource == null) return null
            // When the resource has no "extension" key this is null, and every lookup below is
            // given null instead of an array.
            val extensions = jsonResource["extension"]?.jsonArray
            val resourceId = JsonModelHelper.getIdAsString(jsonResource)
            // Required fields use a three-step chain: the mapped value, else the result of
            // CuraInvalidEntityHandler.handleRequiredFieldMissing cast to the field's type, else a
            // PlatformServiceException naming the field and resourceId. For relationshipType the
            // valueCode text goes through MunicipalityReferralRelativeRelationshipType.get, and
            // any null from get is handled like a missing field.
            return CuraMunicipalityReferralRelative(
                id = resourceId,
                personName = HumanNameMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName")?.jsonObject?.get("valueHumanName")?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferralRelative", "personName") as HumanName?
                    ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferralRelative.personName of type: ${HumanName::class.simpleName} not found for resource: $resourceId"),
                relationshipType = MunicipalityReferralRelativeRelationshipType.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraMunicipalityReferralRelative", "relationshipType") as MunicipalityReferralRelativeRelationshipType?
                    ?: throw PlatformServiceException("Required value for field: CuraMunicipalityReferralRelative.relationshipType of type: ${MunicipalityReferralRelativeRelationshipType::class.simpleName} not found for resource: $resourceId"),
                address = CuraAddressMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/address")?.jsonObject?.get("valueAddress")?.jsonObject, includes),
                personIdentifier = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier")?.jsonObject)
            )
        }

        /**
         * Null maps to null. The extension entries are written in a different order from the one
         * mapJson reads them in, which does not matter because mapJson finds entries by url, not
         * by position.
         */
        override fun mapToFhir(resource: CuraMunicipalityReferralRelative?): JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                resource.id ?.let{put("id", it)}
                putJsonArray("extension") {
                    // The relationshipType entry is always written, and FhirHelper's toFhir fills
                    // in its value field.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/relationshipType")
                        toFhir(resource.relationshipType)
                    }
                    // personIdentifier is written as valueString only when it is non-null, so an
                    // unset field produces no entry at all.
                    resource.personIdentifier ?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personIdentifier")
                            put("valueString", it)
                        }
                    }
                    // The personName entry is always added, but valueHumanName is added only when
                    // HumanNameMapper returns an object, so the entry can end up holding just its
                    // url.
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/personName")
                        HumanNameMapper.mapToFhir(resource.personName) ?.let{put("valueHumanName", it)}
                    }
                    // The address entry is added only when an address is set, and valueAddress
                    // only when CuraAddressMapper yields an object.
                    resource.address ?.let{
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraMunicipalityReferral/relative/address")
                            CuraAddressMapper.mapToFhir(it) ?.let{address -> put("valueAddress", address)}
                        }
                    }
                }
            }
        }

    }

}

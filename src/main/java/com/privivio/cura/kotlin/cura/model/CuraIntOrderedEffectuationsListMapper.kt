/*
 * Converts in both directions between a FHIR List resource in JSON and the
 * CuraIntOrderedEffectuationsList model, through the mapper's companion object. mapJson reads the
 * id, mode, status, meta and the ordered-prescription extensions. mapToFhir writes a List object
 * with meta, status, mode and one extension per ordered prescription. Both directions return null
 * for null input. Both use the same orderedPrescription extension URL, so a written resource can
 * be read back.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.ListModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ListStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraIntOrderedEffectuationsListMapper
{
    // The mapper is a companion object implementing BaseResourceMapper, so callers use
    // CuraIntOrderedEffectuationsListMapper.mapJson or mapToFhir without creating an instance.
    companion object:BaseResourceMapper<CuraIntOrderedEffectuationsList>
    {
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraIntOrderedEffectuationsList? {
            if(jsonResource == null) {
                return null
            }
            // This is null when the resource has no "extension" key. kotlinx jsonArray throws if
            // the key holds something other than an array.
            val jsonExtensions = jsonResource.get("extension")?.jsonArray
            // A missing id always throws, with no invalid-entity fallback. The message says "null"
            // because there is no id to report.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // When no enum value is found, CuraInvalidEntityHandler gets a chance to supply one. A
            // non-null replacement is cast to ListModeEnum, so a value of another type throws
            // ClassCastException. A null replacement throws PlatformServiceException naming the
            // id.
            val mode = ListModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntOrderedEffectuationsList","mode")
                    ?: throw PlatformServiceException("Required value for field: CuraIntOrderedEffectuationsList.mode of type: ${ListModeEnum::class.simpleName} not found for resource: $id")) as ListModeEnum
            // Status follows the same fallback, cast and throw rules as mode.
            val status = ListStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraIntOrderedEffectuationsList","status")
                    ?: throw PlatformServiceException("Required value for field: CuraIntOrderedEffectuationsList.status of type: ${ListStatusEnum::class.simpleName} not found for resource: $id")) as ListStatusEnum
            // Ordered prescriptions are the extension objects whose "url" equals the
            // orderedPrescription URL, mapped with the same includes map. Meta is read against the
            // class's own profile.
            return CuraIntOrderedEffectuationsList(id = id,mode = mode,status = status,orderedPrescription = OrderedPrescriptionMapper.mapJsonList(JsonHelper.findJsonObjectList(jsonExtensions,"url","http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription"),includes),meta = JsonModelHelper.getMetaInformation(jsonResource,CuraIntOrderedEffectuationsList.fhirProfile))
        }
        override fun mapToFhir(resource: CuraIntOrderedEffectuationsList?): JsonObject? {
            if(resource == null) {
                return null
            }
            // The resource type is always written as "List", whatever the model holds.
            return buildJsonObject{put("resourceType","List")
            put("id",resource.id.idPart)
            put("meta",buildJsonObject{
                // The class profile is always first in the profile array, followed by any
                // additional profiles in their stored order.
                put("profile",buildJsonArray{add(CuraIntOrderedEffectuationsList.fhirProfile)
                resource.meta?.additionalProfiles?.forEach{add(it)}})

                // lastUpdated and versionId are omitted entirely when null, rather than written as
                // JSON null.
                if(resource.meta?.lastUpdated != null) {
                    put("lastUpdated",resource.meta?.lastUpdated)
                }
                if(resource.id.version != null) {
                    put("versionId",resource.id.version)
                }
                // The meta extension array exists only when timestamps is non-null. Each of the
                // four timestamps is added only if CuraTimestampMapper returns an object, always
                // in the order server created, server updated, client created, client updated.
                resource.meta?.timestamps?.let{
                    timestamps ->
                    put("extension",buildJsonArray {
                        CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                            add(buildJsonObject {
                                put("url",
                                    SystemCreatedTimestamp.fhirProfile)
                                // Only the mapped timestamp's "extension" child is kept. If that
                                // child is absent, the entry carries just the profile url.
                                it["extension"]?.let { put(
                                    "extension", it
                                ) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                            add(buildJsonObject {
                                put("url",
                                    SystemUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { put(
                                    "extension", it
                                ) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                            add(buildJsonObject {
                                put("url",
                                    ClientCreatedTimestamp.fhirProfile)
                                it["extension"]?.let { put(
                                    "extension", it
                                ) }
                            })
                        }
                        CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                            add(buildJsonObject {
                                put("url",
                                    ClientUpdatedTimestamp.fhirProfile)
                                it["extension"]?.let { put(
                                    "extension", it
                                ) }
                            })
                        }
                    })
                }
            })
            // Status and mode are turned into FHIR codes by FhirHelper.toFhir.
            put("status",FhirHelper.toFhir(resource.status))
            put("mode",FhirHelper.toFhir(resource.mode))
            // The "extension" key is always written. It is an empty array when orderedPrescription
            // is null or empty.
            put("extension",
buildJsonArray{resource.orderedPrescription?.forEach{
    add(buildJsonObject {
        put("url",
        "http://curafhir.dk/x/CuraIntOrderedEffectuationsList/orderedPrescription")
        OrderedPrescriptionMapper.mapToFhir(it)?.let {
            // Every key from the prescription mapper's output is copied into the entry after
            // "url". A "url" key in that output would overwrite the one written above.
            it.forEach{e -> put(e.key, e.value)}
        
        }
        
    })
  
}})

        }
    }

}
}

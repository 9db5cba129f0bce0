/*
 * Converts CuraLocation model objects to and from kotlinx.serialization JSON objects shaped as
 * FHIR Location resources. mapJson reads top-level fields and hands nested parts (address,
 * position, telecom, references, codeable concepts) to their own mappers. mapToFhir builds the
 * JSON with resourceType "Location" in the other direction. A missing id, or a status that is
 * still null after CoreInvalidEntityHandler has been asked for a replacement, raises
 * PlatformServiceException. Parking instructions travel as an entry in the "extension" array: it
 * is matched by URL on input and written with valueString on output.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.CoreInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.CoreReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.LocationModeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.LocationStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.LocationTypeEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * Maps CuraLocation resources to and from FHIR JSON.
 */
class CuraLocationMapper {

    /**
     * Because this is a companion object, callers reach both directions as
     * CuraLocationMapper.mapJson and CuraLocationMapper.mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraLocation> {

        /**
         * A null jsonResource yields null. The includes map is not read here; it is only passed on
         * to the nested address, reference, codeable-concept, position and telecom mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraLocation? {
            return jsonResource?.let {
                // extensions is null when the resource has no "extension" key. It is used only to
                // look up the parking-instructions entry.
                val extensions = it["extension"]?.jsonArray
                // The id is checked before anything else, so the error message can only say
                // "resource: null" because no id is known yet.
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: null")

                // A missing status is handed to the invalid entity handler, which may supply a replacement
                val status = LocationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: CoreInvalidEntityHandler.handleRequiredFieldMissing("CuraLocation", "status") as LocationStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: CuraLocation.status of type: " + LocationStatusEnum::class.simpleName + " not found for resource: " + id.toString())

                // The return inside let leaves mapJson directly. For type, only the code of the
                // first coding is read and its system is ignored. parkingInstructions comes from
                // the extension entry whose url equals the parking-instructions URL, found by
                // JsonHelper.findJsonObject. meta is read against CuraLocation.fhirProfile.
                return CuraLocation(
                    id = id,
                    status = status,
                    address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonObject, includes),
                    description = StringMapper.mapJson(jsonResource["description"]),
                    identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList()),
                    managingOrganization = CoreReferenceMapper.mapJson(jsonResource["managingOrganization"]?.jsonObject, includes),
                    mode = LocationModeEnum.get(jsonResource["mode"]?.jsonPrimitive?.content),
                    name = StringMapper.mapJson(jsonResource["name"]),
                    parkingInstructions = StringMapper.mapJson(JsonHelper.findJsonObject(extensions,"url","http://curafhir.dk/x/CuraLocation/parkingInstructions")?.jsonObject),
                    partOf = CoreReferenceMapper.mapJson(jsonResource["partOf"]?.jsonObject, includes),
                    physicalType = CodeableConceptMapper.mapJson(jsonResource["physicalType"]?.jsonObject, includes),
                    position = CuraLocation_PositionMapper.mapJson(jsonResource["position"]?.jsonObject, includes),
                    telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(),includes),
                    type = LocationTypeEnum.get(jsonResource["type"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraLocation.fhirProfile)
                )
            }
        }

        /**
         * A null resource yields null. Optional fields are written only when non-null, so absent
         * model values produce absent JSON keys rather than JSON nulls.
         */
        override fun mapToFhir(resource: CuraLocation?): JsonObject? {
            return resource?.let {
                return buildJsonObject {
                    put("resourceType", "Location")
                    put("id", resource.id.idPart)
                    put("meta", buildJsonObject {
                        // The profile array always starts with CuraLocation.fhirProfile, followed
                        // by any additional profiles. For example, two additional profiles give a
                        // three-element array.
                        putJsonArray("profile") {
                            add(CuraLocation.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it)}
                        }

                        resource.meta?.lastUpdated?.let {
                            put("lastUpdated", it)
                        }
                        // versionId is taken from the id's version, not from meta.
                        resource.id.version?.let {
                            put("versionId", it) }
                        // When timestamps is non-null the extension array is written, even if
                        // every entry below maps to null and the array ends up empty.
                        val timestamps = resource.meta?.timestamps
                        if (timestamps != null) {
                            putJsonArray("extension") {
                                // Each timestamp goes through CuraTimestampMapper, but only that
                                // result's "extension" member is copied. It is copied into a new
                                // object whose url is the profile of the matching timestamp kind.
                                // A null mapping result drops that entry.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { it1 -> add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile); it1["extension"]?.let { it2 -> put("extension", it2) } }) }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { it1 -> add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile); it1["extension"]?.let { it2 -> put("extension", it2) } }) }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { it1 -> add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile); it1["extension"]?.let { it2 -> put("extension", it2) } }) }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { it1 -> add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile); it1["extension"]?.let { it2 -> put("extension", it2) } }) }
                            }
                        }
                    })
                    // A null identifier list omits the key, while an empty list writes an empty
                    // array.
                    resource.identifier?.let { identifiers -> putJsonArray("identifier") { identifiers.forEach { identifier -> add(FhirHelper.toFhir(identifier)) } } }
                    put("status", FhirHelper.toFhir(resource.status))
                    resource.name?.run { put("name",  FhirHelper.toFhir(this) ) }
                    resource.description?.run { put("description",  FhirHelper.toFhir(this) ) }
                    resource.mode?.run { put("mode",  FhirHelper.toFhir(this) ) }
                    // The enum is turned back into a CodeableConcept with a single Coding built
                    // from its system and code, matching the first-coding read in mapJson.
                    resource.type?.run { CodeableConceptMapper.mapToFhir(CodeableConcept(coding = listOf(Coding(system=Uri(this.system),code=this.code))))?.let { put("type", it) } }
                    // Telecom entries whose mapping returns null are skipped, so the array can be
                    // shorter than the model list.
                    resource.telecom?.let { telecoms -> putJsonArray("telecom") { telecoms.forEach { telecom -> CuraContactPointMapper.mapToFhir(telecom)?.let { it1 -> add(it1) } } } }
                    resource.address?.run { CuraAddressMapper.mapToFhir(this)?.let { put("address", it) } }
                    resource.physicalType?.run { CodeableConceptMapper.mapToFhir(this)?.let { put("physicalType", it) } }
                    resource.position?.run { CuraLocation_PositionMapper.mapToFhir(this)?.let { put("position", it) } }
                    resource.managingOrganization?.run { put("managingOrganization",  FhirHelper.toFhir(this) ) }
                    resource.partOf?.run { put("partOf",  FhirHelper.toFhir(this) ) }
                    // The extension array is always written, and it is empty when
                    // parkingInstructions is null. this@run is the parking-instructions string
                    // itself.
                    put("extension", buildJsonArray {
                        resource.parkingInstructions?.run { add(buildJsonObject { put("url", "http://curafhir.dk/x/CuraLocation/parkingInstructions"); put("valueString", this@run) }) }
                    })
                }
            }
        }
    }
}

/*
 * Converts between FHIR Observation JSON and the CuraGeneralMedicine model in both directions,
 * through a companion object that implements BaseResourceMapper. mapJson reads id, code, status,
 * subject and component; a missing id throws at once, while for code, status and subject
 * CuraInvalidEntityHandler is asked for a substitute before an exception is thrown. mapToFhir
 * writes resourceType, id and a meta block with profiles, lastUpdated, versionId and timestamp
 * extensions, then status, code, subject and components. Component entries are handed to
 * CuraGeneralMedicine_ComponentMapper both ways, and the same includes map reaches every nested
 * mapper on the read path.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CuraGeneralMedicineMapper {
    /**
     * The mapper lives on the companion, so callers use CuraGeneralMedicineMapper.mapJson and
     * mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraGeneralMedicine> {
        /**
         * Null input returns null instead of failing, and includes is passed unchanged to the
         * code, subject and component mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraGeneralMedicine? {
            if(jsonResource == null){
                return null
            }
            // No id has been read yet at this point, so the message reports the resource as null.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // For code, status and subject the chain is: the parsed value, else whatever
            // handleRequiredFieldMissing returns, else an exception naming the id. The result is
            // then cast to the field type.
            return CuraGeneralMedicine(
                id = id,
                code = (CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralMedicine", "code")
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralMedicine.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept,
                status = (ObservationStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralMedicine", "status")
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralMedicine.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: $id")) as ObservationStatusEnum,
                subject = (CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraGeneralMedicine", "subject")
                    ?: throw PlatformServiceException("Required value for field: CuraGeneralMedicine.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>,
                component = CuraGeneralMedicine_ComponentMapper.mapJsonList(jsonResource["component"]?.jsonArray?.toList(), includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraGeneralMedicine.fhirProfile)
            )
        }

        /**
         * A null model maps to null, mirroring mapJson.
         */
        override fun mapToFhir(resource: CuraGeneralMedicine?): JsonObject? {
            if(resource == null){
                return null
            }
            return buildJsonObject {
                // The resource type is always Observation; the model-specific profile written
                // first under meta.profile is what marks it as CuraGeneralMedicine.
                put("resourceType", "Observation")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The fixed profile always comes first, and any additional profiles from meta
                    // follow in their stored order.
                    putJsonArray("profile") {
                        add(CuraGeneralMedicine.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    }
                    // lastUpdated and versionId are written only when set, and versionId is taken
                    // from the id rather than from meta.
                    if(resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    if(resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    // The extension array is created whenever a timestamps object exists, so it
                    // stays empty if all four timestamps map to null.
                    resource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension"){
                            // Only the nested "extension" of each mapped timestamp is copied,
                            // under a new object whose url is the matching profile; any other keys
                            // of the mapped object are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { serverCreated ->
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { serverUpdated ->
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { clientCreated ->
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension", it) }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { clientUpdated ->
                                addJsonObject {
                                    put("url",  ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension", it) }
                                }
                            }
                        }
                    }
                }
                // The status enum is passed to FhirHelper as a SimpleEnumCode to get its FHIR code
                // string.
                put("status", FhirHelper.toFhir(resource.status as SimpleEnumCode))
                // code is left out when its mapper returns null, whereas subject is always
                // written.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                put("subject", FhirHelper.toFhir(resource.subject))
                // A non-null but empty component list still produces an empty array, and
                // components whose mapping returns null are skipped rather than failing.
                resource.component?.let { componentList ->
                    putJsonArray("component") {
                        componentList.forEach { component ->
                            CuraGeneralMedicine_ComponentMapper.mapToFhir(component)?.let { add(it) }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Converts CuraExternalAppointmentLocation values to and from FHIR Location JSON through a
 * companion object that implements BaseResourceMapper, so the class name itself serves as the
 * mapper. mapToFhir builds the tree with kotlinx.serialization builders and hands nested values to
 * the timestamp, contact point, address and reference mappers and to FhirHelper. mapJson reads the
 * same keys back, including the assignedPractitioner extension found by its url. Both directions
 * spell out that extension url, so changing it in only one place breaks a round trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraAddressMapper
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraExternalAppointmentLocationMapper {
    /**
     * Being a companion object, this mapper holds no state and can be called from anywhere without
     * an instance.
     */
    companion object : BaseResourceMapper<CuraExternalAppointmentLocation> {
        /**
         * Returns null for null input; otherwise the whole object is built in one expression and
         * returned from inside the if, so the trailing return is reached only for null.
         */
        override fun mapToFhir(resource: CuraExternalAppointmentLocation?): JsonObject? {
            if (resource != null){
                return buildJsonObject {
                    put("resourceType", "Location")
                    put("id", resource.id.idPart)
                    putJsonObject("meta"){
                        // The class's own profile always comes first, followed by any extra
                        // profiles from meta in their stored order; with no meta the array holds
                        // just that one entry.
                        putJsonArray("profile"){
                            add(CuraExternalAppointmentLocation.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                add(it)
                            }
                        }
                        // Optional keys such as lastUpdated and versionId are left out rather than
                        // written as JSON null.
                        if (resource.meta?.lastUpdated != null){
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        if (resource.id.version != null){
                            put("versionId", resource.id.version)
                        }
                        // This inner extension array is created whenever timestamps is set, even
                        // if all four timestamps map to null, in which case it stays empty.
                        resource.meta?.timestamps?.let { metaTimestamps ->
                            putJsonArray("extension") {
                                // Only the nested extension member of the timestamp mapper's
                                // output is kept, placed under a new url naming which of the four
                                // timestamps it is, so the four entries differ only in url and
                                // content.
                                CuraTimestampMapper.mapToFhir(metaTimestamps.serverCreated)?.let { extensionElement->
                                    addJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        extensionElement["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(metaTimestamps.serverUpdated)?.let { extensionElement->
                                    addJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        extensionElement["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(metaTimestamps.clientCreated)?.let { extensionElement->
                                    addJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        extensionElement["extension"]?.let { put("extension", it) }
                                    }
                                }
                                CuraTimestampMapper.mapToFhir(metaTimestamps.clientUpdated)?.let { extensionElement->
                                    addJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        extensionElement["extension"]?.let { put("extension", it) }
                                    }
                                }
                            }
                        }
                    }
                    // The model holds a single identifier, written as a one-element array; mapJson
                    // reads back only element 0, so any further identifiers in incoming JSON are
                    // dropped.
                    resource.identifier?.let {
                        putJsonArray("identifier") {
                            add(FhirHelper.toFhir(it))
                        }
                    }
                    // name is written unconditionally, unlike the optional fields that follow.
                    put("name", FhirHelper.toFhir(resource.name))
                    resource.telecom?.let { telecom ->
                        putJsonArray("telecom") {
                            // Contact points that the mapper turns into null are skipped, so the
                            // array can be shorter than telecom or even empty.
                            telecom.forEach { contactPoint ->
                                CuraContactPointMapper.mapToFhir(contactPoint)?.let { add(it) }
                            }
                        }
                    }
                    resource.address?.let { address ->
                        CuraAddressMapper.mapToFhir(address)?.let { put("address", it) }
                    }
                    resource.managingOrganization?.let { managingOrganization ->
                        put("managingOrganization", FhirHelper.toFhir(managingOrganization))
                    }
                    // The top-level extension array is always emitted, and it is empty when
                    // assignedPractitioner is null.
                    putJsonArray("extension") {
                        resource.assignedPractitioner?.let { assignedPractitioner ->
                            addJsonObject {
                                put("url", "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner")
                                // FhirHelper writes the reference fields into this extension
                                // object, the builder passed as receiver, next to its url.
                                FhirHelper.toFhir(this, assignedPractitioner)
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * Rebuilds the model from JSON, passing includes on to the nested mappers that accept it;
         * returns null only for null input.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraExternalAppointmentLocation? {
            if (jsonResource != null){
                // This is null when the JSON has no extension member, and it is passed as is to
                // the practitioner lookup below.
                val extensions = jsonResource["extension"]?.jsonArray
                // The id is required, so a resource without one fails here before any other field
                // is read.
                val id = JsonModelHelper.getId(jsonResource)
                    ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
                // For name, the JSON value is tried first, then whatever CuraInvalidEntityHandler
                // returns for the missing field, and the exception is thrown only when both give
                // null. telecom keeps the whole array, while identifier takes only its first
                // element. meta is read with this class's profile passed in.
                return CuraExternalAppointmentLocation(
                    id = id,
                    name = StringMapper.mapJson(jsonResource["name"])
                        ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraExternalAppointmentLocation", "name") as String?
                        ?: throw PlatformServiceException("Required value for field: CuraExternalAppointmentLocation.name of type: ${String::class.simpleName} not found for resource: $id"),
                    address = CuraAddressMapper.mapJson(jsonResource["address"]?.jsonObject, includes),
                    assignedPractitioner = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraExternalAppointmentLocation/assignedPractitioner")?.jsonObject, includes),
                    identifier = IdentifierMapper.mapJson(jsonResource["identifier"]?.jsonArray?.getOrNull(0)?.jsonObject),
                    managingOrganization = CuraReferenceMapper.mapJson(jsonResource["managingOrganization"]?.jsonObject, includes),
                    telecom = CuraContactPointMapper.mapJsonList(jsonResource["telecom"]?.jsonArray?.toList(), includes),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraExternalAppointmentLocation.fhirProfile)
                )
            }
            // Reached only when jsonResource is null, because the non-null branch always returns
            // or throws.
            return null
        }
    }
}

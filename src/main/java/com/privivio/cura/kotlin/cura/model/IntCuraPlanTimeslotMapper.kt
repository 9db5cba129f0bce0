/*
 * Converts between a FHIR Slot resource in JSON and an IntCuraPlanTimeslot, in both directions.
 * The companion object implements BaseResourceMapper, so callers use
 * IntCuraPlanTimeslotMapper.mapJson and mapToFhir directly, and neither method keeps state between
 * calls. mapJson reads the top-level Slot fields plus a timeslotId extension, and mapToFhir writes
 * them back in the same shape, so a mapped value can be turned into JSON and read again. Both
 * return null for null input.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.CKTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.SlotStatusEnum

import kotlin.time.Instant

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class IntCuraPlanTimeslotMapper {

    /**
     * Stateless mapper object: each call builds its result only from its arguments and the
     * fhirProfile constants.
     */
    companion object : BaseResourceMapper<IntCuraPlanTimeslot> {
  
        /**
         * Each required field follows the same chain: the mapped value; otherwise whatever
         * CuraInvalidEntityHandler returns, cast to the field's type; otherwise a
         * PlatformServiceException naming the field and the id. For example, with "end" absent and
         * a null from the handler, the exception names IntCuraPlanTimeslot.end. A handler value of
         * the wrong type fails the cast instead. comment is the only optional field. includes is
         * passed only to CuraReferenceMapper for the schedule reference.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): IntCuraPlanTimeslot? {
            if(jsonResource == null)
                return null
            
            // The array may be null when the resource has no extensions; it is passed to
            // JsonHelper.findJsonObject as is when looking up the timeslotId extension.
            val extensionArray = jsonResource.get("extension")?.jsonArray
            // The id is checked first and is never sent to the invalid entity handler, so its
            // message has no id to name, unlike the messages for the other fields.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Missing mandatory fields are passed to the invalid entity handler, which may supply a replacement value
            return IntCuraPlanTimeslot(  
                  id = id 
                , end = InstantMapper.mapJson(jsonResource.get("end"))
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanTimeslot", "end")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanTimeslot.end of type: ${Instant::class.simpleName} not found for resource: $id")) as Instant
                , freeBusyType = jsonResource.get("freeBusyType")?.jsonPrimitive?.content.let { SlotStatusEnum.get(it) }
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanTimeslot", "freeBusyType")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanTimeslot.freeBusyType of type: ${SlotStatusEnum::class.simpleName} not found for resource: $id")) as SlotStatusEnum
                , schedule = CuraReferenceMapper.mapJson(jsonResource.get("schedule")?.jsonObject, includes)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanTimeslot", "schedule")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanTimeslot.schedule of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<IntCuraPlanSchedule>
                , start = InstantMapper.mapJson(jsonResource.get("start"))
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanTimeslot", "start")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanTimeslot.start of type: ${Instant::class.simpleName} not found for resource: $id")) as Instant
                , timeslotId = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId")?.jsonObject)
                    ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("IntCuraPlanTimeslot", "timeslotId")
                        ?: throw PlatformServiceException("Required value for field: IntCuraPlanTimeslot.timeslotId of type: ${String::class.simpleName} not found for resource: $id")) as String
                , comment = StringMapper.mapJson(jsonResource.get("comment"))
                , meta = JsonModelHelper.getMetaInformation(jsonResource, IntCuraPlanTimeslot.fhirProfile)
            )  
        }
           
        /**
         * Writes keys in a fixed order: resourceType, id, meta, schedule, freeBusyType, start,
         * end, an optional comment, then the extension array. The reverse mapping in mapJson reads
         * these fields by key, not by position.
         */
        override fun mapToFhir(resource: IntCuraPlanTimeslot?): JsonObject? {
            if(resource == null)
                return null
                
            return buildJsonObject {

                // The resource type is always Slot, whatever the model class is called.
                put("resourceType", "Slot")
                put("id", resource.id.idPart)
    
                //Meta
                putJsonObject("meta") {
                    // The class's own fhirProfile always comes first, followed by any additional
                    // profiles in their stored order. mapJson passes the same constant to
                    // getMetaInformation.
                    this.putJsonArray("profile") {
                        add(IntCuraPlanTimeslot.fhirProfile)
                        if(resource.meta?.additionalProfiles != null) {
                            for(profile: String in resource.meta?.additionalProfiles!!) {
                                add(profile)
                            }
                        }
                    }
                    if(resource.meta?.lastUpdated != null) {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }
                    // The version comes from the id and not from meta, so versionId is written
                    // only when the id carries one.
                    if(resource.id.version != null) {
                        put("versionId", resource.id.version)
                    }
                    
                    // The meta extension array is created whenever timestamps exist, so it ends up
                    // empty if all four timestamps map to null.
                    val cKTimestamp: CKTimestamp? = resource.meta?.timestamps
                    if(cKTimestamp != null) {
                        this.putJsonArray("extension") {
                            // From each mapped timestamp only its nested "extension" element is
                            // copied, under a url that marks which timestamp it is. The order is
                            // server created, server updated, client created, client updated, and
                            // a null mapping skips only that entry.
                            val serverCreated = CuraTimestampMapper.mapToFhir(cKTimestamp.serverCreated)
                            if(serverCreated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        serverCreated.get("extension")?.let{ put("extension", it) }
                                    }
                                )
                            }
                            val serverUpdated = CuraTimestampMapper.mapToFhir(cKTimestamp.serverUpdated)
                            if(serverUpdated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        serverUpdated.get("extension")?.let{ put("extension", it) }
                                    }
                                )
                            }
                            val clientCreated = CuraTimestampMapper.mapToFhir(cKTimestamp.clientCreated)
                            if(clientCreated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        clientCreated.get("extension")?.let{ put("extension", it) }
                                    }
                                )
                            }
                            val clientUpdated = CuraTimestampMapper.mapToFhir(cKTimestamp.clientUpdated)
                            if(clientUpdated != null) {
                                add(
                                    buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        clientUpdated.get("extension")?.let{ put("extension", it) }
                                    }
                                )
                            }
                        }
                    }
                }
                // Reference, enum, instant and string values are written with the toFhir extension
                // functions from FhirHelper. These are the counterparts of the mappers mapJson
                // uses for the same keys.
                put("schedule", resource.schedule.toFhir())
                put("freeBusyType", resource.freeBusyType.toFhir())
                put("start", resource.start.toFhir())
                put("end", resource.end.toFhir())
                // comment is left out entirely when null, which matches mapJson treating it as the
                // only optional field.
                resource.comment?.let{put("comment", it.toFhir())}
                // timeslotId is never null here, so exactly one extension entry is always written.
                // It uses the same url that mapJson searches for, which lets the value survive a
                // round trip.
                putJsonArray("extension") {
                    add(
                        buildJsonObject {
                            val content = resource.timeslotId
                            put("url", "http://curafhir.dk/x/IntCuraPlanTimeslot/timeslotId")
                            // Stored as valueString, the form StringMapper.mapJson is given when
                            // mapJson reads the extension back.
                            put("valueString", content)
                        }
                    )
                }

            }
        }   
    }
 
}

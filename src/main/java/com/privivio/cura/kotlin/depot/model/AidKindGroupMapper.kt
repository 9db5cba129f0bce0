/*
 * Converts between FHIR Group JSON and the AidKindGroup model in both directions, through a
 * companion object that implements BaseResourceMapper. mapJson reads the id, actual, type,
 * isoGroup extensions, members, name and meta, and hands members to AidKindGroup_MemberMapper and
 * concepts to CodeableConceptMapper. mapToFhir writes the same fields back, with the profile,
 * version and timestamps nested under meta. A missing actual or type goes to
 * DepotInvalidEntityHandler before an exception is raised, while a missing id throws at once.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.GroupTypeEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AidKindGroupMapper {
    companion object : BaseResourceMapper<AidKindGroup> {

        /**
         * Returns null for null input. The id is read before anything else, so every later
         * required-field error message can quote it, and the includes map is passed unchanged to
         * the nested mappers.
         */
        override fun mapJson( jsonResource : JsonObject? , includes : Map<String, JsonElement> ) : AidKindGroup? {
            if (jsonResource == null) return null

            val extensionArray = jsonResource["extension"]?.jsonArray
            // The id is checked without asking the handler, so a resource without an id always
            // fails here, and the message says null because there is no id to name.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            val actualValue = BooleanMapper.mapJson(jsonResource["actual"] )
            // A missing required field is delegated to the handler, which may supply a fallback value
            val actual = actualValue ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidKindGroup", "actual") ?: throw PlatformServiceException("Required value for field: AidKindGroup.actual of type: ${Boolean::class.simpleName} not found for resource: $id")) as Boolean

            val typeCode = jsonResource["type"]?.jsonPrimitive?.content
            // An absent type and a code that GroupTypeEnum.get does not recognise both fall
            // through to the handler, whose result is then cast to GroupTypeEnum; jsonPrimitive
            // throws if type is present but is not a primitive.
            val type = GroupTypeEnum.get(typeCode) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing("AidKindGroup", "type") ?: throw PlatformServiceException("Required value for field: AidKindGroup.type of type: ${GroupTypeEnum::class.simpleName} not found for resource: $id")) as GroupTypeEnum
            // Picks out the extension objects whose url equals the isoGroup extension URL; the
            // nullable result is passed on, so a resource without such extensions still maps.
            val fhirExtensionList : List<JsonObject>? = JsonHelper.findJsonObjectList(extensionArray,
                     key = "url",
                     value = "http://curafhir.dk/x/AidKindGroup/isoGroup")
            // Extensions without valueCodeableConcept are dropped by mapNotNull, so three matching
            // extensions of which one has no value give two concepts.
            val fhirExtensionListVal : List<JsonObject>? = fhirExtensionList?.mapNotNull { it -> it["valueCodeableConcept"]?.jsonObject }
            val isoGroup = CodeableConceptMapper.mapJsonList(fhirExtensionListVal, includes)
            val member = AidKindGroup_MemberMapper.mapJsonList(jsonResource["member"]?.jsonArray?.toList(), includes)
            val name = StringMapper.mapJson(jsonResource["name"] )
            // Meta is read against the class's fhirProfile, which mapToFhir writes first in
            // meta.profile.
            val meta = JsonModelHelper.getMetaInformation(jsonResource, AidKindGroup.fhirProfile)

            return AidKindGroup(
                id            = id,
                actual        = actual ,
                type          = type ,
                isoGroup      = isoGroup ,
                member        = member ,
                name          = name ,
                meta          = meta
            )
        }

        /**
         * Returns null for null input; otherwise writes resourceType, id, meta, type, actual, then
         * the optional name and member, then extension.
         */
        override fun mapToFhir ( resource : AidKindGroup? ) : JsonObject? {
            if (resource == null) return null
            return buildJsonObject {
                put("resourceType","Group")

                val id = resource.id
                put("id", id.idPart)

                put("meta", buildJsonObject {
                    // The profile array always starts with AidKindGroup.fhirProfile, so a resource
                    // with two additional profiles gives a three-element array.
                    put("profile", buildJsonArray {
                        add(AidKindGroup.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (resource.meta?.lastUpdated != null)
                        put("lastUpdated", resource.meta?.lastUpdated)
                    // The version is taken from the id, not from meta, and is written as versionId
                    // only when set.
                    if (resource.id.version != null)
                        put("versionId", resource.id.version)
                    // Server and client timestamps are written as nested extensions of meta
                    resource.meta?.timestamps?.let {
                        // Each of the four timestamps becomes one entry whose url names its kind;
                        // only the inner extension of the mapped timestamp is copied into it, and
                        // its other keys are left out.
                        put("extension", buildJsonArray {
                            val serverCreatedJson: JsonObject?
                            serverCreatedJson = CuraTimestampMapper.mapToFhir(it.serverCreated)
                            // A timestamp that maps to null is left out, so the array holds zero
                            // to four entries, and it is still written, empty, when timestamps is
                            // set but nothing maps.
                            if (serverCreatedJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    val elementJson = serverCreatedJson["extension"]
                                    if (elementJson != null)
                                        put("extension", elementJson)
                                })
                            }

                            val serverUpdatedJson: JsonObject?
                            serverUpdatedJson = CuraTimestampMapper.mapToFhir(it.serverUpdated)
                            if (serverUpdatedJson != null) {
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    val elementJson = serverUpdatedJson["extension"]
                                    if (elementJson != null)
                                        put("extension", elementJson)
                                })
                            }

                            val clientCreatedJson: JsonObject?
                            clientCreatedJson = CuraTimestampMapper.mapToFhir(it.clientCreated)
                            if (clientCreatedJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    val elementJson = clientCreatedJson["extension"]
                                    if (elementJson != null)
                                        put("extension", elementJson)
                                })
                            }

                            val clientUpdatedJson: JsonObject?
                            clientUpdatedJson = CuraTimestampMapper.mapToFhir(it.clientUpdated)
                            if (clientUpdatedJson != null) {
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    val elementJson = clientUpdatedJson["extension"]
                                    if (elementJson != null)
                                        put("extension", elementJson)
                                })
                            }
                        })
                    }
                })
                val type = resource.type
                // type and actual are written without a null check, in line with mapJson treating
                // both as required.
                put("type", FhirHelper.toFhir(type))
                val actual = resource.actual
                put("actual", FhirHelper.toFhir(actual))
                val name = resource.name
                if( name != null)
                    put("name", FhirHelper.toFhir(name))
                val member = resource.member
                // A null member list leaves the key out, but an empty list writes an empty array;
                // members that map to null are skipped.
                if( member != null) {
                    put("member", buildJsonArray {
                        member.forEach {
                            AidKindGroup_MemberMapper.mapToFhir(it)?.let { item ->
                                add(item)
                            }
                        }
                    })
                }
                // The top-level extension array is always written, empty when isoGroup is null or
                // empty; a concept that maps to null leaves an entry holding only the url.
                put("extension", buildJsonArray {
                    resource.isoGroup?.forEach {
                        add(buildJsonObject {
                            put("url","http://curafhir.dk/x/AidKindGroup/isoGroup")
                            CodeableConceptMapper.mapToFhir(it)?.let { valueValue -> put("valueCodeableConcept", valueValue) }
                        })
                    }
                })
            }
        }
    }
}

/*
 * Converts a care plan between the CuraCarePlan model and its FHIR CarePlan JSON form, in both
 * directions. mapJson reads id, period, status, subject and description from top-level keys and
 * every other field from the "extension" array, matched by url, handing each value to a
 * type-specific mapper. mapToFhir reverses this: it writes resourceType, id and meta, then the
 * top-level fields, then one extension object for each property that is set. Both directions use
 * the same extension url strings, so a url changed on one side must be changed on the other, or
 * that field will no longer survive a round trip. Required fields missing on read are offered to
 * CuraInvalidEntityHandler before a PlatformServiceException is thrown.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.CarePlanStatusEnum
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
 * The class holds no state; all behaviour sits on its companion, which implements
 * BaseResourceMapper<CuraCarePlan>, so callers invoke CuraCarePlanMapper.mapJson and mapToFhir
 * directly.
 */
internal class CuraCarePlanMapper {
    companion object : BaseResourceMapper<CuraCarePlan> {
        /**
         * Returns null for null input. Otherwise each required field (caseType, name, paragraph,
         * period, status, subject) is resolved as a chain: mapper result, then the handler's
         * result cast with "as T?", then a throw. A non-null handler value of the wrong type fails
         * the cast with ClassCastException. Optional fields have no fallback. Coding and
         * CodeableConcept fields are read from the "valueCoding" or "valueCodeableConcept" child
         * of their extension, while the string, boolean, date-time and reference mappers receive
         * the whole extension object. activityConfigurations collects every extension with its url
         * through findJsonObjectList. includes is passed unchanged to each nested mapper that
         * accepts it.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraCarePlan? {
             return if (jsonResource == null)
                 null
            else {
                 // extension is null when the resource has no "extension" key, and that null is
                 // handed to every JsonHelper lookup below. If the key holds a non-array element,
                 // kotlinx's jsonArray accessor throws IllegalArgumentException before any field
                 // is read.
                 val extension = jsonResource["extension"]?.jsonArray 
                 // id is the only required field without an invalid-entity fallback. No id is
                 // known at this point, so the message ends in "for resource: null", whereas the
                 // other required fields report id.toString().
                 val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: " + null)

                 // Required fields fall back to the invalid entity handler before failing
                 CuraCarePlan(
                    id = id,
                    caseType = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/caseType")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCarePlan", "caseType") as String? ?: throw PlatformServiceException("Required value for field: CuraCarePlan.caseType of type: " + String::class.simpleName + " not found for resource: " + id.toString()),
                    name = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/name")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCarePlan", "name") as String? ?: throw PlatformServiceException("Required value for field: CuraCarePlan.name of type: " + String::class.simpleName + " not found for resource: " + id.toString()),
                    paragraph = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/paragraph")?.jsonObject) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCarePlan", "paragraph") as String? ?: throw PlatformServiceException("Required value for field: CuraCarePlan.paragraph of type: " + String::class.simpleName + " not found for resource: " + id.toString()),
                    period = PeriodMapper.mapJson(jsonResource["period"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCarePlan", "period") as Period? ?: throw PlatformServiceException("Required value for field: CuraCarePlan.period of type: " + Period::class.simpleName + " not found for resource: " + id.toString()),
                    status = CarePlanStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCarePlan", "status") as CarePlanStatusEnum? ?: throw PlatformServiceException("Required value for field: CuraCarePlan.status of type: " + CarePlanStatusEnum::class.simpleName + " not found for resource: " + id.toString()),
                    subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraCarePlan", "subject") as Reference<CuraCitizen>? ?: throw PlatformServiceException("Required value for field: CuraCarePlan.subject of type: " + Reference::class.simpleName + " not found for resource: " + id.toString()),
                    activityConfigurations = CuraPathwayActivityConfigurationMapper.mapJsonList(JsonHelper.findJsonObjectList(extension, "url", "http://curafhir.dk/x/CuraPathwayActivityConfiguration"), includes),
                    citizenFacedName = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/citizenFacedName")?.jsonObject),
                    delayedStart = CuraDelayedReasonMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraDelayedReason")?.jsonObject, includes),
                    deliveryInstructions2 = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2")?.jsonObject, includes),
                    description = StringMapper.mapJson(jsonResource["description"]),
                    followUpDate = LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/followUpDate")?.jsonObject),
                    informationAboutTransportation = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                    reasonCompleted = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/reasonCompleted")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes),
                    referredFrom = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/referredFrom")?.jsonObject),
                    remark = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/remark")?.jsonObject),
                    responsibleFollowupOrganization = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization")?.jsonObject, includes),
                    supplier = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/supplier")?.jsonObject, includes),
                    transportationArrangementDirections = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                    transportationComment = StringMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/transportationComment")?.jsonObject),
                    transportationPickup = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/transportationPickup")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                    transportationProvider = CodingMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/transportationProvider")?.jsonObject?.get("valueCoding")?.jsonObject, includes),
                    transportationRight = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/transportationRight")?.jsonObject, ),
                    transportationRightAllowed = BooleanMapper.mapJson(JsonHelper.findJsonObject(extension, "url", "http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed")?.jsonObject, ),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraCarePlan.fhirProfile)
                )
            }
        }

        /**
         * Returns null for null input. Otherwise it builds the object in key order: resourceType,
         * id, meta, subject, status, period, description, extension. Fields that are null are left
         * out rather than written as JSON null, except name and paragraph, which are always
         * written.
         */
        override fun mapToFhir(resource: CuraCarePlan?): JsonObject? {
             return if (resource == null)
                 null
            else {
                buildJsonObject {
                    put("resourceType", "CarePlan")
                    // id.idPart is written without a check, so every resource passed in must carry
                    // an Id. A version, when present, goes into meta.versionId below rather than
                    // into this key.
                    put("id", resource.id.idPart)
                    put("meta", buildJsonObject {
                        // The profile array always starts with CuraCarePlan.fhirProfile, followed
                        // by any additional profiles in their stored order. For example,
                        // additionalProfiles [A, B] yields [fhirProfile, A, B], and with no meta
                        // the array holds only fhirProfile.
                        put("profile", buildJsonArray {
                            add(CuraCarePlan.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach { add(it) }
                        })
                        // lastUpdated is written only when meta exists and carries it. A resource
                        // without meta still gets a meta object containing the profile array.
                        if (resource.meta?.lastUpdated != null) {
                            put("lastUpdated", resource.meta?.lastUpdated)
                        }
                        // versionId comes from the resource's Id, not from meta, so it is written
                        // even when meta is null, as long as the Id has a version.
                        if (resource.id.version != null) {
                            put("versionId", resource.id.version)
                        }
                        // The extension array is created whenever timestamps is non-null. If all
                        // four timestamps map to null, an empty array is still written under meta.
                        resource.meta?.timestamps?.let { timestamps ->
                            put("extension", buildJsonArray {
                                // The four timestamps are emitted in a fixed order: server
                                // created, server updated, client created, client updated. Each is
                                // tagged with its own profile url. Only the "extension" child of
                                // CuraTimestampMapper's output is copied; any other keys it
                                // returns are dropped. When that child is absent, the entry holds
                                // just the url.
                                CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", SystemCreatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", SystemUpdatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", ClientCreatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { timestamp ->
                                    add(buildJsonObject {
                                        put("url", ClientUpdatedTimestamp.fhirProfile)
                                        timestamp["extension"]?.let { put("extension", it) }
                                    })
                                }
                            })
                        }
                    })
                    // subject, status and description are written through FhirHelper's toFhir
                    // extension and only when non-null. On read, subject and status are required,
                    // so dropping them here produces JSON that mapJson rejects unless the
                    // invalid-entity handler supplies a value.
                    resource.subject?.let {
                        put("subject", it.toFhir())
                    }
                    resource.status?.let {
                        put("status", it.toFhir())
                    }
                    // period is omitted both when the model has none and when PeriodMapper returns
                    // null for it.
                    resource.period?.let { period -> PeriodMapper.mapToFhir(period)?.let { put("period", it) } }
                    resource.description?.let {
                        put("description", it.toFhir())
                    }
                    // The extension array is always written and is never empty, because name and
                    // paragraph are added unconditionally. Every later entry is added only when
                    // its property is set.
                    put("extension", buildJsonArray {
                        // name and paragraph have no null check, unlike caseType further down,
                        // although all three are required on read. Each is stored as valueString,
                        // which StringMapper reads back from the same extension object.
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCarePlan/name")
                                put("valueString", resource.name)
                            }
                            )
                        add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCarePlan/paragraph")
                                put("valueString", resource.paragraph)
                            }
                        )
                        // referredFrom, remark, transportationComment and citizenFacedName follow
                        // one pattern: the url plus a valueString holding the raw string.
                        resource.referredFrom?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/referredFrom")
                                    put("valueString", it)
                                }
                            )
                        }
                        // The delayed-reason mapper returns a map whose entries are copied into
                        // this object after the url. A "url" key in that map would overwrite the
                        // url written here, because a later put replaces an earlier one. If the
                        // mapper returns null, the extension holds only the url.
                        resource.delayedStart?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraDelayedReason")
                                    CuraDelayedReasonMapper.mapToFhir(it)?.let { map ->                                 map.forEach {
                                        put(it.key, it.value)
                                    } }
                                }
                            )
                        }
                        // Only the url is written in this block; the value keys come from the
                        // imported toFhir for the reference. The same applies to
                        // responsibleFollowupOrganization and deliveryInstructions2 below.
                        resource.supplier?.let {
                            add(
                                    buildJsonObject {
                                        put("url", "http://curafhir.dk/x/CuraCarePlan/supplier")
                                        toFhir(it)
                                    }
                                )
                        }
                        resource.remark?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/remark")
                                    put("valueString", it)
                                }
                            )
                        }
                        resource.reasonCompleted?.let { reason->
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/reasonCompleted")
                                    // The concept is nested under valueCodeableConcept, which is
                                    // the child key mapJson reads for reasonCompleted. A null
                                    // mapper result leaves an extension with only the url.
                                    CodeableConceptMapper.mapToFhir(reason)?.let { reasonCompleted -> put("valueCodeableConcept", reasonCompleted)}
                                }
                            )
                        }
                        // One extension is added per activity configuration, all sharing the same
                        // url. This lets findJsonObjectList gather them back into a list on read,
                        // in the same order. A null or empty list adds nothing. Each entry's keys
                        // come from the configuration mapper's map, copied the same way as for
                        // delayedStart.
                        resource.activityConfigurations?.forEach {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraPathwayActivityConfiguration")
                                    CuraPathwayActivityConfigurationMapper.mapToFhir(it)?.let { map ->                                 map.forEach {
                                            put(it.key, it.value)
                                        } }
                                }
                            )
                        }
                        // caseType is added only when non-null, even though mapJson treats it as
                        // required.
                        resource.caseType?.let {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCarePlan/caseType")
                                put("valueString", it)
                            })
                        }
                        // Both transportation flags are written through toFhir after the url,
                        // mirroring the read side, where BooleanMapper receives the whole
                        // extension object.
                        resource.transportationRightAllowed?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/transportationRightAllowed")
                                    toFhir(it)
                                }
                            )
                        }
                        resource.transportationRight?.let {
                            add(
                            buildJsonObject {
                                put("url", "http://curafhir.dk/x/CuraCarePlan/transportationRight")
                                toFhir(it)
                            }
                            )
                        }
                        // The four Coding fields (pickup, provider, arrangement directions,
                        // information) are nested under valueCoding to match the child key mapJson
                        // reads. When CodingMapper returns null, only the url is left in the
                        // entry.
                        resource.transportationPickup?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/transportationPickup")
                                    CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                                }
                            )
                        }
                        resource.transportationProvider?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/transportationProvider")
                                    CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                                }
                            )
                        }
                        resource.transportationArrangementDirections?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/transportationArrangementDirections")
                                    CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                                }
                            )
                        }
                        resource.informationAboutTransportation?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/informationAboutTransportation")
                                    CodingMapper.mapToFhir(it)?.let { put("valueCoding", it) }
                                }
                            )
                        }
                        resource.transportationComment?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/transportationComment")
                                    put("valueString", it)
                                }
                            )
                        }
                        // followUpDate is written through the imported toFhir, and
                        // LocalDateTimeMapper reads it back from the whole extension object.
                        resource.followUpDate?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/followUpDate")
                                    toFhir(it)
                                }
                            )
                        }
                        resource.responsibleFollowupOrganization?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/responsibleFollowupOrganization")
                                    toFhir(it)
                                }
                            )
                        }
                        resource.deliveryInstructions2?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/deliveryInstructions2")
                                    toFhir(it)
                                }
                            )
                        }
                        // citizenFacedName is the last optional extension. The order of entries in
                        // the array does not matter to mapJson, which looks each one up by url.
                        resource.citizenFacedName?.let {
                            add(
                                buildJsonObject {
                                    put("url", "http://curafhir.dk/x/CuraCarePlan/citizenFacedName")
                                    put("valueString", it)
                                }
                            )
                        }
                    })
                }
            }
        }
    }
}

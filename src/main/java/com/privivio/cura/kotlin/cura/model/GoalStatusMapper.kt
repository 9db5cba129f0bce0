/*
 * Converts a GoalStatus model to and from its FHIR Observation JSON form, with
 * kotlinx.serialization JSON trees on both sides. mapJson reads top-level fields plus the entries
 * of the "extension" array, picked out by their url. For each required field it first asks
 * CuraInvalidEntityHandler for a substitute and throws PlatformServiceException only if none comes
 * back. mapToFhir writes the model back out in the same layout, so the two methods must agree on
 * field names and extension urls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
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

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class GoalStatusMapper {

    /**
     * The mapper lives in the companion object, so callers use GoalStatusMapper.mapJson and
     * GoalStatusMapper.mapToFhir directly through the BaseResourceMapper contract.
     */
    companion object : BaseResourceMapper<GoalStatus> {

        /**
         * A null jsonResource gives null. Otherwise every required field is either mapped or
         * replaced, or the whole call throws; no partial GoalStatus is returned.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): GoalStatus? {
            // The return inside this let leaves mapJson itself, so its value is the method's
            // result.
            return jsonResource?.let {
                // This is null when the resource has no "extension" entry. It is passed to every
                // JsonHelper.findJsonObject lookup below that selects an entry by its "url" value.
                val extensionArray: JsonArray? = it["extension"]?.jsonArray
                // Each of code, relatedGoal, status and subject follows the same chain. The mapped
                // value comes first, then the cast result of handleRequiredFieldMissing, then an
                // exception naming the field and the resource id. The id check has no handler step
                // and throws at once. relatedGoal comes from an extension entry, while subject
                // comes from the top-level "subject" object. The two notes and unfinished are
                // optional and stay null when their extension is absent.
                return GoalStatus(
                    id = if (JsonModelHelper.getId(it) != null) JsonModelHelper.getId(it)!! else throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: " + null),
                    code = CodeableConceptMapper.mapJson(it["code"]?.jsonObject, includes)?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("GoalStatus", "code") as CodeableConcept?)?:throw PlatformServiceException("Required value for field: ${"GoalStatus.code"} of type: " + CodeableConcept::class.simpleName + " not found for resource: " + "${JsonModelHelper.getId(it)}"),
                    relatedGoal = CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/GoalStatus/relatedGoal"), includes)?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("GoalStatus", "relatedGoal") as Reference<CuraInitiativeGoal>?)?:throw PlatformServiceException("Required value for field: ${"GoalStatus.relatedGoal"} of type: " + Reference::class.simpleName + " not found for resource: " + "${JsonModelHelper.getId(it)}"),
                    status = ObservationStatusEnum[it["status"]?.jsonPrimitive?.content]?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("GoalStatus", "status") as ObservationStatusEnum?)?:throw PlatformServiceException("Required value for field: ${"GoalStatus.status"} of type: " + ObservationStatusEnum::class.simpleName + " not found for resource: " + "${JsonModelHelper.getId(it)}"),
                    subject = CuraReferenceMapper.mapJson(it["subject"]?.jsonObject, includes)?:(CuraInvalidEntityHandler.handleRequiredFieldMissing("GoalStatus", "subject") as Reference<CuraCitizen>?)?:throw PlatformServiceException("Required value for field: ${"GoalStatus.subject"} of type: " + Reference::class.simpleName + " not found for resource: " + "${JsonModelHelper.getId(it)}"),
                    notesFromCitizen = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/GoalStatus/notesFromCitizen")),
                    notesFromSupplier = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/GoalStatus/notesFromSupplier")),
                    unfinished = UnfinishedMapper.mapJson(JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/unfinished"), includes),
                    meta = JsonModelHelper.getMetaInformation(it, GoalStatus.fhirProfile))
            }
        }

        /**
         * Returns null for a null resource. Otherwise it always emits resourceType "Observation",
         * id, meta, status, subject and an extension array.
         */
        override fun mapToFhir(resource: GoalStatus?): JsonObject? {
            return resource?.let {
                buildJsonObject {
                    this.put("resourceType", "Observation")

                    // Put id
                    this.put("id", resource.id.idPart)

                    // Build meta
                    buildJsonObject {
                        // The profile list always starts with GoalStatus.fhirProfile, followed by
                        // any additional profiles in their stored order. For example, one extra
                        // profile yields a two-element array.
                        buildJsonArray {
                            this.add(GoalStatus.fhirProfile)
                            resource.meta?.additionalProfiles?.forEach {
                                this.add(it)
                            }
                        }.let {
                            this.put("profile", it)
                        }

                        // lastUpdated is written only when present. versionId is read from
                        // resource.id rather than from meta.
                        if (resource.meta?.lastUpdated != null)
                            this.put("lastUpdated", resource.meta?.lastUpdated)

                        if (resource.id.version != null)
                            this.put("versionId", resource.id.version)

                        // Build system timestamps
                        resource.meta?.timestamps?.let {
                            // Each timestamp that CuraTimestampMapper maps to non-null becomes one
                            // entry. The entry carries the matching profile url and only the
                            // "extension" member of the mapped object. If timestamps is set but
                            // all four map to null, an empty array is still written. If timestamps
                            // is null, meta gets no extension key at all.
                            buildJsonArray {
                                CuraTimestampMapper.mapToFhir(it.serverCreated)?.let { i ->
                                    this.add(buildJsonObject {
                                        this.put("url", SystemCreatedTimestamp.fhirProfile)
                                        i["extension"]?.let { this.put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let { i ->
                                    this.add(buildJsonObject {
                                        this.put("url", SystemUpdatedTimestamp.fhirProfile)
                                        i["extension"]?.let { this.put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.clientCreated)?.let { i ->
                                    this.add(buildJsonObject {
                                        this.put("url", ClientCreatedTimestamp.fhirProfile)
                                        i["extension"]?.let { this.put("extension", it) }
                                    })
                                }
                                CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let { i ->
                                    this.add(buildJsonObject {
                                        this.put("url", ClientUpdatedTimestamp.fhirProfile)
                                        i["extension"]?.let { this.put("extension", it) }
                                    })
                                }
                            }.let {
                                this.put("extension", it)
                            }
                        }
                    }.let {
                        // meta is always written, because its profile array always holds at least
                        // GoalStatus.fhirProfile.
                        this.put("meta", it)
                    }
                    this.put("status",
                        FhirHelper.toFhir(resource.status)
                    )
                    // code is written only when CodeableConceptMapper returns non-null, unlike
                    // status and subject, which are put unconditionally.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let {
                        this.put("code", it)
                    }

                    this.put("subject",
                        FhirHelper.toFhir(resource.subject)
                    )

                    // Supplier notes come before citizen notes here, which is the reverse of the
                    // reading order. mapJson finds entries by url, so the order does not affect a
                    // round trip.
                    buildJsonArray {
                        resource.notesFromSupplier?.let {
                            this.add(buildJsonObject {
                                this.put("url", "http://curafhir.dk/x/GoalStatus/notesFromSupplier")
                                this.put("valueString", it)
                            })
                        }
                        resource.notesFromCitizen?.let {
                            this.add(buildJsonObject {
                                this.put("url", "http://curafhir.dk/x/GoalStatus/notesFromCitizen")
                                this.put("valueString", it)
                            })
                        }
                        // relatedGoal is always appended, so this array always has at least one
                        // entry. The builder itself is passed to FhirHelper.toFhir together with
                        // the reference.
                        this.add(buildJsonObject {
                            this.put("url", "http://curafhir.dk/x/GoalStatus/relatedGoal")
                            FhirHelper.toFhir(this, resource.relatedGoal)
                        })
                        resource.unfinished?.let {
                            this.add(buildJsonObject {
                                this.put("url", "http://curafhir.dk/x/unfinished")

                                // Every key of the mapped unfinished object is copied into this
                                // entry next to the url. Because JsonObjectBuilder.put replaces an
                                // existing key, a "url" key in that output would overwrite the one
                                // set above.
                                UnfinishedMapper.mapToFhir(it)?.let {
                                    it.forEach {
                                        this.put(it.key, it.value)
                                    }
                                }
                            })
                        }
                    }.let {
                        // The resource's "extension" key holds the notes, relatedGoal and
                        // unfinished entries. It is separate from meta's own "extension" key,
                        // which holds the timestamps.
                        this.put("extension", it)
                    }
                }
            }
        }
    }
}

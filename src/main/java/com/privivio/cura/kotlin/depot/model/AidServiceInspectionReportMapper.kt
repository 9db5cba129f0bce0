/*
 * Converts between the AidServiceInspectionReport model and its FHIR Observation JSON form, in
 * both directions. mapJson reads each required field from the JSON, offers any missing one to
 * DepotInvalidEntityHandler, and throws PlatformServiceException when the handler also returns
 * null. The comment and serviceInspectionTask values live in the extension array, looked up by
 * url. mapToFhir writes those two values back under the same urls so that a round trip finds them,
 * and builds meta with the profile list, versionId and timestamp extensions. The mapper is a
 * stateless companion object, so its two methods can be called in any order.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.InstantMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotReferenceMapper
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlin.time.Instant

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class AidServiceInspectionReportMapper {
    /**
     * Callers reach both methods through the class name because the companion object itself
     * implements BaseResourceMapper.
     */
    companion object : BaseResourceMapper<AidServiceInspectionReport> {
        /**
         * A null jsonResource yields null. The includes map is handed unchanged to the concept,
         * reference and component mappers so that they can resolve included resources.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AidServiceInspectionReport? {
            return jsonResource?.let {
                // The extension array is read once and then searched twice by url: once for the
                // serviceInspectionTask reference and once for the comment string.
                val extension = jsonResource["extension"]?.jsonArray
                // The id is the only required field that is not offered to
                // DepotInvalidEntityHandler, and its error message prints null because no id
                // exists yet. In the constructor call below, a substitute value from the handler
                // is cast with as to the field's type, so a value of the wrong type ends in
                // ClassCastException. performer takes only element 0 of the performer array, and
                // an empty or absent array counts as missing. status goes through
                // ObservationStatusEnum.get on the primitive's text. comment and component have no
                // fallback and may stay null.
                val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException(
                    "Required value for field: id of type: ${com.privivio.cura.kotlin.basictypes.types.Id::class.simpleName} not found for resource: ${null}"
                )

                // Missing required fields are first offered to the invalid-entity handler before failing
                AidServiceInspectionReport(
                    id = id,
                    code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
                        ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                            "AidServiceInspectionReport",
                            "code"
                        ) ?: throw PlatformServiceException(
                            "Required value for field: AidServiceInspectionReport.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}"
                        )) as CodeableConcept,
                    device = DepotReferenceMapper.mapJson(jsonResource["device"]?.jsonObject, includes)
                        ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                            "AidServiceInspectionReport",
                            "device"
                        ) ?: throw PlatformServiceException(
                            "Required value for field: AidServiceInspectionReport.device of type: ${Reference::class.simpleName} not found for resource: ${id}"
                        )) as Reference<AidEntity>,
                    issued = InstantMapper.mapJson(jsonResource["issued"])
                        ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                            "AidServiceInspectionReport",
                            "issued"
                        ) ?: throw PlatformServiceException(
                            "Required value for field: AidServiceInspectionReport.issued of type: ${Instant::class.simpleName} not found for resource: ${id}"
                        )) as Instant,
                    performer = DepotReferenceMapper.mapJson(
                        jsonResource["performer"]?.jsonArray?.getOrNull(0)?.jsonObject,
                        includes
                    ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                        "AidServiceInspectionReport",
                        "performer"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AidServiceInspectionReport.performer of type: ${Reference::class.simpleName} not found for resource: ${id}"
                    )) as Reference<CuraPractitioner>,
                    serviceInspectionTask = DepotReferenceMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/AidServiceInspectionReport/serviceInspectionTask"
                        )?.jsonObject,
                        includes
                    ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                        "AidServiceInspectionReport",
                        "serviceInspectionTask"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AidServiceInspectionReport.serviceInspectionTask of type: ${Reference::class.simpleName} not found for resource: ${id}"
                    )) as Reference<AidServiceInspectionTask>,
                    status = ObservationStatusEnum.get(
                        jsonResource["status"]?.jsonPrimitive?.content
                    ) ?: (DepotInvalidEntityHandler.handleRequiredFieldMissing(
                        "AidServiceInspectionReport",
                        "status"
                    ) ?: throw PlatformServiceException(
                        "Required value for field: AidServiceInspectionReport.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: ${id}"
                    )) as ObservationStatusEnum,
                    comment = StringMapper.mapJson(
                        JsonHelper.findJsonObject(
                            extension,
                            "url",
                            "http://curafhir.dk/x/AidServiceInspectionReport/comment"
                        )?.jsonObject
                    ),
                    component = AidServiceInspectionReport_ComponentMapper.mapJsonList(
                        jsonResource["component"]?.jsonArray?.toList(),
                        includes
                    ),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, AidServiceInspectionReport.fhirProfile)
                )
            }
        }

        /**
         * Returns null for a null resource. Otherwise the result is an Observation object whose
         * field layout mirrors what mapJson reads.
         */
        override fun mapToFhir(resource: AidServiceInspectionReport?): JsonObject? {
            // The meta object is built in a local function so that the profile, version and
            // timestamp rules stay apart from the body fields.
            fun buildMeta(report: AidServiceInspectionReport): JsonObject {
                val meta: MetaInformation? = report.meta
                return buildJsonObject {
                    // The fixed fhirProfile always comes first in the profile array, followed by
                    // any additionalProfiles, so the profile array is never empty.
                    put("profile", buildJsonArray {
                        add(AidServiceInspectionReport.fhirProfile)
                        meta?.additionalProfiles?.forEach { add(it) }
                    })
                    if (meta?.lastUpdated != null) {
                        put("lastUpdated", meta.lastUpdated)
                    }
                    // versionId comes from the id's version and not from meta, and it is left out
                    // when the id carries no version.
                    if (report.id.version != null) {
                        put("versionId", report.id.version)
                    }
                    val timestamps = meta?.timestamps
                    // When a timestamps object exists, an extension array is always written, even
                    // if none of the four timestamps maps to a value; in that case the array is
                    // empty.
                    if (timestamps != null) {
                        put("extension", buildJsonArray {
                            // Each timestamp is converted first, and only the nested extension of
                            // that result is copied under a url naming the timestamp kind. For
                            // example, if only serverCreated converts to non-null, the array holds
                            // exactly one entry, with the SystemCreatedTimestamp url.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let { fhirTimestamp ->
                                add(buildJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    fhirTimestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let { fhirTimestamp ->
                                add(buildJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    fhirTimestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let { fhirTimestamp ->
                                add(buildJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    fhirTimestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let { fhirTimestamp ->
                                add(buildJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    fhirTimestamp["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                }
            }

            // Writes the fields in a fixed order: resourceType, id, meta, status, code, issued,
            // performer, device, component, extension.
            if (resource != null) {
                return buildJsonObject {
                    // The report is stored as a plain Observation, and its specific kind is
                    // recorded only through the profile in meta.
                    put("resourceType", "Observation")
                    put("id", resource.id.idPart)
                    put("meta", buildMeta(resource))
                    put("status", FhirHelper.toFhir(resource.status))
                    // code is left out entirely when CodeableConceptMapper returns null, unlike
                    // status and issued, which are always written.
                    CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                    put("issued", FhirHelper.toFhir(resource.issued))
                    // The single performer is wrapped in a one-element array, matching mapJson,
                    // which reads only index 0.
                    put("performer", buildJsonArray {
                        add(FhirHelper.toFhir(resource.performer))
                    })
                    put("device", FhirHelper.toFhir(resource.device))
                    // A non-null component list always produces a component array, even an empty
                    // one. Entries that the component mapper turns into null are dropped, so the
                    // array can be shorter than the list.
                    if (resource.component != null) {
                        put("component", buildJsonArray {
                            resource.component?.forEach { component ->
                                AidServiceInspectionReport_ComponentMapper.mapToFhir(component)?.let { add(it) }
                            }
                        })
                    }
                    // The extension array is always present because the task entry is added
                    // unconditionally. The comment entry is added first, and only when comment is
                    // non-null.
                    put("extension", buildJsonArray {
                        if (resource.comment != null) {
                            add(buildJsonObject {
                                put("url", "http://curafhir.dk/x/AidServiceInspectionReport/comment")
                                // The comment is written as valueString under the same url that
                                // mapJson searches for, so StringMapper can read it back.
                                put("valueString", resource.comment)
                            })
                        }
                        add(buildJsonObject {
                            put("url", "http://curafhir.dk/x/AidServiceInspectionReport/serviceInspectionTask")
                            // FhirHelper.toFhir is given this extension object's builder, so the
                            // reference content is written directly alongside the url entry.
                            FhirHelper.toFhir(this, resource.serviceInspectionTask)
                        })
                    })
                }
            }

            // Reached only when resource is null.
            return null
        }
    }
}

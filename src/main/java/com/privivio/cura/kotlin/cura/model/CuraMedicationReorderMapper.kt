/*
 * Converts a CuraMedicationReorder model to and from the FHIR JSON of a MedicationOrder resource,
 * in both directions, through the companion object. mapJson reads the resource's top-level fields
 * and a set of extensions that are matched by their url. It resolves the medication from the
 * resource's contained array through its medicationReference. mapToFhir builds the reverse shape:
 * the medication goes into contained with a local "#id" reference, and the status codes and texts
 * go into url-keyed extensions beside meta with profiles and timestamps. The nested dispense
 * request and medication snapshot are handed to their own mappers, and no state is kept between
 * calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.PrescriptionRequestStatusValueSet
import com.privivio.cura.kotlin.valuesets.ReorderRequestStatusValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.MedicationOrderStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraMedicationReorderMapper {
    /**
     * The mapper is the companion object itself, so callers use
     * CuraMedicationReorderMapper.mapJson and mapToFhir without creating an instance.
     */
    companion object : BaseResourceMapper<CuraMedicationReorder> {

    /**
     * A null input yields null. The id and medication are required, and every other field may end
     * up null.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraMedicationReorder?{
        jsonResource?: return null
        // All extension lookups below search this one array by their "url" value. If the resource
        // has no extension array, each lookup receives null.
        val extensionList = jsonResource["extension"]?.jsonArray
        val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
        // The medication is resolved from the contained resources that medicationReference points
        // to. If that yields null and CuraInvalidEntityHandler also returns null, a
        // PlatformServiceException naming the resource id is thrown. Otherwise the handler's value
        // is used.
        val medication = CuraReferenceMapper.mapJsonContained<com.privivio.cura.kotlin.cura.model.CuraReorderSnapshotMedication>(jsonResource["medicationReference"]?.jsonObject, jsonResource["contained"]?.jsonArray) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing(CuraMedicationReorder::class.simpleName!!, "medication") ?: throw PlatformServiceException("Required value for field: ${CuraMedicationReorder::class.simpleName}.medication of type: ${Reference::class.simpleName} not found for resource: ${id}")
        val cancellationRequestStatusText = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText"))
        // The includes map is only passed on here, to the dispense request mapper.
        val dispenseRequest = CuraMedicationReorder_DispenseRequestMapper.mapJson(jsonResource["dispenseRequest"]?.jsonObject,  includes)
        val identifier = IdentifierMapper.mapJsonList(jsonResource["identifier"]?.jsonArray?.toList())
        val note = StringMapper.mapJson(jsonResource["note"])
        // The code is read from the extension's valueCode. A missing extension passes null to the
        // value set lookup.
        val prescriptionRequestStatus = PrescriptionRequestStatusValueSet.get(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus")?.get("valueCode")?.jsonPrimitive?.content)
        val prescriptionRequestStatusText = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText"))
        val reorderRequestStatus = ReorderRequestStatusValueSet.get(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus")?.get("valueCode")?.jsonPrimitive?.content)
        val reorderRequestStatusText = StringMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url", "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText"))
        // Status is a top-level primitive rather than an extension, and it is looked up in the
        // DSTU2 MedicationOrder status enum.
        val status = MedicationOrderStatusEnum.get(jsonResource["status"]?.jsonPrimitive?.content)
        // Meta is read against this model's own fhirProfile, which mapToFhir writes back as the
        // first profile.
        val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraMedicationReorder.fhirProfile)

        return CuraMedicationReorder(
            id = id,
            medication = medication,
            cancellationRequestStatusText = cancellationRequestStatusText,
            dispenseRequest = dispenseRequest,
            identifier = identifier,
            note = note,
            prescriptionRequestStatus = prescriptionRequestStatus,
            prescriptionRequestStatusText = prescriptionRequestStatusText,
            reorderRequestStatus = reorderRequestStatus,
            reorderRequestStatusText = reorderRequestStatusText,
            status = status,
            meta = meta
        )
    }

    /**
     * A null input yields null. Otherwise the output holds the keys that mapJson reads, so a model
     * can be written and read back.
     */
    override fun mapToFhir(resource: CuraMedicationReorder?): JsonObject? {
        resource?: return null
        return buildJsonObject {
        put("resourceType", "MedicationOrder")
        // The id must be non-null here, because idPart is read without a safe call.
        put("id", resource.id.idPart)

        // Meta always carries a profile array. That array starts with
        // CuraMedicationReorder.fhirProfile and then holds any additional profiles in order.
        // lastUpdated and versionId are added only when present.
        put("meta", buildJsonObject{
            put("profile", buildJsonArray{
                add(CuraMedicationReorder.fhirProfile)
                resource.meta?.additionalProfiles?.forEach { add(it) }
            })
            if(resource.meta?.lastUpdated != null){
                put("lastUpdated", resource.meta?.lastUpdated)
            }
            if(resource.id?.version != null){
                // versionId comes from the id's version, not from meta.
                put("versionId", resource.id?.version)
            }
            // Each timestamp that CuraTimestampMapper maps to non-null becomes one entry. The
            // entry takes the url of its timestamp kind and copies only the mapped object's nested
            // "extension" member. The order is server created, server updated, client created,
            // client updated.
            resource.meta?.timestamps?.let{ timestamp ->
                put("extension", buildJsonArray{
                    CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let {
                        add(buildJsonObject{
                            put("url", SystemCreatedTimestamp.fhirProfile)
                            it["extension"]?.let{ put("extension", it) }
                        })
                    }
                    CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let {
                        add(buildJsonObject{
                            put("url", SystemUpdatedTimestamp.fhirProfile)
                            it["extension"]?.let{ put("extension", it) }
                        })
                    }
                    CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let {
                        add(buildJsonObject{
                            put("url", ClientCreatedTimestamp.fhirProfile)
                            it["extension"]?.let{ put("extension", it) }
                        })
                    }
                    CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let {
                        add(buildJsonObject{
                            put("url", ClientUpdatedTimestamp.fhirProfile)
                            it["extension"]?.let{ put("extension", it) }
                        })
                    }
                })
            }
        })

        // The contained key is always written, and it is an empty array if the snapshot mapper
        // returns null. The cast requires the reference's contained resource to be a
        // CuraReorderSnapshotMedication or null, otherwise it throws.
        put("contained", buildJsonArray{
            CuraReorderSnapshotMedicationMapper.mapToFhir(resource.medication.containedResource as CuraReorderSnapshotMedication?)?.let{
                add(it)
            }
        })

        // Identifiers are written only when the list is non-null. An empty list still produces an
        // empty array.
        resource.identifier?.let{ identifier ->
            put("identifier", buildJsonArray{
                identifier.forEach{
                    add(it.toFhir())
                }
            })
        }

        resource.status?.let {
            put("status", it.toFhir())
        }
        resource.note?.let {
            put("note", it.toFhir())
        }
        resource.medication.let{ medication ->
            put("medicationReference", buildJsonObject{
                // This is a local reference to the entry placed in contained above, so the two
                // must share the medication id. For example, an idPart of "med1" gives "#med1".
                put("reference", "#"+medication.id.idPart)
            })
        }
        // The dispenseRequest key is omitted when the model has none or when its mapper returns
        // null.
        resource.dispenseRequest?.let{ dispenseRequest ->
            CuraMedicationReorder_DispenseRequestMapper.mapToFhir(dispenseRequest)?.let {
                put("dispenseRequest", it)
            }
        }
        // The extension array is always written, even when empty. Each entry appears only when its
        // model field is non-null.
        put("extension", buildJsonArray{
            resource.prescriptionRequestStatus?.let{
                add(buildJsonObject{
                    put("url", "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatus")
                    // The status code is written into the same extension object by the imported
                    // toFhir helper. mapJson reads these status extensions back from valueCode.
                    toFhir(it)
                })
            }
            resource.prescriptionRequestStatusText?.let{
                add(buildJsonObject{
                    put("url", "http://curafhir.dk/x/CuraMedicationReorder/prescriptionRequestStatusText")
                    // Text values are written as valueString, and the url must match the one that
                    // mapJson searches for.
                    put("valueString", it)
                })
            }
            resource.reorderRequestStatus?.let{
                add(buildJsonObject{
                    put("url", "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatus")
                    toFhir(it)
                })
            }
            resource.reorderRequestStatusText?.let{
                add(buildJsonObject{
                    put("url", "http://curafhir.dk/x/CuraMedicationReorder/reorderRequestStatusText")
                    put("valueString", it)
                })
            }
            // The cancellation text is the only cancellation field that is mapped, and there is no
            // matching status code extension.
            resource.cancellationRequestStatusText?.let{
                add(buildJsonObject{
                    put("url", "http://curafhir.dk/x/CuraMedicationReorder/cancellationRequestStatusText")
                    put("valueString", it)
                })
            }
        })
        }
    }

    }
}

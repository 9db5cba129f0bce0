/*
 * Converts between FHIR Observation JSON and CuraClinicalImpressionResult in both directions.
 * mapJson reads the id, the code, the status, the subject reference, the components and the
 * performers, and builds the meta block from the resource. Each required field that is absent
 * first goes to CuraInvalidEntityHandler.handleRequiredFieldMissing, and if that yields null a
 * PlatformServiceException is thrown. mapToFhir builds the reverse JSON tagged as an Observation,
 * with the class's fixed profile plus any additional profiles. Both directions hand each component
 * to CuraClinicalImpressionResult_ComponentMapper, which must therefore accept the same component
 * shape it produces.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraCitizen

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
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
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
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

public class CuraClinicalImpressionResultMapper
{
    // The mapper lives on the companion object, so callers invoke it on the class name without
    // creating an instance.
    companion object : BaseResourceMapper<CuraClinicalImpressionResult>
    {

        /**
         * A null input returns null rather than throwing; includes is only passed on to the
         * reference and component mappers.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraClinicalImpressionResult?
        {
            if (jsonResource == null)
            {
                return null
            }

            // A missing id throws at once, without consulting the invalid-entity handler, and the
            // message names no resource because there is no id to report yet.
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: " + Id::class.simpleName + " not found for resource: null")
            // Only the code string of the coding is used to look up the value set entry; the
            // coding's system is never read on the way in.
            return CuraClinicalImpressionResult(
                id = id,
                // The code is taken from the first coding of the code element
                code = (ObservationCodeValueSet[jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content]
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpressionResult", "code") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpressionResult.code of type: " + ObservationCodeValueSet::class.simpleName + " not found for resource: " + id.toString())),
                status = (ObservationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpressionResult", "status") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpressionResult.status of type: " + ObservationStatusEnum::class.simpleName + " not found for resource: " + id.toString())),
                subject = (CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
                    ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpressionResult", "subject") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpressionResult.subject of type: " + Reference::class.simpleName + " not found for resource: " + id.toString())),
                component = CuraClinicalImpressionResult_ComponentMapper.mapJsonList(jsonResource["component"]?.jsonArray?.toList(), includes),
                performer = CuraReferenceMapper.mapJsonList(jsonResource["performer"]?.jsonArray?.toList(), includes),
                meta = JsonModelHelper.getMetaInformation(jsonResource, CuraClinicalImpressionResult.fhirProfile)
            )
        }

        /**
         * A null resource gives null; any other resource is written with resourceType
         * "Observation".
         */
        override fun mapToFhir(resource: CuraClinicalImpressionResult?): JsonObject?
        {
            if (resource == null)
            {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Observation")
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The class's own profile is always added first, and additional profiles
                    // follow in list order, so a reader can rely on the first entry.
                    putJsonArray("profile") {
                        add(CuraClinicalImpressionResult.fhirProfile)
                        resource.meta?.additionalProfiles?.forEach { additionalProfile ->
                            add(additionalProfile)
                        }
                    }
                    // lastUpdated and versionId are each written only when present, so neither key
                    // appears with a null value.
                    if (resource.meta?.lastUpdated != null)
                    {
                        put("lastUpdated", resource.meta?.lastUpdated)
                    }

                    if (resource.id.version != null)
                    {
                        put("versionId", resource.id.version)
                    }

                    // When a timestamps object exists, an extension array is written even if all
                    // four timestamps map to null, which leaves an empty array. The entries always
                    // come in the order server created, server updated, client created, client
                    // updated.
                    resource.meta?.timestamps?.apply {

                        putJsonArray("extension")
                        {
                            // Each entry takes the url of its timestamp profile and copies only
                            // the "extension" member of the mapped timestamp, so any other keys it
                            // produced are dropped.
                            CuraTimestampMapper.mapToFhir(serverCreated)?.let { serverCreated ->
                                add(buildJsonObject { put("url", SystemCreatedTimestamp.fhirProfile)
                                    serverCreated["extension"]?.let { put("extension",it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(serverUpdated)?.let { serverUpdated ->
                                add(buildJsonObject { put("url", SystemUpdatedTimestamp.fhirProfile)
                                    serverUpdated["extension"]?.let { put("extension",it) }
                                })
                            }

                            CuraTimestampMapper.mapToFhir(clientCreated)?.let { clientCreated ->
                                add(buildJsonObject { put("url", ClientCreatedTimestamp.fhirProfile)
                                    clientCreated["extension"]?.let { put("extension",it) }

                                })
                            }

                            CuraTimestampMapper.mapToFhir(clientUpdated)?.let { clientUpdated ->
                                add(buildJsonObject { put("url", ClientUpdatedTimestamp.fhirProfile)
                                    clientUpdated["extension"]?.let { put("extension",it) }

                                })
                            }
                        }
                    }
                }
                // The status enum is converted through FhirHelper rather than written as the
                // enum's name.
                put("status", FhirHelper.toFhir(resource.status))
                // The code is rebuilt as a concept with a single coding taken from the value set
                // entry's code and system, so codings beyond the first in the input are not
                // carried back out.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, resource.code.code, system = Uri(resource.code.system)))))?.let {
                    put("code", it)
                }
                put("subject", FhirHelper.toFhir(resource.subject))
                // The performer array is written only for a non-null list, and an empty list still
                // yields an empty array.
                resource.performer?.apply {
                    putJsonArray("performer") {
                        forEach { performer ->
                            add(FhirHelper.toFhir(performer))
                        }
                    }
                }
                // A component that maps to null is skipped, so the output array can be shorter
                // than the list.
                resource.component?.apply {
                    putJsonArray("component") {
                        forEach { component ->
                            CuraClinicalImpressionResult_ComponentMapper.mapToFhir(component)?.let { componentMapped ->
                                add(componentMapped)
                            }
                        }
                    }
                }
            }
        }

    }
}

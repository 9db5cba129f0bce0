/*
 * Converts CuraReorderSnapshotMedication objects to and from FHIR Medication JSON built with
 * kotlinx.serialization. mapJson reads the id, code, dosageType extension and product, and
 * requires all four. mapToFhir writes them back along with a meta block of profiles, version,
 * lastUpdated and timestamp extensions. Product handling goes to
 * CuraReorderSnapshotMedication_ProductMapper and codes go to CodeableConceptMapper, and the
 * includes map passed to mapJson is handed on to both. The dosageType extension URL is written out
 * in both directions and must stay identical for a round trip to keep the value.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.MedicationOrderDosageTypeValueSet
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CuraReorderSnapshotMedicationMapper {

    /**
     * Mapping lives on the companion object, so callers reach both methods through the class name
     * without creating an instance.
     */
    companion object : BaseResourceMapper<CuraReorderSnapshotMedication> {

        /**
         * Null input yields null. Each required field then goes through the same chain: map the
         * value, on null ask CuraInvalidEntityHandler for a substitute, and throw
         * PlatformServiceException only when that also gives null.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraReorderSnapshotMedication? {
            if (jsonResource == null) {
                return null
            }

            // Extensions are optional; with no extension array, jsonExtensions is null and is
            // passed as such to findJsonObject for the dosageType lookup.
            val jsonExtensions = jsonResource["extension"]?.jsonArray
            // A missing id throws at once without consulting CuraInvalidEntityHandler, so the
            // message has no id to name and reads "resource: null".
            val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReorderSnapshotMedication", "code") ?: throw PlatformServiceException("Required value for field: CuraReorderSnapshotMedication.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")
            // Finds the extension whose url is the dosageType URL, takes its valueCode text and
            // looks it up in MedicationOrderDosageTypeValueSet. Whenever this lookup gives null,
            // the handler-then-throw chain applies.
            val dosageType = MedicationOrderDosageTypeValueSet[JsonHelper.findJsonObject(jsonExtensions, "url", "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType")?.get("valueCode")?.jsonPrimitive?.content] ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReorderSnapshotMedication", "dosageType") ?: throw PlatformServiceException("Required value for field: CuraReorderSnapshotMedication.dosageType of type: ${MedicationOrderDosageTypeValueSet::class.simpleName} not found for resource: $id")
            // The product is mapped with the same includes map. Its own required strengthText can
            // make this call throw before this line's handler is reached.
            val product = CuraReorderSnapshotMedication_ProductMapper.mapJson(jsonResource["product"]?.jsonObject, includes) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraReorderSnapshotMedication", "product") ?: throw PlatformServiceException("Required value for field: CuraReorderSnapshotMedication.product of type: ${CuraReorderSnapshotMedication.Product::class.simpleName} not found for resource: $id")
            // Meta information is read against CuraReorderSnapshotMedication.fhirProfile, the same
            // profile that mapToFhir always writes first.
            return CuraReorderSnapshotMedication(
                id,
                code,
                dosageType,
                product,
                JsonModelHelper.getMetaInformation(jsonResource, CuraReorderSnapshotMedication.fhirProfile)
            )

        }

        /**
         * Null input yields null. Otherwise the JSON is built in a fixed order: resourceType, id,
         * meta, code, product, then the extension array.
         */
        override fun mapToFhir(resource: CuraReorderSnapshotMedication?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                put("resourceType", "Medication")
                // Only idPart goes here; the id's version is written separately as meta.versionId
                // below.
                put("id", resource.id.idPart)
                putJsonObject("meta") {
                    // The class profile always comes first, followed by any additional profiles in
                    // their stored order, so this array is never empty.
                    putJsonArray("profile") {
                        add(CuraReorderSnapshotMedication.fhirProfile)
                        resource.meta?.also { meta ->
                            meta.additionalProfiles?.also {
                                for (additionalProfile in it) {
                                    add(additionalProfile)
                                }
                            }
                        }
                    }
                    resource.meta?.lastUpdated?.also { lastUpdated ->
                        put("lastUpdated", lastUpdated)
                    }
                    resource.id.version?.also { versionId ->
                        put("versionId", versionId)
                    }
                    // Each of the four timestamps becomes one extension entry whose url names its
                    // kind. An entry is skipped when its timestamp maps to null, but the array
                    // itself is written whenever timestamps is non-null.
                    resource.meta?.timestamps?.also { timestamps ->
                        putJsonArray("extension") {
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.also {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    // Only the nested extension member of the mapped timestamp is
                                    // copied; any other members CuraTimestampMapper produces are
                                    // dropped.
                                    it["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.also {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.also {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.also {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.also {
                                        put("extension", it)
                                    }
                                }
                            }
                        }
                    }
                }
                // code and product are written only when their mappers return non-null, even
                // though mapJson treats both as required.
                CodeableConceptMapper.mapToFhir(resource.code)?.also {
                    put("code", it)
                }
                CuraReorderSnapshotMedication_ProductMapper.mapToFhir(resource.product)?.also {
                    put("product", it)
                }
                // The dosageType extension is always written; FhirHelper.toFhir adds the value for
                // resource.dosageType into this extension object.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraReorderSnapshotMedication/dosageType")
                        FhirHelper.toFhir(this, resource.dosageType)
                    }
                }
            }
        }
    }
}

/*
 * Converts a use-of-force incident between its FHIR JSON form and the Kotlin model. In the JSON,
 * each field sits in its own entry of the "extension" array, keyed by a URL under the same
 * incident prefix. mapJson finds each field's entry by URL and hands it to the mapper for that
 * field's type; mapToFhir rebuilds the same entries in the other direction. Start, end and
 * practitioner are required, while comment may be absent. The mapper lives in the companion
 * object, so callers use the class name itself as the BaseElementMapper.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class CuraUseOfForceReport_UseOfForceIncidentMapper {

    /**
     * The companion keeps no fields, so both directions can be called repeatedly without any setup
     * or call order.
     */
    companion object : BaseElementMapper<CuraUseOfForceReport_UseOfForceIncident> {

        /**
         * includes is passed only to the practitioner reference mapping; the other fields ignore
         * it.
         */
        override fun mapJson(
            jsonResource: JsonObject?,
            includes: Map<String, JsonElement>
        ): CuraUseOfForceReport_UseOfForceIncident? {

            // A null input gives a null result rather than an error, which matches how mapToFhir
            // treats null.
            if (jsonResource == null) {
                return null
            }

            // kotlinx.serialization's jsonArray throws if "extension" is present but is not an
            // array. A missing key leaves this null.
            val extensionsList = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // Each required field is resolved in three steps: the field mapper's result, then any
            // substitute from CuraInvalidEntityHandler, then a PlatformServiceException naming the
            // field and the resource id. An incident without an end entry therefore fails unless
            // the handler supplies a LocalDateTime.
            return CuraUseOfForceReport_UseOfForceIncident(
                id = id,
                end = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionsList,
                        "url",
                        "http://curafhir.dk/x/CuraUseOfForceReport/incident/end"
                    )?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<LocalDateTime>("CuraUseOfForceReport_UseOfForceIncident", "end") ?: throw PlatformServiceException("Required value for field: CuraUseOfForceReport_UseOfForceIncident.end of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
                practitioner = CuraReferenceMapper.mapJson<CuraPractitioner>(
                    JsonHelper.findJsonObject(
                        extensionsList,
                        "url",
                        "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner"
                    )?.jsonObject, includes
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<Reference<CuraPractitioner>>("CuraUseOfForceReport_UseOfForceIncident", "practitioner") ?: throw PlatformServiceException("Required value for field: CuraUseOfForceReport_UseOfForceIncident.practitioner of type: " + "${Reference::class.simpleName} not found for resource: $id"),
                start = LocalDateTimeMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionsList,
                        "url",
                        "http://curafhir.dk/x/CuraUseOfForceReport/incident/start"
                    )?.jsonObject
                ) ?: CuraInvalidEntityHandler.handleRequiredFieldMissing<LocalDateTime>("CuraUseOfForceReport_UseOfForceIncident", "start") ?: throw PlatformServiceException("Required value for field: CuraUseOfForceReport_UseOfForceIncident.start of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
                comment = StringMapper.mapJson(
                    JsonHelper.findJsonObject(
                        extensionsList,
                        "url",
                        "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment"
                    )?.jsonObject
                ),
            )

        }

        /**
         * The output holds "id" only when the model has one. The extension array is written in the
         * order start, end, practitioner, comment.
         */
        override fun mapToFhir(resource: CuraUseOfForceReport_UseOfForceIncident?): JsonObject? {

            if (resource == null) {
                return null
            }

            return buildJsonObject {

                resource.id?.let {
                    put("id", it)
                }

                putJsonArray("extension") {

                    // start, end and practitioner are non-null here, so each let block runs and
                    // those three entries are always written.
                    resource.start.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraUseOfForceReport/incident/start")
                            // FhirHelper.toFhir adds the value to the entry already opened by
                            // addJsonObject, next to its "url".
                            FhirHelper.toFhir(this, it)
                        }
                    }

                    resource.end.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraUseOfForceReport/incident/end")
                            FhirHelper.toFhir(this, it)
                        }
                    }

                    resource.practitioner.let {
                        addJsonObject {
                            put(
                                "url",
                                "http://curafhir.dk/x/CuraUseOfForceReport/incident/practitioner"
                            )
                            FhirHelper.toFhir(this, it)
                        }
                    }

                    // An entry for comment is added only when comment is non-null. Its text goes
                    // straight into "valueString" without FhirHelper, so a comment "x" gives
                    // {"url": ".../incident/comment", "valueString": "x"}.
                    resource.comment?.let {
                        addJsonObject {
                            put("url", "http://curafhir.dk/x/CuraUseOfForceReport/incident/comment")
                            put("valueString", it)
                        }
                    }

                }

            }

        }

    }

}

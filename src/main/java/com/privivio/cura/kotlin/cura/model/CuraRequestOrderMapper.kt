/*
 * Converts a request order between its model form, CuraRequestOrder, and a FHIR Basic resource in
 * JSON that keeps most order data in an extension array of url-tagged entries. mapJson reads the
 * id, code, subject and each extension by its url. A missing required value goes to
 * CuraInvalidEntityHandler, and a PlatformServiceException is thrown if the handler supplies
 * nothing. mapToFhir works the other way: it writes meta with profiles, version and timestamp
 * extensions, then code, subject and one extension entry per value. Both methods hold no state and
 * live on the companion object.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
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
import com.privivio.cura.kotlin.valuesets.RequestOrderStatusValueSet

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The class has no instance members; all mapping goes through the companion object below.
 */
class CuraRequestOrderMapper {
    /**
     * Because the companion implements BaseResourceMapper, CuraRequestOrderMapper can be passed by
     * its class name wherever a mapper for CuraRequestOrder is expected.
     */
    companion object : BaseResourceMapper<CuraRequestOrder> {

        /**
         * Builds a CuraRequestOrder from a Basic resource and hands the same includes map to every
         * reference and codeable-concept mapper so that references can be resolved. It returns
         * null only for a null input. A missing required value ends in an exception or a
         * handler-supplied substitute, so a returned object never leaves a required field unset.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraRequestOrder? {
            // A null input returns at once, before any field is read, so it never raises a
            // missing-field error.
            if (jsonResource == null) return null
            // Every extension lookup below searches this single array by matching the url key
            // against the wanted address. If the resource has no extension key, the array is null.
            // If the value is not a JSON array, jsonArray throws IllegalArgumentException before
            // any field is mapped.
            val extensionData: JsonArray? = jsonResource["extension"]?.jsonArray
            // The id is checked first and does not go through the invalid-entity handler, so a
            // resource without one always fails. The message ends with resource: null because
            // there is no id yet to name the resource.
            val id : Id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
            // Required fields fall back to the invalid-entity handler before failing
            val activities: List<Reference<CuraGrantedProcedureRequest>> =
            CuraReferenceMapper.mapJsonList( JsonHelper.findJsonObjectList(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/activities",
    ), includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "activities")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"activities"} of type: ${List::class.simpleName} not found for resource: $id")) as List<Reference<CuraGrantedProcedureRequest>>
            // Each required field casts the handler's substitute after the elvis. For generic
            // types such as Reference<CuraCase>, that cast checks only the erased Reference class
            // at runtime, so a mismatched type parameter would surface later, when the value is
            // used.
            val `case`: Reference<CuraCase> =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/case"
    )?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "`case`")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"`case`"} of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCase>
            // code and subject are read from top-level keys of the resource. All the other order
            // fields come from extension entries.
            val code: CodeableConcept =
            CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "code")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"code"} of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
            // endDate and startDate are required plain dates, each taken from its own extension
            // entry. Nothing here compares them, so an end date before the start date is accepted
            // as it stands.
            val endDate: LocalDate =
            LocalDateMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/endDate"
    )?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "endDate")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"endDate"} of type: ${LocalDate::class.simpleName} not found for resource: $id")) as LocalDate
            val startDate: LocalDate =
            LocalDateMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/startDate"
    )?.jsonObject) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "startDate")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"startDate"} of type: ${LocalDate::class.simpleName} not found for resource: $id")) as LocalDate
            // status does not go through a mapper. The raw valueCode string of the status entry is
            // passed to RequestOrderStatusValueSet.get. If get returns null, whether because the
            // entry, the valueCode or a matching code is missing, the usual handler-then-throw
            // path runs.
            val status: RequestOrderStatusValueSet =
                                    RequestOrderStatusValueSet.get(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/status"
    )?.jsonObject?.get("valueCode")?.jsonPrimitive?.content) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "status")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"status"} of type: ${RequestOrderStatusValueSet::class.simpleName} not found for resource: $id")) as RequestOrderStatusValueSet
            // subject is required and, like the extension references, is resolved against
            // includes.
            val subject: Reference<CuraCitizen> =
            CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "subject")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"subject"} of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
            // supplier is the last required field; every value read after it may be null.
            val supplier: Reference<CuraOrganization> =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/supplier"
    )?.jsonObject, includes) ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraRequestOrder", "supplier")
                ?: throw PlatformServiceException("Required value for field: ${CuraRequestOrder::class.simpleName}.${"supplier"} of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraOrganization>
            // From here on, fields are optional: an absent extension entry leaves the value null,
            // with no handler call or exception written for it.
            val agreements: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/agreements"
    )?.jsonObject)
            val agreementsForActivity: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/agreementsForActivity"
    )?.jsonObject)
            val attachedDocumentsDescription: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/attachedDocumentsDescription"
    )?.jsonObject)
            val authorityCoordination: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/authorityCoordination"
    )?.jsonObject)
            val citizenContacts: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/citizenContacts"
    )?.jsonObject)
            val citizenSpecialInformation: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/citizenSpecialInformation"
    )?.jsonObject)
            val description: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/description"
    )?.jsonObject)
            val frequencyOfFollowup: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/frequencyOfFollowup"
    )?.jsonObject)
            // The isCoordinationRequired entry fills the local coordinationRequired. mapToFhir
            // writes the model's isCoordinationRequired property back under the same url.
            val coordinationRequired: Boolean? =
            BooleanMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/isCoordinationRequired"
    )?.jsonObject)
            // Optional references still receive includes, so they are resolved the same way as the
            // required ones.
            val municipalResponsibleForCoordination: Reference<CuraPractitioner>? =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/municipalResponsibleForCoordination"
    )?.jsonObject, includes)
            val notesForFollowup: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/notesForFollowup"
    )?.jsonObject)
            // orderingDate keeps a time of day as a LocalDateTime, unlike the two required
            // LocalDate fields.
            val orderingDate: LocalDateTime? =
            LocalDateTimeMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/orderingDate"
    )?.jsonObject)
            val otherActivities: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/otherActivities"
    )?.jsonObject)
            val providerCoordination: String? =
            StringMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/providerCoordination"
    )?.jsonObject)
            val responsibleCaseWorker: Reference<CuraPractitioner>? =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/responsibleCaseWorker"
    )?.jsonObject, includes)
            val responsibleForCoordination: Reference<CuraPractitioner>? =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/responsibleForCoordination"
    )?.jsonObject, includes)
            val responsibleForFollowup: Reference<CuraOrganization>? =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/responsibleForFollowup"
    )?.jsonObject, includes)
            val responsibleOrganization: Reference<CuraOrganization>? =
            CuraReferenceMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/responsibleOrganization"
    )?.jsonObject, includes)
            val withLetter: Boolean? =
            BooleanMapper.mapJson(JsonHelper.findJsonObject(
    extensionData, "url","http://curafhir.dk/x/CuraRequestOrder/withLetter"
    )?.jsonObject)
            // Meta information is read against CuraRequestOrder.fhirProfile, the same profile that
            // mapToFhir always writes first in meta.profile.
            val metaInformation = JsonModelHelper.getMetaInformation(
                jsonResource, CuraRequestOrder.fhirProfile
            )
            // The arguments are positional and must follow the constructor's parameter order. Many
            // neighbouring arguments are String?, so swapping two of them would still compile and
            // silently move text between fields.
            return CuraRequestOrder(
                id, activities, `case`, code, endDate, startDate, status, subject, supplier, agreements, agreementsForActivity, attachedDocumentsDescription, authorityCoordination, citizenContacts, citizenSpecialInformation, description, frequencyOfFollowup, coordinationRequired, municipalResponsibleForCoordination, notesForFollowup, orderingDate, otherActivities, providerCoordination, responsibleCaseWorker, responsibleForCoordination, responsibleForFollowup, responsibleOrganization, withLetter, metaInformation
            )
        }

        /**
         * Writes the model as a Basic resource and returns null only for a null input. Required
         * model values are always written and optional ones only when non-null. The extension
         * entries come out in a fixed order that differs from the order mapJson reads them in,
         * which is harmless because reading looks each entry up by url.
         */
        override fun mapToFhir(resource: CuraRequestOrder?): JsonObject? {
            if(resource == null) return null
            return buildJsonObject {
                put("resourceType", JsonPrimitive("Basic"))
                put("id", JsonPrimitive(resource.id.idPart))
                put("meta", buildJsonObject {
                    // The order's own profile always comes first, followed by any additional
                    // profiles from meta in their stored order. With no meta, the array holds just
                    // the one profile.
                    put("profile", buildJsonArray {
                        add(JsonPrimitive(CuraRequestOrder.fhirProfile))
                        resource.meta?.additionalProfiles?.forEach { add(JsonPrimitive(it)) }
                    })
                    // lastUpdated is written only when meta exists and carries a value. The safe
                    // call repeats inside because meta is read again.
                    if(resource.meta?.lastUpdated != null) put("lastUpdated", JsonPrimitive(resource.meta?.lastUpdated))
                    // versionId comes from the Id rather than from meta and is left out when the
                    // id has no version.
                    if(resource.id.version != null) put("versionId", JsonPrimitive(resource.id.version))
                    // Whenever timestamps exist, an extension array is put under meta, even if all
                    // four timestamp mappings return null and the array ends up empty.
                    resource.meta?.timestamps?.let { timestamp ->
                        put("extension", buildJsonArray {
                            // Each timestamp is rewrapped: only the extension child of the mapped
                            // object is copied, under that timestamp kind's own profile url. A
                            // null mapping drops that kind entirely. The server-updated and both
                            // client timestamps below follow the same pattern.
                            CuraTimestampMapper.mapToFhir(timestamp.serverCreated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemCreatedTimestamp.fhirProfile))
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.serverUpdated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(SystemUpdatedTimestamp.fhirProfile))
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientCreated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientCreatedTimestamp.fhirProfile))
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                            CuraTimestampMapper.mapToFhir(timestamp.clientUpdated)?.let { ts ->
                                add(buildJsonObject {
                                    put("url", JsonPrimitive(ClientUpdatedTimestamp.fhirProfile))
                                    ts["extension"]?.let { put("extension", it) }
                                })
                            }
                        })
                    }
                })
                // code is left out when CodeableConceptMapper returns null, even though mapJson
                // treats a missing code as a required-field failure, so such output would not read
                // back without the handler.
                CodeableConceptMapper.mapToFhir(resource.code)?.let { put("code", it) }
                // subject is the one reference written as a top-level key. The one-argument toFhir
                // returns the element rather than writing into a builder.
                put("subject", FhirHelper.toFhir(resource.subject))
                // Each entry is an object with a url plus a value. For non-text values, the
                // two-argument FhirHelper.toFhir writes the value into the entry builder passed as
                // this.
                put("extension", buildJsonArray {
            add(buildJsonObject {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/case"))
                // case and status are required in the model, so their entries are added without a
                // null check.
                FhirHelper.toFhir(this, resource.case)
            })
            add(buildJsonObject {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/status"))
                // mapJson reads this entry back through its valueCode key, not through a mapper.
                FhirHelper.toFhir(this, resource.status)
            })
            resource.description?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/description"))
                    // Text fields are written directly as a valueString primitive rather than
                    // through FhirHelper; the remaining String? fields below do the same.
                    put("valueString", JsonPrimitive(it))
                })
            }
            resource.agreements?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/agreements"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            resource.authorityCoordination?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/authorityCoordination"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            resource.providerCoordination?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/providerCoordination"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            // Each activity becomes its own entry, and all of them share the activities url, which
            // is why mapJson gathers them with findJsonObjectList instead of findJsonObject. For
            // example, two activities give two entries with the same url, and an empty list gives
            // none.
            resource.activities.forEach {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/activities"))
                    FhirHelper.toFhir(this, it)
                })
            }
            // The date-time is passed to FhirHelper as is; no formatting happens in this mapper.
            resource.orderingDate?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/orderingDate"))
                    FhirHelper.toFhir(this, it)
                })
            }
            // supplier is required in the model and, like startDate and endDate below, is always
            // written.
            add(buildJsonObject {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/supplier"))
                FhirHelper.toFhir(this, resource.supplier)
            })
            resource.withLetter?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/withLetter"))
                    FhirHelper.toFhir(this, it)
                })
            }
            // startDate and endDate are written in that order, the reverse of how mapJson reads
            // them; the lookup by url makes the order irrelevant.
            add(buildJsonObject {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/startDate"))
                FhirHelper.toFhir(this, resource.startDate)
            })
            add(buildJsonObject {
                put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/endDate"))
                FhirHelper.toFhir(this, resource.endDate)
            })
            resource.responsibleOrganization?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/responsibleOrganization"))
                    FhirHelper.toFhir(this, it)
                })
            }
            resource.responsibleCaseWorker?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/responsibleCaseWorker"))
                    FhirHelper.toFhir(this, it)
                })
            }
            resource.citizenContacts?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/citizenContacts"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            resource.citizenSpecialInformation?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/citizenSpecialInformation"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            resource.attachedDocumentsDescription?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/attachedDocumentsDescription"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            // municipalResponsibleForCoordination, responsibleCaseWorker and
            // responsibleForCoordination hold practitioner references in the model, so their
            // entries carry practitioner targets.
            resource.municipalResponsibleForCoordination?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/municipalResponsibleForCoordination"))
                    FhirHelper.toFhir(this, it)
                })
            }
            resource.otherActivities?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/otherActivities"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            // The model property is isCoordinationRequired, while mapJson passes the value it read
            // positionally from a local named coordinationRequired.
            resource.isCoordinationRequired?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/isCoordinationRequired"))
                    FhirHelper.toFhir(this, it)
                })
            }
            resource.responsibleForCoordination?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/responsibleForCoordination"))
                    FhirHelper.toFhir(this, it)
                })
            }
            resource.agreementsForActivity?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/agreementsForActivity"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            resource.frequencyOfFollowup?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/frequencyOfFollowup"))
                    put("valueString", JsonPrimitive(it))
                })
            }
            // responsibleForFollowup, like responsibleOrganization, holds an organization
            // reference rather than a practitioner reference.
            resource.responsibleForFollowup?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/responsibleForFollowup"))
                    FhirHelper.toFhir(this, it)
                })
            }
            // notesForFollowup is the final optional entry. After it, the extension array is
            // closed and attached to the resource as its extension key.
            resource.notesForFollowup?.let {
                add(buildJsonObject {
                    put("url", JsonPrimitive("http://curafhir.dk/x/CuraRequestOrder/notesForFollowup"))
                    put("valueString", JsonPrimitive(it))
                })
            }
                })
            }
        }

    }
}

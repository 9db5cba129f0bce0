/*
 * Converts a CuraEarlyIdentification model to and from a FHIR Observation JSON object. mapJson
 * reads each field from the JSON, delegating components to CuraEarlyIdentification_ComponentMapper
 * and the subject to CuraReferenceMapper. When a required field is absent it asks
 * CuraInvalidEntityHandler for a substitute, and throws PlatformServiceException only if that also
 * yields null. mapToFhir builds the Observation back up: meta with profiles and timestamp
 * extensions, then status, code, subject, effective time, optional comments and the components.
 * The companion object holds no state, so either direction can be called in any order.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ObservationCodeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum

import kotlinx.datetime.LocalDateTime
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

public class CuraEarlyIdentificationMapper
{
    // The companion object is the mapper itself, so callers use the class name directly, for
    // example CuraEarlyIdentificationMapper.mapJson(json, includes).
    public companion object : BaseResourceMapper<CuraEarlyIdentification>
    {
        public override fun mapJson(jsonResource:JsonObject?, includes:Map<String, JsonElement>) : CuraEarlyIdentification?
        {
            // A null input yields null rather than an exception, and mapToFhir does the same.
            if ( jsonResource == null )
                return null;

            // The id is checked before any other field and without consulting the handler. The
            // message says "resource: null" because no id is known yet to name the resource.
            val id = JsonModelHelper.getId(jsonResource)
                ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null");

            val invalidResourceHandler = CuraInvalidEntityHandler as InvalidEntityHandler;

            // Each required field follows a three-step chain: the mapped value, else whatever the
            // handler returns for that field name (cast to the expected type), else an exception
            // naming the field and the id. For the code, only the first coding's code string is
            // looked up in ObservationCodeValueSet. Its system is not read.
            val kotlinResource = CuraEarlyIdentification(
                id = id,
                    code = ObservationCodeValueSet[jsonResource["code"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content]
                    ?: invalidResourceHandler.handleRequiredFieldMissing("CuraEarlyIdentification", "code") as ObservationCodeValueSet?
                    ?: throw PlatformServiceException("Required value for field: CuraEarlyIdentification.code of type: ${ObservationCodeValueSet::class.simpleName} not found for resource: $id"),
                    component = CuraEarlyIdentification_ComponentMapper.mapJsonList(jsonResource["component"]?.jsonArray?.toList(), includes)
                    ?: invalidResourceHandler.handleRequiredFieldMissing("CuraEarlyIdentification", "component") as List<com.privivio.cura.kotlin.cura.model.CuraEarlyIdentification.Component>?
                    ?: throw PlatformServiceException("Required value for field: CuraEarlyIdentification.component of type: ${List::class.simpleName} not found for resource: $id"),
                    effective = LocalDateTimeMapper.mapJson(jsonResource["effectiveDateTime"])
                    ?: invalidResourceHandler.handleRequiredFieldMissing("CuraEarlyIdentification", "effective") as LocalDateTime?
                    ?: throw PlatformServiceException("Required value for field: CuraEarlyIdentification.effective of type: ${LocalDateTime::class.simpleName} not found for resource: $id"),
                    status = ObservationStatusEnum[jsonResource["status"]?.jsonPrimitive?.content]
                    ?: invalidResourceHandler.handleRequiredFieldMissing("CuraEarlyIdentification", "status") as ObservationStatusEnum?
                    ?: throw PlatformServiceException("Required value for field: CuraEarlyIdentification.status of type: ${ObservationStatusEnum::class.simpleName} not found for resource: $id"),
                    subject = CuraReferenceMapper.mapJson(jsonResource["subject"]?.jsonObject, includes)
                    ?: invalidResourceHandler.handleRequiredFieldMissing("CuraEarlyIdentification", "subject") as Reference<CuraCitizen>?
                    ?: throw PlatformServiceException("Required value for field: CuraEarlyIdentification.subject of type: ${Reference::class.simpleName} not found for resource: $id"),
                    comments = StringMapper.mapJson(jsonResource["comments"]),
                    meta = JsonModelHelper.getMetaInformation(jsonResource, CuraEarlyIdentification.fhirProfile)
            )

            return kotlinResource;
        }

        public override fun mapToFhir(kotlinResource:CuraEarlyIdentification?) : JsonObject?
        {
            if ( kotlinResource == null )
                return null;

            // The resourceType is always written as "Observation", whatever the model holds.
            return buildJsonObject {
                put("resourceType", "Observation")
                put("id", kotlinResource.id.idPart)
                putJsonObject("meta") {
                    // CuraEarlyIdentification's own fhirProfile always comes first, followed by
                    // any additional profiles. For example, additionalProfiles [A] gives
                    // [fhirProfile, A]. mapJson passes the same fhirProfile to getMetaInformation
                    // when reading meta back.
                    putJsonArray("profile") {
                        add(CuraEarlyIdentification.Companion.fhirProfile)
                        kotlinResource.meta?.additionalProfiles?.forEach {
                            add(it)
                        }
                    }
                    // lastUpdated is written only when present. versionId is taken from the id's
                    // version rather than from meta.
                    if (kotlinResource.meta?.lastUpdated != null) put("lastUpdated", kotlinResource.meta?.lastUpdated)
                    if (kotlinResource.id.version != null) put("versionId", kotlinResource.id.version)
                    // The extension array is written whenever a timestamps object exists, so it
                    // can be empty if all four timestamps map to null. Entries keep a fixed order:
                    // server created, server updated, client created, client updated.
                    kotlinResource.meta?.timestamps?.let { timestamps ->
                        putJsonArray("extension") {
                            // Each timestamp becomes an extension tagged with its own profile URL.
                            // Only the nested "extension" member of CuraTimestampMapper's output
                            // is copied, and its other keys are dropped.
                            CuraTimestampMapper.mapToFhir(timestamps.serverCreated)?.let {
                                addJsonObject {
                                    put("url", SystemCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { obj ->
                                        put("extension", obj)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)?.let {
                                addJsonObject {
                                    put("url", SystemUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { obj ->
                                        put("extension", obj)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientCreated)?.let {
                                addJsonObject {
                                    put("url", ClientCreatedTimestamp.fhirProfile)
                                    it["extension"]?.let { obj ->
                                        put("extension", obj)
                                    }
                                }
                            }
                            CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)?.let {
                                addJsonObject {
                                    put("url", ClientUpdatedTimestamp.fhirProfile)
                                    it["extension"]?.let { obj ->
                                        put("extension", obj)
                                    }
                                }
                            }
                        }
                    }
                }
                // Unlike comments, status, subject and effective are written unconditionally,
                // because the model holds them as non-null values.
                put("status", kotlinResource.status.toFhir())
                // The code is rebuilt as a CodeableConcept with a single coding, made from the
                // value-set entry's code and system. It is written only if CodeableConceptMapper
                // returns a non-null object.
                CodeableConceptMapper.mapToFhir(CodeableConcept(null, coding = listOf(Coding(null, code = kotlinResource.code.code, system = Uri(kotlinResource.code.system)))))?.let { put("code", it) }
                put("subject", kotlinResource.subject.toFhir())
                put("effectiveDateTime", kotlinResource.effective.toFhir())
                // A null comments value leaves the key out entirely rather than writing null.
                kotlinResource.comments?.let { put("comments", it.toFhir()) }
                // The component array is always present, even when the list is empty. Components
                // that the component mapper turns into null are skipped, so the output can hold
                // fewer entries than the model. For example, three components where one maps to
                // null give an array of two.
                putJsonArray("component") {
                    kotlinResource.component.forEach { item ->
                        val r = CuraEarlyIdentification_ComponentMapper.mapToFhir(item)
                        if ( r != null )
                            add(r)
                    }
                }
            }
        }
    }
}

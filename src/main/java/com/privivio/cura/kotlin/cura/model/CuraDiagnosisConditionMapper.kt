/*
 * Converts between FHIR Condition JSON and CuraDiagnosisCondition objects in both directions,
 * through a companion object that implements BaseResourceMapper. mapJson reads plain keys, two
 * extension entries identified by their url and the meta block, then builds the model; mapToFhir
 * writes the same keys back, so the constants at the bottom are shared by both directions and keep
 * the round trip consistent. Required fields code, patient and verificationStatus go through
 * CuraInvalidEntityHandler before mapping fails, while the optional fields are passed on without
 * such a check. Neither method keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionCategoryCodesEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionClinicalStatusCodesEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ConditionVerificationStatusEnum

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class CuraDiagnosisConditionMapper {
  companion object: BaseResourceMapper<CuraDiagnosisCondition> {
    /**
     * Returns null for a null input; otherwise id is read first because it is quoted in the error
     * messages of the required fields that follow.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraDiagnosisCondition? {
      return jsonResource?.let {
        // The extension array is looked up once and shared by the endDate and source reads; it is
        // null when the resource has no extension key.
        val extensionArray = jsonResource["extension"]?.jsonArray
        // An id is mandatory and gets no handler fallback, so a resource without one always
        // throws.
        val id = JsonModelHelper.getId(jsonResource)
          ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
        // A missing required field is passed to the invalid-entity handler; mapping fails if it supplies no value
        val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDiagnosisCondition", FIELD_CODE)
            ?: throw PlatformServiceException("Required value for field: CuraDiagnosisCondition.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

        val patient: Reference<CuraCitizen> = CuraReferenceMapper.mapJson(jsonResource["patient"]?.jsonObject, includes)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDiagnosisCondition", FIELD_PATIENT)
            ?: throw PlatformServiceException("Required value for field: CuraDiagnosisCondition.patient of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
        // verificationStatus is read as a bare string primitive, unlike category, which is nested
        // inside a coding structure.
        val verificationStatus = ConditionVerificationStatusEnum.get(jsonResource["verificationStatus"]?.jsonPrimitive?.content)
          ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraDiagnosisCondition", FIELD_VERIFICATION_STATUS)
            ?: throw PlatformServiceException("Required value for field: CuraDiagnosisCondition.verificationStatus of type: ${ConditionVerificationStatusEnum::class.simpleName} not found for resource: $id")) as ConditionVerificationStatusEnum
        // asserter is optional: whatever the reference mapper returns, including null, is kept
        // without a handler check.
        val asserter: Reference<CuraPractitioner>? = CuraReferenceMapper.mapJson(jsonResource["asserter"]?.jsonObject, includes)
        // Only the code of the first coding entry inside category is read; its system and any
        // further codings are ignored, which matches mapToFhir writing exactly one coding.
        val category = ConditionCategoryCodesEnum.get(jsonResource["category"]?.jsonObject?.get("coding")?.jsonArray?.get(0)?.jsonObject?.get("code")?.jsonPrimitive?.content)
        val clinicalStatus = ConditionClinicalStatusCodesEnum.get(jsonResource["clinicalStatus"]?.jsonPrimitive?.content)
        val dateRecorded = LocalDateMapper.mapJson(jsonResource[JSON_FIELD_DATE_RECORDED])

        // endDate and source are not top-level keys but extension entries, looked up by passing
        // the extension array, the url key and the matching extension constant to
        // JsonHelper.findJsonObject.
        val endDate = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensionArray, JSON_FIELD_URL, JSON_VALUE_END_DATE)?.jsonObject)
        val notes = StringMapper.mapJson(jsonResource[JSON_FIELD_NOTES])
        val severity = CodeableConceptMapper.mapJson(jsonResource["severity"]?.jsonObject, includes)
        val source = StringMapper.mapJson(JsonHelper.findJsonObject(extensionArray, JSON_FIELD_URL, JSON_VALUE_SOURCE)?.jsonObject)

        // The meta information is extracted with this model's profile supplied; mapToFhir later
        // writes its timestamps, additional profiles and lastUpdated back into meta.
        val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraDiagnosisCondition.fhirProfile)

        // Arguments are positional up to source, so their order must follow the constructor's
        // parameter order; only meta is passed by name.
        CuraDiagnosisCondition(id, code, patient, verificationStatus, asserter, category, clinicalStatus, dateRecorded, endDate, notes, severity, source, meta = metaInformation)
      }
    }

    /**
     * Returns null for a null resource. The output always contains resourceType, id, meta,
     * patient, verificationStatus and an extension array, and adds the remaining fields only when
     * they are non-null.
     */
    override fun mapToFhir(resource: CuraDiagnosisCondition?): JsonObject? {
      return resource?.let {
        buildJsonObject {
          put("resourceType", "Condition")

          put("id", resource.id.idPart)
          put("meta", buildJsonObject {
            // The model's own profile always comes first, followed by any additional profiles, so
            // a resource with two additional profiles yields a three-element array.
            put("profile", buildJsonArray {
              add(CuraDiagnosisCondition.fhirProfile)
              resource.meta?.additionalProfiles?.forEach { add(it) }
            })
            if(resource.meta?.lastUpdated != null) {
              put("lastUpdated", resource.meta?.lastUpdated)
            }
            // versionId comes from the id's version, not from meta.
            if(resource.id.version != null) {
              put("versionId", resource.id.version)
            }
            // When timestamps exist, meta gets its own extension array; each of the four
            // timestamps is emitted, in the order server created, server updated, client created,
            // client updated, only if CuraTimestampMapper returns a value for it.
            resource.meta?.timestamps?.let {
              put(FIELD_EXTENSION, buildJsonArray {
                  // Only the inner extension array of the mapped timestamp is copied; the entry's
                  // url is set to the profile of the matching timestamp type, and any other keys
                  // of the mapped object are dropped.
                  CuraTimestampMapper.mapToFhir(it.serverCreated)?.let {
                    add(buildJsonObject {
                      put(JSON_FIELD_URL, SystemCreatedTimestamp.fhirProfile)
                      it[FIELD_EXTENSION]?.let {
                        put(FIELD_EXTENSION, it)
                      }
                    })
                  }
                  CuraTimestampMapper.mapToFhir(it.serverUpdated)?.let {
                    add(buildJsonObject {
                      put(JSON_FIELD_URL, SystemUpdatedTimestamp.fhirProfile)
                      it[FIELD_EXTENSION]?.let {
                        put(FIELD_EXTENSION, it)
                      }
                    })
                  }
                  CuraTimestampMapper.mapToFhir(it.clientCreated)?.let {
                    add(buildJsonObject {
                      put(JSON_FIELD_URL, ClientCreatedTimestamp.fhirProfile)
                      it[FIELD_EXTENSION]?.let {
                        put(FIELD_EXTENSION, it)
                      }
                    })
                  }
                  CuraTimestampMapper.mapToFhir(it.clientUpdated)?.let {
                    add(buildJsonObject {
                      put(JSON_FIELD_URL, ClientUpdatedTimestamp.fhirProfile)
                      it[FIELD_EXTENSION]?.let {
                        put(FIELD_EXTENSION, it)
                      }
                    })
                  }
                }
              )
            }
          })
          // patient and verificationStatus are written unconditionally because mapJson requires
          // them.
          put(FIELD_PATIENT, FhirHelper.toFhir(resource.patient))
          resource.asserter?.let { put(FIELD_ASSERTER, FhirHelper.toFhir(it)) }
          resource.dateRecorded?.let { put(FIELD_DATE_RECORDED, FhirHelper.toFhir(it)) }
          resource.code?.let { obj: CodeableConcept? ->
            val resFromBlock = CodeableConceptMapper.mapToFhir(obj)
            if (resFromBlock != null) put(FIELD_CODE, resFromBlock)
          }


          // The enum is rebuilt into a CodeableConcept with a single coding that carries its code
          // and system, which is the shape mapJson reads back from the first coding.
          resource.category?.let {
            val resFromBlock = CodeableConceptMapper.mapToFhir(
              CodeableConcept(
                null,
                coding = listOf(
                  Coding(
                    null,
                    code = it.code,
                    system = Uri(it.system))
                  )
                )
            )
            if (resFromBlock != null) put(FIELD_CATEGORY, resFromBlock)
          }
          resource.clinicalStatus?.let { put(FIELD_CLINICAL_STATUS, FhirHelper.toFhir(it)) }
          put(FIELD_VERIFICATION_STATUS, FhirHelper.toFhir(resource.verificationStatus))
          // severity is written only when both the field and its mapped JSON are non-null.
          resource.severity?.let {
            val resFromBlock = CodeableConceptMapper.mapToFhir(resource.severity)
            if (resFromBlock != null) put(FIELD_SEVERITY, resFromBlock)
          }
          // notes is written under the same key mapJson reads, since JSON_FIELD_NOTES is defined
          // as FIELD_NOTES.
          resource.notes?.let { put(FIELD_NOTES, FhirHelper.toFhir(it)) }

          // The extension array is always written, even when it is empty because neither source
          // nor endDate is set; source comes before endDate when both exist.
          put(FIELD_EXTENSION, buildJsonArray {
            resource.source?.let {
              add(buildJsonObject {
                put(JSON_FIELD_URL, JSON_VALUE_SOURCE)
                // source is stored as a valueString, whereas endDate is written by
                // FhirHelper.toFhir directly into this builder.
                put(JSON_FIELD_VALUE_STRING, it)
              }
              )
            }
            resource.endDate?.let {
              add(buildJsonObject {
                put(JSON_FIELD_URL, JSON_VALUE_END_DATE)
                FhirHelper.toFhir(this, it)
              }
              )
            }
          })

        }
      }
    }

    /**
     * The FIELD_ names serve both as output keys and as the field names reported to
     * CuraInvalidEntityHandler; being internal, they are visible across the module.
     */
    internal const val FIELD_CATEGORY = "category"
    internal const val FIELD_CLINICAL_STATUS = "clinicalStatus"
    internal const val FIELD_PATIENT = "patient"
    internal const val FIELD_VERIFICATION_STATUS = "verificationStatus"
    internal const val FIELD_ASSERTER = "asserter"
    internal const val FIELD_DATE_RECORDED = "dateRecorded"
    internal const val FIELD_CODE = "code"
    internal const val FIELD_NOTES = "notes"
    internal const val FIELD_SEVERITY = "severity"
    internal const val FIELD_EXTENSION = "extension"

    /**
     * This read key has the same value as FIELD_DATE_RECORDED, which is used for writing, so
     * dateRecorded round-trips under one key.
     */
    private const val JSON_FIELD_DATE_RECORDED = "dateRecorded"
    private const val JSON_FIELD_NOTES = FIELD_NOTES
    /**
     * The two extension url constants below identify the source and endDate entries on both the
     * read and the write path, so changing one breaks the round trip for existing data.
     */
    private const val JSON_FIELD_URL = "url"
    private const val JSON_VALUE_SOURCE = "http://curafhir.dk/x/CuraDiagnosisCondition/source"
    private const val JSON_VALUE_END_DATE = "http://curafhir.dk/x/CuraDiagnosisCondition/endDate"

    private const val JSON_FIELD_VALUE_STRING = "valueString"
  }
}

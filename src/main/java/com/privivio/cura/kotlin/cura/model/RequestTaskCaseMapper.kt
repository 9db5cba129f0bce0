/*
 * Converts between RequestTaskCase objects and FHIR-style JSON, where every field except id
 * travels as an entry in an "extension" array keyed by a url. mapJson finds each entry by url,
 * passes its value to a field-specific mapper and builds the case from the results. mapToFhir does
 * the reverse, writing id and then one extension per field that has a value. On read, caseType,
 * status and timeCreated are required: when one is missing, CuraInvalidEntityHandler is asked for
 * a substitute, and if it returns null a PlatformServiceException is thrown. No state is kept
 * between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ReasonCompleted
import com.privivio.cura.kotlin.valuesets.RequestTaskCaseStatus
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class RequestTaskCaseMapper {

  /**
   * Both mappings live in the companion, so callers use RequestTaskCaseMapper.mapJson and
   * mapToFhir without creating an instance.
   */
  companion object : BaseElementMapper<RequestTaskCase> {
    /**
     * Returns null only for null input; any other input either yields a case or throws. includes
     * is passed to nested mappers so references can be resolved.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): RequestTaskCase? {
      if (jsonResource == null) return null
      // extensions is null when the resource has no "extension" key, and it is passed as-is to
      // every lookup below; a non-array value makes jsonArray throw.
      val extensions = jsonResource["extension"]?.jsonArray
      val id = JsonModelHelper.getIdAsString(jsonResource)
      val caseTypeJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType")?.get("valueCodeableConcept")?.jsonObject
      // let is called without ?., so the mapper also receives null when no entry matched; a null
      // result then takes the required-field path below.
      val caseType = caseTypeJson.let { CodeableConceptMapper.mapJson(it, includes) }
      // The handler's substitute is cast to CodeableConcept, so a substitute of another type fails
      // with a ClassCastException rather than the PlatformServiceException.
      val caseTypeFinal = caseType ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RequestTaskCase", "caseType")
      ?: throw PlatformServiceException("Required value for field: RequestTaskCase.caseType of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
      // The code string is read from valueCode; a code that RequestTaskCaseStatus.get returns null
      // for is handled the same way as a missing entry.
      val statusJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status")?.get("valueCode")?.jsonPrimitive?.content
      val status = RequestTaskCaseStatus.get(statusJson)
      val statusFinal = status ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RequestTaskCase", "status")
      ?: throw PlatformServiceException("Required value for field: RequestTaskCase.status of type: ${RequestTaskCaseStatus::class.simpleName} not found for resource: $id")) as RequestTaskCaseStatus
      // Unlike caseType and status, the whole extension object goes to LocalDateMapper, which
      // picks the value key itself.
      val timeCreatedJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated")
      val timeCreated = timeCreatedJson.let { LocalDateMapper.mapJson(it) }
      val timeCreatedFinal = timeCreated ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("RequestTaskCase", "timeCreated")
      ?: throw PlatformServiceException("Required value for field: RequestTaskCase.timeCreated of type: ${LocalDate::class.simpleName} not found for resource: $id")) as LocalDate
      // comment is optional, so there is no fallback and it may stay null.
      val commentJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment")
      val comment = commentJson.let { StringMapper.mapJson(it) }
      val organizationJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization")
      // References receive the whole extension object plus includes; a null result is stored
      // without any required-field check.
      val organization = CuraReferenceMapper.mapJson<CuraOrganization>(organizationJson, includes)
      val practitionerJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner")
      val practitioner = CuraReferenceMapper.mapJson<CuraPractitioner>(practitionerJson, includes)
      // reasonCompleted is optional; an unknown or absent code simply leaves it null.
      val reasonCompletedJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted")?.get("valueCode")?.jsonPrimitive?.content
      val reasonCompleted = ReasonCompleted.get(reasonCompletedJson)
      val residenceRequestJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest")
      val residenceRequest = CuraReferenceMapper.mapJson<CuraResidenceRequest>(residenceRequestJson, includes)
      // statusCustom is read from valueCoding and may be null.
      val statusCustomJson = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom")?.get("valueCoding")?.jsonObject
      val statusCustom = CodingMapper.mapJson(statusCustomJson, includes)


      // Arguments are positional, so their order must match the RequestTaskCase constructor.
      return RequestTaskCase(
          id,
          caseTypeFinal,
          statusFinal,
          timeCreatedFinal,
          comment,
          organization,
          practitioner,
          reasonCompleted,
          residenceRequest,
          statusCustom
      )
    }

    /**
     * Null input gives null output. Extensions are written in a fixed order that differs from the
     * read order; this does not matter on read, because mapJson finds each entry by url.
     */
    override fun mapToFhir(resource: RequestTaskCase?): JsonObject? {
      if(resource == null) return null
      // Each builder is aliased to a named val so the nested lambdas can refer to it explicitly.
      val json = buildJsonObject { val json = this
      // id is written only when it is non-null.
      resource.id?.let{
        json.put("id", it)
      }

      val extensions = buildJsonArray { val extensions = this

      // Optional fields are wrapped in ?.let, so a null field produces no extension at all.
      resource.reasonCompleted?.let{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/reasonCompleted")
        // FhirHelper.toFhir adds the value to the same extension object that holds the url.
        FhirHelper.toFhir(extension, it)
        }
        extensions.add(extension)
      }

      // run is used for required fields, which are always written whatever their value.
      run{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/caseType")
        // If CodeableConceptMapper returns null, this extension is still added but carries only
        // its url.
        val value = resource.caseType.let { value -> CodeableConceptMapper.mapToFhir(value) }
        value?.let { extension.put("valueCodeableConcept", it) }
        }
        extensions.add(extension)
      }

      run{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/status")
        FhirHelper.toFhir(extension, resource.status)
        }
        extensions.add(extension)
      }

      resource.statusCustom?.let{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/statusCustom")
        val value = it.let { value -> CodingMapper.mapToFhir(value) }
        value?.let { extension.put("valueCoding", it) }
        }
        extensions.add(extension)
      }

      resource.practitioner?.let{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/practitioner")
        FhirHelper.toFhir(extension, it)
        }
        extensions.add(extension)
      }

      resource.organization?.let{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/organization")
        FhirHelper.toFhir(extension, it)
        }
        extensions.add(extension)
      }

      run{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/timeCreated")
        FhirHelper.toFhir(extension, resource.timeCreated)
        }
        extensions.add(extension)
      }

      resource.comment?.let{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/comment")
        // The comment is written directly as valueString, while on read the whole object is passed
        // to StringMapper.
        extension.put("valueString", it)
        }
        extensions.add(extension)
      }

      resource.residenceRequest?.let{
        val extension = buildJsonObject { val extension = this
        extension.put("url", "http://curafhir.dk/x/CuraRequestTask/requestTaskCase/residenceRequest")
        FhirHelper.toFhir(extension, it)
        }
        extensions.add(extension)
      }

      }
      // The array always holds at least the three required entries and at most nine, so it is
      // never empty.
      json.put("extension", extensions)

      }
      // Returns the built object.
      return json
    }

  }

}

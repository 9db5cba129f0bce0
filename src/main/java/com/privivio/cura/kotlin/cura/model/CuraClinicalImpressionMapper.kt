/*
 * Converts a FHIR ClinicalImpression JSON object to a CuraClinicalImpression and back. mapJson
 * requires an id, falls back to the invalid entity handler for missing assessor, patient and
 * status, and reads the remaining fields as optional. References go through CuraReferenceMapper
 * with the includes map, and investigations go through their own mapper. mapToFhir rebuilds the
 * resource with a fixed resourceType, a meta block holding the profile list, version, lastUpdated
 * and timestamp extensions, and writes optional fields only when present. The array fields
 * "investigations" and "plan" hold one model value each, so only the first element is read and a
 * one-element array is written.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity

import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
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
import com.privivio.cura.kotlin.valuesets.dstu2.ClinicalImpressionStatusEnum
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

public class CuraClinicalImpressionMapper {

  public companion object : BaseResourceMapper<CuraClinicalImpression> {
    override fun mapJson(jsonResource: JsonObject?, includes:
        Map<String, JsonElement>): CuraClinicalImpression? {
      if (jsonResource == null) {
        return null
      }
      val idJson = JsonModelHelper.getId(jsonResource)
      val idMapped = idJson
      // Unlike the other required fields, the id has no handler fallback, and the message says
      // "null" because no id exists yet to name the resource.
      val idUnsafe = idMapped ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")
      val id = idUnsafe

      // Missing required fields are handed to the invalid entity handler; no replacement value means failure
      val assessorJson = jsonResource["assessor"]
      val assessorMapped =
          CuraReferenceMapper.mapJson<CuraPractitioner>(assessorJson?.jsonObject, includes)
      // The cast checks only the class, so a replacement Reference with a different target type is
      // accepted unchecked.
      val assessor = assessorMapped ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpression",
          "assessor") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpression.assessor of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraPractitioner>)

      val patientJson = jsonResource["patient"]
      val patientMapped =
          CuraReferenceMapper.mapJson<CuraCitizen>(patientJson?.jsonObject, includes)
      val patient = patientMapped ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpression",
          "patient") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpression.patient of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>)

      val statusJson = jsonResource["status"]
      // jsonPrimitive throws if "status" is an object or array rather than a primitive, so such
      // input fails here instead of reaching the handler.
      val statusTypeMapped = statusJson?.jsonPrimitive?.content
      val statusMapped = ClinicalImpressionStatusEnum.get(statusTypeMapped)
      // The handler path runs whenever the enum lookup yields null, which covers both a missing
      // key and a value the lookup does not accept.
      val status = statusMapped ?: ((CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraClinicalImpression",
          "status") ?: throw PlatformServiceException("Required value for field: CuraClinicalImpression.status of type: ${ClinicalImpressionStatusEnum::class.simpleName} not found for resource: ${id}")) as ClinicalImpressionStatusEnum)

      val dateJson = jsonResource["date"]
      val dateMapped = LocalDateTimeMapper.mapJson(dateJson)
      val date = dateMapped

      val descriptionJson = jsonResource["description"]
      val descriptionMapped = StringMapper.mapJson(descriptionJson)
      val description = descriptionMapped

      val investigationsJson = jsonResource["investigations"]
      // jsonArray throws if the key holds a non-array value; getOrNull(0) passes null to the
      // mapper for an empty array.
      val investigationsJsonArray = investigationsJson?.jsonArray
      val investigationsMapped =
          CuraClinicalImpression_InvestigationsMapper.mapJson(investigationsJsonArray?.getOrNull(0)?.jsonObject,
          includes)
      val investigations = investigationsMapped

      val planJson = jsonResource["plan"]
      val planJsonArray = planJson?.jsonArray
      val planMapped =
          CuraReferenceMapper.mapJson<CuraCarePlan>(planJsonArray?.getOrNull(0)?.jsonObject, includes)
      val plan = planMapped

      val problemJson = jsonResource["problem"]
      val problemJsonArray = problemJson?.jsonArray
      // Problem keeps the whole list, so every entry is passed to the reference mapper.
      val problemMapped = CuraReferenceMapper.mapJsonList<Entity>(problemJsonArray?.toList(), includes)
      val problem = problemMapped

      val prognosisJson = jsonResource["prognosis"]
      val prognosisMapped = StringMapper.mapJson(prognosisJson)
      val prognosis = prognosisMapped

      val summaryJson = jsonResource["summary"]
      val summaryMapped = StringMapper.mapJson(summaryJson)
      val summary = summaryMapped

      // The class's own fhirProfile is passed so meta information can be read against it.
      val meta = JsonModelHelper.getMetaInformation(jsonResource, CuraClinicalImpression.fhirProfile)

      return CuraClinicalImpression(
          id = id,
          assessor = assessor,
          patient = patient,
          status = status,
          date = date,
          description = description,
          investigations = investigations,
          plan = plan,
          problem = problem,
          prognosis = prognosis,
          summary = summary,
          meta = meta
      )
    }

    override fun mapToFhir(resource: CuraClinicalImpression?): JsonObject? {
      if (resource == null) {
        return null
      }
      // Each builder lambda shadows its outer name with this, so nested blocks can add to the
      // right builder by name.
      val jsonResourceBuilder = buildJsonObject { val jsonResourceBuilder = this
      with(resource) {
        val metaBuilderBuilder = buildJsonObject { val metaBuilderBuilder = this
        // resourceType is fixed rather than taken from the model, so the output is always tagged
        // as a ClinicalImpression.
        jsonResourceBuilder.put("resourceType", "ClinicalImpression")
        jsonResourceBuilder.put("id", id.idPart)
        val profileBuilder = buildJsonArray { val profileBuilder = this
        // The class profile always comes first; with two additional profiles in meta the array
        // holds three entries.
        profileBuilder.add(CuraClinicalImpression.fhirProfile)
        meta?.additionalProfiles?.forEach {
          profileBuilder.add(it)
        }
        }
        metaBuilderBuilder.put("profile", profileBuilder)
        if (meta?.lastUpdated != null) {
          metaBuilderBuilder.put("lastUpdated", meta?.lastUpdated)
        }
        // The version travels on the id, not in meta, so versionId is taken from there.
        if (id.version != null) {
            metaBuilderBuilder.put("versionId", id.version)
        }
        // Server and client timestamps are written as extensions of the meta element
        val timestampsJson =
            meta?.timestamps
        // The extension array is written whenever timestamps exist, even if all four map to null,
        // which gives an empty array.
        if (timestampsJson != null ) {
          val extensionBuilder = buildJsonArray { val extensionBuilder = this
          // Only the nested "extension" member of the mapped timestamp is copied under the
          // timestamp's profile url, so any other keys it returns are dropped.
          val serverCreatedJson = CuraTimestampMapper.mapToFhir(timestampsJson.serverCreated)
          if (serverCreatedJson != null) {
            val serverCreatedExtensionItemBuilder = buildJsonObject { val serverCreatedExtensionItemBuilder = this
            serverCreatedExtensionItemBuilder.put("url", SystemCreatedTimestamp.fhirProfile)
            serverCreatedJson["extension"]?.let {
              serverCreatedExtensionItemBuilder.put("extension", it)
            }
            }
            extensionBuilder.add(serverCreatedExtensionItemBuilder)
          }
          val serverUpdatedJson = CuraTimestampMapper.mapToFhir(timestampsJson.serverUpdated)
          if (serverUpdatedJson != null) {
            val serverUpdatedExtensionItemBuilder = buildJsonObject { val serverUpdatedExtensionItemBuilder = this
            serverUpdatedExtensionItemBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)
            serverUpdatedJson["extension"]?.let {
              serverUpdatedExtensionItemBuilder.put("extension", it)
            }
            }
            extensionBuilder.add(serverUpdatedExtensionItemBuilder)
          }
          val clientCreatedJson = CuraTimestampMapper.mapToFhir(timestampsJson.clientCreated)
          if (clientCreatedJson != null) {
            val clientCreatedExtensionItemBuilder = buildJsonObject { val clientCreatedExtensionItemBuilder = this
            clientCreatedExtensionItemBuilder.put("url",
                ClientCreatedTimestamp.fhirProfile)
            clientCreatedJson["extension"]?.let {
              clientCreatedExtensionItemBuilder.put("extension", it)
            }
            }
            extensionBuilder.add(clientCreatedExtensionItemBuilder)
          }
          val clientUpdatedJson = CuraTimestampMapper.mapToFhir(timestampsJson.clientUpdated)
          if (clientUpdatedJson != null) {
            val clientUpdatedExtensionItemBuilder = buildJsonObject { val clientUpdatedExtensionItemBuilder = this
            clientUpdatedExtensionItemBuilder.put("url",
                ClientUpdatedTimestamp.fhirProfile)
            clientUpdatedJson["extension"]?.let {
              clientUpdatedExtensionItemBuilder.put("extension", it)
            }
            }
            extensionBuilder.add(clientUpdatedExtensionItemBuilder)
          }
          }
          metaBuilderBuilder.put("extension", extensionBuilder)
        }
        }
        // meta is always written, since the profile array is never empty.
        jsonResourceBuilder.put("meta", metaBuilderBuilder)
        // The three required fields are written without null checks because mapJson guarantees
        // them.
        jsonResourceBuilder.put("patient", FhirHelper.toFhir(patient))
        jsonResourceBuilder.put("assessor", FhirHelper.toFhir(assessor))
        jsonResourceBuilder.put("status", FhirHelper.toFhir(status))
        if (date != null) {
          jsonResourceBuilder.put("date", FhirHelper.toFhir(date!!))
        }
        if (description != null) {
          jsonResourceBuilder.put("description", FhirHelper.toFhir(description!!))
        }
        if (problem != null) {
          // An empty problem list still produces an empty "problem" array, because only null skips
          // the key.
          val problemJsonArray = buildJsonArray { val problemJsonArray = this
          problem?.forEach { itOfProblem ->
            problemJsonArray.add(FhirHelper.toFhir(itOfProblem))
          }
          }
          jsonResourceBuilder.put("problem", problemJsonArray)
        }
        if (investigations != null) {
          val investigationsJsonArray = buildJsonArray { val investigationsJsonArray = this
          // The single investigations value is wrapped in a one-element array to match how mapJson
          // reads index 0; if its mapper returns null, the array is written empty.
          CuraClinicalImpression_InvestigationsMapper.mapToFhir(investigations)?.let {
            investigationsJsonArray.add(it)
          }
          }
          jsonResourceBuilder.put("investigations", investigationsJsonArray)
        }
        if (summary != null) {
          jsonResourceBuilder.put("summary", FhirHelper.toFhir(summary!!))
        }
        if (prognosis != null) {
          jsonResourceBuilder.put("prognosis", FhirHelper.toFhir(prognosis!!))
        }
        if (plan != null) {
          val planJsonArray = buildJsonArray { val planJsonArray = this
          // plan is likewise written as a one-element array, so reading it back with mapJson
          // returns the same reference.
          planJsonArray.add(FhirHelper.toFhir(plan!!))
          }
          jsonResourceBuilder.put("plan", planJsonArray)
        }
      }
      }
      return jsonResourceBuilder
    }
  }
}

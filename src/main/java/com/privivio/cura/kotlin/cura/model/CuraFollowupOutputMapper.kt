/*
 * Converts between the CuraFollowupOutput model and its FHIR JSON form. That form is a Basic
 * resource whose own members are code and subject, while its other data sits in extensions keyed
 * by fixed url strings. mapJson reads id, code and subject from top-level members and reads
 * performedDate, result, topic and reason from the extension array. It then builds the model with
 * meta information read against CuraFollowupOutput.fhirProfile. mapToFhir goes the other way,
 * writing resourceType, id, a meta object and the same extension urls that mapJson searches for.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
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
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * Holds no state; all mapping lives in the companion object, so callers use the class name itself
 * as the BaseResourceMapper.
 */
class CuraFollowupOutputMapper {
  companion object: BaseResourceMapper<CuraFollowupOutput> {
    /**
     * Returns null only for a null input. A missing required field ends either in a substitute
     * value from CuraInvalidEntityHandler or in a PlatformServiceException. Fields are checked in
     * the order id, code, performedDate, result, subject, topic, so the first missing one decides
     * the error.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraFollowupOutput? {
      if(jsonResource == null) {
        return null
      }

      // Looked up once and shared by every extension search below; a resource without an extension
      // member leaves it null, and that null is what the findJsonObject calls receive.
      val extensionArray = jsonResource["extension"]?.jsonArray

      // Map and check fields from code@CodeableConcept to code@CodeableConcept
      val id = JsonModelHelper.getId(jsonResource)
      // Unlike the other required fields, id has no fallback through CuraInvalidEntityHandler, so
      // a resource without an id always throws here.
      if(id == null) {
        throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: ${id?.toString()}")
      }
      val code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
      // Pattern for each required field: use the mapped value, else call
      // handleRequiredFieldMissing with the type and field names. A null answer throws, and a
      // non-null answer is cast to the field's type. For example, a resource with no code member
      // whose handler returns null fails here, before any extension is read.
      val curaCodeObject = code ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFollowupOutput", "code") ?: throw PlatformServiceException("Required value for field: ${CuraFollowupOutput::class.simpleName}.code of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept

      // Map and check fields from performedDate@LocalDate to performedDate@LocalDate
      val performedDateExtension = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraFollowupOutput/performedDate")
      // The whole extension object, url included, goes to LocalDateMapper rather than a single
      // value member.
      val performedDate = LocalDateMapper.mapJson(performedDateExtension)
      val curaPerformedDateObject = performedDate ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFollowupOutput", "performedDate") ?: throw PlatformServiceException("Required value for field: ${CuraFollowupOutput::class.simpleName}.performedDate of type: ${LocalDate::class.simpleName} not found for resource: $id")) as LocalDate

      // Map and check fields from result@Coding to result@Coding
      val resultExtension = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraFollowupOutput/result")
      // Unlike performedDate, result is read from the extension's valueCoding member, matching the
      // object mapToFhir builds.
      val result = CodingMapper.mapJson(resultExtension?.get("valueCoding")?.jsonObject, includes)
      val curaResultObject = result ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFollowupOutput", "result") ?: throw PlatformServiceException("Required value for field: ${CuraFollowupOutput::class.simpleName}.result of type: ${Coding::class.simpleName} not found for resource: $id")) as Coding

      // Map and check fields from subject@Reference to subject@Reference
      val subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
      // subject is a top-level member, not an extension, and is mapped as a reference to a
      // CuraCitizen.
      val curaSubjectObject = subject ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFollowupOutput", "subject") ?: throw PlatformServiceException("Required value for field: ${CuraFollowupOutput::class.simpleName}.subject of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>

      // Map and check fields from topic@Reference to topic@Reference
      val topicExtension = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraFollowupOutput/topic")
      // The topic reference is typed to CuraEntity and, like performedDate, is mapped from the
      // whole extension object.
      val topic = CuraReferenceMapper.mapJson<CuraEntity>(topicExtension, includes)
      val curaTopicObject = topic ?: (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraFollowupOutput", "topic") ?: throw PlatformServiceException("Required value for field: ${CuraFollowupOutput::class.simpleName}.topic of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraEntity>

      // Map and check fields from reason@String to reason@String
      val reasonExtension = JsonHelper.findJsonObject(extensionArray, "url", "http://curafhir.dk/x/CuraFollowupOutput/reason")
      // reason is optional: a missing extension leaves it null, with no handler call and no
      // exception.
      val reason = StringMapper.mapJson(reasonExtension)

      // Meta information is read only after every required field has been resolved, so a resource
      // that throws above never reaches this call.
      val metaInformation = JsonModelHelper.getMetaInformation(jsonResource, CuraFollowupOutput.fhirProfile)
      return CuraFollowupOutput(
        id = id,
        code = curaCodeObject,
        performedDate = curaPerformedDateObject,
        result = curaResultObject,
        subject = curaSubjectObject,
        topic = curaTopicObject,
        reason = reason,
        meta = metaInformation
      )
    }

    /**
     * Returns null only for a null input. Builds the JSON in nested builder blocks; the inner vals
     * named like the outer ones are just aliases for each builder's receiver.
     */
    override fun mapToFhir(resource: CuraFollowupOutput?): JsonObject? {
      if(resource == null) {
        return null
      }
      val mainObj = buildJsonObject { val mainObj = this

      // Always written as the generic Basic resource type; the CuraFollowupOutput identity is
      // carried by the profile in meta.
      mainObj.put("resourceType", "Basic")

      // Map and add id@Id
      mainObj.put("id", resource.id!!.idPart)

      val metaArr = buildJsonObject { val metaArr = this

      val profileArr = buildJsonArray { val profileArr = this
      // The model's own profile always comes first, then any additional profiles in their stored
      // order; with no meta, the array holds just this one profile.
      profileArr.add(CuraFollowupOutput.fhirProfile)
      resource.meta?.additionalProfiles?.forEach {
        profileArr.add(it)
      }
      }
      metaArr.put("profile", profileArr)

      // Absent meta fields are left out of the object rather than written as null.
      if(resource.meta?.lastUpdated != null) {
        metaArr.put("lastUpdated", resource.meta?.lastUpdated!!)
      }

      // versionId comes from the id's version, not from meta.
      if(resource.id!!.version != null) {
        metaArr.put("versionId", resource.id!!.version!!)
      }

      val timestamps = resource.meta?.timestamps

      // The timestamp extension array is written only when meta has timestamps; it can still be
      // empty if all four map to null.
      if(timestamps != null) {
        val extensionArr = buildJsonArray { val extensionArr = this

        // The four timestamps are handled the same way and added in a fixed order: server created,
        // server updated, client created, client updated.
        val serverCreatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
        if(serverCreatedTimestamp != null) {
          val obj = buildJsonObject { val obj = this
          // Only the mapped timestamp's extension member is copied. Its url is set to the matching
          // timestamp profile constant, and any other members of the mapped object are dropped.
          obj.put("url", SystemCreatedTimestamp.fhirProfile)
          if(serverCreatedTimestamp["extension"] != null) {
            obj.put("extension", serverCreatedTimestamp["extension"]!!)
          }

          }
          extensionArr.add(obj)
        }

        val serverUpdatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
        if(serverUpdatedTimestamp != null) {
          val obj = buildJsonObject { val obj = this
          obj.put("url", SystemUpdatedTimestamp.fhirProfile)
          if(serverUpdatedTimestamp["extension"] != null) {
            obj.put("extension", serverUpdatedTimestamp["extension"]!!)
          }

          }
          extensionArr.add(obj)
        }

        val clientCreatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
        if(clientCreatedTimestamp != null) {
          val obj = buildJsonObject { val obj = this
          obj.put("url", ClientCreatedTimestamp.fhirProfile)
          if(clientCreatedTimestamp["extension"] != null) {
            obj.put("extension", clientCreatedTimestamp["extension"]!!)
          }

          }
          extensionArr.add(obj)
        }

        val clientUpdatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
        if(clientUpdatedTimestamp != null) {
          val obj = buildJsonObject { val obj = this
          obj.put("url", ClientUpdatedTimestamp.fhirProfile)
          if(clientUpdatedTimestamp["extension"] != null) {
            obj.put("extension", clientUpdatedTimestamp["extension"]!!)
          }

          }
          extensionArr.add(obj)
        }

        }
        metaArr.put("extension", extensionArr)
      }

      }
      mainObj.put("meta", metaArr)

      // Map and add code@CodeableConcept
      resource.code?.let {
        // code is written only when the model has one and its mapper returns a non-null object.
        CodeableConceptMapper.mapToFhir(it)?.let { code ->
          mainObj.put("code", code)
        }
      }

      // Map and add subject@Reference
      mainObj.put("subject", FhirHelper.toFhir(resource.subject))

      // Extensions are added in the order performedDate, result, reason, topic, each tagged with
      // the same url that mapJson looks up.
      val extensionArr = buildJsonArray { val extensionArr = this

      // Map and add performedDate@LocalDate
      val performedDateObj = buildJsonObject { val performedDateObj = this
      performedDateObj.put("url", "http://curafhir.dk/x/CuraFollowupOutput/performedDate")
      // The date is written into the extension builder itself, alongside the url, matching how
      // mapJson passes the whole extension object to LocalDateMapper.
      FhirHelper.toFhir(performedDateObj, resource.performedDate)
      }
      extensionArr.add(performedDateObj)

      // Map and add result@Coding
      val resultContainer = buildJsonObject { val resultContainer = this
      resultContainer.put("url", "http://curafhir.dk/x/CuraFollowupOutput/result")
      val result = CodingMapper.mapToFhir(resource.result)
      // If the coding maps to null, the result extension is still added but carries only its url.
      if (result != null) {
        resultContainer.put("valueCoding",result)
      }
      }
      extensionArr.add(resultContainer)

      // Map and add reason@String
      resource.reason?.let {
        // reason is the only optional extension; a null reason adds nothing to the array.
        val reasonContainer = buildJsonObject { val reasonContainer = this
        reasonContainer.put("url", "http://curafhir.dk/x/CuraFollowupOutput/reason")
        reasonContainer.put("valueString", it)
        }
        extensionArr.add(reasonContainer)
      }

      // Map and add topic@Reference
      val topicContainer = buildJsonObject { val topicContainer = this
      topicContainer.put("url", "http://curafhir.dk/x/CuraFollowupOutput/topic")
      // Like performedDate, topic is written into the extension builder itself, mirroring how
      // mapJson hands the whole extension to the reference mapper.
      FhirHelper.toFhir(topicContainer, resource.topic)
      }
      extensionArr.add(topicContainer)

      }
      mainObj.put("extension", extensionArr)

      }
      // mainObj here is the finished JsonObject returned by buildJsonObject, not the builder used
      // inside it.
      return mainObj
    }
  }
}

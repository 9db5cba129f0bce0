/*
 * Converts a MedcomCareCommunicationMessageSegment to and from a FHIR "Basic" resource held as
 * kotlinx JsonObject. mapToFhir writes the root members (id, meta, identifier, code, subject) and
 * carries every other field as an entry in the root "extension" array, each keyed by a url string.
 * mapJson reverses this: it reads the id first, then finds each extension by its url and maps its
 * value. A required field that is missing goes to CuraInvalidEntityHandler before an exception is
 * thrown. The two methods share no state, so a round trip only works while the url strings in both
 * methods match exactly.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.EnumCode
import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.IdentifierMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraContactPointMapper
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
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
import com.privivio.cura.kotlin.valuesets.CareCommunicationMessageSegmentType
import com.privivio.cura.kotlin.valuesets.CareCommunicationStatus
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.buildJsonArray

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

 /**
  * The class itself has no members; all mapping lives in the companion object, so callers use the
  * class name directly, as in MedcomCareCommunicationMessageSegmentMapper.mapToFhir(segment).
  */
 class MedcomCareCommunicationMessageSegmentMapper() {

  /**
   * Implementing BaseResourceMapper lets this companion be passed wherever a generic resource
   * mapper for this model type is expected.
   */
  companion object : BaseResourceMapper<MedcomCareCommunicationMessageSegment> {

    /**
     * Returns null only for null input; otherwise it always returns a Basic resource with meta,
     * identifier, subject and a non-empty extension array.
     */
    override fun mapToFhir(resource: MedcomCareCommunicationMessageSegment?): JsonObject? {

      if (resource == null) {
        return null
      }

      // Inside the lambda the inner val names the JsonObjectBuilder, so every put below writes
      // into it. Once the block closes, the outer val of the same name is the finished JsonObject,
      // which is what gets returned.
      val jsonBuilder_Root = buildJsonObject { val jsonBuilder_Root = this

      jsonBuilder_Root.put("resourceType", "Basic")
      jsonBuilder_Root.put("id", resource.id.idPart)

      val jsonBuilder_Root_Meta = buildJsonObject { val jsonBuilder_Root_Meta = this
      val jsonBuilder_Root_Meta_Profile = buildJsonArray { val jsonBuilder_Root_Meta_Profile = this
      // The model's own profile is always the first entry. Any additional profiles follow in their
      // stored order, and duplicates are not removed.
      jsonBuilder_Root_Meta_Profile.add(MedcomCareCommunicationMessageSegment.fhirProfile)
      when (val additionalProfiles = resource.meta?.additionalProfiles) {
        null -> {}
        else -> {
          additionalProfiles.forEach {
            jsonBuilder_Root_Meta_Profile.add(it)
          }
        }
      }
      }
      jsonBuilder_Root_Meta.put("profile", jsonBuilder_Root_Meta_Profile)
      // lastUpdated is written only when meta exists and holds a value, so an absent value leaves
      // no key rather than a JSON null.
      if (resource.meta?.lastUpdated != null) {
        jsonBuilder_Root_Meta.put("lastUpdated", resource.meta?.lastUpdated)
      }
      // versionId is taken from the resource id's version, not from meta, so it appears only when
      // the id carries a version.
      if (resource.id.version != null) {
        jsonBuilder_Root_Meta.put("versionId", resource.id.version)
      }

      // Each of the four timestamp slots is mapped on its own, and a slot whose mapper returns
      // null is skipped. The array can therefore hold zero to four entries, in the order
      // serverCreated, serverUpdated, clientCreated, clientUpdated.
      val theTimestamps = resource.meta?.timestamps
      if (theTimestamps != null) {
        val jsonBuilder_Root_Meta_Extension_TimesTampsArray = buildJsonArray { val jsonBuilder_Root_Meta_Extension_TimesTampsArray = this
         // From the mapper's output only the nested "extension" member is kept. It is re-wrapped
         // under the url of the matching timestamp profile, and any other keys the mapper produced
         // are dropped.
         CuraTimestampMapper.mapToFhir(theTimestamps.serverCreated)?.let { serverCreatedJsonObject ->
         val jsonBuilder_Root_Meta_Extension_TimestampObject = buildJsonObject { val jsonBuilder_Root_Meta_Extension_TimestampObject = this
         jsonBuilder_Root_Meta_Extension_TimestampObject.put("url",SystemCreatedTimestamp.fhirProfile)
         // If the mapped timestamp has no "extension" member, the entry still goes into the array,
         // carrying only its url.
         serverCreatedJsonObject["extension"]?.let { jsonBuilder_Root_Meta_Extension_TimestampObject.put("extension", it) }
         }
         jsonBuilder_Root_Meta_Extension_TimesTampsArray.add(jsonBuilder_Root_Meta_Extension_TimestampObject)
        }
         CuraTimestampMapper.mapToFhir(theTimestamps.serverUpdated)?.let { serverUpdatedJsonObject ->
         val jsonBuilder_Root_Meta_Extension_TimestampObject = buildJsonObject { val jsonBuilder_Root_Meta_Extension_TimestampObject = this
         jsonBuilder_Root_Meta_Extension_TimestampObject.put("url",SystemUpdatedTimestamp.fhirProfile)
         serverUpdatedJsonObject["extension"]?.let { jsonBuilder_Root_Meta_Extension_TimestampObject.put("extension", it) }
         }
         jsonBuilder_Root_Meta_Extension_TimesTampsArray.add(jsonBuilder_Root_Meta_Extension_TimestampObject)
        }
         CuraTimestampMapper.mapToFhir(theTimestamps.clientCreated)?.let { clientCreatedJsonObject ->
         val jsonBuilder_Root_Meta_Extension_TimestampObject = buildJsonObject { val jsonBuilder_Root_Meta_Extension_TimestampObject = this
         jsonBuilder_Root_Meta_Extension_TimestampObject.put("url",ClientCreatedTimestamp.fhirProfile)
         clientCreatedJsonObject["extension"]?.let { jsonBuilder_Root_Meta_Extension_TimestampObject.put("extension", it) }
         }
         jsonBuilder_Root_Meta_Extension_TimesTampsArray.add(jsonBuilder_Root_Meta_Extension_TimestampObject)
        }
         CuraTimestampMapper.mapToFhir(theTimestamps.clientUpdated)?.let { clientUpdatedJsonObject ->
         val jsonBuilder_Root_Meta_Extension_TimestampObject = buildJsonObject { val jsonBuilder_Root_Meta_Extension_TimestampObject = this
         jsonBuilder_Root_Meta_Extension_TimestampObject.put("url",ClientUpdatedTimestamp.fhirProfile)
         clientUpdatedJsonObject["extension"]?.let { jsonBuilder_Root_Meta_Extension_TimestampObject.put("extension", it) }
         }
         jsonBuilder_Root_Meta_Extension_TimesTampsArray.add(jsonBuilder_Root_Meta_Extension_TimestampObject)
        }

        }
        // The key is written whenever meta holds a timestamps object, even when all four slots
        // mapped to null and the array is empty.
        jsonBuilder_Root_Meta.put("extension", jsonBuilder_Root_Meta_Extension_TimesTampsArray)
      }

      }
      jsonBuilder_Root.put("meta", jsonBuilder_Root_Meta)



      // Identifiers are always written, so a segment with no identifiers produces an empty array
      // rather than a missing key.
      val jsonBuilder_Root_Identifier_Array = buildJsonArray { val jsonBuilder_Root_Identifier_Array = this
      resource.identifier.forEach { identifier ->
        jsonBuilder_Root_Identifier_Array.add(FhirHelper.toFhir(identifier))
      }
      }
      jsonBuilder_Root.put("identifier", jsonBuilder_Root_Identifier_Array)



      // Code
      CodeableConceptMapper.mapToFhir(resource.code)?.let { jsonBuilder_Root.put("code", it) }

      // Subject
      jsonBuilder_Root.put("subject", FhirHelper.toFhir(resource.subject))

      // Extensions
      val jsonBuilder_Root_Extension = buildJsonArray { val jsonBuilder_Root_Extension = this

      // Each run block keeps one extension's temporaries local. The entries are appended in a
      // fixed order, but mapJson finds them by url, so their position in the array does not matter
      // for reading back.
      run {
        val careCommunicationThreadIdRaw = resource.careCommunicationThreadId
        val careCommunicationThreadId = buildJsonObject { val careCommunicationThreadId = this
        // The value is written as valueString, which StringMapper.mapJson reads back from the
        // whole extension object located by this url.
        careCommunicationThreadId.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId")
        careCommunicationThreadId.put("valueString", careCommunicationThreadIdRaw)
        }
        jsonBuilder_Root_Extension.add(careCommunicationThreadId)
      }

      run {
        val sentRaw = resource.sent
        val sent = buildJsonObject { val sent = this
        // This url ends in "Sent" with a capital S, unlike the other field urls. The lookup in
        // mapJson uses the same spelling, and the two must stay identical.
        sent.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent")
        // FhirHelper.toFhir receives the builder and writes the value member for the date-time
        // itself; only the url is set here.
        FhirHelper.toFhir(sent, sentRaw)
        }
        jsonBuilder_Root_Extension.add(sent)
      }

      run {
        val contentRaw = resource.content
        val content = buildJsonObject { val content = this
        content.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content")
        content.put("valueString", contentRaw)
        }
        jsonBuilder_Root_Extension.add(content)
      }

      run {
        val typeRaw = resource.type
        val type = buildJsonObject { val type = this
        type.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type")
        val valueCode = typeRaw
        // The cast selects the EnumCode overload of FhirHelper.toFhir. mapJson later reads this
        // extension's value back from its "valueCode" member.
        FhirHelper.toFhir(type, valueCode as EnumCode)
        }
        jsonBuilder_Root_Extension.add(type)
      }

      run {
        val statusRaw = resource.status
        val status = buildJsonObject { val status = this
        status.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status")
        val valueCode = statusRaw
        FhirHelper.toFhir(status, valueCode as EnumCode)
        }
        jsonBuilder_Root_Extension.add(status)
      }

      run {
        val phoneNumberRaw = resource.phoneNumber
        // phoneNumber is optional: when it is null no extension is written at all. When it is set
        // but the contact-point mapper returns null, an entry holding only the url is still added.
        if(phoneNumberRaw != null) {
          val phoneNumber = buildJsonObject { val phoneNumber = this
          phoneNumber.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber")
          CuraContactPointMapper.mapToFhir(phoneNumberRaw)?.let { phoneNumber.put("valueContactPoint", it) }
          }
          jsonBuilder_Root_Extension.add(phoneNumber)
        }
      }

      run {
        val authorOrganizationRaw = resource.authorOrganization
        // authorOrganization is optional, and its extension is omitted entirely when the reference
        // is null.
        if(authorOrganizationRaw != null) {
          val authorOrganization = buildJsonObject { val authorOrganization = this
          authorOrganization.put("url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization")
          FhirHelper.toFhir(authorOrganization, authorOrganizationRaw)
          }
          jsonBuilder_Root_Extension.add(authorOrganization)
        }
      }

      run {
        val authorPractitionerRaw = resource.authorPractitioner
        val authorPractitioner = buildJsonObject { val authorPractitioner = this
        // This url is not under the MedcomCareCommunicationMessageSegment path. All key/value
        // pairs returned by AuthorPractitionerMapper are merged directly into this extension
        // object, next to the url.
        authorPractitioner.put("url", "http://curafhir.dk/x/authorPractitioner")
        // Because the mapper's keys are merged rather than nested, mapJson hands the whole
        // extension object back to AuthorPractitionerMapper.mapJson. The entry is added even when
        // the mapper returns null, leaving just the url.
        AuthorPractitionerMapper.mapToFhir(authorPractitionerRaw)?.forEach { (key, value) ->
          authorPractitioner.put(key, value)
        }
        }
        jsonBuilder_Root_Extension.add(authorPractitioner)
      }

      run {
        val authorPractitionerRoleRaw = resource.authorPractitionerRole
        val authorPractitionerRole = buildJsonObject { val authorPractitionerRole = this
        authorPractitionerRole.put("url", "http://curafhir.dk/x/authorPractitionerRole")
        // This follows the same merge pattern as authorPractitioner, under its own url. mapJson
        // returns the whole extension object to AuthorPractitionerRoleMapper.
        AuthorPractitionerRoleMapper.mapToFhir(authorPractitionerRoleRaw)?.forEach { (key, value) ->
          authorPractitionerRole.put(key, value)
        }
        }
        jsonBuilder_Root_Extension.add(authorPractitionerRole)
      }

      }
      // The extension array always holds at least the seven entries for required fields, plus up
      // to two optional ones.
      jsonBuilder_Root.put("extension", jsonBuilder_Root_Extension)

      }
      return jsonBuilder_Root
    }

    /**
     * Returns null only for null input. Otherwise it either builds a complete segment or throws
     * PlatformServiceException at the first required field that is missing and gets no substitute
     * from CuraInvalidEntityHandler.
     */
    override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): MedcomCareCommunicationMessageSegment? {

      if(jsonResource == null) {
        return null
      }

      // This is null when the resource has no "extension" key, and every extension lookup below
      // receives that null. kotlinx throws if the element exists but is not an array.
      val rootExtensionArray = jsonResource["extension"]?.jsonArray



      // The id is resolved first because every later error message includes it. It has no
      // invalid-entity fallback, and its own message prints "null" because no id is known yet.
      val id: Id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

      // Each required field follows one pattern. Find the extension by url and map it. If the
      // result is null, ask handleRequiredFieldMissing with the entity and field name, and cast
      // any returned value to the field's type. If the handler also returns null, throw with the
      // field name and id.
      val authorPractitionerRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/authorPractitioner")?.jsonObject
      val authorPractitioner: AuthorPractitioner =  AuthorPractitionerMapper.mapJson(authorPractitionerRaw,includes) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::authorPractitioner.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::authorPractitioner.name} of type: ${AuthorPractitioner::class.simpleName} not found for resource: $id")) as AuthorPractitioner
      }

      val authorPractitionerRoleRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/authorPractitionerRole")?.jsonObject
      val authorPractitionerRole: AuthorPractitionerRole =  AuthorPractitionerRoleMapper.mapJson(authorPractitionerRoleRaw,includes) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::authorPractitionerRole.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::authorPractitionerRole.name} of type: ${AuthorPractitionerRole::class.simpleName} not found for resource: $id")) as AuthorPractitionerRole
      }

      val careCommunicationThreadIdRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/careCommunicationThreadId")?.jsonObject
      val careCommunicationThreadId: String =  StringMapper.mapJson(careCommunicationThreadIdRaw) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::careCommunicationThreadId.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::careCommunicationThreadId.name} of type: ${String::class.simpleName} not found for resource: $id")) as String
      }

      // code is read from the root "code" member, not from an extension, mirroring where mapToFhir
      // wrote it.
      val codeRaw = jsonResource["code"]?.jsonObject
      val code: CodeableConcept =  CodeableConceptMapper.mapJson(codeRaw,includes) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::code.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::code.name} of type: ${CodeableConcept::class.simpleName} not found for resource: $id")) as CodeableConcept
      }

      val contentRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/content")?.jsonObject
      val content: String =  StringMapper.mapJson(contentRaw) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::content.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::content.name} of type: ${String::class.simpleName} not found for resource: $id")) as String
      }

      // A missing "identifier" key yields a null list, which sends this field down the
      // required-field path.
      val theIdentifierRaw = jsonResource["identifier"]?.jsonArray?.toList()
      val identifier: List<Identifier> =  IdentifierMapper.mapJsonList(theIdentifierRaw) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::identifier.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::identifier.name} of type: ${List::class.simpleName} not found for resource: $id")) as List<Identifier>
      }

      val sentRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/Sent")?.jsonObject
      val sent: LocalDateTime =  LocalDateTimeMapper.mapJson(sentRaw) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::sent.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::sent.name} of type: ${LocalDateTime::class.simpleName} not found for resource: $id")) as LocalDateTime
      }

      val statusRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/status")?.jsonObject
      // The enum is read from the extension's "valueCode" primitive. If the extension is absent,
      // or the string does not resolve through CareCommunicationStatus.get, the handler path is
      // used.
      val statusEnumString = statusRaw?.get("valueCode")?.jsonPrimitive?.content
      val status: CareCommunicationStatus = CareCommunicationStatus.get(statusEnumString) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::status.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::status.name} of type: ${CareCommunicationStatus::class.simpleName} not found for resource: $id")) as CareCommunicationStatus
      }

      // subject comes from the root "subject" member and is resolved through CuraReferenceMapper
      // together with the includes map.
      val subjectRaw = jsonResource["subject"]?.jsonObject
      val subject: Reference<CuraCitizen> =  CuraReferenceMapper.mapJson(subjectRaw,includes) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::subject.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::subject.name} of type: ${Reference::class.simpleName} not found for resource: $id")) as Reference<CuraCitizen>
      }

      val typeRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/type")?.jsonObject
      // The type is decoded the same way as status: the "valueCode" string is looked up in
      // CareCommunicationMessageSegmentType, and a failed lookup goes to the handler.
      val typeEnumString = typeRaw?.get("valueCode")?.jsonPrimitive?.content
      val type: CareCommunicationMessageSegmentType = CareCommunicationMessageSegmentType.get(typeEnumString) ?: run {
        (CuraInvalidEntityHandler.handleRequiredFieldMissing("MedcomCareCommunicationMessageSegment", MedcomCareCommunicationMessageSegment::type.name) ?: throw PlatformServiceException("Required value for field: MedcomCareCommunicationMessageSegment.${MedcomCareCommunicationMessageSegment::type.name} of type: ${CareCommunicationMessageSegmentType::class.simpleName} not found for resource: $id")) as CareCommunicationMessageSegmentType
      }

      // authorOrganization is optional, so a missing extension or a null mapping result stays null
      // and never reaches the invalid-entity handler.
      val authorOrganizationRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/authorOrganization")?.jsonObject
      val authorOrganization: Reference<CuraExternalOrganization>? =  CuraReferenceMapper.mapJson(authorOrganizationRaw,includes)

      val phoneNumberRaw = JsonHelper.findJsonObject(rootExtensionArray, "url", "http://curafhir.dk/x/MedcomCareCommunicationMessageSegment/phoneNumber")?.jsonObject
      // Unlike the string and date extensions, the phone number's inner "valueContactPoint" object
      // is unwrapped before mapping. An absent extension or member gives the mapper null.
      val phoneNumberValueContactPointRaw = phoneNumberRaw?.get("valueContactPoint")?.jsonObject
      val phoneNumber =  CuraContactPointMapper.mapJson(phoneNumberValueContactPointRaw,includes)

      // This is reached only after every required value has been resolved. meta is rebuilt from
      // the raw JSON by JsonModelHelper.getMetaInformation, which is given the model's own
      // profile.
      return MedcomCareCommunicationMessageSegment(
        id=id,
        authorPractitioner=authorPractitioner,
        authorPractitionerRole=authorPractitionerRole,
        careCommunicationThreadId=careCommunicationThreadId,
        code=code,
        content=content,
        identifier=identifier,
        sent=sent,
        status=status,
        subject=subject,
        type=type,
        authorOrganization=authorOrganization,
        phoneNumber=phoneNumber,
        meta=JsonModelHelper.getMetaInformation(jsonResource,MedcomCareCommunicationMessageSegment.fhirProfile)
        )
    }

  }

}

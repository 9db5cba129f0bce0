/*
 * Converts a follow-up note between the FollowUpNote model and a FHIR ClinicalImpression JSON
 * object, in both directions. mapJson reads top-level keys and searches the "extension" array by
 * url, one field at a time. Required fields that come out null go to CuraInvalidEntityHandler for
 * a substitute, and a PlatformServiceException is thrown if it gives none; optional fields stay
 * null. mapToFhir builds the object in a fixed order: resourceType, id, meta, the core fields,
 * then one extension array that mirrors the urls mapJson reads, so the two directions round-trip.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.SimpleEnumCode
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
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

/**
 * The mapping lives in an internal companion object implementing BaseResourceMapper, so callers
 * reach it through the class name rather than an instance.
 */
public class FollowUpNoteMapper {
  internal companion object : BaseResourceMapper<FollowUpNote> {
    /**
     * Returns null for null input. The id is resolved first so that every later error message can
     * name the resource; a missing id throws at once, without asking the handler, and its message
     * can only say "null".
     */
    override fun mapJson(jsonResource: JsonObject?, includes : Map<String, JsonElement>) :  FollowUpNote? {
  		if (jsonResource == null) {
  			return null
		}
		// Read once here and searched by url for every extension-backed field below; it is null
		// when the resource has no "extension" key.
		val extensions = jsonResource["extension"]?.jsonArray
  		val id = JsonModelHelper.getId(jsonResource)
  				?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

  		var __description = StringMapper.mapJson(jsonResource["description"])
		// Required-field pattern, repeated for meeting, outcome, patient, status and trigger: when
		// the mapper yields null, the handler may supply a replacement, which is cast to the field
		// type; if that is also null, the exception carries the field name and resource id.
		if (__description == null) {
			__description = CuraInvalidEntityHandler.handleRequiredFieldMissing("FollowUpNote", "description") as String? ?: throw PlatformServiceException("Required value for field: FollowUpNote.description of type: ${String::class.simpleName} not found for resource: ${id.toString()}")
		}
		val _description = __description
  		// The whole extension object goes to MeetingMapper, not a single value key; mapToFhir
  		// mirrors this by spreading MeetingMapper's output keys into the extension next to its
  		// url.
  		var __meeting_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/meeting")?.jsonObject
			var __meeting = MeetingMapper.mapJson(__meeting_extension, includes)
		if (__meeting == null) {
			__meeting = CuraInvalidEntityHandler.handleRequiredFieldMissing("FollowUpNote", "meeting") as Meeting? ?: throw PlatformServiceException("Required value for field: FollowUpNote.meeting of type: ${Meeting::class.simpleName} not found for resource: ${id.toString()}")
		}
		val _meeting = __meeting
  		// Outcome sits under "valueCodeableConcept" inside its extension; a missing extension and
  		// a missing value key both yield null and lead to the required-field fallback.
  		val __outcome_v_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/outcome")?.jsonObject?.get("valueCodeableConcept")?.jsonObject
		val __outcome_vExt_parsed = CodeableConceptMapper.mapJson(__outcome_v_extension, includes)
		val __outcome_vExt = __outcome_vExt_parsed
  		var __outcome = __outcome_vExt
		if (__outcome == null) {
			__outcome = CuraInvalidEntityHandler.handleRequiredFieldMissing("FollowUpNote", "outcome") as CodeableConcept? ?: throw PlatformServiceException("Required value for field: FollowUpNote.outcome of type: ${CodeableConcept::class.simpleName} not found for resource: ${id.toString()}")
		}
		val _outcome = __outcome
  		var __patient = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["patient"]?.jsonObject, includes)
		if (__patient == null) {
			__patient = CuraInvalidEntityHandler.handleRequiredFieldMissing("FollowUpNote", "patient") as Reference<CuraCitizen>? ?: throw PlatformServiceException("Required value for field: FollowUpNote.patient of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
		}
		val _patient = __patient
  		// Whenever ClinicalImpressionStatusEnum.get returns null for this content, the
  		// required-field fallback below runs.
  		val __status_parsed = jsonResource["status"]?.jsonPrimitive?.content 
		var __status = ClinicalImpressionStatusEnum.get(__status_parsed)
		if (__status == null) {
			__status = CuraInvalidEntityHandler.handleRequiredFieldMissing("FollowUpNote", "status") as ClinicalImpressionStatusEnum? ?: throw PlatformServiceException("Required value for field: FollowUpNote.status of type: ${ClinicalImpressionStatusEnum::class.simpleName} not found for resource: ${id.toString()}")
		}
		val _status = __status
  		// The model field is trigger, but the JSON key is "triggerReference"; mapToFhir writes
  		// back to that same key.
  		var __trigger = CuraReferenceMapper.mapJson<CuraRequestOrder>(jsonResource["triggerReference"]?.jsonObject, includes)
		if (__trigger == null) {
			__trigger = CuraInvalidEntityHandler.handleRequiredFieldMissing("FollowUpNote", "trigger") as Reference<CuraRequestOrder>? ?: throw PlatformServiceException("Required value for field: FollowUpNote.trigger of type: ${Reference::class.simpleName} not found for resource: ${id.toString()}")
		}
		val _trigger = __trigger
  		// From here on the fields are optional: no handler call and no exception, so a missing
  		// extension simply leaves the model field null.
  		var __citizenSignificantChangesDescription_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription")?.jsonObject
			val __citizenSignificantChangesDescription = StringMapper.mapJson(__citizenSignificantChangesDescription_extension)
		val _citizenSignificantChangesDescription = __citizenSignificantChangesDescription
  		var __citizensCurrentSupportNeeds_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds")
			// Only the "valueCoding" object is passed on, matching the "valueCoding" key mapToFhir
			// writes for this url.
			val __citizensCurrentSupportNeeds_parsed = __citizensCurrentSupportNeeds_extension?.jsonObject?.get("valueCoding")?.jsonObject
		val __citizensCurrentSupportNeeds = CodingMapper.mapJson(__citizensCurrentSupportNeeds_parsed, includes)
		val _citizensCurrentSupportNeeds = __citizensCurrentSupportNeeds
  		var __commentsFromRelatives_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/commentsFromRelatives")?.jsonObject
			val __commentsFromRelatives = StringMapper.mapJson(__commentsFromRelatives_extension)
		val _commentsFromRelatives = __commentsFromRelatives
  		var __correspondingStatusNote_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/correspondingStatusNote")?.jsonObject
			val __correspondingStatusNote = CuraReferenceMapper.mapJson<StatusNote>(__correspondingStatusNote_extension, includes)
		val _correspondingStatusNote = __correspondingStatusNote
  		var __individualAudit_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/individualAudit")?.jsonObject
			val __individualAudit = IndividualAuditMapper.mapJson(__individualAudit_extension, includes)
		val _individualAudit = __individualAudit
  		// Investigations come from a top-level key rather than an extension; mapJsonList receives
  		// null when the key is absent.
  		var __investigations_list = jsonResource["investigations"]?.jsonArray?.toList()
		val __investigations = FollowUpNote_InvestigationsMapper.mapJsonList(__investigations_list, includes)
		val _investigations = __investigations
  		var __nextFollowUpDate_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/FollowUpNote/nextFollowUpDate")?.jsonObject
			val __nextFollowUpDate = LocalDateMapper.mapJson(__nextFollowUpDate_extension)
		val _nextFollowUpDate = __nextFollowUpDate
  		// This url is not under the FollowUpNote path, unlike the other extensions read here.
  		var __unfinished_extension =  JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/unfinished")?.jsonObject
			val __unfinished = UnfinishedMapper.mapJson(__unfinished_extension, includes)
		val _unfinished = __unfinished
		// Meta is derived from the JSON using this model's profile.
		val _meta = JsonModelHelper.getMetaInformation(jsonResource, FollowUpNote.fhirProfile)

  		return FollowUpNote(
			id = id,
			description = _description,
			meeting = _meeting,
			outcome = _outcome,
			patient = _patient,
			status = _status,
			trigger = _trigger,
			citizenSignificantChangesDescription = _citizenSignificantChangesDescription,
			citizensCurrentSupportNeeds = _citizensCurrentSupportNeeds,
			commentsFromRelatives = _commentsFromRelatives,
			correspondingStatusNote = _correspondingStatusNote,
			individualAudit = _individualAudit,
			investigations = _investigations,
			nextFollowUpDate = _nextFollowUpDate,
			unfinished = _unfinished,
			meta = _meta
		)
  	}

    /**
     * Returns null for null input. Each nested buildJsonObject or buildJsonArray block rebinds its
     * receiver to a local of the same name as the outer result, so inside a block the name refers
     * to the builder being filled.
     */
    override fun mapToFhir(resource: FollowUpNote?) : JsonObject? {
		if (resource == null) {
			return null
		}

		val builder = buildJsonObject { val builder = this

		// The FHIR type is ClinicalImpression; the FollowUpNote profile in meta is what marks it
		// as this model.
		builder.put("resourceType", "ClinicalImpression")

		builder.put("id", resource.id.idPart)

		val metaBuilder = buildJsonObject { val metaBuilder = this
		
			val profilesJsonArrayBuilder = buildJsonArray { val profilesJsonArrayBuilder = this

			// The model's own profile always comes first; for example, additionalProfiles [A, B]
			// gives ["<FollowUpNote profile>", A, B].
			profilesJsonArrayBuilder.add(FollowUpNote.fhirProfile)
			resource.meta?.additionalProfiles?.forEach {
				profilesJsonArrayBuilder.add(it)
			}

			}
			metaBuilder.put("profile", profilesJsonArrayBuilder)

			// lastUpdated comes from the model meta, while versionId comes from the id's version;
			// each key is written only when its value is non-null.
			if (resource.meta?.lastUpdated != null) {
				metaBuilder.put("lastUpdated", resource.meta?.lastUpdated)
			}

			if (resource.id.version != null) {
				metaBuilder.put("versionId", resource.id.version)
			}

			// Up to four timestamp extensions are emitted in the order serverCreated,
			// serverUpdated, clientCreated, clientUpdated. From each mapped timestamp only its
			// "extension" entry is copied, under the url of the matching timestamp type. If
			// timestamps is present but all four map to null, an empty "extension" array is still
			// written.
			val timestamps = resource.meta?.timestamps
			if (timestamps != null) {
				val timestampsExtensionBuilder = buildJsonArray { val timestampsExtensionBuilder = this
				val serverCreatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.serverCreated)
				if (serverCreatedTimestamp != null) {
					val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", SystemCreatedTimestamp.fhirProfile)

					serverCreatedTimestamp["extension"]?.let {
						extensionBuilder.put("extension", it)
					}

					}
					timestampsExtensionBuilder.add(extensionBuilder)
				}

				val serverUpdatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.serverUpdated)
				if (serverUpdatedTimestamp != null) {
					val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", SystemUpdatedTimestamp.fhirProfile)

					serverUpdatedTimestamp["extension"]?.let {
						extensionBuilder.put("extension", it)
					}

					}
					timestampsExtensionBuilder.add(extensionBuilder)
				}

				val clientCreatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.clientCreated)
				if (clientCreatedTimestamp != null) {
					val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", ClientCreatedTimestamp.fhirProfile)

					clientCreatedTimestamp["extension"]?.let {
						extensionBuilder.put("extension", it)
					}

					}
					timestampsExtensionBuilder.add(extensionBuilder)
				}

				val clientUpdatedTimestamp = CuraTimestampMapper.mapToFhir(timestamps.clientUpdated)
				if (clientUpdatedTimestamp != null) {
					val extensionBuilder = buildJsonObject { val extensionBuilder = this
					extensionBuilder.put("url", ClientUpdatedTimestamp.fhirProfile)

					clientUpdatedTimestamp["extension"]?.let {
						extensionBuilder.put("extension", it)
					}

					}
					timestampsExtensionBuilder.add(extensionBuilder)
				}
				}
				metaBuilder.put("extension", timestampsExtensionBuilder)
			}

		}
		builder.put("meta", metaBuilder)

		// The four fields below are written without null checks; the model values are used as they
		// stand.
		if (true) { // unconditional
			val v =  resource.patient
			builder.put("patient", FhirHelper.toFhir(v))
		}
		if (true) { // unconditional
			val v =  resource.status
			// The status is cast to SimpleEnumCode before conversion, so the cast throws if the
			// enum value is not one.
			builder.put("status", FhirHelper.toFhir(v as SimpleEnumCode))
		}
		if (true) { // unconditional
			val v =  resource.description
			builder.put("description", FhirHelper.toFhir(v))
		}
		if (true) { // unconditional
			val v =  resource.trigger
			builder.put("triggerReference", FhirHelper.toFhir(v))
		}

		// A null list omits the key, an empty list writes an empty array, and items whose mapper
		// returns null are skipped.
		resource.investigations?.let {
			builder.put("investigations", buildJsonArray {
				for (item in it) {
					FollowUpNote_InvestigationsMapper.mapToFhir(item)?.let { add(it) }
				}
			})
		}

		// Entries are added in a fixed order: correspondingStatusNote, commentsFromRelatives,
		// meeting, nextFollowUpDate, citizenSignificantChangesDescription,
		// citizensCurrentSupportNeeds, outcome, individualAudit, unfinished. Only meeting and
		// outcome are added unconditionally.
		val extArrayBuilder = buildJsonArray { val extArrayBuilder = this

  		resource.correspondingStatusNote?.let { 
			extArrayBuilder.add(buildJsonObject {
				put("url", "http://curafhir.dk/x/FollowUpNote/correspondingStatusNote")
				
				// FhirHelper writes the value keys straight into this extension object, beside its
				// url.
				FhirHelper.toFhir(this, it)
				
			})
		}
		
  		resource.commentsFromRelatives?.let { 
			extArrayBuilder.add(buildJsonObject {
				put("url", "http://curafhir.dk/x/FollowUpNote/commentsFromRelatives")
				put("valueString", it)
			})
		}
		
		// Added unconditionally, because meeting is required; MeetingMapper's keys are copied into
		// the same object that holds the url.
		extArrayBuilder.add(buildJsonObject { 
			put("url", "http://curafhir.dk/x/FollowUpNote/meeting")
			MeetingMapper.mapToFhir(resource.meeting)?.forEach { (key, value) ->
				put(key, value)
			}
		})
		
  		resource.nextFollowUpDate?.let { 
			extArrayBuilder.add(buildJsonObject {
				put("url", "http://curafhir.dk/x/FollowUpNote/nextFollowUpDate")
				
				FhirHelper.toFhir(this, it)
				
			})
		}
		
  		resource.citizenSignificantChangesDescription?.let { 
			extArrayBuilder.add(buildJsonObject {
				put("url", "http://curafhir.dk/x/FollowUpNote/citizenSignificantChangesDescription")
				put("valueString", it)
			})
		}
		
  		resource.citizensCurrentSupportNeeds?.let { 
			extArrayBuilder.add(buildJsonObject {
				put("url", "http://curafhir.dk/x/FollowUpNote/citizensCurrentSupportNeeds")
				// If CodingMapper returns null, the extension is still added, with only its url.
				CodingMapper.mapToFhir(it)?.let {
					put("valueCoding", it)
				}
			})
		}
		
		
		extArrayBuilder.add(buildJsonObject {
			put("url", "http://curafhir.dk/x/FollowUpNote/outcome")
			// Outcome is required, so its entry is always added, but it holds only the url when
			// CodeableConceptMapper returns null.
			CodeableConceptMapper.mapToFhir(resource.outcome)?.let {
				put("valueCodeableConcept", it)
			}
		})
		

  		resource.individualAudit?.let { 
			extArrayBuilder.add(buildJsonObject {
				put("url", "http://curafhir.dk/x/FollowUpNote/individualAudit")
				// As with meeting, the audit mapper's keys are merged into the extension object
				// rather than nested under a value key.
				IndividualAuditMapper.mapToFhir(it)?.forEach { (key, value) ->
					put(key, value)
				}
			})
		}
		
  		resource.unfinished?.let { 
			extArrayBuilder.add(buildJsonObject { 
				put("url", "http://curafhir.dk/x/unfinished")
				UnfinishedMapper.mapToFhir(it)?.forEach { (key, value) ->
					put(key, value)
				}
			})
		}
		
		}
		// The array is never empty, since the meeting and outcome entries are always present.
		builder.put("extension", extArrayBuilder)

		}
		// Holds the finished object; it never returns null once the input was non-null.
		return builder
	}
  }

}

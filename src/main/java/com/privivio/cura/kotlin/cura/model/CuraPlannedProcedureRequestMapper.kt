/*
 * Converts a FHIR ProcedureRequest in JSON into a CuraPlannedProcedureRequest and back again.
 * mapJson first reads the required id, code, status and subject. If code, status or subject is
 * missing, it asks CuraInvalidEntityHandler for a replacement and throws PlatformServiceException
 * when none is given. It then looks up each optional field in the resource's extension array by
 * its url. mapToFhir reverses this: it writes resourceType, meta (profiles, version and timestamp
 * extensions) and the core fields, then appends one extension object per non-null optional field.
 * The extension urls appear in both methods, so renaming one means changing both; the mapper holds
 * no state.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.core.model.CuraOrganization

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.basictypes.mapper.IntMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateMapper
import com.privivio.cura.kotlin.basictypes.mapper.LocalDateTimeMapper
import com.privivio.cura.kotlin.basictypes.mapper.StringMapper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.AnnotationMapper
import com.privivio.cura.kotlin.core.model.ClientCreatedTimestamp
import com.privivio.cura.kotlin.core.model.ClientUpdatedTimestamp
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraTimestampMapper
import com.privivio.cura.kotlin.core.model.CuraTimingMapper
import com.privivio.cura.kotlin.core.model.PeriodMapper
import com.privivio.cura.kotlin.core.model.SystemCreatedTimestamp
import com.privivio.cura.kotlin.core.model.SystemUpdatedTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper.Companion.toFhir
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseResourceMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraReferenceMapper
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ProcedureRequestStatusEnum
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Mapper for CuraPlannedProcedureRequest
 */
class CuraPlannedProcedureRequestMapper {

	/**
	 * The companion implements BaseResourceMapper, so callers use
	 * CuraPlannedProcedureRequestMapper.mapJson and mapToFhir through the class name, with no
	 * instance.
	 */
	companion object: BaseResourceMapper<CuraPlannedProcedureRequest> {

		/**
		 * A null resource gives null. The includes map is never read here; it is only passed on
		 * unchanged to the nested mappers.
		 */
		override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): CuraPlannedProcedureRequest? {
			if (jsonResource == null) return null

			// This is null when the resource has no "extension" key, and every extension lookup
			// below receives it as it is.
			val extensions = jsonResource["extension"]?.jsonArray

			// A missing id always throws, without going to the invalid-entity handler. Because no
			// id exists yet, the message reports the resource as null.
			val id = JsonModelHelper.getId(jsonResource) ?: throw PlatformServiceException("Required value for field: id of type: ${Id::class.simpleName} not found for resource: null")

			// If the handler returns a replacement, it is cast to CodeableConcept, so a value of
			// another type fails with ClassCastException. If it returns null, the elvis operator
			// throws instead.
			var code = CodeableConceptMapper.mapJson(jsonResource["code"]?.jsonObject, includes)
			if (code == null) {
				code = (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlannedProcedureRequest", "code") ?: throw PlatformServiceException("Required value for field: CuraPlannedProcedureRequest.code of type: ${CodeableConcept::class.simpleName} not found for resource: ${id}")) as CodeableConcept
			}

			var status = jsonResource["status"]?.jsonPrimitive?.content
			// Any null result from get, whether status was absent or not matched, takes the same
			// handler path as a missing field.
			var statusType = ProcedureRequestStatusEnum.get(status)
			if (statusType == null) {
				statusType = (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlannedProcedureRequest", "status") ?: throw PlatformServiceException("Required value for field: CuraPlannedProcedureRequest.status of type: ${ProcedureRequestStatusEnum::class.simpleName} not found for resource: ${id}")) as ProcedureRequestStatusEnum
			}

			// The handler's replacement is cast to Reference<CuraCitizen>. The type argument is
			// erased at runtime, so only the Reference part is checked.
			var subject = CuraReferenceMapper.mapJson<CuraCitizen>(jsonResource["subject"]?.jsonObject, includes)
			if (subject == null) {
				subject = (CuraInvalidEntityHandler.handleRequiredFieldMissing("CuraPlannedProcedureRequest", "subject") ?: throw PlatformServiceException("Required value for field: CuraPlannedProcedureRequest.subject of type: ${Reference::class.simpleName} not found for resource: ${id}")) as Reference<CuraCitizen>
			}



			// From here on, fields are optional: each lookup that finds nothing leaves its value
			// null and never consults the handler. Extensions are matched by url, so their order
			// in the array does not matter.
			val alternativeName = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName")?.jsonObject)
			// The valueCode string is read directly and mapped through the value set.
			// minimumCompetency below is read the same way.
			val competency = ActivityCompetenceLevelValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
			val curaPlannedDraftValues = CuraPlannedDraftValuesMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedDraftValues")?.jsonObject, includes)
			val delegated = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated")?.jsonObject)
			val distributionId = StringMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId")?.jsonObject)
			val grant = CuraReferenceMapper.mapJson<CuraGrantedProcedureRequest>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant")?.jsonObject, includes)
			val internalPlanning = BooleanMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning")?.jsonObject)
			val internalPlanningStart = LocalDateMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart")?.jsonObject)
			val minimumCompetency = ActivityCompetenceLevelValueSet.get(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency")?.jsonObject?.get("valueCode")?.jsonPrimitive?.content)
			// Only the first element of the notes array is read; any further annotations are
			// dropped. mapToFhir writes notes back as a one-element array.
			val notes = AnnotationMapper.mapJson(jsonResource["notes"]?.jsonArray?.getOrNull(0)?.jsonObject, includes)
			// The raw JSON element is passed, not a JsonObject, so orderedOn is expected as a
			// plain value rather than a wrapped extension.
			val orderedOn = LocalDateTimeMapper.mapJson(jsonResource["orderedOn"])
			val performer = CuraReferenceMapper.mapJson<CuraOrganization>(jsonResource["performer"]?.jsonObject, includes)
			val period = PeriodMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/period")?.jsonObject?.get("valuePeriod")?.jsonObject, includes)
			// findJsonObjectList collects every extension with this url, one per version. For
			// example, two such extensions yield a two-element list, which mapToFhir writes back
			// as two extensions.
			val previousPlannedVersions = IntMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions"))
			val serviceVariant = CodeableConceptMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/ServiceVariant")?.jsonObject?.get("valueCodeableConcept")?.jsonObject, includes)
			// Each SubService extension contributes its valueCodeableConcept. mapNotNull drops
			// entries that lack that key instead of failing.
			val subservice = CodeableConceptMapper.mapJsonList(JsonHelper.findJsonObjectList(extensions, "url", "http://curafhir.dk/x/SubService")?.mapNotNull { it.jsonObject["valueCodeableConcept"]?.jsonObject }, includes)
			val timing = CuraTimingMapper.mapJson(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing")?.jsonObject?.get("valueTiming")?.jsonObject, includes)
			val topSupplier = CuraReferenceMapper.mapJson<CuraOrganization>(JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier")?.jsonObject, includes)

			// The four required values are passed by position and the rest by name. meta is
			// rebuilt from the JSON together with this type's own fhirProfile.
			return CuraPlannedProcedureRequest(
				id, code, statusType, subject,
				alternativeName=alternativeName,
				competency=competency,
				curaPlannedDraftValues=curaPlannedDraftValues,
				delegated=delegated,
				distributionId=distributionId,
				grant=grant,
				internalPlanning=internalPlanning,
				internalPlanningStart=internalPlanningStart,
				minimumCompetency=minimumCompetency,
				notes=notes,
				orderedOn=orderedOn,
				performer=performer,
				period=period,
				previousPlannedVersions=previousPlannedVersions,
				serviceVariant=serviceVariant,
				subservice=subservice,
				timing=timing,
				topSupplier=topSupplier,
				meta=JsonModelHelper.getMetaInformation(jsonResource, CuraPlannedProcedureRequest.fhirProfile)
			)
		}

		/**
		 * A null resource gives null. Otherwise this builds a new JsonObject that mirrors the
		 * layout mapJson reads.
		 */
		override fun mapToFhir(resource: CuraPlannedProcedureRequest?): JsonObject? {
			if (resource == null) return null

			var flatfile = buildJsonObject {
				put("resourceType", "ProcedureRequest")
				put("id", resource.id.idPart)
				put("meta", buildJsonObject {
					put("profile", buildJsonArray {
						// The type's own profile always comes first, followed by any additional
						// profiles in their stored order.
						add(CuraPlannedProcedureRequest.fhirProfile)
						// Add any additional profiles
						resource.meta?.additionalProfiles?.forEach { profile -> add(profile) }
					})
					// lastUpdated is written only when set, and versionId comes from the id's
					// version, not from meta.
					if (resource.meta?.lastUpdated != null) put("lastUpdated", resource.meta?.lastUpdated)
					if (resource.id.version != null) put("versionId", resource.id.version)

					// Each of the four timestamps is mapped separately. Only the inner "extension"
					// member of the mapped result is copied, under the url of the matching
					// timestamp type. A timestamp that maps to null adds nothing, and a result
					// without "extension" adds an object holding only its url.
					val ts = resource.meta?.timestamps
					if (ts != null) {
						put("extension", buildJsonArray {
							CuraTimestampMapper.mapToFhir(ts.serverCreated)?.let {
								add(buildJsonObject {
									put("url", SystemCreatedTimestamp.fhirProfile)
									it["extension"]?.apply { put("extension", this) }
								})
							}
							CuraTimestampMapper.mapToFhir(ts.serverUpdated)?.let {
								add(buildJsonObject {
									put("url", SystemUpdatedTimestamp.fhirProfile)
									it["extension"]?.apply { put("extension", this) }
								})
							}
							CuraTimestampMapper.mapToFhir(ts.clientCreated)?.let {
								add(buildJsonObject {
									put("url", ClientCreatedTimestamp.fhirProfile)
									it["extension"]?.apply { put("extension", this) }
								})
							}
							CuraTimestampMapper.mapToFhir(ts.clientUpdated)?.let {
								add(buildJsonObject {
									put("url", ClientUpdatedTimestamp.fhirProfile)
									it["extension"]?.apply { put("extension", this) }
								})
							}
						})
					}
				})

				// subject and status are non-null in the model, so both are always written; code
				// depends on its mapper returning non-null.
				put("subject", resource.subject.toFhir())

				CodeableConceptMapper.mapToFhir(resource.code)?.let { this.put("code", it) }

				if (resource.performer != null) this.put("performer", resource.performer!!.toFhir())
				this.put("status", resource.status.toFhir())


				// This wraps the single annotation in an array, matching the first-element read in
				// mapJson.
				if (resource.notes != null) {
					put("notes", buildJsonArray {
						AnnotationMapper.mapToFhir(resource.notes)?.let { add(it) }
					})
				}
				resource.orderedOn?.let { put("orderedOn", it.toFhir()) }

				// The extension array is always written, even when empty. For example, a resource
				// with no optional fields gets "extension": [].
				put("extension", buildJsonArray {
					resource.serviceVariant?.let { ati ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/ServiceVariant")
							CodeableConceptMapper.mapToFhir(ati)?.let { put("valueCodeableConcept", it) }
						})
					}
					resource.subservice?.forEach { si ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/SubService")
							CodeableConceptMapper.mapToFhir(si)?.let { put("valueCodeableConcept", it) }
						})
					}
					resource.timing?.let { d ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/timing")
							CuraTimingMapper.mapToFhir(d)?.let { put("valueTiming", it) }
						})
					}
					resource.grant?.let { ud ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/grant")
							// The value member of this extension is written into the builder by
							// the imported toFhir helper. The same applies to
							// previousPlannedVersions, internalPlanning, internalPlanningStart,
							// delegated, both competency fields and topSupplier.
							this.toFhir(ud)
						})
					}
					// One extension is written per list element, all with the same url, which is
					// the shape findJsonObjectList gathers on read.
					resource.previousPlannedVersions?.forEach { id ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/previousPlannedVersions")
							this.toFhir(id)
						})
					}
					resource.period?.let { nw ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/period")
							PeriodMapper.mapToFhir(nw)?.let { put("valuePeriod", it) }
						})
					}
					resource.internalPlanning?.let { pi ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanning")
							this.toFhir(pi)
						})
					}
					resource.internalPlanningStart?.let { pi ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/internalPlanningStart")
							this.toFhir(pi)
						})
					}
					resource.delegated?.let { pi ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/delegated")
							this.toFhir(pi)
						})
					}
					resource.minimumCompetency?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/minimumCompetency")
							this.toFhir(it)
						})
					}
					resource.competency?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/competency")
							this.toFhir(it)
						})
					}
					resource.topSupplier?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/topSupplier")
							this.toFhir(it)
						})
					}
					// distributionId and alternativeName put valueString directly, which is the
					// member StringMapper is handed on read.
					resource.distributionId?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/distributionId")
							put("valueString", it)
						})
					}

					resource.alternativeName?.let {
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedProcedureRequest/alternativeName")
							put("valueString", it)
						})
					}

					// Every top-level member of the mapped draft values is copied into this
					// extension object after its url. A "url" key in that output would replace the
					// one set just above, because put overwrites existing keys.
					resource.curaPlannedDraftValues?.let { v ->
						add(buildJsonObject {
							put("url", "http://curafhir.dk/x/CuraPlannedDraftValues")
							CuraPlannedDraftValuesMapper.mapToFhir(v)?.forEach { (key, element) ->
								put(key, element)
							}
						})
					}
				})


			}
			// Building happens entirely inside buildJsonObject, so the returned object is complete
			// and is not changed after this point.
			return flatfile
		}
	}

}

package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Private builders that each create a map of field descriptions for one Cura resource,
// keyed by field path. Extension fields carry their extension URL.
class CuraFieldInfoMap : FieldInfoMapProvider {

  /**
   * Builds a new map on every call, so callers never share state. It is returned as a read-only
   * Map. Keys are dotted field paths, and each key repeats the path passed as the first argument.
   * Keep the two equal when editing, or the key and the stored path will disagree. Setting the
   * same key twice silently overwrites the earlier entry.
   */
  private fun curaOrganizationalTaskMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    // Entries without an extension URL (null) are plain fields. Entries with a URL are carried as
    // extensions.
    map["code"] = FieldInfoMapProvider.FieldInfo(
      "code",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["subject"] = FieldInfoMapProvider.FieldInfo(
      "subject",
      listOf("Reference(Resource)"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["title"] = FieldInfoMapProvider.FieldInfo(
      "title",
      listOf("string"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/title",
      false
    )
    map["description"] = FieldInfoMapProvider.FieldInfo(
      "description",
      listOf("string"),
      0, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/description",
      false
    )
    // This URL follows a shared "task" pattern rather than the per-resource
    // "CuraOrganizationalTask" path used by its neighbours. Do not align it without checking what
    // reads it.
    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/task/status",
      false
    )
    map["requester"] = FieldInfoMapProvider.FieldInfo(
      "requester",
      listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/requester",
      false
    )
    // Unlike the other reference fields here, owner has -1 in the second numeric position.
    map["owner"] = FieldInfoMapProvider.FieldInfo(
      "owner",
      listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/owner",
      false
    )
    map["for"] = FieldInfoMapProvider.FieldInfo(
      "for",
      listOf("Reference(http://curafhir.dk/p/CuraOrganization)"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/for",
      false
    )
    map["startDate"] = FieldInfoMapProvider.FieldInfo(
      "startDate",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/startDate",
      false
    )
    map["endDate"] = FieldInfoMapProvider.FieldInfo(
      "endDate",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/endDate",
      false
    )
    // The three "partOfTemplate.*" entries are children of the "partOfTemplate" entry below. Each
    // child's URL extends the parent's URL path. mutableMapOf keeps insertion order, so these
    // children iterate before their parent.
    map["partOfTemplate.templateReference"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate.templateReference",
      listOf("Reference(http://curafhir.dk/p/OrganizationalTaskTemplate)"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/templateReference",
      false
    )
    map["partOfTemplate.originalStartDateTime"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate.originalStartDateTime",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalStartDateTime",
      false
    )
    map["partOfTemplate.originalEndDateTime"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate.originalEndDateTime",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate/originalEndDateTime",
      false
    )
    // This is the grouping entry for the nested "partOfTemplate.*" fields. Its type list is empty
    // because only its children carry types.
    map["partOfTemplate"] = FieldInfoMapProvider.FieldInfo(
      "partOfTemplate",
      listOf(),
      0, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraOrganizationalTask/partOfTemplate",
      false
    )
    return map
  }

  /**
   * Builds the field descriptions for the allergy flag resource. No entry here has an extension
   * URL, so all are plain fields.
   */
  private fun curaOtherAllergyFlagMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    // Identifier has -1 in both the second and the fourth numeric positions.
    map["identifier"] = FieldInfoMapProvider.FieldInfo(
      "identifier",
      listOf("Identifier"),
      0, -1, 0, -1,
      false,
      null,
      false
    )
    map["category"] = FieldInfoMapProvider.FieldInfo(
      "category",
      listOf("CodeableConcept"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["period"] = FieldInfoMapProvider.FieldInfo(
      "period",
      listOf("Period"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    // The final flag is true only for the citizen references in the shown builders: subject here
    // and patient in the intolerance map.
    map["subject"] = FieldInfoMapProvider.FieldInfo(
      "subject",
      listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
      1, 1, 1, 1,
      false,
      null,
      true
    )
    // Author accepts either of two reference targets. The list holds every allowed type, not just
    // one.
    map["author"] = FieldInfoMapProvider.FieldInfo(
      "author",
      listOf(
        "Reference(http://curafhir.dk/p/CuraPractitioner)",
        "Reference(http://curafhir.dk/p/CuraOrganization)"
      ),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["code"] = FieldInfoMapProvider.FieldInfo(
      "code",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )

    return map
  }

  /**
   * Builds the field descriptions for the allergy intolerance resource. Its only nested path is
   * reaction.manifestation.
   */
  private fun curaOtherAllergyIntoleranceMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    map["recorder"] = FieldInfoMapProvider.FieldInfo(
      "recorder",
      listOf("Reference(http://curafhir.dk/p/CuraPractitioner)"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    map["patient"] = FieldInfoMapProvider.FieldInfo(
      "patient",
      listOf("Reference(http://curafhir.dk/p/CuraCitizen)"),
      1, 1, 1, 1,
      false,
      null,
      true
    )
    map["substance"] = FieldInfoMapProvider.FieldInfo(
      "substance",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      0, 1, 0, 1,
      false,
      null,
      false
    )
    // This child path is keyed before its parent "reaction" entry, so it comes first in iteration
    // order.
    map["reaction.manifestation"] = FieldInfoMapProvider.FieldInfo(
      "reaction.manifestation",
      listOf("CodeableConcept"),
      1, -1, 1, -1,
      false,
      null,
      false
    )
    // The type "Reaction" names a nested element rather than a primitive or reference type.
    map["reaction"] = FieldInfoMapProvider.FieldInfo(
      "reaction",
      listOf("Reaction"),
      0, -1, 0, -1,
      false,
      null,
      false
    )

    return map
  }

  /**
   * Builds the field descriptions for the period rate resource. Its dates use "date", while the
   * organizational task uses "dateTime".
   */
  private fun curaPeriodRateMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    map["code"] = FieldInfoMapProvider.FieldInfo(
      "code",
      listOf("CodeableConcept"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["value"] = FieldInfoMapProvider.FieldInfo(
      "value",
      listOf("decimal"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPeriodRate/value",
      false
    )
    map["startDate"] = FieldInfoMapProvider.FieldInfo(
      "startDate",
      listOf("date"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPeriodRate/startDate",
      false
    )
    // endDate has 0 in the first numeric position, whereas startDate has 1. This matches the other
    // optional fields, such as description and subject.
    map["endDate"] = FieldInfoMapProvider.FieldInfo(
      "endDate",
      listOf("date"),
      0, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPeriodRate/endDate",
      false
    )

    return map
  }

  /**
   * Builds the field descriptions for the plan synchronization list. status and mode are plain
   * fields. The remaining entries are string extensions under one shared URL prefix.
   */
  private fun curaPlanSynchronizationListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
    val map = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()

    map["status"] = FieldInfoMapProvider.FieldInfo(
      "status",
      listOf("code"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["mode"] = FieldInfoMapProvider.FieldInfo(
      "mode",
      listOf("code"),
      1, 1, 1, 1,
      false,
      null,
      false
    )
    map["synchronizationDateTime"] = FieldInfoMapProvider.FieldInfo(
      "synchronizationDateTime",
      listOf("dateTime"),
      1, 1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/synchronizationDateTime",
      false
    )
    // Every id entry from here on uses the numbers 0, -1, 0, 1 and has a URL built as the prefix
    // plus the key. New ids should follow the same pattern.
    map["citizenId"] = FieldInfoMapProvider.FieldInfo(
      "citizenId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/citizenId",
      false
    )
    map["internalContactId"] = FieldInfoMapProvider.FieldInfo(
      "internalContactId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/internalContactId",
      false
    )
    map["triagePlanId"] = FieldInfoMapProvider.FieldInfo(
      "triagePlanId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/triagePlanId",
      false
    )
    map["negativeConsentAgainstUserId"] = FieldInfoMapProvider.FieldInfo(
      "negativeConsentAgainstUserId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/negativeConsentAgainstUserId",
      false
    )
    map["careProviderId"] = FieldInfoMapProvider.FieldInfo(
      "careProviderId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/careProviderId",
      false
    )
    map["activityPauseId"] = FieldInfoMapProvider.FieldInfo(
      "activityPauseId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/activityPauseId",
      false
    )
    map["appointmentId"] = FieldInfoMapProvider.FieldInfo(
      "appointmentId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/appointmentId",
      false
    )
    map["bandId"] = FieldInfoMapProvider.FieldInfo(
      "bandId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/bandId",
      false
    )
    map["grantedProcedureRequestId"] = FieldInfoMapProvider.FieldInfo(
      "grantedProcedureRequestId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/grantedProcedureRequestId",
      false
    )
    map["plannedProcedureRequestId"] = FieldInfoMapProvider.FieldInfo(
      "plannedProcedureRequestId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/plannedProcedureRequestId",
      false
    )
    map["practitionerId"] = FieldInfoMapProvider.FieldInfo(
      "practitionerId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/practitionerId",
      false
    )
    map["encounterId"] = FieldInfoMapProvider.FieldInfo(
      "encounterId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/encounterId",
      false
    )
    map["procedureId"] = FieldInfoMapProvider.FieldInfo(
      "procedureId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/procedureId",
      false
    )
    map["organizationId"] = FieldInfoMapProvider.FieldInfo(
      "organizationId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/organizationId",
      false
    )
    map["dutyRosterSlotId"] = FieldInfoMapProvider.FieldInfo(
      "dutyRosterSlotId",
      listOf("string"),
      0, -1, 0, 1,
      false,
      "http://curafhir.dk/x/CuraPlanSynchronizationList/dutyRosterSlotId",
      false
    )

    return map
  }

}

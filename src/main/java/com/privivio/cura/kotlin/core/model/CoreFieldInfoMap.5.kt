package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

/**
 * Each builder returns a fresh LinkedHashMap keyed by dotted field path, and each key repeats the
 * first argument of its FieldInfo. Keep the two identical when adding or renaming an entry,
 * because nothing here checks that they match.
 */
class CoreFieldInfoMap: FieldInfoMapProvider {

    /**
     * Nested paths are listed before their parent path, for example "codeSystem.concept.code"
     * comes before "codeSystem.concept", which comes before "codeSystem". LinkedHashMap keeps this
     * insertion order, so anything that walks the map sees children first. Preserve that order
     * when adding entries.
     */
    private fun curaValueSetMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        // The map is LinkedHashMap rather than mapOf so that iteration order is the insertion
        // order written below.
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("url", FieldInfoMapProvider.FieldInfo("url", listOf("uri"), 1, 1, 0, 1, false, null))
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null))
            put("name", FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null))
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("description", FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null))
            put("codeSystem.system", FieldInfoMapProvider.FieldInfo("codeSystem.system", listOf("uri"), 1, 1, 1, 1, false, null))
            put("codeSystem.caseSensitive", FieldInfoMapProvider.FieldInfo("codeSystem.caseSensitive", listOf("boolean"), 0, 1, 0, 1, false, null))
            put("codeSystem.concept.code", FieldInfoMapProvider.FieldInfo("codeSystem.concept.code", listOf("code"), 1, 1, 1, 1, false, null))
            put("codeSystem.concept.abstract", FieldInfoMapProvider.FieldInfo("codeSystem.concept.abstract", listOf("boolean"), 0, 1, 0, 1, false, null))
            put("codeSystem.concept.display", FieldInfoMapProvider.FieldInfo("codeSystem.concept.display", listOf("string"), 1, 1, 0, 1, false, null))
            // This is a self-nested entry that uses the same type name as its parent
            // "codeSystem.concept". Only this one level of nesting is listed.
            put("codeSystem.concept.concept", FieldInfoMapProvider.FieldInfo("codeSystem.concept.concept", listOf("CodeSystemConcept"), 0, -1, 0, -1, false, null))
            // The fourth number (-1) is the same as the second, whereas entries like "name" pair 1
            // with 1. Do not assume the two pairs always agree.
            put("codeSystem.concept", FieldInfoMapProvider.FieldInfo("codeSystem.concept", listOf("CodeSystemConcept"), 1, -1, 1, -1, false, null))
            put("codeSystem", FieldInfoMapProvider.FieldInfo("codeSystem", listOf("CodeSystem"), 0, 1, 0, 1, false, null))
            put("compose.include.system", FieldInfoMapProvider.FieldInfo("compose.include.system", listOf("uri"), 1, 1, 1, 1, false, null))
            put("compose.include.version", FieldInfoMapProvider.FieldInfo("compose.include.version", listOf("string"), 0, 1, 0, 1, false, null))
            put("compose.include.concept.code", FieldInfoMapProvider.FieldInfo("compose.include.concept.code", listOf("code"), 1, 1, 1, 1, false, null))
            put("compose.include.concept.display", FieldInfoMapProvider.FieldInfo("compose.include.concept.display", listOf("string"), 0, 1, 0, 1, false, null))
            put("compose.include.concept", FieldInfoMapProvider.FieldInfo("compose.include.concept", listOf("ComposeIncludeConcept"), 0, -1, 0, -1, false, null))
            put("compose.include.filter.property", FieldInfoMapProvider.FieldInfo("compose.include.filter.property", listOf("code"), 1, 1, 1, 1, false, null))
            put("compose.include.filter.op", FieldInfoMapProvider.FieldInfo("compose.include.filter.op", listOf("code"), 1, 1, 1, 1, false, null))
            put("compose.include.filter.value", FieldInfoMapProvider.FieldInfo("compose.include.filter.value", listOf("code"), 1, 1, 1, 1, false, null))
            put("compose.include.filter", FieldInfoMapProvider.FieldInfo("compose.include.filter", listOf("ComposeIncludeFilter"), 0, -1, 0, -1, false, null))
            put("compose.include", FieldInfoMapProvider.FieldInfo("compose.include", listOf("ComposeInclude"), 0, -1, 0, -1, false, null))
            put("compose", FieldInfoMapProvider.FieldInfo("compose", listOf("Compose"), 0, 1, 0, 1, false, null))
            put("expansion.identifier", FieldInfoMapProvider.FieldInfo("expansion.identifier", listOf("uri"), 1, 1, 1, 1, false, null))
            put("expansion.timestamp", FieldInfoMapProvider.FieldInfo("expansion.timestamp", listOf("dateTime"), 1, 1, 1, 1, false, null))
            put("expansion.total", FieldInfoMapProvider.FieldInfo("expansion.total", listOf("integer"), 0, 1, 0, 1, false, null))
            put("expansion.offset", FieldInfoMapProvider.FieldInfo("expansion.offset", listOf("integer"), 0, 1, 0, 1, false, null))
            put("expansion.parameter.name", FieldInfoMapProvider.FieldInfo("expansion.parameter.name", listOf("string"), 1, 1, 1, 1, false, null))
            // This is the only entry with more than one type and the only one whose seventh
            // argument is true. The type list and that flag should change together.
            put("expansion.parameter.value", FieldInfoMapProvider.FieldInfo("expansion.parameter.value", listOf("string", "boolean", "integer", "decimal", "uri", "code"), 0, 1, 0, 1, true, null))
            put("expansion.parameter", FieldInfoMapProvider.FieldInfo("expansion.parameter", listOf("ExpansionParameter"), 0, -1, 0, -1, false, null))
            put("expansion.contains.system", FieldInfoMapProvider.FieldInfo("expansion.contains.system", listOf("uri"), 0, 1, 0, 1, false, null))
            put("expansion.contains.abstract", FieldInfoMapProvider.FieldInfo("expansion.contains.abstract", listOf("boolean"), 0, 1, 0, 1, false, null))
            put("expansion.contains.version", FieldInfoMapProvider.FieldInfo("expansion.contains.version", listOf("string"), 0, 1, 0, 1, false, null))
            put("expansion.contains.code", FieldInfoMapProvider.FieldInfo("expansion.contains.code", listOf("code"), 0, 1, 0, 1, false, null))
            put("expansion.contains.display", FieldInfoMapProvider.FieldInfo("expansion.contains.display", listOf("string"), 0, 1, 0, 1, false, null))
            // The "contains.contains" entries reuse the same extension strings as the
            // "expansion.contains" description and validity entries below. Both levels map to one
            // extension per field name.
            put("expansion.contains.contains.description", FieldInfoMapProvider.FieldInfo("expansion.contains.contains.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/description"))
            put("expansion.contains.contains.validityStart", FieldInfoMapProvider.FieldInfo("expansion.contains.contains.validityStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityStart"))
            put("expansion.contains.contains.validityEnd", FieldInfoMapProvider.FieldInfo("expansion.contains.contains.validityEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityEnd"))
            put("expansion.contains.contains", FieldInfoMapProvider.FieldInfo("expansion.contains.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null))
            put("expansion.contains.description", FieldInfoMapProvider.FieldInfo("expansion.contains.description", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/description"))
            put("expansion.contains.validityStart", FieldInfoMapProvider.FieldInfo("expansion.contains.validityStart", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityStart"))
            put("expansion.contains.validityEnd", FieldInfoMapProvider.FieldInfo("expansion.contains.validityEnd", listOf("dateTime"), 0, 1, 0, 1, false, "http://curafhir.dk/x/ExpansionContains/validityEnd"))
            put("expansion.contains", FieldInfoMapProvider.FieldInfo("expansion.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null))
            put("expansion", FieldInfoMapProvider.FieldInfo("expansion", listOf("Expansion"), 0, 1, 0, 1, false, null))
            // From here on, fields that carry a non-null last argument are defined by an extension
            // string rather than a plain element path.
            put("hashCode", FieldInfoMapProvider.FieldInfo("hashCode", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/hashCode"))
            put("editable", FieldInfoMapProvider.FieldInfo("editable", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/editable"))
            put("editableWithoutWarnings", FieldInfoMapProvider.FieldInfo("editableWithoutWarnings", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/editableWithoutWarnings"))
            put("productOwned", FieldInfoMapProvider.FieldInfo("productOwned", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/CuraValueSet/productOwned"))
        }
    }

    private fun guardianMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            // The second number here is 2 while the fourth is -1, so the two ranges for
            // "identifier" differ. partRepresentativeMap uses 1 in that second position for the
            // same field.
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 2, 0, -1, false, null))
            // This is the only kind of entry that passes a ninth argument (true). The "patient"
            // reference in partRepresentativeMap is built the same way, and both point to the same
            // reference type.
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true))
            put("relationship", FieldInfoMapProvider.FieldInfo("relationship", listOf("CodeableConcept"), 0, 1, 0, 1, false, null))
            put("name", FieldInfoMapProvider.FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null))
            put("telecom", FieldInfoMapProvider.FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null))
            put("gender", FieldInfoMapProvider.FieldInfo("gender", listOf("code"), 0, 1, 0, 1, false, null))
            // As with "identifier", the second number (1) and the fourth (-1) differ for
            // "address".
            put("address", FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, 1, 0, -1, false, null))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null))
            put("note", FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/note"))
            put("subjectOfGuardianship", FieldInfoMapProvider.FieldInfo("subjectOfGuardianship", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/subjectOfGuardianship"))
            put("guardianType", FieldInfoMapProvider.FieldInfo("guardianType", listOf("code"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/guardianType"))
            put("addressProtection", FieldInfoMapProvider.FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/addressProtection"))
            // "attachment" uses -1 in the second position but 1 in the fourth, which is the
            // reverse of "address". The same pair appears in partRepresentativeMap.
            put("attachment", FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/Guardian/attachment"))
            put("consentToCitizenData", FieldInfoMapProvider.FieldInfo("consentToCitizenData", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Guardian/consentToCitizenData"))
        }
    }

    /**
     * This mirrors guardianMap field for field, except that it has no "subjectOfGuardianship" or
     * "guardianType", uses 1 instead of 2 for "identifier", and puts "attachment" last. Its
     * extension strings use their own "PartRepresentative" path segment.
     */
    private fun partRepresentativeMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("identifier", FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, -1, false, null))
            put("patient", FieldInfoMapProvider.FieldInfo("patient", listOf("Reference(http://curafhir.dk/p/CuraCitizen)"), 1, 1, 1, 1, false, null, true))
            put("relationship", FieldInfoMapProvider.FieldInfo("relationship", listOf("CodeableConcept"), 0, 1, 0, 1, false, null))
            put("name", FieldInfoMapProvider.FieldInfo("name", listOf("HumanName"), 1, 1, 0, 1, false, null))
            put("telecom", FieldInfoMapProvider.FieldInfo("telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null))
            put("gender", FieldInfoMapProvider.FieldInfo("gender", listOf("code"), 0, 1, 0, 1, false, null))
            put("address", FieldInfoMapProvider.FieldInfo("address", listOf("Address"), 0, 1, 0, -1, false, null))
            put("period", FieldInfoMapProvider.FieldInfo("period", listOf("Period"), 0, 1, 0, 1, false, null))
            put("note", FieldInfoMapProvider.FieldInfo("note", listOf("string"), 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/note"))
            put("addressProtection", FieldInfoMapProvider.FieldInfo("addressProtection", listOf("Period"), 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/addressProtection"))
            put("consentToCitizenData", FieldInfoMapProvider.FieldInfo("consentToCitizenData", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/consentToCitizenData"))
            put("attachment", FieldInfoMapProvider.FieldInfo("attachment", listOf("Attachment"), 0, -1, 0, 1, false, "http://curafhir.dk/x/PartRepresentative/attachment"))
        }
    }

    /**
     * The entry sub-fields come before "entry" itself, following the child-before-parent order
     * used throughout this class.
     */
    private fun pendingNotificationsListMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("status", FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null))
            put("mode", FieldInfoMapProvider.FieldInfo("mode", listOf("code"), 1, 1, 1, 1, false, null))
            put("entry.item", FieldInfoMapProvider.FieldInfo("entry.item", listOf("Reference(Resource)"), 1, 1, 1, 1, false, null))
            // Several entry fields have 1, 1 in the first pair but 0, 1 in the second, so both
            // pairs must be checked before relying on one of them.
            put("entry.notificationId", FieldInfoMapProvider.FieldInfo("entry.notificationId", listOf("id"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/notificationId"))
            put("entry.resourceVersion", FieldInfoMapProvider.FieldInfo("entry.resourceVersion", listOf("integer"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/resourceVersion"))
            put("entry.mainProfile", FieldInfoMapProvider.FieldInfo("entry.mainProfile", listOf("uri"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/mainProfile"))
            put("entry.operation", FieldInfoMapProvider.FieldInfo("entry.operation", listOf("code"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/operation"))
            put("entry.isFromReplay", FieldInfoMapProvider.FieldInfo("entry.isFromReplay", listOf("boolean"), 0, 1, 0, 1, false, "http://curafhir.dk/x/Entry/isFromReplay"))
            // "created" is typed "date", not "dateTime" like the timestamps in revisionMap and the
            // expansion fields.
            put("entry.created", FieldInfoMapProvider.FieldInfo("entry.created", listOf("date"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Entry/created"))
            put("entry", FieldInfoMapProvider.FieldInfo("entry", listOf("Entry"), 0, -1, 0, -1, false, null))
            // This is a top-level flag carried by an extension string, not by an element path.
            put("hasAdditionalPendingNotifications", FieldInfoMapProvider.FieldInfo("hasAdditionalPendingNotifications", listOf("boolean"), 1, 1, 0, 1, false, "http://curafhir.dk/x/PendingNotificationsList/hasAdditionalPendingNotifications"))
        }
    }

    private fun revisionMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        return LinkedHashMap<String, FieldInfoMapProvider.FieldInfo>().apply {
            put("code", FieldInfoMapProvider.FieldInfo("code", listOf("CodeableConcept"), 1, 1, 1, 1, false, null))
            put("updateTime", FieldInfoMapProvider.FieldInfo("updateTime", listOf("dateTime"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/updateTime"))
            put("modifiedBy", FieldInfoMapProvider.FieldInfo("modifiedBy", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/modifiedBy"))
            // The three "resource.*" extension strings all sit under the "versionedReference"
            // segment that "resource" itself uses. Renaming the parent's string means renaming all
            // three.
            put("resource.reference", FieldInfoMapProvider.FieldInfo("resource.reference", listOf("Reference(Resource)"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/reference"))
            put("resource.version", FieldInfoMapProvider.FieldInfo("resource.version", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/version"))
            put("resource.profile", FieldInfoMapProvider.FieldInfo("resource.profile", listOf("string"), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference/profile"))
            // The type list is empty here, unlike every other entry. The field is described only
            // by its extension string and its children above.
            put("resource", FieldInfoMapProvider.FieldInfo("resource", listOf(), 1, 1, 0, 1, false, "http://curafhir.dk/x/Revision/versionedReference"))
        }
    }

}

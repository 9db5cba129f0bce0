package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider

// Builds the table of field descriptions for the core model and looks up one field's
// description by type and search parameter.
class CoreFieldInfoMap: FieldInfoMapProvider {

    /**
     * Each key is a dot-separated path within the value set and always equals the first argument
     * of its entry, so a lookup by search parameter finds the entry named by that same path.
     */
    private fun valueSetMap(): Map<String, FieldInfoMapProvider.FieldInfo> {
        val result = mutableMapOf<String, FieldInfoMapProvider.FieldInfo>()
        // The pattern 0, 1 marks a field that may be absent and appears at most once; 1, 1 marks
        // one that must be present exactly once.
        result["url"] = FieldInfoMapProvider.FieldInfo("url", listOf("uri"), 0, 1, 0, 1, false, null)
        result["identifier"] = FieldInfoMapProvider.FieldInfo("identifier", listOf("Identifier"), 0, 1, 0, 1, false, null)
        result["version"] = FieldInfoMapProvider.FieldInfo("version", listOf("string"), 0, 1, 0, 1, false, null)
        result["name"] = FieldInfoMapProvider.FieldInfo("name", listOf("string"), 0, 1, 0, 1, false, null)
        // Status is one of the few top-level fields with 1, 1, so it is required where most
        // siblings are optional.
        result["status"] = FieldInfoMapProvider.FieldInfo("status", listOf("code"), 1, 1, 1, 1, false, null)
        result["experimental"] = FieldInfoMapProvider.FieldInfo("experimental", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["publisher"] = FieldInfoMapProvider.FieldInfo("publisher", listOf("string"), 0, 1, 0, 1, false, null)
        result["contact.name"] = FieldInfoMapProvider.FieldInfo("contact.name", listOf("string"), 0, 1, 0, 1, false, null)
        // A -1 in the second and fourth positions stands where the field repeats, as with telecom
        // entries under a contact; an upper bound of -1 therefore means a list, not a count.
        result["contact.telecom"] = FieldInfoMapProvider.FieldInfo("contact.telecom", listOf("ContactPoint"), 0, -1, 0, -1, false, null)
        result["contact"] = FieldInfoMapProvider.FieldInfo("contact", listOf("Contact"), 0, -1, 0, -1, false, null)
        result["date"] = FieldInfoMapProvider.FieldInfo("date", listOf("dateTime"), 0, 1, 0, 1, false, null)
        result["lockedDate"] = FieldInfoMapProvider.FieldInfo("lockedDate", listOf("date"), 0, 1, 0, 1, false, null)
        result["description"] = FieldInfoMapProvider.FieldInfo("description", listOf("string"), 0, 1, 0, 1, false, null)
        result["useContext"] = FieldInfoMapProvider.FieldInfo("useContext", listOf("CodeableConcept"), 0, -1, 0, -1, false, null)
        result["immutable"] = FieldInfoMapProvider.FieldInfo("immutable", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["requirements"] = FieldInfoMapProvider.FieldInfo("requirements", listOf("string"), 0, 1, 0, 1, false, null)
        result["copyright"] = FieldInfoMapProvider.FieldInfo("copyright", listOf("string"), 0, 1, 0, 1, false, null)
        result["extensible"] = FieldInfoMapProvider.FieldInfo("extensible", listOf("boolean"), 0, 1, 0, 1, false, null)
        // Children of an optional parent can still be 1, 1: the system is required only when a
        // codeSystem is present, which itself is 0, 1.
        result["codeSystem.system"] = FieldInfoMapProvider.FieldInfo("codeSystem.system", listOf("uri"), 1, 1, 1, 1, false, null)
        result["codeSystem.version"] = FieldInfoMapProvider.FieldInfo("codeSystem.version", listOf("string"), 0, 1, 0, 1, false, null)
        result["codeSystem.caseSensitive"] = FieldInfoMapProvider.FieldInfo("codeSystem.caseSensitive", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.code"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.code", listOf("code"), 1, 1, 1, 1, false, null)
        result["codeSystem.concept.abstract"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.abstract", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.display"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.display", listOf("string"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.definition"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.definition", listOf("string"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.designation.language"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation.language", listOf("code"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.designation.use"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation.use", listOf("Coding"), 0, 1, 0, 1, false, null)
        result["codeSystem.concept.designation.value"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation.value", listOf("string"), 1, 1, 1, 1, false, null)
        result["codeSystem.concept.designation"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.designation", listOf("CodeSystemConceptDesignation"), 0, -1, 0, -1, false, null)
        // A concept can hold further concepts of the same type, so the type name repeats at two
        // depths rather than defining a new nested type.
        result["codeSystem.concept.concept"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept.concept", listOf("CodeSystemConcept"), 0, -1, 0, -1, false, null)
        // Unlike the nested concept list, the top-level concept list has a lower bound of 1, so a
        // codeSystem needs at least one concept.
        result["codeSystem.concept"] = FieldInfoMapProvider.FieldInfo("codeSystem.concept", listOf("CodeSystemConcept"), 1, -1, 1, -1, false, null)
        result["codeSystem"] = FieldInfoMapProvider.FieldInfo("codeSystem", listOf("CodeSystem"), 0, 1, 0, 1, false, null)
        result["compose.import"] = FieldInfoMapProvider.FieldInfo("compose.import", listOf("uri"), 0, -1, 0, -1, false, null)
        result["compose.include.system"] = FieldInfoMapProvider.FieldInfo("compose.include.system", listOf("uri"), 1, 1, 1, 1, false, null)
        result["compose.include.version"] = FieldInfoMapProvider.FieldInfo("compose.include.version", listOf("string"), 0, 1, 0, 1, false, null)
        result["compose.include.concept.code"] = FieldInfoMapProvider.FieldInfo("compose.include.concept.code", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.concept.display"] = FieldInfoMapProvider.FieldInfo("compose.include.concept.display", listOf("string"), 0, 1, 0, 1, false, null)
        // Reuses the designation type from codeSystem rather than declaring its subfields again,
        // so no compose.include.concept.designation.* keys exist.
        result["compose.include.concept.designation"] = FieldInfoMapProvider.FieldInfo("compose.include.concept.designation", listOf("CodeSystemConceptDesignation"), 0, -1, 0, -1, false, null)
        result["compose.include.concept"] = FieldInfoMapProvider.FieldInfo("compose.include.concept", listOf("ComposeIncludeConcept"), 0, -1, 0, -1, false, null)
        result["compose.include.filter.property"] = FieldInfoMapProvider.FieldInfo("compose.include.filter.property", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.filter.op"] = FieldInfoMapProvider.FieldInfo("compose.include.filter.op", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.filter.value"] = FieldInfoMapProvider.FieldInfo("compose.include.filter.value", listOf("code"), 1, 1, 1, 1, false, null)
        result["compose.include.filter"] = FieldInfoMapProvider.FieldInfo("compose.include.filter", listOf("ComposeIncludeFilter"), 0, -1, 0, -1, false, null)
        result["compose.include"] = FieldInfoMapProvider.FieldInfo("compose.include", listOf("ComposeInclude"), 0, -1, 0, -1, false, null)
        // Exclude shares the include type, yet only compose.include.* subfield paths are listed;
        // lookups on compose.exclude.* subpaths return nothing.
        result["compose.exclude"] = FieldInfoMapProvider.FieldInfo("compose.exclude", listOf("ComposeInclude"), 0, -1, 0, -1, false, null)
        result["compose"] = FieldInfoMapProvider.FieldInfo("compose", listOf("Compose"), 0, 1, 0, 1, false, null)
        result["expansion.identifier"] = FieldInfoMapProvider.FieldInfo("expansion.identifier", listOf("uri"), 1, 1, 1, 1, false, null)
        result["expansion.timestamp"] = FieldInfoMapProvider.FieldInfo("expansion.timestamp", listOf("dateTime"), 1, 1, 1, 1, false, null)
        result["expansion.total"] = FieldInfoMapProvider.FieldInfo("expansion.total", listOf("integer"), 0, 1, 0, 1, false, null)
        result["expansion.offset"] = FieldInfoMapProvider.FieldInfo("expansion.offset", listOf("integer"), 0, 1, 0, 1, false, null)
        result["expansion.parameter.name"] = FieldInfoMapProvider.FieldInfo("expansion.parameter.name", listOf("string"), 1, 1, 1, 1, false, null)
        // The only entry with several candidate types and the boolean set to true; code reading
        // this entry must accept any of the six listed types.
        result["expansion.parameter.value"] = FieldInfoMapProvider.FieldInfo("expansion.parameter.value", listOf("string", "boolean", "integer", "decimal", "uri", "code"), 0, 1, 0, 1, true, null)
        result["expansion.parameter"] = FieldInfoMapProvider.FieldInfo("expansion.parameter", listOf("ExpansionParameter"), 0, -1, 0, -1, false, null)
        result["expansion.contains.system"] = FieldInfoMapProvider.FieldInfo("expansion.contains.system", listOf("uri"), 0, 1, 0, 1, false, null)
        result["expansion.contains.abstract"] = FieldInfoMapProvider.FieldInfo("expansion.contains.abstract", listOf("boolean"), 0, 1, 0, 1, false, null)
        result["expansion.contains.version"] = FieldInfoMapProvider.FieldInfo("expansion.contains.version", listOf("string"), 0, 1, 0, 1, false, null)
        result["expansion.contains.code"] = FieldInfoMapProvider.FieldInfo("expansion.contains.code", listOf("code"), 0, 1, 0, 1, false, null)
        result["expansion.contains.display"] = FieldInfoMapProvider.FieldInfo("expansion.contains.display", listOf("string"), 0, 1, 0, 1, false, null)
        // Contains nests within itself like codeSystem concepts, so one type name covers every
        // depth of the expansion tree.
        result["expansion.contains.contains"] = FieldInfoMapProvider.FieldInfo("expansion.contains.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null)
        result["expansion.contains"] = FieldInfoMapProvider.FieldInfo("expansion.contains", listOf("ExpansionContains"), 0, -1, 0, -1, false, null)
        result["expansion"] = FieldInfoMapProvider.FieldInfo("expansion", listOf("Expansion"), 0, 1, 0, 1, false, null)
        // Entries are placed with children before parents, but as a map, order has no effect on
        // lookups.
        return result;
    }

    /**
     * Returns null when either the type or the search parameter has no entry, so callers must
     * treat null as an unknown field, not an error.
     */
    override fun fieldInfo(type: String, searchParam: String): FieldInfoMapProvider.FieldInfo? {
        // Safe-call chaining makes a missing type produce null instead of throwing.
        return map[type]?.get(searchParam)
    }

}

/*
 * Turns the conditions of a SearchArgument into SQLite query text over a resource table aliased
 * res, whose fhir_json_data column holds each resource as JSON. A public entry point first
 * validates every condition, then uses the FieldInfoMapProvider to sort conditions into four
 * groups: extension, regular, identifier and patient-aware. Each condition becomes a
 * ProcessedCondition subtype. The builders then append from-list additions and WHERE clauses to
 * one shared StringBuilder, using json_extract, json_tree and json_each. Extension conditions
 * receive numbered aliases (param0, param1, …) during classification, and the from-list and where
 * builders must both walk the same list so those aliases match. Search values are inlined as SQL
 * literals, with single quotes doubled.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice.internal.sqlite

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FieldInfoMapProvider
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.AndCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ComparisonStrategy
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.Condition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ConditionOperator
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeConditionMatch
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.MissingCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.OrCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SimpleCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition

/**
 * Class responsible for processing conditions for offline search.
 */
object OfflineConditionProcessor {
    /**
     * Processes the conditions of the given [searchArgument] and returns the resulting query string,
     * starting with [selectPart] and followed by the from and where parts built from the conditions.
     *
     * @param selectPart The select query before any where conditions are set
     * @param resourceNamePart The name of the resource table
     * @return The condition query part
     */
    internal fun processConditions(
        searchArgument: SearchArgument,
        fieldInfoMap: FieldInfoMapProvider,
        selectPart: String,
        resourceNamePart: String,
    ): String {
        // Validation runs before anything is appended. An unsupported condition, a null main
        // profile or explicit typed resource ids therefore fail with PlatformServiceException and
        // leave no half-built query behind.
        assertContainsSupportedConditions(searchArgument, fieldInfoMap)
        // Every later fragment refers to the alias res and extends the from-list with a leading
        // comma, so selectPart has to end inside a from-list that names the resource table as res.
        val queryBuilder = StringBuilder(selectPart)

        // Classification assigns each extension condition its json_tree alias. The from-list built
        // next and the where part built after it both read these same paramKey values.
        val processedConditions = processConditions(fieldInfoMap, searchArgument)

        // add from commands when using extension conditions
        val fromConditions = processedConditions.copy(
            extensionConditions = processedConditions.extensionConditions.filter { it !is MissingProcessedCondition },
        )
        // Top-level missing conditions are left out of the from-list because their SQL is a NOT
        // EXISTS subquery that declares its own json_tree. An extra json_tree in the outer
        // from-list would yield no rows for a resource without a $.extension array, removing
        // exactly the resources a missing check should keep.
        if (fromConditions.extensionConditions.isNotEmpty()) {
            // This one comma separates selectPart from the first alias. Later commas come from
            // addConditionTableParam and processAndOrCondition, based on each entry's position.
            queryBuilder.append(",")
            fromConditions.extensionConditions.forEachIndexed { idx, extensionCondition ->
                when (extensionCondition) {
                    is PatientAwareReferenceProcessedCondition -> { /*skip */ }

                    is OrProcessedCondition -> {
                        // A group has no paramKey of its own (reading it throws), so each
                        // non-missing child is given its own json_tree alias instead.
                        processAndOrCondition(extensionCondition.conditionsToSelectFrom, queryBuilder, idx, fromConditions)
                    }
                    is AndProcessedCondition -> {
                        // And groups are laid out the same way as Or groups: the children's
                        // aliases appear in the from-list, not the group.
                        processAndOrCondition(extensionCondition.conditionsToSelectFrom, queryBuilder, idx, fromConditions)
                    }
                    else -> addConditionTableParam(idx, extensionCondition, fromConditions.extensionConditions, queryBuilder)
                }
            }
        }

        // add from command to look up identifiers
        if (!processedConditions.identifierConditions.isNullOrEmpty()) {
            // The json_each over $.identifier adds one row per identifier element, under the
            // default name json_each, which the IN test below reads. A resource matching several
            // identifiers can therefore appear in several rows.
            queryBuilder.append(", json_each(res.fhir_json_data, '$.identifier')")
        }

        // Every clause appended after this one starts with AND, so the resource_name test is the
        // clause that opens the WHERE.
        queryBuilder.append(" WHERE res.resource_name='$resourceNamePart'")

        // add where to look up for identifiers
        if (!processedConditions.identifierConditions.isNullOrEmpty()) {
            // Each identifier searchValue is already a quoted literal or a comma-separated list of
            // them, so joining with commas gives one flat IN list. For example, "'a', 'b'" and
            // "'c'" become IN ('a', 'b','c').
            val identifierValues = processedConditions.identifierConditions.map { it.searchValue }
            val valuesFormatted = identifierValues.joinToString(separator = ",")
            queryBuilder.append(" AND json_extract(json_each.value, '\$.value') IN ($valuesFormatted)")
        }

        // Only the last patient-aware condition seen by the classifier is kept. Its searchValue
        // holds one or more quoted 'Type/id' literals, which are matched against the citizen_id
        // column rather than the JSON.
        processedConditions.patientAwareReferenceProcessedCondition?.let {
            queryBuilder.append(
                " AND res.citizen_id IN (${it.searchValue})",
            )
        }

        // Regular conditions have no alias and read res.fhir_json_data directly. Each one is
        // joined to the query with AND.
        processedConditions.regularConditions.forEachIndexed { _, regularCondition ->
            mapRegularConditionToSql(regularCondition, "AND", queryBuilder)
        }

        // Extension conditions use the json_tree aliases added above. They must be given the
        // extensionConditions list whose non-missing entries built the from list, so the aliases
        // match.
        processedConditions.extensionConditions.forEachIndexed { index, extensionCondition ->
            mapExtensionConditionToSql(extensionCondition, resourceNamePart, "AND", queryBuilder)
        }

        return queryBuilder.toString()
    }

    /**
     * Writes one json_tree alias per non-missing child of an Or/And group, with commas between
     * them, then a comma after the group unless it is the last entry of the outer list. For
     * example, a group at index 0 of two entries with children param0 and param1 appends "
     * json_tree(...) param0, json_tree(...) param1,".
     */
    private fun processAndOrCondition(
        conditions: List<ProcessedCondition>,
        queryBuilder: StringBuilder,
        idx: Int,
        processedConditions: ProcessedConditions,
    ) {
        // The filter in processConditions removes only top-level missing conditions. A missing
        // alternative added by an or-is-missing OrCondition sits inside the group and has to be
        // dropped here, because its NOT EXISTS subquery declares its own alias.
        val conditionToSelectFrom = conditions.filter { it !is MissingProcessedCondition }
        conditionToSelectFrom.forEachIndexed { iix, cond ->
            addConditionTableParam(
                iix,
                cond,
                conditionToSelectFrom,
                queryBuilder,
            )
        }
        // idx is the group's position in the list the caller filtered of top-level missing
        // conditions, so the trailing comma matches the aliases actually written.
        if (idx != processedConditions.extensionConditions.lastIndex) {
            queryBuilder.append(",")
        }
    }

    /**
     * Adds one json_tree over the resource's $.extension array under the condition's paramKey.
     * Because json_tree walks recursively, there are rows for nested extensions too, so a url can
     * match at any depth. A comma follows unless index is the last of the given list.
     */
    private fun addConditionTableParam(
        index: Int,
        extensionCondition: ProcessedCondition,
        processedConditions: List<ProcessedCondition>,
        queryBuilder: StringBuilder,
    ) {
        // paramKey is non-null for every extension condition the classifier creates. Groups never
        // reach this call directly, because their paramKey getter throws.
        queryBuilder.append(
            " json_tree(res.fhir_json_data, '\$.extension') ${extensionCondition.paramKey}",
        )
        if (index != processedConditions.lastIndex) {
            queryBuilder.append(",")
        }
    }

    /**
     * Maps a normal (non-extension) [ProcessedCondition] to sql and adds it to [queryBuilder]
     */
    private fun mapRegularConditionToSql(
        condition: ProcessedCondition,
        logicalOperator: String,
        queryBuilder: StringBuilder,
    ) {
        // Or and And groups are tested before getRelevantMultitypeString runs, because reading
        // isMultitype on a group throws.
        if (condition is OrProcessedCondition) {
            mapAndOrRegularConditionToSql(queryBuilder, logicalOperator, condition.conditionsToSelectFrom, "OR")
            return
        }

        if (condition is AndProcessedCondition) {
            mapAndOrRegularConditionToSql(queryBuilder, logicalOperator, condition.conditionsToSelectFrom, "AND")
            return
        }

        // The suffix is computed before the type switch. A multitype condition whose type has no
        // case in getRelevantMultitypeString (Coding, CodeableConcept, String, participant,
        // Identifier) therefore fails there with "Unsupported multitype" before reaching its own
        // branch.
        val multiType = getRelevantMultitypeString(condition)

        // DateTime and Date conditions append the suffix to the path to select the typed field.
        // For example, paramValue effective, multitype, with selectedMultitype Period.start gives
        // datetime(json_extract(res.fhir_json_data, '$.effectivePeriod.start')) followed by a
        // searchValue such as >= datetime('…'). On a plain path the suffix is empty, and
        // paramValue already ends in .start or .end.
        when (condition) {
            is ReferenceProcessedCondition -> {
                // The .reference string under the path is compared with the quoted 'Type/id'
                // literals built by extractReferenceIdFromReferenceCondition.
                if (condition.isMultitype) {
                    throw PlatformServiceException("Multitype reference conditions are not supported in regular conditions")
                }
                queryBuilder.append(
                    " $logicalOperator json_extract(res.fhir_json_data, '\$.${condition.paramValue}.reference')\n" +
                        "                            IN (${condition.searchValue})",
                )
            }

            is BooleanProcessedCondition -> {
                if (condition.isMultitype) {
                    throw PlatformServiceException("Multitype boolean conditions are not supported in regular conditions")
                }
                // searchValue is 1 or 0 because SQLite's json_extract returns JSON true and false
                // as the integers 1 and 0.
                queryBuilder.append(
                    " $logicalOperator json_extract(res.fhir_json_data, '\$.${condition.paramValue}') = ${condition.searchValue}",
                )
            }

            is DateTimeProcessedCondition -> queryBuilder.append(
                " $logicalOperator datetime(json_extract(res.fhir_json_data, '\$.${condition.paramValue}$multiType')) ${condition.searchValue}",
            )

            is DateProcessedCondition -> queryBuilder.append(
                " $logicalOperator date(json_extract(res.fhir_json_data, '\$.${condition.paramValue}$multiType')) ${condition.searchValue}",
            )

            is CodesProcessedCondition -> {
                // A plain code field is compared against a list of quoted codes. An Or of codes
                // has already been collapsed into one list, for example IN ('a', 'b').
                if (condition.isMultitype) {
                    throw PlatformServiceException("Multitype boolean conditions are not supported in regular conditions")
                }
                queryBuilder.append(
                    " $logicalOperator json_extract(res.fhir_json_data, '\$.${condition.paramValue}') " +
                        "IN (${condition.searchValue})",
                )
            }

            is CodingProcessedCondition -> {
                // TODO: Should ensure that the correct system is used (condition.searchSystem)
                if (condition.isMultitype) {
                    throw PlatformServiceException("Multitype boolean conditions are not supported in regular conditions")
                }
                // Reads the code member of the single Coding object found at the path.
                queryBuilder.append(
                    " $logicalOperator json_extract(res.fhir_json_data, '\$.${condition.paramValue}.code') " +
                        "IN (${condition.searchValue})",
                )
            }

            is CodeableConceptCodingsProcessedCondition -> {
                // The search for the correct system is missing and this currently only calculate with the first element in the codings
                if (condition.isMultitype) {
                    throw PlatformServiceException("Multitype boolean conditions are not supported in regular conditions")
                }
                queryBuilder.append(
                    " $logicalOperator json_extract(res.fhir_json_data, '\$.${condition.paramValue}.coding[0].code') " +
                        "IN (${condition.searchValue})",
                )
            }

            is MissingProcessedCondition -> queryBuilder.append(
                " $logicalOperator json_extract(res.fhir_json_data, '\$.${condition.paramValue}$multiType') IS NULL",
            )

            is AndParticipantActorProcessedCondition -> {
                // The subquery keeps appointments whose appointment_participant rows include every
                // searched id. Rows are limited to the searched ids, grouped per appointment, and
                // the count of distinct matching ids must equal distinctSearchCount. For example,
                // with three ids given, an appointment linked to only two of them counts 2 and is
                // excluded.
                queryBuilder.append(" $logicalOperator res.fhir_id in (select ap.appointment_id from appointment_participant ap where ap.participant_id IN (${condition.searchValue}) ")
                queryBuilder.append(" group by ap.appointment_id ")
                queryBuilder.append(" having count(distinct case when ap.participant_id in (${condition.searchValue}) then ap.participant_id end) = ${condition.distinctSearchCount})")
            }

            is StringProcessedCondition -> {
                // String matching, including case handling and quoting, is delegated so that the
                // strategy switch is kept in one place.
                mapStringConditionToSql(condition, logicalOperator, queryBuilder)
            }

            else -> {
                // An IdentifierProcessedCondition whose path is not the literal identifier lands
                // in the regular list and ends here. Identifiers produce SQL only through the
                // json_each clause.
                throw PlatformServiceException("Unsupported non-extension condition: $condition")
            }
        }
    }

    /**
     * EXACT compares case-sensitively. STARTS_LIKE and CONTAINS lowercase both sides and build the
     * LIKE pattern by concatenation. In every case the value is wrapped in single quotes, with
     * quotes inside it doubled. For example, STARTS_LIKE with Ann gives lower(json_extract(...))
     * LIKE lower('Ann') || '%', and CONTAINS puts '%' on both sides.
     */
    private fun mapStringConditionToSql(
        condition: StringProcessedCondition,
        logicalOperator: String,
        queryBuilder: StringBuilder,
    ) {
        when (condition.comparisonStrategy) {
            ComparisonStrategy.EXACT -> {
                val jsonExtract = "json_extract(res.fhir_json_data, '$.${condition.paramValue}')"
                val stringValue = "'${condition.searchValue?.escapeSqlLiteral()}'"

                queryBuilder.append(
                    " $logicalOperator $jsonExtract = $stringValue",
                )
            }
            ComparisonStrategy.STARTS_LIKE -> {
                val jsonExtract = "lower(json_extract(res.fhir_json_data, '$.${condition.paramValue}'))"
                val startString = "lower('${condition.searchValue?.escapeSqlLiteral()}')"
                queryBuilder.append(
                    " $logicalOperator $jsonExtract LIKE $startString || '%'",
                )
            }
            ComparisonStrategy.CONTAINS -> {
                val jsonExtract = "lower(json_extract(res.fhir_json_data, '$.${condition.paramValue}'))"
                val startString = "lower('${condition.searchValue?.escapeSqlLiteral()}')"
                queryBuilder.append(
                    " $logicalOperator $jsonExtract LIKE '%' || $startString || '%'",
                )
            }
        }
    }

    /**
     * Wraps the children in parentheses after the outer operator. The first child gets an empty
     * operator so the group opens with a condition, and later children are joined with operator.
     * For example, an Or of two booleans under AND gives " AND ( json_extract(...) = 1 OR
     * json_extract(...) = 0)". Nested groups recurse through mapRegularConditionToSql.
     */
    private fun mapAndOrRegularConditionToSql(
        queryBuilder: StringBuilder,
        logicalOperator: String,
        conditionsToSelectFrom: List<ProcessedCondition>,
        operator: String,
    ) {
        queryBuilder.append(" $logicalOperator (")

        conditionsToSelectFrom.forEachIndexed { index, condition ->
            if (index == 0) {
                mapRegularConditionToSql(condition, "", queryBuilder)
            } else {
                mapRegularConditionToSql(condition, operator, queryBuilder)
            }
        }
        queryBuilder.append(")")
    }

    /**
     * Returns the type name appended to a multitype element's path, for example "Date" to turn
     * '$.effective' into '$.effectiveDate'. DateTime and Missing conditions use the suffix chosen
     * when they were built. The other supported types use fixed names. A non-multitype condition
     * always gets an empty suffix.
     */
    private fun getRelevantMultitypeString(condition: ProcessedCondition): String {
        if (!condition.isMultitype) {
            return ""
        }

        return when (condition) {
            is ReferenceProcessedCondition -> "Reference"
            is BooleanProcessedCondition -> "Boolean"
            is DateTimeProcessedCondition -> condition.selectedMultitype
            is DateProcessedCondition -> "Date"
            is CodesProcessedCondition -> "Code"
            is MissingProcessedCondition -> condition.selectedMultitype ?: ""

            else -> throw PlatformServiceException("Unsupported multitype for condition: $condition")
        }
    }

    /**
     * Maps an extension [ProcessedCondition] to sql and adds it to [queryBuilder].
     * The extension is matched on its url and the value is read from the path of the matching extension.
     */
    private fun mapExtensionConditionToSql(
        extensionCondition: ProcessedCondition,
        resourceNamePart: String,
        logicalOperator: String,
        queryBuilder: StringBuilder,
    ) {
        // Groups are handled first because their paramKey and paramValue getters throw, and the
        // url clause built below reads both.
        if (extensionCondition is OrProcessedCondition) {
            mapAndOrExtensionConditionToSql(queryBuilder, extensionCondition.conditionsToSelectFrom, resourceNamePart, "OR")
            return
        }
        if (extensionCondition is AndProcessedCondition) {
            mapAndOrExtensionConditionToSql(queryBuilder, extensionCondition.conditionsToSelectFrom, resourceNamePart, "AND")
            return
        }
        // Opens a parenthesis that every branch below closes. It picks the json_tree row whose key
        // is url and whose value is the extension url. In SQLite's json_tree that row's path
        // column is the object holding the url, for example $.extension[1], so path ||
        // '.valueBoolean' reads the value stored beside it.
        val urlExtensionCondition = "(${extensionCondition.paramKey}.key='url'\n                         AND ${extensionCondition.paramKey}.value='${extensionCondition.paramValue}'"

        when (extensionCondition) {
            is ReferenceProcessedCondition -> queryBuilder.append(
                " $logicalOperator $urlExtensionCondition AND json_extract(res.fhir_json_data, ${extensionCondition.paramKey}.path || '.valueReference.reference') " +
                    "IN (${extensionCondition.searchValue}))",
            )

            is BooleanProcessedCondition -> {
                // Compares the sibling valueBoolean with the 1 or 0 produced by
                // extractSearchValueFromBooleanCondition.
                queryBuilder.append(
                    " $logicalOperator $urlExtensionCondition AND json_extract(res.fhir_json_data, ${extensionCondition.paramKey}.path || '.valueBoolean') " +
                        "= ${extensionCondition.searchValue})",
                )
            }

            is DateProcessedCondition -> {
                // Reads valueDate from the matched extension object and compares it with the
                // date('…') expression held in searchValue.
                queryBuilder.append(
                    " $logicalOperator $urlExtensionCondition AND date(json_extract(res.fhir_json_data, " +
                        "${extensionCondition.paramKey}.path || '.valueDate')) ${extensionCondition.searchValue})",
                )
            }

            is DateTimeProcessedCondition -> {
                // jsonPath chooses the field: valueDateTime for instant or dateTime searches, or
                // valuePeriod.start or valuePeriod.end for period searches.
                queryBuilder.append(
                    " $logicalOperator $urlExtensionCondition AND datetime(json_extract(res.fhir_json_data, ${extensionCondition.paramKey}.path" +
                        " || '.${extensionCondition.jsonPath}')) ${extensionCondition.searchValue})",
                )
            }

            is CodesProcessedCondition -> {
                // valueCode is tested against the quoted code list, like the regular code case but
                // relative to the matched extension.
                queryBuilder.append(
                    " $logicalOperator $urlExtensionCondition AND json_extract(res.fhir_json_data, ${extensionCondition.paramKey}.path " +
                        "|| '.valueCode') IN (${extensionCondition.searchValue}))",
                )
            }

            is CodingProcessedCondition -> {
                // Only valueCoding.code is compared. As with the regular Coding case, the system
                // takes no part in this clause.
                queryBuilder.append(
                    " $logicalOperator $urlExtensionCondition AND json_extract(res.fhir_json_data, ${extensionCondition.paramKey}.path " +
                        "|| '.valueCoding.code') IN (${extensionCondition.searchValue}))",
                )
            }

            is CodeableConceptCodingsProcessedCondition -> {
                // The search for the correct system is missing and this currently only calculate with the first element in the codings
                queryBuilder.append(
                    " $logicalOperator $urlExtensionCondition AND json_extract(res.fhir_json_data, ${extensionCondition.paramKey}.path " +
                        "|| '.valueCodeableConcept.coding[0].code') IN (${extensionCondition.searchValue}))",
                )
            }

            is StringProcessedCondition -> {
                // The open url clause is passed along, and mapStringExtensionConditionToSql closes
                // its parenthesis.
                mapStringExtensionConditionToSql(urlExtensionCondition, extensionCondition, logicalOperator, queryBuilder)
            }

            is MissingProcessedCondition -> {
                // This is a special case of extension: we want to check that the main profile does not have an extension with that url
                // this solution is not perfect, because it will work if an extension with that url exists in any sub level but not in the main one
                val periodSpecificExtra = extensionCondition.selectedMultitype?.let {
                    // A Period suffix makes the subquery also require that bound to be present.
                    // With "Period.start" it tests path || '.valuePeriod.start' IS NOT NULL, so an
                    // extension with the url but no start still counts as missing. Any other
                    // suffix, or none, adds only a space.
                    if (it.contains("Period")) {
                        " AND json_extract(fhir_json_data, ${extensionCondition.paramKey}.path || '.value${extensionCondition.selectedMultitype}') IS NOT NULL"
                    } else {
                        " "
                    }
                } ?: " "

                // The NOT EXISTS subquery reads the same resource again from FHIR_Resource,
                // matched on fhir_id and resource name, and walks its extensions under this
                // condition's alias. Two parentheses open here, one closes right after the url
                // clause, and two close at LIMIT 1.
                queryBuilder.append(
                    " $logicalOperator (NOT EXISTS (select * from FHIR_Resource, json_tree(fhir_json_data, '$.extension') ${extensionCondition.paramKey}" +
                        "\n                        WHERE res.fhir_id = fhir_id and resource_name = '$resourceNamePart' AND $urlExtensionCondition)$periodSpecificExtra LIMIT 1))",
                )
            }

            else -> {
                // Identifier conditions, and any other type without a branch above, end here.
                throw PlatformServiceException("Unsupported extension condition: $extensionCondition")
            }
        }
    }

    /**
     * Applies the same three strategies as mapStringConditionToSql to the valueString beside the
     * matched url row. Each appended string ends with the parenthesis that extensionParamPart left
     * open.
     */
    private fun mapStringExtensionConditionToSql(
        extensionParamPart: String,
        condition: StringProcessedCondition,
        logicalOperator: String,
        queryBuilder: StringBuilder,
    ) {
        when (condition.comparisonStrategy) {
            ComparisonStrategy.EXACT -> {
                val jsonExtract = "json_extract(res.fhir_json_data, ${condition.paramKey}.path || '.valueString')"
                val stringValue = "'${condition.searchValue?.escapeSqlLiteral()}'"

                queryBuilder.append(
                    " $logicalOperator $extensionParamPart AND $jsonExtract = $stringValue)",
                )
            }
            ComparisonStrategy.STARTS_LIKE -> {
                val jsonExtract = "lower(json_extract(res.fhir_json_data, ${condition.paramKey}.path || '.valueString'))"
                val startString = "lower('${condition.searchValue?.escapeSqlLiteral()}')"
                queryBuilder.append(
                    " $logicalOperator $extensionParamPart AND $jsonExtract LIKE $startString || '%')",
                )
            }
            ComparisonStrategy.CONTAINS -> {
                val jsonExtract = "lower(json_extract(res.fhir_json_data, ${condition.paramKey}.path || '.valueString'))"
                val startString = "lower('${condition.searchValue?.escapeSqlLiteral()}')"
                queryBuilder.append(
                    " $logicalOperator $extensionParamPart AND $jsonExtract LIKE '%' || $startString || '%')",
                )
            }
        }
    }

    /**
     * The group always opens with AND, whatever operator the caller had. Children follow the same
     * first-empty-then-operator pattern as regular groups. Each child uses its own alias, so in an
     * Or, for example ( (param1.key='url' … ) OR (param2.key='url' … )), each alternative may
     * match a different extension element.
     */
    private fun mapAndOrExtensionConditionToSql(
        queryBuilder: StringBuilder,
        conditionsToSelectFrom: List<ProcessedCondition>,
        resourceNamePart: String,
        operator: String,
    ) {
        queryBuilder.append(" AND (")
        conditionsToSelectFrom.forEachIndexed { index, condition ->
            if (index == 0) {
                mapExtensionConditionToSql(condition, resourceNamePart, "", queryBuilder)
            } else {
                mapExtensionConditionToSql(condition, resourceNamePart, operator, queryBuilder)
            }
        }
        queryBuilder.append(")")
    }

    /**
     * At this step we need to process the conditions from [searchArgument] and store them in a way that we can easily and efficiently extract the value per param name.
     * Each search param/condition may have a path value that refers to a place in the json,
     * or an extension url that should be looked for in extensions,
     * or the path is patient-aware, which means that the id should be matched against the citizen_id column.
     */
    private fun processConditions(
        fieldInfoMap: FieldInfoMapProvider,
        searchArgument: SearchArgument,
    ): ProcessedConditions {
        // Extension conditions keep input order. The from-list and where builders both iterate
        // this list, so the aliases line up.
        val extensionConditions = mutableListOf<ProcessedCondition>()
        val normalConditions = mutableListOf<ProcessedCondition>()
        var paramCounter = 0 // make sure each param has a unique param name
        var residentIdCondition: PatientAwareReferenceProcessedCondition? = null
        val identifierConditions: MutableList<ProcessedCondition> = mutableListOf()
        searchArgument.conditions.forEach { condition ->
            val mainProfile = searchArgument.mainProfile
                ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
            // Throws PlatformServiceException when the field info or its path is absent for the
            // condition's param.
            val conditionPath = conditionPathIfAny(fieldInfoMap, mainProfile, condition)
            // Branch order decides the group. Patient-aware wins even over an extension,
            // extensions come next, and only a non-extension path equal to identifier reaches the
            // identifier list.
            when {
                conditionPath.isPatientAware -> {
                    // Accepts a ReferenceCondition, or an OrCondition whose alternatives are all
                    // references. An Or gives, for example, "'Patient/1', 'Patient/2'". Any other
                    // kind throws, as does a non-reference alternative inside the Or.
                    val searchValue = if (condition is ReferenceCondition) {
                        condition.extractReferenceIdFromReferenceCondition()
                    } else if (condition is OrCondition) {
                        condition.simpleConditions.joinToString(separator = ", "){
                            it.extractReferenceIdFromReferenceCondition()
                        }
                    }else{
                        throw PlatformServiceException("Only referenceConditions are supported for patient-aware paths, received $condition")
                    }

                    // Each assignment replaces the previous one, so with two patient-aware
                    // conditions only the second reaches the query.
                    residentIdCondition = PatientAwareReferenceProcessedCondition(
                        paramKey = null,
                        paramValue = conditionPath.pathValue,
                        searchValue = searchValue,
                        isMultitype = conditionPath.isMultitype,
                    )
                }
                conditionPath.isExtension -> {
                    val procCond = processCondition(condition, paramCounter, conditionPath)
                    extensionConditions.add(procCond)

                    // The counter advances by the number of aliases the condition occupies: one
                    // per child of a group, numbered from the group's start. For example, a plain
                    // condition takes param0, and an Or with two children takes param1 and param2,
                    // leaving the counter at 3. Conditions collapsed into one IN list count as 1.
                    val increment = when (procCond) {
                        is OrProcessedCondition -> procCond.conditionsToSelectFrom.size
                        is AndProcessedCondition -> procCond.conditionsToSelectFrom.size
                        else -> 1
                    }
                    paramCounter += increment
                }
                conditionPath.pathValue == "identifier" -> {
                    // Identifier conditions get a null key because they are matched through
                    // json_each and never aliased.
                    identifierConditions.add(processCondition(condition, null, conditionPath))
                }
                // At this point the test is always true, since extensions were handled above, so
                // it acts as the final else.
                !conditionPath.isExtension -> {
                    normalConditions.add(processCondition(condition, null, conditionPath))
                }
            }
        }

        // identifierConditions is never null here, although the field type allows it.
        return ProcessedConditions(
            extensionConditions = extensionConditions,
            regularConditions = normalConditions,
            patientAwareReferenceProcessedCondition = residentIdCondition,
            identifierConditions = identifierConditions,
        )
    }

    /**
     * Processes the given [conditionToProcess] based on condition [paramNumber].
     */
    private fun processCondition(
        conditionToProcess: Condition,
        paramNumber: Int?,
        path: ConditionPath,
    ): ProcessedCondition = when (conditionToProcess) {
        is ReferenceCondition -> ReferenceProcessedCondition(
            paramKey = paramNumber.makeParamNumber(),
            paramValue = path.pathValue,
            searchValue = conditionToProcess.extractReferenceIdFromReferenceCondition(),
            isMultitype = path.isMultitype,
        )
        is TokenCondition -> conditionToProcess.processTokenCondition(paramNumber.makeParamNumber(), path)

        is DateTimeCondition -> conditionToProcess.processDateTimeCondition(paramNumber.makeParamNumber(), path)

        is OrCondition -> conditionToProcess.processOrCondition(paramNumber, path)

        is MissingCondition -> MissingProcessedCondition(
            paramKey = paramNumber.makeParamNumber(),
            paramValue = path.pathValue,
            searchValue = null,
            isMultitype = path.isMultitype,
            selectedMultitype = path.resolveMultitypeForMissingCondition(),
        )

        is AndCondition -> conditionToProcess.processAndCondition(paramNumber, path)

        is StringCondition -> StringProcessedCondition(
            paramKey = paramNumber.makeParamNumber(),
            paramValue = path.pathValue,
            searchValue = conditionToProcess.searchString,
            isMultitype = path.isMultitype,
            comparisonStrategy = conditionToProcess.comparisonStrategy,
        )

        else -> throw PlatformServiceException("We do not have support for $conditionToProcess yet")
    }

    /**
     * The participant form becomes a single subquery condition. Otherwise the simple conditions of
     * all groups are flattened into one AND group numbered from paramNumber. For the date range
     * that isSupportedCondition admits, two groups of one DateTimeCondition each, paramNumber 4
     * yields children param4 and param5. On a regular path both keys stay null.
     */
    private fun AndCondition.processAndCondition(
        paramNumber: Int?,
        path: ConditionPath,
    ): ProcessedCondition {
        if (participantActorAndCondition(this)) {
            return this.processParticipantActorAndCondition(path)
        }
        // require throws IllegalArgumentException rather than PlatformServiceException for an
        // AndCondition with no groups.
        require(this.orConditionGroups.isNotEmpty()) { "There should be at least 1 condition inside AndCondition" }

        val simpleConditions = this.orConditionGroups.flatMap { it.simpleConditions }
        val conditionsToSelectFrom = simpleConditions.mapIndexed { idx, condition ->
            processCondition(condition, paramNumber?.plus(idx), path)
        }
        return AndProcessedCondition(conditionsToSelectFrom.toMutableList())
    }

    /**
     * Collects every reference across all groups into one comma-separated literal list and counts
     * them. For example, groups [[A],[B,C]] give "'Type/a','Type/b','Type/c'" with a count of 3.
     */
    private fun AndCondition.processParticipantActorAndCondition(path: ConditionPath): AndParticipantActorProcessedCondition {
        val references = StringBuilder()
        var searchCount = 0
        this.orConditionGroups.forEachIndexed { idx, orCond ->
            orCond.simpleConditions.forEachIndexed { simpIdx, simpCond ->
                if (simpCond !is ReferenceCondition) {
                    throw PlatformServiceException("We only support ReferenceCondition in AndCondition for now, received $simpCond")
                }
                references.append(simpCond.extractReferenceIdFromReferenceCondition())
                // A comma follows every reference except the last one of the last group.
                if (idx != this.orConditionGroups.lastIndex || simpIdx != orCond.simpleConditions.lastIndex) {
                    references.append(",")
                }
                // Every reference is counted, and the HAVING clause compares the number of
                // distinct matches against this count.
                searchCount++
            }
        }
        return AndParticipantActorProcessedCondition(
            searchValue = references.toString(),
            isMultitype = path.isMultitype,
            distinctSearchCount = searchCount,
        )
    }

    /**
     * Chooses the type suffix used by a missing check on a multitype element. It returns null for
     * non-multitype paths and requires exactly one type. For example, types ["dateTime"] give
     * "DateTime", so the check reads '$.effectiveDateTime'. Other types throw.
     */
    private fun ConditionPath.resolveMultitypeForMissingCondition(): String? {
        if (!isMultitype) return null
        if (!isMultitype || types.size != 1) {
            throw PlatformServiceException("We only support MissingCondition with 1 type for now, received ${types.size} types")
        }
        return when {
            types[0] == "date" -> "Date"
            types[0] == "dateTime" -> "DateTime"
            else -> throw PlatformServiceException("We do not have support for $types type yet")
        }
    }

    /**
     * Produces one of three results. Token lists (code, Coding, CodeableConcept, Identifier) and
     * all-reference Ors collapse into one condition with an IN list. Booleans, dates, strings and
     * mixes become an OrProcessedCondition with one child per alternative, optionally followed by
     * a missing alternative.
     */
    private fun OrCondition.processOrCondition(
        paramNumber: Int?,
        path: ConditionPath,
    ): ProcessedCondition {
        require(this.simpleConditions.isNotEmpty()) { "There should be at least 1 condition inside OrCondition" }

        // for DateTime we have several types paths, and must create multiple sql conditions, instead of using the condition paramKey, therefore we don't use them here

        val isSingleDateTime =
            path.types.size == 1 || this.simpleConditions[0] is DateTimeCondition

        val isOnlyReferencesInOrCondition = this.simpleConditions.all { conditionsToProcess ->
            conditionsToProcess is ReferenceCondition
        }

        // A path with several types is accepted only when the first alternative is a
        // DateTimeCondition or all alternatives are references. For example, a token Or on a
        // two-type path throws here.
        if (!isSingleDateTime && !isOnlyReferencesInOrCondition) {
            throw PlatformServiceException("We only support TokenCondition with 1 type for now, received ${path.types.size} types")
        }

        // if all simple conditions are TokenConditions:
        if (this.simpleConditions.all { simpleConditions -> simpleConditions is TokenCondition }) {
            // Only the first declared type decides the shape, since isSupportedCondition admits
            // tokens only on single-type paths.
            when {
                // boolean conditions are processed one by one below
                path.types[0] == "boolean" -> Unit

                // Codes collapse into one condition whose searchValue is the quoted list, for
                // example "'a', 'b'", tested with IN. This needs one paramKey, matching the
                // counter's increment of 1 for a non-group result.
                path.types[0] == "code" ->
                    return CodesProcessedCondition(
                        paramKey = paramNumber.makeParamNumber(),
                        paramValue = path.pathValue,
                        searchValue = this.simpleConditions.joinToString(separator = ", ") {
                            (it as TokenCondition).extractCodeFromTokenCondition()
                        },
                        isMultitype = path.isMultitype,
                    )

                // All alternatives must share one system. Otherwise
                // extractSearchSystemFromCodeableConceptConditions throws
                // IllegalArgumentException.
                path.types[0] == "Coding" ->
                    return CodingProcessedCondition(
                        paramKey = paramNumber.makeParamNumber(),
                        paramValue = path.pathValue,
                        searchSystem = this.simpleConditions.extractSearchSystemFromCodeableConceptConditions(),
                        searchValue = this.simpleConditions.joinToString(separator = ", ") {
                            (it as TokenCondition).extractCodeFromTokenCondition()
                        },
                        isMultitype = path.isMultitype,
                    )

                path.types[0] == "CodeableConcept" ->
                    return CodeableConceptCodingsProcessedCondition(
                        paramKey = paramNumber.makeParamNumber(),
                        paramValue = path.pathValue,
                        searchSystem = this.simpleConditions.extractSearchSystemFromCodeableConceptConditions(),
                        searchValue = this.simpleConditions.joinToString(separator = ", ") {
                            (it as TokenCondition).extractCodeFromTokenCondition()
                        },
                        isMultitype = path.isMultitype,
                    )

                // Identifier tokens collapse into one list that processConditions later feeds into
                // the json_each IN test.
                path.types[0] == "Identifier" ->
                    return IdentifierProcessedCondition(
                        paramKey = paramNumber.makeParamNumber(),
                        paramValue = path.pathValue,
                        searchValue = this.simpleConditions.joinToString(separator = ", ") {
                            (it as TokenCondition).extractCodeFromTokenCondition()
                        },
                        isMultitype = path.isMultitype,
                    )

                else -> throw PlatformServiceException("We do not have support for ${path.types[0]} type yet")
            }
        }
        // Boolean Ors land here as well, because the boolean case above falls through. Children
        // are numbered from paramNumber by position, which matches the classifier's increment of
        // conditionsToSelectFrom.size.
        if (this.simpleConditions.any { it !is ReferenceCondition }) {
            val simpleConditionsToProcess =
                this.simpleConditions.mapIndexed { idx, simpleCond ->
                    processCondition(simpleCond, paramNumber?.plus(idx), path)
                }.toMutableList()

            // includeMissing allows exactly one alternative. The added missing alternative takes
            // paramNumber+1, the key right after that single child, or null on a regular path.
            if (this.includeMissing) {
                // add a missing condition next to the single given condition

                if (this.simpleConditions.size != 1) {
                    throw PlatformServiceException("Support for orIsMissing only allowed for one condition, got ${this.simpleConditions}")
                }

                // For a period-only DateTimeCondition the missing alternative checks the same
                // bound the value is compared with: "Period.end" for gt and ge, and "Period.start"
                // for every other prefix. For example, gt on a period extension tests
                // valuePeriod.end. Other conditions use resolveMultitypeForMissingCondition.
                val typeWithMultitype =
                    when (val firstCondition = this.simpleConditions[0]) {
                        is DateTimeCondition -> {
                            if (firstCondition.variant != DateTimeConditionMatch.ONLY_PERIOD) {
                                path.resolveMultitypeForMissingCondition()
                            } else {
                                // when using only Period base should not be used (only start and end times exist)
                                val postFix =
                                    if (firstCondition.dateParamPrefix != ConditionOperator.GREATERTHAN && firstCondition.dateParamPrefix != ConditionOperator.GREATERTHAN_OR_EQUALS) {
                                        ".start"
                                    } else {
                                        ".end"
                                    }
                                "Period$postFix"
                            }
                        }
                        else -> path.resolveMultitypeForMissingCondition()
                    }
                simpleConditionsToProcess.add(
                    MissingProcessedCondition(
                        paramKey = (paramNumber?.plus(1)).makeParamNumber(),
                        paramValue = path.pathValue,
                        searchValue = null,
                        isMultitype = path.isMultitype,
                        selectedMultitype = typeWithMultitype,
                    ),
                )
            }
            return OrProcessedCondition(simpleConditionsToProcess)
        }
        // All alternatives are references, so they collapse into one IN list, for example
        // "'Patient/1', 'Patient/2'".
        val searchValues =
            this.simpleConditions.joinToString(
                separator = ", ",
            ) { (it as ReferenceCondition).extractReferenceIdFromReferenceCondition() }

        return ReferenceProcessedCondition(
            paramKey = paramNumber.makeParamNumber(),
            paramValue = path.pathValue,
            searchValue = searchValues,
            isMultitype = path.isMultitype,
        )
    }

    /**
     * Takes the first token's system, with null treated as "". Every element must be a
     * TokenCondition with that same system, or IllegalArgumentException is thrown. An empty list
     * returns "".
     */
    private fun List<SimpleCondition>.extractSearchSystemFromCodeableConceptConditions(): String {
        // the simplest check is that all conditions should have the same system
        val system = this.firstOrNull().let{ it as? TokenCondition }?. system ?: ""
        forEach {
            if (it !is TokenCondition || (it.system ?: "") != system) {
                throw IllegalArgumentException("All conditions in CodeableConcept should have the same system")
            }
        }

        return system
    }

    // param numbers should always be different by one to allow `OR` conditions
    private fun Int?.makeParamNumber(): String? = if (this != null) "param$this" else null

    /**
     * Turns this [TokenCondition] into a [ProcessedCondition]
     * Only requirement is that the path has exactly one type (otherwise we are not able to handle it)
     */
    private fun TokenCondition.processTokenCondition(
        paramNumber: String?,
        path: ConditionPath,
    ): ProcessedCondition {
        // Paths with several types are rejected before the type switch, since each branch reads
        // types[0] alone.
        if (path.types.size != 1) {
            throw PlatformServiceException("We only support TokenCondition with 1 type for now, received ${path.types.size} types")
        }

        return when {
            // The boolean value becomes 1 or 0 through extractSearchValueFromBooleanCondition, and
            // any other code throws.
            path.types[0] == "boolean" ->
                BooleanProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue,
                    searchValue = extractSearchValueFromBooleanCondition(),
                    isMultitype = path.isMultitype,
                )

            path.types[0] == "code" ->
                CodesProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue,
                    searchValue = extractCodeFromTokenCondition(),
                    isMultitype = path.isMultitype,
                )

            path.types[0] == "Coding" ->
                // TODO: This should do something more sensible with system
                CodingProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue,
                    searchSystem = this.system ?: "",
                    searchValue = extractCodeFromTokenCondition(),
                    isMultitype = path.isMultitype,
                )

            // Identifier paths get ".code" appended to paramValue.
            path.types[0] == "Identifier" ->
                IdentifierProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue + ".code",
                    searchValue = extractCodeFromTokenCondition(),
                    isMultitype = path.isMultitype,
                )

            path.types[0] == "CodeableConcept" ->
                // TODO: This should do something more sensible with system
                //  The issue is in case of extension, since you have to look in the "coding" field and then search for the right element inside the array
                CodeableConceptCodingsProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue,
                    searchSystem = this.system ?: "",
                    searchValue= extractCodeFromTokenCondition(),
                    isMultitype = path.isMultitype,
                )

            else -> throw PlatformServiceException("We do not have support for ${path.types[0]} type yet")
        }
    }

    /**
     * check throws IllegalStateException when code is null. The result is a single quoted literal,
     * for example O'Brien becomes 'O''Brien'.
     */
    private fun TokenCondition.extractCodeFromTokenCondition(): String {
        check(this.code != null) {
            "Cannot search in code condition without any code"
        }

        return "'${this.code?.escapeSqlLiteral()}'"
    }

    // Doubles single quotes so the value can be placed inside an sql string literal
    private fun String.escapeSqlLiteral(): String = replace("'", "''")

    /**
     * Builds the Type/id form stored in the database, with both parts escaped. For example, type
     * Patient and id 42 give "'Patient/42'". A missing type or id throws PlatformServiceException.
     */
    private fun Condition.extractReferenceIdFromReferenceCondition(): String {
        if (this !is ReferenceCondition) {
            throw PlatformServiceException("Only referenceConditions are supported, received $this")
        }
        // Convert to resourcename/id format as it's formatted in the sqlite database
        val typeName = this.type ?: throw PlatformServiceException("Expected type to be defined for reference condition")
        val id = this.id ?: throw PlatformServiceException("Expected id to be defined for reference condition")

        return "'${typeName.escapeSqlLiteral()}/${id.escapeSqlLiteral()}'"
    }

    /**
     * Only the exact strings "true" and "false" are accepted. They become the integers SQLite's
     * json_extract returns for JSON booleans.
     */
    private fun TokenCondition.extractSearchValueFromBooleanCondition(): String =
        when (this.code) {
            "true" -> "1"
            "false" -> "0"
            else -> throw PlatformServiceException("We do not have support BooleanConditions without value")
        }

    /**
     * Turns this [DateTimeCondition] into a [ProcessedCondition]
     * The resource has to have a dateTime, instant, Period or date field matching the variant of the condition (this will throw an exception if this is not the case)
     */
    private fun DateTimeCondition.processDateTimeCondition(
        paramNumber: String?,
        path: ConditionPath,
    ): ProcessedCondition {
        // Maps the five supported prefixes to SQL operators. NOT_EQUAL or any other prefix throws.
        val dateTimeCondition = when (dateParamPrefix) {
            ConditionOperator.LESSTHAN -> "<"
            ConditionOperator.LESSTHAN_OR_EQUALS -> "<="
            ConditionOperator.GREATERTHAN -> ">"
            ConditionOperator.GREATERTHAN_OR_EQUALS -> ">="
            ConditionOperator.EQUAL -> "="

            else -> throw PlatformServiceException("We do not support the following DateTimeCondition combination yet: $this")
        }


        // ALL_TYPES is accepted only on a single-type path. Otherwise the branches are tried in
        // order: dateTime or instant without period matching, then period matching, then date.
        if (path.types.size != 1 && variant == DateTimeConditionMatch.ALL_TYPES) {
            throw PlatformServiceException("We only support DateTimeCondition with 1 type or NO_PERIOD and ONLY_PERIOD variant for now, received ${path.types.size} types")
        } else {
            // Used when the path is typed dateTime or instant and the variant is null or
            // NO_PERIOD. DateHelper formats param, and searchValue becomes, for example, ">=
            // datetime('…')".
            if ((path.types.contains("dateTime") || path.types.contains("instant"))
                && (variant == null || variant == DateTimeConditionMatch.NO_PERIOD)
            ) {
                return DateTimeProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue,
                    searchValue = "$dateTimeCondition datetime('${param?.let { DateHelper.getFormattedDateTime(it) }}')",
                    isMultitype = path.isMultitype,
                    jsonPath = "valueDateTime",
                    selectedMultitype = "DateTime",
                )
            } else if ((path.types.contains("dateTime") || path.types.contains("Period")) && variant == DateTimeConditionMatch.ONLY_PERIOD) {
                // An extension reads valuePeriod in the extension object, a multitype element
                // appends Period to the condition's own path, and a plain element uses the
                // condition's own path.
                val jsonPath = if (path.isExtension) {
                    "valuePeriod"
                } else if (path.isMultitype) {
                    this.path + "Period"
                } else {
                    this.path
                }

                // lt and le compare the period's start, and gt and ge compare its end, so "before
                // X" tests start and "after X" tests end. EQUAL throws here.
                val postFix = when (dateParamPrefix) {
                    ConditionOperator.LESSTHAN, ConditionOperator.LESSTHAN_OR_EQUALS -> ".start"
                    ConditionOperator.GREATERTHAN, ConditionOperator.GREATERTHAN_OR_EQUALS -> ".end"
                    else -> throw PlatformServiceException("$dateParamPrefix is not supported for period search")
                }

                // For example, an extension with gt gives "valuePeriod.end".
                val periodJsonPath = jsonPath + postFix

                // On a plain path paramValue becomes the full period path, for example
                // "<path>.start", with an empty selectedMultitype. Extension and multitype paths
                // keep pathValue and carry "Period.start" or "Period.end" as the suffix, giving,
                // for example, '$.effectivePeriod.start'.
                val resultPath = if (postFix.isEmpty() || path.isExtension || path.isMultitype) {
                    path.pathValue
                } else {
                    periodJsonPath
                }

                return DateTimeProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = resultPath,
                    searchValue = "$dateTimeCondition datetime('${param?.let { DateHelper.getFormattedDateTime(it) }}')",
                    isMultitype = path.isMultitype,
                    jsonPath = periodJsonPath,
                    selectedMultitype = if (path.isExtension || path.isMultitype) "Period$postFix" else "",
                )
            } else if (path.types.contains("date")) {
                // Date fields compare with date(), using the date part of param as the literal.
                return DateProcessedCondition(
                    paramKey = paramNumber,
                    paramValue = path.pathValue,
                    searchValue = "$dateTimeCondition date('${param?.date}')",
                    isMultitype = path.isMultitype,
                )
            } else {
                throw PlatformServiceException("We do not have support for ${path.types} type yet")
            }
        }
    }

    /**
     * Helper method to get the correct [ConditionPath] for a given [condition] and [mainProfile].
     * The param of the condition is looked up in the [fieldInfoMap] to find its path and types.
     */
    private fun conditionPathIfAny(
        fieldInfoMap: FieldInfoMapProvider,
        mainProfile: String,
        condition: Condition,
    ): ConditionPath {
        // Each supported condition kind exposes its own path, and any other kind throws.
        val conditionParam = when (condition) {
            is ReferenceCondition -> condition.path
            is TokenCondition -> condition.path
            is DateTimeCondition -> condition.path
            is OrCondition -> condition.path
            is MissingCondition -> condition.path
            is AndCondition -> condition.path
            is StringCondition -> condition.path
            else -> throw PlatformServiceException("We do not have support for $condition yet")
        }
        // An extension url takes precedence over a JSON path. Both forms carry the types and the
        // patient-aware and multitype flags from the field info, and missing field info throws.
        return fieldInfoMap.fieldInfo(mainProfile, conditionParam)?.let { fi ->
            if (fi.extensionUrl != null) {
                ConditionPath(
                    pathValue = fi.extensionUrl
                        ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}"),
                    isExtension = true,
                    types = fi.types,
                    isPatientAware = fi.patientAware,
                    isMultitype = fi.isBaseMultitype,
                )
            } else {
                if (fi.path == null) {
                    throw PlatformServiceException("We're missing the path for $conditionParam in $mainProfile")
                }
                ConditionPath(
                    pathValue = fi.path,
                    isExtension = false,
                    types = fi.types,
                    isPatientAware = fi.patientAware,
                    isMultitype = fi.isBaseMultitype,
                )
            }
        }?: throw PlatformServiceException("We're missing the path for $conditionParam in $mainProfile")
    }

    private fun assertContainsSupportedConditions(
        searchArgument: SearchArgument,
        fieldInfoMap: FieldInfoMapProvider,
    ) {
        // Every condition must pass isSupportedCondition for the main profile, which must be
        // non-null.
        searchArgument.conditions.forEach { condition ->
            val mainProfile = searchArgument.mainProfile
                ?: throw PlatformServiceException("Required value of type: ${String::class.simpleName}")
            if (!isSupportedCondition(mainProfile, condition, fieldInfoMap)) {
                throw PlatformServiceException("We do not support condition of type: $condition")
            }
        }
        // ids are not part of the generated query
        if (searchArgument.typedResourceIds.isNotEmpty()) {
            // Typed resource ids are rejected, since no clause in the built query would filter by
            // them.
            throw PlatformServiceException(
                "You should use a readIds method instead, since this code will not add the ids in the search. Search argument $searchArgument",
            )
        }
    }

    /**
     * Returns true only for the shapes the builders can turn into SQL. Anything unmatched falls
     * through to the final line, which accepts only ReferenceCondition.
     */
    private fun isSupportedCondition(
        mainProfile: String,
        condition: Condition,
        fieldInfoMap: FieldInfoMapProvider,
    ): Boolean {
        // Token conditions need a field with exactly one type among boolean, code, Coding,
        // CodeableConcept and Identifier. Other tokens end up false at the final line.
        if (condition is TokenCondition) {
            val fieldInfo = fieldInfoMap.fieldInfo(mainProfile, condition.path)
            if (fieldInfo?.types?.size == 1 &&
                (
                    fieldInfo.types.contains("boolean") ||
                        fieldInfo.types.contains("code") ||
                        fieldInfo.types.contains("Coding") ||
                        fieldInfo.types.contains("CodeableConcept") ||
                        fieldInfo.types.contains("Identifier")
                    )
            ) {
                return true
            }
        } else {
            // Any prefix except NOT_EQUAL passes here, on any variant except ALL_TYPES.
            if (condition is DateTimeCondition &&
                condition.dateParamPrefix != ConditionOperator.NOT_EQUAL &&
                (condition.variant == null || condition.variant != DateTimeConditionMatch.ALL_TYPES)
            ) {
                return true
            }
            if (condition is OrCondition) {
                // In a mixed Or, each alternative is checked recursively against the same profile.
                // Reference alternatives pass through the final line.
                if (condition.simpleConditions.any { it !is ReferenceCondition }) {
                    return condition.simpleConditions.all { isSupportedCondition(mainProfile, it, fieldInfoMap) }
                }
                // all references in an or condition must share the same path
                val firstPath = (condition.simpleConditions.first() as ReferenceCondition).path
                // All references in an Or must share the first reference's path. An empty
                // OrCondition reaches first() and throws NoSuchElementException.
                return condition.simpleConditions.all { (it as ReferenceCondition).path == firstPath }
            }
            if (condition is MissingCondition) {
                return true
            }
            // On this profile an AndCondition is accepted only in participant form. A date-range
            // And here returns false without reaching isAndDateTimeRange.
            if (condition is AndCondition && mainProfile == "http://curafhir.dk/p/CuraAppointment") {
                return participantActorAndCondition(condition)
            }
            if (condition is StringCondition) {
                val fieldInfo = fieldInfoMap.fieldInfo(mainProfile, condition.path)
                // String searches need a field with exactly one type, string.
                return fieldInfo?.types?.size == 1 && fieldInfo.types.contains("string")
            }
            if (isAndDateTimeRange(condition)) {
                return true
            }
        }
        return condition is ReferenceCondition
    }

    /**
     * Accepts only two groups of exactly one DateTimeCondition each, for example ge one date and
     * lt another.
     */
    private fun isAndDateTimeRange(condition: Condition): Boolean =
        condition is AndCondition &&
            condition.orConditionGroups.size == 2 &&
            condition.orConditionGroups[0].simpleConditions.size == 1 &&
            condition.orConditionGroups[0].simpleConditions[0] is DateTimeCondition &&
            condition.orConditionGroups[1].simpleConditions.size == 1 &&
            condition.orConditionGroups[1].simpleConditions[0] is DateTimeCondition

    /**
     * Every group must target participant.actor and contain only references. A condition with no
     * groups passes.
     */
    private fun participantActorAndCondition(condition: AndCondition): Boolean =
        condition.orConditionGroups.all { orCondition ->
            orCondition.path == "participant.actor" &&
                orCondition.simpleConditions.all { it is ReferenceCondition }
        }

    /**
     * pathValue holds the JSON path for regular fields and the extension url when isExtension is
     * true. types lists the field's declared types, and only the first one is read when shaping
     * tokens.
     */
    internal data class ConditionPath(
        val pathValue: String,
        val isExtension: Boolean,
        val types: List<String>,
        val isPatientAware: Boolean,
        val isMultitype: Boolean,
    )

    /**
     * Holds the four condition groups produced by classification. The entry point reads them in a
     * fixed order: from-list, identifiers, patient-aware, regular, then extensions.
     */
    internal data class ProcessedConditions(
        val extensionConditions: List<ProcessedCondition>,
        val regularConditions: List<ProcessedCondition>,
        val patientAwareReferenceProcessedCondition: PatientAwareReferenceProcessedCondition?,
        val identifierConditions: List<ProcessedCondition>?,
    )

    /**
     * Implementations for each expected search parameter type like boolean, codeable concept.
     * Important to have own types, since queries can look slightly different in each case (e.g. columns).
     */
    internal sealed interface ProcessedCondition {
        /**
         * Holds the json_tree alias, for example param3, for extension conditions, and null for
         * regular, identifier and patient-aware ones.
         */
        val paramKey: String?
        val paramValue: String
        /**
         * Holds ready SQL text: a quoted IN list, an operator plus date expression, or 1/0.
         * StringProcessedCondition is the exception and holds raw text that its builder quotes.
         */
        val searchValue: String?
        val isMultitype: Boolean
    }

    /**
     * The scalar members throw, so every builder tests for this type before reading paramKey,
     * paramValue or isMultitype.
     */
    internal data class AndProcessedCondition(val conditionsToSelectFrom: List<ProcessedCondition>) : ProcessedCondition {
        override val paramKey: String
            get() = throw PlatformServiceException("Not supported for AndProcessedCondition")
        override val paramValue: String
            get() = throw PlatformServiceException("Not supported for AndProcessedCondition")
        override val searchValue: String
            get() = throw PlatformServiceException("Not supported for AndProcessedCondition")
        override val isMultitype: Boolean
            get() = throw PlatformServiceException("Not supported for AndProcessedCondition")
    }

    /**
     * Only the regular builder handles this type. The extension builders read paramKey, which
     * throws here.
     */
    internal data class AndParticipantActorProcessedCondition(
        override val searchValue: String?,
        override val isMultitype: Boolean,
        val distinctSearchCount: Int,
    ) : ProcessedCondition {
        override val paramKey: String
            get() = throw PlatformServiceException("Not supported for AndProcessedCondition")
        override val paramValue: String
            get() = throw PlatformServiceException("Not supported for AndProcessedCondition")
    }

    /**
     * Children keep their own keys and values. The group itself exposes none and throws if asked.
     */
    internal data class OrProcessedCondition(val conditionsToSelectFrom: List<ProcessedCondition>) : ProcessedCondition {
        override val paramKey: String
            get() = throw PlatformServiceException("Not supported for OrProcessedCondition")
        override val paramValue: String
            get() = throw PlatformServiceException("Not supported for OrProcessedCondition")
        override val searchValue: String
            get() = throw PlatformServiceException("Not supported for OrProcessedCondition")
        override val isMultitype: Boolean
            get() = throw PlatformServiceException("Not supported for OrProcessedCondition")
    }

    /**
     * The path value of patient aware conditions is not used in the query; the search value is matched against the citizen_id column.
     */
    internal data class PatientAwareReferenceProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * searchValue holds one or more quoted 'Type/id' literals, compared with IN.
     */
    internal data class ReferenceProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * searchSystem is shared by all collapsed alternatives and is checked for equality when built.
     */
    internal data class CodingProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        val searchSystem: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    internal data class CodeableConceptCodingsProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        val searchSystem: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * searchValue is a comma-separated list of quoted codes.
     */
    internal data class CodesProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * searchValue is "1" or "0".
     */
    internal data class BooleanProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * searchValue is the raw search string, which the string builders escape and quote.
     */
    internal data class StringProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
        val comparisonStrategy: ComparisonStrategy,
    ) : ProcessedCondition

    /**
     * @param jsonPath The location of the dateTime in the json
     * @param selectedMultitype The type suffix used for multitype or extension paths, e.g. "DateTime" or "Period.start".
     * Empty for a period search on a plain (non-multitype, non-extension) path.
     */
    internal data class DateTimeProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
        val jsonPath: String?,
        val selectedMultitype: String,
    ) : ProcessedCondition

    /**
     * searchValue is an operator followed by a date('…') expression.
     */
    internal data class DateProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * searchValue holds quoted codes that feed the json_each IN test.
     */
    internal data class IdentifierProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
    ) : ProcessedCondition

    /**
     * selectedMultitype is the suffix for the checked field, for example "DateTime" or
     * "Period.end", and is null on a non-multitype path.
     */
    internal data class MissingProcessedCondition(
        override val paramKey: String?,
        override val paramValue: String,
        override val searchValue: String?,
        override val isMultitype: Boolean,
        val selectedMultitype: String?,
    ) : ProcessedCondition
}

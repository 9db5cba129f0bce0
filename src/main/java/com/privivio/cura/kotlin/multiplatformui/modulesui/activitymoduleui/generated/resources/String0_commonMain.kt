/*
 * Declares lazily built StringResource handles for this module's UI strings and registers all of
 * them by key in a map that the caller supplies. Each handle pairs an id of the form
 * "string:<key>" with the key and two ResourceItems. One item is qualified for Danish and the
 * other has no qualifier. Each item names a .cvr file under the MD prefix, with two numbers giving
 * the byte offset and length of that string's entry in the file. At runtime the resource library
 * reads those bytes from the item whose qualifiers fit the environment. The file-wide opt-in
 * covers the InternalResourceApi constructors used below.
 */
@file:OptIn(InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared path prefix for every item path in this file; it ends in a slash so that
 * "${MD}values-da/..." and "${MD}values/..." join into full resource paths, and it must match the
 * directory where the .cvr files actually sit, or every lookup below points at a missing file.
 */
private const val MD: String = "composeResources/com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources/"

/**
 * The `by lazy` delegate builds the StringResource on first read and returns that same instance
 * afterwards, and its default mode is synchronized, so concurrent first reads still build it only
 * once; each property below follows this pattern.
 */
internal val Res.string.activity_debtor: StringResource by lazy {
      // Offset 10 with size 39 covers bytes 10 through 48 in both files; the next entry starts at
      // 50, so consecutive entries are separated by exactly one byte, and every later offset is
      // the previous offset plus its size plus one.
      StringResource("string:activity_debtor", "activity_debtor", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 10, 39),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 39),
      ))
    }

/**
 * The Danish entry is 59 bytes and the default is 71, so the two files drift apart from here: the
 * next Danish entry starts at 50+59+1 = 110, the next default one at 50+71+1 = 122.
 */
internal val Res.string.activity_executive_municipality: StringResource by lazy {
      StringResource("string:activity_executive_municipality", "activity_executive_municipality",
          setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 50, 59),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 50, 71),
      ))
    }

/**
 * Trace: Danish 110+54+1 = 165 and default 122+50+1 = 173 give the next offsets, so the gap
 * between the two files shrinks from 12 to 8 bytes because this Danish text is longer.
 */
internal val Res.string.activity_followup_date: StringResource by lazy {
      StringResource("string:activity_followup_date", "activity_followup_date", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 110, 54),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 122, 50),
      ))
    }

/**
 * Danish 165+70+1 = 236 and default 173+66+1 = 240, matching the next declaration; each offset
 * depends on the lengths of all entries stored before it in the same file.
 */
internal val Res.string.activity_followup_organization: StringResource by lazy {
      StringResource("string:activity_followup_organization",
          "activity_followup_organization", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 165, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 173, 66),
      ))
    }

/**
 * The Danish entry is four bytes behind the default here, 236 versus 240, because the per-file
 * running totals differ.
 */
internal val Res.string.activity_other_target_groups: StringResource by lazy {
      StringResource("string:activity_other_target_groups",
          "activity_other_target_groups", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 236, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 240, 64),
      ))
    }

/**
 * Danish 301 is 236+64+1 and default 305 is 240+64+1; equal sizes keep the four-byte gap
 * unchanged.
 */
internal val Res.string.activity_payment_municipality: StringResource by lazy {
      StringResource("string:activity_payment_municipality",
          "activity_payment_municipality", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 301, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 305, 65),
      ))
    }

/**
 * Danish 363 = 301+61+1 and default 371 = 305+65+1; this item's sizes then carry the offsets to
 * 425 and 437.
 */
internal val Res.string.activity_primary_target_group: StringResource by lazy {
      StringResource("string:activity_primary_target_group",
          "activity_primary_target_group", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 363, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 371, 65),
      ))
    }

/**
 * Danish 425+51+1 = 477 and default 437+43+1 = 481, the offsets of the next entry.
 */
internal val Res.string.activity_start_date: StringResource by lazy {
      StringResource("string:activity_start_date", "activity_start_date", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 425, 51),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 437, 43),
      ))
    }

internal val Res.string.activity_supplier_organization: StringResource by lazy {
      StringResource("string:activity_supplier_organization",
          "activity_supplier_organization", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 477, 54),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 481, 50),
      ))
    }

/**
 * Both files place this entry at 532 (477+54+1 and 481+50+1), so equal offsets come from
 * coinciding running totals and say nothing about the texts being equal.
 */
internal val Res.string.activity_supplier_type: StringResource by lazy {
      StringResource("string:activity_supplier_type", "activity_supplier_type", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 532, 46),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 532, 50),
      ))
    }

/**
 * Danish 532+46+1 = 579 and default 532+50+1 = 583; the default file is ahead again by four bytes.
 */
internal val Res.string.add_activity: StringResource by lazy {
      StringResource("string:add_activity", "add_activity", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 579, 40),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 583, 36),
      ))
    }

/**
 * Both offsets are 620 again: 579+40+1 and 583+36+1.
 */
internal val Res.string.ai_evaluation_placeholder: StringResource by lazy {
      StringResource("string:ai_evaluation_placeholder",
          "ai_evaluation_placeholder", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 620, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 620, 65),
      ))
    }

internal val Res.string.ai_result_feedback_question: StringResource by lazy {
      StringResource("string:ai_result_feedback_question",
          "ai_result_feedback_question", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 682, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 686, 87),
      ))
    }

/**
 * The longest entries so far; Danish 758+142+1 = 901 and default 774+146+1 = 921 give the next
 * offsets.
 */
internal val Res.string.ai_result_subtitle: StringResource by lazy {
      StringResource("string:ai_result_subtitle", "ai_result_subtitle", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 758, 142),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 774, 146),
      ))
    }

/**
 * Danish 901+49+1 = 951 and default 921+49+1 = 971 are where dictate_and_structure_title starts,
 * not dictate, so entries in the files are not stored in the order of these declarations.
 */
internal val Res.string.delete_visit_plan: StringResource by lazy {
      StringResource("string:delete_visit_plan", "delete_visit_plan", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 901, 49),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 921, 49),
      ))
    }

/**
 * Stored after dictate_sheet_subtitle rather than before it: Danish 1027+174+1 = 1202 and default
 * 1047+166+1 = 1214. Only the offsets locate an entry, so any change to the texts needs offsets
 * recomputed in file order, not declaration order.
 */
internal val Res.string.dictate: StringResource by lazy {
      StringResource("string:dictate", "dictate", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1202, 23),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1214, 27),
      ))
    }

/**
 * In the files this follows delete_visit_plan directly: 951 = 901+49+1 and 971 = 921+49+1.
 */
internal val Res.string.dictate_and_structure_title: StringResource by lazy {
      StringResource("string:dictate_and_structure_title",
          "dictate_and_structure_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 951, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 971, 75),
      ))
    }

/**
 * Its end, 1027+174 = 1201 in Danish and 1047+166 = 1213 in the default file, leads to the dictate
 * entry one byte later.
 */
internal val Res.string.dictate_sheet_subtitle: StringResource by lazy {
      StringResource("string:dictate_sheet_subtitle", "dictate_sheet_subtitle", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1027, 174),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1047, 166),
      ))
    }

/**
 * Follows dictate in the files: Danish 1202+23+1 = 1226 and default 1214+27+1 = 1242.
 */
internal val Res.string.edit_general_information: StringResource by lazy {
      StringResource("string:edit_general_information", "edit_general_information",
          setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1226, 76),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1242, 68),
      ))
    }

internal val Res.string.edit_time_band: StringResource by lazy {
      StringResource("string:edit_time_band", "edit_time_band", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1303, 42),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1311, 42),
      ))
    }

/**
 * Danish 1346 = 1303+42+1 and default 1354 = 1311+42+1; the sizes 79 and 71 bring both files to
 * 1426 for the next entry.
 */
internal val Res.string.include_existing_visit_plan: StringResource by lazy {
      StringResource("string:include_existing_visit_plan", "include_existing_visit_plan",
          setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1346, 79),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1354, 71),
      ))
    }

internal val Res.string.insert_into_visit_plan: StringResource by lazy {
      StringResource("string:insert_into_visit_plan", "insert_into_visit_plan", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1426, 58),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1426, 62),
      ))
    }

internal val Res.string.no_information_about_visit: StringResource by lazy {
      StringResource("string:no_information_about_visit", "no_information_about_visit",
          setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1485, 78),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1489, 90),
      ))
    }

/**
 * Danish 1485+78+1 = 1564 and default 1489+90+1 = 1580, a sixteen-byte gap that persists while
 * sizes match.
 */
internal val Res.string.order_pathway_activities_common_section: StringResource by lazy {
      StringResource("string:order_pathway_activities_common_section",
          "order_pathway_activities_common_section", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1564, 75),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1580, 67),
      ))
    }

internal val Res.string.order_pathway_activities_count: StringResource by lazy {
      StringResource("string:order_pathway_activities_count",
          "order_pathway_activities_count", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1640, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1648, 78),
      ))
    }

internal val Res.string.order_pathway_activities_no_value: StringResource by lazy {
      StringResource("string:order_pathway_activities_no_value",
          "order_pathway_activities_no_value", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1707, 49),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1727, 49),
      ))
    }

internal val Res.string.order_pathway_activities_page_title: StringResource by lazy {
      StringResource("string:order_pathway_activities_page_title",
          "order_pathway_activities_page_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1757, 83),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1777, 79),
      ))
    }

internal val Res.string.order_pathway_activities_section_title: StringResource by lazy {
      StringResource("string:order_pathway_activities_section_title",
          "order_pathway_activities_section_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1841, 58),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1857, 62),
      ))
    }

/**
 * The id after "string:", the key argument and the map key in the collector must be the same text;
 * if they drift apart, lookups by key and by id disagree.
 */
internal val Res.string.order_pathway_activities_supplier_type_no_method: StringResource by lazy {
      StringResource("string:order_pathway_activities_supplier_type_no_method",
          "order_pathway_activities_supplier_type_no_method", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1900, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1920, 64),
      ))
    }

internal val Res.string.press_dictate_to_start: StringResource by lazy {
      StringResource("string:press_dictate_to_start", "press_dictate_to_start", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1965, 82),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1985, 78),
      ))
    }

internal val Res.string.press_structure_hint: StringResource by lazy {
      StringResource("string:press_structure_hint", "press_structure_hint", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2048, 140),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2064, 120),
      ))
    }

/**
 * The Danish offset is now ahead, 2189 against 2185, so which file's offsets are larger changes
 * along the files and cannot be assumed.
 */
internal val Res.string.stop_recording: StringResource by lazy {
      StringResource("string:stop_recording", "stop_recording", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2189, 42),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2185, 42),
      ))
    }

internal val Res.string.structure_visit_plan: StringResource by lazy {
      StringResource("string:structure_visit_plan", "structure_visit_plan", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2232, 60),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2228, 56),
      ))
    }

/**
 * Stored after tap_to_dictate_or_type: Danish 2293+70+1 = 2364 and default 2285+58+1 = 2344.
 */
internal val Res.string.tap_to_dictate: StringResource by lazy {
      StringResource("string:tap_to_dictate", "tap_to_dictate", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2364, 50),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2344, 42),
      ))
    }

/**
 * In the files this entry directly follows structure_visit_plan, at 2232+60+1 = 2293 in Danish and
 * 2228+56+1 = 2285 in the default file.
 */
internal val Res.string.tap_to_dictate_or_type: StringResource by lazy {
      StringResource("string:tap_to_dictate_or_type", "tap_to_dictate_or_type", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2293, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2285, 58),
      ))
    }

/**
 * The declaration is wrapped over two lines but uses the same lazy pattern; Danish 2415+270+1 =
 * 2686 and default 2387+266+1 = 2654 start the next entry.
 */
internal val Res.string.target_groups_not_enough_selected_validation_error: StringResource
      by lazy {
      StringResource("string:target_groups_not_enough_selected_validation_error",
          "target_groups_not_enough_selected_validation_error", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2415, 270),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2387, 266),
      ))
    }

/**
 * Danish 2686+242+1 = 2929 and default 2654+242+1 = 2897, where transcription begins.
 */
internal val Res.string.target_groups_not_reportable_selected_validation_error: StringResource
      by lazy {
      StringResource("string:target_groups_not_reportable_selected_validation_error",
          "target_groups_not_reportable_selected_validation_error", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2686, 242),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2654, 242),
      ))
    }

internal val Res.string.transcription: StringResource by lazy {
      StringResource("string:transcription", "transcription", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2929, 41),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2897, 41),
      ))
    }

/**
 * Danish 2929+41+1 = 2971 and default 2897+41+1 = 2939, matching this entry's offsets.
 */
internal val Res.string.visit_plan: StringResource by lazy {
      StringResource("string:visit_plan", "visit_plan", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2971, 34),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2939, 34),
      ))
    }

/**
 * No entry in this file starts later than this one: it covers Danish bytes 3006 through 3034 and
 * default bytes 2974 through 3002.
 */
internal val Res.string.your_text: StringResource by lazy {
      StringResource("string:your_text", "your_text", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3006, 29),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2974, 29),
      ))
    }

/**
 * Adds each of the 40 handles declared above under its key. MutableMap.put replaces any value
 * already stored for the same key and removes nothing, so entries the caller placed under other
 * keys survive. Reading each Res.string property here triggers its lazy initializer, so after one
 * call every handle in this file has been built. Callers must opt in to InternalResourceApi to
 * call it.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each string literal must equal the key argument of the StringResource it maps to; a mismatch
  // registers the handle under a name that key lookups will not find.
  map.put("activity_debtor", Res.string.activity_debtor)
  map.put("activity_executive_municipality", Res.string.activity_executive_municipality)
  map.put("activity_followup_date", Res.string.activity_followup_date)
  map.put("activity_followup_organization", Res.string.activity_followup_organization)
  map.put("activity_other_target_groups", Res.string.activity_other_target_groups)
  map.put("activity_payment_municipality", Res.string.activity_payment_municipality)
  map.put("activity_primary_target_group", Res.string.activity_primary_target_group)
  map.put("activity_start_date", Res.string.activity_start_date)
  map.put("activity_supplier_organization", Res.string.activity_supplier_organization)
  map.put("activity_supplier_type", Res.string.activity_supplier_type)
  map.put("add_activity", Res.string.add_activity)
  map.put("ai_evaluation_placeholder", Res.string.ai_evaluation_placeholder)
  map.put("ai_result_feedback_question", Res.string.ai_result_feedback_question)
  map.put("ai_result_subtitle", Res.string.ai_result_subtitle)
  map.put("delete_visit_plan", Res.string.delete_visit_plan)
  map.put("dictate", Res.string.dictate)
  map.put("dictate_and_structure_title", Res.string.dictate_and_structure_title)
  map.put("dictate_sheet_subtitle", Res.string.dictate_sheet_subtitle)
  map.put("edit_general_information", Res.string.edit_general_information)
  map.put("edit_time_band", Res.string.edit_time_band)
  map.put("include_existing_visit_plan", Res.string.include_existing_visit_plan)
  map.put("insert_into_visit_plan", Res.string.insert_into_visit_plan)
  map.put("no_information_about_visit", Res.string.no_information_about_visit)
  // The put call is wrapped but behaves like the single-line ones; the same key rule applies.
  map.put("order_pathway_activities_common_section",
      Res.string.order_pathway_activities_common_section)
  map.put("order_pathway_activities_count", Res.string.order_pathway_activities_count)
  map.put("order_pathway_activities_no_value", Res.string.order_pathway_activities_no_value)
  map.put("order_pathway_activities_page_title", Res.string.order_pathway_activities_page_title)
  map.put("order_pathway_activities_section_title",
      Res.string.order_pathway_activities_section_title)
  map.put("order_pathway_activities_supplier_type_no_method",
      Res.string.order_pathway_activities_supplier_type_no_method)
  map.put("press_dictate_to_start", Res.string.press_dictate_to_start)
  map.put("press_structure_hint", Res.string.press_structure_hint)
  map.put("stop_recording", Res.string.stop_recording)
  map.put("structure_visit_plan", Res.string.structure_visit_plan)
  map.put("tap_to_dictate", Res.string.tap_to_dictate)
  map.put("tap_to_dictate_or_type", Res.string.tap_to_dictate_or_type)
  map.put("target_groups_not_enough_selected_validation_error",
      Res.string.target_groups_not_enough_selected_validation_error)
  map.put("target_groups_not_reportable_selected_validation_error",
      Res.string.target_groups_not_reportable_selected_validation_error)
  map.put("transcription", Res.string.transcription)
  map.put("visit_plan", Res.string.visit_plan)
  // The last of the 40 puts; a property added above is not registered in the map unless a matching
  // put is added to this function.
  map.put("your_text", Res.string.your_text)
}

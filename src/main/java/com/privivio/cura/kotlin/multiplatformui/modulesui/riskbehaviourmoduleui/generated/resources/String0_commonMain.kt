/*
 * Declares lazily built handles for one module's UI strings, and a function that registers them
 * all by key. Each handle pairs a resource id and key with two file locations: one in the Danish
 * strings file and one in the default strings file. Each location is a start offset and a byte
 * length, and the resource library picks between them by the current language when the string is
 * looked up. No text is read here; the handles only record where each string lives.
 * _collectCommonMainString0Resources reads every property, so one call builds every handle and
 * fills the caller's map by plain key. The file-level opt-in allows the internal resource types to
 * be used without per-declaration opt-ins.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Shared prefix for every path below, which appends values-da/ or values/ plus
 * strings.commonMain.cvr. Moving the resource directory therefore means changing only this
 * constant.
 */
private const val MD: String = "composeResources/com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources/"

/**
 * by lazy builds the StringResource on first access and returns the same instance afterwards,
 * synchronized by default. The id is the key with a string: prefix. Danish text occupies bytes 10
 * to 89 (offset 10, length 80) and default text bytes 10 to 85. Both start at 10, so the first ten
 * bytes of each file belong to no entry declared here.
 */
internal val Res.string.method_code_validity_warning: StringResource by lazy {
      // The item qualified with LanguageQualifier da serves a Danish environment. The item with an
      // empty qualifier set is the fallback for every other language, so removing it would leave
      // non-Danish users without this string.
      StringResource("string:method_code_validity_warning", "method_code_validity_warning", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 10, 80),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 76),
      ))
    }

/**
 * Offsets continue from the previous entry with one byte between them. The Danish entry above ends
 * at 10 + 80 = 90 exclusive, and this one starts at 91. The default entry above ends at 86, and
 * this one starts at 87.
 */
internal val Res.string.risk_behaviour_assessment_actions: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_actions", "risk_behaviour_assessment_actions", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 91, 49),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 87, 53),
      ))
    }

/**
 * Here the files start to drift apart because the two entries differ in length. 141 + 132 ends at
 * 273 in Danish, and 141 + 164 ends at 305 in the default file. The next entry in file order
 * therefore starts at 274 and 306.
 */
internal val Res.string.risk_behaviour_assessment_confirm_delete_message: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_confirm_delete_message", "risk_behaviour_assessment_confirm_delete_message", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 141, 132),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 141, 164),
      ))
    }

/**
 * Declaration order does not follow file order. This entry starts at 341 and 389, after
 * create_title, which is declared below but sits at 274 and 306. Offsets are tied to each file's
 * byte layout, so changing the length of any entry shifts every entry placed after it in that
 * file.
 */
internal val Res.string.risk_behaviour_assessment_create: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_create", "risk_behaviour_assessment_create", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 341, 68),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 389, 84),
      ))
    }

/**
 * 274 + 66 = 340 and 306 + 82 = 388, each one byte before the create entry begins. This confirms
 * that create_title precedes create in both files.
 */
internal val Res.string.risk_behaviour_assessment_create_title: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_create_title", "risk_behaviour_assessment_create_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 274, 66),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 306, 82),
      ))
    }

/**
 * Follows create in both files: 341 + 68 = 409, then 410 here; 389 + 84 = 473, then 474 here.
 */
internal val Res.string.risk_behaviour_assessment_delete: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_delete", "risk_behaviour_assessment_delete", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 410, 68),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 474, 84),
      ))
    }

/**
 * As with create, the _title entry comes first in the files. green_title ends at 479 + 53 = 532
 * and this entry starts at 533. In the default file, 559 + 53 = 612 and this entry starts at 613.
 */
internal val Res.string.risk_behaviour_assessment_green: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_green", "risk_behaviour_assessment_green", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 533, 47),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 613, 47),
      ))
    }

/**
 * Both languages have length 53 here, so the gap between the two files' offsets stays at 80 across
 * this pair: 479 against 559, and 533 against 613.
 */
internal val Res.string.risk_behaviour_assessment_green_title: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_green_title", "risk_behaviour_assessment_green_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 479, 53),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 559, 53),
      ))
    }

/**
 * Length 96 in both files, keeping the 80-byte gap (581 and 661). The entry ends at 677 and 757,
 * directly before history_title_assisting_text rather than history_title.
 */
internal val Res.string.risk_behaviour_assessment_history_no_assessments: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_history_no_assessments", "risk_behaviour_assessment_history_no_assessments", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 581, 96),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 661, 96),
      ))
    }

/**
 * Placed after its assisting_text entry in both files: 678 + 74 = 752 before this entry's 753, and
 * 758 + 74 = 832 before 833.
 */
internal val Res.string.risk_behaviour_assessment_history_title: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_history_title", "risk_behaviour_assessment_history_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 753, 71),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 833, 71),
      ))
    }

internal val Res.string.risk_behaviour_assessment_history_title_assisting_text: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_history_title_assisting_text", "risk_behaviour_assessment_history_title_assisting_text", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 678, 74),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 758, 74),
      ))
    }

/**
 * The Danish entry is four bytes longer (73 against 69), which narrows the offset gap from 80 to
 * 76. The following part_1 entry therefore starts at 899 and 975.
 */
internal val Res.string.risk_behaviour_assessment_mark_as_primary: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_mark_as_primary", "risk_behaviour_assessment_mark_as_primary", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 825, 73),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 905, 69),
      ))
    }

/**
 * part_1 and part_2 are separate resources with their own ids and byte ranges. Nothing in these
 * handles joins them, so any combined display is assembled by the code that resolves them.
 */
internal val Res.string.risk_behaviour_assessment_marked_as_color_part_1: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_marked_as_color_part_1", "risk_behaviour_assessment_marked_as_color_part_1", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 899, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 975, 68),
      ))
    }

/**
 * 964 + 80 = 1044 in Danish, where marked_as_primary starts at 1045. In the default file, 1044 +
 * 92 = 1136, and the next entry starts at 1137.
 */
internal val Res.string.risk_behaviour_assessment_marked_as_color_part_2: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_marked_as_color_part_2", "risk_behaviour_assessment_marked_as_color_part_2", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 964, 80),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1044, 92),
      ))
    }

/**
 * Danish ends at 1045 + 79 = 1124 and default at 1137 + 75 = 1212. no_actions then starts at 1125
 * and 1213, a gap of 88 between the files.
 */
internal val Res.string.risk_behaviour_assessment_marked_as_primary: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_marked_as_primary", "risk_behaviour_assessment_marked_as_primary", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1045, 79),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1137, 75),
      ))
    }

internal val Res.string.risk_behaviour_assessment_no_actions: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_no_actions", "risk_behaviour_assessment_no_actions", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1125, 112),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1213, 120),
      ))
    }

/**
 * Among the longer entries (137 and 141 bytes). A change in either length moves read_title and
 * every later entry in that file, here starting at 1376 and 1476.
 */
internal val Res.string.risk_behaviour_assessment_primary_assessment_required: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_primary_assessment_required", "risk_behaviour_assessment_primary_assessment_required", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1238, 137),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1334, 141),
      ))
    }

internal val Res.string.risk_behaviour_assessment_read_title: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_read_title", "risk_behaviour_assessment_read_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1376, 92),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1476, 92),
      ))
    }

/**
 * red_title precedes red in both files: 1469 + 51 = 1520 before 1521, and 1569 + 47 = 1616 before
 * 1617.
 */
internal val Res.string.risk_behaviour_assessment_red: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_red", "risk_behaviour_assessment_red", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1521, 45),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1617, 41),
      ))
    }

internal val Res.string.risk_behaviour_assessment_red_title: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_red_title", "risk_behaviour_assessment_red_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1469, 51),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1569, 47),
      ))
    }

/**
 * Follows red: 1521 + 45 = 1566 before 1567, and 1617 + 41 = 1658 before 1659.
 */
internal val Res.string.risk_behaviour_assessment_signs: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_signs", "risk_behaviour_assessment_signs", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1567, 47),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1659, 47),
      ))
    }

/**
 * yellow_title again precedes yellow: 1615 + 50 = 1665 before 1666, and 1707 + 54 = 1761 before
 * 1762.
 */
internal val Res.string.risk_behaviour_assessment_yellow: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_yellow", "risk_behaviour_assessment_yellow", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1666, 44),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1762, 48),
      ))
    }

internal val Res.string.risk_behaviour_assessment_yellow_title: StringResource by lazy {
      StringResource("string:risk_behaviour_assessment_yellow_title", "risk_behaviour_assessment_yellow_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1615, 50),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1707, 54),
      ))
    }

/**
 * Follows yellow in both files: 1666 + 44 = 1710 before 1711, and 1762 + 48 = 1810 before 1811.
 */
internal val Res.string.risk_behaviour_end_profile_button_text: StringResource by lazy {
      StringResource("string:risk_behaviour_end_profile_button_text", "risk_behaviour_end_profile_button_text", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1711, 54),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1811, 50),
      ))
    }

/**
 * 1766 + 114 = 1880 and 1862 + 118 = 1980. The actions_green entry directly follows at 1881 and
 * 1981.
 */
internal val Res.string.risk_behaviour_end_profile_message: StringResource by lazy {
      StringResource("string:risk_behaviour_end_profile_message", "risk_behaviour_end_profile_message", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1766, 114),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1862, 118),
      ))
    }

/**
 * The three actions entries sit in the order green, red, yellow in both files. In Danish, 1881 +
 * 64 = 1945 before red at 1946, and 1946 + 62 = 2008 before yellow at 2009.
 */
internal val Res.string.risk_behaviour_profile_actions_green: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_actions_green", "risk_behaviour_profile_actions_green", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1881, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1981, 64),
      ))
    }

internal val Res.string.risk_behaviour_profile_actions_red: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_actions_red", "risk_behaviour_profile_actions_red", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1946, 62),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2046, 62),
      ))
    }

internal val Res.string.risk_behaviour_profile_actions_yellow: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_actions_yellow", "risk_behaviour_profile_actions_yellow", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2009, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2109, 69),
      ))
    }

/**
 * Follows actions_yellow: 2009 + 61 = 2070 before 2071 in Danish, and 2109 + 69 = 2178 before 2179
 * in the default file.
 */
internal val Res.string.risk_behaviour_profile_add_situation: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_add_situation", "risk_behaviour_profile_add_situation", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2071, 68),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2179, 64),
      ))
    }

internal val Res.string.risk_behaviour_profile_already_exists_for_organization: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_already_exists_for_organization", "risk_behaviour_profile_already_exists_for_organization", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2140, 142),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2244, 146),
      ))
    }

/**
 * The _text entry precedes this one in both files: 2283 + 189 = 2472 before 2473, and 2391 + 181 =
 * 2572 before 2573. The Danish text entry is the longer of the two, by eight bytes.
 */
internal val Res.string.risk_behaviour_profile_change_method: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_change_method", "risk_behaviour_profile_change_method", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2473, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2573, 68),
      ))
    }

/**
 * One of the longest entries (189 and 181 bytes). Its size is what places change_method and
 * everything after it.
 */
internal val Res.string.risk_behaviour_profile_change_method_text: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_change_method_text", "risk_behaviour_profile_change_method_text", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2283, 189),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2391, 181),
      ))
    }

internal val Res.string.risk_behaviour_profile_copy_and_end_current: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_copy_and_end_current", "risk_behaviour_profile_copy_and_end_current", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2538, 107),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2642, 111),
      ))
    }

/**
 * Follows copy_and_end_current: 2538 + 107 = 2645 before 2646, and 2642 + 111 = 2753 before 2754.
 */
internal val Res.string.risk_behaviour_profile_create: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_create", "risk_behaviour_profile_create", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2646, 61),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2754, 77),
      ))
    }

internal val Res.string.risk_behaviour_profile_delete_manual_situation_confirm_dialog_title: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_delete_manual_situation_confirm_dialog_title", "risk_behaviour_profile_delete_manual_situation_confirm_dialog_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2708, 103),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2832, 107),
      ))
    }

internal val Res.string.risk_behaviour_profile_deviating_threatning_behaviour_red: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_deviating_threatning_behaviour_red", "risk_behaviour_profile_deviating_threatning_behaviour_red", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2812, 109),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2940, 117),
      ))
    }

internal val Res.string.risk_behaviour_profile_edit_followup_date: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_edit_followup_date", "risk_behaviour_profile_edit_followup_date", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2922, 81),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3058, 73),
      ))
    }

internal val Res.string.risk_behaviour_profile_end_profile: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_end_profile", "risk_behaviour_profile_end_profile", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3004, 70),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3132, 78),
      ))
    }

internal val Res.string.risk_behaviour_profile_follow_up_date: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_follow_up_date", "risk_behaviour_profile_follow_up_date", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3075, 69),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3211, 65),
      ))
    }

internal val Res.string.risk_behaviour_profile_general_behaviour: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_general_behaviour", "risk_behaviour_profile_general_behaviour", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3145, 68),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3277, 72),
      ))
    }

internal val Res.string.risk_behaviour_profile_habitual_behaviour_green: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_habitual_behaviour_green", "risk_behaviour_profile_habitual_behaviour_green", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3214, 87),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3350, 91),
      ))
    }

/**
 * 3302 + 151 = 3453 and 3442 + 139 = 3581. The next entry in file order is
 * manual_situations_duplicate at 3454 and 3582, not the manual_situations entry declared next.
 */
internal val Res.string.risk_behaviour_profile_manual_situation_confirm_dialog_text: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_manual_situation_confirm_dialog_text", "risk_behaviour_profile_manual_situation_confirm_dialog_text", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3302, 151),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3442, 139),
      ))
    }

/**
 * Comes after its duplicate entry in both files: 3454 + 134 = 3588 before 3589, and 3582 + 138 =
 * 3720 before 3721.
 */
internal val Res.string.risk_behaviour_profile_manual_situations: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_manual_situations", "risk_behaviour_profile_manual_situations", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3589, 64),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3721, 64),
      ))
    }

internal val Res.string.risk_behaviour_profile_manual_situations_duplicate: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_manual_situations_duplicate", "risk_behaviour_profile_manual_situations_duplicate", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3454, 134),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3582, 138),
      ))
    }

internal val Res.string.risk_behaviour_profile_method: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_method", "risk_behaviour_profile_method", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3654, 45),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3786, 45),
      ))
    }

internal val Res.string.risk_behaviour_profile_no_method: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_no_method", "risk_behaviour_profile_no_method", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3700, 48),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3832, 48),
      ))
    }

internal val Res.string.risk_behaviour_profile_norm_breaking_behaviour_yellow: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_norm_breaking_behaviour_yellow", "risk_behaviour_profile_norm_breaking_behaviour_yellow", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3749, 97),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3881, 105),
      ))
    }

/**
 * 3847 + 165 = 4012 and 3987 + 161 = 4148. signs_green follows at 4013 and 4149.
 */
internal val Res.string.risk_behaviour_profile_organization_shielding: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_organization_shielding", "risk_behaviour_profile_organization_shielding", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 3847, 165),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 3987, 161),
      ))
    }

/**
 * The three signs entries run green, red, yellow in both files. In Danish, 4013 + 58 = 4071 before
 * red at 4072, and 4072 + 56 = 4127 before yellow at 4129.
 */
internal val Res.string.risk_behaviour_profile_signs_green: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_signs_green", "risk_behaviour_profile_signs_green", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 4013, 58),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4149, 62),
      ))
    }

internal val Res.string.risk_behaviour_profile_signs_red: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_signs_red", "risk_behaviour_profile_signs_red", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 4072, 56),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4212, 56),
      ))
    }

internal val Res.string.risk_behaviour_profile_signs_yellow: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_signs_yellow", "risk_behaviour_profile_signs_yellow", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 4129, 59),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4269, 63),
      ))
    }

internal val Res.string.risk_behaviour_profile_situation: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_situation", "risk_behaviour_profile_situation", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 4189, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4333, 52),
      ))
    }

/**
 * 4242 + 52 = 4294 before 4295, and 4386 + 68 = 4454 before 4455. Both lead into
 * situation_code_validity_warning.
 */
internal val Res.string.risk_behaviour_profile_title: StringResource by lazy {
      StringResource("string:risk_behaviour_profile_title", "risk_behaviour_profile_title", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 4242, 52),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4386, 68),
      ))
    }

/**
 * Highest offsets in both files. The Danish entry runs to 4295 + 87 = 4382 exclusive, and the
 * default entry to 4455 + 83 = 4538 exclusive.
 */
internal val Res.string.situation_code_validity_warning: StringResource by lazy {
      StringResource("string:situation_code_validity_warning", "situation_code_validity_warning", setOf(
        ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 4295, 87),
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 4455, 83),
      ))
    }

/**
 * Registers every handle declared above in the caller's map, keyed by the plain name without the
 * string: prefix. Reading each property forces its lazy initializer, so after one call every
 * handle is built. put replaces any existing value under the same key, so a repeated call still
 * leaves one entry per key. The marker annotation makes callers opt in to InternalResourceApi too.
 */
@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Each map key matches the resource's own key argument exactly. A mismatch would register a
  // handle under a name that lookups by the real key never find.
  map.put("method_code_validity_warning", Res.string.method_code_validity_warning)
  map.put("risk_behaviour_assessment_actions", Res.string.risk_behaviour_assessment_actions)
  map.put("risk_behaviour_assessment_confirm_delete_message", Res.string.risk_behaviour_assessment_confirm_delete_message)
  map.put("risk_behaviour_assessment_create", Res.string.risk_behaviour_assessment_create)
  map.put("risk_behaviour_assessment_create_title", Res.string.risk_behaviour_assessment_create_title)
  map.put("risk_behaviour_assessment_delete", Res.string.risk_behaviour_assessment_delete)
  map.put("risk_behaviour_assessment_green", Res.string.risk_behaviour_assessment_green)
  map.put("risk_behaviour_assessment_green_title", Res.string.risk_behaviour_assessment_green_title)
  map.put("risk_behaviour_assessment_history_no_assessments", Res.string.risk_behaviour_assessment_history_no_assessments)
  map.put("risk_behaviour_assessment_history_title", Res.string.risk_behaviour_assessment_history_title)
  map.put("risk_behaviour_assessment_history_title_assisting_text", Res.string.risk_behaviour_assessment_history_title_assisting_text)
  map.put("risk_behaviour_assessment_mark_as_primary", Res.string.risk_behaviour_assessment_mark_as_primary)
  map.put("risk_behaviour_assessment_marked_as_color_part_1", Res.string.risk_behaviour_assessment_marked_as_color_part_1)
  map.put("risk_behaviour_assessment_marked_as_color_part_2", Res.string.risk_behaviour_assessment_marked_as_color_part_2)
  map.put("risk_behaviour_assessment_marked_as_primary", Res.string.risk_behaviour_assessment_marked_as_primary)
  map.put("risk_behaviour_assessment_no_actions", Res.string.risk_behaviour_assessment_no_actions)
  map.put("risk_behaviour_assessment_primary_assessment_required", Res.string.risk_behaviour_assessment_primary_assessment_required)
  map.put("risk_behaviour_assessment_read_title", Res.string.risk_behaviour_assessment_read_title)
  map.put("risk_behaviour_assessment_red", Res.string.risk_behaviour_assessment_red)
  map.put("risk_behaviour_assessment_red_title", Res.string.risk_behaviour_assessment_red_title)
  map.put("risk_behaviour_assessment_signs", Res.string.risk_behaviour_assessment_signs)
  map.put("risk_behaviour_assessment_yellow", Res.string.risk_behaviour_assessment_yellow)
  map.put("risk_behaviour_assessment_yellow_title", Res.string.risk_behaviour_assessment_yellow_title)
  map.put("risk_behaviour_end_profile_button_text", Res.string.risk_behaviour_end_profile_button_text)
  map.put("risk_behaviour_end_profile_message", Res.string.risk_behaviour_end_profile_message)
  map.put("risk_behaviour_profile_actions_green", Res.string.risk_behaviour_profile_actions_green)
  map.put("risk_behaviour_profile_actions_red", Res.string.risk_behaviour_profile_actions_red)
  map.put("risk_behaviour_profile_actions_yellow", Res.string.risk_behaviour_profile_actions_yellow)
  map.put("risk_behaviour_profile_add_situation", Res.string.risk_behaviour_profile_add_situation)
  map.put("risk_behaviour_profile_already_exists_for_organization", Res.string.risk_behaviour_profile_already_exists_for_organization)
  map.put("risk_behaviour_profile_change_method", Res.string.risk_behaviour_profile_change_method)
  map.put("risk_behaviour_profile_change_method_text", Res.string.risk_behaviour_profile_change_method_text)
  map.put("risk_behaviour_profile_copy_and_end_current", Res.string.risk_behaviour_profile_copy_and_end_current)
  map.put("risk_behaviour_profile_create", Res.string.risk_behaviour_profile_create)
  // Put order does not affect lookups by key. It follows declaration order here, not the order of
  // entries inside the strings files.
  map.put("risk_behaviour_profile_delete_manual_situation_confirm_dialog_title", Res.string.risk_behaviour_profile_delete_manual_situation_confirm_dialog_title)
  map.put("risk_behaviour_profile_deviating_threatning_behaviour_red", Res.string.risk_behaviour_profile_deviating_threatning_behaviour_red)
  map.put("risk_behaviour_profile_edit_followup_date", Res.string.risk_behaviour_profile_edit_followup_date)
  map.put("risk_behaviour_profile_end_profile", Res.string.risk_behaviour_profile_end_profile)
  map.put("risk_behaviour_profile_follow_up_date", Res.string.risk_behaviour_profile_follow_up_date)
  map.put("risk_behaviour_profile_general_behaviour", Res.string.risk_behaviour_profile_general_behaviour)
  map.put("risk_behaviour_profile_habitual_behaviour_green", Res.string.risk_behaviour_profile_habitual_behaviour_green)
  map.put("risk_behaviour_profile_manual_situation_confirm_dialog_text", Res.string.risk_behaviour_profile_manual_situation_confirm_dialog_text)
  map.put("risk_behaviour_profile_manual_situations", Res.string.risk_behaviour_profile_manual_situations)
  map.put("risk_behaviour_profile_manual_situations_duplicate", Res.string.risk_behaviour_profile_manual_situations_duplicate)
  map.put("risk_behaviour_profile_method", Res.string.risk_behaviour_profile_method)
  map.put("risk_behaviour_profile_no_method", Res.string.risk_behaviour_profile_no_method)
  map.put("risk_behaviour_profile_norm_breaking_behaviour_yellow", Res.string.risk_behaviour_profile_norm_breaking_behaviour_yellow)
  map.put("risk_behaviour_profile_organization_shielding", Res.string.risk_behaviour_profile_organization_shielding)
  map.put("risk_behaviour_profile_signs_green", Res.string.risk_behaviour_profile_signs_green)
  map.put("risk_behaviour_profile_signs_red", Res.string.risk_behaviour_profile_signs_red)
  map.put("risk_behaviour_profile_signs_yellow", Res.string.risk_behaviour_profile_signs_yellow)
  map.put("risk_behaviour_profile_situation", Res.string.risk_behaviour_profile_situation)
  map.put("risk_behaviour_profile_title", Res.string.risk_behaviour_profile_title)
  // Last put. With all keys distinct, the map gains 54 entries from this call, one for each
  // property declared above.
  map.put("situation_code_validity_warning", Res.string.situation_code_validity_warning)
}

/*
 * Declares one lazily built StringResource per text key and offers a function that registers all
 * of them by key in a map the caller supplies. Each resource has two ResourceItem variants. One
 * carries the LanguageQualifier "da" and points into the values-da strings file. The other has no
 * qualifiers and points into the values strings file. Each variant gives the byte offset and size
 * of its entry within that file. When a string is resolved, the Compose resources library chooses
 * the variant whose qualifiers best match the current environment, and the unqualified one serves
 * as the default. The file-level opt-in lets the declarations below use InternalResourceApi types
 * without annotating each one.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Common path prefix for every ResourceItem below. Each item appends either
 * values-da/strings.commonMain.cvr or values/strings.commonMain.cvr, so changing this constant
 * moves all 104 item paths at once, and they must still match where the resource files are
 * packaged.
 */
private const val MD: String = "composeResources/com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources/"

/**
 * The first StringResource argument is the id, "string:" plus the key. The second is the key that
 * the collector function maps. For back, the Danish item reads 24 bytes starting at offset 10 of
 * the values-da file, and the default reads 20 bytes from offset 10 of the values file. The
 * offsets are equal only because they index different files. The lazy delegate builds the object
 * on first read, and Kotlin's default lazy mode is synchronized, so concurrent first reads share
 * one instance.
 */
public val Res.string.back: StringResource by lazy { StringResource("string:back", "back",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 10, 24),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 20),
        )
    ) }

/**
 * Offsets chain from the previous entry stored in the same file. Back's default span is bytes 10
 * to 29 and cancel starts at 31. In the Danish file back spans 10 to 33 and cancel starts at 35,
 * so one byte lies between consecutive entries.
 */
public val Res.string.cancel: StringResource by lazy { StringResource("string:cancel", "cancel",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 35, 26),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 31, 22),
        )
    ) }

/**
 * Stored last in both files, not third. Validation_required ends at 2268 + 55 = 2323 in the Danish
 * file and 2240 + 63 = 2303 in the default file, and clear starts one byte later in each. The
 * order of declarations here does not reflect the order of entries in the files.
 */
public val Res.string.clear: StringResource by lazy { StringResource("string:clear", "clear",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2324, 17),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2304, 21),
        )
    ) }

/**
 * Same chain as above: default 54 = 31 + 22 + 1 after cancel, and Danish 62 = 35 + 26 + 1.
 */
public val Res.string.close: StringResource by lazy { StringResource("string:close", "close",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 62, 17),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 54, 21),
        )
    ) }

/**
 * The two sizes differ (57 versus 49) because each item measures its own text in its own file. A
 * size or offset copied from the other language's item would read the wrong bytes.
 */
public val Res.string.code_validity_warning: StringResource by lazy {
      StringResource("string:code_validity_warning", "code_validity_warning",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 80, 57),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 76, 49),
        )
    )
}

/**
 * Both variants are 27 bytes, yet the offsets differ by 12 (138 versus 126) because the earlier
 * Danish entries are longer in total.
 */
public val Res.string.comment: StringResource by lazy { StringResource("string:comment", "comment",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 138, 27),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 126, 27),
        )
    ) }

public val Res.string.confirm: StringResource by lazy { StringResource("string:confirm", "confirm",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 166, 27),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 154, 27),
        )
    ) }

/**
 * Continues after confirm in each file: 166 + 27 + 1 = 194 and 154 + 27 + 1 = 182.
 */
public val Res.string.date_and_time: StringResource by lazy {
      StringResource("string:date_and_time", "date_and_time",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 194, 37),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 182, 41),
        )
    )
}

/**
 * Declared before its two longer-named variants but stored after them. The Danish offset 354
 * follows date_out_of_range_from_date at 294 + 59 + 1, and the default offset 350 follows 290 + 59
 * + 1.
 */
public val Res.string.date_out_of_range: StringResource by lazy {
      StringResource("string:date_out_of_range", "date_out_of_range",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 354, 61),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 350, 65),
        )
    )
}

/**
 * Stored directly after date_and_time: 194 + 37 + 1 = 232 in the Danish file and 182 + 41 + 1 =
 * 224 in the default file.
 */
public val Res.string.date_out_of_range_before_date: StringResource by lazy {
      StringResource("string:date_out_of_range_before_date", "date_out_of_range_before_date",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 232, 61),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 224, 65),
        )
    )
}

/**
 * Follows the before_date entry: 232 + 61 + 1 = 294 and 224 + 65 + 1 = 290.
 */
public val Res.string.date_out_of_range_from_date: StringResource by lazy {
      StringResource("string:date_out_of_range_from_date", "date_out_of_range_from_date",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 294, 59),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 290, 59),
        )
    )
}

/**
 * Stored after the three date_period_* entries. It starts where date_period_start_required ends
 * plus one byte: 566 + 66 + 1 = 633 and 558 + 66 + 1 = 625.
 */
public val Res.string.date_period: StringResource by lazy { StringResource("string:date_period", "date_period",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 633,
                    31),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 625, 27),
        )
    ) }

/**
 * Both files place this entry at 416 for different reasons. The Danish offset is 354 + 61 + 1 and
 * the default offset is 350 + 65 + 1.
 */
public val Res.string.date_period_end_required: StringResource by lazy {
      StringResource("string:date_period_end_required", "date_period_end_required",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 416,
                    64),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 416, 60),
        )
    )
}

/**
 * Continues from the end_required entry: 416 + 64 + 1 = 481 and 416 + 60 + 1 = 477.
 */
public val Res.string.date_period_exceeds_max_days: StringResource by lazy {
      StringResource("string:date_period_exceeds_max_days", "date_period_exceeds_max_days",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 481,
                    84),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 477, 80),
        )
    )
}

public val Res.string.date_period_start_required: StringResource by lazy {
      StringResource("string:date_period_start_required", "date_period_start_required",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 566,
                    66),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 558, 66),
        )
    )
}

public val Res.string.delete: StringResource by lazy { StringResource("string:delete", "delete",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 665,
                    22),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 653, 22),
        )
    ) }

/**
 * Stored after discard_changes, although it is declared before it: 688 + 47 + 1 = 736 and 676 + 43
 * + 1 = 720.
 */
public val Res.string.discard: StringResource by lazy { StringResource("string:discard", "discard",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 736,
                    27),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 720, 27),
        )
    ) }

/**
 * Follows delete in each file: 665 + 22 + 1 = 688 and 653 + 22 + 1 = 676.
 */
public val Res.string.discard_changes: StringResource by lazy {
      StringResource("string:discard_changes", "discard_changes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 688,
                    47),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 676, 43),
        )
    )
}

public val Res.string.edit: StringResource by lazy { StringResource("string:edit", "edit",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 764,
                    24),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 748, 20),
        )
    ) }

public val Res.string.empty_placeholder: StringResource by lazy {
      StringResource("string:empty_placeholder", "empty_placeholder",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 789,
                    25),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 769, 25),
        )
    )
}

/**
 * Like discard, this entry is stored after its longer-named sibling error_occurred: 815 + 46 + 1 =
 * 862 and 795 + 46 + 1 = 842.
 */
public val Res.string.error: StringResource by lazy { StringResource("string:error", "error",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 862,
                    21),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 842, 21),
        )
    ) }

public val Res.string.error_occurred: StringResource by lazy {
      StringResource("string:error_occurred", "error_occurred",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 815,
                    46),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 795, 46),
        )
    )
}

public val Res.string.history_number_label: StringResource by lazy {
      StringResource("string:history_number_label", "history_number_label",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 884,
                    56),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 864, 56),
        )
    )
}

public val Res.string.load_history: StringResource by lazy {
      StringResource("string:load_history", "load_history",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 941,
                    44),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 921, 36),
        )
    )
}

public val Res.string.menu_with_actions: StringResource by lazy {
      StringResource("string:menu_with_actions", "menu_with_actions",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 986,
                    37),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 958, 37),
        )
    )
}

/**
 * The key and id keep the spelling no_registred_information, and any code resolving it by name
 * must use exactly that spelling.
 */
public val Res.string.no_registred_information: StringResource by lazy {
      StringResource("string:no_registred_information", "no_registred_information",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1024,
                    72),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 996, 68),
        )
    )
}

public val Res.string.none_selected: StringResource by lazy { StringResource("string:none_selected", "none_selected",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1097,
                    37),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1065, 41),
        )
    ) }

/**
 * The smallest entries in this list, 14 bytes in both files. They follow none_selected at 1097 +
 * 37 + 1 and 1065 + 41 + 1.
 */
public val Res.string.ok: StringResource by lazy { StringResource("string:ok", "ok",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1135,
                    14),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1107, 14),
        )
    ) }

public val Res.string.organization: StringResource by lazy { StringResource("string:organization", "organization",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1150,
                    36),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1122, 36),
        )
    ) }

public val Res.string.primary: StringResource by lazy { StringResource("string:primary", "primary",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1187,
                    27),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1159, 27),
        )
    ) }

/**
 * Stored after save_changes: 1215 + 40 + 1 = 1256 in the Danish file and 1187 + 36 + 1 = 1224 in
 * the default file.
 */
public val Res.string.save: StringResource by lazy { StringResource("string:save", "save",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1256,
                    16),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1224, 20),
        )
    ) }

/**
 * The default offset 1187 matches primary's Danish offset only by coincidence, since the two lie
 * in different files. The default offset follows primary's default entry at 1159 + 27 + 1.
 */
public val Res.string.save_changes: StringResource by lazy {
      StringResource("string:save_changes", "save_changes",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1215,
                    40),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1187, 36),
        )
    )
}

public val Res.string.search: StringResource by lazy { StringResource("string:search", "search",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1273,
                    22),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1245, 22),
        )
    ) }

public val Res.string.see_less: StringResource by lazy { StringResource("string:see_less", "see_less",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1296,
                    28),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1268, 28),
        )
    ) }

public val Res.string.see_more: StringResource by lazy { StringResource("string:see_more", "see_more",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1325,
                    28),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1297, 28),
        )
    ) }

public val Res.string.select_date: StringResource by lazy { StringResource("string:select_date", "select_date",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1354,
                    35),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1326, 35),
        )
    ) }

public val Res.string.select_time: StringResource by lazy { StringResource("string:select_time", "select_time",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1390,
                    31),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1362, 35),
        )
    ) }

public val Res.string.show_selected_only: StringResource by lazy {
      StringResource("string:show_selected_only", "show_selected_only",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1422,
                    46),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1398, 50),
        )
    )
}

/**
 * Stored between timestamp_updated and unsaved_changes_dialog_title rather than near the top. It
 * follows 2017 + 37 + 1 = 2055 in the Danish file and 2009 + 37 + 1 = 2047 in the default file.
 */
public val Res.string.time: StringResource by lazy { StringResource("string:time", "time",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2055,
                    16),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2047, 20),
        )
    ) }

/**
 * Follows show_selected_only: 1422 + 46 + 1 = 1469 and 1398 + 50 + 1 = 1449.
 */
public val Res.string.timestamp_created: StringResource by lazy {
      StringResource("string:timestamp_created", "timestamp_created",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1469,
                    37),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1449, 37),
        )
    )
}

/**
 * Stored after timestamp_format_without_roles_and_orgs, which ends at 1747 + 71 in the Danish file
 * and 1731 + 71 in the default file, with one byte before each start.
 */
public val Res.string.timestamp_format: StringResource by lazy {
      StringResource("string:timestamp_format", "timestamp_format",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1819,
                    64),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1803, 64),
        )
    )
}

public val Res.string.timestamp_format_citizen: StringResource by lazy {
      StringResource("string:timestamp_format_citizen", "timestamp_format_citizen",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1507,
                    68),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1487, 68),
        )
    )
}

/**
 * Its default item, 101 bytes, is larger than the Danish one at 97. Which variant is longer varies
 * from entry to entry.
 */
public val Res.string.timestamp_format_on_behalf_of_citizen: StringResource by lazy {
      StringResource("string:timestamp_format_on_behalf_of_citizen",
        "timestamp_format_on_behalf_of_citizen",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1576,
                    97),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1556, 101),
        )
    )
}

public val Res.string.timestamp_format_service_account: StringResource by lazy {
      StringResource("string:timestamp_format_service_account",
        "timestamp_format_service_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1674,
                    72),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1658, 72),
        )
    )
}

public val Res.string.timestamp_format_without_roles_and_orgs: StringResource by lazy {
      StringResource("string:timestamp_format_without_roles_and_orgs",
        "timestamp_format_without_roles_and_orgs",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1747,
                    71),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1731, 71),
        )
    )
}

/**
 * Follows timestamp_format: 1819 + 64 + 1 = 1884 and 1803 + 64 + 1 = 1868.
 */
public val Res.string.timestamp_service_account: StringResource by lazy {
      StringResource("string:timestamp_service_account",
        "timestamp_service_account",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1884,
                    49),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1868, 53),
        )
    )
}

public val Res.string.timestamp_summary_format: StringResource by lazy {
      StringResource("string:timestamp_summary_format",
        "timestamp_summary_format",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1934,
                    48),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1922, 48),
        )
    )
}

public val Res.string.timestamp_unknown: StringResource by lazy {
      StringResource("string:timestamp_unknown", "timestamp_unknown",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 1983,
                    33),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 1971, 37),
        )
    )
}

public val Res.string.timestamp_updated: StringResource by lazy {
      StringResource("string:timestamp_updated", "timestamp_updated",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2017,
                    37),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2009, 37),
        )
    )
}

/**
 * The largest item in this list is the 120-byte Danish variant. It sits after time at 2055 + 16 +
 * 1, and the default sits at 2047 + 20 + 1.
 */
public val Res.string.unsaved_changes_dialog_title: StringResource by lazy {
      StringResource("string:unsaved_changes_dialog_title",
        "unsaved_changes_dialog_title",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2072,
                    120),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2068, 104),
        )
    )
}

public val Res.string.validation_invalid_typeahead_value: StringResource by lazy {
      StringResource("string:validation_invalid_typeahead_value",
        "validation_invalid_typeahead_value",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2193,
                    74),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2173, 66),
        )
    )
}

/**
 * The last entry before clear in both files. Its end plus one byte gives clear's offsets 2324 and
 * 2304.
 */
public val Res.string.validation_required: StringResource by lazy {
      StringResource("string:validation_required", "validation_required",
        setOf(
            ResourceItem(setOf(LanguageQualifier("da")), "${MD}values-da/strings.commonMain.cvr", 2268,
                    55),
            ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 2240, 63),
        )
    )
}

/**
 * Puts every resource declared above into the caller's map under the same key string passed as
 * that resource's second argument. Reading each property here runs its lazy initializer, so one
 * call builds all 52 resources. MutableMap.put replaces any value already stored under a key, so
 * if the same map is filled twice or shared with another collector, the last value written for a
 * key wins. The annotation requires callers to opt in to InternalResourceApi.
 */
@InternalResourceApi
public fun `_collectCommonMainString0Resources`(map: MutableMap<String,
        StringResource>): Unit {
    // The compiler does not check that a key matches its property name. A mistyped key would
    // register the resource under a name that lookups by the correct key never find.
    map.put("back", Res.string.back)
    map.put("cancel", Res.string.cancel)
    map.put("clear", Res.string.clear)
    map.put("close", Res.string.close)
    map.put("code_validity_warning", Res.string.code_validity_warning)
    map.put("comment", Res.string.comment)
    map.put("confirm", Res.string.confirm)
    map.put("date_and_time", Res.string.date_and_time)
    map.put("date_out_of_range", Res.string.date_out_of_range)
    map.put("date_out_of_range_before_date", Res.string.date_out_of_range_before_date)
    map.put("date_out_of_range_from_date", Res.string.date_out_of_range_from_date)
    map.put("date_period", Res.string.date_period)
    map.put("date_period_end_required", Res.string.date_period_end_required)
    map.put("date_period_exceeds_max_days", Res.string.date_period_exceeds_max_days)
    map.put("date_period_start_required", Res.string.date_period_start_required)
    map.put("delete", Res.string.delete)
    map.put("discard", Res.string.discard)
    map.put("discard_changes", Res.string.discard_changes)
    map.put("edit", Res.string.edit)
    map.put("empty_placeholder", Res.string.empty_placeholder)
    map.put("error", Res.string.error)
    map.put("error_occurred", Res.string.error_occurred)
    map.put("history_number_label", Res.string.history_number_label)
    map.put("load_history", Res.string.load_history)
    map.put("menu_with_actions", Res.string.menu_with_actions)
    // Keeps the same no_registred_information spelling as the property and its id.
    map.put("no_registred_information", Res.string.no_registred_information)
    map.put("none_selected", Res.string.none_selected)
    map.put("ok", Res.string.ok)
    map.put("organization", Res.string.organization)
    map.put("primary", Res.string.primary)
    map.put("save", Res.string.save)
    map.put("save_changes", Res.string.save_changes)
    map.put("search", Res.string.search)
    map.put("see_less", Res.string.see_less)
    map.put("see_more", Res.string.see_more)
    map.put("select_date", Res.string.select_date)
    map.put("select_time", Res.string.select_time)
    map.put("show_selected_only", Res.string.show_selected_only)
    map.put("time", Res.string.time)
    map.put("timestamp_created", Res.string.timestamp_created)
    map.put("timestamp_format", Res.string.timestamp_format)
    map.put("timestamp_format_citizen", Res.string.timestamp_format_citizen)
    map.put("timestamp_format_on_behalf_of_citizen", Res.string.timestamp_format_on_behalf_of_citizen)
    map.put("timestamp_format_service_account", Res.string.timestamp_format_service_account)
    map.put("timestamp_format_without_roles_and_orgs", Res.string.timestamp_format_without_roles_and_orgs)
    map.put("timestamp_service_account", Res.string.timestamp_service_account)
    map.put("timestamp_summary_format", Res.string.timestamp_summary_format)
    map.put("timestamp_unknown", Res.string.timestamp_unknown)
    map.put("timestamp_updated", Res.string.timestamp_updated)
    map.put("unsaved_changes_dialog_title", Res.string.unsaved_changes_dialog_title)
    map.put("validation_invalid_typeahead_value", Res.string.validation_invalid_typeahead_value)
    // Last registration. A resource declared above but left out of this list would still be
    // reachable through its property, yet absent from the map.
    map.put("validation_required", Res.string.validation_required)
}

/*
 * Declares the general_information string resource as a lazy StringResource with two entries, one
 * Danish and one unqualified, each pointing into a compiled strings file. A collector adds that
 * resource to a map under its key, and allStringResources calls this collector.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the same folder prefix that Res uses. The items below add the values or values-da
 * subfolder.
 */
private const val MD: String =
    "composeResources/com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources/"

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // The key must equal the second StringResource argument so that map lookups by name find it.
  map.put("general_information", Res.string.general_information)
}

private val general_informationDelegate: Lazy<StringResource> = lazy {
  // Only the Danish item carries a language qualifier. The unqualified item uses the values
  // folder.
  StringResource("string:general_information", "general_information",
      setOf(ResourceItem(setOf(LanguageQualifier("da")),
      "${MD}values-da/strings.commonMain.cvr", 10, 55), ResourceItem(setOf(),
      "${MD}values/strings.commonMain.cvr", 10, 55)))
}

public val Res.string.general_information: StringResource by general_informationDelegate

/*
 * Builds one lookup map per resource kind, from resource key to resource object, and exposes each
 * as an extension property on Res. Each map is built on the first read of its property and then
 * reused. Only the string map gets entries, from the common-main string collector. The drawable,
 * string-array, plural and font maps start empty.
 */
package com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * No entries are added to this map here, so every lookup in allDrawableResources returns null.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy { mutableMapOf<String, DrawableResource>() }

public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

@OptIn(InternalResourceApi::class)
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
    // put replaces an earlier value, so a key collected twice keeps the later resource.
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

public val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy { mutableMapOf<String, StringArrayResource>() }

public val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy { mutableMapOf<String, PluralStringResource>() }

public val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy { mutableMapOf<String, FontResource>() }

public val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate

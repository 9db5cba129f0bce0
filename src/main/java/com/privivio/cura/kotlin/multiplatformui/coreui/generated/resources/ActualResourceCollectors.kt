/*
 * Exposes maps from resource name to resource on Res, one map for each kind of resource. Each map
 * is filled lazily on first read by a collector function that puts entries into a new mutable map.
 * The string-array and plural maps stay empty because no collector fills them.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // The value is typed as a read-only Map but is the mutable instance itself; lazy is
    // synchronized by default, so the collector runs at most once.
    mutableMapOf<String, DrawableResource>().apply { _collectCommonMainDrawable0Resources(this) }
}

public val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) }
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
    // Holds one entry, "icomoon", which comes from the collector in the font file.
    mutableMapOf<String, FontResource>().apply { _collectCommonMainFont0Resources(this) }
}

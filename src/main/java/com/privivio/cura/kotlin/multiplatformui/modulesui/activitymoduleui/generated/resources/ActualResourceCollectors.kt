/*
 * Builds lookup maps from resource keys to Compose resource objects for this module's Res, one map
 * per resource kind. Each map is built once, on first read. Only the string map gets entries, from
 * _collectCommonMainString0Resources. The drawable, plural, string-array and font maps stay empty.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy {
    // The map is exposed as a read-only Map, but the collector fills it in place before the lazy
    // block returns, so readers see the finished contents.
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf()
}

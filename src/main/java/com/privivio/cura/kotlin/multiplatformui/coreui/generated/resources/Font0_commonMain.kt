/*
 * Declares the icon font as a resource that points at its packaged .ttf path. It also registers
 * the font under the name "icomoon" in a map supplied by the caller.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This prefix is the same one that Res.readBytes and Res.getUri prepend.
 */
private const val MD: String = "composeResources/com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources/"
@OptIn(InternalResourceApi::class)
internal val Res.font.icomoon: FontResource by lazy {
      // A single item with an empty qualifier set, so there is no variant to choose between.
      FontResource(
  id = "font:icomoon",
  items = setOf(
    ResourceItem(setOf(), "${MD}font/icomoon.ttf", -1, -1),
  )
)
    }

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Called by the lazy allFontResources map; put replaces any earlier entry that has the same key.
  map.put("icomoon", Res.font.icomoon)
}

/*
 * Registers the outline_cancel vector drawable with the Compose resource system: a lazily built
 * DrawableResource points at its XML file below the MD prefix, and the collect function stores it
 * in a map under its name.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources/"

@OptIn(InternalResourceApi::class)
internal val Res.drawable.outline_cancel: DrawableResource by lazy {
      DrawableResource(
  id = "drawable:outline_cancel",
  items = setOf(
    ResourceItem(setOf(), "${MD}drawable/outline_cancel.xml", -1, -1),
  )
)
    }

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("outline_cancel", Res.drawable.outline_cancel)
}

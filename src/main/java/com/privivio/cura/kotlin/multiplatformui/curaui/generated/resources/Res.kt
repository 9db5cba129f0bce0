/*
 * Turns a relative path into a location under this package's composeResources folder before
 * reading bytes or building a URI. Provides empty namespace objects that resource properties
 * extend.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  /**
   * For "img.png", this suspends while reading composeResources/<package folder>/img.png.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources/$path")

  fun getUri(path: String): String = getResourceUri("composeResources/com.privivio.cura.kotlin.multiplatformui.curaui.generated.resources/$path")

  /**
   * These objects are empty. Properties such as Res.string.general_information attach to them as
   * extensions.
   */
  object drawable

  object string

  object font

  object array

  object plurals
}

/*
 * Gives this module one entry point for reading its bundled resource files as bytes or URIs, and
 * holds the nested objects that typed resource accessors hang off.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is relative: it is appended to this module's fixed resource folder, so callers pass
   * only the file's path inside that folder.
   */
  @InternalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources/" + path)

  @InternalResourceApi
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources/" + path)

  /**
   * These objects are empty and serve as receivers for extension properties such as
   * Res.string.risk_behaviour_assessment_history_title.
   */
  public object drawable

  public object string

  public object plurals

  public object font

  public object array
}

/*
 * Holds one shared composable lambda that draws the filled Close icon, with a localized string
 * resource as its content description.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.dictate_and_structure_title

internal object ComposableSingletons {

  /**
   * Because it is a val in an object, every caller gets this same lambda instance rather than a
   * new one each time its caller recomposes.
   */
  internal val lambda_636313212: @Composable () -> Unit = {
        Icon(
          imageVector = Icons.Default.Close,
          contentDescription = Res.string.dictate_and_structure_title.localized()
        )
      }

}

/*
 * Draws one activity entry as a spacer followed by a full-width card with a rounded border. The
 * card holds the activity name and a menu with a single add action that calls onAddClick.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraMenuActionsComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.generated.resources.add_activity

import kotlin.collections.listOf

@Composable
fun OrderPathwayActivityListItemComponent(activityName: String, onAddClick: () -> Unit) {

  // The spacer is emitted into the caller's layout, outside the card, so it puts the gap before
  // the card rather than inside it.
  Spacer(Modifier.height(CuraDimension.value8dp))

  // Border comes before clip, so the border itself is not clipped. The background comes after
  // clip, so it is filled only inside the rounded shape.
  val modifier = Modifier
        .fillMaxWidth()
        .border(
          width = CuraDimension.curaBorderWidth,
          color = MaterialTheme.colorScheme.outlineVariant,
          shape = CuraDimension.curaRoundedCornerShapeDefault
        )
        .clip(
          shape = CuraDimension.curaRoundedCornerShapeDefault
        )
        .background(
          color = MaterialTheme.colorScheme.surface
        )

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {

    // Weight 1f gives the name all the width left over after the spacer and the menu. A long name
    // therefore wraps to at most two lines and ends in an ellipsis instead of pushing the menu off
    // the row.
    Text(
      text = activityName,
      modifier = Modifier.weight(weight = 1f).padding(start = CuraDimension.value16dp, top = CuraDimension.value8dp, bottom = CuraDimension.value8dp),
      style = MaterialTheme.typography.titleMedium,
      overflow = TextOverflow.Ellipsis,
      maxLines = 2
    )

    Spacer(Modifier.width(CuraDimension.value8dp))

    // The list is rebuilt on each recomposition. The single add action is always enabled, and its
    // label is localized during composition.
    val menuActions = listOf(MenuAction(label = Res.string.add_activity.localized(), onClick = onAddClick, enabled = true))

    CuraMenuActionsComponent(menuActions = menuActions)
  }


}

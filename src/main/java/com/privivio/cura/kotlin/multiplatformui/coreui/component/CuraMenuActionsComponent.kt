package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.menu_with_actions
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction

/**
 * Overflow button that opens the actions as a drop-down menu. Hidden actions are left out, a
 * disabled action is shown but cannot be chosen, and choosing an action closes the menu first.
 */
@Composable
fun CuraMenuActionsComponent(
    menuActions: List<MenuAction>,
    modifier: Modifier = Modifier,
) {
    // With no visible action there is no menu to open.
    if (menuActions.none { it.isVisible }) return
    // The open state is remembered but not saved, so the menu starts closed whenever this
    // component re-enters composition.
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        IconButton(onClick = { expanded.value = true }) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = localized(Res.string.menu_with_actions),
            )
        }
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Filtered again here because the early return only proves that at least one action is
            // visible; hidden ones must still be skipped.
            menuActions.filter { it.isVisible }.forEach { action ->
                if (action.addDivider) {
                    // The divider is drawn above the action that asks for it, not below.
                    HorizontalDivider()
                }
                // The menu is closed before the action runs, so it is already closed even if the
                // action throws or opens another screen.
                DropdownMenuItem(
                    text = { Text(action.label) },
                    enabled = action.enabled,
                    onClick = {
                        expanded.value = false
                        action.onClick()
                    },
                )
            }
        }
    }
}

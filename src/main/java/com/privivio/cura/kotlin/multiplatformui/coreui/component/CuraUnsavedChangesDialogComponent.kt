/*
 * Asks the user what to do with unsaved edits, using a modal dialog with a title and three
 * buttons: back, discard and save. The component keeps no state. Each button only calls its
 * matching callback. Closing the dialog is up to the caller, which must stop composing it once a
 * choice has been handled.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.CuraIcon
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.back
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.discard_changes
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.save
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.unsaved_changes_dialog_title

@Composable
fun CuraUnsavedChangesDialogComponent(
    onSave: () -> Unit,
    onDiscard: () -> Unit,
    onBack: () -> Unit,
) {
    // Dismissing the dialog, for example with a back press or a tap outside it, goes to onBack.
    // That is the same callback the Back button uses, so a dismissal counts as choosing Back.
    Dialog(
        onDismissRequest = onBack,
        properties = DialogProperties(usePlatformDefaultWidth = true),
    ) {
        // Gives the dialog its background and the rounded shape from CuraDimension.
        Surface(shape = CuraDimension.curaRoundedCornerShapeDefault) {
            Column {
                // The title has less padding below than on its other sides, which keeps it closer
                // to the buttons.
                Text(
                    text = localized(Res.string.unsaved_changes_dialog_title),
                    modifier = Modifier.padding(
                        start = CuraDimension.value24dp,
                        top = CuraDimension.value24dp,
                        end = CuraDimension.value24dp,
                        bottom = CuraDimension.value16dp,
                    ),
                    style = MaterialTheme.typography.titleLarge,
                )
                // FlowRow moves buttons onto extra lines when the localized labels are too wide
                // for one row. spacedBy with Alignment.End packs the buttons against the right
                // edge and puts the same gap between each pair.
                FlowRow(
                    modifier = Modifier.fillMaxWidth().padding(CuraDimension.value8dp),
                    horizontalArrangement = Arrangement.spacedBy(CuraDimension.value8dp, Alignment.End),
                ) {
                    CuraButtonComponent(
                        text = localized(Res.string.back),
                        onClick = onBack,
                    )
                    // Discard and Save get leading icons and Back does not.
                    CuraButtonComponent(
                        text = localized(Res.string.discard_changes),
                        onClick = onDiscard,
                        leadingIcon = CuraIcon.MaterialIcon(Icons.Filled.Delete),
                    )
                    // Save comes last and is the only primary button, so it ends up at the far
                    // right as the main action.
                    CuraButtonComponent(
                        text = localized(Res.string.save),
                        onClick = onSave,
                        leadingIcon = CuraIcon.MaterialIcon(Icons.Filled.Check),
                        primary = true,
                    )
                }
            }
        }
    }
}

/*
 * Shows a modal confirmation dialog with a title, a message and two buttons, and reports the
 * user's choice through the onConfirm and onCancel callbacks. A rounded surface holds a column:
 * the title, then the message, then a button row aligned to the right. When callers pass no
 * labels, the buttons use the localized confirm and cancel strings.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.cancel
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.confirm

/**
 * Default Cura styled dialog component.
 */
@Composable
fun CuraConfirmDialogComponent(
    title: String,
    message: String,
    confirmButtonText: String = localized(Res.string.confirm),
    cancelButtonText: String = localized(Res.string.cancel),
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissal by tapping outside or pressing back calls onCancel, the same as the cancel button.
    // The dialog stays open while this function is composed, so the caller must stop calling it to
    // close the dialog.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = true,
        ),
    ) {
        Surface(
            shape = CuraDimension.curaRoundedCornerShapeDefault,
        ) {
            Column {
                // The 16dp bottom padding here plus the message's 8dp top padding gives a 24dp gap
                // between the title and the message.
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = CuraDimension.value24dp,
                        top = CuraDimension.value24dp,
                        end = CuraDimension.value24dp,
                        bottom = CuraDimension.value16dp,
                    ),
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = message,
                    modifier = Modifier.padding(
                        horizontal = CuraDimension.value24dp,
                        vertical = CuraDimension.value8dp,
                    ),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // fillMaxWidth is needed for Arrangement.End to work, because a row that only
                // wraps its content has no free space to push the buttons into.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(CuraDimension.value8dp),
                    horizontalArrangement = Arrangement.End,
                ) {
                    // The confirm button comes first, so the cancel button sits at the far right
                    // edge.
                    CuraButtonComponent(
                        text = confirmButtonText,
                        onClick = onConfirm,
                    )
                    Spacer(modifier = Modifier.width(CuraDimension.value8dp))
                    CuraButtonComponent(
                        text = cancelButtonText,
                        onClick = onCancel,
                    )
                }
            }
        }
    }
}

/*
 * Shows a modal error dialog with a title, a general message and a single confirm button. When an
 * error is given, its own message is added under the general one. Closing it by back press,
 * outside tap or the button all goes through the same onDismiss callback. The caller therefore
 * controls visibility: the dialog stays on screen while it is composed and goes away only when the
 * caller stops composing it.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.error
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.error_occurred
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.ok

/**
 * The default texts are read from string resources during composition, so they follow the current
 * locale unless the caller passes its own.
 */
@Composable
fun CuraErrorDialogComponent(
    error: Throwable?,
    onDismiss: () -> Unit,
    title: String = Res.string.error.localized(),
    message: String = Res.string.error_occurred.localized(),
    confirmButtonText: String = Res.string.ok.localized(),
) {

    // usePlatformDefaultWidth keeps the dialog at the platform's standard width instead of sizing
    // it to its content.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = true),
    ) {
        Surface(
            shape = CuraDimension.curaRoundedCornerShapeDefault
        ) {

            Column {
                // The title's 16dp bottom padding plus the message's 8dp top padding gives a 24dp
                // gap, the same as the outer margins.
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = CuraDimension.value24dp,
                        top = CuraDimension.value24dp,
                        end = CuraDimension.value24dp,
                        bottom = CuraDimension.value16dp
                    ),
                    style = MaterialTheme.typography.titleLarge
                )

                // The error's own message, if any, is appended below the general message
                Text(
                    text = "$message${error?.let { "\n\n" + it.message } ?: ""}",
                    modifier = Modifier.padding(
                        horizontal = CuraDimension.value24dp,
                        vertical = CuraDimension.value8dp
                    ),
                    style = MaterialTheme.typography.bodyLarge
                )

                // Full width with End arrangement places the button at the trailing edge, which is
                // the right edge in left-to-right layouts.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(CuraDimension.value8dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ) {
                    // The button is always enabled, so the user can close the dialog whatever
                    // error is shown.
                    CuraButtonComponent(
                        text = confirmButtonText,
                        onClick = onDismiss,
                        enabled = true,
                        primary = true
                    )
                }
            }
        }
    }
}

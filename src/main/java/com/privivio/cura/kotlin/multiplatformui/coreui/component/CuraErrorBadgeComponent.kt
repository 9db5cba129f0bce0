package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Small dot in the error colour that marks a control, e.g. the save button while fields are
 * invalid.
 */
@Composable
fun CuraErrorBadgeComponent(
    modifier: Modifier = Modifier,
) {
    // A badge with no content draws as a small dot; only the container colour is changed from the
    // default.
    Badge(
        modifier = modifier,
        containerColor = MaterialTheme.colorScheme.error,
    )
}

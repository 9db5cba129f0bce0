/*
 * Wraps a Material 3 switch with theme colours and a thumb icon, and can place a small text label
 * to its right. The caller owns the checked state. The switch moves only when the caller passes a
 * new checked value from onCheckedChange.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension

/**
 * Row content is aligned to the start and centred vertically, so a label sits level with the
 * switch track.
 */
@Composable
fun CuraSwitchComponent(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    label: String? = null,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The thumb shows a check mark when on and a minus sign when off. Both icons have a null
        // contentDescription. In the unchecked state the icon uses onPrimary and the thumb uses
        // onSurface, so the icon stands out against the thumb.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            thumbContent = {
                Icon(
                    imageVector = if (checked) Icons.Default.Check else Icons.Default.Remove,
                    contentDescription = null
                )
            },
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                checkedTrackColor = MaterialTheme.colorScheme.primary,
                checkedBorderColor = MaterialTheme.colorScheme.primary,
                checkedIconColor = MaterialTheme.colorScheme.primary,
                uncheckedThumbColor = MaterialTheme.colorScheme.onSurface,
                uncheckedTrackColor = MaterialTheme.colorScheme.surfaceVariant,
                uncheckedBorderColor = MaterialTheme.colorScheme.outlineVariant,
                uncheckedIconColor = MaterialTheme.colorScheme.onPrimary
            )
        )
        // With a null label neither the spacer nor the text is added, so the row is just the
        // switch with no trailing gap.
        if (label != null) {
            Spacer(modifier = Modifier.width(CuraDimension.value4dp))
            // The label is only text beside the switch, so tapping it does not toggle the switch.
            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall,
                )
        }
    }
}

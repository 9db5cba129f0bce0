/*
 * Draws one checkbox row with a label, and draws nothing when a read-only, unchecked field is set
 * to hide. The checkbox and the whole row both report a toggle through onCheckedChange with the
 * negated checked value, and both are disabled in read-only mode. In outlined mode the row is
 * drawn as a rounded card, bordered and tinted while checked; otherwise it is a plain padded row.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.toHighlightedAnnotatedString

/**
 * Component that displays a label and a checkbox.
 * When readOnly is set, the checkbox and the row can't be toggled.
 */
@Composable
fun CuraCheckboxFieldComponent(
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    label: String,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
    readOnly: Boolean = false,
    hideIfUncheckedInReadOnlyMode: Boolean = false,
    highlightedText: String = ""
) {
    // The return comes before anything is emitted, so the hidden field takes no space. All three
    // flags must hold, e.g. readOnly=true and checked=false.
    if (hideIfUncheckedInReadOnlyMode && readOnly && !checked) {
        return
    }

    // The border shows only when the field is editable and checked, so a checked read-only field
    // has none. Only the outlined branch uses it.
    val borderModifier = when {
        readOnly -> Modifier
        checked -> Modifier.border(
            width = CuraDimension.curaBorderWidth,
            color = MaterialTheme.colorScheme.outline,
            shape = CuraDimension.curaRoundedCornerShapeDefault
        )
        else -> Modifier
    }

    // Clipping comes first so the border, background and click ripple that follow all keep the
    // rounded shape.
    val clickModifier = if (outlined) {
        modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = CuraDimension.value4dp)
            .clip(CuraDimension.curaRoundedCornerShapeDefault)
            .then(borderModifier)
            .then(
                if (checked) {
                    Modifier.background(MaterialTheme.colorScheme.primaryContainer)
                } else {
                    Modifier
                }
            )
            .clickable(enabled = !readOnly) { onCheckedChange(!checked) }
    } else {
        // Clickable comes before padding, so the 8dp padding is part of the tap area.
        modifier
            .fillMaxWidth()
            .clickable(enabled = !readOnly) { onCheckedChange(!checked) }
            .padding(CuraDimension.value8dp)
    }

    Row(modifier = clickModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = !readOnly,
        )
        Spacer(Modifier.width(CuraDimension.value8dp))
        // Keyed on both inputs, so the annotated string is rebuilt only when the label or
        // highlightedText change.
        val string = remember(label, highlightedText) { label.toHighlightedAnnotatedString(highlightedText) }
        Text(
            text = string
        )
    }
}

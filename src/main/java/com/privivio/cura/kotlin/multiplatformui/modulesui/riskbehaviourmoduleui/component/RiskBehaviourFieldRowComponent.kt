/*
 * Draws one labelled text field of the risk behaviour form as a full-width row, optionally
 * preceded by a thin coloured bar, and passes edits straight to the caller's callback. Read-only
 * rows whose value is null or blank draw nothing, so empty read-only details drop out of the
 * layout.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.component

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.privivio.cura.kotlin.multiplatformui.coreui.component.CuraTextFieldComponent
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension

/**
 * Callers must always pass readOnly; nonEditable and scrollState are only forwarded to the text
 * field, and onValueChange ignores input by default.
 */
@Composable
internal fun RiskBehaviourFieldRowComponent(
    value: String?,
    label: String,
    onValueChange: (String) -> Unit = { },
    leadingColorBar: Color? = null,
    readOnly: Boolean,
    nonEditable: Boolean = false,
    scrollState: ScrollState? = null,
) {
    // Read-only rows without a value are not shown at all
    if (readOnly && value.isNullOrBlank()) return

    // Min intrinsic height makes the row as tall as the text field, so the bar's fillMaxHeight
    // matches that height instead of growing unbounded.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingColorBar != null) {
            // Padding comes before background, so the colour spans the row height minus 12dp at
            // the top and 8dp at the bottom.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(CuraDimension.value8dp)
                    .padding(top = CuraDimension.value12dp, bottom = CuraDimension.value8dp)
                    .background(leadingColorBar),
            )
            Spacer(modifier = Modifier.width(CuraDimension.value12dp))
        }

        // Null becomes an empty string here, which only happens for editable rows because
        // read-only nulls returned earlier.
        CuraTextFieldComponent(
            value = value ?: "",
            onValueChange = onValueChange,
            label = label,
            readOnly = readOnly,
            nonEditable = nonEditable,
            scrollState = scrollState,
        )
    }
}

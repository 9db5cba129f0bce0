/*
 * Builds styled text from a string, with the first case-insensitive match of a search term in
 * bold.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.extensions

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

fun String.toHighlightedAnnotatedString(highlight: String) =
    buildAnnotatedString {
        // A blank term gives -1, so nothing is bolded; only the first match counts, so "Anna Berg"
        // with "berg" bolds the range from 5 to 9.
        val index = if (!highlight.isBlank()) indexOf(highlight, ignoreCase = true) else -1
        append(this@toHighlightedAnnotatedString)
        if (index != -1) {
            addStyle(
                style = SpanStyle(
                    fontWeight = FontWeight.Bold
                ),
                index,
                index + highlight.length
            )
        }
    }

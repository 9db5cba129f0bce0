/*
 * Renders a read-only text block with an optional label above it, and shortens long values to a
 * fading preview that the user can expand. The value is checked once against a line limit and a
 * character limit. That result, together with a saveable expanded flag, decides which annotated
 * string is built. Clickable link spans flip the flag, which recomposes the function and rebuilds
 * the string. A placeholder replaces the text only when the value is blank.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.see_less
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.see_more

/**
 * When the text exceeds a specific length or line count, it is truncated and ends with gradually
 * fading characters. "See more" and "See less" links will also appear when necessary.
 */
@Composable
fun CuraCollapsingTextFieldComponent(
    value: String,
    label: String?,
    largeLabel: Boolean = false,
    modifier: Modifier = Modifier,
    placeholderText: String? = null,
) {
    val seeMore = Res.string.see_more.localized()
    val seeLess = Res.string.see_less.localized()
    // Saved across recreation so an expanded text stays expanded; the two link listeners below are
    // the only writers.
    val isExpanded = rememberSaveable { mutableStateOf(value = false) }
    val theme = MaterialTheme.colorScheme
    val linkStyle =
        TextLinkStyles(
            style = SpanStyle(color = theme.primary),
        )
    // The limits apply independently, whichever is hit first: a 300-character single line
    // truncates on length, while seven short lines truncate on count.
    val maxChars = 280
    val maxLines = 6
    // lines() splits on every line terminator; an empty value still yields one line, so it never
    // triggers truncation by count.
    val lines = value.lines()
    val shouldTruncate = lines.size > maxLines || value.length > maxChars

    val annotatedString =
        buildAnnotatedString {
            if (!isExpanded.value && shouldTruncate) {
                // Lines are cut first and characters second, and the ellipsis is added after both
                // cuts, so the preview can reach 283 characters.
                val base =
                    lines
                        .take(n = maxLines)
                        .joinToString(separator = "\n")
                        .take(n = maxChars) + "..."
                // Alpha for each of the trailing characters, fading out towards the end
                val fadeAlphas = listOf(0.9f, 0.8f, 0.7f, 0.6f, 0.5f, 0.4f, 0.3f, 0.2f)
                // base always ends with the three dots, so it has at least three characters, and
                // eight alphas cover the dots plus up to five characters before them. For a
                // 300-character value, base is 283 characters and prefix is 275; the last five
                // text characters fade from 0.9 to 0.5, then the dots take 0.4, 0.3 and 0.2.
                val dotsCount = minOf(a = fadeAlphas.size, b = base.length)
                val prefix = base.dropLast(n = dotsCount)
                val dots = base.takeLast(n = dotsCount)

                append(text = prefix)

                // Each character gets its own span so that its alpha index matches its position in
                // dots; every alpha is applied to the onSurface colour.
                dots.forEachIndexed { index, char ->
                    val alpha = fadeAlphas[index]
                    withStyle(
                        style =
                            SpanStyle(
                                color = theme.onSurface.copy(alpha = alpha),
                            ),
                    ) {
                        append(char)
                    }
                }

                // Appended directly after the faded dots with no space; tapping it sets the flag,
                // which recomposes into the expanded branch.
                withLink(
                    link =
                        LinkAnnotation.Clickable(
                            tag = "SEE_MORE",
                            styles = linkStyle,
                            linkInteractionListener = {
                                isExpanded.value = true
                            },
                        ),
                ) {
                    append(text = seeMore)
                }
            } else {
                // Reached when the text is expanded or within both limits; the full value is shown
                // unchanged, and See less appears only if collapsing would shorten it.
                append(text = value)
                if (shouldTruncate) {
                    append(text = " ")
                    withLink(
                        link =
                            LinkAnnotation.Clickable(
                                tag = "SEE_LESS",
                                styles = linkStyle,
                                linkInteractionListener = {
                                    isExpanded.value = false
                                },
                            ),
                    ) {
                        append(text = seeLess)
                    }
                }
            }
        }

    Column(modifier = modifier.padding(vertical = CuraDimension.value8dp)) {
        label?.let { safeLabel ->
            Text(
                text = safeLabel,
                color = MaterialTheme.colorScheme.onSurface,
                style = if (largeLabel) MaterialTheme.typography.labelLarge else MaterialTheme.typography.bodyMedium,
            )
        }

        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(
                        color = theme.primaryContainer,
                        shape = CuraDimension.curaRoundedCornerShapeDefault,
                    ).padding(all = CuraDimension.value8dp),
        ) {
            // A blank value with no placeholder falls through to the annotated string, which then
            // shows the blank value itself.
            if (value.isBlank() && placeholderText != null) {
                Text(
                    text = placeholderText,
                    color = theme.onSurfaceVariant,
                    fontStyle = FontStyle.Italic,
                )
            } else {
                Text(text = annotatedString)
            }
        }
    }
}

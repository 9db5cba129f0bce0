/*
 * Draws a full-width rounded card: an optional colored bar on the left, a header row with title,
 * assisting text, icon buttons and a menu, an optional expand/collapse toggle, and then the
 * caller's content. Expansion is one saveable boolean that both the header row click and the
 * chevron button flip. For expandable cards the content gets a controller through
 * LocalCuraCardExpandController that can only open the card. When collapsed, the content is kept
 * composed only if LocalCuraDialogBaseViewModel yields a non-null value. In that case it is
 * measured but given zero size; otherwise it is dropped.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.CuraIconActionButton
import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.icons.getComposable
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction

/**
 * Every parameter except content has a default, so a bare call gives a non-expandable, shadowed
 * card with an empty header row.
 */
@Composable
fun CuraCardComponent(
    title: String? = null,
    assistingText: String? = null,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    expandable: Boolean = false,
    initialExpanded: Boolean = true,
    leadingColorBar: Color? = null,
    expandOnRight: Boolean = true,
    innerCardStyle: Boolean = false,
    iconActionButtons: List<CuraIconActionButton> = emptyList(),
    menuActions: List<MenuAction> = emptyList(),
    showHeaderDivider: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Returning before rememberSaveable means a hidden card keeps no expansion state, so when it
    // is shown again it starts from initialExpanded.
    if (!visible) return
    // The 8dp gap is emitted outside the card, above it in the caller's layout, and is skipped
    // together with the card when visible is false.
    Spacer(modifier = Modifier.height(CuraDimension.value8dp))
    // initialExpanded is read only on first composition; later changes to the argument are
    // ignored, and the saved value survives recreation.
    val isExpanded = rememberSaveable { mutableStateOf(initialExpanded) }
    // Non-expandable cards always show content, whatever isExpanded holds.
    val contentVisible = !expandable || isExpanded.value

    val hasIconActionButtons = iconActionButtons.isNotEmpty()
    val hasMenuActions = menuActions.isNotEmpty()
    val hasAdditionalHeaderActions = hasIconActionButtons || hasMenuActions
    // The header row is composed even when this is false; the flag only changes the content's top
    // padding.
    val hasHeaderContent = title != null || assistingText != null || hasAdditionalHeaderActions

    // Border or shadow comes before clip so the elevation shadow is drawn outside the rounded clip
    // rather than cut away by it, and the surface background is then filled inside that clip.
    val cardModifier =
        modifier
            .fillMaxWidth()
            .then(
                if (innerCardStyle) {
                    Modifier.border(
                        width = CuraDimension.curaBorderWidth,
                        color = MaterialTheme.colorScheme.outlineVariant,
                        shape = CuraDimension.curaRoundedCornerShapeDefault,
                    )
                } else {
                    Modifier.shadow(
                        elevation = CuraDimension.curaElevation,
                        shape = CuraDimension.curaRoundedCornerShapeDefault,
                    )
                },
            ).clip(CuraDimension.curaRoundedCornerShapeDefault)
            .background(
                color = MaterialTheme.colorScheme.surface,
            )

    // Local extension on RowScope so weight and alignByBaseline are available; exactly one of the
    // three call sites below runs per composition.
    @Composable
    fun RowScope.RowScopedHeader() {
        // Weight 1f takes the row's free width, which pushes the icon buttons and menu to the far
        // end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (title != null) {
                // weight with fill false lets a long title shrink and ellipsize on one line while
                // leaving room for the assisting text, and the baseline alignment keeps both texts
                // on the same baseline.
                Text(
                    text = title,
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .alignByBaseline()
                            .padding(vertical = CuraDimension.value8dp),
                    style = if (innerCardStyle) MaterialTheme.typography.titleMedium else MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            if (assistingText != null) {
                Spacer(modifier = Modifier.width(CuraDimension.value8dp))
                CuraTextComponent(assistingText, modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.bodyMedium)
            }
        }
        // Icon buttons are drawn in list order, before the menu.
        iconActionButtons.forEach { iconButton ->
            IconButton(onClick = iconButton.onClick) {
                iconButton.icon.getComposable()
            }
        }
        if (hasMenuActions) {
            CuraMenuActionsComponent(menuActions = menuActions)
        }
    }
    Column(modifier = cardModifier) {
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            if (leadingColorBar != null) {
                Box(
                    modifier =
                        Modifier
                            .width(CuraDimension.value8dp)
                            .fillMaxHeight()
                            .background(leadingColorBar),
                )
            }
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // With the chevron on the left, the clickable area spans the full width; with it
                // on the right, no width is imposed here.
                val rowModifier =
                    if (expandable) {
                        (if (!expandOnRight) Modifier.fillMaxWidth() else Modifier)
                            .clickable { isExpanded.value = !isExpanded.value }
                    } else {
                        Modifier
                    }
                Row(
                    modifier = rowModifier,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // expandOnRight false puts the chevron first and omits the 16dp start spacer,
                    // since the button itself gives the leading inset.
                    if (expandable) {
                        if (expandOnRight) {
                            Spacer(modifier = Modifier.width(CuraDimension.value16dp))
                            RowScopedHeader()
                        }
                        // The button handles its own taps, so a tap on it toggles once and does
                        // not also trigger the row's clickable.
                        IconButton(onClick = { isExpanded.value = !isExpanded.value }) {
                            Icon(
                                imageVector = if (isExpanded.value) Icons.Default.ExpandLess else Icons.Default.ExpandMore,
                                contentDescription = null,
                            )
                        }
                        if (!expandOnRight) {
                            RowScopedHeader()
                        }
                    } else {
                        Spacer(modifier = Modifier.width(CuraDimension.value16dp))
                        RowScopedHeader()
                    }
                }
                // Example with a title and visible content: padding is 16dp start, 0dp top, 16dp
                // end, 8dp bottom. Without any header content, the top becomes 8dp.
                val contentBaseModifier =
                    if (contentVisible) {
                        Modifier.padding(
                            start = CuraDimension.value16dp,
                            top = if (hasHeaderContent) CuraDimension.value0dp else CuraDimension.value8dp,
                            end = CuraDimension.value16dp,
                            bottom = CuraDimension.value8dp,
                        )
                    } else {
                        // Collapsed: the content is still measured but takes no space and is not placed
                        Modifier.layout { measurable, constraints ->
                            measurable.measure(constraints)
                            // The child is measured with the incoming constraints but never
                            // placed, so it reports a 0 by 0 size and draws nothing.
                            layout(0, 0) { }
                        }
                    }
                // This value only decides whether collapsed content stays in composition; it is
                // not otherwise used here.
                val dialogViewModel =
                    LocalCuraDialogBaseViewModel.current

                // When neither holds, a collapsed card removes its content from composition, so
                // state held inside the content is lost until it is expanded again.
                if (dialogViewModel != null || contentVisible) {
                    // No divider is drawn while collapsed, even if showHeaderDivider is set.
                    if (contentVisible && showHeaderDivider) {
                        HorizontalDivider(
                            thickness = CuraDimension.curaBorderWidth,
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                    }
                    Column(modifier = contentBaseModifier) {
                        if (expandable) {
                            // Built once per card, the controller's lambda can only set isExpanded
                            // to true and never collapses the card.
                            val controller = remember { CuraCardExpandController { isExpanded.value = true } }
                            CompositionLocalProvider(LocalCuraCardExpandController provides controller) {
                                content()
                            }
                        } else {
                            content()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Defaults to null, so content of non-expandable cards, or content outside any card, reads null
 * here.
 */
val LocalCuraCardExpandController: ProvidableCompositionLocal<CuraCardExpandController?> = compositionLocalOf { null }

/*
 * Renders a value-set picker dialog from the view model's dialog state: it collects the grouped
 * items, filters them by a search text and a selected-only switch, and draws each remaining group
 * as an optional header followed by checkboxes. The search text and switch live only in this
 * composable, while selection lives in the view model and changes only through toggleSelection.
 * Each checkbox shows item.selected, so it changes only when the view model publishes new dialog
 * state.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.privivio.cura.kotlin.multiplatformui.coreui.designsystem.CuraDimension
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.none_selected
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.search
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.show_selected_only
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogValueSetPickerViewModel

@Suppress("FunctionNaming")
@Composable
fun CuraDialogValueSetPickerComponent(viewModel: CuraDialogValueSetPickerViewModel) {
    // A null dialog state yields no groups, so the dialog shows the none-selected text.
    val dialogModel = viewModel.dialogDTO.collectAsState().value
    val groupings = dialogModel?.groups ?: emptyList()

    // rememberSaveable keeps the query and switch across recomposition and saved-state restore; a
    // blank query filters nothing.
    val searchQuery: MutableState<String> = rememberSaveable { mutableStateOf("") }
    val showSelectedOnly = rememberSaveable { mutableStateOf(false) }

    // Items must match the search; with the switch on or in read-only mode only selected items are kept.
    // Groups left without items are dropped.
    val filteredGroups = groupings.mapNotNull { group ->
        val items = group.items.filter {
            (searchQuery.value.isBlank() || it.display?.contains(
                searchQuery.value,
                true
            ) == true) &&
                    (!showSelectedOnly.value && !viewModel.isReadOnlyMode || it.selected)
        }
        // The second filter condition reads as (!switch && !readOnly) || selected, because &&
        // binds tighter than ||. For example, query "ab" matches "Tab" ignoring case, but with the
        // switch on an unselected "Tab" is still dropped. An item with a null display never
        // matches a non-blank query. copy keeps the group's header.
        if (items.isEmpty()) null else group.copy(items = items)
    }

    CuraDialogComponent(viewModel = viewModel) {
        CuraCardComponent() {
            // In read-only mode the search row is hidden, so the query stays blank and only
            // selected items pass the filter.
            if (!viewModel.isReadOnlyMode) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = CuraDimension.value8dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text field all the row width the spacer and switch
                    // leave free.
                    CuraTextFieldComponent(
                        value = searchQuery.value, onValueChange = { searchQuery.value = it },
                        modifier = Modifier.weight(1f), singleLine = true, label = Res.string.search.localized()
                    )
                    Spacer(Modifier.width(CuraDimension.value8dp))
                    CuraSwitchComponent(checked = showSelectedOnly.value, onCheckedChange = {
                        showSelectedOnly.value = it
                    }, label = Res.string.show_selected_only.localized())
                }
            }
            // The list is empty when there are no groups, when nothing matches the search, or when
            // nothing is selected under the switch or read-only mode; the same none-selected text
            // covers all three cases.
            if (filteredGroups.isEmpty()) {
                CuraTextComponent(
                    modifier = Modifier.padding(CuraDimension.value12dp),
                    text = Res.string.none_selected.localized()
                )
            } else {
                filteredGroups.forEach { groupModel ->
                    groupModel.header?.let { group ->
                        CuraTextComponent(
                            modifier = Modifier.padding(start = CuraDimension.value12dp),
                            style = MaterialTheme.typography.titleMedium,
                            text = group.display
                        )
                    }
                    // Each checkbox forwards its toggle to the view model and receives the current
                    // query as highlightedText.
                    groupModel.items.forEach { item ->
                        CuraCheckboxFieldComponent(
                            checked = item.selected,
                            onCheckedChange = { viewModel.toggleSelection(item) },
                            label = item.display ?: "",
                            readOnly = viewModel.isReadOnlyMode,
                            highlightedText = searchQuery.value,
                        )
                    }
                }
            }
        }
    }
}

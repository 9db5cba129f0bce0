/*
 * Builds a generic typeahead field: typing cancels any running lookup and launches a search for
 * the new text on the IO dispatcher, while clicking the editable field reloads suggestions and
 * then searches the current query. The query text, open flag, suggestion and result lists and the
 * active job are held in composition state, and each new launch cancels the previous job. The menu
 * shows suggestions that also came back from the search (or every suggestion when the field is
 * blank), each with the suggestion icon, then the remaining results after a divider. Choosing an
 * item reports it and clears focus. Any edit clears the selection.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidateAfterInitialDataLoad
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.validation_invalid_typeahead_value
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> CuraTypeaheadSearchComponent(
    label: String,

    searchService: suspend (String) -> List<T>,
    suggestionService: suspend () -> List<T>,
    textFormatter: (T) -> String,

    searchQueryFormatter: (T) -> String,
    suggestionIcon: (@Composable () -> Unit)? = null,

    selectedValue: T?,

    onValueSelected: (T?) -> Unit,

    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,

    hideIfEmptyInReadOnlyMode: Boolean = false,

    onError: ((Throwable) -> Unit)? = null,

    validate: (suspend (T) -> ValidationError?)? = null,
    validationTrigger: Any? = null,
) {
    // When this returns, nothing below runs, so no query or search state is kept while the field
    // stays hidden.
    if (hideIfEmptyInReadOnlyMode && readOnly && selectedValue == null) return

    // Saveable, so the typed text survives recreation. It starts from the search form of the
    // current selection, or empty.
    var searchQuery: String by rememberSaveable {
        mutableStateOf(
            selectedValue?.let { searchQueryFormatter(it) } ?: ""
        )
    }
    var expanded: Boolean by remember { mutableStateOf(false) }
    var suggestions: List<T> by remember { mutableStateOf(emptyList()) }
    var results: List<T> by remember { mutableStateOf(emptyList()) }
    // Latest launched search or suggestion coroutine, cancelled before every new launch.
    var job: Job? by remember { mutableStateOf(null) }
    val scope = rememberCoroutineScope()

    // A selection wins over typed text: with a value selected the field shows textFormatter
    // output, and searchQuery only shows when nothing is selected.
    val displayValue = selectedValue?.let(textFormatter) ?: searchQuery

    // Adds selectedValue to the trigger so validation reruns when the selection changes, keeping
    // the ValidateAfterInitialDataLoad wrapper when the caller used it.
    val validationTriggerReal =
        if (validationTrigger is ValidateAfterInitialDataLoad) ValidateAfterInitialDataLoad(listOf(validationTrigger.key, selectedValue))
        else listOf(validationTrigger, selectedValue)

    // Define performSuggestionLoad within the composable to capture state and callbacks
    suspend fun performSuggestionLoad() {
        try {
            suggestions = suggestionService()
        } catch (e: CancellationException) {
            // Rethrown so a cancelled job stops instead of being reported through onError.
            throw e
        } catch (e: Throwable) {
            onError?.invoke(e)
            // A failed load leaves no suggestions rather than stale ones.
            suggestions = emptyList()
        }
    }

    // Define performSearch within the composable to capture state and callbacks
    suspend fun performSearch(query: String) {
        try {
            // A blank query skips the service and yields no results.
            val _results = if (query.isBlank()) emptyList() else searchService(query)
            // Stores results only if the text has not changed since; if "ab" answers after "abc"
            // was typed, the "ab" list is dropped.
            if (query == searchQuery) results = _results
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError?.invoke(e)
            if (query == searchQuery) results = emptyList()
        }
    }

    // The outer box opens only when there are search results.
    ExposedDropdownMenuBox(
        expanded = expanded && results.isNotEmpty(),
        onExpandedChange = {
            expanded = it
        },
    ) {
        CuraTextFieldComponent(
            value = displayValue,
            onValueChange = { newValue ->
                searchQuery = newValue
                onValueSelected(null) // Clear existing selection
                job?.cancel()
                job = scope.launch(Dispatchers.IO) {
                    // Each keystroke stores the text, clears the selection, cancels the previous
                    // job and starts a new search; the menu is opened only after that search
                    // finishes.
                    performSearch(newValue)
                    expanded = true
                }
            },
            label = label,
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryEditable, enabled = enabled && !readOnly),
            required = required,
            readOnly = readOnly,
            enabled = enabled,
            singleLine = true,
            leadingIcon = {
                if (selectedValue != null && enabled && !readOnly) {
                    // Shown only with a selection in editable mode; clears the query, selection
                    // and results and stops any pending lookup.
                    IconButton(
                        onClick = {
                            expanded = false
                            job?.cancel()
                            searchQuery = ""
                            onValueSelected(null) // Clear selection
                            results = emptyList()
                        },
                    ) {
                        curaIconClose()
                    }
                }
            },
            validate = {
                if (selectedValue == null) {
                    // Text with no selection is invalid unless blank: "abc" typed but not chosen
                    // gives an error, an empty field gives none. With a selection, the caller's
                    // validate decides, or no error when it is null.
                    if (searchQuery.isBlank()) null else ValidationError(Res.string.validation_invalid_typeahead_value)
                } else {
                    validate?.invoke(selectedValue)
                }
            },
            validationTrigger = validationTriggerReal,
            onFieldClick = {
                if (enabled && !readOnly) {
                    // Lists are emptied first so items from an earlier lookup are not shown while
                    // this one runs.
                    results = emptyList()
                    suggestions = emptyList()
                    // Resets the query to the search form of the selection; with no selection
                    // displayValue already equals searchQuery.
                    searchQuery = if (selectedValue != null) searchQueryFormatter(selectedValue) else displayValue
                    job?.cancel()
                    job = scope.launch(Dispatchers.IO) {
                        // Suggestions load before the search runs, so both lists are set by the
                        // time the menu opens.
                        performSuggestionLoad()
                        performSearch(searchQuery) // Perform search with current searchQuery
                        expanded = true
                    }
                }
            },
        )

            val localFocusManager = LocalFocusManager.current
            // Uses equality: with a blank field every suggestion is listed; with "ab" only
            // suggestions the search also returned.
            val textFieldSearchSorted = suggestions.filter { it in results || displayValue.isBlank() }
            // Results already listed as suggestions are removed so no item appears twice.
            val textFieldSuggestionsSorted = results.filter { it !in textFieldSearchSorted }
            val showDropdown = expanded && (textFieldSearchSorted.isNotEmpty() || textFieldSuggestionsSorted.isNotEmpty())

            fun onValueSelectedInternal(value: T) {
                expanded = false
                // The query takes the selected value's search form, so a later field click
                // searches for it.
                searchQuery = searchQueryFormatter(value) // Update searchQuery with formatted value
                onValueSelected(value)
                localFocusManager.clearFocus()
            }

            ExposedDropdownMenu(
                expanded = showDropdown,
                onDismissRequest = {
                    expanded = false
                },
            ) {

                Column(
                    modifier = Modifier.imePadding()
                ) {
                    textFieldSearchSorted.forEach { value ->
                        DropdownMenuItem(
                            text = {
                                Text(textFormatter(value))
                            },
                            onClick = { onValueSelectedInternal(value) },
                            leadingIcon = suggestionIcon
                        )
                    }

                    // The divider appears only when both groups have items.
                    if (textFieldSearchSorted.isNotEmpty() && textFieldSuggestionsSorted.isNotEmpty()) {
                        HorizontalDivider()
                    }

                    // The second group has no leading icon.
                    textFieldSuggestionsSorted.forEach { value ->
                        DropdownMenuItem(
                            text = {
                                Text(textFormatter(value))
                            },
                            onClick = { onValueSelectedInternal(value) },
                        )
                    }
                }
            }
    }
}

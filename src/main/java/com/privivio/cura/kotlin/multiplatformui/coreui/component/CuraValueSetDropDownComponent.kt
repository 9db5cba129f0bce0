/*
 * Renders a field for picking one coded value from a value set, in one of three modes chosen by
 * the readOnly and searchable flags. Read-only mode shows the current code and its validity text.
 * Searchable mode hands off to a typeahead search over the given codes. Otherwise an exposed
 * dropdown lists the codes. The selection is never stored here: the caller passes selectedValue
 * and gets changes through onValueSelected, so the shown value only changes once the caller passes
 * the new value back in.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.code_validity_warning
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError

@ExperimentalMaterial3Api
@Composable
fun <T : ValueSetDeclaration> CuraValueSetDropDownComponent(
    label: String,
    availableCodes: List<CodeWithValidityDTO<T>>,
    selectedValue: CodeWithValidityDTO<T>?,
    onValueSelected: (CodeWithValidityDTO<T>?) -> Unit,
    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    clearLabel: String? = null,
    searchable: Boolean = false,
    invalidText: String = Res.string.code_validity_warning.localized(),
    validate: (suspend (CodeWithValidityDTO<T>?) -> ValidationError?)? = null,
    validationTrigger: Any? = null,
) {
    // readOnly takes precedence over searchable, and in this mode enabled, required, clearLabel,
    // validate and validationTrigger are all ignored.
    if (readOnly) {
        CuraCodeWithValidityReadOnlyComponent(
            codeWithValidity = selectedValue,
            label = label,
            invalidText = invalidText
        )
    } else {
        if (searchable) {
            // Search keeps codes whose display text contains the query in any letter case, so
            // "dia" matches "Diabetes". Suggestions are the full list. Both lambdas are remembered
            // per availableCodes, so a new list yields new lambdas.
            CuraTypeaheadSearchComponent(
                label = label,
                searchService = remember(availableCodes) {
                    { query: String ->
                        availableCodes.filter { it.code.display.contains(query, ignoreCase = true) }
                    }
                },
                suggestionService = remember(availableCodes) { { availableCodes } },
                textFormatter = remember { { it.code.display } },
                searchQueryFormatter = remember { { it.code.display } },
                selectedValue = selectedValue,
                onValueSelected = onValueSelected,
                required = required,
                enabled = enabled,
                validate = validate,
                validationTrigger = validationTrigger
            )
        } else {
            // rememberSaveable keeps the open or closed state of the menu across recomposition and
            // saved-state restoration, and it is the only local state in this component.
            var expanded by rememberSaveable { mutableStateOf(false) }
            val focusManager = LocalFocusManager.current
            // Open requests are ignored while disabled, so a disabled field never expands, but
            // closing through dismiss or item clicks still works.
            ExposedDropdownMenuBox(
                expanded = expanded,
                onExpandedChange = { if (enabled) expanded = it }
            ) {
                // The text field is always read-only, so the value can only change through the
                // menu, and it shows an empty string when nothing is selected. The validate
                // wrapper captures the current selectedValue and is remembered per validate and
                // selectedValue, so it is rebuilt whenever the selection changes.
                CuraTextFieldComponent(
                    value = selectedValue?.code?.display ?: "",
                    label = label,
                    required = required,
                    readOnly = true,
                    enabled = enabled,
                    modifier = Modifier.menuAnchor(
                        type = ExposedDropdownMenuAnchorType.PrimaryNotEditable
                    ),
                    trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                    validate = if (validate != null) remember(
                        validate,
                        selectedValue
                    ) { { validate.invoke(selectedValue) } } else null,
                    validationTrigger = validationTrigger,
                )
                // Dismissing by tapping outside only closes the menu and leaves the selection
                // unchanged.
                ExposedDropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // The clear entry appears only when clearLabel is given, and choosing it
                    // reports null as the new value.
                    if (clearLabel != null) {
                        DropdownMenuItem(
                            text = { Text(text = clearLabel) },
                            onClick = {
                                onValueSelected(null)
                                expanded = false
                                focusManager.clearFocus()
                            }
                        )
                        HorizontalDivider()
                    }
                    // Items follow the order of availableCodes. Each click reports that code,
                    // closes the menu and clears focus so the anchor field stops looking active.
                    availableCodes.forEach {
                        DropdownMenuItem(
                            text = { Text(text = it.code.display) },
                            onClick = {
                                onValueSelected(it)
                                expanded = false
                                focusManager.clearFocus()
                            }
                        )
                    }
                }
            }
        }
    }
}

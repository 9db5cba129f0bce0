/*
 * Shows a list of selected codes as a single-line text field, with a dropdown icon that asks the
 * surrounding dialog view model to open a value-set picker. The view model comes from a
 * composition local, and the picker route is built from the navigation DTO using the field label
 * and the current selection. Validation runs on the selected code list, not on the field's text.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.CuraDialogValueSetPickerRoute
import com.privivio.cura.kotlin.multiplatformui.coreui.navigation.CuraValueSetPickerNavigationDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError

@Composable
fun <T : ValueSetDeclaration> CuraValueSetPickerComponent(
    label: String,
    selectedValues: List<CodeDTO<T>>,
    valueSetPickerNavigationDTO: CuraValueSetPickerNavigationDTO<T>,
    validate: (suspend (List<CodeDTO<T>>) -> ValidationError?)? = null,
    validationTrigger: Any? = null,
    required: Boolean = false,
    readOnly: Boolean = false,
    enabled: Boolean = true,
    hideIfEmptyInReadOnlyMode: Boolean = false
) {
    // Hide the field when it is read-only, has no selected values and hiding is requested.
    if (hideIfEmptyInReadOnlyMode && readOnly && selectedValues.isEmpty()) return

    // This may be null, and then clicking the icon does nothing.
    val model = LocalCuraDialogBaseViewModel.current

    // For codes displayed "A" and "B" this gives "A, B"; an empty selection gives an empty field.
    val displayText = selectedValues.joinToString(", ") { it.display }

    // The validator ignores the text string and checks the selection captured at this composition;
    // a null validator stays null.
    CuraTextFieldComponent(
        value = displayText,
        validate = validate?.let { fn -> { _: String -> fn(selectedValues) } },
        validationTrigger = validationTrigger,
        label = label,
        singleLine = true,
        required = required,
        readOnly = readOnly,
        enabled = enabled,
        trailingIcon = {
            IconButton(onClick = {
                model?.requestNavigationTo(
                    CuraDialogValueSetPickerRoute(
                        valueSetPickerNavigationDTO.buildNavParam(label, selectedValues)
                    )
                )
            }) {
                // With a null content description, the icon has no spoken accessibility label.
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
            }
        },
    )
}

/*
 * Shows a coded value as a labelled, read-only text field with the code's display text, and adds a
 * warning line when the code is marked invalid.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.component

import androidx.compose.runtime.Composable
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeWithValidityDTO
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetDeclaration
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.coreui.generated.resources.code_validity_warning

@Composable
fun <T : ValueSetDeclaration> CuraCodeWithValidityReadOnlyComponent(
    codeWithValidity: CodeWithValidityDTO<T>?,
    label: String,
    largeLabel: Boolean = false,
    invalidText: String? = localized(Res.string.code_validity_warning),
) {
    // A null DTO or a null code gives an empty field. The empty onValueChange together with
    // readOnly means user input is ignored, and passing null for invalidText hides the warning
    // even for an invalid code.
    CuraTextFieldComponent(
        value = codeWithValidity?.code?.display ?: "",
        onValueChange = { },
        label = label,
        largeLabel = largeLabel,
        readOnly = true,
        // The warning is only shown for a code that is present and no longer valid
        warningText = if (codeWithValidity != null && !codeWithValidity.isValid) invalidText else null,
    )
}

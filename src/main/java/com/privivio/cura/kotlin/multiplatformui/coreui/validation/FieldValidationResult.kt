/*
 * Pairs a field's error text, which is null when valid, with a reveal Modifier.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.validation

import androidx.compose.ui.Modifier

class FieldValidationResult(
    val errorText: String?,              // NULL = no error
    val revealModifier: Modifier
)

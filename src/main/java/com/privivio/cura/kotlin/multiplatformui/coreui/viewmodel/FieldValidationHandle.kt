package com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel

/**
 * Represents a handle to a field's validation state and actions.
 *
 * This class encapsulates two pieces of logic:
 * 1. validate: A function that performs the validation for the field and returns a Boolean indicating if the field is currently valid.
 * 2. reveal: A function that makes validation errors for the associated field visible.
 *
 * @property validate A suspend function that returns true if the field is valid, false otherwise.
 * @property reveal A suspend function that makes this field's validation errors visible.
 */
class FieldValidationHandle(
    val validate: suspend () -> Boolean,
    val reveal: suspend () -> Unit,
)

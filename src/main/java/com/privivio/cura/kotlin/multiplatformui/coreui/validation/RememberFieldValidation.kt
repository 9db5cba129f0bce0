/*
 * Validates one form field in a dialog, holds its localized error message, and registers the field
 * with the dialog view model so the view model can validate and reveal it on demand. A
 * LaunchedEffect re-runs validation when the value, built-in error or trigger changes, but only
 * once the dialog data has loaded. The same validation lambda goes to the view model in a handle
 * that is added on entry and removed on dispose. The result hides the message until the view model
 * asks for errors, and its modifier lets reveal scroll the field into view.
 */
package com.privivio.cura.kotlin.multiplatformui.coreui.validation

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

import com.privivio.cura.kotlin.multiplatformui.coreui.component.LocalCuraCardExpandController
import com.privivio.cura.kotlin.multiplatformui.coreui.component.LocalCuraDialogBaseViewModel
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.FieldValidationHandle

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.getString

@Composable
fun <T> rememberFieldValidation(
    value: T,
    builtIn: ValidationError? = null,
    validate: (suspend (T) -> ValidationError?)? = null,
    validationTrigger: Any? = null,
): FieldValidationResult {
    val viewModel = LocalCuraDialogBaseViewModel.current
    val cardExpandController = LocalCuraCardExpandController.current
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    val scope = rememberCoroutineScope()
    // Without a view model this is always true, so validation is never held back waiting for data.
    val cardHasValue = viewModel == null || viewModel.dialogDTO.collectAsState(null).value != null

    val showErrors = viewModel?.showValidationErrors() == true

    // The message is saveable, so it survives recreation, while firstRun below is plain remembered
    // state.
    val errorTextState = rememberSaveable { mutableStateOf<String?>(null) }
    var errorText by errorTextState
    var firstRun by remember { mutableStateOf(true) }

    val currentValue = rememberUpdatedState(value)
    val currentBuiltIn = rememberUpdatedState(builtIn)
    val currentValidate = rememberUpdatedState(validate)

    // The lambda reads the updated-state holders when it runs, so a later call from the view model
    // checks the current value and callbacks.
    val runValidation: suspend () -> Boolean = remember(currentBuiltIn, currentValidate, currentValue, errorTextState) {
        {
            // A non-null builtIn wins and validate is skipped; the lambda returns true only when
            // both give no error.
            val validationError =
                currentBuiltIn.value ?: currentValidate.value?.invoke(currentValue.value)

            val message = validationError?.let { error ->
                getString(error.text, *error.args.toTypedArray())
            }

            errorText = message
            validationError == null
        }
    }

    // Keying on cardHasValue restarts the effect when the data arrives.
    LaunchedEffect(value, builtIn, validationTrigger, cardHasValue) {
        if (!cardHasValue) {
            return@LaunchedEffect
        }
        // The first run only validates when asked to validate after the initial data load
        if (firstRun) {
            firstRun = false
            if (validationTrigger !is ValidateAfterInitialDataLoad) {
                return@LaunchedEffect
            }
        }
        runValidation()
    }

    DisposableEffect(viewModel) {
        val handle = FieldValidationHandle(
            validate = runValidation,
            reveal = suspend {
                // Reveal launches in the composition scope and returns without waiting for the
                // scroll.
                scope.launch {
                    cardExpandController?.expand()

                    // Waiting one frame lets the expanded card lay out before the field is brought
                    // into view.
                    withFrameNanos { }

                    // Any failure from bringIntoView is discarded.
                    runCatching {
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            },
        )

        viewModel?.addFieldValidator(handle)

        onDispose {
            viewModel?.removeFieldValidator(handle)
        }
    }

    val modifier = Modifier
        .bringIntoViewRequester(bringIntoViewRequester)

    // errorText is still computed while errors are hidden, so it appears at once when showErrors
    // turns true.
    return FieldValidationResult(
        errorText = if (showErrors) errorText else null,
        revealModifier = modifier,
    )
}

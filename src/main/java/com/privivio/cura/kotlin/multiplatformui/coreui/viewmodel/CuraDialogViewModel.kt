package com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.common.DialogMode
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class CuraDialogViewModel<DialogDTO : Serializable>(
    customLogger: IMultiplatformCustomLogger,
    initialMode: DialogMode,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    enableResultReading: Boolean = false,
    enableResultWriting: Boolean = false,
    nativeAuditLogger: IMultiplatformUIAuditLogger) :
    CuraDialogBaseViewModel<DialogDTO>(
        customLogger, enableResultReading, enableResultWriting, nativeDialogService, nativeNavigationService, nativeAuditLogger
    ) {

    private val _originalDTO = MutableStateFlow<DialogDTO?>(null)
    val originalDTO = _originalDTO.asStateFlow()

    private val _currentDialogMode: MutableStateFlow<DialogMode> = MutableStateFlow(initialMode)
    val currentDialogMode: StateFlow<DialogMode> = _currentDialogMode.asStateFlow()

    var saveButtonEnabled by mutableStateOf(true)
        internal set

    var saveButtonErrorColor by mutableStateOf(false)
        private set

    fun isCreateMode() = _currentDialogMode.value == DialogMode.CREATE
    fun isEditMode() = _currentDialogMode.value == DialogMode.EDIT
    override val isReadOnlyMode get() =
        _currentDialogMode.value == DialogMode.READONLY || _currentDialogMode.value == DialogMode.NEVER_EDITABLE

    override fun showValidationErrors(): Boolean {
        // Validation errors are hidden in both read-only modes.
        return !isReadOnlyMode
    }

    open fun canEdit(): Boolean {
        // Only READONLY can switch to editing; NEVER_EDITABLE is read-only too but returns false
        // here.
        return _currentDialogMode.value == DialogMode.READONLY
    }

    fun hasUnsavedChanges(): Boolean {
        // Read-only dialogs never report unsaved changes, whatever the models hold.
        if (isReadOnlyMode) return false

        return !areModelsEqual()
    }

    open fun areModelsEqual(): Boolean {
        // A null on either side counts as unequal, so hasUnsavedChanges reports true while no
        // model is loaded outside read-only modes.
        return _originalDTO.value != null && dialogDTO.value != null && _originalDTO.value == dialogDTO.value
    }

    fun saveChanges() {
        // Disabled before validation runs, which blocks double submits; it is re-enabled in
        // onInfinish after a save or after the error delay.
        saveButtonEnabled = false // Disable while saving or if error
        viewModelScope.launch {
            if (validateFields()) {
                asyncTaskHandler.run(
                    task = { save() },
                    onSuccess = {
                        onSaveChangesSuccess()
                    },
                    onFinally = {
                        saveButtonEnabled = true
                    }
                )
            } else {
                // Indicate error and re-enable after a delay
                saveButtonErrorColor = true
                // The flag resets only after this delay, so the save button stays disabled and red
                // for two seconds and a second save cannot start meanwhile.
                delay(2000) // Show error for 2 seconds
                saveButtonErrorColor = false
                saveButtonEnabled = true
            }
        }
    }

    override fun setModel(model: DialogDTO?) {
        super.setModel(model)
        // The loaded model becomes the baseline for change detection; later edits through
        // updateDialogModel change only dialogDTO.
        _originalDTO.value = model
    }

    override fun loadInitialData() {
        // Common logic for loading data in the appropriate dialog mode

        asyncTaskHandler.run(
            task = {
                // Fetch data based on dialog mode
                fetchInitialDataForMode()
            },
            onSuccess = { initialDTO ->
                onLoadInitialDataSuccess(initialDTO)
            }
        )
    }

    private suspend fun fetchInitialDataForMode(): DialogDTO? {
        // Load data shared by all modes before the mode-specific data
        fetchCommonData()

        // Both READONLY and NEVER_EDITABLE load through fetchDataForReadOnly.
        return when (_currentDialogMode.value) {
            DialogMode.CREATE -> fetchDataForCreate()
            DialogMode.EDIT -> fetchDataForEdit()
            DialogMode.READONLY, DialogMode.NEVER_EDITABLE -> fetchDataForReadOnly()
        }
    }

    protected open suspend fun fetchCommonData() {
    }

    // This function should be implemented (if create part is needed) in sub-classes based on their specific logic for creating new items
    protected abstract suspend fun fetchDataForCreate(): DialogDTO?

    // This function should be implemented/overridden (if edit part is needed) by sub classes to fetch existing data when editing
    protected abstract suspend fun fetchDataForEdit(): DialogDTO?

    // This function should be implemented (if save part is needed) by sub classes to save the dialog's changes
    protected abstract suspend fun save()

    protected fun updateDialogModel(update: (DialogDTO) -> DialogDTO) {
        // If no model is loaded, the update lambda is not called and the model stays null.
        _dialogDTO.update { model ->
            model?.let { currentDialogDTO ->
                update(currentDialogDTO)
            }
        }
    }

    // Clears the model, switches to edit mode and reloads the data
    open fun triggerEditDialogMode() {
        // Clearing first makes the reload start from an empty model and baseline, and the mode
        // must be EDIT before loadInitialData so fetchDataForEdit is chosen.
        setModel(null)
        _currentDialogMode.update {
            DialogMode.EDIT
        }
        loadInitialData()
    }

    /**
     * By default the dialog closes after a successful save; override to keep it open.
     */
    open suspend fun onSaveChangesSuccess() {
        dismissDialog()
    }
}

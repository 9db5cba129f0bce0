package com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.privivio.cura.kotlin.basictypes.logger.CuraLoggerFactory
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.multiplatformui.coreui.concurrency.AsyncTaskHandler
import com.privivio.cura.kotlin.multiplatformui.coreui.menu.MenuAction
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINativeNavigationParameter
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute
import io.github.oshai.kotlinlogging.KLogger
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * @param enableResultWriting Flag for writing results to the previous back-stack entry
 * (e.g., passing picker results back).
 * @param enableResultReading Flag for observing results from a nested picker pushed
 * onto this dialog's back-stack entry.
 */
abstract class CuraDialogBaseViewModel<DialogDTO : Serializable>(
    customLogger: IMultiplatformCustomLogger,
    val enableResultReading: Boolean = false,
    val enableResultWriting: Boolean = false,
    private val nativeDialogService: IMultiplatformUINativeDialogService,
    private val nativeNavigationService: IMultiplatformUINativeNavigationService,
    private val nativeAuditLogger: IMultiplatformUIAuditLogger,
    ) : ViewModel() {

   /**
    * The logger is tagged with the runtime subclass, not this base class.
    */
   protected val logger = CuraLoggerFactory.curaLogger(this::class, customLogger) {

    }

    /**
     * async task eller helst de async tasks som må mellom grensesnet til native må delegates til denne .. det er snakk om async operations med poss mulighet for å ha flere kjøringer samtidig
     */
    protected val asyncTaskHandler: AsyncTaskHandler = AsyncTaskHandler(
        scope = viewModelScope,
        lockProvider = { nativeDialogService.getBusyLockFromMultiplatformUI() },
        onError = { setError(it) }
    )

    // ========== Data ==========
    protected val _dialogDTO = MutableStateFlow<DialogDTO?>(null)
    val dialogDTO: StateFlow<DialogDTO?> = _dialogDTO.asStateFlow()

    // ========== State Management ==========
    private val _error = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = _error.asStateFlow()

    /**
     * Swift observes this StateFlow to receive a requested navigation route.
     * This follows the StateFlow pattern: ViewModel stores state, Swift observes via collect.
     */
    private val _pendingNavigationRoute = MutableStateFlow<MultiplatformUINavigationRoute?>(null)
    val pendingNavigationRoute: StateFlow<MultiplatformUINavigationRoute?> = _pendingNavigationRoute.asStateFlow()

    /**
     * Swift observes this StateFlow to pop the CRUD view from the NavigationStack.
     */
    private val _shouldPopBackStack = MutableStateFlow(false)
    val shouldPopBackStack: StateFlow<Boolean> = _shouldPopBackStack.asStateFlow()

    // ========== Version History Controller ==========

    /**
     * Version history controller. Created via [initVersionHistory] for CRUD dialogs.
     * Null for dialogs that never call [initVersionHistory]; all uses here are guarded
     * by `null` checks.
     */
    private var _versionHistory: VersionHistoryController<DialogDTO>? = null
    val versionHistory: VersionHistoryController<DialogDTO>? get() = _versionHistory

    /** Fallback for dialogs without version history. Always `true`. */
    private val _fallbackIsOnLatestVersion = MutableStateFlow(true)

    /**
     * Whether the viewmodel is displaying the current (latest) version.
     * Delegates to version history controller when available, otherwise always true.
     */
    val isOnLatestVersion: StateFlow<Boolean>
        get() = _versionHistory?.isOnLatestVersion ?: _fallbackIsOnLatestVersion

    /**
     * Initialize version history for viewmodels that need it (CRUD dialogs).
     * Call this in init {} before loadInitialData() if the viewmodel needs version history.
     */
    protected fun initVersionHistory(
        getVersion: (DialogDTO) -> Int?,
        fetchVersionOnline: suspend (Int) -> DialogDTO
    ) {
        // Calling this again replaces the controller. isOnLatestVersion is a getter, so observers
        // that already hold the old flow keep watching the old controller; this must run before
        // anything collects isOnLatestVersion.
        _versionHistory = VersionHistoryController(
            scope = viewModelScope,
            asyncTaskHandler = asyncTaskHandler,
            fetchVersionOnline = fetchVersionOnline,
            onVersionLoaded = { model -> setModel(model) },
            getVersion = getVersion
        )
    }

    // Error handling
    fun setError(throwable: Throwable) {
        _error.value = throwable

        // The error is published before logging, so observers see it even if logging throws.
        logger.error(throwable) {
            "Multiplatform UI error: ${throwable.message}"
        }
    }

    /**
     * Clears the current error and notifies version history that the error was cleared.
     *
     * Subclasses that override should call super.clearError().
     */
    open fun clearError() {
        _error.value = null
        // Version history is told after the error is reset, so it sees the cleared state. An
        // override that skips super leaves both the error and the controller state stale.
        _versionHistory?.onNavigationErrorCleared()
    }

    // Navigation

    /**
     * Swift observes [pendingNavigationRoute] to trigger navigation. This matches the pull-based pattern
     * where Swift observes ViewModel state and ViewModel "calls back" Swift by updating StateFlow.
     *
     * Add your navigation calls here using MultiplatformUINavigationRoute.
     * Example:
     *   requestNavigationTo(
     *       MultiplatformUINavigationRoute.Operator(patientId = entityId)
     *   )
     */
    fun requestNavigationTo(route: MultiplatformUINavigationRoute) {
        // A StateFlow holds a single value, so a second request before Swift clears the first
        // replaces it. Requesting the same route again while it is still pending emits nothing.
        _pendingNavigationRoute.value = route
    }

    /**
     * Clear pending navigation after Swift has executed it.
     * Swift observes [pendingNavigationRoute], executes the navigation,
     * then calls this to reset the StateFlow.
     */
    fun clearPendingNavigation() {
        // Swift must call this after navigating; otherwise an identical later request would not
        // re-emit.
        _pendingNavigationRoute.value = null
    }

    // Audit logging; null route values are logged as empty strings
    fun auditLogNavigation(fromRoute: String?, toRoute: String?, navParamName: String?) {
        // Null values are passed as empty strings because the native logger takes non-null
        // strings.
        nativeAuditLogger.logMultiplatformUINavigation(fromRoute ?: "", toRoute ?: "", navParamName ?: "")
    }

    // ========== BACK NAVIGATION PATTERN ==========

    open fun showValidationErrors(): Boolean = true

    /**
     * Request navigation back to the landing page.
     * Swift observes [shouldPopBackStack] and pops the CRUD view from the NavigationStack.
     */
    protected fun requestPopBackStack() {
        // The flag stays true until clearPopBackStackRequest runs, and repeated requests in
        // between collapse into a single emission.
        _shouldPopBackStack.value = true
    }

    /**
     * Clear the pop-back-stack flag after Swift has executed it.
     */
    fun clearPopBackStackRequest() {
        // Swift must reset the flag, or the next requestPopBackStack would be a no-op for
        // observers.
        _shouldPopBackStack.value = false
    }

    // ========== RESULT HANDLING PATTERN ==========
    // Reads results from a nested picker view underneath

    private var savedStateHandle: SavedStateHandle? = null

    /**
     * Injects the saved state handle; only the first handle is kept.
     * Override [onSavedStateHandleInitialized] to react when the handle is set.
     */
    fun setSavedStateHandle(handle: SavedStateHandle) {
        // Only the first handle is kept. Later calls neither replace it nor run
        // onSavedStateHandleInitialized again, so observers are set up once.
        if (savedStateHandle == null) {
            savedStateHandle = handle
            onSavedStateHandleInitialized()
        }
    }

    /**
     * Called after [setSavedStateHandle] stores the handle. Override to set up
     * result observation or other initialization that depends on the handle.
     */
    protected open fun onSavedStateHandleInitialized() {}

    /**
     * Observe results from a child dialog. When the child writes to the savedStateHandle,
     * this callback receives the result.
     *
     * Call this in onSavedStateHandleInitialized() to track results from pickers.
     */
    fun <T> observeResult(key: String, onResult: (T) -> Unit) {
        // If no handle has been set yet, the call does nothing and leaves no observer behind, so
        // it must run from onSavedStateHandleInitialized or later.
        val handle = savedStateHandle ?: return
        viewModelScope.launch {
            handle.getStateFlow<T?>(key, null)
                .filterNotNull()
                .collect { result ->
                    onResult(result)
                    // Resetting the key to null means the same result value is not delivered
                    // twice, because filterNotNull drops the reset. A picker that writes an
                    // identical non-null value again before the clear may not trigger a new
                    // emission, since StateFlow does not re-emit equal values.
                    handle.set(key, null) // Clear after consuming
                }
        }
    }

    // ========== WRITE-SIDE NAVIGATION STACK PATTERN ==========
    // Writes results to the previous back-stack entry

    private var previousSavedStateHandle: SavedStateHandle? = null

    /**
     * Injects the previous back-stack entry's saved state handle; only the first handle is kept.
     * Enables writing results back when a picker finishes.
     */
    fun setPreviousSavedStateHandle(handle: SavedStateHandle) {
        // As with the read side, the first handle wins and later ones are ignored.
        if (previousSavedStateHandle == null) previousSavedStateHandle = handle
    }

    /**
     * Write a result to the previous back-stack entry's saved state handle.
     */
    fun writeResult(key: String, value: Any) {
        // Until a previous handle has been injected, results are silently dropped.
        previousSavedStateHandle?.set(key, value)
    }

    // ========== DISMISS PATTERN ==========

    fun dismissDialogLaunched() {
        // These calls are launched on the main dispatcher because the native navigation service is
        // reached from here, and the launch lets non-suspending callers such as Swift or UI
        // callbacks trigger it.
        viewModelScope.launch(Dispatchers.Main) {
            dismissDialog()
        }
    }

    fun goBackLaunched() {
        viewModelScope.launch(Dispatchers.Main) {
            goBack()
        }
    }

    /**
     * Subclasses can override this to run their own steps before leaving. The default just goes
     * back.
     */
    open suspend fun dismissDialog() {
        goBack()
    }

    suspend fun goBack() {
        nativeNavigationService.goBackFromMultiplatformUI()
    }

    // ========== SHARED DIALOG NAVIGATION ==========

    fun navigateToNativePage(navigationParameter: MultiplatformUINativeNavigationParameter) {
        viewModelScope.launch(Dispatchers.Main) {
            nativeNavigationService.navigateToNativePage(navigationParameter)
        }
    }

    // ========== Field Validation System ==========
    // Type-erased handles stored in ViewModel so subclasses don't need to override validateFields().

    private val fieldValidators = mutableListOf<FieldValidationHandle>()

    internal fun addFieldValidator(handle: FieldValidationHandle) { fieldValidators += handle }
    internal fun removeFieldValidator(handle: FieldValidationHandle) { fieldValidators -= handle }

    /**
     * Validate all registered fields. Reveals the first invalid field and returns
     * true if ALL fields are valid.
     *
     * Non-short-circuit: every handle is validated so all invalid fields
     * show their error state at once.
     */
    protected suspend fun validateFields(): Boolean {
        // Validate ALL fields first, remembering the first invalid one in registration order,
        // then reveal only that field.
        var firstInvalid: FieldValidationHandle? = null
        var allValid = true
        // Every handle is validated, with no early exit, so each invalid field shows its error
        // state at the same time; only the first invalid one, in registration order, is revealed
        // afterwards.
        fieldValidators.forEach { handle ->
            if (!handle.validate()) {
                allValid = false
                if (firstInvalid == null) firstInvalid = handle
            }
        }
        // If no field failed, firstInvalid stays null and nothing is revealed. With no validators
        // registered at all, the result is true.
        firstInvalid?.reveal?.invoke()
        return allValid
    }

    /**
     * Override to provide menu actions for this dialog.
     * Default implementation returns an empty list (no extra menu items).
     */
    @Composable
    open fun getMenuActions(): List<MenuAction> = emptyList()

    // ========== Template Methods ==========
    // Subclasses must or can implement these

    /**
     * Provide the dialog title for TopAppBar.
     * @Composable allows use of Compose Resources API for localized strings.
     */
    @Composable
    abstract fun getDialogTitle(): String

    /**
     * Load initial data.
     * Subclasses must implement to return their specific response type.
     */
    protected abstract suspend fun fetchDataForReadOnly(): DialogDTO?

    /** Whether the dialog is read-only. Defaults to `false`. */
    open val isReadOnlyMode: Boolean
        get() = false

    /**
     * Set the entity model. Called by onLoadInitialDataSuccess() and by version history.
     * Default implementation updates _dialogDTO. Override if you need custom logic (e.g., dispatching to _entityDTO).
     */
    protected open fun setModel(model: DialogDTO?) {
        _dialogDTO.value = model
    }

    /**
     * Start loading initial data. Override to deviate from template if needed.
     */
    protected open fun loadInitialData() {
        // Failures are reported through asyncTaskHandler, which is wired to setError, so
        // onLoadInitialDataSuccess only sees a successful load (null when there is no data).
        asyncTaskHandler.run(
            task = { fetchDataForReadOnly() },
            onSuccess = { onLoadInitialDataSuccess(it) }
        )
    }

    /**
     * Called after initial data is successfully loaded.
     * Default implementation passes the model to setModel().
     * Override if you need custom assignment.
     */
    protected open fun onLoadInitialDataSuccess(model: DialogDTO?) {
        // The model is set before version history hears about it, so the controller starts from a
        // state the dialog already shows.
        setModel(model)
        // When version history is enabled, hand it the initially loaded model.
        _versionHistory?.onInitialModelLoaded(model)
    }
}

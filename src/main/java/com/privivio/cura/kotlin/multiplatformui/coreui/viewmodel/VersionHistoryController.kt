package com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel

import com.privivio.cura.kotlin.multiplatformui.coreui.concurrency.AsyncTaskHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * A reusable controller that drives version history navigation for any dialog or page ViewModel.
 * It encapsulates the version state, navigation logic, and in-memory caching.
 * @param DialogDTO The specific type of the domain model.
 * @param scope The scope used to share state flows.
 * @param asyncTaskHandler Used to execute asynchronous fetch operations.
 * @param fetchVersionOnline A suspend function: (version) -> DTO
 * @param onVersionLoaded A callback triggered when a version is loaded, allowing the ViewModel to update its UI state.
 * @param getVersion A mapping function to extract the version from the DTO, allowing this controller to remain generic.
 */
class VersionHistoryController<DialogDTO>(
    scope: CoroutineScope,
    private val asyncTaskHandler: AsyncTaskHandler,
    private val fetchVersionOnline: suspend (version: Int) -> DialogDTO,
    private val onVersionLoaded: (DialogDTO) -> Unit,
    private val getVersion: (DialogDTO) -> Int?
) {
    private var isFetching = false

    private val _currentVersion = MutableStateFlow<Int?>(null)
    val currentVersion = _currentVersion.asStateFlow()

    private val _maxVersion = MutableStateFlow<Int?>(null)
    val maxVersion = _maxVersion.asStateFlow()

    // Automatically computes if we can step backward based on the current version
    val canNavigateBack: StateFlow<Boolean> = combine(currentVersion, maxVersion) { current, _ ->
        (current ?: 1) > 1
    }.stateIn(scope, SharingStarted.Eagerly, false)

    // Automatically computes if we can step forward based on the current and max versions
    val canNavigateForward: StateFlow<Boolean> = combine(currentVersion, maxVersion) { current, max ->
        current != null && max != null && current < max
    }.stateIn(scope, SharingStarted.Eagerly, false)

    // Automatically computes whether we are on the latest version based on the current and max versions
    val isOnLatestVersion: StateFlow<Boolean> = combine(currentVersion, maxVersion) { current, max ->
        current == null || max == null || current == max
    }.stateIn(scope, SharingStarted.Eagerly, true)

    // In-memory cache of loaded models, keyed by version
    private val versionCache = mutableMapOf<Int, DialogDTO>()

    /**
     * Initialize version history state based on the originally loaded model.
     */
    fun onInitialModelLoaded(originalModel: DialogDTO?) {
        // A null model or a model without a version leaves both flows null, so back and forward
        // stay disabled and isOnLatestVersion stays true.
        if (originalModel != null) {
            val version = getVersion(originalModel)
            if (version != null) {
                // Both flows start at the loaded version, making it the upper bound for forward
                // navigation; e.g. loading version 5 allows stepping back to 1 and forward again
                // only up to 5.
                _maxVersion.value = version
                _currentVersion.value = version
                versionCache[version] = originalModel
            }
        }
    }

    /**
     * Navigate back in version history.
     */
    fun navigateBack() {
        if (isFetching) return // Ignore while a fetch is in progress

        // Versions are treated as starting at 1, so version 1 is the oldest reachable step.
        _currentVersion.value?.let { current ->
            if (current > 1) loadVersion(current - 1)
        }
    }

    /**
     * Navigate forward in version history.
     */
    fun navigateForward() {
        if (isFetching) return // Ignore while a fetch is in progress

        _currentVersion.value?.let { current ->
            val max = _maxVersion.value
            // Forward is only possible after a step back, since max is fixed by the initial model
            // and never raised by later fetches.
            if (max != null && current < max) loadVersion(current + 1)
        }
    }

    /**
     * Reset the fetching flag once a navigation error has been cleared.
     */
    fun onNavigationErrorCleared() {
        // Must be called after a failed fetch, otherwise every later navigation request is
        // ignored.
        isFetching = false
    }

    /**
     * Load a specific version, checking cache first before fetching from online source.
     */
    private fun loadVersion(targetVersion: Int) {
        // Check if we already have this version cached
        val cachedModel = versionCache[targetVersion]
        // A cache hit updates state synchronously and never touches isFetching, so stepping
        // between already-seen versions works even while no fetch is running.
        if (cachedModel != null) {
            _currentVersion.value = targetVersion
            onVersionLoaded(cachedModel)
            return
        }

        // Set before the async call so navigateBack/navigateForward ignore taps until the result
        // arrives; the flag is cleared only in onResult or by onNavigationErrorCleared, so a
        // failed fetch keeps navigation blocked until the error is cleared.
        isFetching = true

        asyncTaskHandler.run(
            task = { fetchVersionOnline(targetVersion) },
            onSuccess = { fetchedModel ->
                versionCache[targetVersion] = fetchedModel
                isFetching = false
                _currentVersion.value = targetVersion
                onVersionLoaded(fetchedModel)
            }
        )
    }
}

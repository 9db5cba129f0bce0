package com.privivio.cura.kotlin.multiplatformui.coreui.concurrency

import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeBusyLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A generic asynchronous task handler that holds a UI busy lock while a task
 * runs off the main thread, and releases it with unlockFromMultiplatformUI afterwards.
 *
 * @param scope Coroutine scope for launching background work.
 * @param lockProvider Function to provide the busy lock, executed on main thread.
 * @param onError Optional global error handler on main thread.
 */
class AsyncTaskHandler(
    private val scope: CoroutineScope,
    private val lockProvider: suspend () -> IMultiplatformUINativeBusyLock,
    private val onError: (Throwable) -> Unit = {}
) {

    /**
     * Run a background task with the UI lock held.
     *
     * @param task Suspend function run on Dispatchers.IO.
     * @param onSuccess Called on main thread after task completes successfully.
     * @param onError Optional per-call error handler, called on main thread after the global one.
     * @param onFinally Always runs on main thread, before the lock is released.
     */
    fun <T> run(
        task: suspend () -> T,
        onSuccess: suspend (T) -> Unit = {},
        onError: suspend (Throwable) -> Unit = {},
        onFinally: suspend () -> Unit = {}
    ) {
        // Getting the lock happens before the try, so a failure in lockProvider reaches neither
        // error handler and there is no lock to release.
        scope.launch {
            val lock = withContext(Dispatchers.Main) { lockProvider() }

            try {
                val result = withContext(Dispatchers.IO) { task() } // background thread
                // onSuccess sits inside the try, so an exception it throws also goes to both error
                // handlers.
                withContext(Dispatchers.Main) { onSuccess(result) }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    // Qualified because the per-call onError parameter shadows the class-level
                    // handler. The global handler runs first.
                    this@AsyncTaskHandler.onError(e)
                    onError(e)
                }
            } finally {
                withContext(NonCancellable + Dispatchers.Main) {
                    // onFinally runs while the UI is still locked, and on both the success and the
                    // error path.
                    try {
                        onFinally()
                    } finally {
                        lock.unlockFromMultiplatformUI()
                    }
                }
            }
        }
    }
}

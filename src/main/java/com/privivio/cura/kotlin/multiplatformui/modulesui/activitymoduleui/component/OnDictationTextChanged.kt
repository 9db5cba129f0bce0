package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationViewModel

/**
 * Adapter class to convert the `onDictationTextChanged` member function reference
 * from [VisitPlanDictationViewModel] into a [Function1] instance.
 *
 * @property receiver The [VisitPlanDictationViewModel] instance on which the `onDictationTextChanged` method
 * will be invoked.
 */
private class OnDictationTextChanged(viewModel: VisitPlanDictationViewModel) :
    Function1<String, Unit> {
    /**
     * The receiver is fixed at construction, so every call targets the same view model.
     */
    private val receiver = viewModel
    override fun invoke(p1: String) {
        // Passes the text straight through, including an empty string; any filtering is left to
        // the view model.
        receiver.onDictationTextChanged(p1)
    }
}

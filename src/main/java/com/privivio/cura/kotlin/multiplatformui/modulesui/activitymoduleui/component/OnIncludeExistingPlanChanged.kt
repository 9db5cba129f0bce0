package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.component

import com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel.VisitPlanDictationViewModel

/**
 * An adapter class to convert a member function reference of type `(Boolean) -> Unit`
 * into a first-class object.
 * @property receiver The [VisitPlanDictationViewModel] instance on which the method will be called.
 */
private class OnIncludeExistingPlanChanged(viewModel: VisitPlanDictationViewModel) :
    Function1<Boolean, Unit> {
    /**
     * The view model is held as a strong reference, so this adapter keeps it alive for as long as
     * the adapter itself is retained.
     */
    private val receiver = viewModel
    override fun invoke(p1: Boolean) {
        // Forwards the flag unchanged; no state is kept here, so repeated identical values are all
        // passed through.
        receiver.onIncludeExistingPlanChanged(p1)
    }
}

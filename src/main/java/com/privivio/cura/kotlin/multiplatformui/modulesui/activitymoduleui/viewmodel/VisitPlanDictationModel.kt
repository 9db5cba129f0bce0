package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import java.io.Serializable

/**
 * View model for visit plan dictation.
 *
 * @property originalDictationText The original dictation text. `""` when no dictation is involved.
 * @property traceId Trace id used to attach a user annotation. `null` when there is none.
 * @property annotationIsThumbsUp User feedback on the result: `true` thumbs up, `false` thumbs down, `null` for none.
 * @property annotationText Optional free-text comment captured alongside the rating.
 */
data class VisitPlanDictationModel(
    val includeExistingPlan: Boolean = true,
    val dictationInputText: String = "",
    val isShowingAiResult: Boolean = false,
    val originalDictationText: String = "",
    val traceId: String? = null,
    val annotationIsThumbsUp: Boolean? = null,
    val annotationText: String = "",
): Serializable

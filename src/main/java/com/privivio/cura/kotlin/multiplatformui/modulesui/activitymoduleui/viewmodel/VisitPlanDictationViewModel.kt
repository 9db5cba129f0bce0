/*
 * Runs a dictation sheet for a visit plan: text comes from typing or from a recorded
 * transcription, can be sent to the visit plan service to be restructured, and is then handed to
 * the screen through insertTextEvent, either as the generated result or as the text it was made
 * from. All sheet content lives in one VisitPlanDictationModel inside a StateFlow, and every
 * change replaces it with a copy. Recording uses two flags and a CompletableDeferred:
 * startRecording waits on the deferred until the recorder's first callback into onEvent. Service
 * calls go through AsyncTaskHandler, which passes failures to the parent view model, while a
 * rating of a generated result is sent in the background when the user leaves it.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.activitymoduleui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.required
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEvent
import com.privivio.cura.kotlin.libraries.audio.webrtc.IAudioRecorderEventHandler
import com.privivio.cura.kotlin.modules.activitymodule.IVisitPlanServiceAPI
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto.AnnotationEvaluationDTO
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto.AnnotationRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.audiorelay.AudioRelayRecorderResults
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanGeneratePlanRequestDTO
import com.privivio.cura.kotlin.multiplatformui.coreui.concurrency.AsyncTaskHandler
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.activitymoduleuiroutes.VisitPlanEditNavParam

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Acts as the recorder's own event handler, so every recorder callback arrives in onEvent and
 * drives the recording flags.
 */
class VisitPlanDictationViewModel(
    @PublishedApi internal val visitPlanService: IVisitPlanServiceAPI,
    private val nativeDialogService: IMultiplatformUINativeDialogService,
    private val navParam: VisitPlanEditNavParam,
    private val nativeAudioRecorderServiceAPI: IAudioRecorderServiceAPI,
    private val parentViewModel: VisitPlanEditViewModel
) : ViewModel(), IAudioRecorderEventHandler {
    /**
     * Set on each startRecording and left in place afterwards, so stopRecording targets the most
     * recently started recorder, or does nothing if none has been started.
     */
    private var audioRecorder: IAudioRecorderAPI? = null
    private val asyncTaskHandler = AsyncTaskHandler(
        scope = viewModelScope,
        lockProvider = {nativeDialogService.getBusyLockFromMultiplatformUI()},
        onError = {parentViewModel.setError(it)}
    )

    private val _dictationModel = MutableStateFlow(VisitPlanDictationModel())
    val dictationModel: StateFlow<VisitPlanDictationModel> = _dictationModel

    private val _isDictationSheetOpen = MutableStateFlow(false)

    /**
     * Reads the current value, applies update and writes the result back, so callers only describe
     * the change as a copy.
     */
    private fun updateDictationModel(update: (VisitPlanDictationModel) -> VisitPlanDictationModel) {
        _dictationModel.value = update(_dictationModel.value)
    }

    val requestDictationSheetOpen: StateFlow<Boolean> = _isDictationSheetOpen
    /**
     * Created without replay or buffer, so an emit with no active collector is dropped rather than
     * kept for a later subscriber.
     */
    private val _insertTextEvent = MutableSharedFlow<String>()
    val insertTextEvent: SharedFlow<String> = _insertTextEvent
    private val _isRecording = MutableStateFlow(false)
    val isRecording: StateFlow<Boolean> = _isRecording.asStateFlow()

    /**
     * True from a start or stop request until the recorder's next event, and toggleRecording will
     * not start a new recording while it is set.
     */
    private val _isInRecordingTransition = MutableStateFlow(false)
    val isInRecordingTransition: StateFlow<Boolean> = _isInRecordingTransition.asStateFlow()
    /**
     * Created fresh by each startRecording and completed by onEvent, which lets the start task
     * wait for the recorder to answer.
     */
    private var taskSignal: CompletableDeferred<Unit>? = null

    fun tapToDictateClicked() {
        _isDictationSheetOpen.value = true
    }

    /**
     * Stops only when the recorder says it is recording, then clears the model so a reopened sheet
     * starts empty.
     */
    fun onDictationSheetDismissed() {
        if(audioRecorder?.isRecording() == true)
            stopRecording()
        resetDictationState()
        _isDictationSheetOpen.value = false
    }

    fun onDictationTextChanged(text: String) {
        updateDictationModel { it.copy(dictationInputText = text) }
    }

    fun onIncludeExistingPlanChanged(include: Boolean) {
        updateDictationModel {
            it.copy(includeExistingPlan = include)
        }
    }

    /**
     * Returns without a service call when the input is blank. If includeExistingPlan is false or
     * existingPlanText is blank, visitplan is sent as an empty string, so only the dictated text
     * is structured.
     */
    fun onStructureClicked(existingPlanText: String) {
        val current = _dictationModel.value
        if (current.dictationInputText.isBlank()) return

        val visitplan = buildString {
            if (current.includeExistingPlan && existingPlanText.isNotBlank()) {
                append(existingPlanText)
            }
        }

        val visitplanUpdate = buildString {
            append(current.dictationInputText)
        }

        asyncTaskHandler.run(
            task = {
                visitPlanService.generateVisitplan(
                    VisitplanGeneratePlanRequestDTO(
                        citizenId = navParam.citizenId.idPart,
                        visitplan = visitplan,
                        visitplanUpdate = visitplanUpdate
                    )
                ).required()
            },
            onSuccess = { result ->
                updateDictationModel {
                    // originalDictationText takes the input captured when the button was pressed,
                    // so the user can return to or insert exactly what was sent.
                    it.copy(
                        dictationInputText = result.result,
                        isShowingAiResult = true,
                        originalDictationText = current.dictationInputText,
                        traceId = result.traceId
                    )
                }
            }
        )
    }

    /**
     * Submits the rating with no edited answer, then clears the text while leaving the sheet open.
     */
    fun onDiscardAiResult() {
        submitAnnotationIfPresent(_dictationModel.value, editedAnswer = null)
        resetDictationState()
    }

    /**
     * editedAnswer is the text as it stands now, which includes any edits made to the generated
     * result. The emit uses the captured model, so the reset right after does not blank the
     * inserted text.
     */
    fun onInsertIntoVisitPlan() {
        val current = _dictationModel.value
        submitAnnotationIfPresent(current, editedAnswer = current.dictationInputText)
        viewModelScope.launch {
            _insertTextEvent.emit(current.dictationInputText)
        }
        resetDictationState()
        _isDictationSheetOpen.value = false
    }

    /**
     * Inserts the pre-structuring text, but the annotation is still sent against the generated
     * result's traceId with no edited answer.
     */
    fun onInsertOriginalIntoVisitPlan() {
        val current = _dictationModel.value
        submitAnnotationIfPresent(current, editedAnswer = null)
        viewModelScope.launch {
            _insertTextEvent.emit(current.originalDictationText)
        }
        resetDictationState()
        _isDictationSheetOpen.value = false
    }

    /**
     * Clears the rating and returns to editing, but keeps traceId, so a later insert or discard
     * still submits an annotation for that generation.
     */
    fun onBackToOriginalText() {
        updateDictationModel {
            it.copy(
                dictationInputText = it.originalDictationText,
                isShowingAiResult = false,
                originalDictationText = "",
                annotationIsThumbsUp = null,
                annotationText = ""
            )
        }
    }



    /**
     * Pressing the selected thumb again clears it: with thumbs up set, pressing up gives null and
     * also empties annotationText, while pressing down switches to false and keeps the text.
     */
    fun onAnnotationThumbChanged(isThumbsUp: Boolean) {
        updateDictationModel { current ->
            val newValue = if (current.annotationIsThumbsUp == isThumbsUp) null else isThumbsUp
            current.copy(
                annotationIsThumbsUp = newValue,
                annotationText = if (newValue == null) "" else current.annotationText
            )
        }
    }

    fun onAnnotationTextChanged(text: String) {
        updateDictationModel { it.copy(annotationText = text) }
    }

    /**
     * A stop is accepted whenever recording is on. A start is ignored while a start or stop is
     * still waiting for the recorder.
     */
    fun toggleRecording() {
        if (_isRecording.value) {
            stopRecording()
        } else if (!_isInRecordingTransition.value) {
            startRecording()
        }
    }

    /**
     * The flag and a new deferred are set before the task runs, so an event that arrives quickly
     * completes the deferred this call waits on.
     */
    fun startRecording() {
        _isInRecordingTransition.value = true
        taskSignal = CompletableDeferred()

        asyncTaskHandler.run(task = {
            try {
                audioRecorder = visitPlanService.dictateVisitPlan(nativeAudioRecorderServiceAPI)
                audioRecorder?.startRecording(this@VisitPlanDictationViewModel)
                // Waits up to ten seconds for any recorder event, and a timeout turns into a
                // PlatformServiceException.
                withTimeoutOrNull(10.seconds) {
                    taskSignal?.await()
                } ?: throw PlatformServiceException(
                    "Event not received within ${10.seconds}"
                )
            } catch (e: Throwable) {
                // Clears the transition flag so the user can retry, and rethrows so the handler's
                // onError reports the failure.
                _isInRecordingTransition.value = false
                throw e
            }
        })
    }

    /**
     * Does not wait for a reply. The transition flag stays set until the recorder's next event
     * reaches onEvent.
     */
    fun stopRecording() {
        _isInRecordingTransition.value = true
        asyncTaskHandler.run(task = {
            audioRecorder?.stopRecording()
        })
    }

    override fun onEvent(event: IAudioRecorderEvent) {
        when (event) {
            is IAudioRecorderEvent.Error -> {
                // stopRecording sets the transition flag again, but the reset at the end of
                // onEvent clears it straight after.
                stopRecording()
                _isRecording.value = false
                parentViewModel.setError(event.error)
            }
            is IAudioRecorderEvent.Result -> {
                when (val data = event.data) {
                    is AudioRelayRecorderResults.TranscriptionResult -> {
                        // The transcription replaces the whole input text rather than appending to
                        // it. Other result types leave the recording flag unchanged.
                        onDictationTextChanged(data.text)
                        _isRecording.value = false
                    }
                }
            }
            is IAudioRecorderEvent.RecorderIsReadyToRecord -> {
                _isRecording.value = true
            }
        }
        // Every event ends the transition and wakes a waiting startRecording. Completing an
        // already completed deferred has no effect.
        _isInRecordingTransition.value = false
        taskSignal?.complete(Unit)
    }

    private fun resetDictationState() {
        updateDictationModel {
            it.copy(
                dictationInputText = "",
                isShowingAiResult = false,
                originalDictationText = "",
                traceId = null,
                annotationIsThumbsUp = null,
                annotationText = ""
            )
        }
    }

    private fun submitAnnotationIfPresent(model: VisitPlanDictationModel, editedAnswer: String?) {
        // traceId must be non-null — if it's null, no AI session existed (manual text, no structuring)
        val traceId = model.traceId ?: return
        // Evaluation is null when neither a thumb nor text is given. Thumbs down with blank text
        // gives label "bad", score -1.0 and explanation null.
        val evaluation = if (model.annotationIsThumbsUp == null && model.annotationText.isBlank()) null
                         else AnnotationEvaluationDTO(
                             label = when (model.annotationIsThumbsUp) {
                                 true  -> "good"
                                 false -> "bad"
                                 null  -> null
                             },
                             score = when (model.annotationIsThumbsUp) {
                                 true  -> 1.0
                                 false -> -1.0
                                 null  -> null
                             },
                             explanation = model.annotationText.ifBlank { null }
                         )
        val dto = AnnotationRequestDTO(traceId = traceId, evaluation = evaluation, editedAnswer = editedAnswer)
        // Runs on the IO dispatcher inside viewModelScope, and runCatching swallows failures, so a
        // failed submission never reaches the parent's error handling.
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) { visitPlanService.submitVisitPlanEvaluation(dto) }
            }
        }
    }
}

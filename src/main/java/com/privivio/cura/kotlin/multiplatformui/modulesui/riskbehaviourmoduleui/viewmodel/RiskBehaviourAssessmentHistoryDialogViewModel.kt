/*
 * Backs the dialog that lists a profile's risk behaviour assessments over a chosen period. It
 * loads a default period when created, reloads whenever the user picks a valid new period, and
 * sends taps on an entry to the single assessment dialog. Each load ends in a new
 * RiskBehaviourAssessmentHistoryModel that pairs the period shown with the service's history
 * result.
 */
package com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.viewmodel

import androidx.compose.runtime.Composable
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger
import com.privivio.cura.kotlin.basictypes.types.DateRange
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.extensions.now
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI
import com.privivio.cura.kotlin.multiplatformui.coreui.extensions.localized
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.FieldValidator
import com.privivio.cura.kotlin.multiplatformui.coreui.validation.ValidationError
import com.privivio.cura.kotlin.multiplatformui.coreui.viewmodel.CuraDialogBaseViewModel
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUINativeDialogService
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUIAuditLogger
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentDialogRoute
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.RiskBehaviourAssessmentHistoryDialogNavParam
import com.privivio.cura.kotlin.multiplatformui.curauiserviceapi.navigation.routes.riskbehaviourmoduleuiroutes.ViewRiskBehaviourAssessmentFromHistoryNavParam
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.Res
import com.privivio.cura.kotlin.multiplatformui.modulesui.riskbehaviourmoduleui.generated.resources.risk_behaviour_assessment_history_title
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

class RiskBehaviourAssessmentHistoryDialogViewModel(
    customLogger: IMultiplatformCustomLogger,
    nativeDialogService: IMultiplatformUINativeDialogService,
    nativeNavigationService: IMultiplatformUINativeNavigationService,
    nativeAuditLogger: IMultiplatformUIAuditLogger,
    private val riskBehaviourAssessmentService: IRiskBehaviourAssessmentServiceAPI,
    private val navParam: RiskBehaviourAssessmentHistoryDialogNavParam,
) :
    CuraDialogBaseViewModel<RiskBehaviourAssessmentHistoryModel>(
        customLogger,
        nativeDialogService = nativeDialogService,
        nativeNavigationService = nativeNavigationService,
        nativeAuditLogger = nativeAuditLogger,
    ) {

    /**
     * Starts the first load as soon as the view model is built; the base class's loadInitialData
     * is what leads to fetchDataForReadOnly.
     */
    init {
        loadInitialData()
    }

    /**
     * Shared with the UI and with updatePeriod, so a period is rejected on the same terms in both
     * places: it must be present and span at most 31 days.
     */
    val periodValidator: (DateRange?) -> ValidationError? =
        { dateRange: DateRange? ->
            FieldValidator.validatePeriodField(dateRange, required = true, maxPeriodDays = 31)
        }

    /**
     * Loads the history for the last 8 days, clamped to the maximum searchable period.
     */
    override suspend fun fetchDataForReadOnly(): RiskBehaviourAssessmentHistoryModel {
        val today = LocalDate.now()
        // The start is eight days before today and the end is today, so a load on the 20th of a
        // month asks for the 12th to the 20th.
        val defaultSearchPeriod = DateRange(today.minus(8, DateTimeUnit.DAY), today)
        val historyDTO =
            riskBehaviourAssessmentService.getRiskBehaviourAssessmentHistoryForProfile(
                navParam.profileId,
                defaultSearchPeriod,
                false,
            )
        // Narrows the default period to the overlap with what the service allows; if the
        // searchable period starts on the 15th, the 12th to the 20th becomes the 15th to the 20th.
        val adjustedPeriod =
            DateRange(
                maxOf(historyDTO.maxSearchablePeriod.start,
                    defaultSearchPeriod.start),
                minOf(historyDTO.maxSearchablePeriod.endInclusive,
                    defaultSearchPeriod.endInclusive),
            )
        return RiskBehaviourAssessmentHistoryModel(adjustedPeriod, historyDTO)
    }

    @Composable
    override fun getDialogTitle(): String = localized(Res.string.risk_behaviour_assessment_history_title)

    /**
     * Opens the chosen assessment in the assessment dialog, passing the citizen id from this
     * dialog's parameters with the tapped id.
     */
    fun onRiskBehaviourAssessmentClick(assessmentId: Id) {
        requestNavigationTo(
            RiskBehaviourAssessmentDialogRoute(
                navParam = ViewRiskBehaviourAssessmentFromHistoryNavParam(navParam.citizenId, assessmentId),
            ),
        )
    }

    /**
     * Closing the dialog only pops the navigation back stack.
     */
    override suspend fun dismissDialog() {
        requestPopBackStack()
    }

    fun updatePeriod(period: DateRange?) {
        // A missing or invalid period is ignored without a message, and the model shown stays as
        // it was.
        if (period == null || periodValidator(period) != null) return
        // The first lambda fetches in the background and the second stores the result; the period
        // the user picked is kept as given, with no clamping as in the first load.
        asyncTaskHandler.run(
            {
                riskBehaviourAssessmentService.getRiskBehaviourAssessmentHistoryForProfile(
                    navParam.profileId,
                    period,
                    true,
                )
            },
            {
                setModel(RiskBehaviourAssessmentHistoryModel(period, it))
            },
        )
    }
}

/*
 * Declares the visit-plan operations for a citizen and its timebands. They read the general
 * information and the plan, update or clear a band's plan text, dictate through an audio recorder,
 * generate a plan and submit an evaluation of it. Every member is declared to throw
 * PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.activitymodule

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderAPI
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.BandDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationDTO
import com.privivio.cura.kotlin.modules.activitymodule.visitplan.dto.VisitPlanGeneralInformationUpdateItemDTO
import com.privivio.cura.kotlin.modules.inferencemodule.annotation.dto.AnnotationRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanGeneratePlanRequestDTO
import com.privivio.cura.kotlin.modules.inferencemodule.visitplan.dto.VisitplanResponseDTO

interface IVisitPlanServiceAPI {
     /**
      * Both readers return nullable results, so callers must handle a citizen with no general
      * information or no visit plan.
      */
     @Throws(PlatformServiceException::class)
     fun getCitizenVisitPlanGeneralInformation(citizenId: Id): VisitPlanGeneralInformationDTO?

     @Throws(PlatformServiceException::class)
     fun getCitizenVisitPlan(citizenId: Id): VisitPlanDTO?

     @Throws(PlatformServiceException::class)
     fun updateVisitPlanForTimeband(bandId: Id, visitPlan: String)

     /**
      * Applies a list of update items to one citizen's general information as a single batch; the
      * type allows an empty list.
      */
     @Throws(PlatformServiceException::class)
     fun updateGeneralInformation(citizenId: Id, items: List<VisitPlanGeneralInformationUpdateItemDTO>)

     /**
      * Takes the recorder service from the caller and may return null instead of a recorder, so
      * callers must check the result before recording.
      */
     @Throws(PlatformServiceException::class)
     fun dictateVisitPlan(audioRecorderServiceAPI: IAudioRecorderServiceAPI): IAudioRecorderAPI?

     @Throws(PlatformServiceException::class)
     fun clearVisitPlan(bandId: Id)

     @Throws(PlatformServiceException::class)
     fun submitVisitPlanEvaluation(request: AnnotationRequestDTO)

     /**
      * The generation result is nullable, unlike getBand, which declares a non-null BandDTO.
      */
     @Throws(PlatformServiceException::class)
     fun generateVisitplan(request: VisitplanGeneratePlanRequestDTO): VisitplanResponseDTO?

     @Throws(PlatformServiceException::class)
     fun getBand(bandId: Id): BandDTO
}

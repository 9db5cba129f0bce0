/*
 * Activity participation card. All loading, header navigation and filtering come from the social
 * assessment base class. This class only chooses which category is fetched, which help entry is
 * shown and which FHIR wrapper type it reports.
 */
package com.privivio.cura.client.component.vum.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentCategoryDTO;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The card requires the VUM_ASSESSMENT functional profile.
 */
@RequiresFunctionalProfile(FunctionalProfile.VUM_ASSESSMENT)
public class SocialAssessmentActivityPartCardViewModel extends SocialAssessmentAbstractCardViewModel
{

   @Inject
   public SocialAssessmentActivityPartCardViewModel(NavigationService navigationService,
         CuraBus curaBus,
         SocialAssessmentService socialAssessmentService,
         AsyncExecutor asyncExecutor,
         DialogService dialogService,
         CitizenContext citizenContext,
         SocialAssessmentScoreCardViewModelService viewService,
         UserContext userContext)
   {
      // Passes every dependency through unchanged, in the base constructor's parameter order.
      super(navigationService, curaBus, socialAssessmentService, asyncExecutor, dialogService, citizenContext, viewService, userContext);
   }

   @Override
   public HelpIdEnum getHelpId()
   {
      return HelpIdEnum.CITIZEN_SOCIAL_CONDITION_ACTIVE_PARTICIPATION_CARD_APP;
   }

   @Override
   protected SocialAssessmentCategoryDTO getSocialAssessmentCategoryDTO(FHIRId id) throws ServiceException
   {
      // Supplies the activity participation category for the citizen id that the base class reads
      // from the citizen context.
      return socialAssessmentService.getActivityParticipationCategory(id);
   }

   @Override
   protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed()
   {
      // Reports CuraActivitiesParticipationCondition as its only wrapper type.
      return Collections.singletonList(CuraActivitiesParticipationCondition.class);
   }
}

/*
 * Shared base for social assessment cards whose rows are 0 to 4 score items. getDataInBackground
 * asks the subclass for one assessment category of the current citizen and keeps it in a field. It
 * then lets viewService turn that category's themes into row view models. onTouchHeader later
 * passes the stored category to the conditions screen. The card reports the adult social
 * assessment filter code and counts as enabled only when the social assessment configuration says
 * VUM1 is active.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.component.cardfilter.FilteredCitizenContextCardListViewModel;
import com.privivio.cura.client.component.cardfilter.WithCardFilter;
import com.privivio.cura.client.component.vum.parameter.SocialAssessmentNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentCategoryDTO;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Collections;
import java.util.List;

public abstract class SocialAssessmentAbstractCardViewModel
      extends FilteredCitizenContextCardListViewModel<SocialAssessment0To4ScoreCardItemViewModel>
      implements WithCardFilter
{
   /**
    * Written only by getDataInBackground, so it is null until the first load returns.
    */
   private SocialAssessmentCategoryDTO socialAssessmentCategoryDTO;

   private final NavigationService navigationService;
   protected final SocialAssessmentService socialAssessmentService;
   protected final SocialAssessmentScoreCardViewModelService viewService;

   public SocialAssessmentAbstractCardViewModel(NavigationService navigationService,
         CuraBus curaBus,
         SocialAssessmentService socialAssessmentService,
         AsyncExecutor asyncExecutor,
         DialogService dialogService,
         CitizenContext citizenContext,
         SocialAssessmentScoreCardViewModelService viewService,
         UserContext userContext)
   {
      super(curaBus, asyncExecutor, dialogService, citizenContext, userContext);
      this.navigationService = navigationService;
      this.socialAssessmentService = socialAssessmentService;
      this.viewService = viewService;
   }

   /**
    * Navigates to VUM_CONDITIONS with the category from the last load, which is null if no load
    * has completed yet.
    */
   public void onTouchHeader()
   {
      navigationService.navigateTo(NavigationNameValue.VUM_CONDITIONS, new SocialAssessmentNavigationParameter(socialAssessmentCategoryDTO));
   }

   @Override
   public List<CardFilterCode> getCardFilterCodes()
   {
      // Reports exactly one filter code for every card built on this base.
      return Collections.singletonList(AssessmentCardFilterCode.ADULT_SOCIAL_ASSESSMENT);
   }

   /**
    * Hook for each card type: it returns the category for the citizen with the given id, or throws
    * ServiceException, which getDataInBackground passes on.
    */
   protected abstract SocialAssessmentCategoryDTO getSocialAssessmentCategoryDTO(FHIRId id) throws ServiceException;

   @Override
   protected List<SocialAssessment0To4ScoreCardItemViewModel> getDataInBackground() throws ServiceException
   {
      // The category is stored before its themes are mapped. A fetch that throws leaves the
      // previously stored category in place.
      socialAssessmentCategoryDTO = getSocialAssessmentCategoryDTO(citizenContext.getCurrentCitizenId());
      return viewService.extractItemViewModels(socialAssessmentCategoryDTO.themes);
   }

   @Override
   protected boolean isFeatureEnabled(FeatureConfiguration configuration)
   {
      return configuration.getCuraSocialAssessmentConfiguration().isVum1Active();
   }
}

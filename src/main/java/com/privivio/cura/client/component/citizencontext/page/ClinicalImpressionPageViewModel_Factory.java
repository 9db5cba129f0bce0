/*
 * Supplies ClinicalImpressionPageViewModel instances by holding one Provider per constructor
 * dependency and resolving all sixteen of them on each get() call. The static create overloads
 * build the factory either from javax.inject providers, which are adapted with
 * Providers.asDaggerProvider, or from dagger.internal providers used as they are. newInstance is
 * the single place that calls the page constructor, and get() feeds it the provider results in the
 * constructor's parameter order. Beyond the sixteen final provider references, the factory holds
 * no state.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel;
import com.privivio.cura.client.component.cardfilter.AssessmentGroupSelectorViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.FunctioningConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.HealthConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardViewModel;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements the Factory contract for the page view model but caches no page, so every get() ends
 * in a new ClinicalImpressionPageViewModel built through its constructor.
 */
public final class ClinicalImpressionPageViewModel_Factory implements Factory<ClinicalImpressionPageViewModel> {
  /**
   * There is one final field per constructor dependency, set once in the constructor. The field
   * order mirrors the page constructor's parameter order, and get() repeats that order when it
   * lists the providers.
   */
  private final Provider<FunctioningConditionCardViewModel> functioningConditionCardViewModelProvider;

  private final Provider<HealthConditionCardViewModel> healthConditionCardViewModelProvider;

  private final Provider<ResultOfEvaluationCardViewModel> resultOfEvaluationCardViewModelProvider;

  private final Provider<GeneralInformationCardViewModel> generalInformationCardViewModelProvider;

  private final Provider<CitizenDiagnosesCardViewModel> citizenDiagnosesCardViewModelProvider;

  /**
   * This provider supplies the SocialAssessmentBodySocialCardViewModel, which get() passes to
   * newInstance as the sixth argument, socialAssessmentBodySocialCardViewModel.
   */
  private final Provider<SocialAssessmentBodySocialCardViewModel> vumConditionsCardViewModelProvider;

  private final Provider<SocialAssessmentEnvironmentCardViewModel> socialAssessmentEnvironmentCardViewModelProvider;

  private final Provider<SocialAssessmentActivityPartCardViewModel> socialAssessmentActivityPartCardViewModelProvider;

  private final Provider<SocialAssessmentTotalScoreCardViewModel> socialAssessmentTotalScoreCardViewModelProvider;

  private final Provider<FSIIIPreventiveConditionsCardViewModel> fsiiiPreventiveConditionsCardViewModelProvider;

  private final Provider<FSIIITrainingConditionsCardViewModel> fsiiiTrainingConditionsCardViewModelProvider;

  private final Provider<FSIIIHealthConditionsCardViewModel> fsiiiHealthConditionsCardViewModelProvider;

  private final Provider<FSIIIFunctioningConditionsCardViewModel> fsiiiFunctioningConditionsCardViewModelProvider;

  /**
   * The selector provider sits fourteenth, between the FSIII functioning card and the FFB card,
   * matching where the page constructor takes the selector. Its result goes to the base class
   * instead of being added as a card.
   */
  private final Provider<AssessmentGroupSelectorViewModel> assessmentGroupSelectorViewModelProvider;

  private final Provider<FFBConditionsCardViewModel> ffbConditionsCardViewModelProvider;

  /**
   * The bus provider comes last because bus is the page constructor's last parameter. Its value
   * reaches AbstractFilteredPageViewModel through the super call.
   */
  private final Provider<CuraBus> curaBusProvider;

  /**
   * Only stores the providers and calls none of them, so constructing the factory creates no card
   * and no page; all of that happens in get().
   */
  public ClinicalImpressionPageViewModel_Factory(
      Provider<FunctioningConditionCardViewModel> functioningConditionCardViewModelProvider,
      Provider<HealthConditionCardViewModel> healthConditionCardViewModelProvider,
      Provider<ResultOfEvaluationCardViewModel> resultOfEvaluationCardViewModelProvider,
      Provider<GeneralInformationCardViewModel> generalInformationCardViewModelProvider,
      Provider<CitizenDiagnosesCardViewModel> citizenDiagnosesCardViewModelProvider,
      Provider<SocialAssessmentBodySocialCardViewModel> vumConditionsCardViewModelProvider,
      Provider<SocialAssessmentEnvironmentCardViewModel> socialAssessmentEnvironmentCardViewModelProvider,
      Provider<SocialAssessmentActivityPartCardViewModel> socialAssessmentActivityPartCardViewModelProvider,
      Provider<SocialAssessmentTotalScoreCardViewModel> socialAssessmentTotalScoreCardViewModelProvider,
      Provider<FSIIIPreventiveConditionsCardViewModel> fsiiiPreventiveConditionsCardViewModelProvider,
      Provider<FSIIITrainingConditionsCardViewModel> fsiiiTrainingConditionsCardViewModelProvider,
      Provider<FSIIIHealthConditionsCardViewModel> fsiiiHealthConditionsCardViewModelProvider,
      Provider<FSIIIFunctioningConditionsCardViewModel> fsiiiFunctioningConditionsCardViewModelProvider,
      Provider<AssessmentGroupSelectorViewModel> assessmentGroupSelectorViewModelProvider,
      Provider<FFBConditionsCardViewModel> ffbConditionsCardViewModelProvider,
      Provider<CuraBus> curaBusProvider) {
    // These are plain assignments with no checks. A null provider therefore surfaces only when
    // get() calls it, as a NullPointerException at that point.
    this.functioningConditionCardViewModelProvider = functioningConditionCardViewModelProvider;
    this.healthConditionCardViewModelProvider = healthConditionCardViewModelProvider;
    this.resultOfEvaluationCardViewModelProvider = resultOfEvaluationCardViewModelProvider;
    this.generalInformationCardViewModelProvider = generalInformationCardViewModelProvider;
    this.citizenDiagnosesCardViewModelProvider = citizenDiagnosesCardViewModelProvider;
    this.vumConditionsCardViewModelProvider = vumConditionsCardViewModelProvider;
    this.socialAssessmentEnvironmentCardViewModelProvider = socialAssessmentEnvironmentCardViewModelProvider;
    this.socialAssessmentActivityPartCardViewModelProvider = socialAssessmentActivityPartCardViewModelProvider;
    this.socialAssessmentTotalScoreCardViewModelProvider = socialAssessmentTotalScoreCardViewModelProvider;
    this.fsiiiPreventiveConditionsCardViewModelProvider = fsiiiPreventiveConditionsCardViewModelProvider;
    this.fsiiiTrainingConditionsCardViewModelProvider = fsiiiTrainingConditionsCardViewModelProvider;
    this.fsiiiHealthConditionsCardViewModelProvider = fsiiiHealthConditionsCardViewModelProvider;
    this.fsiiiFunctioningConditionsCardViewModelProvider = fsiiiFunctioningConditionsCardViewModelProvider;
    this.assessmentGroupSelectorViewModelProvider = assessmentGroupSelectorViewModelProvider;
    this.ffbConditionsCardViewModelProvider = ffbConditionsCardViewModelProvider;
    this.curaBusProvider = curaBusProvider;
  }

  /**
   * Each call asks all sixteen providers for a value, and Java evaluates the arguments left to
   * right, so dependencies are obtained in constructor order before the page is built. Whether two
   * pages share a card depends on what the individual providers return.
   */
  @Override
  public ClinicalImpressionPageViewModel get() {
    // The sixth argument comes from vumConditionsCardViewModelProvider. Keeping these arguments
    // aligned with newInstance's parameters is what places each card in its slot, and because the
    // parameter types are distinct, a misplaced argument is a compile error.
    return newInstance(functioningConditionCardViewModelProvider.get(), healthConditionCardViewModelProvider.get(), resultOfEvaluationCardViewModelProvider.get(), generalInformationCardViewModelProvider.get(), citizenDiagnosesCardViewModelProvider.get(), vumConditionsCardViewModelProvider.get(), socialAssessmentEnvironmentCardViewModelProvider.get(), socialAssessmentActivityPartCardViewModelProvider.get(), socialAssessmentTotalScoreCardViewModelProvider.get(), fsiiiPreventiveConditionsCardViewModelProvider.get(), fsiiiTrainingConditionsCardViewModelProvider.get(), fsiiiHealthConditionsCardViewModelProvider.get(), fsiiiFunctioningConditionsCardViewModelProvider.get(), assessmentGroupSelectorViewModelProvider.get(), ffbConditionsCardViewModelProvider.get(), curaBusProvider.get());
  }

  /**
   * This overload takes javax.inject.Provider values and wraps each one with
   * Providers.asDaggerProvider, so the constructor, which accepts only dagger.internal.Provider,
   * can store it. Java picks this overload or the next one from the static types of the arguments.
   */
  public static ClinicalImpressionPageViewModel_Factory create(
      javax.inject.Provider<FunctioningConditionCardViewModel> functioningConditionCardViewModelProvider,
      javax.inject.Provider<HealthConditionCardViewModel> healthConditionCardViewModelProvider,
      javax.inject.Provider<ResultOfEvaluationCardViewModel> resultOfEvaluationCardViewModelProvider,
      javax.inject.Provider<GeneralInformationCardViewModel> generalInformationCardViewModelProvider,
      javax.inject.Provider<CitizenDiagnosesCardViewModel> citizenDiagnosesCardViewModelProvider,
      javax.inject.Provider<SocialAssessmentBodySocialCardViewModel> vumConditionsCardViewModelProvider,
      javax.inject.Provider<SocialAssessmentEnvironmentCardViewModel> socialAssessmentEnvironmentCardViewModelProvider,
      javax.inject.Provider<SocialAssessmentActivityPartCardViewModel> socialAssessmentActivityPartCardViewModelProvider,
      javax.inject.Provider<SocialAssessmentTotalScoreCardViewModel> socialAssessmentTotalScoreCardViewModelProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsCardViewModel> fsiiiPreventiveConditionsCardViewModelProvider,
      javax.inject.Provider<FSIIITrainingConditionsCardViewModel> fsiiiTrainingConditionsCardViewModelProvider,
      javax.inject.Provider<FSIIIHealthConditionsCardViewModel> fsiiiHealthConditionsCardViewModelProvider,
      javax.inject.Provider<FSIIIFunctioningConditionsCardViewModel> fsiiiFunctioningConditionsCardViewModelProvider,
      javax.inject.Provider<AssessmentGroupSelectorViewModel> assessmentGroupSelectorViewModelProvider,
      javax.inject.Provider<FFBConditionsCardViewModel> ffbConditionsCardViewModelProvider,
      javax.inject.Provider<CuraBus> curaBusProvider) {
    // The sixteen wrapping calls follow the constructor's parameter order. A provider passed in
    // the wrong position does not compile, because each slot has its own type argument.
    return new ClinicalImpressionPageViewModel_Factory(Providers.asDaggerProvider(functioningConditionCardViewModelProvider), Providers.asDaggerProvider(healthConditionCardViewModelProvider), Providers.asDaggerProvider(resultOfEvaluationCardViewModelProvider), Providers.asDaggerProvider(generalInformationCardViewModelProvider), Providers.asDaggerProvider(citizenDiagnosesCardViewModelProvider), Providers.asDaggerProvider(vumConditionsCardViewModelProvider), Providers.asDaggerProvider(socialAssessmentEnvironmentCardViewModelProvider), Providers.asDaggerProvider(socialAssessmentActivityPartCardViewModelProvider), Providers.asDaggerProvider(socialAssessmentTotalScoreCardViewModelProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionsCardViewModelProvider), Providers.asDaggerProvider(fsiiiTrainingConditionsCardViewModelProvider), Providers.asDaggerProvider(fsiiiHealthConditionsCardViewModelProvider), Providers.asDaggerProvider(fsiiiFunctioningConditionsCardViewModelProvider), Providers.asDaggerProvider(assessmentGroupSelectorViewModelProvider), Providers.asDaggerProvider(ffbConditionsCardViewModelProvider), Providers.asDaggerProvider(curaBusProvider));
  }

  /**
   * This overload takes providers that are already dagger.internal.Provider and passes them
   * straight to the constructor without wrapping.
   */
  public static ClinicalImpressionPageViewModel_Factory create(
      Provider<FunctioningConditionCardViewModel> functioningConditionCardViewModelProvider,
      Provider<HealthConditionCardViewModel> healthConditionCardViewModelProvider,
      Provider<ResultOfEvaluationCardViewModel> resultOfEvaluationCardViewModelProvider,
      Provider<GeneralInformationCardViewModel> generalInformationCardViewModelProvider,
      Provider<CitizenDiagnosesCardViewModel> citizenDiagnosesCardViewModelProvider,
      Provider<SocialAssessmentBodySocialCardViewModel> vumConditionsCardViewModelProvider,
      Provider<SocialAssessmentEnvironmentCardViewModel> socialAssessmentEnvironmentCardViewModelProvider,
      Provider<SocialAssessmentActivityPartCardViewModel> socialAssessmentActivityPartCardViewModelProvider,
      Provider<SocialAssessmentTotalScoreCardViewModel> socialAssessmentTotalScoreCardViewModelProvider,
      Provider<FSIIIPreventiveConditionsCardViewModel> fsiiiPreventiveConditionsCardViewModelProvider,
      Provider<FSIIITrainingConditionsCardViewModel> fsiiiTrainingConditionsCardViewModelProvider,
      Provider<FSIIIHealthConditionsCardViewModel> fsiiiHealthConditionsCardViewModelProvider,
      Provider<FSIIIFunctioningConditionsCardViewModel> fsiiiFunctioningConditionsCardViewModelProvider,
      Provider<AssessmentGroupSelectorViewModel> assessmentGroupSelectorViewModelProvider,
      Provider<FFBConditionsCardViewModel> ffbConditionsCardViewModelProvider,
      Provider<CuraBus> curaBusProvider) {
    return new ClinicalImpressionPageViewModel_Factory(functioningConditionCardViewModelProvider, healthConditionCardViewModelProvider, resultOfEvaluationCardViewModelProvider, generalInformationCardViewModelProvider, citizenDiagnosesCardViewModelProvider, vumConditionsCardViewModelProvider, socialAssessmentEnvironmentCardViewModelProvider, socialAssessmentActivityPartCardViewModelProvider, socialAssessmentTotalScoreCardViewModelProvider, fsiiiPreventiveConditionsCardViewModelProvider, fsiiiTrainingConditionsCardViewModelProvider, fsiiiHealthConditionsCardViewModelProvider, fsiiiFunctioningConditionsCardViewModelProvider, assessmentGroupSelectorViewModelProvider, ffbConditionsCardViewModelProvider, curaBusProvider);
  }

  /**
   * Builds a page from dependencies that are already resolved, without any provider, so get() and
   * any other caller share one construction path. The parameter list copies the page constructor
   * exactly, with the bus as the final argument.
   */
  public static ClinicalImpressionPageViewModel newInstance(
      FunctioningConditionCardViewModel functioningConditionCardViewModel,
      HealthConditionCardViewModel healthConditionCardViewModel,
      ResultOfEvaluationCardViewModel resultOfEvaluationCardViewModel,
      GeneralInformationCardViewModel generalInformationCardViewModel,
      CitizenDiagnosesCardViewModel citizenDiagnosesCardViewModel,
      SocialAssessmentBodySocialCardViewModel socialAssessmentBodySocialCardViewModel,
      SocialAssessmentEnvironmentCardViewModel socialAssessmentEnvironmentCardViewModel,
      SocialAssessmentActivityPartCardViewModel socialAssessmentActivityPartCardViewModel,
      SocialAssessmentTotalScoreCardViewModel socialAssessmentTotalScoreCardViewModel,
      FSIIIPreventiveConditionsCardViewModel fsiiiPreventiveConditionsCardViewModel,
      FSIIITrainingConditionsCardViewModel fsiiiTrainingConditionsCardViewModel,
      FSIIIHealthConditionsCardViewModel fsiiiHealthConditionsCardViewModel,
      FSIIIFunctioningConditionsCardViewModel fsiiiFunctioningConditionsCardViewModel,
      AssessmentGroupSelectorViewModel assessmentGroupSelectorViewModel,
      FFBConditionsCardViewModel ffbConditionsCardViewModel, CuraBus bus) {
    // Every call creates a new page whose constructor adds the fourteen cards and starts
    // notification count registration. Calling this twice with the same card objects therefore
    // places those same cards in two pages.
    return new ClinicalImpressionPageViewModel(functioningConditionCardViewModel, healthConditionCardViewModel, resultOfEvaluationCardViewModel, generalInformationCardViewModel, citizenDiagnosesCardViewModel, socialAssessmentBodySocialCardViewModel, socialAssessmentEnvironmentCardViewModel, socialAssessmentActivityPartCardViewModel, socialAssessmentTotalScoreCardViewModel, fsiiiPreventiveConditionsCardViewModel, fsiiiTrainingConditionsCardViewModel, fsiiiHealthConditionsCardViewModel, fsiiiFunctioningConditionsCardViewModel, assessmentGroupSelectorViewModel, ffbConditionsCardViewModel, bus);
  }
}

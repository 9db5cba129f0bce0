/*
 * Supplies SocialAssessmentScoreCardViewModelService to the injector, holding the single provider
 * of score card item view models that the service needs.
 */
package com.privivio.cura.client.component.vum.cards;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAssessmentScoreCardViewModelService_Factory implements Factory<SocialAssessmentScoreCardViewModelService> {
  private final Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider;

  public SocialAssessmentScoreCardViewModelService_Factory(
      Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider) {
    this.itemViewModelProvider = itemViewModelProvider;
  }

  @Override
  public SocialAssessmentScoreCardViewModelService get() {
    // Hands over the provider itself rather than one item, because the service asks it for one
    // item per scored theme each time it extracts items.
    return newInstance(itemViewModelProvider);
  }

  // Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider; the next
  // overload takes a Dagger provider unchanged.
  public static SocialAssessmentScoreCardViewModelService_Factory create(
      javax.inject.Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider) {
    return new SocialAssessmentScoreCardViewModelService_Factory(Providers.asDaggerProvider(itemViewModelProvider));
  }

  public static SocialAssessmentScoreCardViewModelService_Factory create(
      Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider) {
    return new SocialAssessmentScoreCardViewModelService_Factory(itemViewModelProvider);
  }

  // Takes the javax.inject type. The Dagger provider held by this factory can be passed as that
  // type, since get() does so.
  public static SocialAssessmentScoreCardViewModelService newInstance(
      javax.inject.Provider<SocialAssessment0To4ScoreCardItemViewModel> itemViewModelProvider) {
    return new SocialAssessmentScoreCardViewModelService(itemViewModelProvider);
  }
}

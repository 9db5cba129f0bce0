/*
 * Supplies SocialAssessmentTotalScoreCardItemViewModel to the injector by taking a ResourceManager
 * from its provider and calling the constructor. The object still needs init before its getters
 * are read.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SocialAssessmentTotalScoreCardItemViewModel_Factory implements Factory<SocialAssessmentTotalScoreCardItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public SocialAssessmentTotalScoreCardItemViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SocialAssessmentTotalScoreCardItemViewModel get() {
    // Asks the provider once per get(), and each call returns a separately constructed view model.
    return newInstance(resourceManagerProvider.get());
  }

  // javax.inject overload that adapts the provider with Providers.asDaggerProvider; the other
  // overload passes a Dagger provider through unchanged.
  public static SocialAssessmentTotalScoreCardItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new SocialAssessmentTotalScoreCardItemViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static SocialAssessmentTotalScoreCardItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new SocialAssessmentTotalScoreCardItemViewModel_Factory(resourceManagerProvider);
  }

  public static SocialAssessmentTotalScoreCardItemViewModel newInstance(
      ResourceManager resourceManager) {
    return new SocialAssessmentTotalScoreCardItemViewModel(resourceManager);
  }
}

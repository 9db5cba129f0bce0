/*
 * Dagger factory for the score card item view model. get asks resourceManagerProvider for a
 * ResourceManager on every call and passes it to the constructor, so each get returns a new
 * instance.
 */
package com.privivio.cura.client.component.vum.cards;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialAssessment0To4ScoreCardItemViewModel_Factory
    implements Factory<SocialAssessment0To4ScoreCardItemViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  public SocialAssessment0To4ScoreCardItemViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SocialAssessment0To4ScoreCardItemViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and wraps it with Providers.asDaggerProvider. The overload
   * below takes a Dagger provider as it is.
   */
  public static SocialAssessment0To4ScoreCardItemViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new SocialAssessment0To4ScoreCardItemViewModel_Factory(
        Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static SocialAssessment0To4ScoreCardItemViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new SocialAssessment0To4ScoreCardItemViewModel_Factory(resourceManagerProvider);
  }

  /**
   * Builds an instance directly from a ResourceManager, with no provider involved.
   */
  public static SocialAssessment0To4ScoreCardItemViewModel newInstance(
      ResourceManager resourceManager) {
    return new SocialAssessment0To4ScoreCardItemViewModel(resourceManager);
  }
}

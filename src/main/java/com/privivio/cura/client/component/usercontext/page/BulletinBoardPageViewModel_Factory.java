/*
 * Gives Dagger BulletinBoardPageViewModel instances built from three providers: resource manager,
 * bulletin board card and user authorizer. Each call to get() asks every provider for a value and
 * hands the values to newInstance, so each provider's binding decides whether a dependency is new
 * or shared. The two create overloads differ only in the provider type they accept. The
 * javax.inject overload first wraps each provider with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.bulletinboard.cards.BulletinBoardCardViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BulletinBoardPageViewModel_Factory implements Factory<BulletinBoardPageViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<BulletinBoardCardViewModel> cardViewModelProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public BulletinBoardPageViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<BulletinBoardCardViewModel> cardViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.cardViewModelProvider = cardViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public BulletinBoardPageViewModel get() {
    // Arguments follow the constructor order: resource manager, card, authorizer. Each has its own
    // type, so a swap fails to compile.
    return newInstance(resourceManagerProvider.get(), cardViewModelProvider.get(), userAuthorizerProvider.get());
  }

  public static BulletinBoardPageViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<BulletinBoardCardViewModel> cardViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new BulletinBoardPageViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(cardViewModelProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static BulletinBoardPageViewModel_Factory create(Provider<ResourceManager> resourceManagerProvider,
      Provider<BulletinBoardCardViewModel> cardViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new BulletinBoardPageViewModel_Factory(resourceManagerProvider, cardViewModelProvider, userAuthorizerProvider);
  }

  public static BulletinBoardPageViewModel newInstance(ResourceManager resourceManager,
      BulletinBoardCardViewModel taskOverviewCardViewModel, UserAuthorizer userAuthorizer) {
    // The single place that calls the page constructor, also usable directly when the dependencies
    // are already at hand.
    return new BulletinBoardPageViewModel(resourceManager, taskOverviewCardViewModel, userAuthorizer);
  }
}

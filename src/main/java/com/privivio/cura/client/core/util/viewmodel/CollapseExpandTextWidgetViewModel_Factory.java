/*
 * Dagger factory for CollapseExpandTextWidgetViewModel that takes a provider of its
 * TextValueWidgetViewModel.
 */
package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CollapseExpandTextWidgetViewModel_Factory implements Factory<CollapseExpandTextWidgetViewModel> {
  private final Provider<TextValueWidgetViewModel> textViewModelProvider;

  public CollapseExpandTextWidgetViewModel_Factory(
      Provider<TextValueWidgetViewModel> textViewModelProvider) {
    this.textViewModelProvider = textViewModelProvider;
  }

  @Override
  public CollapseExpandTextWidgetViewModel get() {
    // Asks the provider for a text model on each call and builds a new view model around it.
    return newInstance(textViewModelProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider.
   */
  public static CollapseExpandTextWidgetViewModel_Factory create(
      javax.inject.Provider<TextValueWidgetViewModel> textViewModelProvider) {
    return new CollapseExpandTextWidgetViewModel_Factory(Providers.asDaggerProvider(textViewModelProvider));
  }

  public static CollapseExpandTextWidgetViewModel_Factory create(
      Provider<TextValueWidgetViewModel> textViewModelProvider) {
    return new CollapseExpandTextWidgetViewModel_Factory(textViewModelProvider);
  }

  /**
   * Builds the view model directly from a given text model, without any provider.
   */
  public static CollapseExpandTextWidgetViewModel newInstance(
      TextValueWidgetViewModel textViewModel) {
    return new CollapseExpandTextWidgetViewModel(textViewModel);
  }
}

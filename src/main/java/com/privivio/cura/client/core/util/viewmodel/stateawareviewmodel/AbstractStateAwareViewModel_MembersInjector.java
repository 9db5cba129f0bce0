/*
 * Supplies the ViewModelStorage that a state-aware view model needs before getSaveState, or
 * setSaveState given a StoragePointer, can reach its storage. The injector keeps one storage
 * provider from construction, and each injectMembers call takes a storage from it and writes it
 * straight into the package-visible field through injectViewModelStorage.
 */
package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import java.io.Serializable;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AbstractStateAwareViewModel_MembersInjector<TModel extends Serializable, TState> implements MembersInjector<AbstractStateAwareViewModel<TModel, TState>> {
  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public AbstractStateAwareViewModel_MembersInjector(Provider<ViewModelStorage> viewModelStorageProvider) {
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  public static <TModel extends Serializable, TState> MembersInjector<AbstractStateAwareViewModel<TModel, TState>> create(
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new AbstractStateAwareViewModel_MembersInjector<TModel, TState>(viewModelStorageProvider);
  }

  public static <TModel extends Serializable, TState> MembersInjector<AbstractStateAwareViewModel<TModel, TState>> create(
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    // Wraps the javax.inject provider as a Dagger provider, so both factory methods build the same
    // injector.
    return new AbstractStateAwareViewModel_MembersInjector<TModel, TState>(Providers.asDaggerProvider(viewModelStorageProvider));
  }

  @Override
  public void injectMembers(AbstractStateAwareViewModel<TModel, TState> instance) {
    // Asks the provider again for every instance, so whether view models share one storage depends
    // on that provider.
    injectViewModelStorage(instance, viewModelStorageProvider.get());
  }

  public static <TModel extends Serializable, TState> void injectViewModelStorage(
      AbstractStateAwareViewModel<TModel, TState> instance, ViewModelStorage viewModelStorage) {
    instance.viewModelStorage = viewModelStorage;
  }
}

/*
 * Creates FileBasedViewModelStorage objects for dependency injection from three providers: the
 * file system, the logger and the navigation service. Each get() call takes one value from each
 * provider, in that order, and passes them to newInstance, which calls the constructor, so every
 * call yields a new storage object. The javax.inject create overload adapts each provider with
 * Providers.asDaggerProvider and builds the same factory as the Dagger overload. newInstance can
 * be used directly when all three dependencies are already available.
 */
package com.privivio.cura.client.core.filesystem;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FileBasedViewModelStorage_Factory implements Factory<FileBasedViewModelStorage> {
  private final Provider<CuraFileSystem> curaFileSystemProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public FileBasedViewModelStorage_Factory(Provider<CuraFileSystem> curaFileSystemProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.curaFileSystemProvider = curaFileSystemProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public FileBasedViewModelStorage get() {
    // The providers are read on every call, so this factory keeps no built values between calls.
    return newInstance(curaFileSystemProvider.get(), curaLoggerProvider.get(), navigationServiceProvider.get());
  }

  public static FileBasedViewModelStorage_Factory create(
      javax.inject.Provider<CuraFileSystem> curaFileSystemProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new FileBasedViewModelStorage_Factory(Providers.asDaggerProvider(curaFileSystemProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static FileBasedViewModelStorage_Factory create(
      Provider<CuraFileSystem> curaFileSystemProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new FileBasedViewModelStorage_Factory(curaFileSystemProvider, curaLoggerProvider, navigationServiceProvider);
  }

  public static FileBasedViewModelStorage newInstance(CuraFileSystem curaFileSystem,
      CuraLogger curaLogger, NavigationService navigationService) {
    return new FileBasedViewModelStorage(curaFileSystem, curaLogger, navigationService);
  }
}

/*
 * Assembles an IMultiplatformUIContextProvider for Dagger from five dependencies: a custom logger,
 * a dialog service, a navigation service, an audit logger and an audio recorder API. Construction
 * stores the module and one provider for each dependency. get() pulls a value from each provider
 * and hands all five to the static provideMultiplatformUIContextProvider. That method passes them
 * to AndroidComponentIocModule and rejects a null result. Nothing is cached, so every get() asks
 * all five providers again and calls the module once more.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.core.logging.AuditLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.basictypes.logger.IMultiplatformCustomLogger;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.IMultiplatformUIContextProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory implements Factory<IMultiplatformUIContextProvider> {
  /**
   * Module whose provideMultiplatformUIContextProvider builds the result. It is fixed for the
   * lifetime of this factory.
   */
  private final AndroidComponentIocModule module;

  /**
   * Queried on each get() along with the other four providers below. Each provider's own scope
   * decides whether repeated calls share instances.
   */
  private final Provider<IMultiplatformCustomLogger> customLoggerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AuditLogger> auditLoggerProvider;

  private final Provider<IAudioRecorderServiceAPI> audioRecorderServiceAPIProvider;

  public AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory(
      AndroidComponentIocModule module, Provider<IMultiplatformCustomLogger> customLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AuditLogger> auditLoggerProvider,
      Provider<IAudioRecorderServiceAPI> audioRecorderServiceAPIProvider) {
    this.module = module;
    this.customLoggerProvider = customLoggerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.auditLoggerProvider = auditLoggerProvider;
    this.audioRecorderServiceAPIProvider = audioRecorderServiceAPIProvider;
  }

  @Override
  public IMultiplatformUIContextProvider get() {
    // Java evaluates the arguments left to right, so the providers run in the order logger,
    // dialog, navigation, audit logger, audio recorder. If any provider throws, the later
    // providers are not called and the module is not reached.
    return provideMultiplatformUIContextProvider(module, customLoggerProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), auditLoggerProvider.get(), audioRecorderServiceAPIProvider.get());
  }

  /**
   * Overload for javax.inject.Provider inputs. Each of the five is wrapped separately with
   * Providers.asDaggerProvider, and the parameter order must match the constructor's.
   */
  public static AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<IMultiplatformCustomLogger> customLoggerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AuditLogger> auditLoggerProvider,
      javax.inject.Provider<IAudioRecorderServiceAPI> audioRecorderServiceAPIProvider) {
    return new AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory(module, Providers.asDaggerProvider(customLoggerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(auditLoggerProvider), Providers.asDaggerProvider(audioRecorderServiceAPIProvider));
  }

  /**
   * Passes the Dagger providers straight to the constructor in the same order.
   */
  public static AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory create(
      AndroidComponentIocModule module, Provider<IMultiplatformCustomLogger> customLoggerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AuditLogger> auditLoggerProvider,
      Provider<IAudioRecorderServiceAPI> audioRecorderServiceAPIProvider) {
    return new AndroidComponentIocModule_ProvideMultiplatformUIContextProviderFactory(module, customLoggerProvider, dialogServiceProvider, navigationServiceProvider, auditLoggerProvider, audioRecorderServiceAPIProvider);
  }

  /**
   * Static form that callers can use with values already resolved. checkNotNullFromProvides throws
   * a NullPointerException if the module returns null.
   */
  public static IMultiplatformUIContextProvider provideMultiplatformUIContextProvider(
      AndroidComponentIocModule instance, IMultiplatformCustomLogger customLogger,
      DialogService dialogService, NavigationService navigationService, AuditLogger auditLogger,
      IAudioRecorderServiceAPI audioRecorderServiceAPI) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultiplatformUIContextProvider(customLogger, dialogService, navigationService, auditLogger, audioRecorderServiceAPI));
  }
}

/*
 * Builds DiagnosisSearchViewModel instances for dependency injection by holding one provider per
 * constructor argument and asking each provider for a value on every get call. The two static
 * create overloads accept either javax.inject or Dagger providers, adapting the former.
 * newInstance calls the constructor directly, so each instance made here starts its own
 * asynchronous load of diagnosis codings.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Generated Factory associated with the {@link DiagnosisSearchViewModel} ViewModel.
 */
public final class DiagnosisSearchViewModel_Factory implements Factory<DiagnosisSearchViewModel> {
    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<DialogService> dialogServiceProvider;

    private final Provider<DiagnosisService> diagnosisServiceProvider;

    public DiagnosisSearchViewModel_Factory(
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<DiagnosisService> diagnosisServiceProvider) {
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.diagnosisServiceProvider = diagnosisServiceProvider;
    }

    @Override
    public DiagnosisSearchViewModel get() {
        // Each call constructs a separate view model, so the selected search option and entered
        // diagnosis are never shared between callers of get.
        return newInstance(
                asyncExecutorProvider.get(), dialogServiceProvider.get(), diagnosisServiceProvider.get());
    }

    public static DiagnosisSearchViewModel_Factory create(
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
            javax.inject.Provider<DialogService> dialogServiceProvider,
            javax.inject.Provider<DiagnosisService> diagnosisServiceProvider) {
        // Wraps each javax.inject provider as a Dagger provider so it fits the field types;
        // callers already holding Dagger providers resolve to the other overload instead.
        return new DiagnosisSearchViewModel_Factory(
                Providers.asDaggerProvider(asyncExecutorProvider),
                Providers.asDaggerProvider(dialogServiceProvider),
                Providers.asDaggerProvider(diagnosisServiceProvider));
    }

    public static DiagnosisSearchViewModel_Factory create(
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<DiagnosisService> diagnosisServiceProvider) {
        return new DiagnosisSearchViewModel_Factory(
                asyncExecutorProvider, dialogServiceProvider, diagnosisServiceProvider);
    }

    /**
     * Skips the providers entirely, for callers that already hold the three services.
     */
    public static DiagnosisSearchViewModel newInstance(
            AsyncExecutor asyncExecutor,
            DialogService dialogService,
            DiagnosisService diagnosisService) {
        return new DiagnosisSearchViewModel(asyncExecutor, dialogService, diagnosisService);
    }
}

/*
 * Sets the ViewModelStorage member on an existing RequestOverviewDialogViewModel. On each
 * injectMembers call it reads the storage from its provider and delegates to
 * AbstractStateAwareViewModel_MembersInjector. This is the same step the factory performs right
 * after construction.
 */
package com.privivio.cura.client.component.request.overview;

import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestOverviewDialogViewModel_MembersInjector implements MembersInjector<RequestOverviewDialogViewModel> {
    private final Provider<ViewModelStorage> viewModelStorageProvider;

    public RequestOverviewDialogViewModel_MembersInjector(Provider<ViewModelStorage> viewModelStorageProvider) {
        this.viewModelStorageProvider = viewModelStorageProvider;
    }

    public static MembersInjector<RequestOverviewDialogViewModel> create(Provider<ViewModelStorage> viewModelStorageProvider) {
        return new RequestOverviewDialogViewModel_MembersInjector(viewModelStorageProvider);
    }

    /**
     * The javax.inject overload adapts its provider with Providers.asDaggerProvider before
     * building the injector.
     */
    public static MembersInjector<RequestOverviewDialogViewModel> create(javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
        return new RequestOverviewDialogViewModel_MembersInjector(Providers.asDaggerProvider(viewModelStorageProvider));
    }

    @Override
    public void injectMembers(RequestOverviewDialogViewModel instance) {
        AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    }
}

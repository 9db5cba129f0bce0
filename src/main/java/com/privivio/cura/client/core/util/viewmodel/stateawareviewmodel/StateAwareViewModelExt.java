package com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;

import java.io.Serializable;

/**
 * A state aware viewmodel extension which holds a dialog service, an async executor and a resource manager.
 *
 * @param <TModel> the model which the viewmodel serves
 * @deprecated since 37.7
 */
@Deprecated(since = "37.7")
public abstract class StateAwareViewModelExt<TModel extends Serializable> extends StateAwareViewModel<TModel> {
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;
    protected final ResourceManager resourceManager;

    /**
     * These services are not part of the saved StateObject. Only model, original model, state,
     * target and merge conflicts are stored, so the services must be passed in again whenever the
     * view model is rebuilt.
     */
    protected StateAwareViewModelExt(DialogService dialogService, AsyncExecutor asyncExecutor, ResourceManager resourceManager) {
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.resourceManager = resourceManager;
    }
}

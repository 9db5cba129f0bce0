package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A version of the {@link VersionedDialogViewModel} that targets special {@link SingleVersionedModel} models.
 * @param <TCuraModel> The type of the model.
 */
public abstract class SingleVersionedDialogViewModel<TCuraModel extends Serializable & SingleVersionedModel> extends VersionedDialogViewModel<TCuraModel>
{
    //Extension of version history to track versions and histories when given version id's
    private final Map<Long, TCuraModel> versionCache = new HashMap<>();
    /**
     * Set once a custom timestamp is found and never reset here; it decides whether the timestamp
     * is saved in the view state.
     */
    private boolean hasCustomTimestamp = false;

    private final SingleVersionedModelService<TCuraModel> versionedModelService;

    public SingleVersionedDialogViewModel(PerfKey perfKey, SingleVersionedModelService<TCuraModel> versionedModelService) {
        super(perfKey);
        this.versionedModelService = versionedModelService;
    }

    /**
     * The perf key is null on this path.
     */
    public SingleVersionedDialogViewModel(SingleVersionedModelService<TCuraModel> versionedModelService, int ignoresVersion)
    {
        this(null, versionedModelService);
        this.ignoreVersions = ignoresVersion;
    }

    public SingleVersionedDialogViewModel(SingleVersionedModelService<TCuraModel> versionedModelService)
    {
        this(null, versionedModelService);
    }

    @Override
    public final void navigateForward()
    {
        // Runs the fetch under the dialog busy lock. The current version is only advanced in
        // onSuccess, so a failed fetch leaves the position unchanged.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<TCuraModel>(dialogService.busyLock())
        {

            @Override
            public TCuraModel runBackground() throws ServiceException, PlatformServiceException
            {
                //If the cached version is present returning this instead an avoiding an extra fetch.
                final long forwardVersion = currentHistoryVersion + 1;
                TCuraModel forwardVersionModel = versionCache.get(forwardVersion);
                if (forwardVersionModel != null) return forwardVersionModel;

                //Since maxHistoryVersion refers to the greatest read resource in the history we
                //must from here check if we are loading the most recent version on the server.
                if(forwardVersion == maxHistoryVersion){
                    return versionedModelService.readLatestVersionOfResource(getModel());
                } else {
                    return versionedModelService.readResourceWithVersion(getModel(), forwardVersion);
                }
            }

            @Override
            public void onSuccess(TCuraModel cmItemDTO)
            {
                currentHistoryVersion++;
                updateModel(cmItemDTO);
            }
        });
    }

    @Override
    public final void navigateBack()
    {
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<TCuraModel>(dialogService.busyLock())
        {
            @Override
            public TCuraModel runBackground() throws ServiceException, PlatformServiceException
            {
                //If the cached version is present returning this instead an avoiding an extra fetch.
                final long backwardsVersion = currentHistoryVersion - 1;
                TCuraModel backwardsModelVersion = versionCache.get(backwardsVersion);
                if (backwardsModelVersion != null) return backwardsModelVersion;

                return versionedModelService.readResourceWithVersion(getModel(), backwardsVersion);
            }

            @Override
            public void onSuccess(TCuraModel cmItemDTO)
            {
                currentHistoryVersion--;
                updateModel(cmItemDTO);
            }
        });
    }


    @Override
    protected final void initialize(final TCuraModel model)
    {
        super.initialize(model);
        // A model without a version id is treated as version 1; it becomes both the current and
        // the maximum version.
        final long currentHistoryVersion = parseModelIdVersion(model);
        //Caching the initial value
        versionCache.put(currentHistoryVersion, model);
        setVersionsAndVisibility(currentHistoryVersion, currentHistoryVersion);
        updateTimestamps(model);
    }

    @Override
    protected void setMode(DialogViewModel2.DialogMode mode)
    {
        final DialogViewModel2.DialogMode oldMode = this.mode;
        super.setMode(mode);
        //Special case writable version when dialoggoing from readonly to editable
        if(oldMode != null && oldMode.isReadOnly() && mode.isWritable()){
            getClientCreatedTimestamp().clearTimestamp();
            getClientUpdatedTimestamp().clearTimestamp();
        }
    }

    private void updateModel(final TCuraModel updatedModel)
    {
        // The model is cached under its own version id, not under currentHistoryVersion, and the
        // two can differ if the server returns another version.
        versionCache.put(parseModelIdVersion(updatedModel), updatedModel);
        updateHistoryAndVisibility();

        // Timestamps are loaded off the UI thread; the view model and timestamp fields are filled
        // only after that load succeeds.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock())
        {
            @Override
            public Void runBackground() throws ServiceException
            {
                loadTimestamps(updatedModel);
                return null;
            }

            @Override
            public void onSuccess(Void nothing)
            {
                modelToViewModel(updatedModel);
                updateTimestamps(updatedModel);
            }
        });
    }

    private void updateTimestamps(final TCuraModel updatedModel)
    {
        TimestampDTO customTimestamp = getCustomTimestamp(updatedModel);
        if (customTimestamp != null)
        {
            hasCustomTimestamp = true;
            //If we are working with special timestamps directly dependent on the resource
            //gather it from the resource and use that.
            getClientUpdatedTimestamp().initialize(customTimestamp);
        }
        else
        {
            //Default The gathering for timestamps from the flags returned from server
            initializeTimestampViewModels();
        }
    }

    /**
     * Acquires the version from the model, assumes that the models creator has stamped id version on the model
     */
    private long parseModelIdVersion(final TCuraModel model)
    {
        final Long currentHistoryVersion = model.getModelResourceVersionId();
        return currentHistoryVersion != null ? currentHistoryVersion : 1;
    }

    @Override
    protected final Serializable getExtraViewState()
    {
        // The custom timestamp is saved only when hasCustomTimestamp is set; otherwise null is
        // stored and the default timestamps are rebuilt on restore.
        return new VersionState(currentHistoryVersion, maxHistoryVersion, hasCustomTimestamp ? getClientUpdatedTimestamp().getTimestampDTO() : null, getViewState());
    }

    @Override
    protected final void setExtraViewState(Serializable state)
    {
        // Assumes state came from getExtraViewState; any other type fails on this cast.
        VersionState versionState = (VersionState) state;
        setViewState(versionState.extraViewState);
        if (versionState.customTimestamp != null)
        {
            hasCustomTimestamp = true;
            getClientUpdatedTimestamp().initialize(versionState.customTimestamp);
        }
        // Argument order is max then current, the reverse of the VersionState constructor.
        setVersionsAndVisibility(versionState.maxHistoryVersion, versionState.currentHistoryVersion);
    }

    private void setVersionsAndVisibility(long maxHistoryVersion, long currentHistoryVersion)
    {
        this.maxHistoryVersion = maxHistoryVersion;
        this.currentHistoryVersion = currentHistoryVersion;
        updateHistoryAndVisibility();
    }

    @Override
    public abstract StringViewModel getTitleViewModel();

    //The source for the timestamps inside of the model instead of using a seperate wrapper metadata model.
    //As such it has significance for the resource model itself.
    protected TimestampDTO getCustomTimestamp(final TCuraModel model)
    {
        // If resource does not support custom timestamps, the default strategy is used.
        // This default stragegy is active if null is returned.
        return null;
    }



    private static class VersionState implements Serializable
    {
        private long currentHistoryVersion;
        private long maxHistoryVersion;
        private Serializable extraViewState;
        private TimestampDTO customTimestamp;

        private VersionState(long currentHistoryVersion, long maxHistoryVersion, TimestampDTO customTimestamp, Serializable extraViewState)
        {
            this.currentHistoryVersion = currentHistoryVersion;
            this.maxHistoryVersion = maxHistoryVersion;
            this.customTimestamp = customTimestamp;
            this.extraViewState = extraViewState;
        }
    }
}

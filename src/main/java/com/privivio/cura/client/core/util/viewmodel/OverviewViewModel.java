package com.privivio.cura.client.core.util.viewmodel;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.logging.perf.PerfKey;
import com.privivio.cura.client.core.logging.perf.PerfToken;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.io.Serializable;

import javax.inject.Inject;

/**
 * Used when loading data in order to display them to the user.
 *
 * This base class loads the data in the background and finishes the activity through the busy lock when loading fails.
 */
public abstract class OverviewViewModel<TSaveState extends Serializable, TNavigationParameter extends NavigationParameter> implements SurvivesRotation, CanInitFromNavigationParameter<TNavigationParameter> {

    @Inject
    ResourceManager resourceManager;
    @Inject
    AsyncExecutor asyncExecutor;
    @Inject
    CuraLogger curaLogger;
    @Inject
    DialogService dialogService;

    /**
     * Data representation of the fields in the view model.
     */
    private TSaveState model;

    /**
     * The navigation parameter the view model was initialized with; kept in the saved instance state.
     */
    protected TNavigationParameter navigationParameter;
    private final PerfKey perfKey;

    @Inject
    ViewModelStorage viewModelStorage;

    public OverviewViewModel() {
        this.perfKey = null;
    }

    public OverviewViewModel(PerfKey perfKey) {
        this.perfKey = perfKey;
    }

    /**
     * Loads the data which should be shown in the background.
     *
     * Notice the side effect that when loading the data the model and the navigation is updated.
     *
     */
    @Override
    public void initialize(final TNavigationParameter navigationParameter) {
        // A perf measurement is only started when a perf key was given, and the token is ended on
        // both success and failure.
        PerfToken perfToken = null;
        if (perfKey != null) {
            perfToken = curaLogger.beginPerfMeasurement(perfKey);
        }
        final PerfToken finalPerfToken = perfToken;
        // The busy lock used here finishes the activity when loading fails, as stated for this
        // class.
        CuraProgressAsyncTask2<TSaveState> getSavedInstanceTask = new CuraProgressAsyncTask2<TSaveState>(getClass(), dialogService.busyLockFinishActivityOnError()) {

            @Override
            public TSaveState runBackground() throws ServiceException, PlatformServiceException {
                TSaveState curaModel = loadDataForReadOnly(navigationParameter);
                // The model is assigned on the background thread before onSuccess runs, so
                // getModel can return it before the view model has been updated.
                model = curaModel;
                return curaModel;
            }

            @Override
            public void onSuccess(TSaveState curaModel) {
                modelToViewModel(curaModel);
                if (finalPerfToken != null) {
                    // Subclasses may add size information to the token before it is marked
                    // successful and ended.
                    updateSizesOnPerfTokenOnSuccess(curaModel, finalPerfToken);
                    finalPerfToken.setSuccess();
                    curaLogger.endPerfMeasurement(finalPerfToken);
                }
            }

            @Override
            public boolean onFailure(ServiceException se) {
                if (finalPerfToken != null) {
                    curaLogger.endPerfMeasurement(finalPerfToken);
                }
                // The measurement is ended without being marked successful, and the default
                // failure handling still runs.
                return super.onFailure(se);
            }
        };

        asyncExecutor.executeAsyncTask(getSavedInstanceTask);

        // The navigation parameter is stored after the task is started, so it may not be set yet
        // when the background load begins.
        this.navigationParameter = navigationParameter;
    }

    /**
     * Called to transform the loaded data into view model attributes.
     *
     * @param model the loaded model
     */
    protected abstract void modelToViewModel(TSaveState model);


    @Override
    public final Serializable getSaveInstanceState() {
        InstanceState<TSaveState, TNavigationParameter> instanceState =
                new InstanceState<>(model, getExtraViewState(), navigationParameter);
        // The state is written to view model storage under the class name, and the returned value
        // is what goes into the bundle.
        return viewModelStorage.storeWithFragmentOverwrite(getClass().getName(), instanceState);
    }

    @Override
    public final void restoreInstanceState(Serializable stateObjectFromBundle) {
        // The bundle may hold a storage pointer; it is resolved to the stored state before the
        // type is checked.
        if (stateObjectFromBundle instanceof StoragePointer) {
            StoragePointer savePointer = (StoragePointer) stateObjectFromBundle;
            stateObjectFromBundle = viewModelStorage.retrieve(savePointer);
        }
        // State of any other type is ignored and leaves the view model as it is.
        if (stateObjectFromBundle instanceof InstanceState) {
            InstanceState<TSaveState, TNavigationParameter> instanceState = (InstanceState) stateObjectFromBundle;
            model = instanceState.model;
            // Extra view state is restored before modelToViewModel runs, so subclasses can rely on
            // it when refreshing the view models.
            setExtraViewState(instanceState.extraViewState);
            navigationParameter = instanceState.navigationParameter;

            //update view models with data
            modelToViewModel(model);
        }
    }


    /**
     * If there is a need for storing some extra view model related data in the model during transitions.
     * @return the extra view state, or null
     */
    protected Serializable getExtraViewState(){
        return null;
    }

    /**
     * Implementing subclasses can override this method in order to restore extra view model related data from the model
     * from save state.
     *
     * @param extraViewState the restored extra view state
     */
    protected void setExtraViewState(Serializable extraViewState) {}

    /**
     * Called when a user might want to store or modify the model
     *
     * @param model the new model
     */
    protected void updateModel(TSaveState model) {
        this.model = model;
    }

    protected TSaveState getModel() {
        return model;
    }

    /**
     * This method is intended to be implemented by a subclass of the OverviewViewModel.
     * It is called in the background from initialize to load the data to be shown.
     *
     * @return the loaded model
     */
    protected abstract TSaveState loadDataForReadOnly(final TNavigationParameter p) throws ServiceException, PlatformServiceException;

    /**
     * Called with the perfToken after a successful initiation and before the perf measurement is ended.
     *
     * @param curaModel the loaded model
     * @param perfToken the perf token of the measurement
     */
    protected void updateSizesOnPerfTokenOnSuccess(TSaveState curaModel, PerfToken perfToken) {
    }

    private static class InstanceState<TSaveState, TNavigationParameter> implements Serializable {

        private final TSaveState model;
        private final Serializable extraViewState;
        private final TNavigationParameter navigationParameter;

        public InstanceState(TSaveState model, Serializable extraViewState, TNavigationParameter navigationParameter){
            this.model = model;
            this.extraViewState = extraViewState;
            this.navigationParameter = navigationParameter;
        }
    }
}

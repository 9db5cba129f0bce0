/*
 * Saves and restores the state of four long-lived objects as one unit: user context, citizen
 * context, login hierarchy and security service. getState asks each object for its Serializable
 * state and bundles the four into an InnerState. It stores the bundle through
 * HybridViewModelStorage and returns the StoragePointer. restoreState reads the bundle back
 * through that pointer and hands each part to the object it came from. The pointer from getState
 * is what restoreState needs later.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.usercontext.UserContext;

import java.io.Serializable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Collects all Singleton ViewModels in one and is responsible for storing and retrieval Singleton ViewModel State.
 */
@Singleton
public class SingletonStateModel {

    private static final Logger LOGGER = LoggerFactory.getLogger(SingletonStateModel.class);

    private final AndroidUserContext userContext;
    private final CitizenContext citizenContext;
    private final LoginHierarchy loginHierarchy;
    private final HybridViewModelStorage viewModelStorage;
    private final SecurityService securityService;

    @Inject
    public SingletonStateModel(UserContext userContext, CitizenContext citizenContext,
            LoginHierarchy loginHierarchy, HybridViewModelStorage viewModelStorage, SecurityService securityService) {
        LOGGER.info("SingletonStateModel Created");
        // The cast requires the injected UserContext to be an AndroidUserContext; any other
        // implementation makes construction throw ClassCastException.
        this.userContext = (AndroidUserContext) userContext;
        this.citizenContext = citizenContext;
        this.loginHierarchy = loginHierarchy;
        this.viewModelStorage = viewModelStorage;
        this.securityService = securityService;
    }

    public StoragePointer getState(String modelNamePrefix) {
        LOGGER.info("SingletonStateModel getState");
        InnerState innerState = new InnerState(userContext.getState(), citizenContext.getState(), loginHierarchy.getState(), securityService.getState());
        // The storage key is the prefix plus "SingletonStateModel"; for example, prefix "Main"
        // gives "MainSingletonStateModel".
        return viewModelStorage.storeWithFragmentOverwrite(modelNamePrefix + "SingletonStateModel", innerState);
    }

    public void restoreState(StoragePointer pointer) {
        LOGGER.info("SingletonStateModel restoreState");
        SingletonStateModel.InnerState innerState = (SingletonStateModel.InnerState)viewModelStorage.retrieve(pointer);
        // A missing bundle only logs a warning and leaves all four objects as they are.
        if (innerState != null) {
            userContext.restoreState(innerState.userContextState);
            citizenContext.restoreState(innerState.citizenContextState);
            loginHierarchy.restoreState(innerState.loginHierarchyState);
            securityService.restoreState(innerState.securityServiceState);
        } else {
            LOGGER.warn("Could not restore state from SingletonStateModel. InnerState was null.");
        }
    }

    /**
     * Holds each object's state exactly as its getState returned it; restoreState passes each one
     * back unchanged.
     */
    private static final class InnerState implements Serializable {

        private final Serializable userContextState;
        private final Serializable citizenContextState;
        private final Serializable loginHierarchyState;
        private Serializable securityServiceState;

        public InnerState(Serializable userContextState, Serializable citizenContextState, Serializable loginHierarchyState, Serializable securityServiceState) {
            this.userContextState = userContextState;
            this.citizenContextState = citizenContextState;
            this.loginHierarchyState = loginHierarchyState;
            this.securityServiceState = securityServiceState;
        }

    }
}

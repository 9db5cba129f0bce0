/*
 * Sets up system-test data. On construction it resolves a series of services from the service
 * locator. Each init method has the test data factory clear and recreate one set of citizens, then
 * logs out. The three init methods differ only in which set of citizens the factory creates.
 */
package com.privivio.cura.client.core.configuration.test;

import com.privivio.cura.client.core.configuration.TestDataFactory;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.util.LogoutAction;

/**
 * Initialization used for system tests.
 */
public class TestServerInitialization {

    private final TestDataFactory testDataFactory;
    private final LoginHierarchyService loginHierarchyService;
    private final FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService;
    /**
     * A field initializer, so the logout action is resolved before the constructor body runs.
     */
    private final LogoutAction logoutAction = CoreServiceLocator.get().getLogoutAction();

    /**
     * Resolves the required services from the service locator.
     */
    public TestServerInitialization() {
        // The return values of these lookups are not kept; only the three services assigned below
        // are stored.
        CoreServiceLocator.get().getFhirServiceOnlineWrapper();
        CoreServiceLocator.get().getFhirServiceWrapper();
        CoreServiceLocator.get().getCuraFhirService();
        CoreServiceLocator.get().getSecurityService();
        CoreServiceLocator.get().getResourceManager();
        CoreServiceLocator.get().getCitizenContext();
        CoreServiceLocator.get().getHospitalHomecareCommunicationService();
        CoreServiceLocator.get().getUserContext();
        CoreServiceLocator.get().getCareHomeTaskService();
        CoreServiceLocator.get().getSettingServiceWrapper();
        CoreServiceLocator.get().getCuraLogger();
        CoreServiceLocator.get().getOrganizationService();
        CoreServiceLocator.get().getPractitionerService();

        fhirSynchronizeToDeviceService = CoreServiceLocator.get().getFHIRSynchronizeToDeviceService();
        loginHierarchyService = CoreServiceLocator.get().getLoginHierarchyService();
        testDataFactory = CoreServiceLocator.get().getTestDataFactory();
    }

    /**
     * Logout follows data creation; if the factory throws a ServiceException, it propagates and
     * logout is skipped.
     */
    public void initFMK() throws ServiceException {
        this.testDataFactory.clearAndCreateFMKRequirementCitizens();
        logoutAction.doLogout();
    }

    public void initAppOnly() throws ServiceException {
        this.testDataFactory.clearAndCreateAppCitizens();
        logoutAction.doLogout();
    }

    public void initCarehome() throws ServiceException {
        this.testDataFactory.clearAndCreateCarehomeCitizens();
        logoutAction.doLogout();
    }
}

package com.privivio.cura.client.core.navigation;

import com.privivio.cura.client.core.context.PageViewModel;
import com.privivio.cura.client.core.service.exceptions.AndroidPackageNotFoundException;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.IMultiplatformUINativeNavigationService;
import com.privivio.cura.kotlin.multiplatformui.coreuiserviceapi.navigation.MultiplatformUINavigationRoute;

import java.io.Serializable;

/**
 * Class to handle navigation in the application.
 *
 */
@SuppressWarnings("WeakerAccess")
public interface NavigationService extends IMultiplatformUINativeNavigationService {

    /**
     * Must run before the navigation methods are used; what it prepares is up to the
     * implementation.
     */
    void initialize();

    /**
     * Navigates to the provided navigation target.
     *
     * @param navigationTarget Contains the name of the page and optionally the Tab on that page.
     */
    void navigate(NavigationTarget navigationTarget);

    /**
     * Navigates to the provided navigation target.
     *
     * @param navigationTarget Contains the name of the page and optionally the Tab on that page.
     * @param navigationParameter Parameters to be injected into the receiving view model. Can be used to identify a specific patient or particular
     *         page to show.
     */
    void navigate(NavigationTarget navigationTarget, NavigationParameter navigationParameter);

    /**
     * Navigates to the page and passes the parameter.
     *
     * @param page Name of the page to navigate to.
     * @param navigationParameter Parameter passed to the receiving view model.
     */
    void navigateTo(NavigationNameValue page, NavigationParameter navigationParameter);

    /**
     * Navigates to the page and passes the parameter.
     *
     * @param page Name of the page to navigate to.
     * @param navigationParameter Parameter passed to the receiving view model.
     */
    void navigateTo(String page, NavigationParameter navigationParameter);

    /**
     * Navigates to the page
     *
     * @param page Name of the page to navigate to.
     */
    void navigateTo(NavigationNameValue page);
    /**
     * Navigates to the page and continues with the navigation data stored inside the parameter and navigate to the NavigationTarget stored in it
     */
    void navigateToAndForwardResult(NavigationNameValue page, NavigationParameter navigationParameter);

    /**
     * Navigates to the tab on the page and passes the parameter.
     *
     * @param page Name of the page containing the tab to navigate to.
     * @param tabType Name of the tab to navigate to.
     * @param navigationParameter Parameter passed to the receiving view model.
     */
    void navigateToTabOnPage(NavigationNameValue page, Class<? extends PageViewModel> tabType, NavigationParameter navigationParameter);

    /**
     * Navigates to the tab on the page.
     *
     * @param page Name of the page containing the tab to navigate to.
     * @param tabType Name of the tab to navigate to.
     */
    void navigateToTabOnPage(NavigationNameValue page, Class<? extends PageViewModel> tabType);

    /**
     * Goes back to the previous view.
     */
    void goBack();

    /**
     * Tries to navigate to an existing instance of the activity, instead of just starting a new instance
     *
     * @param navigationNameValue to navigate to and with
     */
    void navigateToExistingTask(NavigationNameValue navigationNameValue);

    /**
     * Close a page without saving the result. Go back to the previous page
     */
    void closeNoSave();

    /**
     * Close a page and save result in the navigation parameter
     */
    void closeWithResult(Serializable result);

    /**
     * Navigate to the android lock screen
     */
    void navigateToScreenLock();

    /**
     * Starts a new call to the phone number provided
     */
    void callPhoneNumber(String phoneNumber);

    /**
     * Opens url in user's default preferred browser
     */
    void openURLInBrowser(String url);

    /**
     * Check permission to make a phone call
     * @return true if permission is available else false
     */
	boolean checkCallPermission();

    /**
     * Open navigation in Google Maps
     */
    void openGoogleMaps(String address);

    /**
     * Open another application based on its package ID
     */
    void openAppByPackageId(String packageId) throws AndroidPackageNotFoundException;

    /**
     * The resultCode is passed with the target so the caller can tell which request a returned
     * result answers.
     */
    void navigateForResult(NavigationTarget navigationTarget, NavigationParameter navigationParameter, int resultCode);

    /**
     * Convenience overload that passes null as the second argument, so implementations of the
     * two-argument form must accept a null there.
     */
    default void navigateToMultiplatformUI(MultiplatformUINavigationRoute route) {
        navigateToMultiplatformUI(route, null);
    }
}

/*
 * Opens the My Team app by package id and, when that package is not found, opens the given URL in
 * the browser instead. Both actions go through the injected NavigationService.
 */
package com.privivio.cura.client.component.myteam;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.AndroidPackageNotFoundException;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AndroidMyTeamNavigationService implements MyTeamNavigationService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AndroidMyTeamNavigationService.class);

    private final NavigationService navigationService;

    @Inject
    public AndroidMyTeamNavigationService(NavigationService navigationService) {
        this.navigationService = navigationService;
    }
    
    @Override
    public void navigateToMyTeam(String url) {
        String packageId = ActivityBase.getCurrentActivity().getString(R.string.my_team_app_package_id);
        // Only AndroidPackageNotFoundException leads to the browser fallback. When the app opens,
        // the url is not used, and any other exception from the call propagates to the caller.
        try {
            navigationService.openAppByPackageId(packageId);
        } catch (AndroidPackageNotFoundException e) {
            LOGGER.debug("my team" + packageId + " not found, opening URL: " + url, e);
            navigationService.openURLInBrowser(url);
        }
    }
}

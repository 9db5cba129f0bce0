/*
 * Receives the app-scheme redirect from the browser and finishes at once. The permanent sign-out
 * URI clears the login info and returns to the login screen. Any other URI is handed to AppAuth's
 * response handling.
 */
package com.privivio.cura.client.core.login;

import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import net.openid.appauth.AuthorizationManagementActivity;

/**
 * Pick up the login intent and forward to the AppAuth
 * AuthorizationManagementActivity.
 */
public class LoginRedirectUriReceiverActivity extends CommonActivityBase {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only an exact match of the full data string selects sign-out; a null data string falls
        // through to the AppAuth branch.
        if ((getString(R.string.appAuthScheme) + "://authpermanentsignout").equals(getIntent().getDataString())) {
            CoreServiceLocator.get()
                    .getLoginContextService()
                    .clearLoginInfo();
            CoreServiceLocator.get()
                    .getNavigationService()
                    .navigateToExistingTask(NavigationNameValue.LOGIN);
        } else {
            Intent intent = AuthorizationManagementActivity.createResponseHandlingIntent(
                    this,
                    getIntent().getData()
            );
            // Removing SINGLE_TOP lets the response-handling activity start as a new instance.
            intent.removeFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        // Both branches finish this activity, so it never stays on the back stack.
        finish();
    }
}

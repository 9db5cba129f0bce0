/*
 * Hosts the screen for configuring a practitioner's login organizations. It inflates a layout that
 * contains the configuration fragment, installs a toolbar without citizen context, and takes the
 * fragment's view model once the layout is set. Unsaved-changes handling is pointed at that same
 * fragment. The header id, protection layout id and color are supplied for edge-to-edge spacing.
 */
package com.privivio.cura.client.component.userconfiguration;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.CONFIGURE_LOGIN_ORGANIZATIONS)
public class ConfigureLoginOrganizationsActivity extends ActivityBase implements EdgeToEdgeCompliant {

    ConfigureLoginOrganizationsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configure_login_organizations);

        installToolbarNoCitizenContext(R.id.action_context_toolbar, -1);
        ConfigureLoginOrganizationsFragment fragment =
                (ConfigureLoginOrganizationsFragment) getSupportFragmentManager().findFragmentById(R.id.configure_user_organizations_fragment);
        // The fragment assigns its view model in onCreateView, so this field is null if the
        // fragment's view has not been created by this point.
        viewModel = fragment.getViewModel();
        updateSystemBarsSpacing();
    }

    @Override
    protected UnsavedChangesPage getUnsavedChangesFragment() {
        // Uses the same fragment id as onCreate; the fragment implements UnsavedChangesPage, so
        // the cast holds.
        return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.configure_user_organizations_fragment);
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.appBarLayout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }
}

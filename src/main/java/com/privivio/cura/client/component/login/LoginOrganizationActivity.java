/*
 * Hosts the organization picker shown during login. onCreate inflates the layout and installs the
 * toolbar, adding the configure-organizations flag only when CoreValuesUtil.isCare() is true. It
 * then takes the view model from the embedded LoginOrganizationFragment. Back presses and the
 * configure menu item are forwarded to that view model, and the last three getters supply header
 * and protection layout ids and a color for edge-to-edge handling.
 */
package com.privivio.cura.client.component.login;

import android.os.Bundle;
import android.view.MenuItem;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.base.ToolbarFlag;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.CoreValuesUtil;

@NavigationName(NavigationNameValue.LOGIN_ORGANIZATION)
public class LoginOrganizationActivity extends CommonActivityBase implements EdgeToEdgeCompliant {

    /**
     * Shared with the fragment and set at the end of onCreate, so the callbacks below depend on
     * onCreate having finished.
     */
    private LoginOrganizationViewModel loginOrganizationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_organization);
        if (CoreValuesUtil.isCare()) {
            installToolbarNoCitizenContext(R.id.action_context_toolbar, -1, ToolbarFlag.SHOW_CONFIGURE_LOGIN_ORGS);
        } else {
            installToolbarNoCitizenContext(R.id.action_context_toolbar, -1);
        }
        updateSystemBarsSpacing();
        // Needs setContentView to run first, since the fragment comes from the layout; a missing
        // or differently typed fragment fails here with an exception.
        loginOrganizationViewModel = ((LoginOrganizationFragment) getSupportFragmentManager().findFragmentById(R.id.login_organization_fragment)).getViewModel();
    }

    @Override
    public void onBackPressedCallbackAction() {
        // Logout runs before the inherited back handling.
        loginOrganizationViewModel.onBackPressedCallbackAction();
        super.onBackPressedCallbackAction();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the configure-organizations item is handled here; returning true marks it consumed,
        // and every other item falls through to the base class.
        if (item.getItemId() == com.privivio.cura.client.androidcore.R.id.general_app_action_bar_configure_login_organizations) {
            loginOrganizationViewModel.manageOrganizationsClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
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

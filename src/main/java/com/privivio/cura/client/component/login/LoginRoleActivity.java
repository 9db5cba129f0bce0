/*
 * Hosts the role picker registered under LOGIN_ROLE, the screen an organization row opens when its
 * login flow does not have exactly one role. It inflates its layout, installs a toolbar without
 * extra flags and applies system bar spacing. Unlike the organization screen, it wires no view
 * model callbacks, back handling or menu actions.
 */
package com.privivio.cura.client.component.login;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.LOGIN_ROLE)
public class LoginRoleActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_role);
        installToolbarNoCitizenContext(R.id.action_context_toolbar, -1);
        updateSystemBarsSpacing();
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

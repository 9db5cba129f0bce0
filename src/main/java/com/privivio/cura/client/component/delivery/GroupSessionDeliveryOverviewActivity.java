/*
 * Activity registered under the group session delivery navigation name. It sets its layout and
 * installs a toolbar without citizen context. It also supplies the header and protection views and
 * the colour used for edge-to-edge system bar spacing.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.GROUP_SESSION_DELIVERY)
public class GroupSessionDeliveryOverviewActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_session_delivery_overview);

        // This installs the toolbar without citizen context, using the user toolbar id and the
        // context toolbar id.
        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);

        // This runs after setContentView so that the header and protection layout ids returned
        // below can be found in the layout.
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

    /**
     * The protection layout behind the system bars is filled with the app's primary colour.
     */
    @Override
    public int getProtectionLayoutColor() {
        return getColor(R.color.curaColorPrimary);
    }
}

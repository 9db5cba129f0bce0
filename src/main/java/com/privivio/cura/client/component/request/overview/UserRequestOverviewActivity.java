/*
 * Android activity that hosts the request overview layout under the REQUEST_OVERVIEW navigation
 * name. It installs a toolbar without citizen context and supplies the header view, protection
 * layout and color needed for edge-to-edge system bar spacing.
 */
package com.privivio.cura.client.component.request.overview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.REQUEST_OVERVIEW)
public class UserRequestOverviewActivity
        extends ActivityBase
        implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because the following calls are given view ids from it.
        setContentView(R.layout.activity_request_overview);
        this.installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
    }

    @Override
    public Integer getHeaderViewId() {
        // The app bar id and the protection layout id below both refer to views in
        // activity_request_overview.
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

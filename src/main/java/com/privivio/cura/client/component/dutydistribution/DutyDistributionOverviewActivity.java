/*
 * Hosts the duty distribution overview screen, registered under the DUTY_DISTRIBUTION navigation
 * name. It supplies the header id, protection layout id and color that edge-to-edge handling asks
 * for.
 */
package com.privivio.cura.client.component.dutydistribution;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(value = NavigationNameValue.DUTY_DISTRIBUTION)
public class DutyDistributionOverviewActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar is installed, because the toolbar ids are
        // looked up in it.
        setContentView(R.layout.activity_duty_distribution);
        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
        // Called only after the layout and toolbar are in place.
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
        // Resolved to an actual color value through Context.getColor, unlike the id getters above.
        return getColor(R.color.curaColorPrimary);
    }
}

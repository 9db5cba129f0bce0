/*
 * Hosts the about-the-app screen. onCreate inflates the layout and then applies system bar
 * spacing. The three getters give the edge-to-edge handling the header view, the protection layer
 * view and that layer's color.
 */
package com.privivio.cura.client.core.configuration.about;

import android.os.Bundle;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.SYSTEM_CONFIGURATION_ABOUT)
public class AboutTheAppActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.configuration_about_the_app_activity);
        // Called after setContentView, so the views named by the getters below are already
        // inflated when the spacing is applied.
        this.updateSystemBarsSpacing();
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.configuration_about_the_app_layout;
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

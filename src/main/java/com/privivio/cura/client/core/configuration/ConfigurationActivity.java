/*
 * Shows the system configuration screen from configuration_activity as an edge-to-edge activity;
 * onCreate inflates it, then updates system bar spacing, and the overrides supply the header view
 * id, protection layout id and protection color that the EdgeToEdgeCompliant contract asks for.
 */
package com.privivio.cura.client.core.configuration;

import android.os.Bundle;

import androidx.annotation.ColorInt;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

/**
 * Hosts the system configuration screen.
 */
@NavigationName(NavigationNameValue.SYSTEM_CONFIGURATION)
public class ConfigurationActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configuration_activity);
        // Runs after setContentView, so the inflated layout exists when the spacing is applied.
        updateSystemBarsSpacing();
    }

    @Override
    public Integer getHeaderViewId() {
        return R.id.configuration_activity_layout;
    }

    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    @Override
    public @ColorInt
    int getProtectionLayoutColor() {
        // getColor resolves the resource to a packed ARGB int, as @ColorInt requires.
        return getColor(R.color.curaColorPrimary);
    }
}

package com.privivio.cura.client.core.configuration.test;

import android.os.Bundle;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.SYSTEM_TEST_TESTDATA)
public class TestDataActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_data_layout);
        // Called after setContentView, because the system-bar spacing works on the views that are
        // now inflated.
        updateSystemBarsSpacing();
    }

    /**
     * @return Header View Id or {@code null} if some other system is used to handle header
     */
    @Override
    public Integer getHeaderViewId() {
        // The root layout serves as the header that receives top system-bar spacing.
        return R.id.test_data_layout;
    }

    /**
     * @return The id of the protection layout for this Activity or {@code null} if no protection layout exists.
     */
    @Override
    public Integer getProtectionLayoutId() {
        return R.id.protectionLayout;
    }

    /**
     * @return The color of the protection layout for this Activity. Only used if {@link #getProtectionLayoutId()}
     * does not return {@code null}
     */
    @Override
    public int getProtectionLayoutColor() {
        // The protection layout is always present here, so this colour is always applied.
        return getColor(R.color.curaColorPrimary);
    }
}

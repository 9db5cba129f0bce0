/*
 * Hosts the static PDF viewer screen, registered under the STATIC_PDF_VIEWER navigation name.
 * onCreate calls super first, then inflates the layout, installs the citizen context toolbars and
 * updates system bar spacing. The three getters give the edge-to-edge handling the header view id,
 * the protection layout id and the protection color, which is taken from curaColorPrimary.
 */
package com.privivio.cura.client.component.pdf;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.STATIC_PDF_VIEWER)
public class StaticPdfViewerActivity extends ActivityBase implements EdgeToEdgeCompliant {
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.static_pdf_viewer_activity);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);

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

/*
 * Shows the screen registered under the EXTERNAL_MEDICATION_CHANGES_OVERVIEW navigation name. It
 * inflates its layout, installs a toolbar without a citizen context, and supplies the header view,
 * protection view and colour that the edge-to-edge handling reads.
 */
package com.privivio.cura.client.component.medication.overview;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.EXTERNAL_MEDICATION_CHANGES_OVERVIEW)
public class UserExternalMedicationChangeOverviewActivity extends ActivityBase implements EdgeToEdgeCompliant {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_medication_flag_overview);
    // Runs after setContentView, so the two toolbar ids it receives can refer to views in the
    // layout that was just inflated.
    installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);

    // Adjust layout for edge-to-edge support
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
   * Resolves the colour from resources on every call rather than storing it.
   */
  @Override
  public int getProtectionLayoutColor() {
    return getColor(R.color.curaColorPrimary);
  }
}

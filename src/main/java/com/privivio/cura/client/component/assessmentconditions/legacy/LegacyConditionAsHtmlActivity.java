/*
 * Base activity for showing a legacy condition as HTML; each subclass passes its own layout id,
 * which onCreate sets as the content view before installing the citizen-context toolbars.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;

/**
 * Activity, used to display legacy condition as HTML. See
 * {@link LegacyConditionsAsHtmlViewModel}.
 *
 */
public abstract class LegacyConditionAsHtmlActivity extends ActivityBase {

  private final int layoutId;

  protected LegacyConditionAsHtmlActivity(int layoutId) {
    this.layoutId = layoutId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(layoutId);

    // Runs after setContentView so that the two toolbar ids refer to views in the newly set
    // layout.
    installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
  }
}

/*
 * Hosts the extra-or-acute visit screen for the EXTRA_OR_ACUTE_VISIT navigation name. The layout
 * holds a fragment, which the base activity queries for unsaved changes. Activity results with
 * request code 100 are passed on to every attached fragment.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

@NavigationName(NavigationNameValue.EXTRA_OR_ACUTE_VISIT)
public class ExtraOrAcuteVisitActivity extends ActivityBase {

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_extra_or_acute_visit);

      // Installs the citizen-context toolbar into the two toolbar containers of the layout.
      installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
   }

   @Override
   protected UnsavedChangesPage getUnsavedChangesFragment() {
      // The cast assumes the fragment in extra_or_acute_visit_fragment implements
      // UnsavedChangesPage; otherwise it throws ClassCastException.
      return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.extra_or_acute_visit_fragment);
   }

   @Override
   protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
      super.onActivityResult(requestCode, resultCode, data);

      // hand results with request code 100 over to all fragments manually
      if (requestCode == 100 && data != null) {
         for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
         }
      }
   }
}

package com.privivio.cura.client.component.clinicalimpression.resultofevaluation;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * The ResultOfEvaluationActivity is responsible for the Result of evaluation dialog
 * The R.layout.activity_result_of_evaluation is the layout file that this class is attached
 * to.
 *
 */
@NavigationName(NavigationNameValue.RESULT_OF_EVALUATION)
public class ResultOfEvaluationActivity extends ActivityBase {

   /**
    * The layout must be set before the toolbar is installed, because both toolbar ids are looked
    * up in it.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_result_of_evaluation);
      installToolbarCitizenContext(R.id.action_context_top_toolbar,R.id.action_context_toolbar);
   }

   /**
    * The cast assumes the fragment in the layout implements UnsavedChangesPage; otherwise a
    * ClassCastException is thrown here.
    */
   @Override
   protected UnsavedChangesPage getUnsavedChangesFragment() {
      return (UnsavedChangesPage) getSupportFragmentManager().findFragmentById(R.id.result_of_evaluation_fragment);
   }
}

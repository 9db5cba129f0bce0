/*
 * Screen that hosts the care home task delivery list and installs the citizen-context toolbar.
 * When a result's request code matches the return from the task delivery overview, the result is
 * forwarded to every fragment held by the support fragment manager. Other results get only the
 * default handling.
 */
package com.privivio.cura.client.component.carehometasks;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.citizencontext.CitizenContextMessages;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

import java.util.List;

@NavigationName(NavigationNameValue.CARE_HOME_TASK_DELIVERY)
public class CareHomeTaskDeliveryActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_home_delivery);
        installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==CitizenContextMessages.BACK_FROM_TASK_DELIVERY_OVERVIEW.getRequestCode()){
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                // Every fragment receives the same request code, result code and data, so each one
                // must be able to ignore results it does not expect.
                fragment.onActivityResult(requestCode,resultCode,data);
            }
        }
    }
}

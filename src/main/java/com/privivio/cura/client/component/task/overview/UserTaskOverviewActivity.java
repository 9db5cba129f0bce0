/*
 * Activity screen for the user's task overview, with no citizen context. It inflates its layout,
 * sets up the user toolbar and the system bar spacing, and reports the ids and colour of its
 * header and protection layout. When a child screen returns, it shows a confirmation message for
 * an organisational task that was saved.
 */
package com.privivio.cura.client.component.task.overview;

import android.content.Intent;
import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.usercontext.UserContextViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.base.EdgeToEdgeCompliant;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.TASK_OVERVIEW)
public class UserTaskOverviewActivity extends ActivityBase implements EdgeToEdgeCompliant {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the toolbar is installed, because the toolbar ids
        // passed next refer to views inside it.
        setContentView(R.layout.activity_task_overview);

        installToolbarNoCitizenContext(R.id.action_context_toolbar_user, R.id.action_context_toolbar);
        updateSystemBarsSpacing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Confirm a successfully saved organizational task
        if (resultCode == RESULT_OK) {
            if (requestCode == UserContextViewModel.UserContextMessages.ORG_TASK_SAVED_SUCCESSFULLY.getRequestCode()) {
                // The message text is looked up by resource key through the resource manager on
                // each matching result.
                ServiceLocator.get().getAlertService().showMessage(ServiceLocator.get().getResourceManager().getResource("organizational_task_edited"));
            }
        }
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

/*
 * Android activity that shows the bulletin filter screen by inflating its layout and installing
 * the toolbar from the layout's two toolbar ids; it keeps no state of its own.
 */
package com.privivio.cura.client.component.bulletin.user;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.BULLETIN_FILTER)
public class BulletinBoardFilterActivity extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bulletin_board_filter_activity_layout);

        installToolbarNoCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
    }
}

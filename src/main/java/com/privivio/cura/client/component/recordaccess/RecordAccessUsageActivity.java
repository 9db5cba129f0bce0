/*
 * Screen that hosts the record access usage detail: onCreate sets up the base activity, inflates
 * the layout, then wires the citizen context toolbar, which needs the inflated layout to find its
 * view ids.
 */
package com.privivio.cura.client.component.recordaccess;

import android.os.Bundle;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationName;
import com.privivio.cura.client.core.navigation.NavigationNameValue;

@NavigationName(NavigationNameValue.RECORD_ACCESS_USAGE)
public class RecordAccessUsageActivity extends ActivityBase
{
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_record_access_usage);
      installToolbarCitizenContext(R.id.action_context_top_toolbar, R.id.action_context_toolbar);
   }
}

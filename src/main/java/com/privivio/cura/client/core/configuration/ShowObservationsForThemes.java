/*
 * Offers a screen where a theme code typed into a text field opens the dynamic observation
 * drill-down for that one theme. On each button press the current text is read and wrapped in a
 * Coding. The Coding is placed in a one-element list and handed to the navigation service together
 * with the drill-down target.
 */
package com.privivio.cura.client.core.configuration;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownThemeNavigationParameter;
import com.privivio.cura.client.core.base.CommonActivityBase;
import com.privivio.cura.client.core.ioc.CoreServiceLocator;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.Collections;

public class ShowObservationsForThemes extends CommonActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_observations_for_themes);

        // The navigation service is fetched once in onCreate and captured by the click listener.
        NavigationService navigationService = CoreServiceLocator.get().getNavigationService();
        ((Button) findViewById(R.id.show_observations)).setOnClickListener(button -> {
            // The text is read at click time, so the latest entry is used, and an empty field is
            // passed on as an empty code without checks.
            String theme = ((EditText) findViewById(R.id.theme_code)).getText().toString();
            Coding<FFBConditionLevel2> themeTobserve = new Coding<>();
            themeTobserve.setCode(theme);
            NavigationTarget target = new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN);
            DynamicObservationDrillDownThemeNavigationParameter parameter =
                    new DynamicObservationDrillDownThemeNavigationParameter(Collections.singletonList(themeTobserve));
            navigationService.navigate(target,parameter);


        });
    }
}

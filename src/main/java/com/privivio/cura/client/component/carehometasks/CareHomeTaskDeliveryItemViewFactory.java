/*
 * Builds and binds the row view for one care home task delivery item. createView only inflates the
 * layout. setViewModel binds text, boldness, icons, colours, click actions and a warning's
 * visibility to the item's view models. createViewAndSetModel does both and wraps the row in a
 * highlight driven by the item's highlight view model.
 */
package com.privivio.cura.client.component.carehometasks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.core.uihelpers.BoldnessAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.adapter.ItemHighlightAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextColorChangeAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;

import java.util.ArrayList;
import java.util.List;

public final class CareHomeTaskDeliveryItemViewFactory {

    public static View createViewAndSetModel(ViewGroup parent, LayoutInflater inflater,
                                             CareHomeTasksDeliveryItemViewModel viewModel) {
        View view = createView(parent, inflater);
        // The uninstallers go into a list that is not kept, so nothing here can remove these
        // bindings later.
        setViewModel(view, viewModel, new ArrayList<>());
        // Returns the highlight wrapper, not the inflated row, so callers must add the returned
        // view.
        return ItemHighlightAdapter.wrapViewInHighlight(view, parent, viewModel.getHighlightViewModel());
    }

    public static View createView(ViewGroup parent, LayoutInflater inflater) {
        // Inflates without attaching to the parent, leaving that to the caller or the list
        // adapter.
        return inflater.inflate(R.layout.item_care_home_task, parent, false);
    }

    public static View setViewModel(View view, CareHomeTasksDeliveryItemViewModel viewModel, List<Uninstaller> uninstallers) {
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_home_task_name, viewModel.getTaskName()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_home_task_start_end, viewModel.getDeliveryTime()));
        // The start-end text is bold when the fixed-time highlight view model says so.
        uninstallers.add(BoldnessAdapter.installViewModel(view, R.id.care_home_task_start_end, viewModel.getFixedTimeTextHighlightedViewModel()));

        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_home_task_delegation, viewModel.getDelegationDescription()));
        uninstallers.add(TextViewAdapter.installViewModel(view, R.id.care_home_task_competence, viewModel.getCompetencyDescription()));

        // The icon and its colour follow the delivery state through the selector.
        uninstallers.add(IconicsImageViewAdapter.installViewModel(view, R.id.care_home_task_status_icon, viewModel.getDeliveryState(),
                new CareHomeTasksColoredIconSelector()));

        // Accent-coloured fixed-time clock icon, shown or hidden according to its visibility view
        // model.
        uninstallers.add(IconicsImageViewAdapter.installColoredIcon(view, R.id.care_home_task_fixed_time_icon,
                CommunityMaterial.Icon.cmd_clock_alert, com.privivio.cura.client.androidcore.R.color.curaColorAccent,
                viewModel.getFixedTimeIconVisibilityViewModel()));

        // The task name is bold when the current-user competence view model says so.
        BoldnessAdapter.installViewModel(view, R.id.care_home_task_name, viewModel.isCurrentUserCompetenceLevel());

        // The competence text uses one of the two given colours, chosen by the nurse-level view
        // model.
        TextColorChangeAdapter.installViewModel(view, R.id.care_home_task_competence, viewModel.isNurseCompetenceLevel(),
                com.privivio.cura.client.androidcore.R.color.curaTextColorPrimary,
                com.privivio.cura.client.androidcore.R.color.curaColorAccent);

        // Tapping the status icon runs the mark action, and a tap on the row itself runs the
        // item-pressed action.
        ViewClickAdapter.installClickListener(view, R.id.care_home_task_status_icon, viewModel.getMarkAction());
        ViewClickAdapter.installClickListener(view, viewModel.getItemPressedAction());


        // Shows the no-consent warning only as the enablement view model directs.
        VisibilityAdapter.installViewModel(view, R.id.delivery_instructions_no_consent_given, viewModel.getNoConsentGivenWarningEnablementViewModel());

        // Returns the same view it was given.
        return view;
    }


}

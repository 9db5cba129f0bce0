/*
 * Binds the created and updated timestamp labels of a shared timestamp layout to their view models
 * through TextViewAdapter. The layout is found by id under the parent, and its two text views by
 * fixed ids inside it. The variants bind both views, only the created view, or only the updated
 * view with the created one hidden.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.CompoundUninstaller;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class TimestampAdapter {

    public static <T> Uninstaller installCreatedAndUpdated(View parentView, int subViewId, DialogViewModel2<?> viewModel) {
        // Pulls both timestamp models from the dialog view model and binds them into the layout at
        // subViewId.
        return installViewModel(parentView, subViewId, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());
    }

    public static <T> Uninstaller installViewModel(View parentView, int subViewId, LabelWidgetViewModel clientCreatedTimestamp, LabelWidgetViewModel clientUpdatedTimestamp) {

        View timestampView = parentView.findViewById(subViewId);

        Uninstaller uninstallerCreatedTimestampTextView = TextViewAdapter.installViewModel(timestampView, R.id.timestamp_created_timestamp, clientCreatedTimestamp);
        Uninstaller uninstallerUpdatedTimestampTextView = TextViewAdapter.installViewModel(timestampView, R.id.timestamp_updated_timestamp, clientUpdatedTimestamp);

        // Combines both uninstallers so one call can tear down both bindings.
        return CompoundUninstaller.of(uninstallerCreatedTimestampTextView, uninstallerUpdatedTimestampTextView);
    }

    public static <T> void installViewModel(View parentView, int subViewId, LabelWidgetViewModel clientCreatedTimestamp) {

        View timestampView = parentView.findViewById(subViewId);

        // No Uninstaller is returned, so this binding cannot be removed through one.
        TextViewAdapter.installViewModel(timestampView, R.id.timestamp_created_timestamp, clientCreatedTimestamp);
    }

    public static <T> Uninstaller installUpdatedAndHideCreatedViewModel(View parentView, int subViewId, LabelWidgetViewModel clientUpdatedTimestamp) {

        View timestampView = parentView.findViewById(subViewId);

        // A fresh gone model hides the created view instead of binding it; only the updated
        // binding's uninstaller is returned.
        VisibilityAdapter.installViewModel(timestampView, R.id.timestamp_created_timestamp, VisibilityAndEnablementViewModel.createGone());
        Uninstaller updatedTextViewUninstaller = TextViewAdapter.installViewModel(timestampView, R.id.timestamp_updated_timestamp, clientUpdatedTimestamp);

        return updatedTextViewUninstaller;

    }
}

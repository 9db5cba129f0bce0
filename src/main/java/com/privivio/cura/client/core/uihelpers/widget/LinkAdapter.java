/*
 * Binds a link view model to a TextView found by id, using the general text view adapter with a
 * link setter, and returns its Uninstaller so the caller can undo the binding.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.uihelpers.widget.textviewsetters.TextViewLink;
import com.privivio.cura.client.core.util.viewmodel.widget.LinkValueWidgetViewModel;

public class LinkAdapter {
    public static Uninstaller installViewModel(View activityView, @IdRes int textViewId, LinkValueWidgetViewModel textViewModel) {
        return TextViewAdapter.installViewModel((TextView) activityView.findViewById(textViewId), textViewModel, new TextViewLink());
    }
}

/*
 * Menu action that opens the quick guide through ConfigurationFragment with this provider's
 * context, and always reports the action as handled by returning true.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;

import com.privivio.cura.client.core.configuration.ConfigurationFragment;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

/**
 * Action that shows the quick guide.
 */
public class QuickGuideActionProvider extends CuraDefaultActionProvider {

    public QuickGuideActionProvider(final Context context) {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction() {
        ConfigurationFragment.showQuickGuide(getContext());
        return true;
    }
}

/*
 * Menu action that starts TestDataActivity with an explicit intent built from this provider's
 * context, and always reports the action as handled.
 */
package com.privivio.cura.client.core.configuration.test;

import android.content.Context;
import android.content.Intent;

import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

/**
 * {@link CuraDefaultActionProvider} for creating the action to navigate to {@link TestDataActivity}
 */
public class TestDataActionProvider extends CuraDefaultActionProvider {

    public TestDataActionProvider(Context context) {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction() {
        Intent intent = new Intent(getContext(), TestDataActivity.class);
        getContext().startActivity(intent);
        return true;
    }
}

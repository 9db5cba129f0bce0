package com.privivio.cura.client.core.util;

import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

/**
 * Implementation of ActionProvider which doesn't create any action view.
 */
public class CuraDefaultActionProvider extends ActionProvider {

    protected CuraDefaultActionProvider(Context context) {
        super(context);
    }

    @Override
    public final View onCreateActionView() {
        return null;
    }
}

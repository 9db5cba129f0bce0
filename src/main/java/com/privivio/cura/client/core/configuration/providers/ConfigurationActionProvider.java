/*
 * Menu action that starts ConfigurationActivity from the provider's context and always reports the
 * action as handled.
 */
package com.privivio.cura.client.core.configuration.providers;

import android.content.Context;
import android.content.Intent;

import com.privivio.cura.client.core.configuration.ConfigurationActivity;
import com.privivio.cura.client.core.util.CuraDefaultActionProvider;

public class ConfigurationActionProvider  extends CuraDefaultActionProvider
{
    public ConfigurationActionProvider(Context context)
    {
        super(context);
    }

    @Override
    public boolean onPerformDefaultAction()
    {
        // No flags are set on this explicit intent, so it starts within the task of the supplied
        // context.
        Intent intent = new Intent(getContext(), ConfigurationActivity.class);
        getContext().startActivity(intent);
        return true;
    }
}

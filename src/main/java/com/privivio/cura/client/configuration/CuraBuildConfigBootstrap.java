/*
 * Supplies the app module's generated build config class and its bundled third-party library list
 * to core code that only knows the bootstrap interface.
 */
package com.privivio.cura.client.configuration;

import android.content.Context;

import com.privivio.cura.client.app.BuildConfig;
import com.privivio.cura.client.app.R;
import com.privivio.cura.client.core.configuration.BuildConfigBootstrap;
import com.privivio.cura.client.core.configuration.ThirdPartyLibraryDTO;
import com.privivio.cura.client.core.configuration.ThirdPartyLibraryMapper;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class CuraBuildConfigBootstrap implements BuildConfigBootstrap {

    /**
     * Lets core configuration code read build-time constants without depending on the app module's
     * generated class.
     */
    @Override
    public Class getBuildConfigClass() {
        return BuildConfig.class;
    }

    @Override
    public List<ThirdPartyLibraryDTO> getThirdPartyLibrariesJsonResource(Context context) throws IOException, JSONException {
        // Opens the raw JSON resource bundled with the app and hands the stream to the mapper,
        // which may throw IOException or JSONException on unreadable or malformed content.
        return ThirdPartyLibraryMapper.mapToDTOsFromInputStream(context.getResources().openRawResource(R.raw.aboutlibraries));
    }

}

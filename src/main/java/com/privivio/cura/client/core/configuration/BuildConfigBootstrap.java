/*
 * Lets a build supply its BuildConfig class and, given a Context, its list of third-party
 * libraries, whose loading may fail with I/O or JSON errors.
 */
package com.privivio.cura.client.core.configuration;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public interface BuildConfigBootstrap {
  Class getBuildConfigClass();
  List<ThirdPartyLibraryDTO> getThirdPartyLibrariesJsonResource(Context context) throws IOException, JSONException;
}

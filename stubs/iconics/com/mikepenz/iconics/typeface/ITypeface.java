// Stand-in for mikepenz Iconics (iconics-core), not served by any registry: an icon font, its
// icons by name and the typeface that draws them.
package com.mikepenz.iconics.typeface;

import android.graphics.Typeface;

import java.util.List;
import java.util.Map;

public interface ITypeface {

    IIcon getIcon(String key);

    Map<String, Character> getCharacters();

    String getMappingPrefix();

    String getFontName();

    String getVersion();

    int getIconCount();

    List<String> getIcons();

    String getAuthor();

    String getUrl();

    String getDescription();

    String getLicense();

    String getLicenseUrl();

    Typeface getRawTypeface();

    int getFontRes();
}

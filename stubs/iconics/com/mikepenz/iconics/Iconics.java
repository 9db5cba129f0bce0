// Stand-in for mikepenz Iconics (iconics-core), not served by any registry: the registry of icon
// fonts. Fonts are registered under their mapping prefix, and an icon key such as "cmd_check"
// names its font by its first three letters.
package com.mikepenz.iconics;

import android.content.Context;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.HashMap;
import java.util.Map;

public final class Iconics {

    private static final Map<String, ITypeface> FONTS = new HashMap<>();

    static Context applicationContext;

    private Iconics() {
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /** The context given to init, for fonts that load their typeface from the app's assets. */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void registerFont(ITypeface font) {
        synchronized (FONTS) {
            // Unlike Iconics, which throws, the stub accepts a prefix that is not three letters,
            // and findIcon can never find it.
            FONTS.put(font.getMappingPrefix(), font);
        }
    }

    /**
     * Finds an icon by its key, with or without the braces of its formatted name, whose dashes
     * stand for underscores ("{cmd-arrow-left}" is cmd_arrow_left); null when no registered font has
     * that prefix.
     */
    public static IIcon findIcon(String key) {
        String name = (key.startsWith("{") && key.endsWith("}") ? key.substring(1, key.length() - 1) : key).replace('-', '_');
        if (name.length() < 3) {
            return null;
        }
        ITypeface font;
        synchronized (FONTS) {
            font = FONTS.get(name.substring(0, 3));
        }
        return font == null ? null : font.getIcon(name);
    }
}

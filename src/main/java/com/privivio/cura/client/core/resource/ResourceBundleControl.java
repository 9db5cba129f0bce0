package com.privivio.cura.client.core.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Loads the resource bundles as UTF-8 properties files only, and falls back to the base bundle
 * rather than to the default locale, so the texts do not depend on the device's locale order.
 */
public class ResourceBundleControl extends ResourceBundle.Control {

    @Override
    public List<String> getFormats(String baseName) {
        // Only the properties format is offered, so class-based bundles are never looked up.
        return FORMAT_PROPERTIES;
    }

    @Override
    public Locale getFallbackLocale(String baseName, Locale locale) {
        // Null stops the lookup from retrying with the default locale.
        return null;
    }

    @Override
    public ResourceBundle newBundle(String baseName, Locale locale, String format, ClassLoader loader, boolean reload)
            throws IllegalAccessException, InstantiationException, IOException {
        // For example, base "i18n.texts" with locale da_DK gives "i18n/texts_da_DK.properties".
        String resourceName = toResourceName(toBundleName(baseName, locale), "properties");
        URL url = loader.getResource(resourceName);
        // Null lets the lookup move on to the next candidate locale.
        if (url == null) {
            return null;
        }
        URLConnection connection = url.openConnection();
        // Bypasses the URL cache on reload so a changed file is read again.
        connection.setUseCaches(!reload);
        // Reading through a UTF-8 Reader fixes the charset instead of relying on the byte-stream
        // default.
        try (InputStream stream = connection.getInputStream();
             Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new PropertyResourceBundle(reader);
        }
    }
}

package com.privivio.cura.client.core.resource;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class handles lookups on resources defined in property files
 */
@Singleton
public class ResourceManager {

    private static final Logger LOGGER = LoggerFactory.getLogger(ResourceManager.class);
    private final MergedResourceBundle resourceBundle;


    public static ResourceManager create() {
        return new ResourceManager(Locale.getDefault());
    }

    public static ResourceManager create(Locale locale) {
        return new ResourceManager(locale);
    }

    public ResourceManager(Locale localeForResources) {
        resourceBundle = new MergedResourceBundle();
        // The bundle is loaded with this class's loader and a custom control, so lookup follows
        // that control's rules for the given locale.
        ResourceBundle bundle = ResourceBundle.getBundle(getFileName(),
                localeForResources,
                ResourceManager.class.getClassLoader(),
                new ResourceBundleControl());
        resourceBundle.load(bundle);
        // Must run after load, because lookup, keySet and the key enumeration stay empty until
        // finishLoading copies the properties in.
        resourceBundle.finishLoading();
    }

    public MergedResourceBundle getResourceBundle() {
        return resourceBundle;
    }

    @Inject
    public ResourceManager() {
        this(Locale.getDefault());
    }

    /**
     * Gets the base name used to find the resource bundle.
     *
     * @return the filename.
     */
    protected String getFileName() {
        return "combined-resources";
    }

    /**
     * Fetches the resource with the key, if the resource is not found, the key is returned.
     *
     * @param key the name of the key.
     * @return the resource with the key.
     */
    public String getResource(String key) {
        // A missing key is logged and the key itself is returned, so callers always get a non-null
        // string to show.
        if (resourceBundle.containsKey(key)) {
            return resourceBundle.getString(key);
        } else {
            LOGGER.warn("Unable to find key: {}", key);
            return key;
        }
    }

    /**
     * Fetches the resource with the key, if the resource is not found, the default value is returned
     *
     * @param key the name of the key.
     * @param defaultValue default value.
     * @return the resource with the key or the default value
     */
    public String getResourceWithDefault(String key, String defaultValue) {

        if (resourceBundle.containsKey(key)) {
            return resourceBundle.getString(key);
        }
        else {
            return defaultValue;
        }
    }

    /**
     * Fetches the resource with the key and format it with the literals.
     *
     * @param key the name of the key.
     * @param literals literals for format.
     * @return The resource with the key.
     */
    public String getResource(String key, Object... literals) {
        String template = getResource(key);
        // With no literals the template is returned unformatted, so quotes and braces in it are
        // left as written.
        if (literals == null || literals.length == 0) {
            return template;
        } else {
            return MessageFormat.format(template, literals);
        }
    }

    /**
     * Fetches the resource with the key and formats it with literals found using literalsKeys.
     * @param key key for resource
     * @param literalsKeys keys for literals
     * @return the formatted resource with the key.
     */
    public String getResourceWithResourceLiterals(String key, String... literalsKeys) {
        // Each literal key is resolved on its own, so a missing literal shows up as its key inside
        // the formatted text.
        List<String> literals = new ArrayList<>(literalsKeys.length);
        for(String literalsKey : literalsKeys) {
            literals.add(getResource(literalsKey));
        }
        return getResource(key, literals.toArray(new Object[0]));
    }

    /**
     * Fetches the resource with the key and split it into a list on the seperator.
     * Returns an empty list if the key is not found.
     */
    public List<String> getResources(String key, String seperator) {
        if(resourceBundle.containsKey(key)) {
            // The separator is a regular expression for String.split, and trailing empty parts are
            // dropped, e.g. "a,b,," split on "," gives [a, b].
            return Arrays.asList(resourceBundle.getString(key).split(seperator));
        } else {
            LOGGER.warn("Unable to find key: {}", key);
            return new ArrayList<>();
        }
    }

    /**
     * Get the Properties List
     *
     * @return properties
     */
    public Properties getProperties() {
        // Returns the live Properties held by the bundle, so changes made by a caller are seen by
        // later calls to getProperties.
        return resourceBundle.properties;
    }

    /**
     * Flattens a resolved bundle chain into one map, so each key is answered from a single lookup.
     */
    private static final class MergedResourceBundle extends ResourceBundle {

        private final Map<String, Object> lookup = new HashMap<>();
        private final Vector<String> keysEnumeration = new Vector<>();
        private final Properties properties;

        public MergedResourceBundle() {
            properties = new Properties();
        }

        void load(ResourceBundle bundle) {
            for (String key : bundle.keySet()) {
                // keySet on the source bundle includes parent bundles, so the more specific
                // locale's value wins for a shared key.
                properties.put(key, bundle.getObject(key));
            }
        }

        @Override
        protected Object handleGetObject(String key) {
            if (key == null) {
                // Matches the ResourceBundle rule that lookups with a null key throw.
                throw new NullPointerException("Cannot be called with null key");
            }
            return lookup.get(key);
        }

        @Override
        public Enumeration<String> getKeys() {
            return keysEnumeration.elements();
        }

        @Override
        public Set<String> keySet() {
            return lookup.keySet();
        }

        @Override
        protected Set<String> handleKeySet() {
            return lookup.keySet();
        }

        void finishLoading() {
            // Copying happens once, after loading; later changes to properties do not reach
            // lookup.
            properties.forEach((k, v) -> lookup.put((String) k, v));
            keysEnumeration.addAll(lookup.keySet());
        }

    }

}

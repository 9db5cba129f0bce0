package com.privivio.cura.client.core.configuration;

import android.content.Context;

import com.privivio.cura.client.core.util.Iterables;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.json.JSONException;

/**
 * The BuildConfigReader can be used as a static way of accessing all information the application has from the "application module" - i.e. the module from which the
 * application was built.
 * <p>
 * All information within this class is presented as public static final fields and does not allow for any usage other than to read the values (default `static final
 * field` behavior).
 */
public class BuildConfigReader {

    /**
     * Is the current build a debug build or a release build, corresponds to BuildConfig.DEBUG
     */
    public static final boolean DEBUG = getFromBuildConfig("DEBUG");

    /**
     * The application id from the application module, corresponds to BuildConfig.APPLICATION_ID
     */
    public static final String APPLICATION_ID = getFromBuildConfig("APPLICATION_ID");

    /**
     * the string gradle build type application module, corresponds to BuildConfig.BUILD_TYPE
     */
    public static final String BUILD_TYPE = getFromBuildConfig("BUILD_TYPE");

    /**
     * the current version code, corresponds to BuildConfig.VERSION_CODE
     */
    public static final int VERSION_CODE = getFromBuildConfig("VERSION_CODE");

    /**
     * the current version name, corresponds to BuildConfig.VERSION_NAME
     */
    public static final String VERSION_NAME = getFromBuildConfig("VERSION_NAME");

    /**
     * a definition of how the application is used.
     */
    public static final AppUsage APP_USAGE = getFromBuildConfig("APP_USAGE");

    /**
     * whether to show developer options
     */
    public static final boolean DEVELOPER_MODE = APP_USAGE.isDeveloperMode();

    /**
     * whether the app has been built as production or test
     */
    public static final boolean PRODUCTION = APP_USAGE.isProduction();

    /**
     * The current server url
     */
    public static final String SERVER_URL = getFromBuildConfig("SERVER_URL");

    /**
     * The current api key
     */
    public static final String CURA_API_KEY_ANDROID = getFromBuildConfig("CURA_API_KEY_ANDROID");

    /**
     * The comma separated list of server urls
     */
    public static final String SERVER_URL_LIST = getFromBuildConfig("SERVER_URL_LIST");

    /**
     * Whether the "0 second screen lock" feature (immediate screen lock) is enabled
     */
    public static final boolean ZERO_SECOND_SCREEN_LOCK = getFromBuildConfig("ZERO_SECOND_SCREEN_LOCK");

    static {
        // Only debug builds pay for this check, and it fails fast with an AssertionError when the
        // app's BuildConfig gains a public field with no same-named field here. Release builds
        // skip it and any unmapped field is silently ignored.
        if (DEBUG) {
            List<String> fieldNamesNotMatching = new ArrayList<>();
            Class<?> buildConfigClass = Iterables.getOnlyElement(ServiceLoader.load(BuildConfigBootstrap.class)).getBuildConfigClass();

            // getFields returns public fields only, including inherited ones, so every public
            // BuildConfig field must have a same-named public field in this class.
            for (Field loadedField : buildConfigClass.getFields()) {
                try {
                    BuildConfigReader.class.getField(loadedField.getName());
                } catch (NoSuchFieldException e) {
                    fieldNamesNotMatching.add(loadedField.getName());

                }
            }
            // All missing names are collected before throwing, so one failure reports the complete
            // list instead of only the first gap.
            if (!fieldNamesNotMatching.isEmpty()) {
                throw new AssertionError("Not all fields in the build config class has been mapped to the build config reader. Missing: " +
                        Iterables.join(fieldNamesNotMatching) + ". Class: " + buildConfigClass);
            }
        }
    }

    /**
     * The cast is unchecked, so a type mismatch shows up only where the result is assigned. For
     * example, a boolean field read into an int constant throws ClassCastException during class
     * initialization.
     */
    private static <T> T getFromBuildConfig(String field) {
        // getOnlyElement implies exactly one BuildConfigBootstrap must be registered for
        // ServiceLoader. The lookup is repeated on every call, once per constant during static
        // initialization.
        Class<?> buildConfigClass = Iterables.getOnlyElement(ServiceLoader.load(BuildConfigBootstrap.class)).getBuildConfigClass();
        try {
            // The lookup is by exact public field name, so renaming a constant here without
            // renaming it in BuildConfig fails at class load.
            Field buildConfigField = buildConfigClass.getField(field);
            //noinspection unchecked
            return (T) buildConfigField.get(buildConfigClass);
        } catch (NoSuchFieldException e) {
            // A missing field is reported with its own message, separate from other reflection
            // failures, which are wrapped below with their cause.
            throw new IllegalStateException("Field " + field + " not present in " + buildConfigClass.getName());
        } catch (Exception e) {
            throw new IllegalStateException("Could not get BuildConfig from app project.", e);
        }
    }


    /**
     * Loads third party libraries through the build config bootstrap
     *
     * @param context the context to load from
     * @return the list of loaded libraries
     */
    public static List<ThirdPartyLibraryDTO> getThirdPartyLibraries(Context context) throws IOException, JSONException {
        // The bootstrap is looked up again on each call rather than cached, so the same
        // single-registration rule applies here.
        return Iterables.getOnlyElement(ServiceLoader.load(BuildConfigBootstrap.class)).getThirdPartyLibrariesJsonResource(context);
    }


    /**
     * Types of configurations the application can be built as.
     */
    public enum AppUsage {

        /**
         * For internal development usage. small amount of extra stuff is available for developers such as debug output and configuration switching
         */
        INTERNAL_DEBUG(false, true, false, true),
        /**
         * An exact production replica, however contains extra information which can be used for insight and configurations
         */
        INTERNAL_RELEASE(false, false, false, true),
        /**
         * A customer usage statement for a production server.
         */
        CUSTOMER_PRODUCTION(false, false, true, false),
        /**
         * A "customer" usage statement for a non prod-server, could be a test server or at a customer location.
         */
        CUSTOMER_NON_PROD(true, false, false, false);

        /**
         * Fields are set only in the constructor, so each usage's flags are fixed by its
         * constant's arguments. Only CUSTOMER_PRODUCTION has isProduction true, and only
         * INTERNAL_DEBUG has developer mode.
         */
        private final boolean multiServerChangePossible;
        private final boolean isDeveloperMode;
        private final boolean isProduction;
        private final boolean buildForInternalUsage;

        /**
         * Application usage definition
         *
         * @param multiServerChangePossible whether the possibility for the user to change server to interact with should be available
         * @param isDeveloperMode           whether the build enables developer only functionality and displays extra information
         * @param isProduction              whether the build has been built for production
         * @param buildForInternalUsage     whether the build is meant for internal usage
         */
        AppUsage(boolean multiServerChangePossible, boolean isDeveloperMode, boolean isProduction, boolean buildForInternalUsage) {
            this.multiServerChangePossible = multiServerChangePossible;
            this.isDeveloperMode = isDeveloperMode;
            this.isProduction = isProduction;
            this.buildForInternalUsage = buildForInternalUsage;
        }

        public boolean isMultiServerChangePossible() {
            return multiServerChangePossible;
        }

        public boolean isDeveloperMode() {
            return isDeveloperMode;
        }

        public boolean isProduction() {
            return isProduction;
        }

        public boolean isBuildForInternalUsage() {
            return buildForInternalUsage;
        }
    }

}

/*
 * Serializable data holder for one external link: its text and URL, name/value parameters, context
 * strings, window and GET/POST flags, and optional signing settings kept in a nested class.
 */
package com.privivio.cura.services.shared.configuration.featureconfiguration.link;

import java.io.Serializable;
import java.util.List;

/**
 * This class represents a single external link.
 *
 */
public class LinkItem implements Serializable {

    public String linkText;
    public String linkUrl;
    /**
     * Not initialised, so parameters and context stay null unless set.
     */
    public List<LinkParameter> parameters;
    public List<String> context;
    public boolean reuseWindow;
    public boolean postToGetLinkURL;

    public SigningInformation signingInformation;

    public static class SigningInformation implements Serializable {
        public String signingAlgorithm;
        public String signingSecret;
        /**
         * Defaults to 2 minutes when not set.
         */
        public int durationInMinutes = 2;
        public String formPostUrl;
    }

    public static class LinkParameter implements Serializable {
        public String paramName;
        public String value;

        public String getParamName() {
            return paramName;
        }

        public String getValue() {
            return value;
        }
    }
}

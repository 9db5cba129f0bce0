/*
 * Configuration error for preventive homecare visits whose exception message is left empty. The
 * text key is instead taken from the ErrorCode given at construction, so getMessageCode is what
 * callers use to describe the failure.
 */
package com.privivio.cura.client.core.service.exceptions;

/**
 * Configuration error for preventive homecare visits, identified by an error code that supplies the message code.
 */
public class PreventiveHomecareConfigurationException extends ConfigurationException {

    private ErrorCode errorCode;


    public PreventiveHomecareConfigurationException(ErrorCode validationErrorCodes) {
        // The message is left empty because getMessageCode supplies the key instead.
        super("");
        this.errorCode = validationErrorCodes;
    }

    @Override
    public String getMessageCode() {
        // The constructor does not check for null, so a null error code makes this throw
        // NullPointerException.
        return errorCode.getMessageCode();
    }

    public enum ErrorCode {

        INVALID_MAXCOUNT {
            @Override
            public String getMessageCode() {
                return "PREVENTIVEVISITS.INVALID_CONFIGURATION.MAXCOUNT";
            }
        },
        INVALID_VISIT_TYPE {
            @Override
            public String getMessageCode() {
                return "PREVENTIVEVISITS.INVALID_CONFIGURATION.VISIT_TYPE";
            }
        },
        INVALID_SEARCH_PERIOD_DIED {
            @Override
            public String getMessageCode() {
                return "PREVENTIVEVISITS.INVALID_CONFIGURATION.SPOUSE_DIED_SEARCH_PERIOD";
            }
        },
        INVALID_SEARCH_PERIOD_MOVED {
            @Override
            public String getMessageCode() {
                return "PREVENTIVEVISITS.INVALID_CONFIGURATION.SPOUSE_MOVED_SEARCH_PERIOD";
            }
        };

        /**
         * Fallback for constants without an override. All four constants override it, so it
         * currently never returns null through them.
         */
        public String getMessageCode() {
            return null;
        }
    }
}

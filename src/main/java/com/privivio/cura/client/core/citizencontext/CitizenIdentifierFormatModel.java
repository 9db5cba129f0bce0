package com.privivio.cura.client.core.citizencontext;

/**
 * Models the identifier format of the cura client. Effectively this class will encapsulate all the information needed by the UI to format a received citizen identifier.
 * <p>
 * The class is not supposed to handle information regarding FHIR
 */
public interface CitizenIdentifierFormatModel {

    /**
     * @param identifierString Expected to be a string that is not null, and has been normalised and stripped of any separators, i.e. only digits and letters.
     * @return whether the identifier has a valid format.
     */
    public boolean isIdentifierValid(String identifierString);

    /**
     * @param identifierString Expected to be a string that is not null, and has been normalised and stripped of any separators, i.e. only digits and letters.
     * @return whether the identifier has valid CPR format.
     */
    public boolean isCprFormatValid(String identifierString);

    /**
     * @param identifierString Expected to be a string that is not null, and has been normalised and stripped of any separators, i.e. only digits and letters.
     * @return whether the identifier has valid RPN format.
     */
    public boolean isRpnFormatValid(String identifierString);

    /**
     * Separator removal comes first, giving the stripped form that the validation methods expect.
     */
    public String cleanIdentiferSeparators(String identifier);

    /**
     * Receives only non-empty values when called from CitizenContext.
     */
    public String formatIdentifier(String value);
}

package com.privivio.cura.services.api.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Class used to validate cpr and rpn numbers.
 * The validation of cpr also checks the date, deriving the century from the century-digit (7th character) and the
 * two-digit year:
 * <ul>
 * <li>Century-digit 0-3 ➜ 19xx</li>
 * <li>Century-digit 4 or 9: year 00-36 ➜ 20xx, year 37-99 ➜ 19xx</li>
 * <li>Century-digit 5-8: year 00-57 ➜ 20xx, year 58-99 ➜ 18xx</li>
 * </ul>
 */
public class CprValidation
{
    /**
     * Four-digit year, built by getDateFromCpr from the day, month, century and two-digit year.
     */
    private static final String DATE_FORMAT = "ddMMyyyy";
    private static final int CPR_LENGTH = 10;


    private CprValidation()
    {
        // private constructor
    }

    /**
     * Validate the if the provided CPR is correctly formatted. The CPR date will also be validated using custom rules for
     * this domain.
     * 
     * @param cpr the cpr to validate
     * @return true if the format of the provided CPR is as expected, otherwise false
     */
    public static boolean isCprFormatValid(final String cpr)
    {
        // Order matters: length and digit checks must pass before getDateFromCpr, which parses
        // characters 5 to 7 as numbers.
        return isStringLengthValid(cpr) && isNumeralString(cpr) && isDateFormatValid(getDateFromCpr(cpr));
    }

    /**
     * Validate if the provided RPN is correctly formatted. The RPN must have the CPR length, must not be a valid CPR,
     * must be alphanumerical and must end with a digit. It has no cpr year check because RPN can take any values.
     * 
     * @param rpn the rpn to validate
     * @return true if the format of the provided RPN is as expected, otherwise false
     */
    public static boolean isRpnFormatValid(final String rpn)
    {
        // Length is checked first so the later checks only see ten-character input; a null input
        // throws NullPointerException.
        return isStringLengthValid(rpn) && !isCprFormatValid(rpn) && isAlphaNumericalString(rpn) && isLastCharDigit(rpn);
    }

    public static boolean isValidCprOrRpn(final String cprOrRpn)
    {
        return isCprFormatValid(cprOrRpn) || isRpnFormatValid(cprOrRpn);
    }

    private static String getDateFromCpr(final String cpr)
    {
        // Example: 0101401234 gives century digit 4 and year 40, which maps to 1940 and yields
        // "01011940".
        final Integer centuryDigit = Integer.parseInt(cpr.substring(6, 7));
        final Integer year = Integer.parseInt(cpr.substring(4, 6));
        // Stays null only if no branch matches, giving "null" in the string and making the date
        // parse fail.
        String secondCenturyDigit = null;

        if (centuryDigit >= 0 && centuryDigit <= 3)
        {
            // If century-digit is 0-3 ➜ 19xx
            secondCenturyDigit = "19";
        }
        else if (centuryDigit == 4 || centuryDigit == 9)
        {
            // If century-digit is 4 or 9 we need to test the year
            if (year >= 0 && year <= 36)
            {
                //If year is between 0 and 36 ➜ 20xx
                secondCenturyDigit = "20";

            }
            else if (year >= 37 && year <= 99)
            {
                //If year is between 37 and 99 ➜ 19xx
                secondCenturyDigit = "19";
            }
        }
        else if (centuryDigit >= 5 && centuryDigit <= 8)
        {
            // If century-digit is 5-8 we need to test the year
            if (year >= 0 && year <= 57)
            {
                //If year is between 0 and 57 ➜ 20xx
                secondCenturyDigit = "20";
            }
            else if (year >= 58 && year <= 99)
            {
                //If year is between 58 and 99 ➜ 18xx
                secondCenturyDigit = "18";
            }
        }
        // Result has the form ddMMyyyy, e.g. ddMM + "20" + yy.
        return cpr.substring(0, 4) + secondCenturyDigit + cpr.substring(4, 6);
    }

    private static boolean isStringLengthValid(final String stringToCheck)
    {
        return stringToCheck.length() == CPR_LENGTH;
    }

    private static boolean isAlphaNumericalString(final String stringToCheck)
    {
        // Requires at least one character; only ASCII letters and digits are allowed.
        return stringToCheck.matches("[a-zA-Z0-9]+");
    }

    private static boolean isNumeralString(String stringToCheck)
    {
        return stringToCheck.matches("[0-9]+");
    }

    private static boolean isDateFormatValid(final String dateStr)
    {
        // A new formatter is made each call because SimpleDateFormat is not thread safe.
        final DateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        // Strict parsing rejects impossible dates such as day 31 in February instead of rolling
        // them over.
        sdf.setLenient(false);
        try
        {
            sdf.parse(dateStr);
            // Date validated
            return true;
        }
        catch (ParseException e)
        {
            return false;
        }
    }

    private static boolean isLastCharDigit(final String stringToCheck)
    {
        final int numericIndex = stringToCheck.length() - 1;
        return Character.isDigit(stringToCheck.charAt(numericIndex));
    }
}

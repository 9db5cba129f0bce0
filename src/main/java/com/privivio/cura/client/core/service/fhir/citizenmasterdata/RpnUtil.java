/*
 * Creates and checks RPN values for citizens. generateRpn builds a ten-character value from the
 * birth date plus a random four-digit running number whose parity follows the gender.
 * generateUniqueRpn keeps drawing new values until CitizenMasterdataService reports that none is
 * registered under it. isRpnValid combines a format check on the normalised form with the same
 * registration lookup, so both public checks call the service.
 */
package com.privivio.cura.client.core.service.fhir.citizenmasterdata;

import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.CprUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.util.CprValidation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class RpnUtil {
    private RpnUtil() {
        // Utility class
    }

    /**
     * Each loop pass makes one service call and there is no retry limit, so the loop ends only
     * when a free value is drawn; a ServiceException from the lookup ends it and propagates to the
     * caller.
     */
    public static String generateUniqueRpn(CuraCitizen citizen, CitizenMasterdataService webCitizenService) throws ServiceException {
        String rpn = generateRpn(citizen);

        // When a new RPN is generated we must be sure it's really unique
        while (!isRpnUnique(rpn, webCitizenService)) {
            rpn = generateRpn(citizen);
        }

        return rpn;
    }

    public static String generateRpn(CuraCitizen citizen) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(citizen.getBirthDate());

        // The day is shifted by 60, so days 1 to 31 become 61 to 91 and always take two digits;
        // for 5 March 1985 the parts are 65, 03 and 85, giving 650385 followed by the running
        // number.
        int day = cal.get(Calendar.DAY_OF_MONTH) + 60;
        String month = "00" + (cal.get(Calendar.MONTH) + 1);
        String year = "" + cal.get(Calendar.YEAR);
        // Padding with zeros and keeping the last two characters turns month 3 into 003 and then
        // 03; the year keeps only its third and fourth digits.
        month = month.substring(month.length() - 2, month.length());
        year = year.substring(2, 4);

        return day + month + year + generateRunningNumberFor(citizen.getGender(), cal.get(Calendar.YEAR));
    }

    private static String generateRunningNumberFor(AdministrativeGenderEnum gender, int birthYear) {

        String runningNum;
        List<int[]> possibleSerieLengths = new ArrayList<>();

        // The blocks overlap: 1985 matches two blocks and gets six ranges, 1920 gets four, and a
        // year outside 1858 to 2036 leaves the list empty, so nextInt(0) below throws
        // IllegalArgumentException.
        if (1858 <= birthYear && birthYear <= 1899) {
            possibleSerieLengths.add(new int[]{5000, 5999});
            possibleSerieLengths.add(new int[]{6000, 6999});
            possibleSerieLengths.add(new int[]{7000, 7999});
            possibleSerieLengths.add(new int[]{8000, 8999});
        }
        if (1937 <= birthYear && birthYear <= 1999) {
            possibleSerieLengths.add(new int[]{4000, 4999});
            possibleSerieLengths.add(new int[]{9000, 9999});
        }
        if (1900 <= birthYear && birthYear <= 1999) {
            possibleSerieLengths.add(new int[]{1, 999});
            possibleSerieLengths.add(new int[]{1000, 1999});
            possibleSerieLengths.add(new int[]{2000, 2999});
            possibleSerieLengths.add(new int[]{3000, 3999});
        }
        if (2000 <= birthYear && birthYear <= 2036) {
            possibleSerieLengths.add(new int[]{4000, 4999});
            possibleSerieLengths.add(new int[]{5000, 5999});
            possibleSerieLengths.add(new int[]{6000, 6999});
            possibleSerieLengths.add(new int[]{7000, 7999});
            possibleSerieLengths.add(new int[]{8000, 8999});
            possibleSerieLengths.add(new int[]{9000, 9999});
        }


        // A range is picked with equal chance for each, then a number inside it with both ends
        // included, so numbers in the smaller 1 to 999 range are more likely to be drawn.
        int serieIndex = ThreadLocalRandom.current().nextInt(possibleSerieLengths.size());
        int runningNumber = ThreadLocalRandom.current().nextInt(possibleSerieLengths.get(serieIndex)[0], possibleSerieLengths.get(serieIndex)[1] + 1);

        // FEMALE gets an even number and any other gender, null included, an odd one; every range
        // holds both parities, so the redraw loops end.
        if (gender == AdministrativeGenderEnum.FEMALE) {
            while (runningNumber % 2 != 0) {
                serieIndex = ThreadLocalRandom.current().nextInt(possibleSerieLengths.size());
                runningNumber = ThreadLocalRandom.current().nextInt(possibleSerieLengths.get(serieIndex)[0], possibleSerieLengths.get(serieIndex)[1] + 1);
            }
        } else {
            while (runningNumber % 2 != 1) {
                serieIndex = ThreadLocalRandom.current().nextInt(possibleSerieLengths.size());
                runningNumber = ThreadLocalRandom.current().nextInt(possibleSerieLengths.get(serieIndex)[0], possibleSerieLengths.get(serieIndex)[1] + 1);
            }
        }

        // Pads to four digits, so a draw of 7 becomes 0007.
        runningNum = "0000" + runningNumber;

        runningNum = runningNum.substring(runningNum.length() - 4, runningNum.length());

        return runningNum;
    }

    /**
     * Validates the format of the given RPN.
     * Furthermore the RPN is checked for uniqueness.
     *
     * @param rpn the RPN to check
     * @return true if the format is valid and it is unique, otherwise false
     */
    public static boolean isRpnValid(String rpn, CitizenMasterdataService webCitizenService) throws ServiceException {
        return isRpnFormatValid(rpn) && isRpnUnique(rpn, webCitizenService);
    }

    /**
     * Validates the format of the given RPN.
     *
     * @param rpn the RPN to check
     * @return true if the RPN is non-empty and its format is valid, otherwise false
     */
    private static boolean isRpnFormatValid(String rpn) {
        // An empty value is rejected before normalising; otherwise CprValidation judges the
        // normalised form, not the raw input.
        if (rpn.isEmpty() || !CprValidation.isRpnFormatValid(CprUtil.getNormalisedCpr(rpn))) {
            return false;
        }
        return true;
    }

    public static boolean isRpnUnique(String rpn, CitizenMasterdataService webCitizenService)
            throws ServiceException {
        // A value counts as unique when the service finds no registered citizen for it; the second
        // argument is always null here.
        return !webCitizenService.isCitizenRegistered(rpn, null);
    }
}

package com.privivio.cura.services.shared.datamigration;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public final class AidMigrationHelper {

    private AidMigrationHelper() {

    }

    public static String splitAndStripLeadingZeros(String aid) {
        String processedAid = StringUtils.replace(aid, " ", "");
        // String.split drops trailing empty parts, so "12-" yields one part and fails the check
        // below, as does input with two hyphens.
        String[] split = processedAid.split("-");

        if (split.length != 2) {
            throw new IllegalStateException("Could not format UID: " + aid);
        }

        // Example: "I 0012-0034" becomes "I12-34"; an all-zero second part such as "000" is kept
        // as "0", giving "I12-0".
        if (!StringUtils.strip(split[1], "0").equals("")) {
            return getStrippedHMINumber(split[0]) + "-" + StringUtils.stripStart(split[1], "0");
        } else {
            return getStrippedHMINumber(split[0]) + "-0";
        }
    }

    public static String getStrippedHMINumber(String hmiNumber) {
        if (hmiNumber.startsWith("I")) {
            return "I" + StringUtils.stripStart(hmiNumber.substring(1), "0");
        } else if (hmiNumber.startsWith("E")) {
            return "E" + StringUtils.stripStart(hmiNumber.substring(1), "0");
        }

        // Without a prefix all leading zeros go, so "000" becomes an empty string.
        return StringUtils.stripStart(hmiNumber, "0");
    }

    /**
     * Checks if the two AID numbers have different HMI numbers
     *
     * @param oldAidNumber
     * @param newAidNumber
     * @return true if different
     */
    public static boolean isHMINumberChanged(String oldAidNumber, String newAidNumber) {
        String[] oldAidNumberSplit = splitAndStripLeadingZeros(oldAidNumber).split("-");
        String[] newAidNumberSplit = splitAndStripLeadingZeros(newAidNumber).split("-");

        return !oldAidNumberSplit[0].equals(newAidNumberSplit[0]);
    }

    public static String replaceFormatTags(String string) {
        if (string == null) {
            return null;
        }
        // Each CRLF tag becomes a space followed by CR LF; null input is returned unchanged.
        String replacedString = string.replace("<CRLF>", " \r\n");
        replacedString = replacedString.replace("<DBLQUOTE>", "\"");
        return replacedString;
    }

    public static List<String> readFileLines(String jbossHomeDir, String fileName) {
        try {
            // No separator is inserted between directory and file name. A missing file and any
            // read error both surface as IllegalStateException.
            String path = jbossHomeDir + fileName;
            File file = new File(path);
            if (file.exists()) {
                return FileUtils.readLines(file, StandardCharsets.UTF_8);
            } else {
                throw new IllegalStateException("File " + path + " doesn't exist.");
            }
        } catch (IOException e) {
            throw new IllegalStateException("Exception during reading file " + fileName, e);
        }
    }

    public static String removeExtraQuotes(String text) {
        // Removes every double quote, not only surrounding ones.
        return text.replace("\"", "");
    }
}

/*
 * Turns letter merge-field names into display labels, and reads the flags and predefined text
 * encoded in those names. Names carry underscore-separated markers such as readonly, bullet,
 * bulletstart and bulletend, plus prefixstart…prefixend or prefillstart…prefillend spans. getLabel
 * strips the markers and spans, the is-methods test for markers, and prefixedText and
 * prefilledText return the text inside a span. All members are static and hold no state.
 */
package com.privivio.cura.services.shared.letter;

public class LetterFieldUtil {

    public static final String ADDRESS = "Adresse";
    public static final String APPOINTMENT = "Aftale";
    public static final String CASE = "Sag";
    public static final String CITIZEN = "Borger";
    public static final String CURA = "Cura";
    public static final String DECISION = "Afgørelse";
    public static final String HOUSING = "Boligplads";
    public static final String ORGANIZATION = "Organisation";
    public static final String PRACTITIONER = "Bruger";
    private static final String AA = "aa";
    private static final String AA_CAPITAL = "AA";
    private static final String AE = "ae";
    private static final String AE_CAPITAL = "AE";
    private static final String BULLET = "bullet";
    private static final String BULLET_START = "bulletstart";
    private static final String BULLET_END = "bulletend";
    private static final String OE = "oe";
    private static final String OE_CAPITAL = "OE";
    private static final String PLACEHOLDER_START = "[";
    private static final String PLACEHOLDER_END = "]";
    private static final String READ_ONLY = "readonly";
    private static final String PREFIX_START = "prefixstart";
    private static final String PREFIX_END = "prefixend";
    private static final String PREFILL_START = "prefillstart";
    private static final String PREFILL_END = "prefillend";


    private LetterFieldUtil() {
    }

    /**
     * For example, "Borger_navn" gives "[Borger navn]", or an empty string when names are hidden.
     */
    public static String getPlaceholderValue(boolean hidePlaceholderNames, String fieldName) {
        if (hidePlaceholderNames) return "";
        return PLACEHOLDER_START + getLabel(fieldName) + PLACEHOLDER_END;
    }

    /**
     * Letters are decoded first, then the prefill span and then the prefix span are cut out, and
     * then marker words are removed. For example, "Tekst_prefixstart_K_ae_re_prefixend" loses its
     * span and, being editable, yields "Tekst". A non-editable name gets the LETTER.FIELD. prefix
     * in upper case with its underscores dropped, so "Cura_Dato_readonly" yields
     * "LETTER.FIELD.CURADATO".
     */
    public static String getLabel(String fieldName) {
        String label = replace(replace(replaceSpecialCharacters(fieldName), PREFILL_START, PREFILL_END, ""), PREFIX_START, PREFIX_END, "");
        for (String text : new String[]{READ_ONLY, BULLET, BULLET_START, BULLET_END, PREFILL_START, PREFILL_END, PREFIX_START, PREFIX_END}) {
            label = replace(label, text, "");
        }
        if (!isEditable(fieldName)) {
            label = "LETTER.FIELD." + label.toUpperCase();
        }
        return isEditable(fieldName) ? label.replace("_", " ") : label.replace("_", "");
    }

    // Field names encode Danish letters as _oe_, _aa_ and _ae_
    private static String replaceSpecialCharacters(String value) {
        return value
                .replace("_" + OE + "_", "ø")
                .replace("_" + OE_CAPITAL + "_", "Ø")
                .replace("_" + AA + "_", "å")
                .replace("_" + AA_CAPITAL + "_", "Å")
                .replace("_" + AE + "_", "æ")
                .replace("_" + AE_CAPITAL + "_", "Æ");
    }

    /**
     * A token is removed only where an underscore touches it on one or both sides, in its given or
     * fully upper-case spelling; a bare token or a mixed-case one stays.
     */
    private static String replace(String text, String toBeReplaced, String replacement) {
        return text.replace("_" + toBeReplaced + "_", replacement)
                .replace("_" + toBeReplaced, replacement)
                .replace(toBeReplaced + "_", replacement)
                .replace("_" + toBeReplaced.toUpperCase() + "_", replacement)
                .replace("_" + toBeReplaced.toUpperCase(), replacement)
                .replace(toBeReplaced.toUpperCase() + "_", replacement);
    }

    /**
     * Removes the text from the first start marker through the first end marker, using the
     * underscore-aware replace; if either marker is missing, the text is returned unchanged.
     */
    private static String replace(String text, String start, String end, String replacement) {
        if (text.contains(start) && text.contains(end)) {
            int startIndex = text.indexOf(start);
            int endIndex = text.indexOf(end) + end.length();
            return replace(text, text.substring(startIndex, endIndex), replacement);
        }
        return text;
    }

    /**
     * A name is editable unless it contains readonly in any case, starts with "Cura" in exactly
     * that case, or marks a bullet start or end.
     */
    public static boolean isEditable(String fieldName) {
        return !fieldName.toLowerCase().contains(READ_ONLY) && !fieldName.startsWith(CURA) && hasContent(fieldName);
    }

    private static boolean hasContent(String fieldName) {
        return !isBulletStart(fieldName) && !isBulletEnd(fieldName);
    }

    /**
     * This is also true for bulletstart and bulletend names, since both contain bullet.
     */
    public static boolean isBullet(String fieldName) {
        return fieldName.toLowerCase().contains(BULLET);
    }

    public static boolean isBulletStart(String fieldName) {
        return fieldName.toLowerCase().contains(BULLET_START);
    }

    public static boolean isBulletEnd(String fieldName) {
        return fieldName.toLowerCase().contains(BULLET_END);
    }

    /**
     * For "Tekst_prefixstart_K_ae_re_prefixend", the span "_K_ae_re_" becomes " Kære ", keeping
     * the outer spaces.
     */
    public static String prefixedText(String fieldName) {
        return replaceSpecialCharacters(predefinedText(PREFIX_START, PREFIX_END, fieldName)).replace("_", " ");
    }

    public static String prefilledText(String fieldName) {
        return replaceSpecialCharacters(predefinedText(PREFILL_START, PREFILL_END, fieldName)).replace("_", " ");
    }

    /**
     * Takes the substring from just past the start marker up to the first end marker when that
     * range is non-empty, and otherwise returns an empty string.
     */
    private static String predefinedText(String start, String end, String fieldName) {
        if (hasPredefinedText(start, end, fieldName)) {
            int startIndex = predefinedStart(start, fieldName);
            int endIndex = predefinedEnd(end, fieldName);
            if (startIndex < endIndex) {
                return fieldName.substring(startIndex, endIndex);
            }
        }
        return "";
    }

    private static boolean hasPredefinedText(String start, String end, String fieldName) {
        return predefinedStart(start, fieldName) >= 0 && predefinedEnd(end, fieldName) >= 0;
    }

    private static int predefinedStart(String start, String fieldName) {
        return fieldName.indexOf(start) + start.length();
    }

    private static int predefinedEnd(String end, String fieldName) {
        return fieldName.indexOf(end);
    }
}

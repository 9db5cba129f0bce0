/*
 * Shared base for letter data objects. It supplies Danish-locale date and number formats plus
 * helpers that turn null-prone values into template text.
 */
package com.privivio.cura.services.shared.letter.data;

import com.privivio.cura.services.shared.letter.LetterDataHelper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.time.FastDateFormat;

public interface LetterData extends Serializable {

	/**
	 * Interface fields are implicitly public static final, so this locale and the formats below
	 * are shared by every implementation.
	 */
	Locale locale = new Locale("da", "DK");

	FastDateFormat DATE_TIME_FORMAT = FastDateFormat.getInstance("dd.MM.yy HH:mm", locale);
	FastDateFormat SHORT_DATE_FORMAT = FastDateFormat.getInstance("dd.MM.yy", locale);
	FastDateFormat LONG_DATE_FORMAT = FastDateFormat.getInstance("dd. MMMMM yyyy", locale);
	FastDateFormat TIME_FORMAT = FastDateFormat.getInstance("HH:mm", locale);
	FastDateFormat DAY_OF_WEEK = FastDateFormat.getInstance("EEEE",locale);
	FastDateFormat DATE_FULL_YEAR = FastDateFormat.getInstance("dd.MM.yyyy HH:mm",locale);
	/**
	 * With Danish symbols the grouping mark is '.', the decimal mark is ',' and at most two
	 * decimals are kept, so 1234.567 gives "1.234,57".
	 */
	DecimalFormat SIMPLE_DECIMAL_FORMAT = new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(locale));

    static String safeString(Date input) {
        if (input == null) {
            return "";
        }
        return DATE_FULL_YEAR.format(input);
    }

    static String safeString(String input) {
        if (input == null) {
            return "";
        }
        return LetterDataHelper.stripInvalidUnicodeCharacter(input);
    }

    static String safeBigDecimal(BigDecimal input, DecimalFormat decimalFormat) {
        if (input == null) {
            return "";
        }
        // DecimalFormat is not thread-safe, so calls on a shared instance are serialized here. The
        // FastDateFormat constants need no such lock.
        synchronized (decimalFormat) {
            return decimalFormat.format(input);
        }
    }

    static String safeBoolean(Boolean input) {
        // Null counts as false, so any value that is not true prints "Nej".
        return input != null && input ? "Ja" : "Nej";
    }
}

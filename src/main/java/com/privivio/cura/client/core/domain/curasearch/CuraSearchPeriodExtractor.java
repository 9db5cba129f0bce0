package com.privivio.cura.client.core.domain.curasearch;

import com.privivio.cura.client.core.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CuraSearchPeriodExtractor{

    private static final Logger LOGGER = LoggerFactory.getLogger(CuraSearchPeriodExtractor.class);

    /*
        Parses the string for the latestPattern(ie. the 'seneste XYZ' or 'sidste XYZ' part of string)
     */
    private final Pattern latestPattern = Pattern.compile("((seneste)|(sidste))\\s\\d+\\s((timer)|(dage)|(uger)|(måneder))");

    /*
        Extracts the number in latestPattern
     */
    private final Pattern numberPattern = Pattern.compile("\\d+");

    /*
        Extracts the period type in latestPattern
     */
    private final Pattern periodTypePattern = Pattern.compile("((timer)|(dage)|(uger)|(måneder))");

    /*
        Parses the string for the datePattern(ie. the 'DD.MM.YYYY' or 'DD/MM/YYYY' or 'DD-MM-YYYY' part of string)
     */
    private final Pattern datePattern = Pattern.compile("\\d{1,2}(\\/|-|\\.)\\d{1,2}((\\/|-|\\.)(\\d{4}|\\d{2}))?");

    private final String HOURS = "timer";
    private final String DAYS = "dage";
    private final String WEEKS = "uger";
    private final String MONTHS = "måneder";


    /**
     * SimpleDateFormat is not thread safe, so one extractor instance must not be shared across
     * threads.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
    public CuraSearchPeriodExtractor() {

    }

    /** Used to return result from internal period algorithm **/
    public class QuickMenuPeriodResult{
        public Date start;
        public Date end;
        public String periodString;

    public QuickMenuPeriodResult(Date start, Date end, String periodString){
            this.start = start;
            this.end = end;
            this.periodString = periodString;
    }
}

    /**
     * Searches for a period (ie. oprettet seneste 5 dage)
     */
    public QuickMenuPeriodResult findPeriodInSearch(String searchParam) {
        // Relative periods win over explicit dates when both appear; any parsing failure is logged
        // and treated as no period.
        try {
            QuickMenuPeriodResult latestResult = findLatestPattern(searchParam);
            if(latestResult!=null){
                return latestResult;
            }

            QuickMenuPeriodResult dateResult = findDatePattern(searchParam);
            if(dateResult!=null){
                return dateResult;
            }
        } catch (Exception e) {
            LOGGER.debug("Failed during period extraction for CuraSearch", e);
        }
        return null;
    }

    /**
    * Handles the case of ordinary written date patterns.
    */
    private QuickMenuPeriodResult findDatePattern(String searchParam) throws ParseException {

        // Only one or two dates are understood; zero or three and more give no result.
        List<MatchResult> datePatternResults = datePattern.matcher(searchParam).results().collect(Collectors.toList());
        QuickMenuPeriodResult result = null;

        if (datePatternResults.size() == 1){

                // a single date covers that whole day
                String datePart = datePatternResults.get(0).group();
                // extractDate may return null for a year of odd length, which makes the aligned
                // date calls fail and the caller log and return null.
                Date dateFromSearchparam = extractDate(datePart);
                Date startDate = DateUtil.createAlignedDate(dateFromSearchparam);
                Date endDate = DateUtil.createAlignedDateToLastMomentOfDay(dateFromSearchparam);

                result = new QuickMenuPeriodResult(startDate, endDate, datePart);

        }
        else if(datePatternResults.size() == 2){

                Date firstDateFromSearchparam = extractDate(datePatternResults.get(0).group());
                Date secondDateFromSearchparam = extractDate(datePatternResults.get(1).group());

                Date startDate = DateUtil.createAlignedDate(firstDateFromSearchparam);
                Date endDate = DateUtil.createAlignedDateToLastMomentOfDay(secondDateFromSearchparam);

            // The matched span from the first date to the second becomes the period text, so the
            // caller can cut the whole range from the search string. The dates are used as a
            // regex, so a '.' separator matches any character.
            Matcher m = Pattern.compile(datePatternResults.get(0).group() + ".*" + datePatternResults.get(1).group()).matcher(searchParam);

             if(m.find()){
                 result = new QuickMenuPeriodResult(startDate, endDate, m.group());
             }

        }
        return result;
    }

    /**
     * Takes a 'formatted' dateString containing one of the following patterns:
     * DD.MM.YYYY or DD.MM.YY or DD/MM/YYYY or DD/MM/YY or DD-MM-YYYY or DD-MM-YY
     */
    private Date extractDate(String datePart) throws ParseException {
        // Splitting on non-digits gives two parts without a year and three with one, e.g. "5.3.24"
        // gives 5, 3 and 24.
        String[] splitDate = datePart.split("\\D");
        int day = Integer.parseInt(splitDate[0]);
        int month = Integer.parseInt(splitDate[1]);

        Integer year = null;
        if(splitDate.length==3){
            // Checking if a four digit year was present
            String yearString = splitDate[2];
            // A two digit year is read as 20xx, e.g. 24 becomes 2024; other lengths than two or
            // four give null.
            if(yearString.length()==2){
                // a two digit year is taken to be in the 2000s
                yearString = "20" + yearString;
            }
            else if(yearString.length()!=4){
                return null;
            }
            year = Integer.parseInt(yearString);
        }
        else{
            // the user did not type in a year, we have to prefill it with the current year
            int currentYear = LocalDate.now().getYear();
            Date estimated = parseDate(day, month, currentYear);
            // A date without a year that would lie in the future is taken from last year, e.g.
            // 24.12 typed in March means last December.
            if(estimated.after(new Date())){
                // if the date we have now succesfully constructed, turns out to be in the future, we really have to assume the yesteryear date.
                year = currentYear-1;
            }
            else{
                year = currentYear;
            }
        }
         return parseDate(day, month, year);
    }

    private QuickMenuPeriodResult findLatestPattern(String searchParam) {
        Matcher latestMatcher = latestPattern.matcher(searchParam);
        if(latestMatcher.find()){
            String periodString = latestMatcher.group(0);

            Matcher numberMatcher = numberPattern.matcher(periodString);
            // The period pattern guarantees a number and a unit inside the match, so these find
            // calls always succeed.
            numberMatcher.find();
            int periodNumber = Integer.parseInt(numberMatcher.group());

            Matcher periodTypeMatcher = periodTypePattern.matcher(periodString);
            periodTypeMatcher.find();
            String periodType = periodTypeMatcher.group();

            Date todayDate = new Date();
            Date startDate = null;

            // Hours keep the exact current time; days, weeks and months start at the beginning of
            // the day.
            if(periodType.equalsIgnoreCase(HOURS)){
                startDate = DateUtil.subtractHours(new Date(), periodNumber);

            }
            else if(periodType.equalsIgnoreCase(DAYS)){
                Date daysSubtractedDate = DateUtil.subtractDays(todayDate, periodNumber);
                startDate = DateUtil.createAlignedDate(daysSubtractedDate);

            }
            else if(periodType.equalsIgnoreCase(WEEKS)){
                Date daysSubtractedDate = DateUtil.subtractDays(todayDate, periodNumber*7);
                startDate = DateUtil.createAlignedDate(daysSubtractedDate);

            }
            else if(periodType.equalsIgnoreCase(MONTHS)){
                // A month is taken as 31 days, so 'seneste 2 måneder' starts 62 days back.
                Date daysSubtractedDate = DateUtil.subtractDays(todayDate, periodNumber*31);
                startDate = DateUtil.createAlignedDate(daysSubtractedDate);
            }
            return new QuickMenuPeriodResult(startDate, todayDate, periodString);

        }
        return null;
    }

    private Date parseDate(int day, int month, Integer year) throws ParseException {
        // Day and month are zero padded to fit dd-MM-yyyy, e.g. 5, 3, 2024 becomes "05-03-2024".
        return formatter.parse(String.format("%02d", day) + "-" + String.format("%02d", month) + "-" + year);
    }

}

/*
 * Decides which care home tasks a user may see and in what order they are listed, and formats task
 * names and time spans for display. Tasks come in two shapes: the full CuraCareHomeTask and the
 * lighter MinifiedCareHomeTask built by minifyCareHomeTask. The filter and sort logic is generic,
 * so both shapes go through the same rules. Filtering works out a task's effective competence (the
 * minimum competency when delegated, otherwise the competency), then checks it against the role
 * and the login hierarchy. The filtered results are unordered HashSets, so callers sort them with
 * one of the two comparators, which apply the same key order.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPlannedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ActivityCompetenceLevelValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

public class CareHomeTaskHelper {

    /**
     * Key order is fixed-versus-interval placement, then start date, then end date, then name
     * text, then id part, so two distinct tasks only tie when all five match.
     * getCareHomeTaskAscendingComparator uses the same order over the full task type, and the two
     * should be changed together.
     */
    public static Comparator<MinifiedCareHomeTask> getCareHomeTaskMinifiedAscendingComparator() {
        // Logic for sorting:
        // - Schedule tasks that are flexible last (they have a interval time window - tasks with fixed time can slot into them)
        // - Sort fixed time & start dates earliest first
        // - If interval just put it last

        return fixedTimeAfterInterval(MinifiedCareHomeTask::getActualStartDate,
                MinifiedCareHomeTask::getActualEndDate,
                task -> isFixedTimeTask(task.getActualStartDate(), task.getActualEndDate()))
                .thenComparing(MinifiedCareHomeTask::getActualStartDate)
                .thenComparing(MinifiedCareHomeTask::getActualEndDate)
                .thenComparing(new CareHomeTaskNameComparator<>(MinifiedCareHomeTask::getCode))
                .thenComparing(task -> task.getId().getIdPart());
    }

    /**
     * Same key order as the minified comparator, built as a CareHomeTaskChainedComparator over the
     * full task type so it can be passed where that class is expected.
     */
    public static CareHomeTaskChainedComparator getCareHomeTaskAscendingComparator() {

        // Logic for sorting:
            // - Schedule tasks that are flexible last (they have a interval time window - tasks with fixed time can slot into them)
            // - Sort fixed time & start dates earliest first
            // - If interval just put it last

        return new CareHomeTaskChainedComparator(fixedTimeAfterInterval(task -> task.getActualStartDate(),
                task -> task.getActualEndDate(),
                task -> isFixedTimeTask(task.getActualStartDate(), task.getActualEndDate())),
                Comparator.comparing(task -> task.getActualStartDate()),
                Comparator.comparing(task -> task.getActualEndDate()),
                new CareHomeTaskNameComparator<>(task -> task.getCode()),
                Comparator.comparing(task -> task.getId().getIdPart()));
    }

    static public Set<CuraCareHomeTask> filterByUserRoleAndProvider(Set<CuraCareHomeTask> listCareHomeTasks, UserRole role, LoginHierarchyService loginHierarchyService) {
        // Competence comes from the full task's delegated flag, and the provider check goes
        // through the task's supplier reference.
        return filterTasksByUserRoleAndProvider(listCareHomeTasks, role, CareHomeTaskHelper::getCompetenceLevel, curaTask -> isTaskOrgEqualsPractitionerOrg(curaTask, loginHierarchyService));
    }

    static public Set<MinifiedCareHomeTask> filterCareHomeTaskMinifiedByUserRoleAndProvider(Set<MinifiedCareHomeTask> listCareHomeTasks, UserRole role, LoginHierarchyService loginHierarchyService) {
        return filterTasksByUserRoleAndProvider(listCareHomeTasks, role, task -> getCompetenceLevel(task.getDelegated(), task.getCompetency(), task.getMinimumCompetency()), task -> isTaskOrgEqualsPractitionerOrg(task.getSupplier(), loginHierarchyService));
    }

    /**
     * Shared filter for both task shapes: the caller supplies how to read a task's effective
     * competence and how to test whether its organisation is in the user's hierarchy. A task is
     * kept only when the organisation test passes and the competence rule below holds. The
     * organisation test runs for every task, even when competence already rules it out. An empty
     * input gives an empty set.
     */
    private static <T> Set<T> filterTasksByUserRoleAndProvider(Set<T> listCareHomeTasks, UserRole role, Function<T, ActivityCompetenceLevelValueSet> getCompetence, Predicate<T> orgFilter) {
        Set<T> filteredList = new HashSet<>();
        // The role is mapped to a competence level once, outside the loop.
        ActivityCompetenceLevelValueSet roleCompetence = CompetenceLevelHelper.getCompetenceLevel(role);

        for (T curaCareHomeTask : listCareHomeTasks) {
            ActivityCompetenceLevelValueSet competence = getCompetence.apply(curaCareHomeTask);
            boolean orgEqual = orgFilter.test(curaCareHomeTask);

            // A NURSE_THERAPIST role is matched only by tasks at exactly NURSE_THERAPIST level, so
            // it does not see lower-level tasks here; every other role goes through the helper's
            // required-competence check.
            if (roleCompetence == ActivityCompetenceLevelValueSet.NURSE_THERAPIST) {
                if (competence == ActivityCompetenceLevelValueSet.NURSE_THERAPIST && orgEqual) {
                    filteredList.add(curaCareHomeTask);
                }
            } else {
                if (CompetenceLevelHelper.doesUserHasRequiredCompetence(role, competence) && orgEqual) {
                    filteredList.add(curaCareHomeTask);
                }
            }
        }
        return filteredList;
    }

    /**
     * Minify CuraCareHomeTask
     * @param careHomeTask CuraCareHomeTask
     * @return {@link MinifiedCareHomeTask}
     */
    public static MinifiedCareHomeTask minifyCareHomeTask(CuraCareHomeTask careHomeTask) {
        // MinifiedCareHomeTask keeps only the fields the filter, sort and competence methods read.
        // The end date is passed before the start date; both are Date, so this order must match
        // the constructor's parameters or the two would silently swap.
        return new MinifiedCareHomeTask(careHomeTask.getSupplier(),
                careHomeTask.getMinimumCompetency(),
                careHomeTask.getCompetency(),
                careHomeTask.getDelegated(),
                careHomeTask.getActualEndDate(),
                careHomeTask.getActualStartDate(),
                careHomeTask.getTaskStatus(),
                careHomeTask.getCode(),
                careHomeTask.getId());
    }

    // make sure the delegated flag is taken into account - the minimum competency applies only if delegated is true
    public static ActivityCompetenceLevelValueSet getCompetenceLevel(CuraCareHomeTask careHomeTask) {
        return getCompetenceLevel(careHomeTask.getDelegated(), careHomeTask.getCompetency(), careHomeTask.getMinimumCompetency());
    }

    /**
     * A null delegated flag counts as false. Example: delegated true, competency NURSE_THERAPIST
     * and minimum HELPER gives HELPER, while delegated null with the same values gives
     * NURSE_THERAPIST.
     */
    public static ActivityCompetenceLevelValueSet getCompetenceLevel(Boolean delegated, ActivityCompetenceLevelValueSet levelValueSet, ActivityCompetenceLevelValueSet minimumLevel) {
        if (delegated != null && delegated) {
            return minimumLevel;
        } else {
            return levelValueSet;
        }
    }

    public static boolean isCompetenceMatchesUser(CuraCareHomeTask task, UserRole role) {
        return isCompetenceMatchesUser(getCompetenceLevel(task), role);
    }

    public static boolean isCompetenceMatchesUser(ActivityCompetenceLevelValueSet competenceLevel, UserRole role) {
        // NO_COMPETENCE never matches, whatever the role, and the role check is not consulted for
        // it.
        return competenceLevel != ActivityCompetenceLevelValueSet.NO_COMPETENCE && CompetenceLevelHelper.doesUserHasCompetence(role, competenceLevel);
    }

    /**
     * Nurse Level Tasks Checker
     *
     * @param listCuraCareHomeTasks List of tasks
     * @return true if exists
     */
    public static boolean nurseLevelTasksExist(Collection<CuraCareHomeTask> listCuraCareHomeTasks) {
        // Stops at the first task whose effective competence is NURSE_THERAPIST; an empty
        // collection gives false.
        for (CuraCareHomeTask task : listCuraCareHomeTasks) {
            if (getCompetenceLevel(task) == ActivityCompetenceLevelValueSet.NURSE_THERAPIST) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFixedTimeTask(CuraCareHomeTask curaCareHomeTask) {
        return isFixedTimeTask(curaCareHomeTask.getActualStartDate(), curaCareHomeTask.getActualEndDate());
    }

    public static boolean isFixedTimeTask(Date actualStartDate, Date actualEndDate) {
        // Objects.equals makes two null dates count as fixed time, and a task with only one null
        // date count as an interval.
        return Objects.equals(actualStartDate, actualEndDate);
    }

    public static boolean requiresCheckForTraining(CuraCareHomeTask curaCareHomeTask, UserRole userRole) {
        // True only for two pairings: a HELPER_WITH_TRAINING task with a user at HELPER level, or
        // an ASSISTANT_WITH_TRAINING task with a user at ASSISTANT level. A user at any other
        // level, including higher ones, gets false.
        return ((getCompetenceLevel(curaCareHomeTask) == ActivityCompetenceLevelValueSet.HELPER_WITH_TRAINING) && (CompetenceLevelHelper.getCompetenceLevel(userRole) == ActivityCompetenceLevelValueSet.HELPER))
                || ((getCompetenceLevel(curaCareHomeTask) == ActivityCompetenceLevelValueSet.ASSISTANT_WITH_TRAINING) && (CompetenceLevelHelper.getCompetenceLevel(userRole) == ActivityCompetenceLevelValueSet.ASSISTANT));
    }

    /**
     * Get CareHomeTask name
     *
     * @param curaCareHomeTask {@link CuraCareHomeTask}
     * @return CareHomeTask name
     */
    public static String getCareHomeTaskName(CuraCareHomeTask curaCareHomeTask) {
        // The planned procedure's first coding display is appended only when it differs from the
        // task's own code text. For example, task text "Wash" with display "Morning care" gives
        // "Wash - Morning care", while identical texts give just "Wash".
        if (curaCareHomeTask.getProcedureRequest().getResource() != null) {
            CuraPlannedProcedureRequest resource = curaCareHomeTask.getProcedureRequest().getResource(CuraPlannedProcedureRequest.class);
            // The typed lookup can yield null, in which case only the task text is used.
            if (resource != null && !curaCareHomeTask.getCode().getText().equals(resource.getCode().getCodingFirstRep().getDisplay())) {
                return curaCareHomeTask.getCode().getText() + " - " + resource.getCode().getCodingFirstRep().getDisplay();
            } else {
                return curaCareHomeTask.getCode().getText();
            }
        } else {
            return curaCareHomeTask.getCode().getText();
        }
    }

    /**
     * Get CareHome task Period string
     * @param careHomeTask {@link CuraCareHomeTask}
     * @return String
     */
    public static String getCareHomeTaskPeriodString(CuraCareHomeTask careHomeTask) {
        // If either date is missing, the result is the empty string.
        if (careHomeTask.getActualStartDate() != null && careHomeTask.getActualEndDate() != null) {
            Date now = new Date();
            // Only the start date is checked against today, so a task starting yesterday and
            // ending today falls through to the date-and-time branches.
            boolean sameDay = DateUtil.isSameDay(now, careHomeTask.getActualStartDate());
            if (sameDay && careHomeTask.getActualStartDate().equals(careHomeTask.getActualEndDate())) {

                return DateUtil.TIME_ONLY.format(careHomeTask.getActualStartDate());

            } else if (sameDay && DateUtil.isSameDay(now, careHomeTask.getActualEndDate())) {

                // Start and end both today, for example 09:00 to 11:00, so both are shown in the
                // time-only format.
                return DateUtil.TIME_ONLY.format(careHomeTask.getActualStartDate())
                        + " - " + DateUtil.TIME_ONLY.format(careHomeTask.getActualEndDate());

            } else if (!sameDay && careHomeTask.getActualStartDate().equals(careHomeTask.getActualEndDate())) {

                return DateUtil.DATE_AND_TIME.format(careHomeTask.getActualStartDate());

            } else if (!sameDay && DateUtil.isSameDay(careHomeTask.getActualStartDate(), careHomeTask.getActualEndDate())) {

                // Start not today but end on the same day as the start: date and time for the
                // start, time only for the end.
                return DateUtil.DATE_AND_TIME.format(careHomeTask.getActualStartDate())
                        + " - " + DateUtil.TIME_ONLY.format(careHomeTask.getActualEndDate());
            } else {

                // Any other span, such as one crossing midnight or starting today and ending on a
                // later day, gets date and time on both ends.
                return DateUtil.DATE_AND_TIME.format(careHomeTask.getActualStartDate())
                        + " - " + DateUtil.DATE_AND_TIME.format(careHomeTask.getActualEndDate());
            }
        }
        return "";
    }

    /**
     * Returns a comparator that order the two in problem that one is fixed time and one is an interval.
     * @param startDateExtractor Function for extracting the start date
     * @param endDateExtractor Function for extracting the end date
     * @param isFixedTimePredicate True if the object is fixed time
     * @return The comparator that orders the interval after the fixed time
     */
    public static <T> Comparator<T> fixedTimeAfterInterval(Function<T, Date> startDateExtractor, Function<T, Date> endDateExtractor, Predicate<T> isFixedTimePredicate) {
        // Returns 0 when both tasks are fixed or both are intervals, leaving the order to the next
        // comparator in the chain. When exactly one is fixed, its time is compared with the
        // other's end or start. Example: a fixed 10:00 task against an 08:00 to 12:00 interval
        // compares 10:00 with 12:00 and sorts first, while a fixed 13:00 task compares past 12:00
        // and sorts after it.
        return (first, second) -> {
            boolean isFirstFixedTime = isFixedTimePredicate.test(first);
            boolean isSecondFixedTime = isFixedTimePredicate.test(second);
            if (isFirstFixedTime && isSecondFixedTime) {
                // equal on the sort field if both are fixed, otherwise sort on potential twin property
                return 0;
            } else if (isFirstFixedTime && !isSecondFixedTime) {
                // right goes after if it's an interval that is after a fixed time
               return startDateExtractor.apply(first).compareTo(endDateExtractor.apply(second));
            } else if (!isFirstFixedTime && isSecondFixedTime) {
                // left goes after if it's an interval that is after a fixed time
                return endDateExtractor.apply(first).compareTo(startDateExtractor.apply(second));
            }
            // Reached only when neither task is fixed.
            return 0;
        };
    }

    public static boolean isTaskOrgEqualsPractitionerOrg(CuraCareHomeTask curaTask, LoginHierarchyService loginHierarchyService) {
        return isTaskOrgEqualsPractitionerOrg(curaTask.getSupplier(), loginHierarchyService);
    }

    public static boolean isTaskOrgEqualsPractitionerOrg(Reference<CuraOrganization> supplierRef, LoginHierarchyService loginHierarchyService) {
        // The test is whether the supplier organisation is in the login's relevancy hierarchy, not
        // strict equality with one organisation.
        return loginHierarchyService.isOrganizationInRelevancyHierarchy(supplierRef);
    }

    /**
     * Extends AlphabeticComparator to provide a comparator by comparing the text of the given item.
     */
    private static class CareHomeTaskNameComparator<T> extends AlphabeticComparator<T> {

        private final Function<T, CodeableConceptDt> codeExtractor;

        public CareHomeTaskNameComparator(Function<T, CodeableConceptDt> codeExtractor) {
            this.codeExtractor = codeExtractor;
        }

        @Override
        protected String getCompareText(T itemNeverNull) {
            // The first coding's display is used when present, otherwise the concept's free text.
            return getCompareTextFromCode(codeExtractor.apply(itemNeverNull));
        }
    }

    private static String getCompareTextFromCode(CodeableConceptDt codeableConceptDt) {
        if (codeableConceptDt.getCodingFirstRep().getDisplay() != null) {
            return codeableConceptDt.getCodingFirstRep().getDisplay();
        } else {
            return codeableConceptDt.getText();
        }
    }

    // Can chain a bunch of comparators together - the first non-zero result wins
    public static class CareHomeTaskChainedComparator implements Comparator<CuraCareHomeTask> {

        private List<Comparator<CuraCareHomeTask>> comparators;

        @SafeVarargs
        public CareHomeTaskChainedComparator(Comparator<CuraCareHomeTask>... comparators) {
            // The comparators are tried in the order they were passed to the constructor.
            this.comparators = Arrays.asList(comparators);
        }

        @Override
        public int compare(CuraCareHomeTask o1, CuraCareHomeTask o2) {
            for (Comparator<CuraCareHomeTask> comparator : comparators) {
                int compare = comparator.compare(o1, o2);
                if (compare != 0) {
                    return compare;
                }
            }

            // Every comparator tied, or none were given.
            return 0;
        }
    }
}

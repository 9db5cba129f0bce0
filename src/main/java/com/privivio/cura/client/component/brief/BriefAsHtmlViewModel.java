/*
 * Shows a brief for a citizen and appointment, generated as HTML from a chosen start date, and
 * optionally merges an AI summary into it. The first load builds the brief with a start date five
 * days back. After that, each change to the date picker regenerates the brief in a background task
 * under the busy lock. When the service reports AI enabled, a second, non-blocking task fetches
 * the summary and splices it into the HTML between marker comments. A generation counter discards
 * AI results that finish after a newer request, and the error flag, message and callback let the
 * fragment show an error button and dialog.
 */
package com.privivio.cura.client.component.brief;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.concurrency.NonBlockingCuraAsyncTask;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotEarlierThanDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.WebViewWidgetViewModel;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.libraries.extensions.DateTimeExtensions_jvmKt;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class BriefAsHtmlViewModel extends OverviewViewModel<BriefAsHtmlViewModel.BriefModel, BriefReadOnlyNavigationParameter> {
    /**
     * Both dates are computed once, when the class loads, so they are fixed relative to that day:
     * 5 and 180 days before it, not before each screen opening.
     */
    private static final Date INITIAL_START_DATE = DateUtil.addDays(DateUtil.createDateAlignedToToday(), -5);
    private static final Date MIN_START_DATE = DateUtil.addDays(DateUtil.createDateAlignedToToday(), -180);

    private final LabelWidgetViewModel appointmentContextLabelViewModel = new LabelWidgetViewModel();
    private final DatePickerWidgetViewModel startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    private final WebViewWidgetViewModel htmlContentViewModel = new WebViewWidgetViewModel();

    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final UserContext userContext;
    private final IBriefGeneratorServiceAPI briefServiceAPI;
    private final ResourceManager resourceManager;

    private boolean hasAiError = false;
    private String lastAiError = null;
    private Runnable errorStateChangeCallback = null;
    /**
     * Incremented on every period change and every AI request; an AI task applies its result only
     * if the counter still equals the value it captured.
     */
    private int aiSummaryGeneration = 0;

    @Inject
    public BriefAsHtmlViewModel(ResourceManager resourceManager, AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext, IBriefGeneratorServiceAPI briefServiceAPI) {
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.userContext = userContext;
        this.briefServiceAPI = briefServiceAPI;
        this.resourceManager = resourceManager;

        // The start date must be set, must not lie in the future, and must not be earlier than
        // MIN_START_DATE.
        startDateViewModel.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        startDateViewModel.addViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager));
        startDateViewModel.addViewModelValidators(new NotEarlierThanDateValidation(resourceManager, MIN_START_DATE, "brief_min_start_date"));

        // Each change event from the picker's value model starts a full reload for the new period.
        startDateViewModel.getValueViewModel().addPropertyChangeListener(evt -> loadDataForChangedPeriod());
    }

    /**
     * Builds the initial model on the caller's thread with INITIAL_START_DATE; it records whether
     * AI is enabled but does not request the summary itself, which only loadDataForChangedPeriod
     * does.
     */
    @Override
    protected BriefModel loadDataForReadOnly(BriefReadOnlyNavigationParameter navigationParameter) throws PlatformServiceException {
        BriefModel model = new BriefModel();
        model.citizenId = navigationParameter.getCitizenId();
        model.startDate = INITIAL_START_DATE;

        model.appointmentId = navigationParameter.getAppointmentId();
        model.appointmentName = navigationParameter.getAppointmentName();
        model.brief = generateBrief(model.citizenId, model.appointmentId, model.startDate);
        model.isAiEnabled = isAiSummaryEnabled();

        return model;
    }

    @Override
    protected void modelToViewModel(BriefModel model) {
        startDateViewModel.setValue(model.startDate);
        appointmentContextLabelViewModel.setValue(resourceManager.getResource("brief_appointment_context", model.appointmentName));
        // The brief HTML is stored here; updateHtmlWithAiSummary later reads this value back and
        // rewrites it in place.
        htmlContentViewModel.setValue(model.brief);
    }

    private void loadDataForChangedPeriod() {
        // Clear error state when loading new data
        setHasAiError(false, null);
        // Bumping the counter before starting makes any AI request still running for the old
        // period stale. For example, a request holding 3 finishes after this sets 4, sees 3 != 4
        // and drops its result.
        aiSummaryGeneration++;

        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<BriefModel>(dialogService.busyLock()) {
            @Override
            public BriefModel runBackground() throws PlatformServiceException {
                BriefModel model = new BriefModel();

                // Citizen and appointment are carried over from the current model; only the start
                // date, aligned by createAlignedDate, comes from the picker.
                model.citizenId = getModel().citizenId;
                model.startDate = DateUtil.createAlignedDate(startDateViewModel.getValue());

                model.appointmentId = getModel().appointmentId;
                model.appointmentName = getModel().appointmentName;
                model.brief = generateBrief(model.citizenId, model.appointmentId, model.startDate);
                model.isAiEnabled = isAiSummaryEnabled();

                // The stored model is replaced before onSuccess updates the widgets.
                updateModel(model);
                return model;
            }


            @Override
            public void onSuccess(BriefModel model) {
                modelToViewModel(model);

                if (model.isAiEnabled) {
                    loadAiSummaryAsync(model.citizenId, model.appointmentId, model.startDate);
                }
            }
        });
    }

    private void loadAiSummaryAsync(IdDt citizenId, IdDt appointmentId, Date startDate) {
        // Pre-increment gives this request its own number; after a period change set the counter
        // to 4, this request takes 5.
        final int generation = ++aiSummaryGeneration;
        asyncExecutor.executeAsyncTask(new NonBlockingCuraAsyncTask<String>(getClass()) {
            @Override
            public String runBackground() throws PlatformServiceException {
                return generateAiSummary(citizenId, appointmentId, startDate);
            }

            @Override
            public void onSuccess(String summary) {
                if (generation != aiSummaryGeneration) {
                    return;
                }
                // The summary is escaped first, so service text is shown literally, and only then
                // do its newlines become <br> tags.
                updateHtmlWithAiSummary(escapeHtml(summary));
            }

            @Override
            public void onFailure(ServiceException e) {
                if (generation != aiSummaryGeneration) {
                    return;
                }
                // Stores message and stack trace for showAiErrorDialog, notifies the fragment
                // through the callback, and puts an error box where the summary would go.
                setHasAiError(true, getErrorMessage(e));
                updateHtmlWithAiSummary(createErrorHtml());
            }
        });
    }

    private void updateHtmlWithAiSummary(String summary) {
        // Assumes the HTML value is already set, as it is once modelToViewModel has run.
        String currentHtml = htmlContentViewModel.getValue();

        // Replace the placeholder content between markers
        String startMarker = "<!-- AI_SUMMARY_PLACEHOLDER_START -->";
        String endMarker = "<!-- AI_SUMMARY_PLACEHOLDER_END -->";

        // Create regex pattern to match content between markers
        String pattern = "(?s)" + Pattern.quote(startMarker) + "[\\s\\S]*?" + Pattern.quote(endMarker);

        // Turn line breaks into HTML line breaks
        String formattedSummary = summary.replace("\n", "<br>");

        // Replace the content between the markers
        String updatedHtml = currentHtml.replaceFirst(pattern, Matcher.quoteReplacement(formattedSummary));

        // Set the updated HTML content
        htmlContentViewModel.setValue(updatedHtml);
    }

    /**
     * Null becomes an empty string. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return "";
        }
        // Each character is copied or replaced one by one, so the result is at least as long as
        // the input.
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': builder.append("&amp;"); break;
                case '<': builder.append("&lt;"); break;
                case '>': builder.append("&gt;"); break;
                case '"': builder.append("&quot;"); break;
                case '\'': builder.append("&#39;"); break;
                default: builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Converts the HAPI IdDt values into Id objects of resource type, id part and version part,
     * and the Date into a Kotlin LocalDateTime; service exceptions propagate to the calling task.
     */
    private String generateBrief(IdDt citizenId, IdDt appointmentId, Date startDate) throws PlatformServiceException {
        return briefServiceAPI.generateBrief(
                new Id(citizenId.getResourceType(), citizenId.getIdPart(), citizenId.getVersionIdPart()),
                new Id(appointmentId.getResourceType(), appointmentId.getIdPart(), appointmentId.getVersionIdPart()),
                DateTimeExtensions_jvmKt.toKotlinLocalDateTime(startDate)
        );
    }

    private boolean isAiSummaryEnabled() throws PlatformServiceException {
        return briefServiceAPI.isAiSummaryEnabled();
    }

    private String generateAiSummary(IdDt citizenId, IdDt appointmentId, Date startDate) throws PlatformServiceException {
        return briefServiceAPI.generateAiSummary(
                new Id(citizenId.getResourceType(), citizenId.getIdPart(), citizenId.getVersionIdPart()),
                new Id(appointmentId.getResourceType(), appointmentId.getIdPart(), appointmentId.getVersionIdPart()),
                DateTimeExtensions_jvmKt.toKotlinLocalDateTime(startDate)
        );
    }

    /**
     * Builds a styled box with a warning sign and the localized error text; it replaces the
     * summary placeholder when the AI request fails.
     */
    private String createErrorHtml() {
        return "<div style=\"display: flex; align-items: center; color: #f16255; padding: 10px; " +
                "background: #fdf2f2; border-radius: 6px; border: 1px solid #fecaca;\">" +
                "<span style=\"margin-right: 8px; font-size: 18px;\">\u26a0\ufe0f</span>" +
                "<span>" + resourceManager.getResource("brief_ai_summary_error") + "</span>" +
                "</div>";
    }

    private String getErrorMessage(ServiceException e) {
        // The dialog text is the exception message, a blank line, then the cause's stack frames.
        return e.getMessage() + "\n\n" + getStackTraceString(e);
    }

    /**
     * The callback runs on every call, including when the error is cleared, so the fragment's
     * button is hidden again on a reload.
     */
    private void setHasAiError(boolean hasError, String errorMessage) {
        this.hasAiError = hasError;
        this.lastAiError = errorMessage;
        if (errorStateChangeCallback != null) {
            errorStateChangeCallback.run();
        }
    }

    private String getStackTraceString(ServiceException e) {
        StringBuilder builder = new StringBuilder();
        // Lists the frames of the wrapped cause, one per line, so e must carry a cause.
        for (StackTraceElement element : e.getCause().getStackTrace()) {
            builder.append(element.toString()).append("\n");
        }
        return builder.toString();
    }

    /**
     * Only one callback is kept; setting a new one replaces the previous one.
     */
    public void setErrorStateChangeCallback(Runnable callback) {
        this.errorStateChangeCallback = callback;
    }

    public DatePickerWidgetViewModel getStartDateViewModel() {
        return startDateViewModel;
    }

    public LabelWidgetViewModel getAppointmentContextLabelViewModel() {
        return appointmentContextLabelViewModel;
    }

    public WebViewWidgetViewModel getHtmlContentViewModel() {
        return htmlContentViewModel;
    }

    public void showAiErrorDialog() {
        // Does nothing when no AI error has been recorded since the last reload.
        if (lastAiError != null) {
            dialogService.showError(lastAiError, resourceManager.getResource("brief_ai_summary_error"));
        }
    }

    public boolean hasAiError() {
        return hasAiError;
    }

    /**
     * Serializable snapshot of one load; its fields are package-private and filled directly by
     * loadDataForReadOnly and the background task.
     */
    public static final class BriefModel implements Serializable {
        IdDt citizenId;
        Date startDate;
        IdDt appointmentId;
        String appointmentName;
        String brief;
        boolean isAiEnabled;
    }
}

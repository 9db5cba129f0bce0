/*
 * Turns one Vum1ThemeDTO into string and timestamp view models that a history row binds to, and
 * can also wire a header click that opens the theme's history dialog. The constructor fills every
 * field with empty models, a gone button and a no-op click action, so a view can bind before any
 * data arrives. loadVum1Theme stores the theme's id and type and formats each display value
 * through three private helpers, which return an empty string for missing input. The click set up
 * by enableHeaderClickAction reads id and type only when it fires, so loadVum1Theme must have run
 * before the header is clicked.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.vum1history;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.assessmentconditions.vum1.Vum1ThemeDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.SimpleAction;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;

import java.util.Date;
import java.util.List;
import java.util.StringJoiner;

public class Vum1HistoryThemeItemViewModel {

	public final StringViewModel titleViewModel;


	public final StringViewModel versionNoViewModel;

	public final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

	public final StringViewModel categoryViewModel;

	public final StringViewModel noteFromCitizenViewModel;

	public final StringViewModel noteFromOtherViewModel;

	public final StringViewModel noteFromProfessionalViewModel;

	public final StringViewModel severityViewModel;

	public final StringViewModel targetSeverityViewModel;

	public final StringViewModel subThemesViewModel;

	public final TimestampWidgetViewModel createdTimestamp;

	public final TimestampWidgetViewModel updatedTimestamp;

	/**
	 * Starts gone and becomes visible and enabled only through enableHeaderClickAction.
	 */
	public VisibilityAndEnablementViewModel buttonVisibilityViewModel;


	private IdDt id;
	private NavigationService navigationService;
	private Vum1ThemeDTO.Vum1DataTypeEnum type;
	private final ResourceManager resourceManager;
	/**
	 * Starts as a no-op, so a click does nothing until enableHeaderClickAction replaces this field
	 * with a new lambda; a binder holding the old reference keeps the no-op.
	 */
	public SimpleAction headerClickAction;

	public Vum1HistoryThemeItemViewModel(final ResourceManager resourceManager) {
		this.titleViewModel = new StringViewModel();
		this.versionNoViewModel = new StringViewModel();
		this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createEmpty();
		this.categoryViewModel = new StringViewModel();
		this.noteFromCitizenViewModel = new StringViewModel();
		this.noteFromOtherViewModel = new StringViewModel();
		this.noteFromProfessionalViewModel = new StringViewModel();
		this.severityViewModel = new StringViewModel();
		this.targetSeverityViewModel = new StringViewModel();
		this.subThemesViewModel = new StringViewModel();
		this.buttonVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
		this.resourceManager = resourceManager;
		this.headerClickAction = () -> {};
		this.createdTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
		this.updatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
	}

	public void loadVum1Theme(Vum1ThemeDTO<?> theme) {
		// The id, timestamps and category are dereferenced without null checks, so the DTO must
		// carry all three.
		this.id = theme.id.getIdDt();
		this.type = theme.type;
		// The helper returns either an empty string or a string with a leading space, so a theme
		// value of "Mobility" with no lastAssessed date gives just "Mobility".
		titleViewModel.setValue(theme.theme.value + assessedDateToString(theme.lastAssessed));
		// The theme's version number is passed as the argument to the latest-history label
		// resource.
		versionNoViewModel.setValue(resourceManager.getResource("history_number_label_latest", theme.id.getVersion()));
		unfinishedDocumentationViewModel.setupUnfinishedWithExtendedTextAndIcon(theme.unfinished, resourceManager);

		createdTimestamp.initialize(theme.timestamps.clientCreatedTimestamp);
		updatedTimestamp.initialize(theme.timestamps.clientUpdatedTimestamp);
		categoryViewModel.setValue(theme.category.getValue());
		noteFromCitizenViewModel.setValue(theme.noteFromCitizen);
		noteFromOtherViewModel.setValue(theme.noteFromOther);
		noteFromProfessionalViewModel.setValue(theme.noteFromProfessional);
		severityViewModel.setValue(severityToString(theme.severity));
		targetSeverityViewModel.setValue(severityToString(theme.targetSeverity));
		subThemesViewModel.setValue(subthemesToString(theme.subThemes));
	}

	public void enableHeaderClickAction(NavigationService navigationService) {
		this.navigationService = navigationService;
		buttonVisibilityViewModel.setVisibleAndEnabled();
		// The lambda reads navigationService, id and type when it runs, not when it is created, so
		// later calls to loadVum1Theme change where the click navigates.
		headerClickAction = () -> this.navigationService.navigateTo(NavigationNameValue.VUM_1_HISTORY_THEME_DIALOG, new Vum1HistoryNavigationParameter(id, type));
	}

	/**
	 * Joins each code's value with ", ". A list of codes with values "A" and "B" gives "A, B", and
	 * a null or empty list gives "".
	 */
	private String subthemesToString(List<? extends CodeDTO<?>> subThemes) {
		StringJoiner sj = new StringJoiner(", ");
		if (subThemes != null && !subThemes.isEmpty()) {
			subThemes.forEach(valueSet -> sj.add(valueSet.value));
		}
		return sj.toString();
	}

	/**
	 * A null or empty code gives "". Otherwise the enum constant named by the code's value
	 * supplies the display text, and the code follows in parentheses, as in "Display (code)". Enum
	 * valueOf throws IllegalArgumentException when no constant matches that value.
	 */
	private String severityToString(CodeDTO<SocialAssessmentEvaluationValueSet> severity) {
		if (severity == null || severity.isEmpty()) {
			return "";
		}
		return SocialAssessmentEvaluationValueSet.valueOf(severity.value).getDisplay() + " " + "(" + severity.getCode() + ")";
	}

	/**
	 * The leading space lets the result be appended straight after the theme value in the title.
	 */
	private String assessedDateToString(Date assessedDate) {
		if (assessedDate == null) {
			return "";
		}
		return " (" + DateUtil.getDisplayDateString(assessedDate, DateUtil.DATE_ONLY) + ")";
	}
}

/*
 * Backs a dialog that shows and edits the partial-analysis text of one condition area, loading the
 * area as an FFBConditionAreaDTO through the area service in create, edit or read-only mode. The
 * load overrides pick where the DTO comes from, modelToViewModel copies it into the title, text
 * and timestamp widgets, and viewModelToModel writes only the text back before saveModel hands the
 * DTO to the service. The forceShowUnsaved flag, set on create and on reload, makes
 * hasUnsavedChanges report true regardless of the text, and getViewState/setViewState carry that
 * flag through saved view state.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCreateAreaNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.FFBConditionsReloadPartialAnalysisNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionAreaDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.io.Serializable;

import javax.inject.Inject;

public class FFBConditionsPartialAnalysisEditDialogViewModel extends SingleVersionedDialogViewModel<FFBConditionAreaDTO> {
    //This variable is used to force unsaved changes dialog to be shown when user leaves partial analysis
    //edit dialog
    private boolean forceShowUnsaved = false;

    /**
     * Used for every data operation here (initialize, read, reload, save), and also passed to the
     * base constructor.
     */
    private final FFBConditionsAreaService ffbConditionAreaService;
    /**
     * Read only when creating, to get the id of the current citizen for the new area.
     */
    private final CitizenContext citizenContext;
    /**
     * Holds the area's code value; nothing in this class edits it after load.
     */
    private final StringViewModel title;
    /**
     * Only field copied back into the DTO on save; all other DTO fields pass through unchanged.
     */
    private final EditTextValueWidgetViewModel partialAnalysis;
    private final TimestampWidgetViewModel createdTimestamp;
    private final TimestampWidgetViewModel updatedTimestamp;

    @Inject
    public FFBConditionsPartialAnalysisEditDialogViewModel(FFBConditionsAreaService ffbConditionAreaService,
                                                           ResourceManager resourceManager,
                                                           CitizenContext citizenContext) {
        super(ffbConditionAreaService);
        this.ffbConditionAreaService = ffbConditionAreaService;
        this.citizenContext = citizenContext;
        title = new StringViewModel();
        // Built with the base's common enablement view model, so whether the text can be edited
        // follows that shared enablement state rather than anything set here.
        partialAnalysis = new EditTextValueWidgetViewModel(getCommonEnablementViewModel());
        // Both timestamp widgets start empty and get their values only when modelToViewModel runs
        // on loaded content.
        createdTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
        updatedTimestamp = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    @Override
    protected void modelToViewModel(FFBConditionAreaDTO content) {
        // Dereferences content.code and content.timestamps without checks, so a DTO missing either
        // fails here with a NullPointerException.
        title.setValue(content.code.value);
        partialAnalysis.setValue(content.partialAnalysis);
        createdTimestamp.initialize(content.timestamps.clientCreatedTimestamp);
        updatedTimestamp.initialize(content.timestamps.clientUpdatedTimestamp);
    }

    @Override
    protected FFBConditionAreaDTO viewModelToModel(FFBConditionAreaDTO originalContent) {
        // Mutates the passed DTO in place and returns the same instance, so the caller's original
        // object also carries the edited text afterwards.
        originalContent.partialAnalysis = partialAnalysis.getValue();
        return originalContent;
    }

    @Override
    protected void saveModel(FFBConditionAreaDTO content) throws ServiceException, PlatformServiceException {
        // Service exceptions are not caught here; they propagate to the caller of saveModel.
        ffbConditionAreaService.saveArea(content);
    }

    @Override
    protected boolean hasUnsavedChanges(FFBConditionAreaDTO originalContent) {
        // Short-circuits to true whenever the flag is set; only otherwise is the original text
        // compared with the widget. So a freshly created or reloaded area counts as changed even
        // if the user never typed.
        return forceShowUnsaved || UnsavedChangesFinder.hasModelChanged(originalContent.partialAnalysis, partialAnalysis);
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return title;
    }

    @Override
    protected FFBConditionAreaDTO loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException, PlatformServiceException {
        // Any other CreateNavigationParameter is rejected before the flag is touched, so a wrong
        // parameter leaves forceShowUnsaved unchanged.
        if (!(parameter instanceof AssessmentConditionsCreateAreaNavigationParameter)) {
            throw new UnsupportedOperationException("Supported only CreatePartialAnalysisNavigationParameter implementation");
        }

        // Set before the service call, so the flag is already true even if initializeArea then
        // throws.
        forceShowUnsaved = true;
        AssessmentConditionsCreateAreaNavigationParameter assessmentConditionsCreateNavigationParameter = (AssessmentConditionsCreateAreaNavigationParameter) parameter;
        // Builds a new area for the current citizen with the code from the parameter; nothing is
        // saved at this point.
        return ffbConditionAreaService.initializeArea(citizenContext.getCurrentCitizenId(), assessmentConditionsCreateNavigationParameter.getCode());
    }

    @Override
    protected FFBConditionAreaDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException, PlatformServiceException {
        // Read-only mode never touches the flag; it just loads the stored area by id.
        return ffbConditionAreaService.readArea(new FHIRId(parameter.getId()));
    }

    @Override
    protected FFBConditionAreaDTO loadDataForEdit(EditNavigationParameter parameter) throws ServiceException, PlatformServiceException {
        // Only the reload parameter forces the unsaved prompt and fetches through reloadArea;
        // every other edit parameter does a plain read and leaves the flag as it was.
        if (parameter instanceof FFBConditionsReloadPartialAnalysisNavigationParameter) {
            //Set a flag that user has to be shown unsaved changes dialog when leaving this fragment
            forceShowUnsaved = true;
            return ffbConditionAreaService.reloadArea(new FHIRId(parameter.getId()));
        } else {
            return ffbConditionAreaService.readArea(new FHIRId(parameter.getId()));
        }
    }

    @Override
    protected Serializable getViewState() {
        // The boolean is autoboxed to a Boolean, which is Serializable, so it can be stored as
        // view state.
        return forceShowUnsaved;
    }

    @Override
    protected void setViewState(Serializable savedState) {
        // Expects exactly the Boolean produced by getViewState: a null state fails on unboxing,
        // and any other type fails the cast.
        this.forceShowUnsaved = (Boolean) savedState;
    }

    /**
     * These three getters expose the widget view models so the view can bind to them.
     */
    public EditTextValueWidgetViewModel getPartialAnalysis() {
        return partialAnalysis;
    }

    public TimestampWidgetViewModel getCreatedTimestamp() {
        return createdTimestamp;
    }

    public TimestampWidgetViewModel getUpdatedTimestamp() {
        return updatedTimestamp;
    }

    public boolean isHistoryMode() {
        // True for READONLY and NEVER_EDITABLE only; every other mode, including create and edit,
        // gives false.
        return this.getMode() == DialogViewModel2.DialogMode.READONLY || this.getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE;
    }
}

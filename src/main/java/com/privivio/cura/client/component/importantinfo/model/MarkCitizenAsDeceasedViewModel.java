/*
 * Drives the mark-as-deceased dialog on the DialogViewModel2 load, edit and save cycle. Loading
 * fetches the current citizen and packs its deceased date, note, reference and status into a data
 * model, which is then copied into the two widget view models. Edited values are copied back into
 * the same model, and saving fetches the citizen again to mark it deceased. The date must be
 * present and not in the future for the action button's validation. askForSaveConfirmation shows a
 * confirmation dialog, and finishing navigation posts a toolbar update for the current citizen.
 */
package com.privivio.cura.client.component.importantinfo.model;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.citizencontext.UpdateCitizenToolbarInfoEvent;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.NeedsSaveConfirmation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import javax.inject.Inject;

public class MarkCitizenAsDeceasedViewModel extends DialogViewModel2<MarkCitizenAsDeceasedDataModel> implements UnsavedChangesModel, NeedsSaveConfirmation {
    private final CitizenContext citizenContext;
    private final CitizenService citizenService;
    private final DialogService dialogService;
    private final CuraBus curaBus;

    private final DatePickerWidgetViewModel deceaseCitizenDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME);
    /**
     * Has no validators and is not registered with actionButtonModel; only the date takes part in
     * validation.
     */
    private final TextValueWidgetViewModel deceaseCitizenNoteViewModel = new TextValueWidgetViewModel();

    @Inject
    public MarkCitizenAsDeceasedViewModel(CitizenContext citizenContext, ResourceManager resourceManager, CitizenService citizenService, DialogService dialogService, CuraBus curaBus) {
        this.citizenContext = citizenContext;
        this.citizenService = citizenService;
        this.dialogService = dialogService;
        this.curaBus = curaBus;

        // Two validators: a not-null check that takes the resource key for its message, and a
        // check that the date is not in the future.
        deceaseCitizenDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "mark_citizen_as_deceased_date_required"), new NotFutureValueViewModelDateValidation(resourceManager));
        // Registers only the date widget, so the action button validation depends on the two
        // validators set above.
        actionButtonModel.addModelToValidate(deceaseCitizenDateViewModel);
    }

    public DatePickerWidgetViewModel getDeceaseCitizenDateViewModel() {
        return deceaseCitizenDateViewModel;
    }

    public TextValueWidgetViewModel getDeceaseCitizenNoteViewModel() {
        return deceaseCitizenNoteViewModel;
    }

    @Override
    protected MarkCitizenAsDeceasedDataModel loadDataForReadOnly(ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // load citizen to retrieve deceased information
        Citizen citizeProxy = new Citizen(citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference()));
        // The reference is stored in the data model, so saveModel later looks up the same citizen.
        final Reference<CuraCitizen> citizenRef = citizeProxy.getReference();

        // The deceased flag is captured at load time, and modelToViewModel uses it to choose edit
        // mode.
        return new MarkCitizenAsDeceasedDataModel(citizeProxy.getDeceasedInfo().getDateTime(), citizeProxy.getDeceasedInfo().getNote(), citizenRef, citizeProxy.isDeceased());
    }

    @Override
    protected void modelToViewModel(MarkCitizenAsDeceasedDataModel model) {
        deceaseCitizenNoteViewModel.setValue(model.getDeceaseNote());
        // These values become the baseline that hasUnsavedChanges compares against the current
        // widget contents.
        deceaseCitizenDateViewModel.setValue(model.getDeceaseDate());

        if (model.isDeceased()) {
            // an already deceased citizen is always opened in edit mode
            setEnabled(true);
            setMode(DialogMode.EDIT);
        }
    }

    @Override
    protected MarkCitizenAsDeceasedDataModel viewModelToModel(MarkCitizenAsDeceasedDataModel model) {
        // Mutates and returns the given model, so the citizen reference and deceased flag pass
        // through unchanged.
        model.setDeceaseDate(deceaseCitizenDateViewModel.getDate());
        model.setDeceaseNote(deceaseCitizenNoteViewModel.getValue());

        return model;
    }

    @Override
    protected void saveModel(MarkCitizenAsDeceasedDataModel model) throws ServiceException {
        // The citizen is fetched again rather than reusing the one from loadDataForReadOnly. A
        // ServiceException from either call propagates to the caller.
        final CuraCitizen citizen = citizenService.findCitizenByReference(model.getCitizenReference());
        citizenService.markCitizenAsDeceased(citizen, model.getDeceaseDate(), model.getDeceaseNote());
    }

    @Override
    protected boolean hasUnsavedChanges(MarkCitizenAsDeceasedDataModel model) {
        // True when either field differs from the loaded model; the note is checked only if the
        // date is unchanged. Example: the date is unchanged and the note goes from "a" to "b", so
        // the first check is false, the second is true, and the result is true.
        return UnsavedChangesFinder.hasModelChanged(model.getDeceaseDate(), deceaseCitizenDateViewModel) ||
                UnsavedChangesFinder.hasModelChanged(model.getDeceaseNote(), deceaseCitizenNoteViewModel);
    }

    @Override
    protected void doFinishNavigation() {
        // post info to toolbar etc - citizen is now deceased.
        curaBus.notifyChanged(new UpdateCitizenToolbarInfoEvent(citizenContext.getCurrentCitizenReference()));
        // The event is posted before the base navigation runs, so it goes out while the citizen
        // context still names this citizen.
        super.doFinishNavigation();
    }

    @Override
    public void askForSaveConfirmation(PositiveAction positiveAction) {
        // Passes four resource keys for the dialog's message, title and two buttons, along with
        // positiveAction for the confirming choice.
        dialogService.showConfirmation(
                "mark_citizen_as_deceased_confirm_message",
                "mark_citizen_as_deceased_confirm_title",
                "mark_citizen_as_deceased_ok",
                "cancel_meaning_do_nothing",
                positiveAction);
    }
}

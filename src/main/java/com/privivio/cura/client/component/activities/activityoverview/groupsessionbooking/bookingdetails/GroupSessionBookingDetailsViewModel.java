/*
 * Backs the dialog for editing a citizen's bookings in a group session. loadDataForEdit takes the
 * appointments from the navigation parameter and adds one translation entry per appointment, keyed
 * by the appointment's id part. modelToViewModel turns that model into one item view model per
 * appointment. On save, the start, end, comment and translator flag are read back from those items
 * into the appointments, which are handed to the synchronization service; the dialog then returns
 * to the booking appointments screen. Items and appointments are paired only through the id part
 * of the appointment id.
 */
package com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.bookingdetails;

import com.privivio.cura.client.component.activities.activityoverview.groupsessionbooking.GroupSessionBookingAppointmentsNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.appointment.GroupSessionAppointment;
import com.privivio.cura.client.core.domain.appointment.TranslationDTO;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.GroupSessionSynchronizationService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Translation;
import com.privivio.cura.services.api.util.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class GroupSessionBookingDetailsViewModel extends DialogViewModel2<GroupSessionBookingDetailsModel> {
    /**
     * Holds one item per appointment. getItemViewModelMap indexes these items by appointment id
     * part, so a repeated id part leaves only the last such item reachable.
     */
    private final ObservableArrayList<GroupSessionBookingDetailsItemViewModel> groupSessionBookingDetailsItemViewModels = new ObservableArrayList<>();
    private final GroupSessionSynchronizationService groupSessionSynchronizationService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    /**
     * Used with citizenContext only in loadDataForEdit, to resolve the citizen whose bookings are
     * edited.
     */
    CitizenService citizenService;
    CitizenContext citizenContext;

    @Inject
    public GroupSessionBookingDetailsViewModel(GroupSessionSynchronizationService groupSessionSynchronizationService, ResourceManager resourceManager, NavigationService navigationService, CitizenService citizenService, CitizenContext citizenContext) {
        this.groupSessionSynchronizationService = groupSessionSynchronizationService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.citizenService = citizenService;
        this.citizenContext = citizenContext;
    }

    /**
     * Resolves the current citizen, then picks a translation for each appointment in up to three
     * steps. First choice is the citizen's own participant entry, if it has a non-empty language.
     * Next comes the citizen's first communication language, with the approved and arranged fields
     * left unset. Otherwise the entry is null. Example: no participant entry for the citizen and
     * one communication language gives a DTO with only the language filled in.
     */
    @Override
    protected GroupSessionBookingDetailsModel loadDataForEdit(EditNavigationParameter navigationParameter) throws ServiceException {
        CuraCitizen curaCitizen = citizenService.findCitizenByReference(citizenContext.getCurrentCitizenReference());
        GroupSessionBookingDetailsNavigationParameter parameter = (GroupSessionBookingDetailsNavigationParameter) navigationParameter;
        List<GroupSessionAppointment> groupSessionAppointments = parameter.groupSessionAppointments;
        Map<String, TranslationDTO> appointmentIdTotranslationDtoMap = new HashMap<>();
        for(GroupSessionAppointment appointment : groupSessionAppointments){
            TranslationDTO translationDTO = new TranslationDTO();
            // Only id parts are compared, both on the actor reference and on the citizen, so the
            // match does not depend on the rest of either full id.
            Optional<CuraAppointment.SubjectParticipant> subjectParticipantOptional = appointment.getSubjectParticipants().stream().filter(p -> p.getActor().getId().getIdPart().equals(curaCitizen.getId().getIdPart())).findFirst();
            // A participant whose translation is null or whose language is empty falls through to
            // the citizen-level fallback, so an empty language is never stored from the
            // participant.
            if(subjectParticipantOptional.isPresent() && subjectParticipantOptional.get().getTranslation() != null && StringUtils.isNotEmpty(subjectParticipantOptional.get().getTranslation().getTranslationLanguage())){
                Translation translation = subjectParticipantOptional.get().getTranslation();
                translationDTO.language = translation.getTranslationLanguage();
                translationDTO.isTranslationApproved = translation.getTranslationApproved();
                translationDTO.isTranslationArranged = translation.getTranslationArranged();
            } else {
                // Fall back to the citizen's first communication language; no language means no translation info
                if(CollectionUtils.isNotEmpty(curaCitizen.getCommunications())){
                    translationDTO.language = curaCitizen.getCommunications().get(0).getLanguage().getText();
                } else {
                    translationDTO = null;
                }
            }
            // put overwrites, so appointments sharing an id part keep the translation computed for
            // the last of them.
            appointmentIdTotranslationDtoMap.put(appointment.getId().getIdPart(), translationDTO);
        }
        return new GroupSessionBookingDetailsModel(parameter.activityId, parameter.groupSession, new Citizen(curaCitizen), groupSessionAppointments, parameter.initiallyRemainingGrants, appointmentIdTotranslationDtoMap);
    }

    /**
     * Stops at the first appointment whose item shows a different start date value, a different
     * end date value, or any non-empty comment; an empty appointment list gives false. A non-empty
     * comment counts as a change even if nothing else was edited. Every appointment needs an item
     * with the same id part for the lookup to succeed.
     */
    @Override
    protected boolean hasUnsavedChanges(GroupSessionBookingDetailsModel loadedDataForOpen) {
        final Map<String, GroupSessionBookingDetailsItemViewModel> itemViewModelMap = getItemViewModelMap();
        for(GroupSessionAppointment appointment : loadedDataForOpen.getGroupSessionAppointments()){
            final GroupSessionBookingDetailsItemViewModel itemViewModel = itemViewModelMap.get(appointment.getId().getIdPart());
            if (!itemViewModel.getStartViewModel().getDateViewModel().getValue().equals(appointment.getStart())
                    || !itemViewModel.getEndViewModel().getDateViewModel().getValue().equals(appointment.getEnd())
                    || !StringUtils.isEmpty(itemViewModel.getCommentViewModel().getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Discards the previous items and any edits in them, building fresh ones. Each item gets its
     * appointment's translation DTO (null where loadDataForEdit stored null), the session's
     * fixed-time flag and the shared action button model.
     */
    @Override
    protected void modelToViewModel(GroupSessionBookingDetailsModel model) {
        groupSessionBookingDetailsItemViewModels.replaceAll(model.getGroupSessionAppointments().stream().map(a -> new GroupSessionBookingDetailsItemViewModel(a, model.getAppointmentIdTotranslationDtoMap().get(a.getId().getIdPart()), model.getGroupSession().isTimeFixed(), resourceManager, actionButtonModel)).collect(Collectors.toList()));
    }

    /**
     * Writes the edits into the model's appointments in place and returns the same model object.
     * Start and end are each rebuilt by DateUtil.createAlignedDateToTimeOfDate from the stored
     * value and the item's picked value.
     */
    @Override
    protected GroupSessionBookingDetailsModel viewModelToModel(GroupSessionBookingDetailsModel model) {
        final Map<String, GroupSessionBookingDetailsItemViewModel> itemViewModelMap = getItemViewModelMap();
        for(GroupSessionAppointment appointment : model.getGroupSessionAppointments()){
            final GroupSessionBookingDetailsItemViewModel itemViewModel = itemViewModelMap.get(appointment.getId().getIdPart());
            appointment.setStart(DateUtil.createAlignedDateToTimeOfDate(appointment.getStart(), itemViewModel.getStartViewModel().getValue()));
            appointment.setEnd(DateUtil.createAlignedDateToTimeOfDate(appointment.getEnd(), itemViewModel.getEndViewModel().getValue()));
            appointment.setComment(itemViewModel.getCommentViewModel().getValue());
            // While the checkbox is gone, the stored approval stays as loaded. While it is shown,
            // this appointment's map entry must be non-null for the assignment.
            if(!itemViewModel.getNeedForTranslatorCheckboxModel().isGone()) {
                model.getAppointmentIdTotranslationDtoMap().get(appointment.getId().getIdPart()).isTranslationApproved = itemViewModel.getNeedForTranslatorCheckboxModel().isSelected();
            }
        }
        return model;
    }

    /**
     * Builds the resources from the current item values via getAppointmentsToSave and passes them
     * with the activity id to the synchronization service. A ServiceException from either step
     * propagates to the caller.
     */
    @Override
    protected void saveModel(GroupSessionBookingDetailsModel model) throws ServiceException {
        groupSessionSynchronizationService.bookAndSynchronizeAppointmentsForGroupSession(model.getActivityId(), getAppointmentsToSave(model, getItemViewModelMap()));
    }
    /**
     * Goes back with the same activity id, group session and granted amount, read from the model
     * field held by the base class.
     */
    @Override
    protected void doFinishNavigation() {
        navigationService.navigateTo(NavigationNameValue.GROUP_SESSION_BOOKING_APPOINTMENTS, new GroupSessionBookingAppointmentsNavigationParameter(model.getActivityId(), model.getGroupSession(), model.getGrantedAmount()));
    }

    /**
     * Applies start, end and comment to each appointment the same way viewModelToModel does. When
     * the translator checkbox is visible, it also attaches a Translation built from the map's DTO
     * to the citizen's participant entry. The underlying resources are collected in model order,
     * so the appointments themselves stay modified after the call.
     */
    List<CuraAppointment> getAppointmentsToSave(GroupSessionBookingDetailsModel model, Map<String, GroupSessionBookingDetailsItemViewModel> itemViewModelMap) {
        List<CuraAppointment> appointments = new ArrayList<>();
        for(GroupSessionAppointment appointment : model.getGroupSessionAppointments()) {
            final GroupSessionBookingDetailsItemViewModel itemViewModel = itemViewModelMap.get(appointment.getId().getIdPart());
            appointment.setStart(DateUtil.createAlignedDateToTimeOfDate(appointment.getStart(), itemViewModel.getStartViewModel().getValue()));
            appointment.setEnd(DateUtil.createAlignedDateToTimeOfDate(appointment.getEnd(), itemViewModel.getEndViewModel().getValue()));
            appointment.setComment(itemViewModel.getCommentViewModel().getValue());
            if(!itemViewModel.getNeedForTranslatorCheckboxModel().isGone()){
                // The citizen id comes from the model's Citizen wrapper, and matching by id part
                // mirrors loadDataForEdit.
                Optional<CuraAppointment.SubjectParticipant> participant = appointment.getSubjectParticipants().stream().filter(p -> p.getActor().getId().getIdPart().equals(model.getCitizen().getIdPart())).findFirst();
                TranslationDTO translationDTO = model.getAppointmentIdTotranslationDtoMap().get(appointment.getId().getIdPart());
                // A fresh Translation replaces whatever the participant held, so only language,
                // arranged and approved carry over from the DTO.
                final Translation translation = new Translation();
                translation.setTranslationLanguage(translationDTO.language);
                translation.setTranslationArranged(translationDTO.isTranslationArranged);
                translation.setTranslationApproved(translationDTO.isTranslationApproved);
                if(participant.isPresent()){
                    participant.get().setTranslation(translation);
                } else {
                    // Citizen is not yet a participant: add them carrying the translation
                    CuraAppointment.SubjectParticipant subjectParticipant = new CuraAppointment.SubjectParticipant();
                    subjectParticipant.setActorAsCitizen(model.getCitizen().getReference());
                    subjectParticipant.setTranslation(translation);
                    // Added on the appointment's resource, the same object collected below, so the
                    // new participant is part of what gets saved.
                    appointment.getResource().addSubjectParticipants(List.of(subjectParticipant));
                }
            }
            appointments.add(appointment.getResource());
        }
        return appointments;
    }

    public ObservableItems<GroupSessionBookingDetailsItemViewModel> getGroupSessionBookingDetailsItemViewModels() {
        return groupSessionBookingDetailsItemViewModels.getObservableItems();
    }

    /**
     * Rebuilt from the list on every call, so it reflects the items currently shown. Callers read
     * it, and changing it does not alter the list.
     */
    public Map<String, GroupSessionBookingDetailsItemViewModel> getItemViewModelMap(){
        Map<String, GroupSessionBookingDetailsItemViewModel> itemViewModelMap = new HashMap<>();
        for(GroupSessionBookingDetailsItemViewModel vm : groupSessionBookingDetailsItemViewModels){
            itemViewModelMap.put(vm.getAppointmentId().getIdPart(), vm);
        }
        return itemViewModelMap;
    }

    /**
     * Lists each distinct start date once, in appointment order, one per line with a trailing
     * newline. Repeats are caught by a substring search over the text built so far. An empty list
     * gives an empty string.
     */
    private String getDatesText(List<GroupSessionAppointment> appointments){
        StringBuilder result = new StringBuilder();
        for(GroupSessionAppointment appointment : appointments){
            final String dateAndWeekDay = DateUtil.DATE_AND_WEEK_DAY.format(appointment.getStart());
            if (!result.toString().contains(dateAndWeekDay)) {
                result.append(dateAndWeekDay).append("\n");
            }
        }
        return result.toString();
    }
}

/*
 * Builds the group-session delivery overview screen by binding layout views, menu items and a
 * per-citizen list to a view model taken from ServiceLocator. onCreateView wires every binding and
 * then sets the view model's state in one of two ways: it restores it from ViewModelStorage, using
 * the pointer that onSaveInstanceState put in the bundle, or it seeds it from the current
 * activity's navigation parameter. The options menu is added through a MenuProvider scoped to the
 * view lifecycle, and its items call view model actions. Three nested selectors map attendance,
 * driving-arrangement and participation states to an icon and a colour resource for the list rows.
 */
package com.privivio.cura.client.component.delivery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import ca.uhn.fhir.model.dstu2.valueset.ParticipationStatusEnum;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.domain.delivery.DeliveryOfGroupSessionsModel;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.CuraFont;
import com.privivio.cura.client.core.uihelpers.MenuItemAdapter;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.CitizenNameAndIdAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsIconAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.PopupMenuAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.services.api.valuesets.AttendanceStatusType;

public class GroupSessionDeliveryOverviewFragment extends Fragment {
    /**
     * Serves both as the Bundle key for the saved StoragePointer and as the key passed to
     * ViewModelStorage when storing, so onSaveInstanceState and onCreateView must use this same
     * value for the restore to find the stored state.
     */
    private static final String MODEL_OBJECT = "com.privivio.cura.client.component.delivery.GroupSessionDeliveryOverviewFragment";
    /**
     * Assigned in onCreateView; the later lifecycle methods and the menu provider read it, so they
     * rely on onCreateView having run first.
     */
    private GroupSessionDeliveryOverviewViewModel viewModel;
    private ViewModelStorage viewModelStorage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_session_delivery_overview, container, true);
        viewModel = ServiceLocator.get().getGroupSessionDeliveryOverviewViewModel();
        viewModelStorage = ServiceLocator.get().getViewModelStorage();
        // The current citizen is cleared before any binding or state restore, and onResume clears
        // it again, so every creation and every resume starts from a cleared current citizen.
        viewModel.clearCurrentCitizen();

        TextViewAdapter.installViewModel(view, R.id.groupsession_delivery_meeting_form, viewModel.getAppointmentForm());
        // The section's visibility follows the enablement model nested inside the same form view
        // model, so the section and its text are driven from one source.
        VisibilityAdapter.installViewModel(view, R.id.groupsession_delivery_meeting_form_section, viewModel.getAppointmentForm().getVisibilityAndEnablementViewModel());

        // The button and the separate icon are bound to the same video-meeting view model, so
        // either one triggers the same action, and the surrounding section follows that model's
        // enablement state.
        ButtonAdapter.installViewModel(view, R.id.groupsession_delivery_start_video_meeting_button, viewModel.getVideoMeetingButtonViewModel());
        ViewClickAdapter.installViewModel(view, R.id.groupsession_delivery_start_video_meeting_icon, viewModel.getVideoMeetingButtonViewModel());
        VisibilityAdapter.installViewModel(view, R.id.groupsession_delivery_start_video_meeting_section, viewModel.getVideoMeetingButtonViewModel().getVisibilityAndEnablementViewModel());

        TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_session_title, viewModel.getSessionTitle());
        TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_time, viewModel.getSessionTime());
        TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_therapists, viewModel.getTherapists());
        TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_location, viewModel.getLocation());
        TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_note_title, viewModel.getGroupNoteTitleVisibility());
        TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_note_comment, viewModel.getComment());
        // Tapping the note comment text runs the view model's session group note view action.
        ViewClickAdapter.installClickListener(view, R.id.group_session_delivery_overview_note_comment, viewModel.getViewSessionGroupNoteAction());

        // The factory from createCitizenListItem turns each citizen view model in the list into a
        // row; the adapter is installed before the view model receives its restored or initial
        // state.
        LinearLayoutListAdapter.installAdapter(view, R.id.group_session_delivery_overview_list, viewModel.getCitizens(), createCitizenListItem());
        // A non-null bundle means the fragment is being recreated: the StoragePointer written in
        // onSaveInstanceState is read under MODEL_OBJECT, and the stored state is handed back to
        // the view model instead of starting from navigation.
        if (savedInstanceState != null) {
            viewModel.setSaveState(viewModelStorage.retrieve((StoragePointer) savedInstanceState.get(MODEL_OBJECT)));
        } else {
            // On first creation the state comes from the hosting activity's navigation parameter;
            // any other parameter type, or null, fails the instanceof check and leaves the view
            // model without initial state.
            NavigationParameter parameter = ActivityBase.getCurrentActivity().getNavigationParameter();
            if (parameter instanceof GroupSessionDeliveryOverviewNavigationParameter) {
                viewModel.setInitialState((GroupSessionDeliveryOverviewNavigationParameter) parameter);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is tied to getViewLifecycleOwner, so it is removed when the view is
        // destroyed, and a recreated view adds a fresh provider instead of stacking duplicate menu
        // items.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.menu_group_session_delivery_overview, menu);

                // Every item comes from the inflated menu resource and then has its visibility
                // bound to a separate view model value, so the view model decides which actions
                // show.
                MenuItemAdapter.installVisibilityModel(GroupSessionDeliveryOverviewFragment.this, menu, R.id.group_session_deliver_action, viewModel.getMarkMenuVisible());
                MenuItemAdapter.installVisibilityModel(GroupSessionDeliveryOverviewFragment.this, menu, R.id.group_session_undeliver_action, viewModel.getUnmarkMenuVisible());
                MenuItemAdapter.installVisibilityModel(GroupSessionDeliveryOverviewFragment.this, menu, R.id.group_session_change_sks_for_all_action, viewModel.getSelectSksForAllMenuVisible());
                MenuItemAdapter.installVisibilityModel(GroupSessionDeliveryOverviewFragment.this, menu, R.id.deliver_group_session_add_group_note, viewModel.getAddSessionGroupNoteMenuVisible());
                MenuItemAdapter.installVisibilityModel(GroupSessionDeliveryOverviewFragment.this, menu, R.id.deliver_group_session_add_mass_observation, viewModel.getAddMassObservationMenuVisible());
                MenuItemAdapter.installVisibilityModel(GroupSessionDeliveryOverviewFragment.this, menu, R.id.deliver_group_session_load_participation_and_booked_appointments, viewModel.getParticipationAndBookedAppointments());
            }

            @Override
            public boolean onMenuItemSelected(MenuItem menuItem) {
                // Only the first four matched ids return true. The group note and mass observation
                // branches still run their action, but they fall through to return false, as does
                // any unmatched id.
                int id = menuItem.getItemId();
                if (id == R.id.group_session_deliver_action) {
                    viewModel.markAsDeliveredAndMarkAttendance();
                    return true;
                }
                if (id == R.id.group_session_undeliver_action) {
                    viewModel.markAsNotDelivered();
                    return true;
                }
                if (id == R.id.group_session_change_sks_for_all_action) {
                    viewModel.openChooseSksCodes();
                    return true;
                }
                if (id == R.id.deliver_group_session_load_participation_and_booked_appointments) {
                    viewModel.loadParticipationAndBookedAppointments();
                    return true;
                }
                if (id == R.id.deliver_group_session_add_group_note) {
                    viewModel.navigateToSessionGroupNote();
                }
                if (id == R.id.deliver_group_session_add_mass_observation) {
                    viewModel.addMassObservation();
                }
                return false;
            }
        }, getViewLifecycleOwner());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The view model's save state goes into ViewModelStorage, and only the returned
        // StoragePointer is put in the bundle; onCreateView passes that pointer back to retrieve
        // the state.
        outState.putSerializable(MODEL_OBJECT, viewModelStorage.storeWithFragmentOverwrite(MODEL_OBJECT, viewModel.getSaveInstanceState()));
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the factory that the list adapter calls once per citizen view model to build and
     * bind that citizen's row.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<GroupSessionDeliveryOverviewCitizenItemViewModel> createCitizenListItem() {
        return (parent, inflater, model) -> {
            // Inflated with attachToRoot false, so the row comes back detached for the list
            // adapter to add.
            View view = inflater.inflate(R.layout.group_session_delivery_overview_citizen_item, parent, false);
            CitizenNameAndIdAdapter.installViewModel(view, model.getCitizenNameAndId());
            TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_cancelled_label, model.getCancelledLabel());
            TextViewAdapter.installViewModel(view, R.id.group_session_delivery_citizens_dates_dates, model.getCitizenDates());
            TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_comment, model.getComment());
            TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_remarks, model.getRemarks());
            TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_participation, model.getParticipation());
            TextViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_booked_appointments, model.getBookedAppointments());

            // The driving icon is drawn from the driving status through
            // DrivingArrangementsStatusIconProvider and is also clickable.
            IconicsImageViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_driving_arrangements_status_icon, model.getDrivingArrangementsStatus(), new DrivingArrangementsStatusIconProvider());
            ViewClickAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_driving_arrangements_status_icon, model.getDrivingArrangementsClicked());

            // The attendance icon shows the attendance state and is the tap target for the
            // attendance click action, while the participation icon beside it only displays and
            // has no click binding.
            IconicsImageViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_attendance_status_icon, model.getAttendanceStatusIconViewModel(), new AttendanceStatusIconProvider());
            IconicsImageViewAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_participation_status_icon, model.getParticipationStatusEnumIconViewModel(), new ParticipationStatusIconProvider());
            ViewClickAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_attendance_status_icon, model.getAttendanceClicked());
            // Installed with the auto-visibility variant, so the three-dot menu's visibility is
            // not bound separately here.
            PopupMenuAdapter.installViewModelWithAutoVisibility(view, R.id.group_session_delivery_overview_citizen_item_three_dot_menu, model.getPopupActions());
            // This overload takes no view id and receives the row view itself, binding the
            // item-clicked action to the whole row.
            ViewClickAdapter.installViewModel(view, model.getItemClickedViewModel());

            VisibilityAdapter.installViewModel(view, R.id.delivery_instructions_no_consent_given, model.getNoConsentGivenWarningEnablementViewModel());

            // The delivery instruction icon takes its click action and its visibility from two
            // separate view models.
            ViewClickAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_delivery_instruction_icon, model.getDeliveryInstructionIconClicked());
            VisibilityAdapter.installViewModel(view, R.id.group_session_delivery_overview_citizen_item_delivery_instruction_icon, model.getDeliveryInstructionIconVisibilityViewModel());
            return view;
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The subtitle sits on the activity's toolbar; the cast requires the host to be an
        // AppCompatActivity and throws ClassCastException otherwise.
        ActivityTitleAdapter.installSubTitleViewModel((AppCompatActivity) getActivity(), R.id.action_context_toolbar, viewModel.getDeliveredSubtitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes, including the first show after onCreateView: the
        // current citizen is cleared, and then the view model decides whether to fetch.
        viewModel.clearCurrentCitizen();
        viewModel.fetchIfTriggerEventHappened();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Placed in onDestroy rather than in a view callback, so the view model is unregistered
        // only when the fragment itself goes away, not when only its view is destroyed.
        viewModel.unregister();
    }

    /**
     * Maps attendance status to an icon and a colour for the row's attendance icon. For example,
     * NO_SHOW and CANCELLED both give the minus-circle icon in the accent colour, and null gives
     * the not-relevant icon in red; an enum constant without a case throws
     * IllegalArgumentException.
     */
    static class AttendanceStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<AttendanceStatusType> {
        @Override
        public IIcon getIconImage(AttendanceStatusType state) {
            // A null state is handled before the switch, because switching on a null enum throws
            // NullPointerException.
            if (state == null) {
                return CuraFont.Icon.Cura_font_NotRelevant_On;
            }
            switch (state) {
                case SHOW:
                    return CuraFont.Icon.Cura_font_Attended;
                case NO_SHOW:
                case CANCELLED:
                    return CommunityMaterial.Icon3.cmd_minus_circle;
                case UNKNOWN:
                    return CuraFont.Icon.Cura_font_uncircled_checkmark;
                default:
                    throw new IllegalArgumentException("Unknown state " + state);
            }
        }

        @Override
        public int getIconColor(AttendanceStatusType state) {
            if (state == null) {
                return com.privivio.cura.client.androidcore.R.color.curaImportantRed;
            }
            switch (state) {
                case SHOW:
                    return com.privivio.cura.client.androidcore.R.color.curaOkayGreen;
                case NO_SHOW:
                case CANCELLED:
                    return com.privivio.cura.client.androidcore.R.color.curaColorAccent;
                case UNKNOWN:
                    return com.privivio.cura.client.androidcore.R.color.curaUnhandledTaskColor;
                default:
                    throw new IllegalArgumentException("Unknown state " + state);
            }
        }
    }

    /**
     * The icon is always the car, and only the colour changes: ARRANGED is green and NOT_ARRANGED
     * is the deselected colour. There is no null check, so a null status makes the switch throw
     * NullPointerException.
     */
    private static class DrivingArrangementsStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<DeliveryOfGroupSessionsModel.DrivingArrangementsStatus> {
        @Override
        public IIcon getIconImage(DeliveryOfGroupSessionsModel.DrivingArrangementsStatus state) {
            return CommunityMaterial.Icon.cmd_car;
        }

        @Override
        public int getIconColor(DeliveryOfGroupSessionsModel.DrivingArrangementsStatus state) {
            switch (state) {
                case ARRANGED:
                    return com.privivio.cura.client.androidcore.R.color.curaOkayGreen;
                case NOT_ARRANGED:
                    return com.privivio.cura.client.androidcore.R.color.curaLightDeselectedColor;
                default:
                    throw new IllegalArgumentException("Unknown state " + state);
            }
        }
    }

    /**
     * Only DECLINED yields an icon; ACCEPTED, TENTATIVE and NEEDS_ACTION return null, so no icon
     * is chosen. The colour is always the important-red resource whatever the state, and a null
     * state throws NullPointerException from the switch.
     */
    private static class ParticipationStatusIconProvider implements IconicsIconAdapter.ColoredIconSelector<ParticipationStatusEnum> {
        @Override
        public IIcon getIconImage(ParticipationStatusEnum state) {
            switch (state) {
                case ACCEPTED:
                case TENTATIVE:
                case NEEDS_ACTION:
                    return null;
                case DECLINED:
                    return CuraFont.Icon.Cura_font_NotRelevant_On;
                default:
                    throw new IllegalArgumentException("Unknown state " + state);
            }
        }

        @Override
        public int getIconColor(ParticipationStatusEnum state) {
            return com.privivio.cura.client.androidcore.R.color.curaImportantRed;
        }
    }

}

/*
 * Gives direct, typed access to each view of the R.layout.fragment_edit_home_suitability layout,
 * so a screen can read and fill the comment fields, the room count, the radio choices and eighteen
 * yes/no/unknown components without looking views up itself. An instance is built in one of two
 * ways. inflate inflates the layout resource and hands its root to bind. A caller that already has
 * the inflated root calls bind directly. bind searches for each required id in a fixed order, then
 * either passes every result to the private constructor or stops at the first absent id and throws
 * a NullPointerException that names it. Each yes/no/unknown component is wrapped in its own nested
 * binding object, and the class keeps no state beyond the view references it hands out.
 */
package com.privivio.cura.client.androidcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privivio.cura.client.androidcomponents.R;

/**
 * Every public field is final and is set once by the private constructor, which only bind calls,
 * and only after all lookups have succeeded. A caller holding an instance can therefore read any
 * field without a null check. The references stay pointed at the views found at bind time, even if
 * the view hierarchy is changed later.
 */
public final class FragmentEditHomeSuitabilityBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it receives to
   * NestedScrollView, so only a root of that type, or a subclass of it, can produce an instance.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six comment fields, like inputNumberOfRooms, are plain EditText references. This class
   * never reads or writes their text, so the code that uses the binding must do any checking of
   * their contents.
   */
  @NonNull
  public final EditText commentAccessibilityComments;

  @NonNull
  public final EditText commentBathroomComments;

  @NonNull
  public final EditText commentBedroomComments;

  @NonNull
  public final EditText commentKitchenComments;

  @NonNull
  public final EditText commentLivingRoomComments;

  @NonNull
  public final EditText commentOwner;

  /**
   * Found by id among the root's descendants, unlike generalInformationItemScroll. The layout
   * resource decides which views sit inside it, not this class.
   */
  @NonNull
  public final LinearLayout editHomeSuitability;

  /**
   * Refers to the very same object as rootView, because bind assigns the cast root to both. So
   * getRoot() == generalInformationItemScroll always holds, and anything done through one
   * reference is seen through the other.
   */
  @NonNull
  public final NestedScrollView generalInformationItemScroll;

  /**
   * A TextView found by id like the labels. This class puts no value into it, so whatever it shows
   * comes from the layout or from the caller.
   */
  @NonNull
  public final TextView generalInformationUserTimestamp;

  /**
   * Holds the view only. The binding does not turn the entered text into a number, so empty or
   * non-numeric input reaches the caller unchanged.
   */
  @NonNull
  public final EditText inputNumberOfRooms;

  /**
   * The label fields are listed in alphabetical order of name here, in the constructor and in the
   * final call inside bind. Keeping the three lists in step matters because the constructor call
   * passes them by position.
   */
  @NonNull
  public final TextView labelHomeSuitabilityAccessibility;

  @NonNull
  public final TextView labelHomeSuitabilityAccessibilityComments;

  @NonNull
  public final TextView labelHomeSuitabilityBathType;

  @NonNull
  public final TextView labelHomeSuitabilityBathTypeUnknown;

  @NonNull
  public final TextView labelHomeSuitabilityBathroomComments;

  @NonNull
  public final TextView labelHomeSuitabilityBathroomSuitability;

  @NonNull
  public final TextView labelHomeSuitabilityBathtub;

  @NonNull
  public final TextView labelHomeSuitabilityBedroomComments;

  @NonNull
  public final TextView labelHomeSuitabilityBedroomSuitability;

  @NonNull
  public final TextView labelHomeSuitabilityDoorstep;

  @NonNull
  public final TextView labelHomeSuitabilityElevator;

  @NonNull
  public final TextView labelHomeSuitabilityExternalStairs;

  @NonNull
  public final TextView labelHomeSuitabilityFloorDrain;

  @NonNull
  public final TextView labelHomeSuitabilityHouse;

  @NonNull
  public final TextView labelHomeSuitabilityInternalStairs;

  @NonNull
  public final TextView labelHomeSuitabilityKeybox;

  @NonNull
  public final TextView labelHomeSuitabilityKitchenComments;

  @NonNull
  public final TextView labelHomeSuitabilityKitchenElectricity;

  @NonNull
  public final TextView labelHomeSuitabilityKitchenGas;

  @NonNull
  public final TextView labelHomeSuitabilityKitchenSuitability;

  @NonNull
  public final TextView labelHomeSuitabilityLevelDifferences;

  @NonNull
  public final TextView labelHomeSuitabilityListedProperty;

  @NonNull
  public final TextView labelHomeSuitabilityLivingRoomComments;

  @NonNull
  public final TextView labelHomeSuitabilityLivingRoomSuitability;

  @NonNull
  public final TextView labelHomeSuitabilityMultistoryBuilding;

  @NonNull
  public final TextView labelHomeSuitabilityNumberOfRooms;

  @NonNull
  public final TextView labelHomeSuitabilityOwner;

  @NonNull
  public final TextView labelHomeSuitabilityOwnerTypeUnknown;

  @NonNull
  public final TextView labelHomeSuitabilityOwnershipType;

  @NonNull
  public final TextView labelHomeSuitabilityPrivateProperty;

  @NonNull
  public final TextView labelHomeSuitabilityRentedProperty;

  @NonNull
  public final TextView labelHomeSuitabilitySharedProperty;

  @NonNull
  public final TextView labelHomeSuitabilityShower;

  @NonNull
  public final TextView labelHomeSuitabilitySinkAndShower;

  @NonNull
  public final TextView labelHomeSuitabilitySittingBathtub;

  @NonNull
  public final TextView labelHomeSuitabilityToiletSuitability;

  /**
   * The nine radio buttons are held as independent references. No grouping, listener or checked
   * state is set up here, so any rule that only one option of a set may be checked must come from
   * the layout or the caller.
   */
  @NonNull
  public final RadioButton radioBathTypeUnknown;

  @NonNull
  public final RadioButton radioBathtub;

  @NonNull
  public final RadioButton radioOwnerTypeUnknown;

  @NonNull
  public final RadioButton radioPrivateProperty;

  @NonNull
  public final RadioButton radioRentedProperty;

  @NonNull
  public final RadioButton radioSharedProperty;

  @NonNull
  public final RadioButton radioShower;

  @NonNull
  public final RadioButton radioSinkAndShower;

  @NonNull
  public final RadioButton radioSittingBathtub;

  /**
   * A ScrollView somewhere below the NestedScrollView root. bind finds it by id like any other
   * descendant, so it is a different object from rootView.
   */
  @NonNull
  public final ScrollView scrollViewHomeSuitability;

  @NonNull
  public final TextView textViewHeaderHomeSuitability;

  /**
   * Each yes/no/unknown field holds a nested binding, built by ComponentYesNoUnknownBinding.bind
   * on the included view with the matching id, rather than the view itself. A caller reaches the
   * component's inner views through that object. Each of the eighteen is a separate instance over
   * its own part of the hierarchy.
   */
  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownAccessibility;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownBathroomSuitability;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownBedroomSuitability;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownDoorstep;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownElevator;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownExternalStairs;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownFloorDrain;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownHouse;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownInternalStairs;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownKeybox;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownKitchenElectricity;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownKitchenGas;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownKitchenSuitability;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownLevelDifferences;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownListedProperty;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownLivingRoomSuitability;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownMultistoryBuilding;

  @NonNull
  public final ComponentYesNoUnknownBinding yesNoUnknownToiletSuitability;

  /**
   * Private, so instances come only from bind. It stores its arguments without checking them and
   * relies on bind to pass non-null views. Arguments are matched by position and many share a
   * type. Swapping two TextView or two binding arguments, here or at the call site, would still
   * compile but would point fields at the wrong views.
   */
  private FragmentEditHomeSuitabilityBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText commentAccessibilityComments, @NonNull EditText commentBathroomComments,
      @NonNull EditText commentBedroomComments, @NonNull EditText commentKitchenComments,
      @NonNull EditText commentLivingRoomComments, @NonNull EditText commentOwner,
      @NonNull LinearLayout editHomeSuitability,
      @NonNull NestedScrollView generalInformationItemScroll,
      @NonNull TextView generalInformationUserTimestamp, @NonNull EditText inputNumberOfRooms,
      @NonNull TextView labelHomeSuitabilityAccessibility,
      @NonNull TextView labelHomeSuitabilityAccessibilityComments,
      @NonNull TextView labelHomeSuitabilityBathType,
      @NonNull TextView labelHomeSuitabilityBathTypeUnknown,
      @NonNull TextView labelHomeSuitabilityBathroomComments,
      @NonNull TextView labelHomeSuitabilityBathroomSuitability,
      @NonNull TextView labelHomeSuitabilityBathtub,
      @NonNull TextView labelHomeSuitabilityBedroomComments,
      @NonNull TextView labelHomeSuitabilityBedroomSuitability,
      @NonNull TextView labelHomeSuitabilityDoorstep, @NonNull TextView labelHomeSuitabilityElevator,
      @NonNull TextView labelHomeSuitabilityExternalStairs,
      @NonNull TextView labelHomeSuitabilityFloorDrain,
      @NonNull TextView labelHomeSuitabilityHouse,
      @NonNull TextView labelHomeSuitabilityInternalStairs,
      @NonNull TextView labelHomeSuitabilityKeybox,
      @NonNull TextView labelHomeSuitabilityKitchenComments,
      @NonNull TextView labelHomeSuitabilityKitchenElectricity,
      @NonNull TextView labelHomeSuitabilityKitchenGas,
      @NonNull TextView labelHomeSuitabilityKitchenSuitability,
      @NonNull TextView labelHomeSuitabilityLevelDifferences,
      @NonNull TextView labelHomeSuitabilityListedProperty,
      @NonNull TextView labelHomeSuitabilityLivingRoomComments,
      @NonNull TextView labelHomeSuitabilityLivingRoomSuitability,
      @NonNull TextView labelHomeSuitabilityMultistoryBuilding,
      @NonNull TextView labelHomeSuitabilityNumberOfRooms,
      @NonNull TextView labelHomeSuitabilityOwner,
      @NonNull TextView labelHomeSuitabilityOwnerTypeUnknown,
      @NonNull TextView labelHomeSuitabilityOwnershipType,
      @NonNull TextView labelHomeSuitabilityPrivateProperty,
      @NonNull TextView labelHomeSuitabilityRentedProperty,
      @NonNull TextView labelHomeSuitabilitySharedProperty,
      @NonNull TextView labelHomeSuitabilityShower,
      @NonNull TextView labelHomeSuitabilitySinkAndShower,
      @NonNull TextView labelHomeSuitabilitySittingBathtub,
      @NonNull TextView labelHomeSuitabilityToiletSuitability,
      @NonNull RadioButton radioBathTypeUnknown, @NonNull RadioButton radioBathtub,
      @NonNull RadioButton radioOwnerTypeUnknown, @NonNull RadioButton radioPrivateProperty,
      @NonNull RadioButton radioRentedProperty, @NonNull RadioButton radioSharedProperty,
      @NonNull RadioButton radioShower, @NonNull RadioButton radioSinkAndShower,
      @NonNull RadioButton radioSittingBathtub, @NonNull ScrollView scrollViewHomeSuitability,
      @NonNull TextView textViewHeaderHomeSuitability,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownAccessibility,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownBathroomSuitability,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownBedroomSuitability,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownDoorstep,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownElevator,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownExternalStairs,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownFloorDrain,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownHouse,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownInternalStairs,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownKeybox,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownKitchenElectricity,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownKitchenGas,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownKitchenSuitability,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownLevelDifferences,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownListedProperty,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownLivingRoomSuitability,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownMultistoryBuilding,
      @NonNull ComponentYesNoUnknownBinding yesNoUnknownToiletSuitability) {
    // Plain one-to-one assignments. Their order does not matter, because nothing reads a field
    // before the constructor returns.
    this.rootView = rootView;
    this.commentAccessibilityComments = commentAccessibilityComments;
    this.commentBathroomComments = commentBathroomComments;
    this.commentBedroomComments = commentBedroomComments;
    this.commentKitchenComments = commentKitchenComments;
    this.commentLivingRoomComments = commentLivingRoomComments;
    this.commentOwner = commentOwner;
    this.editHomeSuitability = editHomeSuitability;
    this.generalInformationItemScroll = generalInformationItemScroll;
    this.generalInformationUserTimestamp = generalInformationUserTimestamp;
    this.inputNumberOfRooms = inputNumberOfRooms;
    this.labelHomeSuitabilityAccessibility = labelHomeSuitabilityAccessibility;
    this.labelHomeSuitabilityAccessibilityComments = labelHomeSuitabilityAccessibilityComments;
    this.labelHomeSuitabilityBathType = labelHomeSuitabilityBathType;
    this.labelHomeSuitabilityBathTypeUnknown = labelHomeSuitabilityBathTypeUnknown;
    this.labelHomeSuitabilityBathroomComments = labelHomeSuitabilityBathroomComments;
    this.labelHomeSuitabilityBathroomSuitability = labelHomeSuitabilityBathroomSuitability;
    this.labelHomeSuitabilityBathtub = labelHomeSuitabilityBathtub;
    this.labelHomeSuitabilityBedroomComments = labelHomeSuitabilityBedroomComments;
    this.labelHomeSuitabilityBedroomSuitability = labelHomeSuitabilityBedroomSuitability;
    this.labelHomeSuitabilityDoorstep = labelHomeSuitabilityDoorstep;
    this.labelHomeSuitabilityElevator = labelHomeSuitabilityElevator;
    this.labelHomeSuitabilityExternalStairs = labelHomeSuitabilityExternalStairs;
    this.labelHomeSuitabilityFloorDrain = labelHomeSuitabilityFloorDrain;
    this.labelHomeSuitabilityHouse = labelHomeSuitabilityHouse;
    this.labelHomeSuitabilityInternalStairs = labelHomeSuitabilityInternalStairs;
    this.labelHomeSuitabilityKeybox = labelHomeSuitabilityKeybox;
    this.labelHomeSuitabilityKitchenComments = labelHomeSuitabilityKitchenComments;
    this.labelHomeSuitabilityKitchenElectricity = labelHomeSuitabilityKitchenElectricity;
    this.labelHomeSuitabilityKitchenGas = labelHomeSuitabilityKitchenGas;
    this.labelHomeSuitabilityKitchenSuitability = labelHomeSuitabilityKitchenSuitability;
    this.labelHomeSuitabilityLevelDifferences = labelHomeSuitabilityLevelDifferences;
    this.labelHomeSuitabilityListedProperty = labelHomeSuitabilityListedProperty;
    this.labelHomeSuitabilityLivingRoomComments = labelHomeSuitabilityLivingRoomComments;
    this.labelHomeSuitabilityLivingRoomSuitability = labelHomeSuitabilityLivingRoomSuitability;
    this.labelHomeSuitabilityMultistoryBuilding = labelHomeSuitabilityMultistoryBuilding;
    this.labelHomeSuitabilityNumberOfRooms = labelHomeSuitabilityNumberOfRooms;
    this.labelHomeSuitabilityOwner = labelHomeSuitabilityOwner;
    this.labelHomeSuitabilityOwnerTypeUnknown = labelHomeSuitabilityOwnerTypeUnknown;
    this.labelHomeSuitabilityOwnershipType = labelHomeSuitabilityOwnershipType;
    this.labelHomeSuitabilityPrivateProperty = labelHomeSuitabilityPrivateProperty;
    this.labelHomeSuitabilityRentedProperty = labelHomeSuitabilityRentedProperty;
    this.labelHomeSuitabilitySharedProperty = labelHomeSuitabilitySharedProperty;
    this.labelHomeSuitabilityShower = labelHomeSuitabilityShower;
    this.labelHomeSuitabilitySinkAndShower = labelHomeSuitabilitySinkAndShower;
    this.labelHomeSuitabilitySittingBathtub = labelHomeSuitabilitySittingBathtub;
    this.labelHomeSuitabilityToiletSuitability = labelHomeSuitabilityToiletSuitability;
    this.radioBathTypeUnknown = radioBathTypeUnknown;
    this.radioBathtub = radioBathtub;
    this.radioOwnerTypeUnknown = radioOwnerTypeUnknown;
    this.radioPrivateProperty = radioPrivateProperty;
    this.radioRentedProperty = radioRentedProperty;
    this.radioSharedProperty = radioSharedProperty;
    this.radioShower = radioShower;
    this.radioSinkAndShower = radioSinkAndShower;
    this.radioSittingBathtub = radioSittingBathtub;
    this.scrollViewHomeSuitability = scrollViewHomeSuitability;
    this.textViewHeaderHomeSuitability = textViewHeaderHomeSuitability;
    this.yesNoUnknownAccessibility = yesNoUnknownAccessibility;
    this.yesNoUnknownBathroomSuitability = yesNoUnknownBathroomSuitability;
    this.yesNoUnknownBedroomSuitability = yesNoUnknownBedroomSuitability;
    this.yesNoUnknownDoorstep = yesNoUnknownDoorstep;
    this.yesNoUnknownElevator = yesNoUnknownElevator;
    this.yesNoUnknownExternalStairs = yesNoUnknownExternalStairs;
    this.yesNoUnknownFloorDrain = yesNoUnknownFloorDrain;
    this.yesNoUnknownHouse = yesNoUnknownHouse;
    this.yesNoUnknownInternalStairs = yesNoUnknownInternalStairs;
    this.yesNoUnknownKeybox = yesNoUnknownKeybox;
    this.yesNoUnknownKitchenElectricity = yesNoUnknownKitchenElectricity;
    this.yesNoUnknownKitchenGas = yesNoUnknownKitchenGas;
    this.yesNoUnknownKitchenSuitability = yesNoUnknownKitchenSuitability;
    this.yesNoUnknownLevelDifferences = yesNoUnknownLevelDifferences;
    this.yesNoUnknownListedProperty = yesNoUnknownListedProperty;
    this.yesNoUnknownLivingRoomSuitability = yesNoUnknownLivingRoomSuitability;
    this.yesNoUnknownMultistoryBuilding = yesNoUnknownMultistoryBuilding;
    this.yesNoUnknownToiletSuitability = yesNoUnknownToiletSuitability;
  }

  /**
   * Fulfils ViewBinding by returning the stored root. The narrower NestedScrollView return type
   * lets callers use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always the object that was handed to the constructor; no view is created or looked up here.
    return rootView;
  }

  /**
   * Short form for callers with no container at hand. The root is inflated without a parent, so it
   * gets no layout parameters from one, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentEditHomeSuitabilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, the one combination in which the
    // parent argument is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent is
   * dereferenced, so a non-null parent is a precondition in that case. With false, parent may be
   * null and is only handed on to the inflater.
   */
  @NonNull
  public static FragmentEditHomeSuitabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says. LayoutInflater returns the parent, not the
    // inflated view, when it attaches itself. Passing false keeps root as the layout's own top
    // view, while a non-null parent still supplies fitting LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_edit_home_suitability, parent, false);
    // Attaching by hand after inflation puts the view in the same place as letting the inflater
    // attach it, but leaves root pointing at the inflated view that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, the inflated view has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated root, such as a fragment's view. It searches for
   * each required id in a fixed order and throws at the first one not found. Otherwise it wraps
   * the eighteen nested components and returns a new instance. It inflates nothing, so calling it
   * twice on one root gives two bindings over the same views.
   */
  @NonNull
  public static FragmentEditHomeSuitabilityBinding bind(@NonNull View rootView) {
    // Any missing view leaves this block with its id still set, for the error message below.
    int id;
    // A labelled block is used rather than a loop. Each break missingId jumps past the block's
    // closing brace to the error code below. The success path returns from inside the block, so
    // that error code runs only when some lookup has come back null.
    missingId: {
      // Lookups run in the order written, so the reported id is the first missing one in this
      // order, not necessarily the only one. For example, with both comment_owner and radio_shower
      // absent, id stops at R.id.comment_owner, and only that name appears in the message.
      id = R.id.comment_accessibility_comments;
      // findChildViewById is generic in its result, so this assignment adds a cast. A view with
      // this id but a different type raises ClassCastException here, not the missing-view error.
      // findChildViewById returns null for a root that is not a ViewGroup, so such a root fails
      // right here with this first id.
      EditText commentAccessibilityComments = ViewBindings.findChildViewById(rootView, id);
      if (commentAccessibilityComments == null) {
        break missingId;
      }

      id = R.id.comment_bathroom_comments;
      EditText commentBathroomComments = ViewBindings.findChildViewById(rootView, id);
      if (commentBathroomComments == null) {
        break missingId;
      }

      id = R.id.comment_bedroom_comments;
      EditText commentBedroomComments = ViewBindings.findChildViewById(rootView, id);
      if (commentBedroomComments == null) {
        break missingId;
      }

      id = R.id.comment_kitchen_comments;
      EditText commentKitchenComments = ViewBindings.findChildViewById(rootView, id);
      if (commentKitchenComments == null) {
        break missingId;
      }

      id = R.id.comment_living_room_comments;
      EditText commentLivingRoomComments = ViewBindings.findChildViewById(rootView, id);
      if (commentLivingRoomComments == null) {
        break missingId;
      }

      id = R.id.comment_owner;
      EditText commentOwner = ViewBindings.findChildViewById(rootView, id);
      if (commentOwner == null) {
        break missingId;
      }

      // Required like the rest. Because the generic lookup casts to LinearLayout, changing this
      // element to another container type in the layout also needs the field type changed.
      id = R.id.edit_home_suitability;
      LinearLayout editHomeSuitability = ViewBindings.findChildViewById(rootView, id);
      if (editHomeSuitability == null) {
        break missingId;
      }

      // The root is taken by cast instead of being looked up, because findChildViewById searches
      // only the root's children. This cast runs after the first seven lookups. A root of some
      // other ViewGroup type that has those seven children therefore fails here with
      // ClassCastException, before any later id is checked.
      NestedScrollView generalInformationItemScroll = (NestedScrollView) rootView;

      // Lookups resume in the same pattern after the root cast: set id, search, break on null.
      id = R.id.general_information_user_timestamp;
      TextView generalInformationUserTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (generalInformationUserTimestamp == null) {
        break missingId;
      }

      id = R.id.input_number_of_rooms;
      EditText inputNumberOfRooms = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberOfRooms == null) {
        break missingId;
      }

      // The label lookups follow. Every label is required, so removing or renaming one in the
      // layout makes bind throw for the whole screen rather than leave a single field null.
      id = R.id.label_home_suitability_accessibility;
      TextView labelHomeSuitabilityAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityAccessibility == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_accessibility_comments;
      TextView labelHomeSuitabilityAccessibilityComments = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityAccessibilityComments == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bath_type;
      TextView labelHomeSuitabilityBathType = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBathType == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bath_type_unknown;
      TextView labelHomeSuitabilityBathTypeUnknown = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBathTypeUnknown == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bathroom_comments;
      TextView labelHomeSuitabilityBathroomComments = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBathroomComments == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bathroom_suitability;
      TextView labelHomeSuitabilityBathroomSuitability = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBathroomSuitability == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bathtub;
      TextView labelHomeSuitabilityBathtub = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBathtub == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bedroom_comments;
      TextView labelHomeSuitabilityBedroomComments = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBedroomComments == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_bedroom_suitability;
      TextView labelHomeSuitabilityBedroomSuitability = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityBedroomSuitability == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_doorstep;
      TextView labelHomeSuitabilityDoorstep = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityDoorstep == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_elevator;
      TextView labelHomeSuitabilityElevator = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityElevator == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_external_stairs;
      TextView labelHomeSuitabilityExternalStairs = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityExternalStairs == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_floor_drain;
      TextView labelHomeSuitabilityFloorDrain = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityFloorDrain == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_house;
      TextView labelHomeSuitabilityHouse = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityHouse == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_internal_stairs;
      TextView labelHomeSuitabilityInternalStairs = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityInternalStairs == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_keybox;
      TextView labelHomeSuitabilityKeybox = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityKeybox == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_kitchen_comments;
      TextView labelHomeSuitabilityKitchenComments = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityKitchenComments == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_kitchen_electricity;
      TextView labelHomeSuitabilityKitchenElectricity = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityKitchenElectricity == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_kitchen_gas;
      TextView labelHomeSuitabilityKitchenGas = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityKitchenGas == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_kitchen_suitability;
      TextView labelHomeSuitabilityKitchenSuitability = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityKitchenSuitability == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_level_differences;
      TextView labelHomeSuitabilityLevelDifferences = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityLevelDifferences == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_listed_property;
      TextView labelHomeSuitabilityListedProperty = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityListedProperty == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_living_room_comments;
      TextView labelHomeSuitabilityLivingRoomComments = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityLivingRoomComments == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_living_room_suitability;
      TextView labelHomeSuitabilityLivingRoomSuitability = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityLivingRoomSuitability == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_multistory_building;
      TextView labelHomeSuitabilityMultistoryBuilding = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityMultistoryBuilding == null) {
        break missingId;
      }

      // Each search returns the first match it meets among the root's children, in child order. If
      // this layout held two views with the same id, only the first would be bound.
      id = R.id.label_home_suitability_number_of_rooms;
      TextView labelHomeSuitabilityNumberOfRooms = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityNumberOfRooms == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_owner;
      TextView labelHomeSuitabilityOwner = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityOwner == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_owner_type_unknown;
      TextView labelHomeSuitabilityOwnerTypeUnknown = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityOwnerTypeUnknown == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_ownership_type;
      TextView labelHomeSuitabilityOwnershipType = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityOwnershipType == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_private_property;
      TextView labelHomeSuitabilityPrivateProperty = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityPrivateProperty == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_rented_property;
      TextView labelHomeSuitabilityRentedProperty = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityRentedProperty == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_shared_property;
      TextView labelHomeSuitabilitySharedProperty = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilitySharedProperty == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_shower;
      TextView labelHomeSuitabilityShower = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityShower == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_sink_and_shower;
      TextView labelHomeSuitabilitySinkAndShower = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilitySinkAndShower == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_sitting_bathtub;
      TextView labelHomeSuitabilitySittingBathtub = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilitySittingBathtub == null) {
        break missingId;
      }

      id = R.id.label_home_suitability_toilet_suitability;
      TextView labelHomeSuitabilityToiletSuitability = ViewBindings.findChildViewById(rootView, id);
      if (labelHomeSuitabilityToiletSuitability == null) {
        break missingId;
      }

      // The radio buttons are fetched by id one by one, and their checked states are left exactly
      // as the layout set them.
      id = R.id.radio_bath_type_unknown;
      RadioButton radioBathTypeUnknown = ViewBindings.findChildViewById(rootView, id);
      if (radioBathTypeUnknown == null) {
        break missingId;
      }

      id = R.id.radio_bathtub;
      RadioButton radioBathtub = ViewBindings.findChildViewById(rootView, id);
      if (radioBathtub == null) {
        break missingId;
      }

      id = R.id.radio_owner_type_unknown;
      RadioButton radioOwnerTypeUnknown = ViewBindings.findChildViewById(rootView, id);
      if (radioOwnerTypeUnknown == null) {
        break missingId;
      }

      id = R.id.radio_private_property;
      RadioButton radioPrivateProperty = ViewBindings.findChildViewById(rootView, id);
      if (radioPrivateProperty == null) {
        break missingId;
      }

      id = R.id.radio_rented_property;
      RadioButton radioRentedProperty = ViewBindings.findChildViewById(rootView, id);
      if (radioRentedProperty == null) {
        break missingId;
      }

      id = R.id.radio_shared_property;
      RadioButton radioSharedProperty = ViewBindings.findChildViewById(rootView, id);
      if (radioSharedProperty == null) {
        break missingId;
      }

      id = R.id.radio_shower;
      RadioButton radioShower = ViewBindings.findChildViewById(rootView, id);
      if (radioShower == null) {
        break missingId;
      }

      id = R.id.radio_sink_and_shower;
      RadioButton radioSinkAndShower = ViewBindings.findChildViewById(rootView, id);
      if (radioSinkAndShower == null) {
        break missingId;
      }

      id = R.id.radio_sitting_bathtub;
      RadioButton radioSittingBathtub = ViewBindings.findChildViewById(rootView, id);
      if (radioSittingBathtub == null) {
        break missingId;
      }

      // Looked up among the root's descendants like any other view, so the search reaches views
      // inside nested containers as long as they lie below the root.
      id = R.id.scroll_view_home_suitability;
      ScrollView scrollViewHomeSuitability = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewHomeSuitability == null) {
        break missingId;
      }

      id = R.id.text_view_header_home_suitability;
      TextView textViewHeaderHomeSuitability = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeaderHomeSuitability == null) {
        break missingId;
      }

      // For each nested component, the found view is held as a plain View and checked for null
      // before it is passed on. A missing include therefore reports its own id here, before the
      // nested binding is asked to do anything.
      id = R.id.yes_no_unknown_accessibility;
      View yesNoUnknownAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownAccessibility == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here. It leaves this method directly and
      // never passes through the error code after the labelled block.
      ComponentYesNoUnknownBinding binding_yesNoUnknownAccessibility = ComponentYesNoUnknownBinding.bind(yesNoUnknownAccessibility);

      id = R.id.yes_no_unknown_bathroom_suitability;
      View yesNoUnknownBathroomSuitability = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownBathroomSuitability == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownBathroomSuitability = ComponentYesNoUnknownBinding.bind(yesNoUnknownBathroomSuitability);

      id = R.id.yes_no_unknown_bedroom_suitability;
      View yesNoUnknownBedroomSuitability = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownBedroomSuitability == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownBedroomSuitability = ComponentYesNoUnknownBinding.bind(yesNoUnknownBedroomSuitability);

      id = R.id.yes_no_unknown_doorstep;
      View yesNoUnknownDoorstep = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownDoorstep == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownDoorstep = ComponentYesNoUnknownBinding.bind(yesNoUnknownDoorstep);

      id = R.id.yes_no_unknown_elevator;
      View yesNoUnknownElevator = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownElevator == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownElevator = ComponentYesNoUnknownBinding.bind(yesNoUnknownElevator);

      id = R.id.yes_no_unknown_external_stairs;
      View yesNoUnknownExternalStairs = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownExternalStairs == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownExternalStairs = ComponentYesNoUnknownBinding.bind(yesNoUnknownExternalStairs);

      id = R.id.yes_no_unknown_floor_drain;
      View yesNoUnknownFloorDrain = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownFloorDrain == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownFloorDrain = ComponentYesNoUnknownBinding.bind(yesNoUnknownFloorDrain);

      id = R.id.yes_no_unknown_house;
      View yesNoUnknownHouse = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownHouse == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownHouse = ComponentYesNoUnknownBinding.bind(yesNoUnknownHouse);

      id = R.id.yes_no_unknown_internal_stairs;
      View yesNoUnknownInternalStairs = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownInternalStairs == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownInternalStairs = ComponentYesNoUnknownBinding.bind(yesNoUnknownInternalStairs);

      id = R.id.yes_no_unknown_keybox;
      View yesNoUnknownKeybox = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownKeybox == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownKeybox = ComponentYesNoUnknownBinding.bind(yesNoUnknownKeybox);

      id = R.id.yes_no_unknown_kitchen_electricity;
      View yesNoUnknownKitchenElectricity = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownKitchenElectricity == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownKitchenElectricity = ComponentYesNoUnknownBinding.bind(yesNoUnknownKitchenElectricity);

      id = R.id.yes_no_unknown_kitchen_gas;
      View yesNoUnknownKitchenGas = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownKitchenGas == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownKitchenGas = ComponentYesNoUnknownBinding.bind(yesNoUnknownKitchenGas);

      id = R.id.yes_no_unknown_kitchen_suitability;
      View yesNoUnknownKitchenSuitability = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownKitchenSuitability == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownKitchenSuitability = ComponentYesNoUnknownBinding.bind(yesNoUnknownKitchenSuitability);

      // Each later component repeats the same steps: find the view, check it for null, then call
      // the nested bind. The binding_ locals hold the results until the constructor call.
      id = R.id.yes_no_unknown_level_differences;
      View yesNoUnknownLevelDifferences = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownLevelDifferences == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownLevelDifferences = ComponentYesNoUnknownBinding.bind(yesNoUnknownLevelDifferences);

      id = R.id.yes_no_unknown_listed_property;
      View yesNoUnknownListedProperty = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownListedProperty == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownListedProperty = ComponentYesNoUnknownBinding.bind(yesNoUnknownListedProperty);

      id = R.id.yes_no_unknown_living_room_suitability;
      View yesNoUnknownLivingRoomSuitability = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownLivingRoomSuitability == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownLivingRoomSuitability = ComponentYesNoUnknownBinding.bind(yesNoUnknownLivingRoomSuitability);

      id = R.id.yes_no_unknown_multistory_building;
      View yesNoUnknownMultistoryBuilding = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownMultistoryBuilding == null) {
        break missingId;
      }
      ComponentYesNoUnknownBinding binding_yesNoUnknownMultistoryBuilding = ComponentYesNoUnknownBinding.bind(yesNoUnknownMultistoryBuilding);

      id = R.id.yes_no_unknown_toilet_suitability;
      View yesNoUnknownToiletSuitability = ViewBindings.findChildViewById(rootView, id);
      if (yesNoUnknownToiletSuitability == null) {
        break missingId;
      }
      // Last lookup. Reaching the next statement means every id was found and every nested binding
      // was built.
      ComponentYesNoUnknownBinding binding_yesNoUnknownToiletSuitability = ComponentYesNoUnknownBinding.bind(yesNoUnknownToiletSuitability);

      // The root is cast again here, and the root cast earlier is passed for
      // generalInformationItemScroll, so both fields receive one object. The argument order must
      // match the constructor's parameter list exactly. The binding_ locals are passed, not the
      // raw component views.
      return new FragmentEditHomeSuitabilityBinding((NestedScrollView) rootView,
          commentAccessibilityComments, commentBathroomComments, commentBedroomComments,
          commentKitchenComments, commentLivingRoomComments, commentOwner, editHomeSuitability,
          generalInformationItemScroll, generalInformationUserTimestamp, inputNumberOfRooms,
          labelHomeSuitabilityAccessibility, labelHomeSuitabilityAccessibilityComments,
          labelHomeSuitabilityBathType, labelHomeSuitabilityBathTypeUnknown,
          labelHomeSuitabilityBathroomComments, labelHomeSuitabilityBathroomSuitability,
          labelHomeSuitabilityBathtub, labelHomeSuitabilityBedroomComments,
          labelHomeSuitabilityBedroomSuitability, labelHomeSuitabilityDoorstep,
          labelHomeSuitabilityElevator, labelHomeSuitabilityExternalStairs,
          labelHomeSuitabilityFloorDrain, labelHomeSuitabilityHouse,
          labelHomeSuitabilityInternalStairs, labelHomeSuitabilityKeybox,
          labelHomeSuitabilityKitchenComments, labelHomeSuitabilityKitchenElectricity,
          labelHomeSuitabilityKitchenGas, labelHomeSuitabilityKitchenSuitability,
          labelHomeSuitabilityLevelDifferences, labelHomeSuitabilityListedProperty,
          labelHomeSuitabilityLivingRoomComments, labelHomeSuitabilityLivingRoomSuitability,
          labelHomeSuitabilityMultistoryBuilding, labelHomeSuitabilityNumberOfRooms,
          labelHomeSuitabilityOwner, labelHomeSuitabilityOwnerTypeUnknown,
          labelHomeSuitabilityOwnershipType, labelHomeSuitabilityPrivateProperty,
          labelHomeSuitabilityRentedProperty, labelHomeSuitabilitySharedProperty,
          labelHomeSuitabilityShower, labelHomeSuitabilitySinkAndShower,
          labelHomeSuitabilitySittingBathtub, labelHomeSuitabilityToiletSuitability,
          radioBathTypeUnknown, radioBathtub, radioOwnerTypeUnknown, radioPrivateProperty,
          radioRentedProperty, radioSharedProperty, radioShower, radioSinkAndShower,
          radioSittingBathtub, scrollViewHomeSuitability, textViewHeaderHomeSuitability,
          binding_yesNoUnknownAccessibility, binding_yesNoUnknownBathroomSuitability,
          binding_yesNoUnknownBedroomSuitability, binding_yesNoUnknownDoorstep,
          binding_yesNoUnknownElevator, binding_yesNoUnknownExternalStairs,
          binding_yesNoUnknownFloorDrain, binding_yesNoUnknownHouse,
          binding_yesNoUnknownInternalStairs, binding_yesNoUnknownKeybox,
          binding_yesNoUnknownKitchenElectricity, binding_yesNoUnknownKitchenGas,
          binding_yesNoUnknownKitchenSuitability, binding_yesNoUnknownLevelDifferences,
          binding_yesNoUnknownListedProperty, binding_yesNoUnknownLivingRoomSuitability,
          binding_yesNoUnknownMultistoryBuilding, binding_yesNoUnknownToiletSuitability);
    }
    // Reached only through a break, with id holding the first absent view's id. getResourceName
    // turns it into a readable name of the form package:type/entry. For example,
    // R.id.radio_bathtub gives a name ending in id/radio_bathtub.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers of bind or inflate get either a
    // complete binding or none. The message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

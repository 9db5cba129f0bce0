/*
 * Decides whether an edited value differs from its saved original, for each kind of field value
 * and view model that the unsaved-changes handling works with. Most overloads first call
 * hasNullValueChanged. Its three-way answer settles the case when either side is null and returns
 * null when both are present, and only then is the content compared. String values are trimmed to
 * null first, Codings and CodeDTOs with no content count as null, and References go through a
 * private overload that treats an empty reference as absent. List comparisons either go index by
 * index or, in hasModelListChanged, ignore order by sorting copies.
 */
package com.privivio.cura.client.core.util.unsaved;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.AttachmentViewModel;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DoubleViewModel;
import com.privivio.cura.client.core.util.viewmodel.IntegerViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ValueWidgetViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestamp;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CuraInlineValueSet;
import com.privivio.cura.services.api.valuesets.YesNoUnknownValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

public class UnsavedChangesFinder {

    /**
     * Blank and whitespace-only text counts as null, and surrounding spaces are ignored: an
     * original of null against a widget holding "  " gives false, and " a" against "a" gives
     * false.
     */
    public static <VM extends ValueWidgetViewModel<? extends StringViewModel, String>> boolean hasModelChanged(String originalValue, VM stringViewModel) {
        return !Objects.equals(StringUtils.trimToNull(originalValue), StringUtils.trimToNull(stringViewModel.getValueViewModel().getValue()));
    }

    public static boolean hasModelChanged(CuraInlineValueSet originalValue, IconViewModel<? extends CuraInlineValueSet> value) {
        return !Objects.equals(originalValue, value.getValue());
    }

    public static <VM extends ValueWidgetViewModel<DateViewModel, Date>> boolean hasModelChanged(Date originalValue, VM dateViewModel) {
        Date value = dateViewModel.getValueViewModel().getValue();
        // When the widget is empty but is set to show the max date as null, DateUtil.maxDate()
        // replaces the null before comparing, so an original stored as that max date does not
        // count as a change.
        return hasValueChanged(originalValue, value == null && dateViewModel.getValueViewModel().isShowMaxDateAsNull() ? DateUtil.maxDate() : value);
    }

    public static <VM extends ValueWidgetViewModel<AttachmentViewModel, AttachmentReferenceDTO>> boolean hasModelChanged(AttachmentReferenceDTO originalValue, VM attachmentViewModel) {
        return hasValueChanged(originalValue, attachmentViewModel.getValueViewModel().getValue());
    }

    /**
     * After the null check, both dates go through DateUtil.createMinuteAlignedDate and only those
     * results are compared, so any difference that the alignment removes is ignored.
     */
    public static boolean hasValueChanged(Date originalValue, Date currentValue) {
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        return changed == null ? !Objects.equals(DateUtil.createMinuteAlignedDate(originalValue), DateUtil.createMinuteAlignedDate(currentValue)) : changed;
    }

    /**
     * CollectionUtils.isEqualCollection ignores order but counts repeats: [a, b] against [b, a] is
     * unchanged, while [a, a, b] against [a, b, b] is changed.
     */
    public static boolean hasValueChanged(List<String> originalValue, List<String> currentValue) {
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        return changed == null ? !CollectionUtils.isEqualCollection(originalValue, currentValue) : changed;
    }

    /**
     * Two attachments that are both present are compared only by url, so their other fields may
     * differ without counting as a change.
     */
    public static boolean hasValueChanged(AttachmentReferenceDTO originalValue, AttachmentReferenceDTO currentValue) {
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        return changed == null ? !Objects.equals(originalValue.url, currentValue.url) : changed;
    }

    /**
     * Unlike the widget overload above, this compares the raw dates with equals, with no minute
     * alignment and no max-date substitution.
     */
    public static <VM extends ValueViewModel<Date>> boolean hasModelChanged(Date originalValue, VM dateViewModel) {
        return !Objects.equals(originalValue, dateViewModel.getValue());
    }

    public static <VM extends ValueWidgetViewModel<BooleanViewModel, Boolean>> boolean hasModelChanged(Boolean originalValue, VM booleanViewModel) {
        return !Objects.equals(originalValue, booleanViewModel.getValueViewModel().getValue());
    }

    /**
     * Maps the tri-state original onto a checkbox. Only YES matches a true value, so a null, NO or
     * UNKNOWN original counts as changed exactly when the box is true; for example, UNKNOWN with
     * an unchecked box gives false.
     */
    public static <VM extends BooleanViewModel> boolean hasModelChanged(YesNoUnknownValueSet originalValue, VM booleanViewModel) {
        if(originalValue == null) {
            return booleanViewModel.getValue();
        }

        switch (originalValue) {
            case YES:
                return !booleanViewModel.getValue();
            case NO:
                return booleanViewModel.getValue();
            case UNKNOWN:
                return booleanViewModel.getValue();
        }

        return false; // -> shouldn't happen
    }

    public static <VM extends ValueViewModel<String>> boolean hasModelChanged(String originalValue, VM stringViewModel) {
        return !Objects.equals(originalValue, stringViewModel.getValue());
    }

    public static <VM extends ValueWidgetViewModel<IntegerViewModel, Integer>> boolean hasModelChanged(Integer originalValue, VM integerViewModel) {
        return !Objects.equals(originalValue, integerViewModel.getValueViewModel().getValue());
    }

    public static <VM extends ValueWidgetViewModel<DoubleViewModel, Double>> boolean hasModelChanged(Double originalValue, VM doubleViewModel) {
        return !Objects.equals(originalValue, doubleViewModel.getValueViewModel().getValue());
    }

    /**
     * Compares the original against the combobox's selected value with equals, so T needs a
     * meaningful equals for this to detect anything beyond identity.
     */
    public static <T> boolean hasModelChanged(T originalValue, ComboboxViewModel<T> viewModel) {
        return !Objects.equals(originalValue, viewModel.getSelectedValue());
    }

    /**
     * Follows the same trimming rule as the string widget overload, so null, "" and "   " are all
     * equal.
     */
    public static boolean hasValueChanged(String originalValue, String currentValue) {
        return !Objects.equals(StringUtils.trimToNull(originalValue), StringUtils.trimToNull(currentValue));
    }

    public static boolean hasValueChanged(Enum<?> originalValue, Enum<?> currentValue) {
        return !Objects.equals(originalValue, currentValue);
    }

    public static boolean hasValueChanged(IdDt originalValue, IdDt currentValue) {
        return !Objects.equals(originalValue, currentValue);
    }

    public static boolean hasValueChanged(Integer originalValue, Integer currentValue) {
        return !Objects.equals(originalValue, currentValue);
    }
    public static boolean hasValueChanged(Double originalValue, Double currentValue) {
        return !Objects.equals(originalValue, currentValue);
    }

    public static boolean hasValueChanged(CuraTimestamp originalValue, CuraTimestamp currentValue) {
        return !Objects.equals(originalValue, currentValue);
    }

    /**
     * This call resolves to the private Reference overload of hasNullValueChanged because it is
     * more specific than the Object one, so an empty original reference counts as absent. When
     * both sides are present, only the id parts of the reference and the resource are compared.
     */
    public static <Ref extends Reference<?>, Res extends FhirWrapper<?>> boolean hasModelChanged(Ref originalReference, Res currentResource) {
        Boolean changed = hasNullValueChanged(originalReference, currentResource);
        return changed == null ? !Objects.equals(originalReference.getId().getIdPart(), currentResource.getId().getIdPart()) : changed;
    }

    /**
     * Applies the same rule to two references: an empty original is treated as null, and otherwise
     * only the id parts decide.
     */
    public static <Ref extends Reference<?>> boolean hasValueChanged(Ref originalReference, Ref currentReference) {
        Boolean changed = hasNullValueChanged(originalReference, currentReference);
        return changed == null ? !Objects.equals(originalReference.getId().getIdPart(), currentReference.getId().getIdPart()) : changed;
    }

    /**
     * Makes the same comparison as hasValueChanged for two references, under the hasModelChanged
     * name.
     */
    public static <Ref extends Reference<?>> boolean hasModelChanged(Ref originalReference, Ref currentResource) {
        Boolean changed = hasNullValueChanged(originalReference, currentResource);
        return changed == null ? !Objects.equals(originalReference.getId().getIdPart(), currentResource.getId().getIdPart()) : changed;
    }

    /**
     * The general purpose method for comparing two Codings
     */
    public static boolean hasModelChanged(Coding originalValue, Coding currentValue) {
        originalValue = stripToNullIfCodingIsEmpty(originalValue);   //treat an empty Coding like a null Coding
        currentValue = stripToNullIfCodingIsEmpty(currentValue);
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        // When both codings are present and non-empty, this delegates to the CodingDt overload,
        // which compares system, code and display.
        return changed == null ? hasModelChanged(originalValue.codingDt, currentValue.codingDt) : changed;
    }

    /**
     * A difference in system, code or display each counts; for example, the same system and code
     * with a different display text is a change.
     */
    public static boolean hasModelChanged(CodingDt originalValue, CodingDt currentValue) {
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        return changed == null ? (!Objects.equals(originalValue.getSystem(), currentValue.getSystem()) ||
                !Objects.equals(originalValue.getCode(), currentValue.getCode()) ||
                !Objects.equals(originalValue.getDisplay(), currentValue.getDisplay())) : changed;
    }

    /**
     * The general purpose method for comparing two CuraInlineValueSets
     */
    public static boolean hasModelChanged(CuraInlineValueSet originalValue, CuraInlineValueSet currentValue) {
        // Display text is not part of this comparison; only system and code are checked.
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        return changed == null ? (!Objects.equals(originalValue.getSystem(), currentValue.getSystem()) ||
                !Objects.equals(originalValue.getCode(), currentValue.getCode())) : changed;
    }

    /**
     * The general purpose method for comparing two CodeableConcepts
     */
    public static boolean hasModelChanged(CodeableConceptDt originalValue, CodeableConceptDt currentValue) {
        Boolean changed = hasNullValueChanged(originalValue, currentValue);
        // Counts as changed if the free text differs or the coding lists differ in size or at any
        // index. The coding list is compared in order, not as a set.
        return changed == null ? !Objects.equals(originalValue.getText(), currentValue.getText()) || hasModelChanged(originalValue.getCoding(), currentValue.getCoding()) : changed;
    }

    public static boolean hasModelChanged(CodeDTO<?> originalValue, CodeDTO<?> currentValue) {
        // A CodeDTO that is null, or whose coding has no code, is treated as absent even if other
        // coding fields are set.
        Coding originalCoding = stripToNullIfCodeDtoIsEmpty(originalValue);
        Coding currentCoding = stripToNullIfCodeDtoIsEmpty(currentValue);
        Boolean changed = hasNullValueChanged(originalCoding, currentCoding);
        return changed == null ? hasModelChanged(originalCoding.codingDt, currentCoding.codingDt) : changed;
    }

    /**
     * Compares two list of Coding
     */
    public static boolean hasModelChangedCoding(List<Coding> originalCodings, List<Coding> currentCodings) {
        // Different sizes decide the result at once; lists of equal size are then compared
        // pairwise by index.
        if (originalCodings.size() != currentCodings.size()) {
            return true;
        } else {
            Boolean changed = false;
            // The loop stops at the first changed pair. Each pair gets its own null check, and a
            // null result means both are present, so the content comparison runs.
            for (Integer index = 0; !changed && index < originalCodings.size(); index++) {
                Coding originalCoding = originalCodings.get(index);
                Coding currentCoding = currentCodings.get(index);
                changed = hasNullValueChanged(originalCoding, currentCoding);
                if (changed == null) {
                    changed = hasModelChanged(originalCoding, currentCoding);
                }
            }
            return changed;
        }
    }

    /**
     * Compares two list of CodingDt
     */
    public static boolean hasModelChanged(List<CodingDt> originalCodings, List<CodingDt> currentCodings) {
        // Uses the same index-wise scheme as the Coding list version, with the CodingDt comparison
        // for each pair.
        if (originalCodings.size() != currentCodings.size()) {
            return true;
        } else {
            Boolean changed = false;
            for (Integer index = 0; !changed && index < originalCodings.size(); index++) {
                CodingDt originalCoding = originalCodings.get(index);
                CodingDt currentCoding = currentCodings.get(index);
                changed = hasNullValueChanged(originalCoding, currentCoding);
                if (changed == null) {
                    changed = hasModelChanged(originalCoding, currentCoding);
                }
            }
            return changed;
        }
    }

    /**
     * Makes an order-insensitive comparison in which the comparator defines equality. Copies of
     * both lists are sorted so the inputs keep their order, then compared pairwise. For example,
     * [3, 1] against [1, 3] sorts to [1, 3] both times and gives false.
     */
    public static <T> boolean hasModelListChanged(List<T> list1, List<T> list2, Comparator<? super T> comparator) {
        if(list1.size() != list2.size())
            return true;

        List<T> sortedList1 = new ArrayList<>(list1);
        List<T> sortedList2 = new ArrayList<>(list2);
        Collections.sort(sortedList1, comparator);
        Collections.sort(sortedList2, comparator);

        // Check if objects on each index has the same values
        Iterator<T> iterator1 = sortedList1.iterator();
        Iterator<T> iterator2 = sortedList2.iterator();

        while(iterator1.hasNext()) {
            // The sizes are equal at this point, so iterator2 always has a next element when
            // iterator1 does.
            if(comparator.compare(iterator1.next(), iterator2.next()) != 0)
                return true;
        }

        return false;
    }

    /**
     * Old model is being compared with new single dates
     */
    public static boolean hasValueChanged(Period originalPeriod, Date startDate, Date endDate) {
        // Only dates that are actually given are checked: a null startDate or endDate never
        // reports a change, even if the original period has that bound set.
        if(startDate != null && (originalPeriod.getStart() == null || !originalPeriod.getStart().equals(startDate)))
            return true;

        if(endDate != null && (originalPeriod.getEnd() == null || !originalPeriod.getEnd().equals(endDate)))
            return true;

        return false;
    }

    /**
     * Checks if the original or the current value is null
     * @return <br/> true if original != null && current == null, or original == null && current != null
     * <br/> false if original == null && current == null
     * <br/> null if original != null && current != null
     */
    public static Boolean hasNullValueChanged(Object originalValue, Object currentValue) {
        Boolean changed = true;
        if ((originalValue == null && currentValue != null) || (originalValue != null && currentValue == null)) {
            return changed;
        }
        else if (originalValue == null && currentValue == null) {
            return false;
        }
        else {
            return null;
        }
    }

    //Handles null and empty Reference objects
    private static Boolean hasNullValueChanged(Reference ref, Object currentValue) {
        // A Reference that is null or reports isEmpty() is treated as missing. Both missing gives
        // false, only one side missing gives true, and both present gives null.
        Boolean changed = true;
        if ((ref == null || ref.isEmpty()) && currentValue != null) {
            return changed;
        }
        else if (ref != null && !ref.isEmpty() && currentValue == null) {
            return changed;
        }
        else if (ref != null && !ref.isEmpty()){
            return null;
        }
        return false;
    }

    private static Coding stripToNullIfCodingIsEmpty(Coding coding) {
        // Checks the wrapped codingDt for emptiness, so a Coding object whose codingDt holds
        // nothing compares like null.
        return (coding == null || coding.codingDt.isEmpty()) ? null : coding;
    }

    private static Coding stripToNullIfCodeDtoIsEmpty(CodeDTO codeDTO) {
        if (codeDTO == null || codeDTO.getCoding().getCode() == null) {
            return null;
        } else {
            return codeDTO.getCoding();
        }
    }
}

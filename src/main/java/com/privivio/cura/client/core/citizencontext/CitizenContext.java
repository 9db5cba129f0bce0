package com.privivio.cura.client.core.citizencontext;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizen.MinifiedCitizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.kotlin.basictypes.types.Id;
import com.privivio.cura.services.api.citizen.CitizenIdentifierSystem;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In the application, maintains the state of the current citizen (patient) being displayed.
 */
@Singleton
public class CitizenContext {
    private static final Logger LOGGER = LoggerFactory.getLogger(CitizenContext.class);

    /**
     * Static and shared by every instance, so the number in toString() tells instances apart even
     * though the class is meant to be a singleton.
     */
    private static AtomicInteger instanceCount = new AtomicInteger();

    /** Sequence number of this instance, shown in {@link #toString()}. */
    private final int instanceNo = instanceCount.incrementAndGet();

    private final CitizenIdentifierFormatModel formatModel;
    private final CuraLogger curaLogger;

    @Inject
    public CitizenContext(CitizenIdentifierFormatModel formatModel, CuraLogger curaLogger) {
        this.formatModel = formatModel;
        this.curaLogger = curaLogger;
        // The logger may be null, so every log call through it is guarded.
        if (curaLogger != null) {
            curaLogger.logInfoWithArgs("Initializing " + this);
        }
    }

    private Citizen currentCitizen;

    /** A separate copy of the citizen ID is stored, because when the citizen object is updated, this ID should not change. */
    private String currentCitizenIdPartImmutable;


    /**
     * To set the citizen on first access OR when switching context between two different citizens
     */
    public void setDataAfterSwitchingToDifferentCitizen(CuraCitizen newCuraCitizen) {

        //convert input to new class
        Citizen newWrappedCitizen = newCuraCitizen == null ? null : Citizen.wrap(newCuraCitizen);
        // A null citizen gives a null ID part, so clearing and switching go through the same
        // comparison.
        String newWrappedCitizenIdPart = newWrappedCitizen != null ? newWrappedCitizen.getIdPart() : null;

        //get old values
        Citizen oldWrappedCitizen = getCurrentCitizen2();
        // The stored ID copy is compared, not the current object's ID, so edits made through
        // setDataOfCurrentCitizen never count as a switch.
        String oldWrappedCitizenIdPart = currentCitizenIdPartImmutable;

        //nothing to do when there is neither an old nor a new citizen
        if (oldWrappedCitizen != null || newWrappedCitizen != null) {
            //make sure there is a change between the two ids
            if (!Objects.equals(oldWrappedCitizenIdPart, newWrappedCitizenIdPart)) {
                // Only reached when the ID part changes; setting the same citizen again keeps the
                // existing object and its updated details.
                if (curaLogger != null) {
                    curaLogger.logInfoWithArgs("Switching citizen from {0} to {1} in {2}", oldWrappedCitizenIdPart, newWrappedCitizenIdPart, this);
                }
                currentCitizen = newWrappedCitizen;
                currentCitizenIdPartImmutable = newWrappedCitizenIdPart;
            }
        }
    }


    /**
     * Passing null clears both fields; when nothing is set it does nothing.
     */
    public void clearCurrentCitizen() {
        setDataAfterSwitchingToDifferentCitizen(null);
    }


    /**
     * To update details of the currently selected citizen.
     * <p>
     * This method should only be used on the {@link #getCurrentCitizen()}/{@link #getCurrentCitizen2()} instance, to update some
     * details on it. A check ensures the ID part hasn't changed.
     */
    @Deprecated(since = "12.0")
    public void setDataOfCurrentCitizen(Citizen updatedCitizen) {
        // Throws a NullPointerException on a null argument, before the ID check.
        String newCitizenIdPart = updatedCitizen.getIdPart();

        // When no citizen is set, the stored ID is null, so only a citizen with a null ID part is
        // accepted here.
        if (!Objects.equals(currentCitizenIdPartImmutable, newCitizenIdPart)) {
            throw new IllegalArgumentException("Cannot change from citizen " + currentCitizenIdPartImmutable + " to " + newCitizenIdPart + " using this method.");
        }
        currentCitizen = updatedCitizen;
    }


    /**
     * @deprecated The CitizenContext should switch over to using {@link Citizen}s
     */
    @Deprecated(since = "14.0")
    public CuraCitizen getCurrentCitizen() {
        if (currentCitizen == null) {
            return null;
        }
        return currentCitizen.getCuraCitizen();
    }

    @Deprecated(since = "14.0")
    public Citizen getCurrentCitizen2() {
        return currentCitizen;
    }

    public Reference<CuraCitizen> getCurrentCitizenReference() {
        if (currentCitizen == null) {
            return null;
        }
        return currentCitizen.getReference();
    }

    public FHIRId getCurrentCitizenId() {
        // The reference is fetched twice; each call reads currentCitizen again.
        if (getCurrentCitizenReference() == null) {
            return null;
        }
        return new FHIRId(getCurrentCitizenReference().getId());
    }

    public Id getCurrentCitizenKotlinId() {
        if (getCurrentCitizenId() == null) {
            return null;
        }
        return getCurrentCitizenId().toId();
    }

    public String getIdentifierString(Citizen citizen) {
        // Citizens with no identifier give an empty string, and so do null citizens.
        if (citizen == null || citizen.getIdentifier().isEmpty()) {
            // No NPE for citizens without identifier value
            return "";
        }

        final String identifierValue = citizen.getIdentifier().getValue();
        return formatIdentifierSafe(identifierValue);
    }

    public String getIdentifierString(MinifiedCitizen citizen) {
        if (citizen == null) {
            return "";
        }

        final String identifierValue = citizen.identifierValue;
        return formatIdentifierSafe(identifierValue);
    }

    /**
     * Null and empty values both return "" without reaching the format model, which expects a
     * non-empty value.
     */
    private String formatIdentifierSafe(String identifierValue) {
        if (identifierValue == null || identifierValue.isEmpty()) {
            // No NPE for citizens without identifier value
            return "";
        }
        return formatModel.formatIdentifier(identifierValue);
    }

    /**
     * @return the formatted identifier, followed by the identifier type if there is one.
     */
    public String getIdentifierWithTypeString(Citizen citizen) {
        String result = getIdentifierString(citizen);
        // Unlike getIdentifierString, this reads citizen.getIdentifier() with no null or empty
        // check, so a null citizen throws here.
        String policyType = CitizenIdentifierSystem.getIdentifierTypeBySystem(citizen.getIdentifier().getSystem());
        // Blank type means no suffix; the result is then the formatted identifier alone.
        if (policyType.isBlank()) {
            //No policy type to display
            return result;
        }

        return result + " " + policyType;
    }

    /**
     * @return an identifier string in parentheses, appropriate for use as a postfix to a citizen name.
     */
    public String getIdentifierPostfix(Citizen citizen) {
        // An empty identifier still gives "()".
        return wrapInParentheses(getIdentifierString(citizen));
    }

    public String getIdentifierPostfix(MinifiedCitizen citizen) {
        return wrapInParentheses(getIdentifierString(citizen));
    }

    private String wrapInParentheses(String identifierString) {
        return "(" + identifierString + ")";
    }

    /**
     * Combines the official name and the identifier postfix into a single string.
     */
    public String getNameAndIdString(Citizen citizen) {
        return citizen.getOfficialNameDisplay() + " " + getIdentifierPostfix(citizen);
    }

    public boolean isInCitizenContext() {
        return currentCitizen != null;
    }


    /* ************************************************************************************************************************************
     *
     * State management
     *
     **************************************************************************************************************************************/

    /**
     * Get current context state
     */
    public Serializable getState() {
        // Only logged when an ID is set; the citizen object may still be null in the log.
        if (currentCitizenIdPartImmutable != null) {
            // Only log if there are citizenIdentifier present
            LOGGER.info("Saving CitizenContext state: currentCitizenIdPartImmutable={}, currentCitizen={}",
                    currentCitizenIdPartImmutable, (currentCitizen != null ? currentCitizen.getIdPart() : "null"));
        }
        // The state holds references to the current objects, so later edits to the citizen object
        // can show up in the saved state.
        return new InnerState(currentCitizen, currentCitizenIdPartImmutable);
    }

    /**
     * Restore saved context state
     */
    public void restoreState(Serializable stateToRestore) {
        // Accepts only values from getState(); any other type throws a ClassCastException, and
        // null throws a NullPointerException.
        InnerState state = (InnerState) stateToRestore;
        currentCitizen = state.currentCitizen;
        currentCitizenIdPartImmutable = state.currentCitizenIdPartImmutable;
        LOGGER.info("Restoring citizen context state: currentCitizenIdPartImmutable={}, currentCitizen={}",
                currentCitizenIdPartImmutable, (currentCitizen != null ? currentCitizen.getIdPart() : "null"));
    }

    @Override
    public String toString() {
        return "CitizenContext " + instanceNo;
    }

    /**
     * Both fields are final, so the state cannot be changed after getState() creates it.
     */
    private static final class InnerState implements Serializable {
        private final Citizen currentCitizen;
        private final String currentCitizenIdPartImmutable;

        public InnerState(Citizen currentCitizen, String currentCitizenIdPartImmutable) {
            this.currentCitizen = currentCitizen;
            this.currentCitizenIdPartImmutable = currentCitizenIdPartImmutable;
        }
    }
}

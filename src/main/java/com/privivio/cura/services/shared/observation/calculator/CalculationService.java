/*
 * Evaluates user-written arithmetic formulas with named numeric arguments by running them as
 * JavaScript in Rhino, and validates formula definitions. evaluate checks the characters, binds
 * each argument as a variable in a fresh scope, evaluates the formula as the right side of a var
 * assignment, rejects non-finite results and rounds to two decimals. Each validation method checks
 * one aspect, and buildValidationResponse runs them all. The match check reuses evaluate with
 * every parameter set to 1.0 and looks for a ReferenceError. A single shared instance is used,
 * holding no state beyond the compiled patterns.
 */
package com.privivio.cura.services.shared.observation.calculator;

import com.privivio.cura.services.shared.observation.calculator.exceptions.NoResultException;
import com.privivio.cura.services.shared.observation.calculator.models.FormulaParameter;
import com.privivio.cura.services.shared.observation.calculator.models.FormulaValidationRequestModel;
import com.privivio.cura.services.shared.observation.calculator.models.FormulaValidationResponseModel;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;

public class CalculationService {

    /**
     * Number of decimal places kept by round.
     */
    private static final int RESULT_PRECISION = 2;// digit precision on the result
    private static final Pattern nameValidationPattern;
    private static final Pattern formulaValidationPattern;

    static {
        // A name must start with a letter (æ, ø, å included) or underscore, followed by word
        // characters; with CASE_INSENSITIVE and UNICODE_CASE, uppercase Æ, Ø and Å match too.
        final String namePattenString = "^[a-zæøå_][\\wzæøå]*$";
        nameValidationPattern = Pattern.compile(namePattenString, Pattern.UNICODE_CASE   |
                Pattern.CASE_INSENSITIVE);
        // Allows letters, digits, underscore, space, parentheses, the arithmetic operators, comma
        // and period; the hyphen is escaped so it is literal, not a range.
        final String allowedChars = "a-zæøä...åA-ZÆØÅ\\-+,.*/ ()0-9_";
        // The * quantifier lets an empty formula pass this check; it then fails later as a syntax
        // error.
        final String formulaPattenString = "^[" + allowedChars + "]*$";
        formulaValidationPattern = Pattern.compile(formulaPattenString, Pattern.UNICODE_CASE   |
                Pattern.CASE_INSENSITIVE);

    }

    /**
     * Created eagerly at class load; the private constructor below leaves getInstance as the only
     * way to obtain it.
     */
    private static final CalculationService instance = new CalculationService();

    private CalculationService() {
    }


    public static CalculationService getInstance() {
        return instance;
    }

    /**
     * Calculate the result of setListByParameters with arguments.
     *
     * @param setListByParameters calculation expression, for example "a+b" or "a * b"
     * @param arguments           name and value of arguments used in the expression, for example (("a",2.0),("b",4.0))
     * @return The result of the calculation
     * @throws NoResultException        If one of the arguments has null value, the formula is null or the result is not a finite number
     */
    public double evaluate(String setListByParameters, Map<String, Double> arguments) throws NoResultException {

        // Cannot calculate null formula
        if (setListByParameters == null) {
            throw new NoResultException();
        }

        // Only formulas built from the allowed characters can be calculated
        if (!this.isValidCharsUsed(setListByParameters)) {
            throw new NoResultException();
        }

        double result = 0;
        try {
            // Context.enter binds a context to the current thread, and the finally block's
            // Context.exit must pair with it on every path.
            Context context = Context.enter();

            // disable byte code generation
            context.setOptimizationLevel(-1);

            // Provides standard objects such as Math, without Java package bindings, so formulas
            // like "Math.log(a)" work.
            Scriptable scope = context.initSafeStandardObjects();

            if (arguments != null) {
                for (Map.Entry<String, Double> entry : arguments.entrySet()) {

                    // One null argument rejects the whole evaluation before any script runs.
                    if (entry.getValue() == null) {
                        throw new NoResultException();
                    }
                    Object entryValue = Context.javaToJS(entry.getValue(), scope);
                    // Each map key becomes a global variable, so the entry ("a", 2.0) makes "a"
                    // usable in the formula.
                    ScriptableObject.putProperty(scope, entry.getKey(), entryValue);
                }
            }

            // For "a+b" with a=2 and b=4 this runs "var calculateFunction = a+b;", leaving 6 in
            // the variable. An empty formula gives "var calculateFunction = ;", a syntax error.
            context.evaluateString(scope, "var calculateFunction = " + this.fixFormulaPoint(setListByParameters) + ";", "formula", 1, null);
            Object jsResult = scope.get("calculateFunction", scope);
            if (jsResult == Scriptable.NOT_FOUND) {
                throw new NoResultException();
            }

            // Non-numeric results such as undefined or text convert to NaN, which the next check
            // rejects.
            result = Context.toNumber(jsResult);

            // Infinite usually happens if arg is 0 e.g. Math.log(0) returns -Infinity
            if (Double.isInfinite(result) || Double.isNaN(result)) {
                throw new NoResultException();
            }

        } catch (RhinoException e) {
            // The Rhino error is kept as the cause so hasMatchBetweenFormulaAndParameters can
            // inspect its name. NoResultExceptions thrown inside the try are not RhinoExceptions
            // and pass through unwrapped.
            throw new NoResultException(e);
        } finally {
            Context.exit();
        }

        // For example 10/3 = 3.333… is returned as 3.33.
        return round(result);
    }


    /** **************** Validation methods **************** */

    /**
     * Simple validation that the formula has a value
     *
     * @param formula
     * @return true if formula is not empty and not null, else false
     */
    public boolean hasFormulaContent(String formula) {
        return formula != null && !formula.trim().isEmpty();
    }

    /**
     * Validate that names are valid
     *
     * @param parameters
     * @return true if all name are valid
     */
    public boolean hasValidNames(List<FormulaParameter> parameters) {
        // A null list fails, while an empty list passes because the loop finds nothing to reject.
        if (parameters == null) return false;

        for (FormulaParameter parameter : parameters) {
            if (!isValidName(parameter.name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validate that fields are not empty
     *
     * @param parameters
     * @return true if all fields have a value (not null not empty)
     */
    public boolean hasValidFields(List<FormulaParameter> parameters) {
        if (parameters == null) return false;

        for (FormulaParameter parameter : parameters) {
            if (!this.hasContent(parameter.field)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Validate that names are unique
     *
     * @param parameters
     * @return true if names are unique, else false
     */
    public boolean hasUniqueNames(List<FormulaParameter> parameters) {
        // Unlike the other list checks, a null list counts as valid here.
        if (parameters == null) return true;

        boolean hasUniqueNames = true;
        HashSet<String> uniqueNames = new HashSet<>();
        for (FormulaParameter parameter : parameters) {
            if (uniqueNames.contains(parameter.name)) {
                hasUniqueNames = false;
                break;
            } else {
                uniqueNames.add(parameter.name);
            }
        }
        return hasUniqueNames;
    }

    public boolean hasValidFormulaSyntax(String formula) {
        // Bad characters fail syntax validation before Rhino is involved.
        if (formula == null || !this.isValidCharsUsed(formula)) {
            return false;
        }

        String formulaString = fixFormulaPoint(formula);
        boolean hasValidFormulaSyntax = true;
        try {
            Context context = Context.enter();

            // disable byte code generation
            context.setOptimizationLevel(-1);

            // compileString only parses, so unknown variable names are not detected here; any
            // exception from parsing marks the syntax invalid.
            context.compileString("var calculateFunction = " + formulaString + ";", "formula", 1, null);

        } catch (Exception e) {
            hasValidFormulaSyntax = false;
        } finally {
            Context.exit();
        }

        return hasValidFormulaSyntax;
    }

    private boolean isValidCharsUsed(String formula) {
        Matcher matcher = formulaValidationPattern.matcher(formula);
        return matcher.matches();
    }

    private boolean isValidName(String name) {
        boolean isValidName = false;
        // Checking content first keeps null away from hasValidCharacters, whose matcher would
        // throw on null.
        if (this.hasContent(name)) {
            if (this.hasValidCharacters(name)) {
                isValidName = true;
            }
        }

        return isValidName;
    }

    private boolean hasContent(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Public and unguarded: callers must not pass null.
     */
    public boolean hasValidCharacters(String value) {
        Matcher matcher = nameValidationPattern.matcher(value);
        return matcher.matches();
    }

    public boolean hasMatchBetweenFormulaAndParameters(String formula, List<FormulaParameter> parameters) {
        if (formula == null || parameters == null) return false;
        String formulaString = this.fixFormulaPoint(formula);
        Map<String, Double> arg = new HashMap<>();
        // Every parameter is bound to 1.0; with duplicate names the last one is kept.
        parameters.forEach(p -> arg.put(p.name, 1.0));
        try {
            this.evaluate(formulaString, arg);
        } catch (NoResultException e) {
            // Only an undefined-name error counts as a mismatch; other failures, such as division
            // by zero giving Infinity or a syntax error, still return true. So "a/c" with only
            // parameter a returns false, while "a/b" with parameters a and b returns true.
            if (e.getCause() instanceof EcmaError
                    && "ReferenceError".equals(((EcmaError) e.getCause()).getName())) {
                return false;
            }
        }
        return true;
    }

    public FormulaValidationResponseModel buildValidationResponse(FormulaValidationRequestModel validationRequest) {
        FormulaValidationResponseModel validationResponse = new FormulaValidationResponseModel(validationRequest);
        // Every check runs even if an earlier one fails, so the response reports all flags at
        // once; a null formula makes the content, syntax and match flags false.
        validationResponse.hasFormulaContent = this.hasFormulaContent(validationRequest.formula);
        validationResponse.hasValidNames = this.hasValidNames(validationRequest.parameters);
        validationResponse.hasUniqueNames = this.hasUniqueNames(validationRequest.parameters);
        validationResponse.hasValidFields = this.hasValidFields(validationRequest.parameters);
        validationResponse.hasValidFormulaSyntax = this.hasValidFormulaSyntax(validationRequest.formula);
        validationResponse.hasMatchBetweenFormulaAndParameters = this.hasMatchBetweenFormulaAndParameters(validationRequest.formula, validationRequest.parameters);

        return validationResponse;
    }

    private Double round(Double value) {
        // new BigDecimal throws for NaN or infinity, which evaluate has already excluded. The
        // exact binary value is rounded, so 2.675 (stored just below that) becomes 2.67.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(RESULT_PRECISION, BigDecimal.ROUND_HALF_EVEN);
        return bd.doubleValue();
    }


    /**
     * Lets a decimal comma be written, turning "2,5*a" into "2.5*a"; every comma is replaced,
     * wherever it appears.
     */
    private String fixFormulaPoint(String formula) {
        return formula.replace(",", ".");
    }
}

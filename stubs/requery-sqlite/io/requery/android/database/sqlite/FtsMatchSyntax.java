// Part of the stand-in for requery sqlite-android. The library's own SQLite is built with
// SQLITE_ENABLE_FTS3_PARENTHESIS, so FTS3/4 MATCH arguments are read in the enhanced query syntax
// (parentheses, AND, OR, NOT; NOT binds tightest, then AND, then OR). The SQLite this stand-in
// hands on to (Robolectric's) is built without that flag and reads the standard syntax (no
// parentheses, AND is a space, OR binds tighter than AND, NOT is a '-' prefix). This class turns
// an enhanced-syntax argument into the same query in the standard syntax: it parses the argument
// and writes it as an AND (spaces) of OR-groups, distributing OR over AND where needed. Chunks
// without letters or digits (such as a stray quote) give no term in either syntax and are
// dropped, and a '-' within a chunk only separates terms, as in the enhanced parser. An argument
// it cannot write in the standard syntax (NEAR, NOT of a group, a NOT inside an OR) is passed on
// unchanged.
package io.requery.android.database.sqlite;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FtsMatchSyntax {

    private static final Pattern MATCH_PARAMETER = Pattern.compile("(?i)\\bMATCH\\s+\\?");

    private final List<String> tokens = new ArrayList<>();
    private int position;

    private FtsMatchSyntax(String argument) {
        Matcher chunk = Pattern.compile("\"[^\"]*\"?|[()]|[^\\s()\"]+").matcher(argument);
        while (chunk.find()) {
            String token = chunk.group();
            if (token.endsWith(":") && chunk.find()) {
                token += chunk.group(); // "column: term" is one term
            }
            // Outside a phrase a '-' starts a NOT in the standard syntax but only separates terms
            // in the enhanced one: "org-1" is the two terms "org" and "1".
            for (String part : token.startsWith("\"") ? new String[]{token} : token.split("-")) {
                if (part.startsWith("\"") || part.matches("[()]") || part.matches(".*[\\p{L}\\p{N}].*")) {
                    tokens.add(part);
                }
            }
        }
    }

    /** The 1-based indexes of the parameters in sql that are MATCH arguments. */
    static List<Integer> matchParameters(String sql) {
        List<Integer> indexes = new ArrayList<>();
        Matcher match = MATCH_PARAMETER.matcher(sql);
        while (match.find()) {
            int index = 0;
            boolean quoted = false;
            for (int i = 0; i < match.end(); i++) {
                char c = sql.charAt(i);
                if (c == '\'') quoted = !quoted;
                else if (c == '?' && !quoted) index++;
            }
            indexes.add(index);
        }
        return indexes;
    }

    /** The argument in the standard syntax, or unchanged where it needs no or admits no conversion. */
    static String toStandard(String argument) {
        if (argument == null || !argument.matches("(?s).*(\\(|-|\\bAND\\b|\\bNOT\\b).*") || argument.matches("(?s).*\\bNEAR\\b.*")) {
            return argument;
        }
        FtsMatchSyntax parser = new FtsMatchSyntax(argument);
        List<List<String>> clauses = parser.or();
        if (clauses == null || parser.position != parser.tokens.size()) {
            return argument;
        }
        List<String> groups = new ArrayList<>();
        for (List<String> clause : clauses) {
            groups.add(String.join(" OR ", clause));
        }
        return String.join(" ", groups);
    }

    // Each method returns the expression as a list of clauses ANDed together, each clause a list
    // of terms ORed together; a negated term is written "-term" and stands alone in its clause.

    private List<List<String>> or() {
        List<List<String>> left = and();
        while (left != null && peek("OR")) {
            position++;
            List<List<String>> right = and();
            if (right == null) return null;
            List<List<String>> product = new ArrayList<>();
            for (List<String> a : left) {
                for (List<String> b : right) {
                    if (a.get(0).startsWith("-") || b.get(0).startsWith("-")) return null;
                    List<String> clause = new ArrayList<>(a);
                    clause.addAll(b);
                    product.add(clause);
                }
            }
            left = product;
        }
        return left;
    }

    private List<List<String>> and() {
        List<List<String>> left = not();
        while (left != null && position < tokens.size() && !peek("OR") && !peek(")")) {
            if (peek("AND")) position++;
            List<List<String>> right = not();
            if (right == null) return null;
            left.addAll(right);
        }
        return left;
    }

    private List<List<String>> not() {
        List<List<String>> left = primary();
        while (left != null && peek("NOT")) {
            position++;
            List<List<String>> right = primary();
            if (right == null || right.size() != 1 || right.get(0).size() != 1) return null;
            List<String> negated = new ArrayList<>();
            negated.add("-" + right.get(0).get(0));
            left.add(negated);
        }
        return left;
    }

    private List<List<String>> primary() {
        if (position >= tokens.size()) return null;
        String token = tokens.get(position++);
        if (token.equals("(")) {
            List<List<String>> inner = or();
            if (inner == null || !peek(")")) return null;
            position++;
            return inner;
        }
        if (token.equals(")") || token.equals("AND") || token.equals("OR") || token.equals("NOT")) return null;
        List<List<String>> term = new ArrayList<>();
        List<String> clause = new ArrayList<>();
        clause.add(token);
        term.add(clause);
        return term;
    }

    private boolean peek(String token) {
        return position < tokens.size() && tokens.get(position).equals(token);
    }
}

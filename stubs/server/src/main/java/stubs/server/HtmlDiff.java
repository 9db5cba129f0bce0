package stubs.server;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend's text comparison (POST {root}/fhir-server/diff/html with the two texts
 * as a JSON list): a word-level diff of the first text to the second, by longest common
 * subsequence, written as the HTML the app shows, removed words in del and added words in ins.
 */
final class HtmlDiff {
    private static final Pattern TOKEN = Pattern.compile("<[^>]*>|\\s+|[^\\s<]+");

    private HtmlDiff() {
    }

    static String html(String first, String second) {
        List<String> a = tokens(first);
        List<String> b = tokens(second);
        int[][] common = new int[a.size() + 1][b.size() + 1];
        for (int i = a.size() - 1; i >= 0; i--) {
            for (int j = b.size() - 1; j >= 0; j--) {
                common[i][j] = a.get(i).equals(b.get(j)) ? common[i + 1][j + 1] + 1 : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        StringBuilder html = new StringBuilder();
        int i = 0;
        int j = 0;
        while (i < a.size() || j < b.size()) {
            if (i < a.size() && j < b.size() && a.get(i).equals(b.get(j))) {
                html.append(a.get(i++));
                j++;
            } else if (i < a.size() && (j == b.size() || common[i + 1][j] >= common[i][j + 1])) {
                html.append(a.get(i).startsWith("<") ? "" : "<del style=\"background:#ffe6e6;\">" + a.get(i) + "</del>");
                i++;
            } else {
                html.append(b.get(j).startsWith("<") ? b.get(j) : "<ins style=\"background:#e6ffe6;\">" + b.get(j) + "</ins>");
                j++;
            }
        }
        return html.toString();
    }

    private static List<String> tokens(String text) {
        List<String> tokens = new ArrayList<>();
        Matcher matcher = TOKEN.matcher(text == null ? "" : text);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        return tokens;
    }
}

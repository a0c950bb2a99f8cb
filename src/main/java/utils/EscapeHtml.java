/*
 * HTML-escapes text with Commons Lang, then removes every "javascript:" scheme, including ones
 * split by tabs, carriage returns or newlines between letters.
 */
package utils;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;

public class EscapeHtml {

	private static final Pattern JAVASCRIPT_SCHEME = Pattern.compile(
			"j[\\t\\n\\r]*a[\\t\\n\\r]*v[\\t\\n\\r]*a[\\t\\n\\r]*s[\\t\\n\\r]*c[\\t\\n\\r]*r[\\t\\n\\r]*i[\\t\\n\\r]*p[\\t\\n\\r]*t[\\t\\n\\r]*:",
			Pattern.CASE_INSENSITIVE);

	public static String escapeHtml4(final String message) {

		String escapedString = StringEscapeUtils.escapeHtml4(message);

		if (escapedString != null) {
			// Remove every "javascript:" in any letter case, repeating until none is left
			String previous;
			// A single pass can join leftovers into a new match: "javajavascript:script:" becomes
			// "javascript:" and only empties on the second pass. A null message passes through as
			// null.
			do {
				previous = escapedString;
				escapedString = JAVASCRIPT_SCHEME.matcher(escapedString).replaceAll("");
			} while (!escapedString.equals(previous));
		}

		return escapedString;
	}
}

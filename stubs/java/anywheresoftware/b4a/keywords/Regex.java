// Stand-in for the Basic4Android runtime's Regex keyword: splitting text by a pattern.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	public static final int MULTILINE = Pattern.MULTILINE;

	/** Splits text by pattern with Pattern flags (such as MULTILINE); empty text gives no items. */
	public static String[] Split2(String pattern, int options, String text) {
		if (text.length() == 0)
			return new String[0];
		return Pattern.compile(pattern, options).split(text);
	}
}

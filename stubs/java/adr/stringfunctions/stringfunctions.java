// Stand-in for the StringFunctions add-on library (adr.stringfunctions) of Basic4Android: the string
// helpers the app calls, written from its callers (positions are 1-based, as the callers' `> 0` tests for "found" read them).
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
	public String _initialize(BA ba) {
		return "";
	}

	/** Number of characters of s. */
	public int _len(String s) {
		return s.length();
	}

	/** count characters of s from the 1-based position start, cut at the end of s. */
	public String _mid(String s, int start, int count) {
		int b = Math.min(Math.max(start - 1, 0), s.length());
		return s.substring(b, Math.min(b + Math.max(count, 0), s.length()));
	}

	/** 1-based position of find in s, 0 when absent. */
	public int _indexof(String s, String find) {
		return s.indexOf(find) + 1;
	}

	/** Number of the characters 0-9 in s. */
	public int _countdigits(String s) {
		int n = 0;
		for (int i = 0; i < s.length(); i++)
			if (s.charAt(i) >= '0' && s.charAt(i) <= '9')
				n++;
		return n;
	}
}

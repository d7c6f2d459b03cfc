// Stand-in for the Basic4Android runtime's Bit keyword: the bit operations cript uses.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int Xor(int a, int b) {
		return a ^ b;
	}

	public static int ParseInt(String value, int radix) {
		return Integer.parseInt(value, radix);
	}

	public static String ToHexString(int value) {
		return Integer.toHexString(value);
	}
}

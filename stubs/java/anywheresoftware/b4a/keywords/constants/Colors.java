// Stand-in for the Basic4Android runtime's Colors keyword: colour constants and ARGB/RGB builders.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Blue = 0xFF0000FF, Red = 0xFFFF0000, Magenta = 0xFFFF00FF;

	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}

	public static int ARGB(int a, int r, int g, int b) {
		return (a << 24) | (r << 16) | (g << 8) | b;
	}
}

// Stand-in for the framework's javax.microedition.b.j (random numbers and text wrapping), written for this project.
package javax.microedition.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

public class j {
	private static final Random RANDOM = new Random();

	/** A random number in [lo, hi); lo when hi <= lo. */
	public static int h(int lo, int hi) {
		return hi <= lo ? lo : lo + RANDOM.nextInt(hi - lo);
	}

	/**
	 * Wraps text into lines no wider than width pixels of r.bu, breaking at sep too. A line is
	 * broken at its last space when it has one, else between characters (CJK text).
	 */
	public static String[] a(String text, int width, char sep) {
		List<String> lines = new ArrayList<>();
		for (String para : text.split(Pattern.quote(String.valueOf(sep)))) {
			if (para.isEmpty()) {
				lines.add("");
			}
			int start = 0;
			while (start < para.length()) {
				int end = start + 1;
				while (end < para.length() && r.bu.a(para.substring(start, end + 1)) <= width) {
					end++;
				}
				int space = para.lastIndexOf(' ', end);
				if (end < para.length() && space > start) {
					end = space;
				}
				lines.add(para.substring(start, end));
				for (start = end; start < para.length() && para.charAt(start) == ' '; start++) {
				}
			}
		}
		return lines.toArray(new String[0]);
	}

	/** Wraps text into lines no wider than width pixels, breaking at '\n' too. */
	public static String[] b(String text, int width) {
		return a(text, width, '\n');
	}

	/** True when s is "1" or "true". */
	public static boolean flag(String s) {
		return s.trim().equals("1") || s.trim().equalsIgnoreCase("true");
	}

	/** The int in s (trimmed), or def when s holds none. (These two are shared by the tables and the script fields.) */
	public static int num(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return def;
		}
	}
}

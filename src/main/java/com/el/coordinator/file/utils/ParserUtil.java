/*
 * Fills the {...} placeholders of a path template by position, ignoring the names inside the
 * braces.
 */
package com.el.coordinator.file.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description：路径占位符解析
 */
public class ParserUtil {

	private static final Pattern PLACEHOLDER = Pattern.compile("\\{[^}]*}");

	/**
	 * 按顺序用参数值替换文本中的 {...} 占位符
	 * @param text 含占位符的文本，如 /deleteFile/{fileCode}
	 * @param values 参数值
	 * @return 替换后的文本
	 */
	public static String parse1(String text, Object... values) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuilder result = new StringBuilder();
		int index = 0;
		// Stops when either side runs out: extra values are dropped and extra placeholders stay as
		// literal text, e.g. parse1("/a/{x}/{y}", 5) gives "/a/5/{y}".
		while (index < values.length && matcher.find()) {
			// quoteReplacement keeps $ and \ in values literal; String.valueOf turns a null value
			// into the text "null".
			matcher.appendReplacement(result, Matcher.quoteReplacement(String.valueOf(values[index++])));
		}
		matcher.appendTail(result);
		return result.toString();
	}
}

package com.hk.garbelix.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 字符串工具类
 */
public class StringUtils {


	private static final Pattern emailer2 = Pattern.compile("[A-Z0-9a-z_]{1}[A-Z0-9a-z_.\\-]{0,44}@([A-Za-z0-9\\-]+[.])+[A-Za-z]{2,24}");

	/**
	 * 检查字符串是否为空白。
	 * @param str
	 * @return			如果str为null、长度为0或者是空白字符串，则返回true，否则false。
	 */
	public static boolean isBlank(String str) {
		return (str == null || str.trim().length() == 0) ? true : false;
	}

	/**
	 * 检查字符串str是否为空。
	 * @param str
	 * @return			如果str为null或者长度为0，则返回true，否则false。
	 */
	public static boolean isEmpty(String str) {
		return (str == null || str.length() == 0) ? true : false;
	}

	/**
	 * 字符串的首字母大写
	 * @param source	字符串
	 * @return			如果source为null或者长度为0，则返回source，否则返回被转换的字符串。
	 */
	public static String capitalizeFirstLetter(String source) {
		if (isEmpty(source)) {
			return source;
		}

		char ch = source.charAt(0);
		if ((Character.isLetter(ch)) && (!Character.isUpperCase(ch))) {
			StringBuilder buf = new StringBuilder(source.length());
			buf.append(Character.toUpperCase(ch));
			buf.append(source.substring(1));
			return buf.toString();
		} else {
			return source;
		}
	}

	/**
	 * UTF-8编码
	 * @param source	字符串
	 * @return			如果source为null或者长度为0或者不需要转换，则返回source，否则返回被转码的字符串。
	 */
	public static String utf8Encode(String source) {
		if (!isEmpty(source) && source.getBytes().length != source.length()) {
			try {
				return URLEncoder.encode(source, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException("UnsupportedEncodingException occurred. ", e);
			}
		}
		return source;
	}

	/**
	 * UTF-8编码。
	 * @param source			字符串
	 * @param defaultReturn		默认返回值
	 * @return					如果source为null或者长度为0或者不需要转换，则返回source，否则返回被转码的字符串。
	 */
	public static String utf8Encode(String source, String defaultReturn) {
		if (!isEmpty(source) && source.getBytes().length != source.length()) {
			try {
				return URLEncoder.encode(source, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				return defaultReturn;
			}
		}
		return source;
	}

	/**
	 * 从包含Html标签的字符串中取出标签之间的内容
	 * @param inputString		字符串，如：ddd<A>fdf</A>ddd
	 * @return					返回标签之间的字符串，如：fdf
	 */
	public static String getHrefInnerHtml(String inputString) {
		if (isEmpty(inputString)) {
			return "";
		}

		String htmlStr = inputString; // 含html标签的字符串
		String patternStr = ".*<[\\s]*a[\\s]*.*>(.+?)<[\\s]*/a[\\s]*>.*";

		// 编译正则表达式
		Pattern pattern = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(htmlStr);
		// 如果有符合规则的字符串，则捕获
		if (matcher.matches()) {
			return matcher.group(1);
		} else {
			return inputString;
		}
	}

	/**
	 * 把转义字符转换为实际的字符
	 * @param inputString		字符串
	 * @return					转换后的字符串
	 */
	public static String htmlEscapeCharsToString(String inputString) {
		if (!isEmpty(inputString)) {
			return inputString.replaceAll("&lt;", "<")
					.replaceAll("&gt;", ">")
					.replaceAll("&amp;", "&")
					.replaceAll("&quot;", "\"");
		} else {
			return inputString;
		}
	}

	/**
	 * 全角转半角。
	 * 全角字符unicode编码从65281~65374 （十六进制 0xFF01 ~ 0xFF5E）
	 * 半角字符unicode编码从33~126 （十六进制 0x21~ 0x7E）
	 * 空格比较特殊，全角为 12288（0x3000），半角为 32（0x20）
	 * <p>
	 * 全角空格为12288，半角空格为32
	 * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
	 * @param input				待处理的字符串
	 * @return					返回被处理后的半角字符串
	 */
	public static String fullWidthToHalfWidth(String input) {
		if (isEmpty(input)) {
			return input;
		}

		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				// 全角空格
				c[i] = (char) 32;
				continue;
			}

			if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			} else {
				c[i] = c[i];
			}
		}
		return new String(c);
	}

	/**
	 * 半角转全角。
	 * 全角字符unicode编码从65281~65374 （十六进制 0xFF01 ~ 0xFF5E）
	 * 半角字符unicode编码从33~126 （十六进制 0x21~ 0x7E）
	 * 空格比较特殊，全角为 12288（0x3000），半角为 32（0x20）
	 * <p>
	 * 半角空格为32，全角空格为12288
	 * 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
	 * @param input				待处理的字符串
	 * @return					返回被处理后的全角字符串
	 */
	public static String halfWidthToFullWidth(String input) {
		if (isEmpty(input)) {
			return input;
		}

		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 32) {
				// 半角空格
				c[i] = (char) 12288;
				continue;
			}

			// 其他字符半角(33-126)与全角(65281-65374)的对应关系是：均相差65248
			if (c[i] > 32 && c[i] < 127) {
				c[i] = (char) (c[i] + 65248);
			} else {
				c[i] = c[i];
			}
		}
		return new String(c);
	}

	/**
	 * 是否是手机号码
	 * @param phoneNumber	手机号码
	 * @return				1、phoneNumber为空，返回false；2、phoneNumber是纯数字，且大陆手机号，返回true；3、返回false
	 */
	public static boolean isPhoneNumber(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		}

		if (!TextUtils.isDigitsOnly(phoneNumber)) {
			return false;
		}

		return Constant.CHINA_PATTERN.matcher(phoneNumber).matches();
	}

	/**
	 * 是否是有效的密码类型
	 * @param str			字符串
	 * @return				1、str为空，返回false；2、str匹配Constant.REG_PWD，返回true；3、返回false
	 */
	public static boolean isValidNumber(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}

		return Constant.REG_PWD.matcher(str).matches();
	}

	/**
	 * 是否是邮箱
	 * @param str		字符串
	 * @return			1.字符串str为null或者长度为0，则返回false；2.字符串str是email，则返回true；3.返回false
	 */
	public static boolean isEmail(String str) {
		if (str == null || str.trim().length() == 0) {
			return false;
		}

		if (isContainsChinese(str)) {
			return false;
		}

		return emailer2.matcher(str).matches();
	}

	/**
	 * 判断是否包含中文
	 * @param str		字符串
	 * @return			字符串str包含中文，则返回true，否则false
	 */
	public static boolean isContainsChinese(String str) {
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(str);
		if (m.find()) {
			return true;
		}
		return false;
	}

	/**
	 * 判断字符串是否为空串或者null
	 * @param str		字符串
	 * @return			如果str为null或者长度为0，则返回true，否则false。
	 */
	public static boolean isEmptyOrNull(String str) {
		if (str == null || "".equals(str)) {
			return true;
		}
		return false;
	}

	/**
	 * 是否含有表情
	 * @param str		字符串
	 */
	public static boolean isEmojiNew(String str) {
		Pattern emoji = Pattern.compile("[^\\u0000-\\uFFFF]");
		Matcher emojiMatcher = emoji.matcher(str);
		if (emojiMatcher.find()) {
			return true;
		}
		return false;
	}

	/**
	 * 是否含有表情
	 * @param str		字符串
	 */
	public static boolean isEmoji(String str) {
		boolean isEmoji = StringUtils.containsEmoji(str) || StringUtils.isEmojiNew(str);
		return isEmoji;
	}

	/**
	 * 判断是否是表情字符
	 * @param source			字符串
	 */
	public static boolean containsEmoji(String source) {
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);

			if (codePoint >= 0xD800 && codePoint <= 0xDBFF) {
				if (i < source.length() - 1) {
					char codePoint1 = source.charAt(i + 1);
					int uc = ((codePoint - 0xD800) * 0x400) + (codePoint1 - 0xDC00) + 0x10000;
					if ((uc >= 0x1D000) && (uc <= 0x1F77F)) {
						return true;
					}
				}
			} else if (codePoint >= 0x2100 && codePoint <= 0x27FF && codePoint != 0x263b) {
				return true;
			} else if (codePoint >= 0x2B05 && codePoint <= 0x2b07) {
				return true;
			} else if (codePoint >= 0x2934 && codePoint <= 0x2935) {
				return true;
			} else if (codePoint >= 0x3297 && codePoint <= 0x3299) {
				return true;
			} else if (codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030 || codePoint == 0x2B55
					|| codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50 || codePoint == 0x231A) {
				return true;
			} else if (source.length() > 1 && i < source.length() - 1) {
				if (source.charAt(i + 1) == 0x20E3) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 判断是否有特殊字符
	 * <p>支持以下特殊字符：</p>
	 * <p>
	 * `~!@#$%^&*()+=|{}':;',\[\].<>/?~！@#￥%……&*()——+|
	 * {}【】‘；：”“’。，、？\\
	 * @param str
	 * @return
	 * @throws PatternSyntaxException
	 */
	public static boolean checkSpecialChar(String str) throws PatternSyntaxException {
		String  regEx  = ".*[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*()——+|{}【】‘；：”“’。，、？\\\\]+.*";
		Pattern p      = Pattern.compile(regEx);
		Matcher m      = p.matcher(str);
		return m.matches();
	}

	/**
	 * 判断长度是否在6-12之间
	 * @param str
	 * @return
	 */
	public static boolean isLength6To12(String str) {
		return str.length() >= 6 && str.length() <= 12;
	}

	/**
	 * 判断长度是否在18-20之间
	 * @param str
	 * @return
	 */
	public static boolean isValiDData(String str) {
		return str.length() >= 18 && str.length() <= 20;
	}

	/**
	 * 是否匹配 Constant.SCAN_QCODE
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isCaputerNumber(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		}

		return Constant.SCAN_QCODE.matcher(phoneNumber).matches();
	}

	/**
	 * 对象转整数
	 *
	 * @param obj
	 * @return 转换异常返回 0
	 */
	public static int toInt(Object obj) {
		if (obj == null) return 0;
		return toInt(obj.toString(), 0);
	}

	/**
	 * String转整数
	 *
	 * @param str
	 * @param defValue
	 * @return
	 */
	public static int toInt(String str, int defValue) {
		try {
			return Integer.parseInt(str.replace("+", ""));
		} catch (Exception e) {
		}
		return defValue;
	}

	/**
	 * 是否是非表情字符
	 * @param codePoint 字符
	 */
	private static boolean isEmojiCharacter(char codePoint) {
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
				(codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
				((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
				((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

	public static String nullStrToEmpty(String str) {
		return str == null ? "" : str;
	}
}

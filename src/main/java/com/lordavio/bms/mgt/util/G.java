package com.lordavio.bms.mgt.util;

import org.springframework.util.StringUtils;

/**
 * Null-safe conversions of a String, a Number or null; an empty text converts to null.
 */
public class G {

	public static String str(Object value) {
		return value == null ? null : value.toString();
	}

	public static Long l(Object value) {
		if (value instanceof Number) {
			return ((Number) value).longValue();
		}
		return StringUtils.isEmpty(value) ? null : Long.valueOf(value.toString().trim());
	}

	public static Integer i(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		return StringUtils.isEmpty(value) ? null : Integer.valueOf(value.toString().trim());
	}
}

package com.lordavio.bms.mgt.component.util;

import java.io.Serializable;

import org.springframework.util.SerializationUtils;

public class CloneUtil {

	/**
	 * Copies the object and everything it holds by serializing it and reading it back.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Serializable> T deepClone(T source) {
		return (T) SerializationUtils.deserialize(SerializationUtils.serialize(source));
	}
}

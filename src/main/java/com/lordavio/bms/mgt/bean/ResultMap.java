package com.lordavio.bms.mgt.bean;

import java.util.HashMap;

/**
 * The JSON answer of the controllers: success is true, and the values set on it stand beside it.
 */
public class ResultMap extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public static ResultMap successResult() {
		return new ResultMap().set("success", true);
	}

	public static ResultMap successResult(Object data) {
		return successResult().set("data", data);
	}

	public ResultMap set(String key, Object value) {
		put(key, value);
		return this;
	}
}

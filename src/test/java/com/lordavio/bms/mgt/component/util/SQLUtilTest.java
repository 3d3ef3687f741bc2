/*
 * Checks SQLUtil.compile on bracketed optional parts. A part whose @name@ has a value is kept with
 * the value filled in and its brackets dropped; a part without a value is removed.
 */
package com.lordavio.bms.mgt.component.util;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SQLUtilTest {

	private static final String SQL = "select * from t where 1=1 [and a = '@a@'] [and b = @b@] [and c is null]";

	@Test
	public void givenParametersAreFilledInAndTheirBracketsDropped() {
		Map<String, Object> data = new HashMap<>();
		data.put("a", "x");
		data.put("b", 7);
		assertEquals("select * from t where 1=1 and a = 'x' and b = 7 and c is null", SQLUtil.compile(SQL, data));
	}

	@Test
	public void aPartWhoseParameterIsEmptyOrMissingIsDropped() {
		Map<String, Object> data = new HashMap<>();
		data.put("a", "");
		// Each dropped part leaves the spaces around it, which is why three spaces follow 1=1.
		assertEquals("select * from t where 1=1   and c is null", SQLUtil.compile(SQL, data));
	}
}

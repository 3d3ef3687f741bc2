/*
 * Plain serializable bean that carries a restriction string with a start and end offset, plus a
 * parameter string with its own start and end offsets. It has no behaviour beyond getters and
 * setters, so the code that fills it decides what the offsets mean.
 */
package com.lordavio.bms.mgt.component.bean;

import java.io.Serializable;

/**
 * No field is validated. The strings stay null and the offsets stay 0 until a setter runs, and
 * nothing checks that start is at most end or that an offset falls inside a string.
 */
public class Restrict implements Serializable {

	/**
	 * The fixed id keeps the serialized form tied to this value rather than to a hash computed by
	 * the compiler, so it must be changed by hand if a field change breaks compatibility.
	 */
	private static final long serialVersionUID = 1L;

	/**配置值**/
	private String restrict;
	
	/**配置值在配置项中的开始位置**/
	private int start;
	
	/**配置值在配置项中的结束位置**/
	private int end;
	
	/**查询参数**/
	private String param;
	
	/**参数值开始位置**/
	private int paramStart;
	
	/**参数值结束位置**/
	private int paramEnd;
	
	public String getRestrict() {
		return restrict;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public String getParam() {
		return param;
	}

	public int getParamStart() {
		return paramStart;
	}

	public int getParamEnd() {
		return paramEnd;
	}

	public void setRestrict(String restrict) {
		this.restrict = restrict;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setParam(String param) {
		this.param = param;
	}

	public void setParamStart(int paramStart) {
		this.paramStart = paramStart;
	}

	public void setParamEnd(int paramEnd) {
		this.paramEnd = paramEnd;
	}



}

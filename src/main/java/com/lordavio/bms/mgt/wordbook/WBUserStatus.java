/*
 * Defines two user statuses, each carrying display text that setRemark can change for the whole
 * program.
 */
package com.lordavio.bms.mgt.wordbook;

public enum WBUserStatus {
	US00("正常"), US01("注销");
	private String display;

	public String getRemark() {
		return display;
	}

	public void setRemark(String remark) {
		this.display = remark;
	}

	WBUserStatus(String remark) {
		this.display = remark;
	}
}

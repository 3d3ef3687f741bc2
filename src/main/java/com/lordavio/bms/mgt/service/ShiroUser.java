/*
 * Exposes an account's login name, password, salt bytes, disabled flag and wrapped user object.
 */
package com.lordavio.bms.mgt.service;

public interface ShiroUser {
	public boolean isDisabled();
	public String getLoginName();
	public byte[] getSaltBytes();
	public String getPassword();
	public Object getRealUser();
}

/*
 * Maps a row of sys_role: an id and a role key, with equality by id.
 */
package com.lordavio.bms.mgt.mybatis.domain;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 角色
 */
@Table(name = "sys_role")
public class SysRole implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long roleId;
	private String roleKey;

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public String getRoleKey() {
		return roleKey;
	}

	public void setRoleKey(String roleKey) {
		this.roleKey = roleKey;
	}

	/**
	 * Roles are the same when their ids are, so a role reached twice is kept once.
	 */
	@Override
	public boolean equals(Object other) {
		// Two roles that both have a null id compare equal.
		return other instanceof SysRole && Objects.equals(roleId, ((SysRole) other).roleId);
	}

	@Override
	public int hashCode() {
		// Hashes the id alone so that it agrees with equals; a null id hashes to 0.
		return Objects.hashCode(roleId);
	}
}

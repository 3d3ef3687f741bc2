/*
 * Maps a row of sys_role_obj, which links one role to one user or one org, with objType telling
 * which of the two objId names.
 */
package com.lordavio.bms.mgt.mybatis.domain;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 角色关联的用户或组织机构
 */
@Table(name = "sys_role_obj")
public class SysRoleObj implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long roleObjId;
	private Long roleId;
	/**
	 * U for a user, G for an org.
	 */
	private String objType;
	/**
	 * The userId or orgId of the linked row, read according to objType.
	 */
	private Long objId;

	public Long getRoleObjId() {
		return roleObjId;
	}

	public void setRoleObjId(Long roleObjId) {
		this.roleObjId = roleObjId;
	}

	public Long getRoleId() {
		return roleId;
	}

	public void setRoleId(Long roleId) {
		this.roleId = roleId;
	}

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public Long getObjId() {
		return objId;
	}

	public void setObjId(Long objId) {
		this.objId = objId;
	}
}

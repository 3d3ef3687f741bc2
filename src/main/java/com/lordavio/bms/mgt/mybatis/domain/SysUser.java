/*
 * Maps a row of sys_user and also serves as the ShiroUser that the realm checks at login.
 * isDisabled decides from status whether the account may log in, getSaltBytes reports that there
 * is no salt, and getRealUser hands back the entity itself. The transient fields give a user the
 * same tree-view shape as an org node, so a user can sit among an org's children.
 */
package com.lordavio.bms.mgt.mybatis.domain;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.lordavio.bms.mgt.service.ShiroUser;
import com.lordavio.bms.mgt.wordbook.WBUserStatus;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 用户
 */
@Table(name = "sys_user")
public class SysUser implements Serializable, ShiroUser {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long userId;
	private String userCode;
	private String userName;
	private String loginName;
	/**
	 * The realm hands this stored value to Shiro's matcher as the credential. The tests add a user
	 * with the plain password 888888 and can then log in with it.
	 */
	private String password;
	/**
	 * The org under whose node this user appears in the org-user tree.
	 */
	private Long orgId;
	/**
	 * A WBUserStatus name.
	 */
	private String status;
	/**
	 * Tree-view fields, filled when the org-user tree is built.
	 */
	@Transient
	private String id;
	@Transient
	private String realId;
	@Transient
	private String text;
	@Transient
	private String iconCls;
	@Transient
	private String type;
	@Transient
	private Boolean leaf;
	@Transient
	private Boolean checked;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRealId() {
		return realId;
	}

	public void setRealId(String realId) {
		this.realId = realId;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIconCls() {
		return iconCls;
	}

	public void setIconCls(String iconCls) {
		this.iconCls = iconCls;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Boolean getLeaf() {
		return leaf;
	}

	public void setLeaf(Boolean leaf) {
		this.leaf = leaf;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	@Override
	public boolean isDisabled() {
		// Only status US01 blocks a login; any other value, null included, leaves the account
		// enabled. Calling equals on the constant means a null status gives false instead of an
		// exception.
		return WBUserStatus.US01.name().equals(status);
	}

	/**
	 * Passwords are stored unsalted, as new Md5Hash(password).toBase64().
	 */
	@Override
	public byte[] getSaltBytes() {
		return null;
	}

	@Override
	@JsonIgnore
	public Object getRealUser() {
		return this;
	}
}

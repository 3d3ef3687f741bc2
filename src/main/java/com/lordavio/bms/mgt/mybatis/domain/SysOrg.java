/*
 * Maps a row of sys_org: an organisation with a code, a name, a number and a link to its parent
 * through orgParent. Besides the columns it carries transient tree-view fields. SysUser carries
 * the same id, realId, text, iconCls, type, leaf and checked fields, so org and user nodes can be
 * shown alike in one tree. None of these transient fields is read from or written to the table.
 */
package com.lordavio.bms.mgt.mybatis.domain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 组织机构
 */
@Table(name = "sys_org")
public class SysOrg implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert (identity column).
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long orgId;
	private String orgCode;
	private String orgName;
	/**
	 * The parent org's orgId, the link used to nest orgs in a tree.
	 */
	private Long orgParent;
	private Integer orgNumber;
	/**
	 * Tree-view fields, filled when a tree is built.
	 */
	@Transient
	private String id;
	/**
	 * A second string id next to id, present on both org and user nodes.
	 */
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
	private Boolean expanded;
	@Transient
	private Boolean checked;
	/**
	 * Sub-orgs, and in the org-user tree the org's users after them.
	 */
	@Transient
	private List<Object> children;

	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Long getOrgParent() {
		return orgParent;
	}

	public void setOrgParent(Long orgParent) {
		this.orgParent = orgParent;
	}

	public Integer getOrgNumber() {
		return orgNumber;
	}

	public void setOrgNumber(Integer orgNumber) {
		this.orgNumber = orgNumber;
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

	public Boolean getExpanded() {
		return expanded;
	}

	public void setExpanded(Boolean expanded) {
		this.expanded = expanded;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public List<Object> getChildren() {
		return children;
	}

	public void setChildren(List<Object> children) {
		this.children = children;
	}
}

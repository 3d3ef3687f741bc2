/*
 * Maps a row of sys_menu: a menu entry with a name, an icon and a weight, linked to its parent
 * entry through menuParent. The transient fields are not columns. They hold the entry's tree-view
 * form, namely id, text, icon class, leaf, expanded and checked, and its child entries. A
 * maintainer changing the tree view touches only these fields; the mapped columns stay as they
 * are.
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
 * 菜单
 */
@Table(name = "sys_menu")
public class SysMenu implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns the id on insert (identity column).
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long menuId;
	private String menuName;
	/**
	 * The parent entry's menuId, the link from which a tree is built.
	 */
	private Long menuParent;
	private Integer menuWeight;
	private String menuIcon;
	/**
	 * Tree-view fields, filled when a tree is built.
	 */
	@Transient
	private String id;
	@Transient
	private String text;
	@Transient
	private String iconCls;
	@Transient
	private Boolean leaf;
	@Transient
	private Boolean expanded;
	@Transient
	private Boolean checked;
	@Transient
	private List<SysMenu> children;

	public Long getMenuId() {
		return menuId;
	}

	public void setMenuId(Long menuId) {
		this.menuId = menuId;
	}

	public String getMenuName() {
		return menuName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public Long getMenuParent() {
		return menuParent;
	}

	public void setMenuParent(Long menuParent) {
		this.menuParent = menuParent;
	}

	public Integer getMenuWeight() {
		return menuWeight;
	}

	public void setMenuWeight(Integer menuWeight) {
		this.menuWeight = menuWeight;
	}

	public String getMenuIcon() {
		return menuIcon;
	}

	public void setMenuIcon(String menuIcon) {
		this.menuIcon = menuIcon;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public List<SysMenu> getChildren() {
		return children;
	}

	public void setChildren(List<SysMenu> children) {
		this.children = children;
	}
}

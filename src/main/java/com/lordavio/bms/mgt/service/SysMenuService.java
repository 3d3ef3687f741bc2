/*
 * Contract for menus: create, update, remove, lookup by id or name, and child listing. It also
 * builds trees, including one cached per request session and one marked with checked ids, and
 * offers a clear operation.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.SysMenu;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface SysMenuService {
	
	public SysMenu insert(SysMenu menu);
	public SysMenu update(SysMenu menu);
	public void remove(SysMenu menu);
	public SysMenu findMenuById(Long id);

	public void initMenuTree(SysMenu parentMenu);
	public List<SysMenu> getSessionMenuTree(Long parentId,HttpServletRequest req);
	public List<SysMenu> findMenuCheckedTree(Long rootMenuId,String checkedIds);
	public List<SysMenu> findChildren(Long menuId);
	
	public SysMenu findByMenuName(String menuName);
	public void clear();
}

/*
 * Reads and edits menu rows and builds menu trees from them by recursion, with findChildren as the
 * single query for one level, ordered by menuWeight. Three tree builders share the same shape:
 * fetch the children, link them into the parent's children list, mark leaf or expanded, then
 * recurse. The session tree first loads the session user, then asks SysPermissionService about
 * every node and drops any node the user may not see, together with its whole subtree. The checked
 * tree instead keeps every node and marks those whose id appears in a comma-separated list.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.mybatis.domain.SysMenu;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.mybatis.mapper.SysMenuMapper;
import com.lordavio.bms.mgt.service.SysMenuService;
import com.lordavio.bms.mgt.service.SysPermissionService;
import com.lordavio.bms.mgt.service.SysUserService;
import com.lordavio.bms.mgt.util.G;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
public class SysMenuServiceImpl implements SysMenuService {

	@Autowired
	SysMenuMapper sysMenuMapper;

	@Autowired
	SysPermissionService permissionService;

	@Autowired
	SysUserService sysUserService;

	@Override
	public SysMenu insert(SysMenu menuEntity) {
		sysMenuMapper.insert(menuEntity);
		return menuEntity;
	}

	@Override
	public SysMenu update(SysMenu menuEntity) {
		sysMenuMapper.updateByPrimaryKey(menuEntity);
		return menuEntity;
	}

	@Override
	public void remove(SysMenu menuEntity) {
		sysMenuMapper.deleteByPrimaryKey(menuEntity.getMenuId());
	}

	@Override
	public SysMenu findMenuById(Long rootMenuId) {
		return sysMenuMapper.selectByPrimaryKey(rootMenuId);
	}

	/**
	 * Fills the whole subtree under rootMenu in place, one findChildren query per node, and sets
	 * only the leaf and expanded flags without the id, text or icon fields.
	 */
	@Override
	public void initMenuTree(SysMenu rootMenu) {
		List<SysMenu> menuList = findChildren(rootMenu.getMenuId());
		if ((menuList == null) || menuList.isEmpty()) {
			rootMenu.setLeaf(true);
		} else {
			rootMenu.setLeaf(false);
			rootMenu.setExpanded(true);
			// Keeps an existing children list and appends to it rather than replacing it.
			if (rootMenu.getChildren() == null) {
				rootMenu.setChildren(new ArrayList<>());
			}
			for (SysMenu menu : menuList) {
				rootMenu.getChildren().add(menu);
				initMenuTree(menu);
			}
		}
	}

	/**
	 * Returns the root's visible children and not the root itself; an unknown root id throws
	 * BusinessException, and a root with no children gives an empty list.
	 */
	@Override
	public List<SysMenu> getSessionMenuTree(Long rootMenuId, HttpServletRequest request) {
		SysUser sysUser = sysUserService.findSessionUser();
		SysMenu rootMenu = findMenuById(rootMenuId);
		if (rootMenu == null) {
			throw new BusinessException("菜单ID[{0}]不存在", rootMenuId);
		}
		List<SysMenu> resultList = new ArrayList<>();
		List<SysMenu> rootChildren = findChildren(rootMenuId);
		if (rootChildren == null || rootChildren.isEmpty()) {
			return resultList;
		}
		for (SysMenu menuEntity : rootChildren) {
			// A child without permission is skipped before recursion, so nothing beneath it is
			// ever loaded or shown.
			if (!permissionService.isHasPermission(menuEntity, sysUser)) {
				continue;// 无权限，跳过
			}
			initMenuSessionTree(menuEntity, sysUser);
			resultList.add(menuEntity);
		}
		return resultList;
	}

	/**
	 * Copies menuId, menuName and menuIcon into the generic tree fields, then recurses only into
	 * the children that pass the permission check. A node whose children are all filtered out is
	 * marked as a leaf even though it has rows beneath it.
	 */
	public void initMenuSessionTree(SysMenu rootMenu, SysUser sessionUser) {
		
		rootMenu.setId(G.str(rootMenu.getMenuId()));
		rootMenu.setText(rootMenu.getMenuName());
		rootMenu.setIconCls(rootMenu.getMenuIcon());
		
		List<SysMenu> menuList = findChildren(rootMenu.getMenuId());
		List<SysMenu> filterMenuList = new ArrayList<>();
		for (SysMenu menu : menuList) {
			if (!permissionService.isHasPermission(menu, sessionUser))
				continue;
			filterMenuList.add(menu);
		}
		if (!filterMenuList.isEmpty()) {
			if (rootMenu.getChildren() == null) {
				rootMenu.setChildren(new ArrayList<>());
			}
			rootMenu.setExpanded(true);
			rootMenu.setLeaf(false);
			for (SysMenu menu : filterMenuList) {
				rootMenu.getChildren().add(menu);
				initMenuSessionTree(menu, sessionUser);
			}
		} else {
			rootMenu.setLeaf(true);
		}
	}

	/**
	 * Unlike the session tree, the result holds the root itself as its one element, with the full
	 * tree below it and no permission filtering.
	 */
	@Override
	public List<SysMenu> findMenuCheckedTree(Long rootMenuId, String checkedIds) {
		SysMenu rootMenu = findMenuById(rootMenuId);
		if (rootMenu == null) {
			throw new BusinessException("菜单ID[{0}]不存在", rootMenuId);
		}
		String[] checkedIdArray = checkedIds.split(",");
		// binarySearch needs a sorted array, and both steps use String order: "3,10,2" sorts to
		// ["10","2","3"], and a search for "2" then finds index 1.
		Arrays.sort(checkedIdArray);
		List<SysMenu> resultList = new ArrayList<>();
		initMenuCheckTree(rootMenu, checkedIdArray);
		resultList.add(rootMenu);
		return resultList;
	}

	public void initMenuCheckTree(SysMenu rootMenu,String[] checkedIdArray) {
		rootMenu.setId(G.str(rootMenu.getMenuId()));
		rootMenu.setText(rootMenu.getMenuName());
		rootMenu.setIconCls(rootMenu.getMenuIcon());
		
		// A non-negative index means the id appears in the checked list; every node is given an
		// explicit true or false.
		if(Arrays.binarySearch(checkedIdArray, G.str(rootMenu.getMenuId()))>=0){
			rootMenu.setChecked(true);
		}else{
			rootMenu.setChecked(false);
		}
		
		List<SysMenu> menuList = findChildren(rootMenu.getMenuId());
		if ((menuList == null) || menuList.isEmpty()) {
			rootMenu.setLeaf(true);
		} else {
			rootMenu.setLeaf(false);
			rootMenu.setExpanded(true);
			if (rootMenu.getChildren() == null) {
				rootMenu.setChildren(new ArrayList<>());
			}
			for (SysMenu menu : menuList) {
				rootMenu.getChildren().add(menu);
				initMenuCheckTree(menu, checkedIdArray);
			}
		}
	}

	@Override
	public void clear() {
	}

	@Override
	public SysMenu findByMenuName(String menuName) {
		SysMenu param = new SysMenu();
		param.setMenuName(menuName);
		return sysMenuMapper.selectOne(param);
	}

	/**
	 * A null menuId becomes an equality test on null.
	 */
	@Override
	public List<SysMenu> findChildren(Long menuId) {
		Example example = new Example(SysMenu.class);
		example.createCriteria().andEqualTo("menuParent", menuId);
		example.orderBy("menuWeight").asc();
		return sysMenuMapper.selectByExample(example);
	}

}

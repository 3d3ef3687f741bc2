/*
 * Reads and edits organization rows and turns them into tree nodes, with findChildren returning
 * one level ordered by orgNumber. initOrgTree builds a plain organization tree.
 * initOrgUserCheckTree also hangs each organization's users under it as leaf nodes.
 * findAllParentOrg climbs from a user's organization through orgParent links;
 * SysPermissionServiceImpl and SysRoleServiceImpl use that chain.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.mybatis.mapper.SysOrgMapper;
import com.lordavio.bms.mgt.service.SysOrgService;
import com.lordavio.bms.mgt.service.SysUserService;
import com.lordavio.bms.mgt.util.G;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
public class SysOrgServiceImpl implements SysOrgService {
	@Autowired
	SysOrgMapper sysOrgMapper;

	@Autowired
	SysUserService sysUserService;

	@Override
	public int insert(SysOrg org) {
		return sysOrgMapper.insert(org);
	}

	@Override
	public int update(SysOrg org) {
		return sysOrgMapper.updateByPrimaryKey(org);
	}

	@Override
	public void remove(SysOrg org) {
		sysOrgMapper.deleteByPrimaryKey(org.getOrgId());
	}

	@Override
	public SysOrg findOrgById(Long id) {
		return sysOrgMapper.selectByPrimaryKey(id);
	}

	@Override
	public List<SysOrg> findChildren(Long id) {
		Example example = new Example(SysOrg.class);
		example.createCriteria().andEqualTo("orgParent", id);
		example.orderBy("orgNumber").asc();
		return sysOrgMapper.selectByExample(example);
	}

	/**
	 * Org node ids get a "G" prefix and user node ids a "U" prefix, so the two kinds cannot
	 * collide in one tree, while realId keeps the bare id. checkMode decides which kinds get a
	 * checked flag: "GU" marks both, "U" marks only users, and the other kind keeps whatever the
	 * flag held before.
	 */
	@Override
	public void initOrgUserCheckTree(SysOrg rootOrg, String checkMode) {
		rootOrg.setId("G" + G.str(rootOrg.getOrgId()));
		rootOrg.setRealId(G.str(rootOrg.getOrgId()));
		rootOrg.setText(rootOrg.getOrgName());
		rootOrg.setIconCls("orgtree_group");
		rootOrg.setType("G");
		if (checkMode.contains("G")) {
			rootOrg.setChecked(false);
		}
		List<SysOrg> orgList = findChildren(rootOrg.getOrgId());
		if ((orgList == null) || orgList.isEmpty()) {
			rootOrg.setLeaf(true);
		} else {
			rootOrg.setLeaf(false);
			rootOrg.setExpanded(true);
			if (rootOrg.getChildren() == null) {
				rootOrg.setChildren(new ArrayList<>());
			}
			for (SysOrg org : orgList) {
				rootOrg.getChildren().add(org);
				initOrgUserCheckTree(org, checkMode);
			}
		}
		// Users are added after all child organizations, so in each org's children list the
		// sub-orgs come first and then the users; an org with only users stays marked as a leaf
		// here.
		List<SysUser> userList = sysUserService.findByOrgId(rootOrg.getOrgId());
		if ((userList != null) && !userList.isEmpty()) {
			if (rootOrg.getChildren() == null) {
				rootOrg.setChildren(new ArrayList<>());
			}
			for (SysUser sysUser : userList) {
				sysUser.setId("U" + G.str(sysUser.getUserId()));
				sysUser.setRealId(G.str(sysUser.getUserId()));
				sysUser.setText(sysUser.getUserName());
				sysUser.setIconCls("user");
				sysUser.setType("U");
				sysUser.setLeaf(true);
				if (checkMode.contains("U")) {
					sysUser.setChecked(false);
				}
				rootOrg.getChildren().add(sysUser);
			}
		}
	}

	/**
	 * The list runs from the user's own organization up toward the top. The climb stops at the
	 * first parent that either is not found or has a null orgCode, and that org is not included.
	 */
	@Override
	public List<SysOrg> findAllParentOrg(SysUser sysUser) {
		List<SysOrg> sysOrgList = new ArrayList<>();
		SysOrg parentOrg = findOrgById(sysUser.getOrgId());
		while (parentOrg != null && parentOrg.getOrgCode() != null) {
			sysOrgList.add(parentOrg);
			parentOrg = findOrgById(parentOrg.getOrgParent());
		}
		return sysOrgList;
	}

	@Override
	public SysOrg findByOrgName(String orgName) {
		SysOrg param = new SysOrg();
		param.setOrgName(orgName);
		return sysOrgMapper.selectOne(param);
	}

	@Override
	public void initOrgTree(SysOrg rootOrg) {
		rootOrg.setId(G.str(rootOrg.getOrgId()));
		rootOrg.setText(rootOrg.getOrgName());
		rootOrg.setIconCls("orgtree_group");
		List<SysOrg> orgList = findChildren(rootOrg.getOrgId());
		if ((orgList == null) || orgList.isEmpty()) {
			rootOrg.setLeaf(true);
		} else {
			rootOrg.setLeaf(false);
			rootOrg.setExpanded(true);
			// Always replaces the children list, whereas the other builders keep an existing one.
			rootOrg.setChildren(new ArrayList<>());
			for (SysOrg org : orgList) {
				rootOrg.getChildren().add(org);
				initOrgTree(org);
			}
		}
	}
}

/*
 * Stores and queries role assignments, each row tying a role id to an object given by type and id,
 * through thin calls to the generated mapper. SysRoleServiceImpl reads it by type "U" or "G" to
 * collect a user's roles, and clears it by role id before deleting a role.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.mybatis.domain.SysRoleObj;
import com.lordavio.bms.mgt.mybatis.mapper.SysRoleObjMapper;
import com.lordavio.bms.mgt.service.SysRoleObjService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SysRoleObjServiceImpl implements SysRoleObjService {

	@Autowired
	SysRoleObjMapper sysRoleObjMapper;

	/**
	 * Returns all roles attached to one object, e.g. type "G" with an org id.
	 */
	@Override
	public List<SysRoleObj> findRoleObjs(String objType, Long objId) {
		SysRoleObj param = new SysRoleObj();
		param.setObjType(objType);
		param.setObjId(objId);
		return sysRoleObjMapper.select(param);
	}

	@Override
	public void remove(SysRoleObj sysRoleObj) {
		sysRoleObjMapper.deleteByPrimaryKey(sysRoleObj.getRoleObjId());
	}

	@Override
	public SysRoleObj insert(SysRoleObj sysRoleObj) {
		sysRoleObjMapper.insert(sysRoleObj);
		return sysRoleObj;
	}

	@Override
	public SysRoleObj update(SysRoleObj sysRoleObj) {
		sysRoleObjMapper.updateByPrimaryKey(sysRoleObj);
		return sysRoleObj;
	}

	/**
	 * Deletes every assignment of the role, whatever object it is attached to.
	 */
	@Override
	public void deleteByRoleId(Long roleId) {
		SysRoleObj param = new SysRoleObj();
		param.setRoleId(roleId);
		sysRoleObjMapper.delete(param);
	}

	@Override
	public List<SysRoleObj> findByRoleId(Long roleId) {
		SysRoleObj param = new SysRoleObj();
		param.setRoleId(roleId);
		return sysRoleObjMapper.select(param);
	}
}

/*
 * JSON endpoints under /sysroleobj that manage a role's entries through SysRoleObjService. Entries
 * can be listed by a numeric role id or by a role key. The key is first resolved to a role through
 * SysRoleService, the only use of that service here.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.mybatis.domain.SysRole;
import com.lordavio.bms.mgt.mybatis.domain.SysRoleObj;
import com.lordavio.bms.mgt.service.SysRoleObjService;
import com.lordavio.bms.mgt.service.SysRoleService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"sysroleobj"})
public class SysRoleObjController {
    @Autowired
    SysRoleService roleService;

    @Autowired
    SysRoleObjService roleObjService;

    @RequestMapping(value = {"list"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap list(@RequestParam(value = "roleId", required = true) Long roleId) {
        // Both list endpoints return the entries under the same key, roleObjList, so a client can
        // read either response the same way.
        return ResultMap.successResult().set("roleObjList", roleObjService.findByRoleId(roleId));
    }

    @RequestMapping(value = {"listbykey"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap listByKey(@RequestParam(value = "roleKey", required = true) String roleKey) {
        // If no role matches the key and findByRoleKey returns null, the getRoleId call below
        // throws a NullPointerException instead of returning a result.
        SysRole sysRole = roleService.findByRoleKey(roleKey);

        return ResultMap.successResult().set("roleObjList", roleObjService.findByRoleId(sysRole.getRoleId()));
    }

    @RequestMapping(value = {"add"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap add(@RequestBody SysRoleObj sysRoleObj) {
        // The body is JSON here; the id in the response is read from the same object after insert.
        roleObjService.insert(sysRoleObj);

        // roleObjId is set only if the service writes the generated key back into sysRoleObj.
        return ResultMap.successResult().set("roleObjId", sysRoleObj.getRoleObjId());
    }

    @RequestMapping(value = {"delete"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap delete(@RequestBody SysRoleObj sysRoleObj) {
        roleObjService.remove(sysRoleObj);

        return ResultMap.successResult();
    }

}

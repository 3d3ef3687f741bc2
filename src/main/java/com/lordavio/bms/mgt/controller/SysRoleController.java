/*
 * JSON endpoints under /sysrole for paging, adding, deleting and updating roles through
 * SysRoleService. list and add bind form parameters. delete and update read a JSON body, so
 * clients must send a different content type depending on the call.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.mybatis.domain.SysRole;
import com.lordavio.bms.mgt.service.SysRoleService;
import com.github.pagehelper.PageInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"sysrole"})
public class SysRoleController {
    @Autowired
    SysRoleService roleService;

    @RequestMapping(value = {"list"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap list(@RequestParam(value = "page", required = true) int page,
                          @RequestParam(value = "limit", required = true) int limit,
                          SysRole criteria) {
        PageInfo<SysRole> rolePages = roleService.pageRole(page, limit, criteria);
        // The total comes from PageInfo, covering every matching row, while roleList holds only
        // the rows of the requested page.
        return ResultMap.successResult().set("totalCount", rolePages.getTotal()).set("roleList", rolePages.getList());
    }

    @RequestMapping(value = {"add"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap add(@ModelAttribute SysRole sysRole) {
        // Bound from form fields by @ModelAttribute, unlike delete and update, which expect a JSON
        // body.
        roleService.insert(sysRole);

        // roleId is read back after insert, so it reflects whatever key the service writes into
        // sysRole.
        return ResultMap.successResult().set("roleId", sysRole.getRoleId());
    }

    @RequestMapping(value = {"delete"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap delete(@RequestBody SysRole sysRole) {
        roleService.remove(sysRole);

        return ResultMap.successResult();
    }

    @RequestMapping(value = {"update"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap update(@RequestBody SysRole sysRole) {
        roleService.update(sysRole);

        return ResultMap.successResult();
    }

}

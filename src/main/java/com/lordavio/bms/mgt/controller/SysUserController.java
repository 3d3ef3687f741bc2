/*
 * JSON endpoints under /sysuser for paging users, editing them, handling passwords and checking
 * login names, all delegated to SysUserService. Only add hashes the password itself. changepwd,
 * resetpwd and login pass their values on as received. Success is reported unless a service call
 * throws.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.service.SysUserService;
import com.github.pagehelper.PageInfo;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.crypto.hash.Md5Hash;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"sysuser"})
public class SysUserController {
    @Autowired
    SysUserService sysUserService;

    @RequestMapping(value = {"list"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap list(
        @RequestParam(value = "page", required = true) int page,
        @RequestParam(value = "limit", required = true) int limit,
        SysUser criteria) {

        // page and limit are required, and criteria is bound from the remaining request
        // parameters.
        PageInfo<SysUser> userPages = sysUserService.pageSysUser(page, limit, criteria);

        // totalCount counts every matching user, and userList holds only the rows of the requested
        // page.
        return ResultMap.successResult().set("totalCount", userPages.getTotal()).set("userList", userPages.getList());
    }

    @RequestMapping(value = {"add"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap add(@ModelAttribute SysUser user) {
        // The stored value is the Base64 text of the MD5 digest of the submitted password,
        // computed before insert so the plain text never reaches the service.
        user.setPassword(new Md5Hash(user.getPassword()).toBase64());
        sysUserService.insert(user);

        // userId is read back from the same object, so it appears only if insert fills in the
        // generated key.
        return ResultMap.successResult().set("userId", user.getUserId());
    }

    @RequestMapping(value = {"delete"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap delete(@RequestBody SysUser user) {
        // Delete expects a JSON body, while add and update bind form parameters.
        sysUserService.remove(user);
        return ResultMap.successResult();
    }

    @RequestMapping(value = {"update"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap update(@ModelAttribute SysUser user) {
        // update does not rehash the password field; the bound user is passed on unchanged.
        sysUserService.update(user);

        return ResultMap.successResult();
    }

    @RequestMapping(value = {"changepwd"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap changePwd(@RequestParam(value = "oldPassword", required = true) String oldPassword,
                               @RequestParam(value = "newPassword", required = true) String newPassword,
                               HttpServletRequest request) {

        // Both passwords are forwarded exactly as received, and the user whose password changes is
        // not given to the service here.
        sysUserService.changePwd(oldPassword, newPassword);

        return ResultMap.successResult();
    }

    @RequestMapping(value = {"resetpwd"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap resetPwd(@RequestParam(value = "loginName") String loginName) {

        // Only the login name is sent, and no new password comes from the client.
        sysUserService.resetPwd(loginName);

        return ResultMap.successResult();
    }

    @RequestMapping(value = {"checkLoginName"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap checkLoginName(@RequestParam(value = "loginName", required = true) String loginName) {

        // The response key is spelled isExits, and clients must read that exact name.
        return ResultMap.successResult().set("isExits", sysUserService.checkLoginName(loginName));
    }

    @RequestMapping(value = {"login"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap login(
            @RequestParam(value = "userName") String userName,
            @RequestParam(value = "password") String password) {
        // The call returns nothing, so a failed login reaches the client only if the service
        // throws.
        sysUserService.login(userName, password);

        return ResultMap.successResult();
    }
}

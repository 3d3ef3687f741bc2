/*
 * JSON endpoints under /sysmenu for editing menus and fetching menu trees, each delegating to
 * SysMenuService. Edit calls return a ResultMap. menutree and menuCheckTree return the service's
 * data as the bare response body. menusessiontree wraps its list in a ResultMap.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.mybatis.domain.SysMenu;
import com.lordavio.bms.mgt.service.SysMenuService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"sysmenu"})
public class SysMenuController {
    @Autowired
    SysMenuService sysMenuService;

    @RequestMapping(value = {"add"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap saveMenu(@RequestBody SysMenu menuEntity) {
        // The new id is read back from the same object after insert, so it is present only if the
        // service fills it in.
        sysMenuService.insert(menuEntity);
        return ResultMap.successResult().set("menuId", menuEntity.getMenuId());
    }

    @RequestMapping(value = {"update"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap updateMenu(@RequestBody SysMenu menuEntity) {
        sysMenuService.update(menuEntity);
        return ResultMap.successResult();
    }

    @RequestMapping(value = {"delete"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap deleteMenu(@RequestBody SysMenu menuEntity) {
        sysMenuService.remove(menuEntity);
        return ResultMap.successResult();
    }

    @RequestMapping(value = {"menutree"}, method = {RequestMethod.POST})
    @ResponseBody
    public Object getMenuTreeJson(@RequestParam(value = "rootMenuId", defaultValue = "1") Long rootMenuId) {
        // rootMenuId defaults to 1 when the parameter is absent.
        SysMenu rootMenu = sysMenuService.findMenuById(rootMenuId);
        if (rootMenu == null) {
            // An unknown id becomes a BusinessException, with the id filling placeholder {0} of
            // the message.
            throw new BusinessException("菜单ID[{0}]不存在", rootMenuId);
        }
        // The return value is not used; only changes made to rootMenu itself reach the response.
        sysMenuService.initMenuTree(rootMenu);
        List<SysMenu> resultList = new ArrayList();
        // The root is wrapped in a one-element list, so the client receives an array holding a
        // single tree.
        resultList.add(rootMenu);
        return resultList;
    }

    @RequestMapping(value = {"menusessiontree"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap getMenuSessionTree(@RequestParam(value = "rootMenuId", defaultValue = "1") Long rootMenuId, HttpServletRequest request) {
        // The request is passed on so that the service can work from the caller's session; the
        // result is wrapped in a ResultMap, unlike menutree's bare list.
        List<SysMenu> resultList = sysMenuService.getSessionMenuTree(rootMenuId, request);
        return ResultMap.successResult(resultList);
    }

    @RequestMapping(value = {"menuCheckTree"}, method = {RequestMethod.POST})
    @ResponseBody
    public Object getMenuCheckTree(@RequestParam(value = "rootMenuId", defaultValue = "1") Long rootMenuId,
                                   @RequestParam("checkedIds") String checkedIds) {
        // checkedIds is a single string that is forwarded unparsed; the service decides its
        // format.
        return sysMenuService.findMenuCheckedTree(rootMenuId, checkedIds);
    }
}

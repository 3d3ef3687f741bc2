/*
 * Reads and replaces permission selections under /permission. A selection is identified by three
 * values: an object type, an object id and a permission type. The stored ids are returned under
 * the key checkedIds.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.service.SysPermissionService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"permission"})
public class SysPermissionController {
    @Autowired
    SysPermissionService sysPermissionService;

    @RequestMapping(value = {"checkedMenu"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap list(@RequestParam(value = "pObjType", required = true) String pObjType,
                          @RequestParam(value = "pObjId", required = true) Long pObjId,
                          @RequestParam(value = "pType", required = true) String pType) {

        // All three parameters are required, so a request missing any of them is rejected before
        // the service is called.
        return ResultMap.successResult().set("checkedIds", sysPermissionService.findCheckedIds(pObjType, pObjId, pType));
    }

    @RequestMapping(value = {"add"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap add(@RequestParam(value = "pObjType", required = true) String pObjType,
                         @RequestParam(value = "pObjId", required = true) Long pObjId,
                         @RequestParam(value = "pType", required = true) String pType,
                         @RequestParam(value = "checkedIds", required = true) String checkedIds) {

        // Clearing runs before saving for the same three keys, so the posted checkedIds are
        // written after the clear. Reversing the two calls would let the clear act on the ids just
        // saved.
        sysPermissionService.clearPermission(pObjType, pObjId, pType);
        sysPermissionService.savePermission(pObjType, pObjId, pType, checkedIds);
        return ResultMap.successResult();
    }

}

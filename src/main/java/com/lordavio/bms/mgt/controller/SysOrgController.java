/*
 * JSON endpoints under /sysorg for editing organizations and fetching organization trees through
 * SysOrgService. Each tree endpoint loads a root by id, defaulting to 1, and rejects an unknown id
 * with a BusinessException. It then has the service fill the tree and returns the root alone
 * inside a one-element list. orgtree and orgselecttree run the same steps and return the same
 * data.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.mybatis.domain.SysOrg;
import com.lordavio.bms.mgt.service.SysOrgService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = {"sysorg"})
public class SysOrgController {
    @Autowired
    SysOrgService sysOrgService;

    @RequestMapping(value = {"add"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap saveOrg(@RequestBody SysOrg org) {
        sysOrgService.insert(org);

        // orgId is read from the object after insert, so it is set only if the service writes the
        // generated key back.
        return ResultMap.successResult().set("orgId", org.getOrgId());
    }

    @RequestMapping(value = {"delete"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap delete(@RequestBody SysOrg org) {
        sysOrgService.remove(org);
        return ResultMap.successResult();
    }

    @RequestMapping(value = {"update"}, method = {RequestMethod.POST})
    @ResponseBody
    public ResultMap update(@RequestBody SysOrg org) {
        sysOrgService.update(org);
        return ResultMap.successResult();
    }

    @RequestMapping(value = {"orgtree"}, method = {RequestMethod.POST})
    @ResponseBody
    public Object getOrgTreeJson(@RequestParam(value = "rootOrgId", defaultValue = "1") Long rootOrgId) {
        SysOrg rootOrg = sysOrgService.findOrgById(rootOrgId);
        if (rootOrg == null) {
            throw new BusinessException("菜单ID[{0}]不存在", rootOrgId);
        }
        // The tree comes back through rootOrg rather than through a return value, so the service
        // must build it on that object.
        sysOrgService.initOrgTree(rootOrg);
        List<SysOrg> resultList = new ArrayList();
        resultList.add(rootOrg);
        return resultList;
    }

    @RequestMapping(value = {"orgselecttree"}, method = {RequestMethod.POST})
    @ResponseBody
    public Object getOrgSelectTreeJson(@RequestParam(value = "rootOrgId", defaultValue = "1") Long rootOrgId) {
        SysOrg rootOrg = sysOrgService.findOrgById(rootOrgId);
        if (rootOrg == null) {
            throw new BusinessException("菜单ID[{0}]不存在", rootOrgId);
        }
        // Same steps as getOrgTreeJson; the two mappings differ only in their path.
        sysOrgService.initOrgTree(rootOrg);
        List<SysOrg> resultList = new ArrayList();
        resultList.add(rootOrg);
        return resultList;
    }

    @RequestMapping(value = {"orgUserCheckTree"}, method = {RequestMethod.POST})
    @ResponseBody
    public Object getOrgUserCheckTreeJson(@RequestParam(value = "rootOrgId", defaultValue = "1") Long rootOrgId, @RequestParam(value = "checkMode", defaultValue = "") String checkMode) {
        SysOrg rootOrg = sysOrgService.findOrgById(rootOrgId);
        if (rootOrg == null) {
            throw new BusinessException("菜单ID[{0}]不存在", rootOrgId);
        }
        // Unlike the other two trees, this one also receives checkMode, which the service uses to
        // build the checked user tree.
        sysOrgService.initOrgUserCheckTree(rootOrg, checkMode);
        List<SysOrg> resultList = new ArrayList();
        resultList.add(rootOrg);
        return resultList;
    }

}

/*
 * Provides POST endpoints under /query/exportscheme for export schemes, each delegating to
 * ComQueryExportSchemeService. They cover a paged list filtered by bound criteria, form-bound add
 * and update, removal by id, and a check by query id.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryExportScheme;
import com.lordavio.bms.mgt.component.service.ComQueryExportSchemeService;
import com.github.pagehelper.PageInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/query/exportscheme")
public class ComQueryExportSchemeController {

	@Autowired
	ComQueryExportSchemeService exportSchemeService;
	
	// 分页查询导出方案
	@ResponseBody
	@RequestMapping(value="list",method=RequestMethod.POST)
	public ResultMap list(
			@RequestParam(value="page",required=true)int page,
			@RequestParam(value="limit",required=true)int limit,
			ComQueryExportScheme criteria){
		// The reply holds the total count across all pages and, under exportSchemeList, the rows
		// of the requested page.
		PageInfo<ComQueryExportScheme> exportSchemePages=exportSchemeService.pageExportScheme(page, limit, criteria);
		return ResultMap.successResult().set("totalCount", exportSchemePages.getTotal()).set("exportSchemeList", exportSchemePages.getList());
	}
	
	// 添加导出方案
	@ResponseBody
	@RequestMapping(value="/add",method=RequestMethod.POST)
	public ResultMap add(@ModelAttribute ComQueryExportScheme exportScheme){
		exportSchemeService.insert(exportScheme);
		// No id is returned, so a client that needs the new scheme has to list again.
		return ResultMap.successResult();
	}
	
	// 更新导出方案
	@ResponseBody
	@RequestMapping(value="/update",method=RequestMethod.POST)
	public ResultMap update(@ModelAttribute ComQueryExportScheme exportScheme){
		exportSchemeService.update(exportScheme);
		return ResultMap.successResult();
	}
	
	// 删除导出方案
	@ResponseBody
	@RequestMapping(value="/remove",method=RequestMethod.POST)
	public Object remove(@RequestParam(value="id",required=true)Long id){
		// id is required, so Spring rejects a request without it before the service runs.
		exportSchemeService.remove(id);
		return ResultMap.successResult();
	}

	// 根据查询ID检查导出方案
	@ResponseBody
	@RequestMapping(value="/exits",method=RequestMethod.POST)
	public Object exits(@RequestParam(value="queryId",required=true)Long queryId){
		// The service's result is returned as it is, not wrapped in a ResultMap, so the response
		// shape is whatever the service gives back.
		return exportSchemeService.exits(queryId);
	}
}

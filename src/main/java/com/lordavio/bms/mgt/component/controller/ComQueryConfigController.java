/*
 * Exposes POST endpoints under /query/config that bind a query-condition config from form fields,
 * hand it to ComQueryConfigService and wrap the outcome in a ResultMap. save chooses between
 * insert and update by whether an id was posted. add and update each force one path, and find
 * looks up configs by query id.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryConfig;
import com.lordavio.bms.mgt.component.service.ComQueryConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/query/config")
public class ComQueryConfigController {

	@Autowired
	ComQueryConfigService queryConfigService;
	
	// 保存查询条件配置信息
	@ResponseBody
	@RequestMapping(value="save",method=RequestMethod.POST)
	public ResultMap save(@ModelAttribute ComQueryConfig queryConfig){
		// A missing id means a new record. Any posted id goes to update, even one that matches no
		// row.
		if(queryConfig.getId()==null){
			queryConfigService.insert(queryConfig);
		}else{
			queryConfigService.update(queryConfig);
		}
		// The id is read from the bound object after the service call. After an insert it is
		// non-null only if the service writes the generated key back into that object.
		return ResultMap.successResult().set("queryConfigId", queryConfig.getId());
	}
	
	// 添加查询条件配置信息
	@ResponseBody
	@RequestMapping(value="add",method=RequestMethod.POST)
	public ResultMap add(@ModelAttribute ComQueryConfig queryConfig){
		queryConfigService.insert(queryConfig);
		return ResultMap.successResult().set("queryConfigId", queryConfig.getId());
	}
	
	// 更新查询条件配置信息
	@ResponseBody
	@RequestMapping(value="update",method=RequestMethod.POST)
	public ResultMap update(@ModelAttribute ComQueryConfig queryConfig){
		queryConfigService.update(queryConfig);
		return ResultMap.successResult();
	}
	
	// 根据「查询ID」查找「查询条件配置」信息
	@ResponseBody
	@RequestMapping(value="find",method=RequestMethod.POST)
	public ResultMap findQueryConfig(@RequestParam(value="queryId",required=true)Long queryId){
		return ResultMap.successResult(queryConfigService.findByQueryId(queryId));
	}
	
}

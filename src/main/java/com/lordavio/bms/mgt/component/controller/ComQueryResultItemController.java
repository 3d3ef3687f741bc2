/*
 * Handles POST endpoints under /query/result for the result items of a query: paged listing, add,
 * update, delete and reordering. Each delegates to ComQueryResultItemService and replies with a
 * ResultMap. add and update bind form fields, while delete and sort read a JSON body.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryResultItem;
import com.lordavio.bms.mgt.component.service.ComQueryResultItemService;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/query/result")
public class ComQueryResultItemController {

	@Autowired
	ComQueryResultItemService resultItemService;
	
	// 分页查询查询结果项
	@ResponseBody
	@RequestMapping(value="list",method=RequestMethod.POST)
	public ResultMap list(
			@RequestParam(value="page",required=true)int page,
			@RequestParam(value="limit",required=true)int limit,
			ComQueryResultItem criteria){
		// The reply pairs the total count across all pages with the rows of the requested page
		// under resultItemList.
		PageInfo<ComQueryResultItem> resultItemPages=resultItemService.pageResultItem(page, limit, criteria);
		return ResultMap.successResult().set("totalCount", resultItemPages.getTotal()).set("resultItemList", resultItemPages.getList());
	}
	
	// 增加查询结果项
	@ResponseBody
	@RequestMapping(value="add",method=RequestMethod.POST)
	public ResultMap add(@ModelAttribute ComQueryResultItem resultItem){
		resultItemService.insert(resultItem);
		// The new item's id is read back from the bound object after insert. It is null unless the
		// service sets it.
		return ResultMap.successResult().set("resultItemId", resultItem.getId());
	}
	
	// 修改查询结果项
	@ResponseBody
	@RequestMapping(value="update",method=RequestMethod.POST)
	public ResultMap update(@ModelAttribute ComQueryResultItem resultItem){
		resultItemService.update(resultItem);
		return ResultMap.successResult();
	}
	
	// 删除查询结果项
	@ResponseBody
	@RequestMapping(value="delete",method=RequestMethod.POST)
	public ResultMap delete(@RequestBody ComQueryResultItem resultItem){
		// The whole item arrives as JSON, so the service receives every field the client sent, not
		// just an id.
		resultItemService.remove(resultItem);
		return ResultMap.successResult();
	}
	
	// 查询结果项排序
	@ResponseBody
	@RequestMapping(value="sort",method=RequestMethod.POST)
	public ResultMap sort(@RequestBody List<Map<String, Object>> data){
		// Each map in the JSON array is passed on unchanged, and the service decides which keys it
		// must carry.
		resultItemService.sort(data);
		return ResultMap.successResult();
	}
	
}

/*
 * Offers POST endpoints under /query/item for a query's search items, passing them to
 * ComQuerySearchItemService. It supports a paged list filtered by bound criteria, form-bound add
 * and update, and delete and reorder that take a JSON body. Each reply is a ResultMap.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQuerySearchItem;
import com.lordavio.bms.mgt.component.service.ComQuerySearchItemService;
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
@RequestMapping("/query/item")
public class ComQuerySearchItemController {

	@Autowired
	ComQuerySearchItemService queryItemService;
	
	// list query items
	@ResponseBody
	@RequestMapping(value="list",method=RequestMethod.POST)
	public ResultMap list(
			@RequestParam(value="page",required=true)int page,
			@RequestParam(value="limit",required=true)int limit,
			ComQuerySearchItem criteria){
		// criteria is bound from request parameters without an annotation, so any of its
		// properties posted alongside page and limit filter the list.
		PageInfo<ComQuerySearchItem> queryItemResults=queryItemService.pageQueryItem(page, limit, criteria);
		return ResultMap.successResult().set("totalCount", queryItemResults.getTotal()).set("queryItemList", queryItemResults.getList());
	}
	
	// 添加查询项
	@ResponseBody
	@RequestMapping(value="add",method=RequestMethod.POST)
	public ResultMap add(@ModelAttribute ComQuerySearchItem queryItem){
		queryItemService.insert(queryItem);
		// queryItemId is taken from the bound object after insert, so it is null unless the
		// service fills in the generated key.
		return ResultMap.successResult().set("queryItemId", queryItem.getId());
	}
	
	// update query item
	@ResponseBody
	@RequestMapping(value="update",method=RequestMethod.POST)
	public ResultMap update(@ModelAttribute ComQuerySearchItem queryItem){
		queryItemService.update(queryItem);
		return ResultMap.successResult();
	}
	
	// 删除查询项
	@ResponseBody
	@RequestMapping(value="delete",method=RequestMethod.POST)
	public ResultMap delete(@RequestBody ComQuerySearchItem queryItem){
		// delete takes a JSON body rather than form fields, unlike add and update.
		queryItemService.remove(queryItem);
		return ResultMap.successResult();
	}
	
	// 查询项排序
	@ResponseBody
	@RequestMapping(value="sort",method=RequestMethod.POST)
	public ResultMap sort(@RequestBody List<Map<String, Object>> data){
		// The list order and the map contents reach the service exactly as posted. This method
		// assigns no positions itself.
		queryItemService.sort(data);
		return ResultMap.successResult();
	}
	
}

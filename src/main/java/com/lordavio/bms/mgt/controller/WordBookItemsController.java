/*
 * Serves create, read, update and delete for the entries of one word book under the wordbookitem
 * path, wrapping each service result in a ResultMap success result. Listing is keyed by the parent
 * word book id, while add, delete and update take a whole WordBookItem as a JSON body.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.mybatis.domain.WordBookItem;
import com.lordavio.bms.mgt.service.WordBookItemService;
import com.lordavio.bms.mgt.service.WordBookService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("wordbookitem")
public class WordBookItemsController {
	@Autowired
	WordBookService wordBookService;
	@Autowired
	WordBookItemService wordBookItemService;
	/**
	 * 词典项列表
	 * @param wbId
	 * @return
	 */
	@RequestMapping(value="list",method=RequestMethod.POST)
	@ResponseBody
	public ResultMap list(@RequestParam(value="wbId",required=true)Long wbId){
		// wbId is required, so a request without it fails at binding before this line. The Long is
		// unboxed into the long parameter of findByWbId.
		return ResultMap.successResult().set("wbiList", wordBookItemService.findByWbId(wbId));
	}
	
	/**
	 * 添加词典项
	 * @param wordBookItem
	 * @return
	 */
	@RequestMapping(value="add",method=RequestMethod.POST,headers="Accept=application/json")
	@ResponseBody
	public ResultMap add(@RequestBody WordBookItem wordBookItem){
		wordBookItemService.insert(wordBookItem);
		// The id is read after insert so the client learns the key that WordBookItem generates
		// with IDENTITY.
		return ResultMap.successResult().set("wbiId", wordBookItem.getWbiId());
	}
	
	@RequestMapping(value="delete",method=RequestMethod.POST)
	@ResponseBody
	public ResultMap delete(@RequestBody WordBookItem wordBookItem){
		// The full item from the body is passed on, and the service decides which fields select
		// the row.
		wordBookItemService.remove(wordBookItem);
		return ResultMap.successResult();
	}
	
	@RequestMapping(value="update",method=RequestMethod.POST)
	@ResponseBody
	public ResultMap update(@RequestBody WordBookItem wordBookItem){
		wordBookItemService.update(wordBookItem);
		return ResultMap.successResult();
	}
}

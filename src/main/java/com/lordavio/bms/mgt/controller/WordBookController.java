/*
 * Exposes word book maintenance over HTTP under the wordbook path: paged listing, add, delete,
 * update, lookup by key and publish, each handing straight to WordBookService. Every handler
 * returns its result as the response body, and all but the key lookup wrap it in a ResultMap
 * success result.
 */
package com.lordavio.bms.mgt.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.mybatis.domain.WordBook;
import com.lordavio.bms.mgt.service.WordBookService;
import com.github.pagehelper.PageInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("wordbook")
public class WordBookController {
	@Autowired
	WordBookService wordBookService;
	/**
	 * 词典分页列表
	 * @param page
	 * @param limit
	 * @param criteria
	 * @return
	 */
	@RequestMapping(value="list",method=RequestMethod.POST)
	@ResponseBody
	public ResultMap list(@RequestParam(value="page",required=true)int page,@RequestParam(value="limit",required=true)int limit,WordBook criteria){
		
		// page and limit are passed through unchanged, while criteria has no RequestBody
		// annotation, so Spring fills it from request parameters whose names match WordBook
		// properties.
		PageInfo<WordBook> wbPages = wordBookService.pageWordBook(page, limit, criteria);
		
		// totalCount is the match count across all pages, while wbList holds only the rows of the
		// requested page.
		return ResultMap.successResult().set("totalCount", wbPages.getTotal()).set("wbList", wbPages.getList());
	}
	
	/**
	 * 添加词典
	 * @param wordBook
	 * @return
	 */
	@RequestMapping(value="add",method=RequestMethod.POST,headers="Accept=application/json")
	@ResponseBody
	public ResultMap add(@RequestBody WordBook wordBook){
		wordBookService.insert(wordBook);
		// The id is read after insert so the response can carry the key that WordBook generates
		// with IDENTITY.
		return ResultMap.successResult().set("wbId", wordBook.getWbId());
	}
	
	@RequestMapping(value="delete",method=RequestMethod.POST)
	@ResponseBody
	public ResultMap delete(@RequestBody WordBook wordBook){
		wordBookService.remove(wordBook);
		return ResultMap.successResult();
	}
	
	@RequestMapping(value="update",method=RequestMethod.POST)
	@ResponseBody
	public ResultMap update(@RequestBody WordBook wordBook){
		wordBookService.update(wordBook);
		return ResultMap.successResult();
	}
	
	/**
	 * 按key返回字典
	 * @param wbKey
	 */
	@RequestMapping(value = "/data/{wbKey}")
	@ResponseBody
	public Object findByWbKey(@PathVariable String wbKey) {
		// Returns the WordBook itself rather than a ResultMap, and the mapping names no HTTP
		// method, so this path answers any method.
		return wordBookService.findByWbKey(wbKey);
	}
	
	/**
	 * 发布
	 * @param wbId
	 */
	@RequestMapping(value = "/publish/{wbId}")
	@ResponseBody
	public ResultMap publish(@PathVariable String wbId) {
		// The id stays the raw path string, because publish declares a String parameter.
		wordBookService.publish(wbId);
		return ResultMap.successResult();
	}
}

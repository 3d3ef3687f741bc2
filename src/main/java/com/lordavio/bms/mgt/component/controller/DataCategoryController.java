/*
 * Manages data categories under the datacategory path. add, delete and update read a JSON body and
 * pass it to DataCategoryService. tree returns whatever structure the service builds for the given
 * flags.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.component.mybatis.domain.DataCategory;
import com.lordavio.bms.mgt.component.service.DataCategoryService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("datacategory")
public class DataCategoryController {
	
	@Autowired
	DataCategoryService dataCategoryService;
	
	// add data category
	@ResponseBody
	@RequestMapping(value="add",method=RequestMethod.POST)
	public ResultMap add(@RequestBody DataCategory dataCategory){
		dataCategoryService.insert(dataCategory);
		// The new key is read from dcId, not id, after the service call, so it is null unless the
		// service writes it back.
		return ResultMap.successResult().set("dcId", dataCategory.getDcId());
	}
	
	// delete data category
	@ResponseBody
	@RequestMapping(value="delete",method=RequestMethod.POST)
	public ResultMap delete(@RequestBody DataCategory dataCategory){
		// The full category comes from the JSON body, so the service sees every field sent, not
		// only the key.
		dataCategoryService.delete(dataCategory);
		return ResultMap.successResult();
	}
	
	// update data category
	@ResponseBody
	@RequestMapping(value="update",method=RequestMethod.POST)
	public ResultMap update(@RequestBody DataCategory dataCategory){
		dataCategoryService.update(dataCategory);
		return ResultMap.successResult();
	}
	
	// get the data category tree
	@ResponseBody
	@RequestMapping(value="tree",method=RequestMethod.POST)
	public Object getDataCatetoryTree(@RequestParam(value="flags",defaultValue="")String flags){
		// flags defaults to an empty string when absent, so the service always gets a non-null
		// value. The result is returned unwrapped.
		return dataCategoryService.getDataCatetoryTree(flags);
	}
	
}

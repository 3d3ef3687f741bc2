/*
 * Serves the /query endpoints that manage saved query definitions, each delegating to
 * ComQueryService. The data and Excel endpoints flatten every request parameter into a map of
 * single values. They pass that map, with a query key or ids, to the service. data returns the map
 * the service fills, and the download returns a workbook view the service populates.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQuery;
import com.lordavio.bms.mgt.component.service.ComQueryService;
import com.github.pagehelper.PageInfo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.View;
import org.springframework.web.servlet.view.document.AbstractXlsxView;

@Controller
@RequestMapping("/query")
public class ComQueryController {

	@Autowired
	ComQueryService queryService;

	// list query
	@ResponseBody
	@RequestMapping(value="list",method=RequestMethod.POST)
	public ResultMap list(
			@RequestParam(value="page",required=true)int page,
			@RequestParam(value="limit",required=true)int limit,
			ComQuery criteria){
		// page and limit pass straight through. The reply carries the total row count across all
		// pages beside the rows of the requested page only.
		PageInfo<ComQuery> queryPages=queryService.pageQuery(page, limit, criteria);
		return ResultMap.successResult().set("totalCount", queryPages.getTotal()).set("queryList", queryPages.getList());
	}
	
	// 添加查询
	@ResponseBody
	@RequestMapping(value="add",method=RequestMethod.POST)
	public ResultMap add(@ModelAttribute ComQuery query){
		queryService.insert(query);
		return ResultMap.successResult().set("queryId", query.getId());
	}
	
	// 删除查询
	@ResponseBody
	@RequestMapping(value="delete",method=RequestMethod.POST)
	public ResultMap delete(@RequestBody ComQuery query){
		queryService.remove(query);
		return ResultMap.successResult();
	}
	
	// 修改查询
	@ResponseBody
	@RequestMapping(value="update",method=RequestMethod.POST)
	public ResultMap update(@ModelAttribute ComQuery query){
		queryService.update(query);
		return ResultMap.successResult();
	}
	
	// 验证查询标识
	@ResponseBody
	@RequestMapping(value="checkKey",method=RequestMethod.POST)
	public ResultMap checkQueryKey(@RequestParam(value="queryKey",required=true)String queryKey){
		// The flag is returned under the key isExits, and clients must read it by that exact
		// spelling.
		return ResultMap.successResult().set("isExits", queryService.checkQueryKey(queryKey));
	}
	
	// 根据查询主键ID获取查询信息
	@ResponseBody
	@RequestMapping(value="find",method=RequestMethod.POST)
	public ResultMap findQuery(@RequestParam(value="queryId",required=true)Long queryId){
		return ResultMap.successResult().set("query", queryService.findQueryById(queryId));
	}
	
	// 根据查询标识获取查询信息
	@ResponseBody
	@RequestMapping(value="/find/key",method=RequestMethod.POST)
	public ResultMap findQueryByKey(@RequestParam(value="queryKey",required=true)String queryKey){
		return ResultMap.successResult().set("query", queryService.findQueryByKey(queryKey));
	}

	
	// 复制查询
	@ResponseBody
	@RequestMapping(value="/copy/{queryId}",method=RequestMethod.POST)
	public ResultMap copy(@PathVariable("queryId")Long queryId){
		queryService.copy(queryId);
		return ResultMap.successResult();
	}
	
	// 根据查询统计
	@ResponseBody
	@RequestMapping(value="data",method=RequestMethod.POST)
	public Object data(@RequestParam(value="queryKey",required=true)String queryKey,HttpServletRequest request){
		// getParameterMap maps each name to a String array, and only the first value of each is
		// kept. For example, a=1&a=2 arrives as a=1, and queryKey itself is copied into the map
		// too.
		Map params=request.getParameterMap();
		Map<String, Object> data=new HashMap<String, Object>();
		for(Iterator<String> keys=params.keySet().iterator();keys.hasNext();){
			String key=keys.next();
			data.put(key, ((String[])params.get(key))[0]);
		}
		Map<String, Object> resultMap=new HashMap<String, Object>();
		// The service writes its results into resultMap, which becomes the JSON body instead of a
		// ResultMap wrapper.
		queryService.data(queryKey,data,resultMap);
		return resultMap;
	}
	
	// 下载excel
	@RequestMapping(value="/download/excel",method=RequestMethod.POST)
	public View downExcel(@RequestParam(value="queryId",required=true)Long queryId,
			@RequestParam(value="schemeId",required=false)Long schemeId,HttpServletRequest request){
		Map params=request.getParameterMap();
		Map<String, Object> data=new HashMap<String, Object>();
		// This uses the same first-value flattening as data, so queryId and schemeId also land in
		// the map as strings.
		for(Iterator<String> keys=params.keySet().iterator();keys.hasNext();){
			String key=keys.next();
			data.put(key, ((String[])params.get(key))[0]);
		}
		// The workbook is filled only when Spring renders the view, after this method returns. The
		// service call and any exception it throws therefore happen during rendering, using the
		// captured data map and ids.
		return new AbstractXlsxView(){
			@Override
			protected void buildExcelDocument(Map<String, Object> model, Workbook workbook, HttpServletRequest request,
					HttpServletResponse response) throws Exception {
				// schemeId may be null because it is optional. The returned query supplies the
				// title used for the file name.
				ComQuery query=queryService.buildDownExcel(workbook,queryId,schemeId,data);
				// URLEncoder applies form encoding, which makes a space '+'; it is put back as %20 so
				// that the downloaded file name keeps the title's spaces.
				String fileName=URLEncoder.encode(query.getTitle()+".xlsx", "UTF-8").replace("+", "%20");
				// The header is set before Spring writes the workbook, so the browser saves it as
				// an attachment. For example, the title My Report is saved as My%20Report.xlsx.
				response.setHeader("Content-disposition", "attachment;filename="+fileName);
			}
			
		};
	}
	
}

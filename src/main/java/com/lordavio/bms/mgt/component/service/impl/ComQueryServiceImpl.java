/*
 * Stores query definitions and runs them. Create, read, update and delete and lookup by key go
 * through ComQueryMapper, while data and buildDownExcel load the query's ComQueryConfig and run
 * its SQL through JdbcTemplate, after SQLUtil.compile merges in the caller's parameters. A query's
 * config, search items and result items are held by separate services keyed by the query id, so
 * findQueryByKey gathers them together and copy duplicates them together. data (on non-paged
 * queries) and buildDownExcel remove "start" and "limit" from the map the caller passed in, so
 * that map is changed.
 */
package com.lordavio.bms.mgt.component.service.impl;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQuery;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryConfig;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryExportScheme;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryResultItem;
import com.lordavio.bms.mgt.component.mybatis.domain.ComQuerySearchItem;
import com.lordavio.bms.mgt.component.mybatis.mapper.ComQueryMapper;
import com.lordavio.bms.mgt.component.service.ComQueryConfigService;
import com.lordavio.bms.mgt.component.service.ComQueryExportSchemeService;
import com.lordavio.bms.mgt.component.service.ComQueryResultItemService;
import com.lordavio.bms.mgt.component.service.ComQuerySearchItemService;
import com.lordavio.bms.mgt.component.service.ComQueryService;
import com.lordavio.bms.mgt.component.util.CloneUtil;
import com.lordavio.bms.mgt.component.util.SQLUtil;
import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.util.G;
import com.lordavio.bms.mgt.wordbook.WByon;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.common.base.Function;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

import tk.mybatis.mapper.entity.Example;

@Component
public class ComQueryServiceImpl implements ComQueryService {

	
	@Autowired
	ComQueryMapper queryMapper;
	
	@Autowired
	JdbcTemplate jdbcTemplate;
	
	@Autowired
	ComQueryResultItemService resultItemService;
	
	@Autowired
	ComQuerySearchItemService searchItemService;
	
	@Autowired
	ComQueryConfigService configService;
	
	@Autowired
	ComQueryExportSchemeService exportSchemeService;
	
	Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Every filter is optional: a null criteria or blank fields leave the criteria empty, so all
	 * queries are returned, sorted by queryKey ascending.
	 */
	@Override
	public PageInfo<ComQuery> pageQuery(int page, int limit, ComQuery criteria) {
        Example example = new Example(ComQuery.class);
        Example.Criteria searchParam = example.createCriteria();
        
		if (criteria != null && !StringUtils.isEmpty(criteria.getQueryKey())) {
			searchParam.andEqualTo("queryKey", criteria.getQueryKey());
		}
		
		if (criteria != null && !StringUtils.isEmpty(criteria.getTitle())) {
			// Title is a substring match, e.g. title "ord" becomes the pattern "%ord%", while
			// queryKey above must match exactly.
			searchParam.andLike("title", "%" + criteria.getTitle() + "%");
		}
        example.orderBy("queryKey").asc();
        // PageHelper pages the next mapper call on this thread, so this call must stay directly
        // before selectByExample. The true flag asks for a total count, which PageInfo exposes
        // beside the page rows.
        PageHelper.startPage(page, limit, true);
        List<ComQuery>  resultList = queryMapper.selectByExample(example);
        return new PageInfo<ComQuery>(resultList);
	}

	@Override
	public int insert(ComQuery query) {
		return queryMapper.insert(query);
	}

	@Override
	public int update(ComQuery query) {
		return queryMapper.updateByPrimaryKey(query);
	}

	@Override
	public void remove(ComQuery query) {
		queryMapper.deleteByPrimaryKey(query.getId());
	}
	
	@Override
	public Boolean checkQueryKey(String queryKey) {
		Example example = new Example(ComQuery.class);
        example.createCriteria().andEqualTo("queryKey", queryKey);
        return queryMapper.selectCountByExample(example) > 0;
	}

	@Override
	public ComQuery findQueryById(Long queryId) {
		return queryMapper.selectByPrimaryKey(queryId);
	}

	/**
	 * Fills resultMap instead of returning a value. "totalCount" is set only for paged queries,
	 * and "resultList" is set unless a paged count is zero, in which case the map holds only
	 * totalCount. An unknown key throws BusinessException.
	 */
	@Override
	public void data(String queryKey, Map params, Map<String, Object> resultMap) {
		ComQuery query = findQueryByKey(queryKey);
		if (query == null) {
			throw new BusinessException("查询[" + queryKey + "]不存在");
		}
		ComQueryConfig queryConfig = configService.findByQueryId(query.getId());
		if (WByon.Y.name().equals(queryConfig.getIsPage())) { //如果是分页，查询总记录数
			String countSql = SQLUtil.compile(queryConfig.getCountSql(), params);
			resultMap.put("totalCount", jdbcTemplate.queryForObject(countSql, Long.class));
			// The fetch SQL is skipped when the count is zero, so callers must treat a missing
			// "resultList" as empty.
			if (G.l(resultMap.get("totalCount")) == 0l) {
				logger.info("没有查询数据");
				return;
			}
		} else {
			params.remove("start"); //不是分页的话，返回的数据应该是全量
			params.remove("limit");
		}
		
		String dataSql = SQLUtil.compile(queryConfig.getFetchSql(), params);
		resultMap.put("resultList", jdbcTemplate.queryForList(dataSql));
	}

	@Override
	public ComQuery findQueryByKey(String queryKey) {
		ComQuery param = new ComQuery();
		param.setQueryKey(queryKey);
		// selectOne matches on the single non-null field, queryKey. A null result means the key is
		// unknown, and then no child lookups run.
		ComQuery result = queryMapper.selectOne(param);
		if (result != null) {
			result.setConfig(configService.findByQueryId(result.getId()));
			result.setQueryItems(searchItemService.findByQueryId(result.getId()));
			result.setResultItems(resultItemService.findByQueryId(result.getId()));
		}
		
		return result;
	}

	/**
	 * Writes one sheet named after the query title. Row 0 holds bold result-item labels, and each
	 * fetched row follows from row 1, with one cell per result item read from the row map by the
	 * item's field name.
	 */
	@Override
	public ComQuery buildDownExcel(Workbook workbook, Long queryId, Long schemeId, Map<String, Object> data) {
		ComQuery query = findQueryById(queryId);
		List<ComQueryResultItem> resultItems = resultItemService.findByQueryId(queryId);

		//导出模板不为空，用导出模板
		if (schemeId != null) {
            ComQueryExportScheme exportScheme = exportSchemeService.findById(schemeId);
            List<String> fieldList = Splitter.on(",").trimResults().omitEmptyStrings().splitToList(exportScheme.getFields());
			// Lists.transform gives a lazy view, so every resultItems.get(i) below calls findById
			// again. Column order follows the scheme's comma list, e.g. "5, 3" puts item 5 in
			// column 0 and item 3 in column 1.
			resultItems = Lists.transform(fieldList, new Function<String, ComQueryResultItem>() {
                @Override
                public ComQueryResultItem apply(String input) {
                    return resultItemService.findById(Long.valueOf(input));
                }
            });
		}
		
		// Holds the widest content per column, measured in bytes of the platform default charset
		// and starting from the label, so multibyte text counts wider than its character count.
		int[] maxLength = new int[resultItems.size()];
		Sheet sheet = workbook.createSheet(query.getTitle());

        Font fontHead = workbook.createFont();
        fontHead.setBoldweight(Font.BOLDWEIGHT_BOLD);//加粗
        CellStyle csHead = workbook.createCellStyle();
        csHead.setAlignment(CellStyle.ALIGN_LEFT);
        csHead.setFont(fontHead);
        
        //写表头
		Row rowHead = sheet.createRow(0);
		for (int i = 0; i < resultItems.size(); i++) {
			Cell tempCell = rowHead.createCell(i);
			tempCell.setCellValue(resultItems.get(i).getLabel());
			tempCell.setCellStyle(csHead);
			maxLength[i] = resultItems.get(i).getLabel().getBytes().length;
		}
		
		// The paging keys are removed so the export fetches every matching row rather than one
		// page.
		data.remove("start");
		data.remove("limit");
		ComQueryConfig queryConfig = configService.findByQueryId(query.getId());
		String dataSql = SQLUtil.compile(queryConfig.getFetchSql(), data);
		List<Map<String, Object>> resultList = jdbcTemplate.queryForList(dataSql);
		if (resultList != null && !resultList.isEmpty()) {
			int count = 1;
			for (Map<String, Object> result : resultList) {
				Row tempRow = sheet.createRow(count);
				for (int i = 0; i < resultItems.size(); i++) {
					ComQueryResultItem item = resultItems.get(i);
					Cell tempCell = tempRow.createCell(i);
					String cellValue = G.str(result.get(item.getField()));
					tempCell.setCellValue(cellValue);
					if (cellValue != null && cellValue.getBytes().length > maxLength[i]) {
						maxLength[i] = cellValue.getBytes().length;
					}
				}
				count++;
			}
		}
		
		// POI widths are in 1/256 of a character and top out at 255 characters, hence the clamp;
		// e.g. a longest value of 10 bytes gives a width of 2560.
		for(int i = 0; i < maxLength.length; i++) {
			if (maxLength[i] > 255) {
				maxLength[i] = 255;
			}
            sheet.setColumnWidth(i, maxLength[i] * 256);  
        } 
		return query;
	}

	/**
	 * Duplicates a query with its config, search items and result items. Each clone gets a null id
	 * and the new query's id, read from queryCopy after its insert, so the parent insert must come
	 * first. The key gains "_copy", e.g. "orders" becomes "orders_copy". Any exception is printed
	 * and rethrown as BusinessException.
	 */
	@Override
	public void copy(Long queryId) {
		try {
			ComQuery query = findQueryById(queryId);
			ComQueryConfig queryConfig = configService.findByQueryId(queryId);
			List<ComQuerySearchItem> searchItems = searchItemService.findByQueryId(queryId);
			List<ComQueryResultItem> resultItems = resultItemService.findByQueryId(queryId);
			
			ComQuery queryCopy = CloneUtil.deepClone(query);
			queryCopy.setId(null);
			queryCopy.setQueryKey(query.getQueryKey() + "_copy");
			insert(queryCopy);
			
			if (queryConfig != null) {
			    ComQueryConfig queryConfigCopy = CloneUtil.deepClone(queryConfig);
			    queryConfigCopy.setId(null);
			    queryConfigCopy.setQueryId(queryCopy.getId());
			    configService.insert(queryConfigCopy);
			}
			
			if (searchItems != null && !searchItems.isEmpty()) {
				for(ComQuerySearchItem searchItem : searchItems){
					ComQuerySearchItem searchItemCopy = CloneUtil.deepClone(searchItem);
					searchItemCopy.setId(null);
					searchItemCopy.setQueryId(queryCopy.getId());
					searchItemService.insert(searchItemCopy);
				}
			}
			
			if (resultItems != null && !resultItems.isEmpty()) {
				for(ComQueryResultItem resultItem : resultItems){
					ComQueryResultItem resultItemCopy = CloneUtil.deepClone(resultItem);
					resultItemCopy.setId(null);
					resultItemCopy.setQueryId(queryCopy.getId());
					resultItemService.insert(resultItemCopy);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new BusinessException("复制查询异常");
		}
	}

	

}

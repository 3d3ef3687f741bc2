/*
 * Contract for managing query definitions and running them. It covers paging and maintaining
 * ComQuery rows, checking and resolving query keys, and filling a caller-supplied result map from
 * a key and request parameters. It also writes export data into a caller-supplied Workbook and
 * duplicates a definition.
 */
package com.lordavio.bms.mgt.component.service;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQuery;
import com.github.pagehelper.PageInfo;

import java.util.Map;

import org.apache.poi.ss.usermodel.Workbook;

public interface ComQueryService {
    PageInfo<ComQuery> pageQuery(int page, int limit, ComQuery criteria);
    int insert(ComQuery query);
    int update(ComQuery query);
    void remove(ComQuery query);
    Boolean checkQueryKey(String queryKey);
    ComQuery findQueryById(Long id);
    /**
     * The return type is void, so any output is placed in the result map the caller passes in.
     */
    void data(String queryKey, Map params, Map<String, Object> result);
    ComQuery findQueryByKey(String queryKey);

    /**
     * 构造纯数据的查询
     * @param work
     * @param queryId
     * @param excelSchemeId
     * @param params
     * @return
     */
    ComQuery buildDownExcel(Workbook work, Long queryId, final Long excelSchemeId, final Map<String, Object> params);

    /**
     * 复制
     * @param id
     */
    void copy(Long id);
}

/*
 * Contract for maintaining the result columns of a query: single-row changes, paged or full lists
 * ordered by weight, and bulk reordering.
 */
package com.lordavio.bms.mgt.component.service;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryResultItem;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

public interface ComQueryResultItemService {
    int insert(ComQueryResultItem resultItem);
    int update(ComQueryResultItem resultItem);
    void remove(ComQueryResultItem resultItem);
    PageInfo<ComQueryResultItem> pageResultItem(int page, int limit, ComQueryResultItem criteria);
    ComQueryResultItem findById(Long id);
    List<ComQueryResultItem> findByQueryId(Long queryId);
    /**
     * Each map must carry "id" and "weight" entries. The row with that id is given that weight,
     * and the implementation applies all entries in one transaction.
     */
    void sort(List<Map<String, Object>> data);
}

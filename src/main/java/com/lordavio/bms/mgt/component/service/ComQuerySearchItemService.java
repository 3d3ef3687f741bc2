/*
 * Contract for maintaining the search conditions of a query, with weight-ordered listing and bulk
 * reordering.
 */
package com.lordavio.bms.mgt.component.service;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQuerySearchItem;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

public interface ComQuerySearchItemService {
    int insert(ComQuerySearchItem queryItem);
    int update(ComQuerySearchItem queryItem);
    void remove(ComQuerySearchItem queryItem);
    PageInfo<ComQuerySearchItem> pageQueryItem(int page, int limit, ComQuerySearchItem criteria);
    List<ComQuerySearchItem> findByQueryId(Long queryId);
    /**
     * Each map supplies "id" and "weight". The implementation writes each weight to its row inside
     * one transaction, so a failure undoes them all.
     */
    void sort(List<Map<String, Object>> data);
}

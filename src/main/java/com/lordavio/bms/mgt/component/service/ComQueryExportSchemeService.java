/*
 * Declares persistence and lookup for saved Excel export schemes. In the implementation, paging
 * and the existence check are limited to the logged-in user's schemes.
 */
package com.lordavio.bms.mgt.component.service;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryExportScheme;
import com.github.pagehelper.PageInfo;

/**
 * excel导出的方案
 */
public interface ComQueryExportSchemeService {
    int insert(ComQueryExportScheme exportScheme);
    int update(ComQueryExportScheme exportScheme);
    /**
     * Takes only a primary key, unlike the other services here, whose remove methods take an
     * entity.
     */
    void remove(Long id);
    /**
     * Only the session user's schemes are listed.
     */
    PageInfo<ComQueryExportScheme> pageExportScheme(int page, int limit, ComQueryExportScheme criteria);
    /**
     * Plain lookup by primary key, with no owner filter.
     */
    ComQueryExportScheme findById(Long id);

    /**
     * 是否存在
     * @param queryId
     * @return
     */
    Boolean exits(Long queryId);
}

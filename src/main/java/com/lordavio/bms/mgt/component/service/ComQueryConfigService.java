/*
 * Contract for storing, changing, deleting and looking up the display configuration that belongs
 * to a query id.
 */
package com.lordavio.bms.mgt.component.service;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryConfig;

public interface ComQueryConfigService {
    int insert(ComQueryConfig queryConfig);
    int update(ComQueryConfig queryConfig);
    void remove(ComQueryConfig queryConfig);
    ComQueryConfig findByQueryId(Long queryId);
}

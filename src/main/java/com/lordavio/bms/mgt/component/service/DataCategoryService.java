/*
 * Contract for adding, deleting and updating data categories, and for returning them as a tree for
 * a given flags string.
 */
package com.lordavio.bms.mgt.component.service;

import com.lordavio.bms.mgt.component.mybatis.domain.DataCategory;

import java.util.List;

public interface DataCategoryService {
    void insert(DataCategory category);
    void delete(DataCategory category);
    void update(DataCategory category);
    List<DataCategory> getDataCatetoryTree(String flags);
}

/*
 * Spring component that maintains the search conditions of a query through the tk.mybatis mapper.
 * Listings filter on queryId and sort ascending by weight, and sort writes weights one row at a
 * time in a single transaction. The paged listing rejects a null criteria, and a failing batch is
 * rolled back as a whole.
 */
package com.lordavio.bms.mgt.component.service.impl;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQuerySearchItem;
import com.lordavio.bms.mgt.component.mybatis.mapper.ComQuerySearchItemMapper;
import com.lordavio.bms.mgt.component.service.ComQuerySearchItemService;
import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.util.G;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

import tk.mybatis.mapper.entity.Example;

@Component
public class ComQuerySearchItemServiceImpl implements ComQuerySearchItemService {
    @Autowired
    ComQuerySearchItemMapper searchItemMapper;

    @Override
    public int insert(ComQuerySearchItem queryItem) {
        return searchItemMapper.insert(queryItem);
    }

    @Override
    public int update(ComQuerySearchItem queryItem) {
        // updateByPrimaryKey writes all columns, so fields left null on the passed item are
        // cleared in the row.
        return searchItemMapper.updateByPrimaryKey(queryItem);
    }

    @Override
    public void remove(ComQuerySearchItem queryItem) {
        // Deletes by the id of the passed item only.
        searchItemMapper.deleteByPrimaryKey(queryItem.getId());
    }

    @Override
    public PageInfo<ComQuerySearchItem> pageQueryItem(int page, int limit, ComQuerySearchItem criteria) {
        Example example = new Example(ComQuerySearchItem.class);
        Example.Criteria searchParam = example.createCriteria();
        // A null criteria is rejected with a BusinessException, because there would be no queryId
        // to filter by.
        if (criteria != null) {
            searchParam.andEqualTo("queryId", criteria.getQueryId());

            example.orderBy("weight").asc();
            // startPage binds to the next query on this thread, so nothing may run between it and
            // selectByExample. The true argument requests a total count.
            PageHelper.startPage(page, limit, true);
            List<ComQuerySearchItem> resultList = searchItemMapper.selectByExample(example);

            return new PageInfo<>(resultList);
        } else {
            throw new BusinessException("不知道查询的是哪个query");
        }
    }

    /**
     * Returns all of the query's conditions in ascending weight order, without paging.
     */
    @Override
    public List<ComQuerySearchItem> findByQueryId(Long queryId) {
        Example example = new Example(ComQuerySearchItem.class);
        example.createCriteria().andEqualTo("queryId", queryId);
        example.orderBy("weight").asc();
        return searchItemMapper.selectByExample(example);
    }

    @Override
    @Transactional(rollbackFor = Throwable.class)
    public void sort(List<Map<String, Object>> data) {
        // A null or empty list is ignored, so no transaction work is done.
        if (data != null && !data.isEmpty()) {
            for (Map<String, Object> item : data) {
                // The id and weight come from the map's "id" and "weight" keys. Each entry gives
                // exactly one single-column update.
                long id = G.l(item.get("id"));
                int weight = G.i(item.get("weight"));
                searchItemMapper.updateWeight(id, weight);
            }
        }
    }
}

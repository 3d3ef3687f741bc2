/*
 * Spring component that maintains the result columns of a query through the tk.mybatis mapper.
 * Listings filter on queryId and sort ascending by weight, and sort writes new weights through the
 * mapper's single-column update. The paged listing needs a criteria object and rejects null. Bulk
 * reordering runs in one transaction, so a partly applied order is not committed.
 */
package com.lordavio.bms.mgt.component.service.impl;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryResultItem;
import com.lordavio.bms.mgt.component.mybatis.mapper.ComQueryResultItemMapper;
import com.lordavio.bms.mgt.component.service.ComQueryResultItemService;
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
public class ComQueryResultItemServiceImpl implements ComQueryResultItemService {
    @Autowired
    ComQueryResultItemMapper resultItemMapper;

    @Override
    public int insert(ComQueryResultItem resultItem) {
        return resultItemMapper.insert(resultItem);
    }

    @Override
    public int update(ComQueryResultItem resultItem) {
        // updateByPrimaryKey writes every column, so fields left null on the passed item become
        // null in the row.
        return resultItemMapper.updateByPrimaryKey(resultItem);
    }

    @Override
    public void remove(ComQueryResultItem resultItem) {
        // Only the id of the passed item is used to delete.
        resultItemMapper.deleteByPrimaryKey(resultItem.getId());
    }

    @Override
    public PageInfo<ComQueryResultItem> pageResultItem(int page, int limit, ComQueryResultItem criteria) {
        Example example = new Example(ComQueryResultItem.class);
        Example.Criteria searchParam = example.createCriteria();
        // A null criteria gives no query to filter by, so it is rejected with a BusinessException
        // instead of listing every query's items.
        if (criteria != null) {
            searchParam.andEqualTo("queryId", criteria.getQueryId());

            // Weight order is what sort changes, so pages follow the order the user set.
            example.orderBy("weight").asc();
            // startPage must directly precede selectByExample because it applies only to the next
            // query on this thread. The true argument also runs a count query for the total.
            PageHelper.startPage(page, limit, true);
            List<ComQueryResultItem> resultList = resultItemMapper.selectByExample(example);

            return new PageInfo<>(resultList);
        } else {
            throw new BusinessException("不知道查询的是哪个query");
        }
    }

    @Override
    public ComQueryResultItem findById(Long id) {
        return resultItemMapper.selectByPrimaryKey(id);
    }

    /**
     * Returns every item of the query with no paging, ascending by weight, which is the same order
     * the paged listing uses.
     */
    @Override
    public List<ComQueryResultItem> findByQueryId(Long queryId) {
        Example example = new Example(ComQueryResultItem.class);
        example.createCriteria().andEqualTo("queryId", queryId);
        example.orderBy("weight").asc();
        return resultItemMapper.selectByExample(example);
    }

    @Override
    @Transactional(rollbackFor = Throwable.class)
    public void sort(List<Map<String, Object>> data) {
        // A null or empty list changes nothing and returns without touching the database.
        if (data != null && !data.isEmpty()) {
            for (Map<String, Object> item : data) {
                // The id and weight come from each map's "id" and "weight" keys. Entries are
                // applied in list order, one update per entry.
                long id = G.l(item.get("id"));
                int weight = G.i(item.get("weight"));
                resultItemMapper.updateWeight(id, weight);
            }
        }
    }
}

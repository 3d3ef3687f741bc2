/*
 * Builds a category tree from DataCategoryMapper, optionally limited by a comma-separated list of
 * flags. collectDataCategoryIds first turns the flags into allowed ids: each matched category plus
 * all its ancestors and descendants. getDataCatetoryTree then loads the root categories (null
 * dcParent), and iteratorChildTree attaches the allowed children recursively and sets the leaf and
 * expanded markers. A null id list means no filtering, so every category appears.
 */
package com.lordavio.bms.mgt.component.service.impl;

import com.lordavio.bms.mgt.component.mybatis.domain.DataCategory;
import com.lordavio.bms.mgt.component.mybatis.mapper.DataCategoryMapper;
import com.lordavio.bms.mgt.component.service.DataCategoryService;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

import tk.mybatis.mapper.entity.Example;

@Component
public class DataCategoryServiceImpl implements DataCategoryService {

    Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    DataCategoryMapper dataCategoryMapper;

    @Override
    public void insert(DataCategory dataCategory) {
        dataCategoryMapper.insert(dataCategory);
    }

    @Override
    public void delete(DataCategory dataCategory) {
        dataCategoryMapper.delete(dataCategory);
    }

    @Override
    public void update(DataCategory dataCategory) {
        dataCategoryMapper.updateByPrimaryKey(dataCategory);
    }

    /**
     * Returns roots only, each carrying its allowed descendants in children. When no root exists,
     * the mapper's result is returned as it is.
     */
    @Override
    public List<DataCategory> getDataCatetoryTree(String flags) {
        List<Long> dataCategoryIds = collectDataCategoryIds(flags);

        Example param = new Example(DataCategory.class);
        param.createCriteria().andIsNull("dcParent");
        List<DataCategory> resultList = dataCategoryMapper.selectByExample(param);
        if (resultList == null || resultList.isEmpty()) {
            return resultList;
        }

        Iterator<DataCategory> resultIterator = resultList.iterator();
        while (resultIterator.hasNext()) {
            DataCategory dataCategory = resultIterator.next();
            // Roots outside the allowed ids are dropped through the iterator, so the list can
            // change while it is being walked.
            if (dataCategoryIds != null && !dataCategoryIds.contains(dataCategory.getDcId())) {
                log.info("??");
                resultIterator.remove();
                continue;
            }
            iteratorChildTree(dataCategory, dataCategoryIds);
            // getChildren stays null when the category has no stored children, so both null and
            // empty count as a leaf.
            if (dataCategory.getChildren() == null || dataCategory.getChildren().isEmpty()) {
                dataCategory.setLeaf(true);
                dataCategory.setExpanded(false);
            } else {
                dataCategory.setLeaf(false);
                dataCategory.setExpanded(true);
            }
        }

        return resultList;
    }

    /**
     * Works depth-first. It fetches the node's stored children, keeps those in the allowed ids (or
     * all of them when ids is null) and recurses into each kept child. The node is marked a leaf
     * when no child is kept, and expanded otherwise.
     */
    private void iteratorChildTree(DataCategory dataCategory, List<Long> dataCategoryIds) {
        List<DataCategory> children = findByParent(dataCategory.getDcId());
        if (children == null || children.isEmpty()) {
            dataCategory.setLeaf(true);
            dataCategory.setExpanded(false);
            return;
        }

        // A fresh list is set before filtering, so filtered children never appear. A node whose
        // children are all filtered out ends with an empty list and is marked a leaf.
        dataCategory.setChildren(new ArrayList<DataCategory>());
        Iterator<DataCategory> resultIterator = children.iterator();
        while(resultIterator.hasNext()) {
            DataCategory child = resultIterator.next();
            if (dataCategoryIds != null && !dataCategoryIds.contains(child.getDcId())) {
                resultIterator.remove();
                continue;
            }
            dataCategory.getChildren().add(child);
            iteratorChildTree(child, dataCategoryIds);
        }

        if (dataCategory.getChildren().isEmpty()) {
            dataCategory.setLeaf(true);
            dataCategory.setExpanded(false);
        } else {
            dataCategory.setLeaf(false);
            dataCategory.setExpanded(true);
        }

    }

    /**
     * 解析dc_flag, 如果能匹配上相应的节点，则将节点的父节点、节点本身以及节点下面的子节点放入ids
     */
    private List<Long> collectDataCategoryIds(String flags) {
        // Example: flags "a, ,b" split to "a" and "b". A flag with no matching category is
        // skipped. Ids can repeat when branches overlap; callers only use contains. Empty or null
        // flags give null, meaning no filter, while flags that match nothing give an empty list,
        // which filters out every root.
        if (!StringUtils.isEmpty(flags)) {
            List<Long> ids = Lists.newArrayList();
            Iterable<String> flagIterator = Splitter.on(",").omitEmptyStrings().trimResults().split(flags);
            Iterator<String> iterator = flagIterator.iterator();
            while (iterator.hasNext()) {
                String flag = iterator.next();
                DataCategory dataCategory = findByFlag(flag);
                if (dataCategory == null) {
                    continue;
                }
                ids.add(dataCategory.getDcId());
                iterateParent(dataCategory, ids);
                iterateChild(dataCategory, ids);
            }
            return ids;
        }
        return null;
    }

    /**
     * 递归获取子节点
     */
    private void iterateChild(DataCategory dataCategory, List<Long> ids) {
        // Walks the whole subtree depth-first, running one mapper query per node.
        List<DataCategory> children = findByParent(dataCategory.getDcId());
        if (children == null || children.isEmpty()) {
            return;
        }

        for (DataCategory child : children) {
            ids.add(child.getDcId());
            iterateChild(child, ids);
        }


    }

    /**
     * 递归获取父节点
     */
    private void iterateParent(DataCategory dataCategory, List<Long> ids) {
        // Climbs until it reaches a category with a null dcParent or a parent id that does not
        // resolve, adding each ancestor id on the way.
        if (dataCategory.getDcParent() == null) {
            return;
        }
        DataCategory parent = dataCategoryMapper.selectByPrimaryKey(dataCategory.getDcParent());
        if (parent != null) {
            ids.add(parent.getDcId());
            iterateParent(parent, ids);
        }
    }

    /**
     * 通过dc_parent来查询
     */
    private List<DataCategory> findByParent(Long parent) {
        Example param = new Example(DataCategory.class);
        param.createCriteria().andEqualTo("dcParent", parent);
        return dataCategoryMapper.selectByExample(param);
    }

    /**
     * 通过flag字段来查询
     */
    private DataCategory findByFlag(String flag) {
        Example param = new Example(DataCategory.class);
        param.createCriteria().andEqualTo("flag", flag);
        // No ordering is set, so when several rows share a flag, whichever the mapper returns
        // first is used.
        List<DataCategory> resultList = dataCategoryMapper.selectByExample(param);
        if (resultList == null || resultList.isEmpty()) {
            return null;
        }
        return resultList.get(0);
    }
}

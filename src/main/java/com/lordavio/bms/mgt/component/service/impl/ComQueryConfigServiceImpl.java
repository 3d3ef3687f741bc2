/*
 * Spring component that forwards ComQueryConfig persistence to the generic tk.mybatis mapper.
 * Lookup by owning query is an equality match built from a probe entity.
 */
package com.lordavio.bms.mgt.component.service.impl;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryConfig;
import com.lordavio.bms.mgt.component.mybatis.mapper.ComQueryConfigMapper;
import com.lordavio.bms.mgt.component.service.ComQueryConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ComQueryConfigServiceImpl implements ComQueryConfigService {
    @Autowired
    ComQueryConfigMapper queryConfigMapper;

    @Override
    public int insert(ComQueryConfig queryConfig) {
        return queryConfigMapper.insert(queryConfig);
    }

    @Override
    public int update(ComQueryConfig queryConfig) {
        // updateByPrimaryKey writes every column, nulls included, so fields left unset on the
        // passed config are cleared in the row.
        return queryConfigMapper.updateByPrimaryKey(queryConfig);
    }

    @Override
    public void remove(ComQueryConfig queryConfig) {
        // Only the id of the passed config is used, so a config holding just its id is enough.
        queryConfigMapper.deleteByPrimaryKey(queryConfig.getId());
    }

    @Override
    public ComQueryConfig findByQueryId(Long queryId) {
        // selectOne builds its WHERE clause from the probe's non-null properties, which here is
        // only queryId. It returns null when no row matches and fails when more than one does.
        ComQueryConfig param = new ComQueryConfig();
        param.setQueryId(queryId);
        return queryConfigMapper.selectOne(param);
    }
}

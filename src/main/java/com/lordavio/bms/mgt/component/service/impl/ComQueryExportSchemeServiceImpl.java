/*
 * Spring component that stores Excel export schemes per user through the tk.mybatis mapper.
 * SysUserService.findSessionUser supplies the current user. That user becomes the owner of schemes
 * saved without an id, and it limits both the paged listing and the existence check. Lookup and
 * removal by id are not filtered by owner.
 */
package com.lordavio.bms.mgt.component.service.impl;

import com.lordavio.bms.mgt.component.mybatis.domain.ComQueryExportScheme;
import com.lordavio.bms.mgt.component.mybatis.mapper.ComQueryExportSchemeMapper;
import com.lordavio.bms.mgt.component.service.ComQueryExportSchemeService;
import com.lordavio.bms.mgt.mybatis.domain.SysUser;
import com.lordavio.bms.mgt.service.SysUserService;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
public class ComQueryExportSchemeServiceImpl implements ComQueryExportSchemeService {
    @Autowired
    SysUserService       userService;
    @Autowired
    ComQueryExportSchemeMapper exportSchemeMapper;

    @Override
    public int insert(ComQueryExportScheme exportScheme) {
        // The owner is set only when the id is null, so a scheme that already carries an id keeps
        // whatever userId the caller set.
        if (exportScheme.getId() == null) {
            SysUser sessionUser = userService.findSessionUser();
            exportScheme.setUserId(sessionUser.getUserId());
        }
        return exportSchemeMapper.insert(exportScheme);
    }

    @Override
    public int update(ComQueryExportScheme exportScheme) {
        // Same owner stamping as insert. updateByPrimaryKey then writes all columns, nulls
        // included, and matches the row by id.
        if (exportScheme.getId() == null) {
            SysUser sessionUser = userService.findSessionUser();
            exportScheme.setUserId(sessionUser.getUserId());
        }
        return exportSchemeMapper.updateByPrimaryKey(exportScheme);
    }

    @Override
    public void remove(Long id) {
        exportSchemeMapper.deleteByPrimaryKey(id);
    }

    @Override
    public PageInfo<ComQueryExportScheme> pageExportScheme(int page, int limit, ComQueryExportScheme criteria) {
        // The session user is read before the query is built, because every listing is limited to
        // that user's schemes.
        SysUser sessionUser = userService.findSessionUser();

        Example example = new Example(ComQueryExportScheme.class);
        Example.Criteria searchParam = example.createCriteria();
        // The owner filter is always applied. The queryId filter is added only when criteria and
        // its queryId are both non-null, so a null criteria lists all of the user's schemes.
        searchParam.andEqualTo("userId", sessionUser.getUserId());
        if (criteria != null && criteria.getQueryId() != null) {
            searchParam.andEqualTo("queryId", criteria.getQueryId());
        }
        // Every row on the page shares the same userId, so this ordering leaves the order within a
        // page to the database.
        example.orderBy("userId").asc();
        // PageHelper.startPage affects the next query run on this thread, so it must come directly
        // before selectByExample. The true argument also asks for a total count.
        PageHelper.startPage(page, limit, true);
        List<ComQueryExportScheme> resultList = exportSchemeMapper.selectByExample(example);

        // PageInfo reads the page number, size and total from the list that PageHelper returned.
        return new PageInfo<>(resultList);
    }

    @Override
    public ComQueryExportScheme findById(Long id) {
        return exportSchemeMapper.selectByPrimaryKey(id);
    }

    @Override
    public Boolean exits(Long queryId) {
        SysUser sessionUser = userService.findSessionUser();
        // The probe counts rows that match both the session userId and queryId. For example, one
        // matching row gives a count of 1, and the method returns true.
        ComQueryExportScheme param = new ComQueryExportScheme();
        param.setUserId(sessionUser.getUserId());
        param.setQueryId(queryId);

        return exportSchemeMapper.selectCount(param) > 0;
    }
}

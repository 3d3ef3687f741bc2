/*
 * Entity for the com_query table that stores a query definition's key, title and remark, with an
 * id generated by the database. Its search items, result items and display config live in their
 * own tables, so the three transient fields are not filled by the mapper. Callers that load a
 * ComQuery must attach them with the setters, and they stay null until then.
 */
package com.lordavio.bms.mgt.component.mybatis.domain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Table(name = "com_query")
public class ComQuery implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY means the database assigns the id on insert, so new entities are passed to insert
     * with id null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    protected Long id;

    private String queryKey;
    private String title;
    private String remark;

    @Transient
    List<ComQuerySearchItem> queryItems;
    @Transient
    List<ComQueryResultItem> resultItems;
    @Transient
    private ComQueryConfig config;

    public String getQueryKey() {
        return queryKey;
    }

    public void setQueryKey(String key) {
        this.queryKey = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<ComQuerySearchItem> getQueryItems() {
        return queryItems;
    }

    public List<ComQueryResultItem> getResultItems() {
        return resultItems;
    }

    public void setQueryItems(List<ComQuerySearchItem> queryItems) {
        this.queryItems = queryItems;
    }

    public void setResultItems(List<ComQueryResultItem> resultItems) {
        this.resultItems = resultItems;
    }

    public ComQueryConfig getConfig() {
        return config;
    }

    public void setConfig(ComQueryConfig config) {
        this.config = config;
    }
}

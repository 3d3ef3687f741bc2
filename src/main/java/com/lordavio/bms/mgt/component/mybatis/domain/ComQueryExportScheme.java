/*
 * Maps a row of com_query_export_scheme: one user's saved choice of which result items of one
 * query go into an Excel export. In ComQueryRunTest, a scheme listing the login item before the
 * code item produces a sheet with those two columns in that order.
 */
package com.lordavio.bms.mgt.component.mybatis.domain;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "com_query_export_scheme")
public class ComQueryExportScheme implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the id on insert (identity column).
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long userId;
    private Long queryId;
    /**
     * Ids of the result items to export, joined by commas.
     */
    private String fields;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getQueryId() {
        return queryId;
    }

    public void setQueryId(Long queryId) {
        this.queryId = queryId;
    }

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }
}

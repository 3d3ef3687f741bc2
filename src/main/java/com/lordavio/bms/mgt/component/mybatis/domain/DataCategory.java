/*
 * Maps a row of data_category and also serves as a node of a category tree. dcParent links a
 * category to its parent row. The three transient fields are not columns: they hold tree-view
 * state and the child nodes that a caller fills in when it builds the tree.
 */
package com.lordavio.bms.mgt.component.mybatis.domain;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Table(name = "data_category")
public class DataCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long dcId;
    private Long dcParent;
    /**
     * The property name differs from the column, so the column is named here as dc_flag.
     */
    @Column(name = "dc_flag")
    private String flag;
    /**
     * Transient fields are skipped by the mapper, so they stay null until a caller sets them.
     */
    @Transient
    private Boolean leaf;
    @Transient
    private Boolean expanded;
    @Transient
    private List<DataCategory> children;

    public Long getDcId() {
        return dcId;
    }

    public void setDcId(Long dcId) {
        this.dcId = dcId;
    }

    public Long getDcParent() {
        return dcParent;
    }

    public void setDcParent(Long dcParent) {
        this.dcParent = dcParent;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public Boolean getLeaf() {
        return leaf;
    }

    public void setLeaf(Boolean leaf) {
        this.leaf = leaf;
    }

    public Boolean getExpanded() {
        return expanded;
    }

    public void setExpanded(Boolean expanded) {
        this.expanded = expanded;
    }

    public List<DataCategory> getChildren() {
        return children;
    }

    public void setChildren(List<DataCategory> children) {
        this.children = children;
    }
}

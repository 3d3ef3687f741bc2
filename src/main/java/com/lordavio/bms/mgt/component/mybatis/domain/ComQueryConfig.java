/*
 * Entity for the com_query_config table that holds the display and data settings of one query.
 * These cover the extra script and style files, table and search-area sizes, paging, the fetch URL
 * and SQL, the layout, and the export and checkbox switches. ComQueryConfigServiceImpl finds a
 * config by queryId, so each query is expected to point to at most one row. All fields are plain
 * values with no logic, and the service layer decides how they are read.
 */
package com.lordavio.bms.mgt.component.mybatis.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "com_query_config")
public class ComQueryConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The id is assigned by the database identity column on insert, so new configs are inserted
     * with id null.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    protected Long id;

    /**
     * Holds the id of the ComQuery this config belongs to. findByQueryId matches on this field
     * with selectOne, which returns null when no row matches and fails when more than one row
     * shares the same queryId.
     */
    private Long queryId;
    // 自定义的js头 如：123.js,456.js
    @Column(name = "load_js")
    private String loadJS;
    // 自定义的css头
    @Column(name = "load_css")
    private String loadCSS;

    /**
     * 表格维度
     */
    private String width;
    /**
     * Width and height are kept as strings and passed through unchanged, with nothing in this
     * class parsing them.
     */
    private String height;
    /**
     * 是否显示分页0/1
     */
    private String isPage;
    /**
     * 分页大小
     */
    private Integer pageSize;

    /**
     * 搜索项维度
     */
    private String queryWidth;
    /**
     * Sizes the search area, alongside queryWidth, just as width and height size the table.
     */
    private String queryHeight;
    /**
     * 搜索条件列数，一行显示N个
     */
    private Integer queryColumns;

    /**
     * 获取查询数据地址
     */
    private String fetchDataUrl;
    /**
     * 数据SQL
     */
    private String fetchSql;
    /**
     * 数据COUNTSQL
     */
    private String countSql;

    /**
     * 配置布局的url
     */
    private String layout;

    /**
     * 是否 导出excel
     */
    private String isExportExcel;

    /**
     * 是否可以配置 导出excel设置
     */
    private String isExportSetting;

    /**
     * 是否显示选择框
     */
    private String isCheckBox;

    public String getFetchDataUrl() {
        return fetchDataUrl;
    }
    public void setFetchDataUrl(String fetchDataUrl) {
        this.fetchDataUrl = fetchDataUrl;
    }
    /**
     * fetchSql and countSql are stored as SQL text in the row and returned as is.
     */
    public String getFetchSql() {
        return fetchSql;
    }
    public void setFetchSql(String fetchSql) {
        this.fetchSql = fetchSql;
    }
    public String getCountSql() {
        return countSql;
    }
    public void setCountSql(String countSql) {
        this.countSql = countSql;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQueryId() {
        return queryId;
    }

    public void setQueryId(Long queryId) {
        this.queryId = queryId;
    }

    public String getLoadJS() {
        return loadJS;
    }

    public String getLoadCSS() {
        return loadCSS;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    /**
     * isPage and the other is-prefixed flags are strings, not booleans, so callers compare their
     * text values, such as the "0"/"1" noted for isPage.
     */
    public String getIsPage() {
        return isPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getQueryWidth() {
        return queryWidth;
    }

    public String getQueryHeight() {
        return queryHeight;
    }

    public Integer getQueryColumns() {
        return queryColumns;
    }

    public void setLoadJS(String loadJS) {
        this.loadJS = loadJS;
    }

    public void setLoadCSS(String loadCSS) {
        this.loadCSS = loadCSS;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIsPage(String isPage) {
        this.isPage = isPage;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryWidth(String queryWidth) {
        this.queryWidth = queryWidth;
    }

    public void setQueryHeight(String queryHeight) {
        this.queryHeight = queryHeight;
    }

    public void setQueryColumns(Integer queryColumns) {
        this.queryColumns = queryColumns;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getIsExportExcel() {
        return isExportExcel;
    }

    public void setIsExportExcel(String isExportExcel) {
        this.isExportExcel = isExportExcel;
    }

    public String getIsExportSetting() {
        return isExportSetting;
    }

    public void setIsExportSetting(String isExportSetting) {
        this.isExportSetting = isExportSetting;
    }

    public String getIsCheckBox() {
        return isCheckBox;
    }

    public void setIsCheckBox(String isCheckBox) {
        this.isCheckBox = isCheckBox;
    }
}

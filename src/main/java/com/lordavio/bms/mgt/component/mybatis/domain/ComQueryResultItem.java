/*
 * Maps a row of com_query_result_item: one result column of a query. Each item pairs the heading
 * shown for the column with the name of the row field that fills it, and a weight that places it
 * among the query's other columns.
 */
package com.lordavio.bms.mgt.component.mybatis.domain;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "com_query_result_item")
public class ComQueryResultItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    private Long queryId;
    private String label;
    /**
     * The key read from each fetched row, such as user_code. The tests show its values under this
     * item's label in the Excel sheet.
     */
    private String field;
    /**
     * Items come back by ascending weight. In ComQueryTest, weights 9 and 10 list the first item
     * before the third.
     */
    private Integer weight;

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

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}

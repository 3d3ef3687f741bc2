/*
 * Persistent record for one entry of a word book in table sys_wordbook_item. It is linked to its
 * parent through wbId and holds a key, a value, a description and a weight. Every field except
 * wbKey maps to a column.
 */
package com.lordavio.bms.mgt.mybatis.domain;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 
 * 字典项目表
 *
 */
@Table(name = "sys_wordbook_item")
public class WordBookItem implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long wbiId;
	
	private Long wbId;
	
	private String wbiKey;
	
	private String wbiValue;
	
	private String wbiDesc;
	
	/**
	 * The column name WBI_WEIGHT is given explicitly here rather than derived from the field name.
	 */
	@Column(name = "WBI_WEIGHT")
	private Integer wbiWeight;
	/**
	 * Transient, so it is left out of inserts and updates, and any value here is whatever code set
	 * on the object.
	 */
	@Transient
	private String wbKey;


	public Long getWbiId() {
		return wbiId;
	}

	public void setWbiId(Long wbiId) {
		this.wbiId = wbiId;
	}

	public Long getWbId() {
		return wbId;
	}

	public void setWbId(Long wbId) {
		this.wbId = wbId;
	}

	public String getWbiKey() {
		return wbiKey;
	}

	public void setWbiKey(String wbiKey) {
		this.wbiKey = wbiKey;
	}

	public String getWbiValue() {
		return wbiValue;
	}

	public void setWbiValue(String wbiValue) {
		this.wbiValue = wbiValue;
	}

	public String getWbiDesc() {
		return wbiDesc;
	}

	public void setWbiDesc(String wbiDesc) {
		this.wbiDesc = wbiDesc;
	}

	public Integer getWbiWeight() {
		return wbiWeight;
	}

	public void setWbiWeight(Integer wbiWeight) {
		this.wbiWeight = wbiWeight;
	}

	public String getWbKey() {
		return wbKey;
	}

	public void setWbKey(String wbKey) {
		this.wbKey = wbKey;
	}
	
	
	
}

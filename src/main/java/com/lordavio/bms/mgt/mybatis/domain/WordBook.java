/*
 * Persistent record for a word book in table sys_wordbook, holding a generated id, a lookup key, a
 * name and a description. It implements Serializable and has plain getters and setters, and the
 * database fills the id through IDENTITY generation.
 */
package com.lordavio.bms.mgt.mybatis.domain;

import java.io.Serializable;

import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * 字典表,key用于查询字典
 *
 */
@Table(name = "sys_wordbook")
public class WordBook implements Serializable{

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Long wbId;
	
	/**
	 * The value matched by the /data/{wbKey} path in WordBookController.
	 */
	private String wbKey;
	
	private String wbName;
	
	private String wbDesc;

	public Long getWbId() {
		return wbId;
	}

	public void setWbId(Long wbId) {
		this.wbId = wbId;
	}

	public String getWbKey() {
		return wbKey;
	}

	public void setWbKey(String wbKey) {
		this.wbKey = wbKey;
	}

	public String getWbName() {
		return wbName;
	}

	public void setWbName(String wbName) {
		this.wbName = wbName;
	}

	public String getWbDesc() {
		return wbDesc;
	}

	public void setWbDesc(String wbDesc) {
		this.wbDesc = wbDesc;
	}
	
}

/*
 * Contract for word book entries: insert, update and remove, plus listing and deleting every entry
 * of one word book.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.WordBookItem;

import java.util.List;

public interface WordBookItemService {
	public int insert(WordBookItem wordBookItem);
	public int update(WordBookItem wordBookItem);
	public void remove(WordBookItem wordBookItem);
	List<WordBookItem> findByWbId(long wbId); 
	public void deleteByWbId(Long wbId);
}

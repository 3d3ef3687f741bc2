/*
 * Contract for word books: paged search by criteria, lookup by id or key, full listing, insert,
 * update, remove, and publishing by a string id.
 */
package com.lordavio.bms.mgt.service;

import com.lordavio.bms.mgt.mybatis.domain.WordBook;
import com.github.pagehelper.PageInfo;

import java.util.List;

public interface WordBookService {
	
	PageInfo<WordBook> pageWordBook(int page,int pageSize,WordBook criteria);
	WordBook findByWbId(Long wbId);
	public int insert(WordBook wordBook);
	public int update(WordBook wordBook);
	public void remove(WordBook wordBook);
	WordBook findByWbKey(String wbKey);
	void publish(String wbId);
	List<WordBook> findAll();
}

/*
 * Handles create, update and delete for word-book items and reads a book's items by its wbId. Each
 * call goes straight to the tk.mybatis mapper.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.mybatis.domain.WordBookItem;
import com.lordavio.bms.mgt.mybatis.mapper.WordBookItemMapper;
import com.lordavio.bms.mgt.service.WordBookItemService;
import com.lordavio.bms.mgt.service.WordBookService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tk.mybatis.mapper.entity.Example;

@Component
public class WordBookItemServiceImpl implements WordBookItemService{
	
	@Autowired
	WordBookItemMapper wordBookItemMaper;
	
	@Autowired
	WordBookService wordBookService;

	@Override
	public int insert(WordBookItem wordBookItem) {
		return wordBookItemMaper.insert(wordBookItem);
	}

	@Override
	public int update(WordBookItem wordBookItem) {
		return wordBookItemMaper.updateByPrimaryKey(wordBookItem);
	}

	@Override
	public void remove(WordBookItem wordBookItem) {
		wordBookItemMaper.deleteByPrimaryKey(wordBookItem.getWbiId());
	}

	@Override
	public List<WordBookItem> findByWbId(long wbId) {
		Example example = new Example(WordBookItem.class);
		example.createCriteria().andEqualTo("wbId", wbId);
		// Items come back in ascending wbiWeight order, which sets their order in the JSON that
		// WordBookServiceImpl.publish generates.
		example.orderBy("wbiWeight").asc();
		return wordBookItemMaper.selectByExample(example);
	}

	@Override
	public void deleteByWbId(Long wbId) {
		WordBookItem param = new WordBookItem();
		param.setWbId(wbId);
		// delete matches on every non-null property of param, so every item carrying this wbId is
		// removed.
		wordBookItemMaper.delete(param);
	}
	
	
	
}

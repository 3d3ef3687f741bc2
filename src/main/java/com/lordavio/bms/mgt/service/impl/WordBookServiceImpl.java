/*
 * Manages word books (dictionaries) and turns a book into a JavaScript file. publish loads the
 * book and its items in wbiWeight order and serializes the items to JSON with Jackson. It fills
 * the wordbookJs.ftl template with that JSON and the book key, then writes the output as UTF-8 to
 * <wbKey>.js in the configured folder. Deletes cascade to the book's items through
 * WordBookItemService.
 */
package com.lordavio.bms.mgt.service.impl;

import com.lordavio.bms.mgt.config.VarsConfig;
import com.lordavio.bms.mgt.exception.BusinessException;
import com.lordavio.bms.mgt.mybatis.domain.WordBook;
import com.lordavio.bms.mgt.mybatis.domain.WordBookItem;
import com.lordavio.bms.mgt.mybatis.mapper.WordBookMapper;
import com.lordavio.bms.mgt.service.FreeMarkerService;
import com.lordavio.bms.mgt.service.WordBookItemService;
import com.lordavio.bms.mgt.service.WordBookService;
import com.lordavio.bms.mgt.util.G;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.FileCopyUtils;

import tk.mybatis.mapper.entity.Example;

@Component
public class WordBookServiceImpl implements WordBookService {

	@Autowired
	WordBookMapper wordBookMapper;

	@Autowired
	FreeMarkerService freeMarkerService;

	@Autowired
	ObjectMapper objectMapper;

	@Autowired
	VarsConfig varsConfig;
	
	@Autowired
	WordBookItemService wordBookItemService;

	@Override
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public PageInfo<WordBook> pageWordBook(int page, int limit, WordBook criteria) {
		Example example = new Example(WordBook.class);
		example.orderBy("wbKey").asc();
		PageHelper.startPage(page, limit, true);
		List<WordBook> resultList = wordBookMapper.selectByExample(example);
		return new PageInfo<WordBook>(resultList);
	}

	@Override
	public WordBook findByWbId(Long wbId) {
		return wordBookMapper.selectByPrimaryKey(wbId);
	}

	@Override
	public int insert(WordBook wordBook) {
		return wordBookMapper.insert(wordBook);
	}

	@Override
	public int update(WordBook wordBook) {
		return wordBookMapper.updateByPrimaryKey(wordBook);
	}

	@Override
	public void remove(WordBook wordBook) {
		// Items are deleted before their parent book, so no item is left pointing at a removed
		// wbId.
		wordBookItemService.deleteByWbId(wordBook.getWbId());
		wordBookMapper.deleteByPrimaryKey(wordBook.getWbId());
	}

	@Override
	public WordBook findByWbKey(String wbKey) {
		WordBook param = new WordBook();
		param.setWbKey(wbKey);
		return wordBookMapper.selectOne(param);
	}

	@Override
	public void publish(String wbId) {
		// 1.文件夹准备
		File wordbookFolder = new File(varsConfig.getWordbookJsPath());
		// mkdirs also creates any missing parent folders of the configured path.
		if (!wordbookFolder.exists()) {
			wordbookFolder.mkdirs();
		}

		// 2.找到本次需要生成js的字典项
		WordBook wb = this.findByWbId(G.l(wbId));

		// 3.生成js字符串
		Map<String, Object> data = new HashMap<String, Object>();
		// The template receives two values: wordbook, the book key, and wordbookJson, the
		// serialized item list.
		data.put("wordbook", wb.getWbKey());
		List<WordBookItem> items = wordBookItemService.findByWbId(G.l(wbId));
		try {
			data.put("wordbookJson", objectMapper.writeValueAsString(items));
		} catch (JsonProcessingException e) {
			throw new BusinessException("字典对象转换json异常");
		}
		String result = null;
		try {
			result = freeMarkerService.processTemplateIntoString("wordbookJs.ftl", data);
		} catch (Exception e1) {
			e1.printStackTrace();
			throw new BusinessException("生成字典JS文件异常");
		}
		// The file name comes from wbKey, so publishing the same book again overwrites its earlier
		// file.
		File wordbookFile = new File(wordbookFolder, wb.getWbKey() + ".js");

		if (!wordbookFile.exists()) {
			try {
				wordbookFile.createNewFile();
			} catch (IOException e) {
				throw new BusinessException("创建字典文件异常");
			}
		}

		try {
			// Every failure step, whether JSON, template, create or write, is rethrown as a
			// BusinessException with its own message, so callers handle only one exception type.
			FileCopyUtils.copy(result.getBytes("UTF-8"), wordbookFile);
		} catch (Exception e) {
			throw new BusinessException("生成字典文件异常");
		}
	}

	@Override
	public List<WordBook> findAll() {
		return wordBookMapper.selectAll();
	}

}

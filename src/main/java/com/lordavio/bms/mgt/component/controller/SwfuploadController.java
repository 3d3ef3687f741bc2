/*
 * Accepts a multipart upload at /swfupload/upload, logs the original file name and answers with a
 * success ResultMap.
 */
package com.lordavio.bms.mgt.component.controller;

import com.lordavio.bms.mgt.bean.ResultMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/swfupload")
public class SwfuploadController {
	
	Logger log=LoggerFactory.getLogger(getClass());
	
	/**
	 * No method is given, so the mapping matches any HTTP method. A request without a part named
	 * file is rejected before the body runs.
	 */
	@RequestMapping("upload")
	public ResultMap upload(@RequestParam("file")MultipartFile file){
		log.info("接收上传文件【{}】", file.getOriginalFilename());
		return ResultMap.successResult();
	}

}

/*
 * Renders a FreeMarker template with a model, producing either a string or document bytes.
 */
package com.lordavio.bms.mgt.service;

public interface FreeMarkerService{
	String processTemplateIntoString(String freemarkerTemplate,Object model)throws Exception;

	byte[] processTemplateIntoDocByte(String freemarkerTemplate, Object model) throws Exception;
}

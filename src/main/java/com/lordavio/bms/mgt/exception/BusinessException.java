package com.lordavio.bms.mgt.exception;

import java.text.MessageFormat;

/**
 * A business rule refused the request; the message is the pattern with its {0}, {1}... filled in.
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessException(String pattern, Object... args) {
		super(MessageFormat.format(pattern, args));
	}
}

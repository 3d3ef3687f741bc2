/*
 * A yes-or-no flag; the tests send Y for isPage.
 */
package com.lordavio.bms.mgt.wordbook;

/**
 * 是否
 */
public enum WByon {
	Y, N;
}

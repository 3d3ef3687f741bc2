/*
 * Shared constants: the super user name and the keys for two session attributes.
 */
package com.lordavio.bms.mgt.constant;

public class VARS {
    public static final String SUPER_USER       = "admin";

    public static final String SESSION_SHIRO_USER       = "sessionShiroUser";
    public static final String SESSION_SHIRO_ORG       = "sessionShiroOrg";
}

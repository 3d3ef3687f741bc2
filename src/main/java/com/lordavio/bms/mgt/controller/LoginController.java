/*
 * Handles the console login page. A GET logs out the current Shiro subject before showing the
 * page, so opening it ends any existing login. A POST to the same path renders the page again.
 */
package com.lordavio.bms.mgt.controller;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class LoginController {
    private static final Logger log = LoggerFactory.getLogger(LoginController.class);

    @RequestMapping(value = "/console/login", method = {RequestMethod.GET})
    public String toLogin() {
        log.debug("进入登录页面>>");
        if (SecurityUtils.getSubject().getSession() != null) {
            SecurityUtils.getSubject().logout();
        }

        return "console/login";
    }

    @RequestMapping(value = "/console/login", method = {RequestMethod.POST})
    public String fail(HttpServletRequest request) {
        // shiroLoginFailure is the attribute Shiro's form authentication filter sets when a login
        // attempt fails.
        log.debug("登录失败>>" + request.getAttribute("shiroLoginFailure"));
        return "console/login";
    }

}

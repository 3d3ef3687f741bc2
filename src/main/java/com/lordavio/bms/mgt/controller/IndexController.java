/*
 * Serves the console entry page; /index.d redirects to console/index, which the browser resolves
 * relative to the requested path.
 */
package com.lordavio.bms.mgt.controller;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class IndexController {
    @RequestMapping(value = "/index.d")
    public String indexd() {
        return "redirect:console/index";
    }

    @RequestMapping(value = "/console/index")
    public String index() {
        return "console/index";
    }




}

/*
 * Registers a FreeMarker configurer bean so that Spring MVC view templates are loaded from the
 * classpath folder templates/ftl.
 */
package com.lordavio.bms.mgt.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.view.freemarker.FreeMarkerConfigurer;

@Configuration
public class FreemarkerConfig {
    @Bean
    FreeMarkerConfigurer freeMarkerConfigurer() {
        FreeMarkerConfigurer freeMarkerConfigurer = new FreeMarkerConfigurer();
        freeMarkerConfigurer.setTemplateLoaderPath("classpath:/templates/ftl");
        return freeMarkerConfigurer;
    }
}

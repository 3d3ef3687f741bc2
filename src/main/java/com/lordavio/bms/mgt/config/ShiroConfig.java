/*
 * Sets up Shiro's web security. The realm checks logins against the user table, and the security
 * manager is built on that realm. The filter chain lets the login endpoint through without a login
 * and sends every other path through the custom form authentication filter. Requests without a
 * login are sent to /console/login, and after a login the success address is /index.d.
 */
package com.lordavio.bms.mgt.config;

import com.lordavio.bms.mgt.shiro.MyFormAuthenticationFilter;
import com.lordavio.bms.mgt.shiro.MyShiroRealm;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ShiroConfig {

    @Bean
    public MyShiroRealm shiroRealm() {
        return new MyShiroRealm();
    }

    @Bean
    public DefaultWebSecurityManager securityManager(MyShiroRealm shiroRealm) {
        return new DefaultWebSecurityManager(shiroRealm);
    }

    /**
     * A bean so that its services are autowired; it runs inside the Shiro filter only.
     */
    @Bean
    public MyFormAuthenticationFilter authcFilter() {
        return new MyFormAuthenticationFilter();
    }

    @Bean
    public FilterRegistrationBean authcFilterRegistration(MyFormAuthenticationFilter authcFilter) {
        FilterRegistrationBean registration = new FilterRegistrationBean(authcFilter);
        registration.setEnabled(false);
        return registration;
    }

    @Bean
    public ShiroFilterFactoryBean shiroFilter(DefaultWebSecurityManager securityManager, MyFormAuthenticationFilter authcFilter) {
        ShiroFilterFactoryBean shiroFilter = new ShiroFilterFactoryBean();
        shiroFilter.setSecurityManager(securityManager);
        shiroFilter.setLoginUrl("/console/login");
        shiroFilter.setSuccessUrl("/index.d");
        // Putting the filter under the name authc replaces Shiro's default form filter of that
        // name in the chain below.
        shiroFilter.getFilters().put("authc", authcFilter);
        Map<String, String> chain = new LinkedHashMap<>();
        // It logs the subject in itself.
        chain.put("/sysuser/login", "anon");
        chain.put("/**", "authc");
        shiroFilter.setFilterChainDefinitionMap(chain);
        return shiroFilter;
    }
}

/*
 * Turns on Spring's annotation-driven caching, backed by Guava caches that all share one
 * specification.
 */
package com.lordavio.bms.mgt.config;

import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cache.guava.GuavaCacheManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableCaching
public class GuavaCacheConfig {

    @Bean
    public GuavaCacheManager guavaCacheManager() {
        GuavaCacheManager gcm = new GuavaCacheManager();
        // Entries expire 8 hours after their last read or their write, whichever comes first, and
        // eight concurrent writers are allowed.
        gcm.setCacheSpecification("concurrencyLevel=8,expireAfterAccess=8h,expireAfterWrite=8h");
        return gcm;
    }




}

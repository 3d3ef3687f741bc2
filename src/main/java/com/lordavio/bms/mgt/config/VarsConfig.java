/*
 * Holds the wordbook.path.js property, which falls back to the literal text "default" when the
 * property is not set.
 */
package com.lordavio.bms.mgt.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class VarsConfig {
    @Value("${wordbook.path.js:default}")
    private String wordbookJsPath;
    public String getWordbookJsPath() {
        return wordbookJsPath;
    }
    public void setWordbookJsPath(String wordbookJsPath) {
        this.wordbookJsPath = wordbookJsPath;
    }
}

/*
 * Builds an SQL string from a template where optional conditions sit in square brackets and a
 * placeholder inside one is written @name@. compile records each bracket's span and its
 * placeholder's span in a Restrict. It then edits a copy from the last bracket back to the first,
 * filling a placeholder from data or deleting the whole bracket when the value is empty. Any
 * bracket characters left over are stripped at the end.
 */
package com.lordavio.bms.mgt.component.util;

import com.lordavio.bms.mgt.component.bean.Restrict;
import com.lordavio.bms.mgt.util.G;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class SQLUtil {

    private static Logger log = LoggerFactory.getLogger(SQLUtil.class);

    /**
     * The match is lazy, so a bracket ends at its first ], and nested brackets are not paired.
     */
    private static final Pattern restrictPattern = Pattern.compile("(\\[.*?\\])");
    private static final Pattern paramPattern = Pattern.compile("(@(.*?)@)");

    public static String compile(String sql, Map<String, Object> data) {

        StringBuilder compileSql = new StringBuilder(sql);

        Matcher restrictMatcher = restrictPattern.matcher(sql);
        List<Restrict> restricts = new ArrayList();
        while (restrictMatcher.find()) {
            Restrict restrict = new Restrict();
            String group = restrictMatcher.group(1);
            restrict.setRestrict(group);
            restrict.setStart(restrictMatcher.start());
            restrict.setEnd(restrictMatcher.end());

            Matcher paramMatcher = paramPattern.matcher(group);
            // Each match overwrites the Restrict fields, so a bracket with two placeholders keeps
            // only the last one.
            while (paramMatcher.find()) {
                restrict.setParam(paramMatcher.group(2));
                // The matcher runs over the group alone, so its offsets are shifted by the bracket
                // start to index the whole template.
                restrict.setParamStart(restrict.getStart() + paramMatcher.start());
                restrict.setParamEnd(restrict.getStart() + paramMatcher.end());
            }

            restricts.add(restrict);
        }
        if (null != restricts && !restricts.isEmpty()) {
            int size = restricts.size();
            // Going backward keeps the recorded offsets of earlier brackets valid, because each
            // edit changes length only at or after its own position.
            for (int i = size - 1; i >= 0; i--) {
                Restrict restrict = restricts.get(i);
                if (StringUtils.isEmpty(restrict.getParam())) {
                    //限制条件：没有变量参数
                    log.info("限制条件 {} 没有变量参数", restrict.getRestrict());
                } else {
                    String paramValue = G.str(data.get(restrict.getParam()));
                    log.debug("参数：[{}]值[{}]", restrict.getParam(), paramValue);
                    if (!StringUtils.isEmpty(paramValue)) {
                        //paramvalue非空
                        compileSql.replace(restrict.getParamStart(), restrict.getParamEnd(), paramValue);
                    } else {
                        //paramvalue为空
                        compileSql.delete(restrict.getStart(), restrict.getEnd());
                    }
                }
            }
        }

        // Example: "where 1=1 [and a='@a@']" with a="x" becomes "where 1=1 and a='x'", and with a
        // missing or empty it becomes "where 1=1 ".
        String result = compileSql.toString().replaceAll("[\\[\\]]", "");

        log.debug("原始SQL：[{}]", sql);
        log.debug("编译SQL：[{}]", result);

        return result;
    }
}

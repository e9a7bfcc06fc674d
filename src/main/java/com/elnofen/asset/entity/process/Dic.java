/*
 * Gson decodes this from getDic. It fills dict by field name because there are no setters, mapping
 * each key to an array of name/value dicCodeBean pairs.
 */
package com.elnofen.asset.entity.process;

import java.util.Map;

public class Dic {
    private Map<String, dicCodeBean[]> dict;

    public Map<String, dicCodeBean[]> getDict() {
        return dict;
    }

    public static class dicCodeBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

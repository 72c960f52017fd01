/*
 * Stand-in for the maker's framework (com.zsxf.framework, not served by any registry): the
 * backend's answer to a config keyword: a list of entries, each with its configValue.
 */
package com.zsxf.framework.bean;

import java.util.List;

public class ConfigBean {
    private List<ConfigItem> data;

    public List<ConfigItem> getData() {
        return data;
    }

    public static class ConfigItem {
        private String configValue;

        public String getConfigValue() {
            return configValue;
        }
    }
}

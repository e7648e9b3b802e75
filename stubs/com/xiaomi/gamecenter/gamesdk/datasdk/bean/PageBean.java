// Replacement for the data SDK's page: the values a page was reported with, in order, and its items.
package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PageBean {
    private final List<String> values;
    private final List<ItemBean> items;

    public PageBean(List<String> values, List<ItemBean> items) {
        this.values = values;
        this.items = items;
    }

    public JSONObject toJson() {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("kind", "page");
        fields.put("values", values);
        return new JSONObject(ItemBean.withItems(fields, items));
    }
}

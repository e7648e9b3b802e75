// Replacement for the data SDK's event: its kind, the page it happened on, its values in order, items and value.
package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EventBean {
    private final String kind;
    private final PageBean page;
    private final List<String> values;
    private final List<ItemBean> items;
    private final Long value;

    public EventBean(String kind, PageBean page, List<String> values, List<ItemBean> items, Long value) {
        this.kind = kind;
        this.page = page;
        this.values = values;
        this.items = items;
        this.value = value;
    }

    public JSONObject toJson() {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("kind", kind);
        fields.put("values", values);
        if (value != null)
            fields.put("value", value);
        fields.put("page", page == null ? null : page.toJson());
        return new JSONObject(ItemBean.withItems(fields, items));
    }
}

// Replacement for the data SDK's item: one named value listed with a page or an event.
package com.xiaomi.gamecenter.gamesdk.datasdk.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ItemBean {
    private final String name;
    private final String value;

    public ItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Adds the items to a bean's JSON fields, when there are any. */
    static Map<String, Object> withItems(Map<String, Object> fields, List<ItemBean> items) {
        if (items != null) {
            List<JSONObject> array = new ArrayList<>();
            for (ItemBean item : items) {
                Map<String, Object> itemFields = new LinkedHashMap<>();
                itemFields.put("name", item.name);
                itemFields.put("value", item.value);
                array.add(new JSONObject(itemFields));
            }
            fields.put("items", array);
        }
        return fields;
    }
}

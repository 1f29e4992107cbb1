/*
 * One city entry of the area data: its name and a JSONArray of the areas within it.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONArray;

public class AreaJSONCityInfo {
    private String name;
    /**
     * Left as raw JSON, so each element must still be parsed before use.
     */
    private JSONArray area;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONArray getArea() {
        return area;
    }

    public void setArea(JSONArray area) {
        this.area = area;
    }
}

/*
 * One province entry of the area data: its name and a JSONArray of its cities.
 */
package com.elrira.weiyuncang.bean;

import com.alibaba.fastjson.JSONArray;

public class AreaJSONProInfo {
    private String name;
    /**
     * Left as raw JSON; each element must still be parsed before use.
     */
    private JSONArray city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public JSONArray getCity() {
        return city;
    }

    public void setCity(JSONArray city) {
        this.city = city;
    }
}

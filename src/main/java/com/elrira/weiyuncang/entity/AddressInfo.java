/*
 * Holds one delivery address: recipient name, phone, province, city, area, street address and
 * postcode, plus an int id and a default flag. Serializable, so it can go through Java
 * serialization.
 */
package com.elrira.weiyuncang.entity;

import java.io.Serializable;

public class AddressInfo implements Serializable {
    /**
     * A primitive int, so an address that never had an id set reads as 0, not null.
     */
    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String address;
    /**
     * A String, so leading zeros in a postcode are kept.
     */
    private String postcode;
    private String isDefault;//是否默认地址：YES/NO

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * Stored as text, so checks must compare with equals against the exact value; no boolean form
     * exists.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}

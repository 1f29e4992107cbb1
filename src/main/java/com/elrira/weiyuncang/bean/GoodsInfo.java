/*
 * One product: id, title, description, cover image, pictures, detail, brand, specification and
 * price. Serializable, so it can be placed in an Intent extra or a Bundle.
 */
package com.elrira.weiyuncang.bean;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    /**
     * A primitive int, so a product with no id reads as 0.
     */
    private int id;
    private String title;
    private String description;
    private String cover;
    /**
     * A single string, not a list; any split into separate pictures happens outside this class.
     */
    private String pictures;
    private String detail;
    private String brand;
    private String specification;
    /**
     * Kept as text, so the value is shown as received and must be parsed before any arithmetic.
     */
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPictures() {
        return pictures;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}

package com.elrira.weiyuncang.bean;

/**
 * Product fields shown for a pickup code: title, description, detail, brand, specification, price
 * and cover. The detail can be set but has no getter here, so only the other six can be read.
 */
public class PickCodeInnerInfo {
    private String title;
    private String description;
    private String detail;
    private String brand;
    private String specification;
    /**
     * Kept as text, so it is shown as received and must be parsed before any arithmetic.
     */
    private String price;
    /**
     * The cover path as received; any base address has to be added by the code that loads it.
     */
    private String cover;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

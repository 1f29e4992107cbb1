/*
 * Single banner entry holding only the image URL string as received.
 */
package com.elrira.weiyuncang.bean;

public class BannerInfo {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

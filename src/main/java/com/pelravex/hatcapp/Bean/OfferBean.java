/*
 * Holds one banner_image string that MainActivity takes from each offer banner entry; no setter.
 */
package com.pelravex.hatcapp.Bean;

/**
 * One offer banner.
 */
public class OfferBean {
    String banner_image;

    public OfferBean(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBanner_image() {
        return banner_image;
    }
}

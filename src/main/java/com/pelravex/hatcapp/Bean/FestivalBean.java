/*
 * Holds one banner_image string that MainActivity takes from each festival banner entry; no
 * setter.
 */
package com.pelravex.hatcapp.Bean;

/**
 * One festival banner.
 */
public class FestivalBean {
    String banner_image;

    public FestivalBean(String banner_image) {
        this.banner_image = banner_image;
    }

    public String getBanner_image() {
        return banner_image;
    }
}

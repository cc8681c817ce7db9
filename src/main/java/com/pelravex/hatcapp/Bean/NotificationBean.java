/*
 * Wraps the one text string that NotificationList takes from each entry; no setter.
 */
package com.pelravex.hatcapp.Bean;

/**
 * One notification from notificationlist.php.
 */
public class NotificationBean {
    String text;

    public NotificationBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

/*
 * Wraps a single text string behind a getter, with no setter.
 */
package com.pelravex.hatcapp.Bean;

/**
 * One topic row.
 */
public class TopicBean {
    String text;

    public TopicBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

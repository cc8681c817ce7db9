/*
 * Holds one chapter's id, name and added date as strings; the constructor sets all three, and each
 * field has a plain getter and setter.
 */
package com.pelravex.hatcapp.Bean;

public class ChapterBean {



  /**
   * The fields are package-private, so classes in this package can read them directly.
   */
  String  chap_id;
   String chapter_name;
   String add_date;

    public ChapterBean(String chap_id, String chapter_name, String add_date) {
        this.chap_id = chap_id;
        this.chapter_name = chapter_name;
        this.add_date = add_date;
    }

    public String getChap_id() {
        return chap_id;
    }

    public void setChap_id(String chap_id) {
        this.chap_id = chap_id;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }
}

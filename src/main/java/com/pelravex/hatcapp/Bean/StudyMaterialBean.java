/*
 * Holds one study material row: its id, topic name, document and added date, all set by the
 * constructor. It also holds a YouTube link, which stays null until setYoutube_link is called.
 */
package com.pelravex.hatcapp.Bean;

public class StudyMaterialBean {
    String material_id;
   String topic_name;
   String document;
   String add_date;
    String youtube_link;

    /**
     * FragmentStudyMaterial builds these only from JSON rows whose document is neither empty nor
     * the text null, so those objects never carry an empty document.
     */
    public StudyMaterialBean(String material_id, String topic_name, String document, String add_date) {
        this.material_id = material_id;
        this.topic_name = topic_name;
        this.document = document;
        this.add_date = add_date;
    }

    public String getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(String material_id) {
        this.material_id = material_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getYoutube_link() {
        return youtube_link;
    }

    public void setYoutube_link(String youtube_link) {
        this.youtube_link = youtube_link;
    }

    public String getAdd_date() {
        return add_date;
    }

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }
}

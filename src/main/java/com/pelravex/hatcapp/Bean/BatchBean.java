/*
 * Holds three strings for one course entry. The constructor sets them and there are no setters.
 * MainActivity fills each one from the course_id, course_name and add_date fields of the course
 * list answer.
 */
package com.pelravex.hatcapp.Bean;

/**
 * One course the user takes, as courselist.php sends it.
 */
public class BatchBean {
    String course_id;
    String course_name;
    String add_date;

    public BatchBean(String course_id, String course_name, String add_date) {
        this.course_id = course_id;
        this.course_name = course_name;
        this.add_date = add_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getAdd_date() {
        return add_date;
    }
}

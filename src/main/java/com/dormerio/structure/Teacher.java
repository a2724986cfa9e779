/*
 * Plain record that Gson fills from the teacher JSON, one field per key.
 */
package com.dormerio.structure;

public class Teacher {

    public String name;
    public String description;
    public String other_courses;
    public String image;
}

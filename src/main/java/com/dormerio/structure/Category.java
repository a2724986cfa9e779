/*
 * Plain record that Gson fills from the category JSON, one field per key.
 */
package com.dormerio.structure;

public class Category {

    public static final String LEVEL = "level";

    public String title;
    public String introduction;
    public String related;
    public String application;
    public String image;
}

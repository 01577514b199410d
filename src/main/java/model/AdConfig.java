/*
 * Plain holder for one ad entry's title, subtitle, description, image URL and position, all set by
 * the constructor; position is boxed, so it may be null.
 */
package model;

public class AdConfig {

    public String title;
    public String subtitle;
    public String description;
    public String imageUrl;
    public Integer position;

    public AdConfig(String title, String subtitle, String description, String imageUrl, Integer position) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.imageUrl = imageUrl;
        this.position = position;
    }
}

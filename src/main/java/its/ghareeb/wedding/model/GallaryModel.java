/*
 * Immutable pair of an id and an image location; only the image has a getter, and the grid and
 * full-screen adapters load it with Picasso.
 */
package its.ghareeb.wedding.model;

/**
 * One gallery picture; a plain holder.
 */
public class GallaryModel {

    private int gallary_id;
    private String gallary_image;

    public GallaryModel(int gallary_id, String gallary_image) {
        this.gallary_id = gallary_id;
        this.gallary_image = gallary_image;
    }

    public String getGallary_image() {
        return gallary_image;
    }
}

/*
 * Immutable pair of an id and an image location; only the image has a getter, and the memories
 * grid and full-screen adapters load it with Picasso.
 */
package its.ghareeb.wedding.model;

/**
 * One memories picture; a plain holder.
 */
public class MemoriesModel {

    private int memories_id;
    private String memories_image;

    public MemoriesModel(int memories_id, String memories_image) {
        this.memories_id = memories_id;
        this.memories_image = memories_image;
    }

    public String getMemories_image() {
        return memories_image;
    }
}

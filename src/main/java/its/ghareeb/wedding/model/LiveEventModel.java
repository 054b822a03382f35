/*
 * Mutable record of one live event, holding a wedding id with a title, description and image name,
 * set through the four-argument constructor or the setters.
 */
package its.ghareeb.wedding.model;

public class LiveEventModel {

    /**
     * Links the event to a wedding by id rather than holding an id of its own; like the other
     * fields it is package-private, so same-package code can set it directly.
     */
    int wedding_id;
    String live_event_title;
    String live_event_description;
    String live_event_image_name;

    /**
     * Leaves wedding_id at 0 and the strings null.
     */
    public LiveEventModel(){

    }

    public LiveEventModel(int wedding_id, String live_event_title, String live_event_description, String live_event_image_name) {
        this.wedding_id = wedding_id;
        this.live_event_title = live_event_title;
        this.live_event_description = live_event_description;
        this.live_event_image_name = live_event_image_name;
    }

    public int getWedding_id() {
        return wedding_id;
    }

    public void setWedding_id(int wedding_id) {
        this.wedding_id = wedding_id;
    }

    public String getLive_event_title() {
        return live_event_title;
    }

    public void setLive_event_title(String live_event_title) {
        this.live_event_title = live_event_title;
    }

    public String getLive_event_description() {
        return live_event_description;
    }

    public void setLive_event_description(String live_event_description) {
        this.live_event_description = live_event_description;
    }

    public String getLive_event_image_name() {
        return live_event_image_name;
    }

    public void setLive_event_image_name(String live_event_image_name) {
        this.live_event_image_name = live_event_image_name;
    }

}

/*
 * Mutable record for the couple's story page: an integer id, an image and a short description for
 * each of bride and groom, the story text, and both partners' first and last names. It can be
 * built empty and filled by the setters, or filled at once by the ten-argument constructor.
 */
package its.ghareeb.wedding.model;

public class OurStoryModel {

    /**
     * Package-private fields, so same-package code can set them without the setters.
     */
    int story_id;
    /**
     * Image strings are kept as given; this class neither loads nor checks them.
     */
    String bride_image;
    String groom_image;
    String bride_brief_description;
    String groom_brief_description;
    String story_text;
    String bride_first_name;
    String bride_last_name;
    String groom_first_name;
    String groom_last_name;

    /**
     * Leaves story_id at 0 and all nine strings null.
     */
    public OurStoryModel(){

    }

    /**
     * Nine arguments are strings, so the compiler cannot catch swapped ones; the order is bride
     * image, groom image, bride description, groom description, story text, then bride first and
     * last and groom first and last.
     */
    public OurStoryModel(int story_id, String bride_image, String groom_image, String bride_brief_description, String groom_brief_description, String story_text, String bride_first_name, String bride_last_name, String groom_first_name, String groom_last_name) {
        this.story_id = story_id;
        this.bride_image = bride_image;
        this.groom_image = groom_image;
        this.bride_brief_description = bride_brief_description;
        this.groom_brief_description = groom_brief_description;
        this.story_text = story_text;
        this.bride_first_name = bride_first_name;
        this.bride_last_name = bride_last_name;
        this.groom_first_name = groom_first_name;
        this.groom_last_name = groom_last_name;
    }

    public int getStory_id() {
        return story_id;
    }

    public void setStory_id(int story_id) {
        this.story_id = story_id;
    }

    public String getBride_image() {
        return bride_image;
    }

    public void setBride_image(String bride_image) {
        this.bride_image = bride_image;
    }

    public String getGroom_image() {
        return groom_image;
    }

    public void setGroom_image(String groom_image) {
        this.groom_image = groom_image;
    }

    public String getBride_brief_description() {
        return bride_brief_description;
    }

    public void setBride_brief_description(String bride_brief_description) {
        this.bride_brief_description = bride_brief_description;
    }

    public String getGroom_brief_description() {
        return groom_brief_description;
    }

    public void setGroom_brief_description(String groom_brief_description) {
        this.groom_brief_description = groom_brief_description;
    }

    /**
     * Returns the whole story as one string, with no splitting or formatting here.
     */
    public String getStory_text() {
        return story_text;
    }

    public void setStory_text(String story_text) {
        this.story_text = story_text;
    }

    public String getBride_first_name() {
        return bride_first_name;
    }

    public void setBride_first_name(String bride_first_name) {
        this.bride_first_name = bride_first_name;
    }

    public String getBride_last_name() {
        return bride_last_name;
    }

    public void setBride_last_name(String bride_last_name) {
        this.bride_last_name = bride_last_name;
    }

    public String getGroom_first_name() {
        return groom_first_name;
    }

    public void setGroom_first_name(String groom_first_name) {
        this.groom_first_name = groom_first_name;
    }

    public String getGroom_last_name() {
        return groom_last_name;
    }

    public void setGroom_last_name(String groom_last_name) {
        this.groom_last_name = groom_last_name;
    }
}

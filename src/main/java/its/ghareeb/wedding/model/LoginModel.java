/*
 * Mutable record of the wedding chosen at login: its id, the bride's and groom's first and last
 * names, and a master picture string.
 */
package its.ghareeb.wedding.model;

public class LoginModel {

    /**
     * Fields are package-private, so same-package code can bypass the setters.
     */
    int wedding_id ;
    String bride_first_name ;
    String bride_last_name ;
    String groom_first_name ;
    String groom_last_name ;
    /**
     * Stored as given; nothing here loads or checks the picture.
     */
    String wedding_master_picture;

    /**
     * This is the only constructor, so unlike most models here there is no empty instance: all six
     * values must be supplied, in the order id, bride first and last, groom first and last,
     * picture.
     */
    public LoginModel(int wedding_id, String bride_first_name, String bride_last_name, String groom_first_name, String groom_last_name, String wedding_master_picture) {
        this.wedding_id = wedding_id;
        this.bride_first_name = bride_first_name;
        this.bride_last_name = bride_last_name;
        this.groom_first_name = groom_first_name;
        this.groom_last_name = groom_last_name;
        this.wedding_master_picture = wedding_master_picture;
    }

    /**
     * Returns the id given at construction or by the last setter call.
     */
    public int getWedding_id() {
        return wedding_id;
    }

    public void setWedding_id(int wedding_id) {
        this.wedding_id = wedding_id;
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

    public String getWedding_master_picture() {
        return wedding_master_picture;
    }

    public void setWedding_master_picture(String wedding_master_picture) {
        this.wedding_master_picture = wedding_master_picture;
    }
}

/*
 * Mutable record of one invitation card: an integer id, an image string, the header, request, day,
 * year, time and place texts, and first and last names for bride and groom. It can be built empty
 * and filled through the setters, or filled at once by the twelve-argument constructor. No field
 * is validated or derived from another.
 */
package its.ghareeb.wedding.model;

public class InvitationModel {

    /**
     * Fields have no access modifier, so any class in this package can read or change them
     * directly without going through the setters.
     */
    int invitation_id;
    String invitation_image;
    String invitation_head_text;
    String invitation_request_text;
    /**
     * Day, year and time are separate strings rather than one date value, so combining or
     * formatting them is left to the caller.
     */
    String invitation_day_text;
    String invitation_year_text;
    String invitation_time_text;
    String invitation_place_text;
    /**
     * LoginModel and OurStoryModel carry the same four name fields, but each class keeps its own
     * copy and nothing here links them.
     */
    String bride_first_name;
    String bride_last_name;
    String groom_first_name;
    String groom_last_name;

    /**
     * Leaves invitation_id at 0 and every string null.
     */
    public InvitationModel(){

    }

    /**
     * Eleven of the twelve arguments are strings, so swapped arguments still compile; keep the
     * order head, request, day, year, time, place, then bride first and last, then groom first and
     * last.
     */
    public InvitationModel(int invitation_id, String invitation_image, String invitation_head_text, String invitation_request_text, String invitation_day_text, String invitation_year_text, String invitation_time_text, String invitation_place_text, String bride_first_name, String bride_last_name, String groom_first_name, String groom_last_name) {
        this.invitation_id = invitation_id;
        this.invitation_image = invitation_image;
        this.invitation_head_text = invitation_head_text;
        this.invitation_request_text = invitation_request_text;
        this.invitation_day_text = invitation_day_text;
        this.invitation_year_text = invitation_year_text;
        this.invitation_time_text = invitation_time_text;
        this.invitation_place_text = invitation_place_text;
        this.bride_first_name = bride_first_name;
        this.bride_last_name = bride_last_name;
        this.groom_first_name = groom_first_name;
        this.groom_last_name = groom_last_name;
    }

    public int getInvitation_id() {
        return invitation_id;
    }

    public void setInvitation_id(int invitation_id) {
        this.invitation_id = invitation_id;
    }

    /**
     * Returns the image string as stored; this class neither loads nor resolves it.
     */
    public String getInvitation_image() {
        return invitation_image;
    }

    public void setInvitation_image(String invitation_image) {
        this.invitation_image = invitation_image;
    }

    public String getInvitation_head_text() {
        return invitation_head_text;
    }

    public void setInvitation_head_text(String invitation_head_text) {
        this.invitation_head_text = invitation_head_text;
    }

    public String getInvitation_request_text() {
        return invitation_request_text;
    }

    public void setInvitation_request_text(String invitation_request_text) {
        this.invitation_request_text = invitation_request_text;
    }

    public String getInvitation_day_text() {
        return invitation_day_text;
    }

    public void setInvitation_day_text(String invitation_day_text) {
        this.invitation_day_text = invitation_day_text;
    }

    public String getInvitation_year_text() {
        return invitation_year_text;
    }

    public void setInvitation_year_text(String invitation_year_text) {
        this.invitation_year_text = invitation_year_text;
    }

    public String getInvitation_time_text() {
        return invitation_time_text;
    }

    public void setInvitation_time_text(String invitation_time_text) {
        this.invitation_time_text = invitation_time_text;
    }

    public String getInvitation_place_text() {
        return invitation_place_text;
    }

    public void setInvitation_place_text(String invitation_place_text) {
        this.invitation_place_text = invitation_place_text;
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

/*
 * Mutable record of one schedule entry, holding an integer id, an image path, a description and a
 * latitude/longitude pair, set through the five-argument constructor or the setters.
 */
package its.ghareeb.wedding.model;

public class ScheduleModel {
    private int schedule_id;
    private String schedule_image_path;
    private String schedule_description;
    /**
     * Coordinates are plain doubles with no range check, so values outside -90..90 latitude or
     * -180..180 longitude are kept as given.
     */
    private double schedule_latitude;
    private double schedule_longitude;

    /**
     * Leaves the id and both coordinates at 0 and the strings null; since 0,0 is a real map point,
     * an unset entry can't be told apart from one placed there.
     */
    public ScheduleModel(){

    }

    public ScheduleModel(int schedule_id, String schedule_image_path,
                         String schedule_description, double schedule_latitude, double schedule_longitude) {

        this.schedule_id = schedule_id;
        this.schedule_image_path = schedule_image_path;
        this.schedule_description = schedule_description;
        this.schedule_latitude = schedule_latitude;
        this.schedule_longitude = schedule_longitude;

    }

    public int getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(int schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getSchedule_image_path() {
        return schedule_image_path;
    }

    public void setSchedule_image_path(String schedule_image_path) {
        this.schedule_image_path = schedule_image_path;
    }

    public String getSchedule_description() {
        return schedule_description;
    }

    public void setSchedule_description(String schedule_description) {
        this.schedule_description = schedule_description;
    }

    public double getSchedule_latitude() {
        return schedule_latitude;
    }

    public void setSchedule_latitude(double schedule_latitude) {
        this.schedule_latitude = schedule_latitude;
    }

    public double getSchedule_longitude() {
        return schedule_longitude;
    }

    public void setSchedule_longitude(double schedule_longitude) {
        this.schedule_longitude = schedule_longitude;
    }
}

/*
 * Plain holder pairing an integer id with a video string, set through either constructor or the
 * setters; the no-argument constructor leaves the id at 0 and the string null.
 */
package its.ghareeb.wedding.model;

public class EngegmentModel {

    private int engagment_id;
    private String engagment_vedio;

    public EngegmentModel(){

    }

    public EngegmentModel(int engagment_id, String engagment_vedio) {
        this.engagment_id = engagment_id;
        this.engagment_vedio = engagment_vedio;
    }

    public int getEngagment_id() {
        return engagment_id;
    }

    public void setEngagment_id(int engagment_id) {
        this.engagment_id = engagment_id;
    }

    public String getEngagment_vedio() {
        return engagment_vedio;
    }

    public void setEngagment_vedio(String engagment_vedio) {
        this.engagment_vedio = engagment_vedio;
    }
}

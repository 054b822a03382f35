/*
 * Mutable holder for one feed row, filled through its setters; FeedListAdapter reads the name,
 * status, image and time stamp.
 */
package its.ghareeb.wedding.data;

/**
 * One live event of the feed; the time stamp is in epoch milliseconds.
 */
public class FeedItem {

    private int id;
    /**
     * timeStamp is kept as text but must parse as a decimal long, because FeedListAdapter passes
     * it to Long.parseLong.
     */
    private String name, image, status, timeStamp;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null when no image was set, which makes FeedListAdapter hide the picture.
     */
    public String getImge() {
        return image;
    }

    public void setImge(String image) {
        this.image = image;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}

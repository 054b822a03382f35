/*
 * Mutable record of one guestbook entry, holding an integer id plus name, image, comment and
 * timestamp strings, filled by the five-argument constructor or by the setters.
 */
package its.ghareeb.wedding.model;

public class GuestbookModel {

    private int guestbookId;
    private String guestName;
    private String guestImage;
    private String guestComment;
    /**
     * Kept as a string, so nothing in this class parses the timestamp or orders entries by time.
     */
    private String commentTimeStamp;

    /**
     * Leaves the id at 0 and all four strings null until the setters are called.
     */
    public GuestbookModel(){

    }

    /**
     * Arguments map one-to-one to the fields in declaration order, and no value is checked.
     */
    public GuestbookModel(int guestbookId, String guestName, String guestImage, String guestComment, String commentTimeStamp) {
        this.guestbookId = guestbookId;
        this.guestName = guestName;
        this.guestImage = guestImage;
        this.guestComment = guestComment;
        this.commentTimeStamp = commentTimeStamp;
    }

    public int getGuestbookId() {
        return guestbookId;
    }

    public void setGuestbookId(int guestbookId) {
        this.guestbookId = guestbookId;
    }

    public String getGuestName() {
        return guestName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public String getGuestImage() {
        return guestImage;
    }

    public void setGuestImage(String guestImage) {
        this.guestImage = guestImage;
    }

    public String getGuestComment() {
        return guestComment;
    }

    public void setGuestComment(String guestComment) {
        this.guestComment = guestComment;
    }

    public String getCommentTimeStamp() {
        return commentTimeStamp;
    }

    public void setCommentTimeStamp(String commentTimeStamp) {
        this.commentTimeStamp = commentTimeStamp;
    }
}

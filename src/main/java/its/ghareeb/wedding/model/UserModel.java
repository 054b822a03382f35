package its.ghareeb.wedding.model;

/**
 * The logged-in user as the login service returns it; a plain holder.
 */
public class UserModel {

    private int userId;
    private String userName;
    private String userImagePath;

    public UserModel(int userId, String userName, String userImagePath) {
        this.userId = userId;
        this.userName = userName;
        this.userImagePath = userImagePath;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImagePath() {
        return userImagePath;
    }
}

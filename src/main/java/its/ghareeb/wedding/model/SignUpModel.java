/*
 * Holds the four values entered at sign-up (username, password, email and image string), all set
 * by the one constructor and changeable through the setters.
 */
package its.ghareeb.wedding.model;

public class SignUpModel {
   private String loginUsername ;
   private String loginPassword ;
   private String loginEmail ;
   /**
    * Capitalised unlike the other fields; its getter and setter are getLoginImage and
    * setLoginImage, so renaming the field does not change the public methods.
    */
   private String LoginImage ;

    /**
     * The third argument fills loginEmail.
     */
    public SignUpModel(String loginUsername, String loginPassword, String loginemail, String loginImage) {

        this.loginUsername = loginUsername;
        this.loginPassword = loginPassword;
        this.loginEmail = loginemail;
        this.LoginImage = loginImage;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    /**
     * Returns the password string exactly as stored.
     */
    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getLoginEmail() {
        return loginEmail;
    }

    public void setLoginEmail(String loginEmail) {
        this.loginEmail = loginEmail;
    }

    public String getLoginImage() {
        return LoginImage;
    }

    public void setLoginImage(String loginImage) {
        LoginImage = loginImage;
    }
}

/*
 * Holds the backend endpoint addresses and the field-name keys for each feature as static string
 * constants: users, weddings, story, gallery, invitation, engagement party, memories, schedule,
 * live events and guest book. The class has no methods and no instance state. Other code reads
 * these fields directly by class name. Keys are matched as exact strings, so the quoted value
 * matters, not the constant's name.
 */
package its.ghareeb.wedding.webserviceKeys;

/**
 * Only static members are declared. The implicit public constructor still lets an instance be
 * created, but an instance adds nothing.
 */
public class WebServiceKeys {

    /**
     * These addresses are final compile-time constants. Java inlines them into the code that uses
     * them, so that code must be recompiled if a value here changes.
     */
    public static final String USERLOGIN_URL = "https://app-backend.example/smartwedding/UserLogin.php";
    public static final String SignUp_URL = "https://app-backend.example/smartwedding/InsertUser.php";
    public static final String UPLOAD_EVENT_URL = "https://app-backend.example/smartwedding/InsertNewEvent.php";
    public static final String UploadUserImage_URL = "https://app-backend.example/smartwedding/UploadToServer.php";
    public static final String UPLOAD_IMAGE_EVENT_URL = "https://app-backend.example/smartwedding/UploadEventImage.php";
    public static final String SENDWISH_URL = "https://app-backend.example/smartwedding/InsertNewGuestBook.php";





    /**
     * Unlike the block above, these addresses are not final. Any code can reassign them at run
     * time, and because they are shared static state, every later read anywhere sees the new
     * value.
     */
    public static String GUEST_LOGIN_URL = "https://app-backend.example/smartwedding/GuestLogin.php";
    public static String INVITED_LOGIN_URL = "https://app-backend.example/smartwedding/InvitedLogin.php";
    public static String OWNER_LOGIN_URL = "https://app-backend.example/smartwedding/OwnerLogin.php";

    public static String OUR_STORY_URL = "http://app-backend.example/smartwedding/OurStory.php";
    public static String GALLARY_URL = "http://app-backend.example/smartwedding/Gallary.php";
    public static String INVITATION_URL = "http://app-backend.example/smartwedding/Invitation.php";
    public static String ENGEGMENT_URL = "http://app-backend.example/smartwedding/EngagmentParty.php";
    public static String MEMORIES_URL = "http://app-backend.example/smartwedding/Memories.php";
    public static String SCHEDULE_URL = "http://app-backend.example/smartwedding/Schedules.php";
    public static String LIVE_EVENT_URL = "http://app-backend.example/smartwedding/LiveEvents.php";

    public static String GUEST_BOOK_URL = "http://app-backend.example/smartwedding/Guestbook.php";

   //GUEST BOOK KEYS

    public static final String GUESTBOOK_COMMENT_ID = "guestbook_comment_id";
    public static final String GUESTBOOK_GUEST_NAME = "guest_name";
    public static final String GUESTBOOK_COMMENT_TEXT = "guestbook_comment_text";
    /**
     * Guest book comment text has two different keys, guestbook_comment_text and comment. They are
     * not interchangeable, so each must stay where it is used.
     */
    public static final String GUESTBOOK_NEW_COMMENT = "comment";
    public static final String GUESTBOOK_COMMENT_DATE = "guestbook_comment_timestamp";
    public static final String GUESTBOOK_GUEST_IMAGE = "guest_image";

    //LIVE EVENT KEYS
    public static final String  LIVE_EVENT_IMAGE = "live_event_image";
    public static final String  LIVE_EVENT_TITLE = "live_event_title";
    public static final String  LIVE_EVENT_DESCRIPTION = "live_event_description";


    //SCHEDULE KEYS
    public static final String SCHEDULE_ID = "schedule_id";
    public static final String SCHEDULE_DESCRIPTION = "schedule_description";
    /**
     * Latitude and longitude are separate keys, so a location needs both values read or written
     * together.
     */
    public static final String SCHEDULE_LATITUDE = "schedule_latitude";
    public static final String SCHEDULE_LONGITUDE = "schedule_longitude";
    public static final String SCHEDULE_IMAGES = "schedule_image";

    //MEMORIES KEYS
    public static final String MEMORIES_ID = "memories_id";
    public static final String MEMORIES_IMAGES = "memories_images";

    //ENGAGMENT PARTY KEYS
    public static final String ENGEGMENT_ID = "engagement_party_id";
    /**
     * Keep this value spelled exactly as shown. Changing its spelling changes the key itself and
     * stops it matching the existing field.
     */
    public static final String ENGEGMENT_VEDIO_URL = "engagement_party_vedio";

    //INVITATION Keys
    public static final String INVITATION_ID = "invitation_id";
    public static final String INVITATION_IMAGE = "invitation_image";
    public static final String INVITATION_HEAD_TEXT = "invitation_head_text";
    public static final String INVITATION_DAY_TEXT = "invitation_day_text";
    public static final String INVITATION_TIME_TEXT = "invitation_time_text";
    public static final String INVITATION_PLACE_TEXT = "invitation_place_text";
    public static final String INVITATION_REQUEST_TEXT = "invitation_request_text";
    public static final String INVITATION_YEAR_TEXT = "invitation_year_text";

    //Gallary Keys

    public static final String GALLARY_ID = "gallary_id";
    public static final String GALLARY_IMAGE_PATH = "gallary_images";

    //Story Keys
    public static final String STORY_ID ="story_id";
    public static final String STORY_TEXT ="story_text";


    //Story Keys
    public static final String STORY_GROOM_IMAGE ="groom_image";
    public static final String STORY_GROOM_DESCRIPTION ="groom_brief_description";

    public static final String STORY_BRIDE_IMAGE ="bride_image";
    public static final String STORY_BRIDE_DESCRIPTION ="bride_brief_description";




    //User Information Keys
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_PASSWORD = "user_password";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_PICTURE = "user_picture";

    public static final String WEDDING_MASTER_PICTURE = "wedding_master_picture";

    /**
     * These keys identify a wedding by id, name and password. They sit apart from the user keys
     * above, which carry their own id, name and password.
     */
    public static final String WEDDING_ID = "wedding_id";
    public static final String WEDDING_NAME = "wedding_name";
    public static final String WEDDING_PASSWORD = "wedding_password";


    /**
     * Names are split into first and last keys for each partner, so a full name needs both.
     */
    public static final String BRIDE_FIRST_NAME = "bride_first_name";
    public static final String BRIDE_LAST_NAME = "bride_last_name";
    public static final String GROOM_FIRST_NAME = "groom_first_name";
    public static final String GROOM_LAST_NAME = "groom_last_name";


    // response Keys
    public static final String SUCCESS = "success";
    public static final String DATA = "data";



    //SIGN UP KEYS

    public static final String SignUP_UserName = "user_name";
    public static final String SignUP_Password = "user_password";
    public static final String SignUP_Email = "user_email";
    public static final String SignUP_Picture = "user_picture";


}

package its.ghareeb.AsyncTasks;

import android.content.Context;

import its.ghareeb.wedding.Send_live;
import its.ghareeb.wedding.webserviceKeys.WebServiceKeys;

/**
 * Uploads the picked event image, then hands on to Send_live.sendData(). An event without an
 * image uploads nothing.
 */
public class UploadEventImageAsyncTask extends UploadUserPictureAsyncTask {
    private Send_live sendLiveActivity;

    public UploadEventImageAsyncTask(Context context, Send_live sendLiveActivity) {
        super(context, WebServiceKeys.UPLOAD_IMAGE_EVENT_URL);
        this.sendLiveActivity = sendLiveActivity;
    }

    @Override
    protected void uploaded() {
        sendLiveActivity.sendData();
    }
}

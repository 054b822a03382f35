package its.ghareeb.wedding.imageslider.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class Utils {

	private Context context;

	public Utils(Context context) {
		this.context = context;
	}

	/**
	 * The image files of the PHOTO_ALBUM folder on external storage; empty where there is none.
	 */
	public ArrayList<String> getFilePaths() {
		ArrayList<String> filePaths = new ArrayList<String>();
		File[] files = new File(Environment.getExternalStorageDirectory(),
				AppConstant.PHOTO_ALBUM).listFiles();
		if (files != null) {
			for (File file : files) {
				String name = file.getName();
				String extension = name.substring(name.lastIndexOf('.') + 1)
						.toLowerCase(Locale.getDefault());
				if (file.isFile() && AppConstant.FILE_EXTN.contains(extension))
					filePaths.add(file.getAbsolutePath());
			}
		}
		return filePaths;
	}

	/**
	 * The display's width in pixels.
	 */
	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}

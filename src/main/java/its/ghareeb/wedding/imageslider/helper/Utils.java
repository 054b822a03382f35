package its.ghareeb.wedding.imageslider.helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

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
	 * The file path and display name of a picked image, or null for a pick with no row or
	 * without the path or name column.
	 */
	public String[] getPickedImage(Uri uri) {
		String[] columns = {MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME};
		Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
		try {
			int pathIndex = cursor.getColumnIndex(columns[0]);
			int nameIndex = cursor.getColumnIndex(columns[1]);
			if (!cursor.moveToFirst() || pathIndex < 0 || nameIndex < 0)
				return null;
			return new String[] {cursor.getString(pathIndex), cursor.getString(nameIndex)};
		} finally {
			cursor.close();
		}
	}

	/**
	 * The display's width in pixels.
	 */
	public int getScreenWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}

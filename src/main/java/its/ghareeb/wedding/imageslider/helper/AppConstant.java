/*
 * Holds fixed settings for the image grid: album name, column count, padding in pixels or units
 * set by the caller, and the accepted file extensions.
 */
package its.ghareeb.wedding.imageslider.helper;

import java.util.Arrays;
import java.util.List;

public class AppConstant {
	public static final String PHOTO_ALBUM = "NAT";
	public static final int NUM_OF_COLUMNS = 3;

	// Gridview image padding
	public static final int GRID_PADDING = 8;

	// supported file formats
	public static final List<String> FILE_EXTN = Arrays.asList("jpg", "jpeg",
			"png");

}

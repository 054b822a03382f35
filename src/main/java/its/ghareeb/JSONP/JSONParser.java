/*
 * Builds HTTP requests with HttpURLConnection and parses each reply body into a JSONObject.
 * makeHttpRequest encodes name/value pairs as a form, and uploadFile wraps one file in a multipart
 * body. Both pass their bytes to send, which posts them, or does a plain GET when there is no
 * body, and decodes the reply as UTF-8. Every method catches its exceptions and logs them with the
 * "JSON Parser" tag.
 */
package its.ghareeb.JSONP;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * Sends a request to the web service and reads its reply as JSON. A failed request or a reply
 * that is not JSON is logged and gives an empty object, never null, so callers find no "success".
 */
public class JSONParser {

    /**
     * Marks the start and end of the single part in uploadFile's body and is repeated in its
     * Content-Type header; its text must not appear inside the file's bytes.
     */
    private static final String BOUNDARY = "*****SmartWeddingBoundary*****";

    /**
     * Sends the pairs as a URL-encoded form: in the body for "POST", after the URL for "GET".
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (NameValuePair pair : params) {
                // Puts '&' only between pairs, so name "a b" and id "7" become name=a+b&id=7.
                if (form.length() > 0)
                    form.append('&');
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }
            // Any method other than exactly "GET" is posted; with no pairs, a GET URL still ends
            // in "?".
            if (method.equals("GET"))
                return send(url + "?" + form, null, null);
            // The body is never null here, so send posts it.
            return send(url, "application/x-www-form-urlencoded", form.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            Log.e("JSON Parser", "Error building request " + e.toString());
            return new JSONObject();
        }
    }

    /**
     * Posts one file as multipart/form-data, under its own file name.
     */
    public JSONObject uploadFile(String url, String filePath) {
        try {
            File file = new File(filePath);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Part header: the field name the server reads and the file's own name, then a blank
            // line before the raw bytes.
            body.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"uploaded_file\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            // The whole file is held in memory before anything is sent.
            copy(new FileInputStream(file), body);
            // The closing delimiter is the boundary followed by "--".
            body.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            return send(url, "multipart/form-data; boundary=" + BOUNDARY, body.toByteArray());
        } catch (Exception e) {
            Log.e("JSON Parser", "Error reading file " + e.toString());
            return new JSONObject();
        }
    }

    private JSONObject send(String url, String contentType, byte[] body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // A null body keeps the connection's default method, GET, and writes nothing.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", contentType);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // getInputStream throws on an HTTP error status, which ends in the catch and an empty
            // object.
            copy(connection.getInputStream(), reply);
            // JSONObject's constructor throws on text that is not a JSON object, such as a JSON
            // array or an HTML page.
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Exception e) {
            Log.e("JSON Parser", "Error with " + url + " " + e.toString());
            return new JSONObject();
        }
    }

    /**
     * Copies in 8 KB chunks until the end of the stream and closes the input; the output stays
     * open for the caller.
     */
    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1)
            out.write(buffer, 0, read);
        in.close();
    }
}

/*
 * Sends an error report over HTTP on a background thread. The two arguments are a location tag and
 * an error message. They are URL-encoded as form fields together with the app name and version
 * from AppConfig's preferences and the device brand and model, then written to the report
 * endpoint. The task returns true once the response stream opens and false on any exception, so
 * callers that ignore the result never see a failure.
 */
package app.frames;

import android.os.AsyncTask;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public final class ErrorReportTask extends AsyncTask<String, Integer, Boolean> {

    @Override
    public final Boolean doInBackground(String[] strings) {
        try {
            // At least two arguments are needed; with fewer, the index error is caught and turned
            // into false, and so is a null message, which makes URLEncoder.encode throw.
            String classname = strings[0];
            String error = strings[1];

            String data = URLEncoder.encode("appname", "UTF-8") + "=" + URLEncoder.encode(AppConfig.Companion.prefs().getString("appname", "") + " (" + AppConfig.Companion.prefs().getString("version", "") + ")", "UTF-8");
            data = data + "&" + URLEncoder.encode("classname", "UTF-8") + "=" + URLEncoder.encode(classname, "UTF-8");
            data = data + "&" + URLEncoder.encode("error", "UTF-8") + "=" + URLEncoder.encode(error, "UTF-8");
            data = data + "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            data = data + "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");

            URL url = new URL("https://reports.example/error2020.php");
            URLConnection urlConnection = url.openConnection();
            urlConnection.setConnectTimeout(25000);
            urlConnection.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(urlConnection.getOutputStream());
            wr.write(data);
            wr.flush();
            // Calling getInputStream is what sends the written body and waits for the server's
            // response.
            BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            wr.close();
            reader.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

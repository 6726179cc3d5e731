/*
 * Posts a feedback message in the background as a form-encoded body. It returns Boolean.TRUE once
 * the server's response stream opens and Boolean.FALSE on any exception. The parameters are the
 * name and then the feedback text. App name, version and package come from AppConfig's
 * preferences, and the device comes from Build.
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

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackSendTask extends AsyncTask {
    @Override
    public final Object doInBackground(Object[] params) {
        // At least two non-null strings are needed. Fewer, or a null, throws and yields FALSE.
        String[] strings = (String[]) params;
        Intrinsics.checkNotNullParameter(strings, "strings");
        try {
            StringBuilder nameBuilder = new StringBuilder();
            nameBuilder.append(URLEncoder.encode("name", "UTF-8"));
            nameBuilder.append("=");
            // Every key and value is URL-encoded as UTF-8, so a name "Ann Lee" is sent as
            // name=Ann+Lee.
            nameBuilder.append(URLEncoder.encode(strings[0], "UTF-8"));
            String namePart = nameBuilder.toString();
            String feedbackKey = URLEncoder.encode("feedback", "UTF-8");
            StringBuilder feedbackBuilder = new StringBuilder(namePart + "&" + feedbackKey + "=");
            feedbackBuilder.append(URLEncoder.encode(strings[1], "UTF-8"));
            String feedbackPart = feedbackBuilder.toString();
            String appNameKey = URLEncoder.encode("appname", "UTF-8");
            AppConfig.PrefsProvider prefsProvider = AppConfig.provider;
            StringBuilder appNameBuilder = new StringBuilder(feedbackPart + "&" + appNameKey + "=");
            // Missing preferences default to empty strings, giving " ()" before encoding.
            appNameBuilder.append(URLEncoder.encode(prefsProvider.getPrefs().getString("appname", "") + " (" + prefsProvider.getPrefs().getString("version", "") + ")", "UTF-8"));
            String appNamePart = appNameBuilder.toString();
            String packageKey = URLEncoder.encode("packagename", "UTF-8");
            StringBuilder packageBuilder = new StringBuilder(appNamePart + "&" + packageKey + "=");
            packageBuilder.append(URLEncoder.encode(prefsProvider.getPrefs().getString("package", ""), "UTF-8"));
            String packagePart = packageBuilder.toString();
            String deviceKey = URLEncoder.encode("device", "UTF-8");
            StringBuilder deviceBuilder = new StringBuilder();
            // The device text is the brand followed by the model in parentheses, with no space
            // between them.
            deviceBuilder.append(Build.BRAND);
            deviceBuilder.append("(");
            deviceBuilder.append(Build.MODEL);
            deviceBuilder.append(")");
            StringBuilder requestBuilder = new StringBuilder(packagePart + "&" + deviceKey + "=");
            requestBuilder.append(URLEncoder.encode(deviceBuilder.toString(), "UTF-8"));
            URLConnection connection = new URL("https://feedback.example/feedback.php").openConnection();
            connection.setConnectTimeout(25000);
            // Enabling output makes the connection send a request body, which turns an HTTP
            // request into a POST.
            connection.setDoOutput(true);
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(connection.getOutputStream());
            outputStreamWriter.write(requestBuilder.toString());
            outputStreamWriter.flush();
            outputStreamWriter.close();
            // Opening the input stream completes the exchange. The reply body is never read, and
            // an HTTP error status makes this throw, so the result becomes FALSE.
            new BufferedReader(new InputStreamReader(connection.getInputStream())).close();
            return Boolean.TRUE;
        } catch (Exception unused) {
            return Boolean.FALSE;
        }
    }
}

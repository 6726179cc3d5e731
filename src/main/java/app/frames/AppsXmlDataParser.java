/*
 * Background task started from the splash screen that loads remote data. onPreExecute runs on the
 * main thread before doInBackground, so AppConfig.prefs is set before the later steps call
 * AppConfig.Companion.getPrefs(). On the worker thread, three network steps run in order: the app
 * list is parsed into AppConfig.apps, the featured app is read into preferences and its icon is
 * cached, and a usage report is posted. Each step catches its own errors and sends them through
 * ErrorReportTask, so a failed step does not stop the next one.
 */
package app.frames;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import com.ixritro.transparentphotoframe.SplashActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AppsXmlDataParser extends AsyncTask {
    public final SplashActivity activity;
    /**
     * The entry being filled while parsing. It is replaced at each app start tag and appended to
     * the list at the matching end tag.
     */
    public FeedbackForm currentApp = new FeedbackForm();

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        Context context = this.activity;
        // Mode 0 is Context.MODE_PRIVATE, and the preferences file is named after the package.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer…ame,Context.MODE_PRIVATE)");
        AppConfig.prefs = sharedPreferences;
    }

    /**
     * Streams the app list XML and rebuilds AppConfig.apps. An apps start tag creates a new empty
     * list, and each app start tag starts a fresh entry. The appname, appurl and iconurl tags fill
     * its title, url and iconUrl. An app end tag appends the entry. For an apps element holding
     * one app whose appname is A, the list ends with one entry titled A. Any error is reported,
     * and entries added before it stay in the list.
     */
    public final void parseAppsXml() {
        try {
            String tagName = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            Intrinsics.checkNotNullExpressionValue(factory, "newInstance()");
            // With namespaces on, getName returns the local name, so prefixed tags still match the
            // plain names below.
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            Intrinsics.checkNotNullExpressionValue(parser, "factory.newPullParser()");
            URLConnection connection = new URL("https://frames.example/data/apps1.php").openConnection();
            InputStreamReader reader = new InputStreamReader(connection.getInputStream());
            parser.setInput(reader);
            int eventType = parser.getEventType();
            boolean done = false;
            // Reads the app list until the closing "apps" tag or the end of the document
            for (; eventType != XmlPullParser.END_DOCUMENT && !done; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = parser.getName();
                    Intrinsics.checkNotNullExpressionValue(tagName, "xmlPullParser.name");
                    if (tagName.equals("apps")) {
                        AppConfig.apps = new ArrayList<>();
                    } else if (tagName.equals("app")) {
                        this.currentApp = new FeedbackForm();
                    } else if (tagName.equals("appname")) {
                        FeedbackForm app = this.currentApp;
                        // nextText consumes the text and leaves the parser on the element's end
                        // tag, which the loop's next call steps past. The loop therefore never
                        // handles the end tags of appname, appurl or iconurl.
                        String text = parser.nextText();
                        Intrinsics.checkNotNullExpressionValue(text, "xmlPullParser.nextText()");
                        app.title = text;
                    } else if (tagName.equals("appurl")) {
                        FeedbackForm app = this.currentApp;
                        String text = parser.nextText();
                        Intrinsics.checkNotNullExpressionValue(text, "xmlPullParser.nextText()");
                        app.url = text;
                    } else if (tagName.equals("iconurl")) {
                        FeedbackForm app = this.currentApp;
                        String text = parser.nextText();
                        Intrinsics.checkNotNullExpressionValue(text, "xmlPullParser.nextText()");
                        app.iconUrl = text;
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    // If getName is null, tagName keeps the last name seen, and the checks below
                    // run against that.
                    if (parser.getName() != null) {
                        tagName = parser.getName();
                        Intrinsics.checkNotNullExpressionValue(tagName, "xmlPullParser.name");
                    }
                    if (tagName.equals("app")) {
                        // Appends the entry built since the last app start tag. A field whose
                        // child tag was missing keeps the value FeedbackForm's constructor gave
                        // it.
                        AppConfig.apps.add(this.currentApp);
                    } else if (tagName.equals("apps")) {
                        // Ends the loop, so anything after the closing apps tag is ignored.
                        done = true;
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AppsXmlDataParser - parseXmlDataApps", e.getLocalizedMessage()});
        }
    }

    /**
     * Fetches the icon at url and writes it to icon.jpg in the cache directory, replacing any
     * earlier file. Both streams go to AppConfig.copyStream. The bytes are read from a second
     * openStream call with an 8192-byte buffer, not from the first connection.
     */
    public final void downloadIcon(String url, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            URL iconUrl = new URL(url);
            URLConnection connection = iconUrl.openConnection();
            connection.connect();
            connection.getContentLength();
            BufferedInputStream input = new BufferedInputStream(iconUrl.openStream(), 8192);
            FileOutputStream output = new FileOutputStream(context.getCacheDir().getAbsolutePath() + "/icon.jpg");
            new AppConfig().copyStream(input, output);
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AppsXmlDataParser - download", e.getLocalizedMessage()});
        }
    }

    /**
     * Reads the featured app file. The appname and appurl text go straight to preferences under
     * newappname and newappurl, and iconurl triggers downloadIcon. Each value is saved with its
     * own apply call, which writes asynchronously. The apps end tag stops the loop.
     */
    public final void parseNewAppsXml() {
        try {
            String tagName = "";
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            Intrinsics.checkNotNullExpressionValue(factory, "newInstance()");
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            Intrinsics.checkNotNullExpressionValue(parser, "factory.newPullParser()");
            URLConnection connection = new URL("https://frames.example/data/appnew.xml").openConnection();
            InputStreamReader reader = new InputStreamReader(connection.getInputStream());
            parser.setInput(reader);
            int eventType = parser.getEventType();
            boolean done = false;
            // Stores the featured app's name and link and downloads its icon
            for (; eventType != XmlPullParser.END_DOCUMENT && !done; eventType = parser.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = parser.getName();
                    Intrinsics.checkNotNullExpressionValue(tagName, "xmlPullParser.name");
                    // The apps and app start tags carry no values here; only their child tags are
                    // read.
                    if (!tagName.equals("apps") && !tagName.equals("app")) {
                        if (tagName.equals("appname")) {
                            AppConfig.Companion.getPrefs().edit().putString("newappname", parser.nextText()).apply();
                        } else if (tagName.equals("appurl")) {
                            AppConfig.Companion.getPrefs().edit().putString("newappurl", parser.nextText()).apply();
                        } else if (tagName.equals("iconurl")) {
                            String iconUrl = parser.nextText();
                            Intrinsics.checkNotNullExpressionValue(iconUrl, "xmlPullParser.nextText()");
                            // The download runs inline on this background thread, so parsing waits
                            // until the icon is written or its failure is reported.
                            downloadIcon(iconUrl, this.activity);
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (parser.getName() != null) {
                        tagName = parser.getName();
                        Intrinsics.checkNotNullExpressionValue(tagName, "xmlPullParser.name");
                    }
                    // Only the closing apps tag stops the loop; closing app tags are passed over.
                    if (!tagName.equals("app") && tagName.equals("apps")) {
                        done = true;
                    }
                }
            }
            reader.close();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AppsXmlDataParser - parseXmlDataNewApp", e.getLocalizedMessage()});
        }
    }

    // Reports the app name, version, package and device to the server
    public final void sendViewReport() {
        try {
            // Builds a form-style body in which every key and value is URL-encoded as UTF-8, and
            // missing preferences become empty strings. The appname value joins the stored name
            // and the version in brackets: name Frames and version 2 give appname=Frames+%282%29.
            String data = URLEncoder.encode("appname", "UTF-8") + "=" + URLEncoder.encode(AppConfig.Companion.getPrefs().getString("appname", "") + " (" + AppConfig.Companion.getPrefs().getString("version", "") + ')', "UTF-8");
            data = data + "&" + URLEncoder.encode("packagename", "UTF-8") + "=" + URLEncoder.encode(AppConfig.Companion.getPrefs().getString("package", ""), "UTF-8");
            data = data + "&" + URLEncoder.encode("brand", "UTF-8") + "=" + URLEncoder.encode(Build.BRAND, "UTF-8");
            data = data + "&" + URLEncoder.encode("model", "UTF-8") + "=" + URLEncoder.encode(Build.MODEL, "UTF-8");
            URLConnection conn = new URL("https://frames.example/data/view.php").openConnection();
            // With output enabled, an HTTP connection sends the body as a POST.
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            wr.close();
            // Asking for the input stream waits for the server's response, which is then closed
            // unread.
            new BufferedReader(new InputStreamReader(conn.getInputStream())).close();
        } catch (Exception e) {
            new ErrorReportTask().execute(new String[]{"AppsXmlDataParser - SendView", e.getLocalizedMessage()});
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The cast requires a String array and the check rejects null, but the values are never
        // read.
        Intrinsics.checkNotNullParameter((String[]) params, "params");
        try {
            parseAppsXml();
            parseNewAppsXml();
            sendViewReport();
        } catch (Exception e) {
            // Each step catches its own exceptions, so false comes back only if one escapes from
            // their catch blocks.
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public final void onPostExecute(Object result) {
        // The Boolean from doInBackground arrives here on the main thread but is not acted on.
        super.onPostExecute(result);
    }

    public AppsXmlDataParser(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "activity");
        this.activity = splashActivity;
    }
}

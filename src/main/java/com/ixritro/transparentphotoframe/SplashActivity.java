/*
 * Starts the app: it sets the splash layout, stores this activity in the static instance, and
 * points AppConfig.prefs at the private SharedPreferences named after the package. It then records
 * the package name, app name and versionName through AppConfig.provider. When AppConfig reports
 * the device online, AppsXmlDataParser is started with a single empty string, and
 * SplashDelayRunnable runs 2500 ms later through a Handler on this thread.
 */
package com.ixritro.transparentphotoframe;

import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import app.frames.AppConfig;
import app.frames.AppsXmlDataParser;
import app.frames.ErrorReportTask;
import app.frames.SplashDelayRunnable;

public final class SplashActivity extends AppCompatActivity {

    public static SplashActivity instance;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_splash);
            MobileAds.a(this);
            // Assigned before isOnline below, which receives it.
            SplashActivity.instance = this;
            AppConfig.prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
            AppConfig.provider.getPrefs().edit().putString("package", getPackageName()).apply();
            AppConfig.provider.getPrefs().edit().putString("appname", getResources().getString(R.string.app_name)).apply();
            // getPackageInfo throws NameNotFoundException for an unknown package; the catch then
            // reports it, and the delayed runnable is not posted.
            AppConfig.provider.getPrefs().edit().putString("version", getPackageManager().getPackageInfo(getPackageName(), 0).versionName).apply();

            if (new AppConfig().isOnline(SplashActivity.instance)) {
                new AppsXmlDataParser(this).execute(new String[]{""});
            }
            new Handler().postDelayed(new SplashDelayRunnable(this), 2500L);
        } catch (Exception e) {
            new ErrorReportTask().execute("SplashActivity-onCreate", e.getLocalizedMessage());
        }
    }
}

// Stand-in for react-native-navigation's NavigationActivity: an AppCompatActivity that shows the
// app's splash layout in onCreate and hands the activity's life and new intents to the React host,
// as the library's gateway does.
package com.reactnativenavigation;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;

public class NavigationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addDefaultSplashLayout();
    }

    /**
     * Empty in this stub, so no content view is set unless a subclass sets one.
     * react-native-navigation's own method sets a blank View as the content.
     */
    protected void addDefaultSplashLayout() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactHost host = reactHost();
        if (host != null) host.onHostResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactHost host = reactHost();
        if (host != null) host.onHostPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReactHost host = reactHost();
        if (host != null) host.onHostDestroy(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReactHost host = reactHost();
        if (host != null) host.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ReactHost host = reactHost();
        if (host != null) host.onConfigurationChanged(this);
    }

    private ReactHost reactHost() {
        return getApplication() instanceof ReactApplication ? ((ReactApplication) getApplication()).getReactHost() : null;
    }
}

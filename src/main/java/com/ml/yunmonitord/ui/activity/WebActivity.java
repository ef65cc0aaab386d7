/*
 * Shows a web page in a WebView under a title bar. start packs type, title and url into the
 * intent, and onCreate reads the title and url back out.
 */
package com.ml.yunmonitord.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleView;

/**
 * A web page: extras "type" (0 user agreement, 1 help, 2 privacy policy), "title" and "url".
 */
public class WebActivity extends Activity {

    public static void start(Context context, int type, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the title bar and WebView are looked up.
        setContentView(R.layout.activity_web_layout);
        ((TitleView) findViewById(R.id.web_title)).initTitleView(0, getIntent().getStringExtra("title"), null);
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("url"));
    }
}

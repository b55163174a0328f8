/*
 * Shows the version and release note passed in the intent. The update button opens the intent's
 * url with ACTION_VIEW and leaves this dialog open; cancel closes it.
 */
package com.xq.qyad.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.xq.qyad.ui.BaseActivity;
import com.xy.hlzz.R;

/**
 * The update note of a newer version: update opens the download url, cancel closes.
 */
public class VersionDialogExActivity extends BaseActivity {

    public String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_dialog);
        // Kept for the update button's listener, which parses it when tapped.
        url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.version_text)).setText("发现新版本 " + getIntent().getStringExtra("version"));
        ((TextView) findViewById(R.id.content_text)).setText(getIntent().getStringExtra("content"));
        findViewById(R.id.update_button).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        findViewById(R.id.cancel_button).setOnClickListener(v -> finish());
    }
}

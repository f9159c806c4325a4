/*
 * Shows one of four bundled HTML pages in a WebView, choosing the page and its title from the
 * "tag" string extra; the back button finishes the screen.
 */
package com.bm.duducoach.activity.mainmodule;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.duducoach.R;
import com.bm.duducoach.activity.NfmomoAc;

public class TextActivity extends NfmomoAc {
    private ImageView back;
    private TextView title;
    private WebView content;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        init();
    }

    private void init() {
        // The launching intent must carry extras with a "tag" string, because the value is read
        // here without a null check and then compared with equals.
        tag = getIntent().getExtras().getString("tag");
        title = fvb(R.id.tv_top_title);
        back = fvb(R.id.iv_nfmomo_leftbtn);
        content = fvb(R.id.tv_text_content);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tags "0", "5", "6" and "7" each map to a local asset file and a title; any other value
        // leaves both the title and the WebView unset.
        if (tag.equals("0")) {
            title.setText("加盟协议");
            content.loadUrl("file:///android_asset/" + "加盟协议" + ".html");
        } else if (tag.equals("5")) {
            title.setText("使用帮助");
            content.loadUrl("file:///android_asset/" + "教练端使用帮助" + ".html");
        } else if (tag.equals("6")) {
            title.setText("使用条款");
            content.loadUrl("file:///android_asset/" + "教练端使用条款" + ".html");
        } else if (tag.equals("7")) {
            title.setText("关于我们");
            content.loadUrl("file:///android_asset/" + "关于我们" + ".html");
        }
    }
}

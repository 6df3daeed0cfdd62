// Stand-in for UMeng share (ShareAction): open() hands the link on through the system share sheet
// (an ACTION_SEND chooser with the title, the description and the URL); the platforms are only kept.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    final Activity activity;
    UMWeb media;
    SHARE_MEDIA[] displayList;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, media.getTitle())
                .putExtra(Intent.EXTRA_TEXT, media.getTitle() + "\n" + media.getDescription() + "\n" + media.getUrl());
        activity.startActivity(Intent.createChooser(send, media.getTitle()));
    }
}

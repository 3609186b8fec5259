/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), a library no registry serves.
 * Only the members the app calls are here: it hands the title, text and link to Android's
 * share chooser.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title;
    private String text;
    private String url;
    private String titleUrl;

    /** The share chooser signs in to no platform, so there is nothing to turn off. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The chooser is handed text only; a picture behind a URL is not attached.
     */
    public void setImageUrl(String imageUrl) {
    }

    /** The link shared after the text. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** The link the title points to; shared when no other link is set. */
    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void show(Context context) {
        String link = url != null ? url : titleUrl;
        StringBuilder body = new StringBuilder();
        if (text != null) body.append(text);
        if (link != null) {
            if (body.length() > 0) body.append('\n');
            body.append(link);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TITLE, title);
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}

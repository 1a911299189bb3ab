// Small working replacement for UMeng share: the share board, and a web card handed to the platform's app.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {

    private final Activity activity;
    private final List<SnsPlatform> board = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * The text is dropped here, unlike UMeng's withText, which keeps it as the share's text.
     */
    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA media : platforms) {
            board.add(new SnsPlatform(media.name(), media.name(), 0, media));
        }
        return this;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        int iconId = activity.getResources().getIdentifier(icon, "drawable", activity.getPackageName());
        board.add(new SnsPlatform(keyword, showWord, iconId, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    // Shows the board: each entry's word and icon; a tap tells the board listener.
    public void open() {
        ArrayAdapter<SnsPlatform> entries = new ArrayAdapter<SnsPlatform>(activity, android.R.layout.select_dialog_item, board) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).mIcon, 0, 0, 0);
                return view;
            }
        };
        new AlertDialog.Builder(activity)
                .setAdapter(entries, (dialog, which) -> boardListener.onclick(board.get(which), board.get(which).mPlatform))
                .show();
    }

    // Hands the web card to the platform's app.
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.packageName).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, web.url)
                .putExtra(Intent.EXTRA_TITLE, web.title)
                .putExtra("description", web.description)
                .putExtra("thumb", web.thumb.url);
        activity.startActivity(intent);
    }
}

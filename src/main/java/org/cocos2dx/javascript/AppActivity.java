/*
 * Hosts the game and lays a RelativeLayout, adLayer, over all of its content, and addView puts ad
 * views there. onCreate makes the layer before it starts the gdt, UMeng and record_ modules with
 * this activity. onActivityResult passes every result on to record_ unfiltered.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.cocos2dx.javascript.advert.gdt.gdt;
import org.cocos2dx.javascript.record.record_;
import org.cocos2dx.javascript.umeng.UMeng;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    // 广告层，盖在游戏画面之上
    RelativeLayout adLayer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adLayer = new RelativeLayout(this);
        addContentView(adLayer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        new gdt().init(this);
        UMeng.getInstance().init(this);
        record_.getInstance().init(this);
    }

    /**
     * RelativeLayout rules in layoutParams, such as ALIGN_PARENT_BOTTOM, place the view against
     * the whole layer. adLayer is null until onCreate has run.
     */
    public void addView(View view, RelativeLayout.LayoutParams layoutParams) {
        adLayer.addView(view, layoutParams);
    }

    // 录屏授权的结果交给录屏模块
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        record_.getInstance().beginRecordResult(requestCode, resultCode, data);
    }
}

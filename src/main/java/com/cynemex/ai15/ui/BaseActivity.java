/*
 * Base for screens that use data binding. onCreate inflates the layout id returned by
 * initContentView through DataBindingUtil and keeps the binding in viewBinding. It then registers
 * with EventBus when isUserEvent is true, and only after that calls init, so subclasses can use
 * viewBinding from init on. onDestroy undoes the registration. Helpers fill a shared title bar and
 * a right-side popup menu, and show or hide one loading dialog held in loadDialog.
 */
package com.cynemex.ai15.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.xxtzhinedh.ltxz.R;

import org.greenrobot.eventbus.EventBus;

import ad.AdControl;
import progress.LoadingDialog;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {

    /** Receives the id of the chosen menu entry. */
    public interface OnMenuItem {
        void onItem(int id);
    }

    /**
     * Null until onCreate, and assigned before init runs.
     */
    public V viewBinding;
    public AdControl adControl = new AdControl();
    /**
     * Only the latest dialog from showLoadDialog is kept, and hideLoadDialog dismisses that one.
     */
    private BaseCircleDialog loadDialog;

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract void init();

    public boolean isUserEvent() {
        return false;
    }

    public boolean isUserADControl() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        if (isUserEvent()) EventBus.getDefault().register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        if (isUserEvent()) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public Activity _this() {
        return this;
    }

    /** Sets the title bar text; its back button closes the screen. */
    public void getCustomTitle(String title) {
        setCustomTitleText(title);
        // The layout must contain imgClickFinish. Without it, findViewById returns null and this
        // line throws.
        findViewById(R.id.imgClickFinish).setOnClickListener(v -> finish());
    }

    public void setCustomTitleText(String title) {
        ((TextView) findViewById(R.id.tvCustomTitle)).setText(title);
    }

    /** Chat menu: 1 deletes the four newest rows, 2 clears the history, 3 opens feedback. */
    public ImageView setChatRightEdit(OnMenuItem callback) {
        return rightMenu(callback, new int[]{1, 2, 3}, "删除最近四条记录", "清空聊天记录", "意见反馈");
    }

    /** Custom chat menu: 1 edits the chat, 3 clears its history, 2 deletes it. */
    public ImageView setCustomChatRightEdit(OnMenuItem callback) {
        return rightMenu(callback, new int[]{1, 3, 2}, "编辑应用", "清空聊天记录", "删除应用");
    }

    /**
     * Pairs ids and titles by index and uses that index as the menu order, so
     * setCustomChatRightEdit lists ids 1, 3, 2 from top to bottom. The menu is rebuilt on each
     * tap, and a titles array shorter than ids throws on tap.
     */
    private ImageView rightMenu(OnMenuItem callback, int[] ids, String... titles) {
        ImageView img = findViewById(R.id.imgClickRight);
        img.setImageResource(android.R.drawable.ic_menu_more);
        img.setVisibility(View.VISIBLE);
        img.setOnClickListener(v -> {
            PopupMenu menu = new PopupMenu(this, v);
            for (int i = 0; i < ids.length; i++) menu.getMenu().add(0, ids[i], i, titles[i]);
            menu.setOnMenuItemClickListener(item -> {
                callback.onItem(item.getItemId());
                return true;
            });
            menu.show();
        });
        return img;
    }

    public void showLoadDialog(boolean cancelable) {
        // Each call builds a new dialog. The cancelable flag governs both the back key and touches
        // outside the dialog.
        loadDialog = new LoadingDialog.Builder().setWidth(0.50f)
                .setCancelable(cancelable)
                .setCanceledOnTouchOutside(cancelable)
                .setText("加载中...")
                .setProgressStyle(1)
                .show(getSupportFragmentManager());
    }

    public void hideLoadDialog() {
        // Clearing the field makes a second call do nothing.
        if (loadDialog != null) loadDialog.dismiss();
        loadDialog = null;
    }
}

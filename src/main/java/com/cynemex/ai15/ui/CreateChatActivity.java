/*
 * First step of creating or editing a custom AI chat. It collects a name and a description and
 * hands both to CreateChatPromptActivity. An empty "type" extra means create. Otherwise "type"
 * names the saved chat being edited, and that chat's fields prefill the form. This screen stays
 * open while the second step runs, and it closes itself when that step posts a RefreshEventbus
 * with tag 1000 after saving.
 */
package com.cynemex.ai15.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.MyApplication;
import com.cynemex.ai15.databinding.ActivityCreateChatBinding;
import com.cynemex.ai15.dialog.PublicDialog;
import com.cynemex.ai15.entity.AiChatBean;
import com.cynemex.ai15.entity.IDialogCallBack;
import com.cynemex.ai15.entity.RefreshEventbus;
import com.cynemex.ai15.util.ClipboardUtils;

import java.util.LinkedList;

import utils.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 创建聊天界面
 */
public class CreateChatActivity extends BaseActivity<ActivityCreateChatBinding> {

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_create_chat;
    }

    /**
     * Filled only in edit mode, from the saved chat found by the name in the type extra.
     */
    public AiChatBean aiChatBean;

    @Override
    public boolean isUserEvent() {
        return true;
    }


    /**
     * Tag 1000 is posted by CreateChatPromptActivity after a save, so this first step also closes and
     * the user does not return to the half-filled form.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void constantEvent(RefreshEventbus eventbus) {
        if (eventbus.tag == 1000) {
            finish();
        }
    }

    /**
     * Pass an empty or null typecontent to create a new chat, or an existing chat name to edit it.
     * The value arrives in init as the type field.
     */
    public static void startIntent(Context context, String typecontent) {
        Intent intent = new Intent(context, CreateChatActivity.class);
        intent.putExtra("type", typecontent);
        context.startActivity(intent);
    }

    /**
     * Stays empty for a new chat. In edit mode it holds the original name, which is forwarded
     * unchanged to the second step, so that step can find and replace the saved entry even after
     * the name input was changed.
     */
    private String type = "";

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
        }


        // getStringExtra returns null when the extra is absent, and TextUtils.isEmpty treats null
        // and "" alike, so both mean create mode.
        if (!TextUtils.isEmpty(type)) {
            viewBinding.titleText.setText("编辑AI应用");
            aiChatBean = MyApplication.getInstance().findChatByName(type);
            viewBinding.nameInput.setText(aiChatBean.name);
            viewBinding.descriptionInput.setText(aiChatBean.essentialinformation);
        }

        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation before discarding only when either field has text; with
                // both fields empty the screen closes directly. The dialog's ok callback is what
                // closes the screen.
                if (!TextUtils.isEmpty(viewBinding.descriptionInput.getText().toString()) ||
                        !TextUtils.isEmpty(viewBinding.nameInput.getText().toString())) {
                    PublicDialog publicDialog = PublicDialog.createWithType(6);
                    publicDialog.setOkCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String bak) {
                            finish();
                        }
                    });
                    publicDialog.show(getSupportFragmentManager(), "PublicDialog");
                } else {
                    finish();
                }
            }
        });
        viewBinding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The duplicate-name check runs only when creating, so an edited chat may keep
                    // its own name. Example: with saved names [A, B], input B shows the toast and
                    // stops, while input C passes on. An empty name never counts as a duplicate;
                    // the checks below catch it instead.
                    if (TextUtils.isEmpty(type)) {
                        LinkedList<AiChatBean> chatBeanLinkedList = ClipboardUtils.loadChatBeans();
                        if (chatBeanLinkedList != null && chatBeanLinkedList.size() > 0) {
                            boolean isTag = false;
                            for (int i = 0; i < chatBeanLinkedList.size(); i++) {
                                if (!TextUtils.isEmpty(viewBinding.nameInput.getText().toString()) && viewBinding.nameInput.getText().toString().equals(chatBeanLinkedList.get(i).name)) {
                                    isTag = true;
                                    break;
                                }
                            }

                            if (isTag) {
                                ToastUtils.showToast(CreateChatActivity.this, "创建过该名称，请重置填写");
                                return;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // If the saved list can't be parsed, the duplicate check is skipped and the
                    // empty-field checks below still run.
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(viewBinding.nameInput.getText().toString())) {
                    ToastUtils.showToast(CreateChatActivity.this, "请输入应用名称");
                } else if (TextUtils.isEmpty(viewBinding.descriptionInput.getText().toString())) {
                    ToastUtils.showToast(CreateChatActivity.this, "请输入应用描述");

                } else {


                    // Argument order is name, description, then the original name held in type.
                    // The second step reads these as its type, type2 and type3 extras.
                    CreateChatPromptActivity.startIntent(CreateChatActivity.this, viewBinding.nameInput.getText().toString(), viewBinding.descriptionInput.getText().toString(), type);
                }


            }
        });


        // Set once here in init rather than on each resume.
        adControl.setAdLayout(viewBinding.adContainer, this);

    }
}

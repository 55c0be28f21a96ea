/*
 * Second step of creating or editing a custom AI chat. It takes the name and description from the
 * first step, collects the prompt text, and writes the finished AiChatBean into the saved chat
 * list that is read and written through ClipboardUtils. A non-empty type3 extra marks an edit and
 * names the saved entry to replace; that entry's prompt prefills the input and its modelType is
 * kept. After a save it posts RefreshEventbus tag 1000, which also closes the first step, then
 * finishes itself.
 */
package com.cynemex.ai15.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.MyApplication;
import com.cynemex.ai15.databinding.ActivityCreateChat2Binding;
import com.cynemex.ai15.dialog.PublicDialog;
import com.cynemex.ai15.entity.AiChatBean;
import com.cynemex.ai15.entity.IDialogCallBack;
import com.cynemex.ai15.entity.RefreshEventbus;
import com.cynemex.ai15.util.ClipboardUtils;

import java.util.LinkedList;

import utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 创建聊天界面2
 */
public class CreateChatPromptActivity extends BaseActivity<ActivityCreateChat2Binding> {

    /**
     * The saved entry being edited. It is set only when typeTag is non-empty, and it is read again
     * on save for its modelType.
     */
    public AiChatBean aiChatBean;
    /**
     * Description from the first step, stored as the bean's essentialinformation.
     */
    public String type2;
    /**
     * Name from the first step. It becomes the bean's name unless it equals the aiznzj string.
     */
    public String type;

    /**
     * type is the name, type2 the description, and typecontent the original name of an edited
     * chat, or empty when creating.
     */
    public static void startIntent(Context context, String type, String type2, String typecontent) {
        Intent intent = new Intent(context, CreateChatPromptActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("type2", type2);
        intent.putExtra("type3", typecontent);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_create_chat2;
    }

    /**
     * Empty when creating. Otherwise it holds the original name used to find the saved entry, even
     * if the name was changed in the first step.
     */
    private String typeTag = "";

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {


        if (getIntent() != null) {
            type = getIntent().getStringExtra("type");
            type2 = getIntent().getStringExtra("type2");
            typeTag = getIntent().getStringExtra("type3");
            if (!TextUtils.isEmpty(typeTag)) {
                viewBinding.titleText.setText("编辑AI应用");
                aiChatBean = MyApplication.getInstance().findChatByName(typeTag);
                viewBinding.promptInput.setText(aiChatBean.content);
            }
        }

        viewBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the prompt field decides whether to ask before leaving. The dialog's ok
                // callback closes the screen.
                if (!TextUtils.isEmpty(viewBinding.promptInput.getText().toString())) {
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

        viewBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (TextUtils.isEmpty(viewBinding.promptInput.getText().toString())) {
                    ToastUtils.showToast(CreateChatPromptActivity.this, "请输入提示词");
                } else {
                    // A new bean is built on every save, including edits. Only content,
                    // description, name and modelType are set here; any other field keeps whatever
                    // a new AiChatBean starts with.
                    AiChatBean chatBean = new AiChatBean();
                    chatBean.content = viewBinding.promptInput.getText().toString();
                    chatBean.essentialinformation = type2;

                    // A name equal to the aiznzj string is replaced by a fixed name, so a custom
                    // chat is never saved under that string.
                    if (type.equals(getString(R.string.aiznzj))) {
                        chatBean.name = "对话（2）";
                    } else {
                        chatBean.name = type;
                    }
                    // New chats get a modelType of "common" plus the prompt; for example, prompt
                    // "hi" gives "commonhi". Edits copy the old entry's modelType instead.
                    if (TextUtils.isEmpty(typeTag)) {
                        chatBean.modelType = "common" + viewBinding.promptInput.getText().toString();
                    } else {
                        chatBean.modelType = aiChatBean.modelType;
                    }

                    // The prompt is added to the application's content list before the file write,
                    // so it stays there even if saving later fails.
                    MyApplication.getInstance().getContentList().add(chatBean.content);
                    try {
                        LinkedList<AiChatBean> chatBeanLinkedList = ClipboardUtils.loadChatBeans();
                        // A null load result is treated as an empty list, so the first custom chat
                        // can still be saved.
                        if (chatBeanLinkedList == null) {
                            chatBeanLinkedList = new LinkedList<>();
                        }
                        if (!TextUtils.isEmpty(typeTag)) {
                            if (chatBeanLinkedList.size() > 0) {
                                // Matching is by the original name. The method returns right after
                                // the remove, so the list is not iterated again after it changes.
                                // The edited entry moves to the end: with [A, B, C], editing A
                                // gives [B, C, A']. Only this path sets MyApplication's chatBean.
                                for (int i = 0; i < chatBeanLinkedList.size(); i++) {
                                    if (chatBeanLinkedList.get(i).name.equals(typeTag)) {
                                        chatBeanLinkedList.remove(chatBeanLinkedList.get(i));
                                        chatBeanLinkedList.add(chatBean);
                                        ClipboardUtils.saveChatBeans(chatBeanLinkedList);
                                        MyApplication.getInstance().chatBean = chatBean;
                                        EventBus.getDefault().post(new RefreshEventbus(1000));
                                        finish();
                                        return;
                                    }
                                }
                            }
                        }
                        // Reached when creating, or when editing and no saved entry has the
                        // original name. In that second case the bean is appended as a new entry.
                        chatBeanLinkedList.add(chatBean);
                        ClipboardUtils.saveChatBeans(chatBeanLinkedList);

                        // Posted before finish so the first step, still open beneath, closes too.
                        EventBus.getDefault().post(new RefreshEventbus(1000));

                        finish();
                    } catch (JSONException e) {
                        // On a JSON failure during load or save, nothing is posted and the screen
                        // stays open, while the content-list addition above remains.
                        e.printStackTrace();
                    }
                }

            }
        });

        // Closes without the confirmation that the back button shows.
        viewBinding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied every time the screen resumes.
        adControl.setAdLayout(viewBinding.adContainer, this);
    }
}

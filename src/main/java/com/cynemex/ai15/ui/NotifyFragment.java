/*
 * Home list of the user's custom AI chats, plus entries to the main chat, the mine page and chat
 * creation. initData wires the buttons and an adapter that starts empty. onResume reloads the
 * saved chats every time the fragment resumes, so chats saved by CreateChatPromptActivity appear
 * without any event. Tapping a saved chat turns it into a ModelInfo and opens ChatAiActivity with
 * it.
 */
package com.cynemex.ai15.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.xxtzhinedh.ltxz.R;
import com.cynemex.ai15.databinding.FragmentNotifyBinding;
import com.cynemex.ai15.entity.AiChatBean;
import com.cynemex.ai15.entity.ModelInfo;
import com.cynemex.ai15.ui.adapter.NotifyChatAdapter;
import com.cynemex.ai15.util.ClipboardUtils;

import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils;

/**
 * 通知界面
 */
public class NotifyFragment extends BaseFragment<FragmentNotifyBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_notify;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    public static NotifyFragment newInstance() {
        return new NotifyFragment();
    }

    /**
     * Replaced on each resume with the freshly loaded list.
     */
    public List<AiChatBean> chatList;
    public NotifyChatAdapter chatAdapter;
    /**
     * Loaded in initData and used only by the entry button's lookup.
     */
    public List<ModelInfo> modelList;

    @Override
    public void initData() {
        modelList = ChatAiActivity.getModelList(requireActivity()); // 所有模型，为了找到到相同的模型


        viewBinding.mineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), MineNewActivity.class));
            }
        });

        viewBinding.chatEntryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Matches the same aiznzj string that CreateChatPromptActivity maps to the fixed name
                // "对话（2）". With no match, a retry toast shows instead of opening a chat.
                ModelInfo modelInfo = ClipboardUtils.findModelInfo(modelList, getString(R.string.aiznzj));
                if (modelInfo != null) {
                    ChatAiActivity.startActivity(requireActivity(), modelInfo);
                } else {
                    ToastUtils.showToast(requireActivity(), "数据不正确，请重试~");
                }
            }
        });


        // Starts with an empty list; setData in onResume fills it.
        chatAdapter = new NotifyChatAdapter(requireActivity(), new ArrayList<>());
        chatAdapter.setOnItemClickListener(new NotifyChatAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AiChatBean chatBean) {

                // The bean's name, modelType, content and essentialinformation fill the first four
                // arguments. The remaining four are fixed as 1, "", 0 and "" for every saved chat.
                ModelInfo modelInfo = new ModelInfo(chatBean.name, chatBean.modelType, chatBean.content,
                        chatBean.essentialinformation, 1, "", 0, "");
                ChatAiActivity.startActivity(requireActivity(), modelInfo);
            }
        });

        viewBinding.chatRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        viewBinding.chatRecyclerView.setAdapter(chatAdapter);


        // 跳转自定义应用
        viewBinding.createAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireActivity(), CreateChatActivity.class));
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // Reloaded on every resume so entries added or edited in the create screens show up on
            // return.
            chatList = ClipboardUtils.loadChatBeans();
            // A null or empty result shows the empty layout and hides the list. The adapter is
            // left holding its previous data in that case.
            if (chatList != null && chatList.size() > 0) {
                // 显示
                chatAdapter.setData(chatList);
                viewBinding.emptyLayout.setVisibility(View.GONE);
                viewBinding.chatRecyclerView.setVisibility(View.VISIBLE);
            } else {
                viewBinding.emptyLayout.setVisibility(View.VISIBLE);
                viewBinding.chatRecyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while loading leaves both views at their current visibility.
            e.printStackTrace();
        }


    }


}

/*
 * Shows a feedback conversation with pull-to-refresh and a send box. The conversation is created
 * first, and the list adapter and the sync calls both work on it. Sending a message or pulling to
 * refresh both call syncReplies, whose listener stops the spinner and redraws the list. Feedback
 * agent setup runs last in onCreate, after the views are wired.
 */
package sibu.umeng_feedback;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;
import com.umeng.fb.util.Log;

import java.util.List;

public class UMengFeedback extends Activity {

    ListView replyListView;
    Conversation conversation;
    ReplyAdapter adapter;
    Button sendButton;
    EditText contentEdit;
    ImageView backView;
    SwipeRefreshLayout refreshLayout;
    FeedbackAgent agent;

    private static final String TAG = UMengFeedback.class.getName();

    private void setupFeedback() {
        agent = new FeedbackAgent(this);
        agent.sync();
        agent.openAudioFeedback();
        agent.openFeedbackPush();
        // updateUserInfo runs on its own thread so that onCreate does not wait for it on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                agent.updateUserInfo();
            }
        }).start();
    }

    /**
     * Shared by the send button and swipe refresh. Only onReceiveDevReply acts: it clears the
     * refreshing indicator and redraws the list. onSendUserReply does nothing.
     */
    private void syncReplies() {
        conversation.sync(new SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> list) {
            }
            @Override
            public void onReceiveDevReply(List<Reply> list) {
                refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_feedback);
        conversation = Conversation.newInstance(this);

        replyListView = (ListView) findViewById(R.id.fb_reply_listview);
        sendButton = (Button) findViewById(R.id.fb_send_btn);
        contentEdit = (EditText) findViewById(R.id.fb_send_content);
        backView = (ImageView) findViewById(R.id.headline_iv_left);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengFeedback.this.finish();
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);

        adapter = new ReplyAdapter(conversation, this);
        replyListView.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = contentEdit.getText().toString();
                // The field is cleared before the emptiness check, so even a blank send empties
                // the box; the text was already saved in content.
                contentEdit.getEditableText().clear(); // 清空输入框
                if (!TextUtils.isEmpty(content)) {
                    conversation.addUserReply(content);
                    // Redraws right after adding, so the user's message shows before the sync
                    // finishes.
                    adapter.notifyDataSetChanged();
                    syncReplies();
                }
            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                syncReplies();
            }
        });


        Log.LOG = true;  // 展示调试信息
        setupFeedback();
    }
}

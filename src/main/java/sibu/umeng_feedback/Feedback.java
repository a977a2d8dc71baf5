/*
 * A feedback screen: onCreate binds the layout's views, creates a conversation and hands it to a
 * ReplyAdapter that backs the list. Sending text and pulling to refresh both lead to syncReplies,
 * whose callback stops the refresh spinner and redraws the list. initAgent runs last, once the
 * views and listeners exist.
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

public class Feedback extends Activity {
    private static final String TAG = Feedback.class.getName();
    FeedbackAgent agent;
    ListView replyList;
    Button sendButton;
    EditText contentInput;
    SwipeRefreshLayout refreshLayout;
    ReplyAdapter adapter;
    Conversation conversation;
    ImageView backButton;

    private void initAgent() {
        agent = new FeedbackAgent(this);
        agent.sync();
        agent.openAudioFeedback();
        agent.openFeedbackPush();
        // updateUserInfo runs on a new background thread that is never joined, so onCreate does
        // not wait for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                agent.updateUserInfo();
            }
        }).start();
    }

    private void syncReplies() {
        // Only onReceiveDevReply stops the spinner and redraws the list; onSendUserReply does
        // nothing here.
        conversation.sync(new SyncListener() {
            @Override
            public void onSendUserReply(List<Reply> replyList) {
            }

            @Override
            public void onReceiveDevReply(List<Reply> replyList) {
                refreshLayout.setRefreshing(false);
                adapter.notifyDataSetChanged();
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // The conversation must exist before the adapter is built from it and before any sync.
        conversation = Conversation.newInstance(this);

        replyList = (ListView) findViewById(R.id.fb_reply_list);
        sendButton = (Button) findViewById(R.id.fb_send_btn);
        contentInput = (EditText) findViewById(R.id.fb_send_content);

        backButton=(ImageView)findViewById(R.id.headline_iv_left);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.fb_reply_refresh);
        adapter = new ReplyAdapter(conversation, this);
        replyList.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = contentInput.getText().toString();
                // The field is cleared even when nothing is sent; TextUtils.isEmpty only rejects
                // empty text, so input of spaces alone is still added as a reply.
                contentInput.getEditableText().clear();
                if (!TextUtils.isEmpty(content)) {
                    conversation.addUserReply(content);
                    // The list is redrawn before the sync, so the new reply shows without waiting
                    // for the callback.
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
        Log.LOG = true;
        initAgent();
    }

}

/*
 * Adapts a feedback Conversation to a list. Each row is the platform's two-line list item, with
 * the reply content on the first line and a sender label on the second. The reply list is read
 * from the conversation on every call rather than copied, so count and rows reflect the
 * conversation as it stands when the list asks.
 */
package sibu.umeng_feedback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.umeng.fb.model.Conversation;
import com.umeng.fb.model.Reply;

/**
 * The replies of a conversation, oldest first: each row shows the text and who wrote it.
 */
public class ReplyAdapter extends BaseAdapter {

    private final Conversation conversation;
    private final Context context;

    public ReplyAdapter(Conversation conversation, Context context) {
        this.conversation = conversation;
        this.context = context;
    }

    @Override
    public int getCount() {
        return conversation.getReplyList().size();
    }

    @Override
    public Object getItem(int position) {
        return conversation.getReplyList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever replies before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is; both of its text views are overwritten below, so no text
        // from an earlier reply is left behind.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        Reply reply = conversation.getReplyList().get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(reply.content);
        ((TextView) view.findViewById(android.R.id.text2)).setText(Reply.TYPE_DEV_REPLY.equals(reply.type) ? "客服" : "我");
        return view;
    }
}

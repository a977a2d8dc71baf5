package scratch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.home.BrandStoryListActivity;
import com.pritera.android.microbusiness.ui.mall.Catalogue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(BackendTestRunner.class)
public class DebugP2Test {
    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    @Test
    public void debug() {
        Catalogue.signIn(BackendTestRunner.server(), "");
        BackendTestRunner.server().seed("napi/brandStory", null, "[{\"name\":\"花园\",\"summary\":\"来自山谷的花园\",\"actionParams\":\"3\",\"actionParams2\":\"30\","
                + "\"productList\":[{\"productId\":\"7\",\"name\":\"玫瑰精油\",\"brand\":\"花园\"},{\"productId\":\"8\",\"name\":\"薰衣草精油\",\"brand\":\"花园\"}]}]");
        BrandStoryListActivity stories = Robolectric.buildActivity(BrandStoryListActivity.class,
                BrandStoryListActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        Screens.settle(3000);
        dump(stories.getWindow().getDecorView(), "");
    }
}

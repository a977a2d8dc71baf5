/*
 * Hosts a course search screen. onCreate picks the fragment shown in frameContent by the int extra
 * "EXTRA_KEY_OBJECT": VoiceCourseFragment for 4, CourseListFragment otherwise, both created with a
 * null argument. Typed text and submitted queries are not searched here. Each is posted on RxBus
 * as a StringEvent, carrying the full current text, for subscribers to react to.
 */
package com.pritera.android.microbusiness.ui.message;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SearchOrderBaseBinding;
import com.pritera.android.microbusiness.presenter.SearchInputView;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.StringEvent;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;

public class SearchCourseActivity extends StatusBarActivity implements SearchInputView {


	SearchOrderBaseBinding binding;

    /**
     * Defaults to 0 when the extra is missing, which selects CourseListFragment.
     */
    int type;

	@Override
	public void onSearchTextChanged(Editable s) {

		String key = s.toString();
		// Posts on every text change, so subscribers see each intermediate string, e.g. "a", then
		// "ab".
		RxBus.getInstance().post(new StringEvent(key));
	}

	@Override
	public void onQueryChanged(String query) {
		// The keyboard is hidden only on query submission, not on plain text changes.
		CommonUtils.hideKeyboard(this);
		RxBus.getInstance().post(new StringEvent(query));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_search_order);
		binding.setTitle("搜索课件");
		type = getIntent().getIntExtra("EXTRA_KEY_OBJECT", 0);
		FragmentTransaction fragmentTransaction;
		if (type == 4) {
			VoiceCourseFragment mVoiceCourseFragment = new VoiceCourseFragment();
			Bundle args = new Bundle();
			// The key is set explicitly to null rather than left out.
			args.putSerializable("EXTRA_KEY_OBJECT", null);
			mVoiceCourseFragment.setArguments(args);
			fragmentTransaction = getSupportFragmentManager().beginTransaction()
					.add(binding.frameContent.getId(), mVoiceCourseFragment);
		}else {
			// After recreation this transaction is built but never committed, so the new fragment
			// instance goes unused.
			fragmentTransaction = getSupportFragmentManager().beginTransaction()
					.add(binding.frameContent.getId(), CourseListFragment.newInstance(null));
		}

		// The fragment is added only on a fresh start; after the activity is recreated the
		// restored one is kept.
		if (savedInstanceState == null) {
			fragmentTransaction.commit();
		}
	}

}

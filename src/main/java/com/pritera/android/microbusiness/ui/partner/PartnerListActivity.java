/*
 * Lists partners from a paged, keyword-based search, with the list handling and the keyword
 * inherited from BaseListActivity. Each row shows the partner, a rank image for the first four
 * positions, and an outline and text colour for its level. Tapping a row opens
 * PartnerDetailActivity with that partner.
 */
package com.pritera.android.microbusiness.ui.partner;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.databinding.PartnerItemBinding;
import com.pritera.android.microbusiness.model.Partner;
import com.pritera.android.microbusiness.ui.BaseListActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.LevelUtils;

public class PartnerListActivity extends BaseListActivity<Partner> {

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
    return DataBindingUtil.inflate(
        getLayoutInflater(), R.layout.view_item_partner, parent, false
    );
  }

  @Override
  public void bindViewHolder(final Partner partner, ViewDataBinding binding, int position) {
    int iconId = R.drawable.ic_first;
    PartnerItemBinding partnerBinding = (PartnerItemBinding) binding;
    partnerBinding.setPartner(partner);
    partnerBinding.setPosition(position);
    applyLevelStyle(partnerBinding, partner);
    // Positions 0 and 1 both keep ic_first, position 2 shows ic_second and position 3 shows
    // ic_third; from position 4 on, the rank image is not set here.
    if (position < 4) {
      switch (position) {
        case 2:
          iconId = R.drawable.ic_second;
          break;
        case 3:
          iconId = R.drawable.ic_third;
          break;
        default:
          break;
      }
      partnerBinding.rankImage.setImageResource(iconId);
    }
    partnerBinding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(PartnerListActivity.this, PartnerDetailActivity.class);
        // Uses the same Intent key that PartnerDetailActivity reads its partner from.
        intent.putExtra("EXTRA_KEY_SERIALIZABLE", partner);
        startActivity(intent);
      }
    });
  }

  /**
   * 应用经销商等级样式
   */
  private void applyLevelStyle(PartnerItemBinding itemBinding, Partner p) {
    //设置等级样式
    GradientDrawable gradientDrawable =
        (GradientDrawable) itemBinding.levelText.getBackground();
    // LevelUtils returns a colour resource id, which is resolved here for both the outline and the
    // text.
    int levelColor = LevelUtils.getLevelColor(p.levelId);
    // The stroke width is 1dp converted to pixels for the row's display.
    gradientDrawable.setStroke((int) DensityUtils.dpToPx(itemBinding.getRoot().getContext(), 1.0F),
        getResources().getColor(levelColor));
    itemBinding.levelText.setTextColor(getResources().getColor(levelColor));
  }

  @Override
  public void loadData() {
    // Requests the presenter's current page and page size, filtered by the keyword.
    loadList(ApiClient.getService().listPartner_search(presenter.getPageIndex(),
        presenter.getPageSize(), keyword));
  }

  @Override
  public String getTitleText() {
    return getString(R.string.partner_search);
  }

  @Override
  public String getSearchHint() {
    return "请输入经销商名称搜索";
  }

  @Override
  protected String getEmptyText() {
    // The keyword is inserted into the empty-state text.
    return "暂时没有找到[" + keyword + "]相关经销商";
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initList();
  }
}

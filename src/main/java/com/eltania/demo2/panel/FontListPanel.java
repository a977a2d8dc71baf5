/*
 * List panel for FontInfo rows. Each row shows a style preview drawn in its own typeface, an
 * optional icon, and a check mark when the row matches the current TextInfo. Typefaces load from
 * the fonts/ asset folder and are cached by font name. setItems prewarms that cache on a
 * four-thread pool, so later binds can reuse loaded fonts. The matching row's position is recorded
 * during binding, so getSelectedPosition only reflects rows bound so far.
 */
package com.eltania.demo2.panel;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltania.demo2.R;
import com.eltania.demo2.databinding.ItemTypeFontBaseBinding;
import com.eltania.demo2.model.FontInfo;
import com.eltania.demo2.model.TextInfo;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//字体样式面板
public class FontListPanel<T> extends AbstractListPanel<T> {

    /**
     * A Hashtable, whose methods are synchronized, because pool threads from setItems and binding
     * on the caller thread both read and write it.
     */
    private Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    /**
     * Stays 0 until a matching row is bound.
     */
    private int selectedPosition;
    
    

    public FontListPanel(Context context, TextInfo textInfo) {
        super(context);
        this.textInfo = textInfo;
    }


    //字体缓存
    private Typeface loadTypeface(FontInfo fontInfo) {
        // The cache key is the font name but the asset comes from getRes, so two entries with the
        // same name share whichever typeface loaded first.
        Typeface typeface = typefaceCache.get(fontInfo.getName());
        if (typeface == null) {
            // For example, getRes returning "a.ttf" loads the asset "fonts/a.ttf".
            typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/" + fontInfo.getRes());
            typefaceCache.put(fontInfo.getName(), typeface);
        }
        return typeface;
    }


    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ItemTypeFontBaseBinding itemTypeFontBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_type_font, parent, false);

        return new FontViewHolder(itemTypeFontBaseBinding);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, T item, int position) {
        // Items of any other type are left unbound in their holder.
        if (item instanceof FontInfo) {
            final FontInfo fontInfo = (FontInfo) item;
            FontViewHolder viewHolder = (FontViewHolder) holder;
            if (fontInfo.isShowIcon()) {
                viewHolder.iconView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iconView.setVisibility(View.GONE);
            }
            // With no TextInfo the check view's visibility is left as the layout or a recycled
            // holder had it.
            if (textInfo != null) {
                String typefaceName = textInfo.getTypefaceName();
                // Matches by substring of the resource name, so every resource name containing the
                // typeface name gets a check, and selectedPosition ends on the last one bound.
                if (fontInfo.getRes().contains(typefaceName)) {
                    selectedPosition = position;
                    viewHolder.checkView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.checkView.setVisibility(View.INVISIBLE);
                }
            }
            // If prewarming has not reached this font yet, the asset loads here on the binding
            // thread.
            Typeface typeface = loadTypeface(fontInfo);
            viewHolder.previewText.setTypeface(typeface);
            viewHolder.previewText.setText(fontInfo.getStyleText());
        }
    }


    class FontViewHolder extends RecyclerView.ViewHolder {

        ImageView iconView;

        TextView previewText;

        ImageView checkView;

        public FontViewHolder(ItemTypeFontBaseBinding itemTypeFontBaseBinding) {
            super(itemTypeFontBaseBinding.getRoot());
            iconView = itemTypeFontBaseBinding.itemTypeIcon;
            previewText = itemTypeFontBaseBinding.tvStyleText;
            checkView = itemTypeFontBaseBinding.imageCheck;
        }
    }

    @Override
    public void setItems(List<T> items) {
        super.setItems(items);
        // A null or empty list skips prewarming. Only the first element's type decides whether the
        // list is treated as FontInfo.
        if (items == null || items.isEmpty()) {
            return;
        }
        //初始化缓存
        if (items.get(0) instanceof FontInfo){
            //创建ExecutorService对象，实现多线程
            ExecutorService executorService = Executors.newFixedThreadPool(4);
            // An unchecked cast: an element of another type later in the list throws
            // ClassCastException in the loop.
            List<FontInfo> fontInfoList = (List<FontInfo>) items;
            for (int i = 0; i < fontInfoList.size(); i++) {
                FontInfo fontInfo = fontInfoList.get(i);
                // Each font loads in its own task, running alongside any binding that happens
                // meanwhile.
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        loadTypeface(fontInfo);
                    }
                });
            }
            // 已提交的任务执行完后释放线程
            executorService.shutdown();
        }
    }

    /**
     * Holds the last bound matching row, or 0 if none matched yet.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}

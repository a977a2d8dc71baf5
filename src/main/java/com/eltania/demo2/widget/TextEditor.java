/*
 * Shows a bottom popup for editing one poster text. The popup holds a text field plus font, colour
 * and size panels, which are swapped into a flow layout under the field. The constructor inflates
 * the layout, builds the PopupWindow and wires every click in bindViews. setTextInfo must come
 * before a panel is used, because the panel click handlers call textInfo without a null check.
 * Each edit is first written into textInfo and then passed to the EditListener. show and showPanel
 * report the current height mode to the StateListener, and dismissing the popup reports the end.
 * adjustLayout and onKeyboardStateChanged keep the poster and the popup clear of the keyboard.
 */
package com.eltania.demo2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.eltania.demo2.AppContextHolder;
import com.eltania.demo2.R;
import com.eltania.demo2.databinding.ViewEditPopuBaseBinding;
import com.eltania.demo2.model.FontInfo;
import com.eltania.demo2.model.TextInfo;
import com.eltania.demo2.panel.AbstractListPanel;
import com.eltania.demo2.panel.ColorPicker;
import com.eltania.demo2.panel.FontListPanel;
import com.eltania.demo2.panel.SizeListPanel;

import java.util.ArrayList;
import java.util.List;

//文字编辑器
/**
 * The editor of a poster text, shown along the bottom of the screen: the text field, and the
 * font, colour and size panels that open under it. Every change goes to the EditListener at once;
 * the StateListener hears when editing starts (with the align type of the editor's height) and
 * ends.
 */
public class TextEditor {

    /**
     * The editor is the text field row only, over the soft keyboard.
     */
    public static final int ALIGN_KEYBOARD = 0;
    /**
     * The editor shows a panel under the text field.
     */
    public static final int ALIGN_PANEL = 1;

    /**
     * FONT_NAMES and FONT_FILES are parallel arrays: entry i of one labels entry i of the other.
     * createFontPanel loops over FONT_FILES.length and indexes FONT_NAMES with the same i, so both
     * arrays must keep the same length and order.
     */
    private static final String[] FONT_NAMES = {"无衬线", "衬线"};
    private static final String[] FONT_FILES = {"DejaVuSans.otf", "DejaVuSerif.otf"};
    /**
     * The sizes offered by the size panel, in row order. A chosen value is stored unchanged with
     * textInfo.setTextSize and then passed to onTextSizeChanged.
     */
    private static final int[] TEXT_SIZES = {12, 14, 16, 18, 20, 24, 28, 32, 40};

    private Context context;
    /**
     * Created once in the constructor and reused for every show; its dismiss listener is the only
     * place onEditEnd is sent.
     */
    private PopupWindow popupWindow;
    private ViewEditPopuBaseBinding binding;
    /**
     * The text being edited, shared with the panels. The TextWatcher checks it for null, but the
     * panel click handlers do not.
     */
    private TextInfo textInfo;
    private EditListener editListener;
    private StateListener stateListener;

    /**
     * These three fields are replaced each time their tab is clicked, because every click builds a
     * new panel. The click handlers read the field, so they act on the latest panel.
     */
    private FontListPanel<FontInfo> fontPanel;
    private SizeListPanel<Integer> sizePanel;
    private ColorPicker colorPicker;

    /**
     * The last height passed to onKeyboardStateChanged, or 0 while the keyboard is closed. It is
     * used both as the popup's y offset and, in keyboard mode, by adjustLayout.
     */
    private int keyboardHeight;

    public TextEditor(Context context) {
        this.context = context;
        // Inflated with no parent and attachToRoot false, because the root is handed to the
        // PopupWindow below rather than added to a view group.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_edit_popu, null, false);
        // The popup is full width and as tall as its content. The final true makes it focusable,
        // which the text field needs in order to receive typing from the soft keyboard.
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard. Instead, the
        // editor moves itself up by the keyboard height in onKeyboardStateChanged.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // Every close of the popup passes through this listener, whether it comes from the save
        // button or elsewhere, so onEditEnd is the single end signal.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (stateListener != null) {
                    stateListener.onEditEnd();
                }
            }
        });
        // The listeners are attached once, here. Panels are rebuilt on each tab click, but these
        // handlers stay in place.
        bindViews();
    }

    private void bindViews() {
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full text is written into textInfo before the listener hears of it, so a
                // listener that reads textInfo sees the new content. The setText call in
                // setTextInfo also passes through here.
                if (textInfo != null) {
                    textInfo.setTextContent(s.toString());
                }
                if (editListener != null) {
                    editListener.onTextChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.editDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the TextWatcher, so textInfo and the listener both receive
                // the empty text as well.
                binding.editText.setText("");
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismiss, while the text field still belongs to a
                // shown window whose token can be passed to the input method manager.
                hideKeyboard();
                popupWindow.dismiss();
            }
        });
        binding.keyboardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null panel closes the panel area and reports ALIGN_KEYBOARD. The keyboard is
                // then brought back up for the text field.
                showPanel(null, null);
                showKeyboard();
            }
        });
        binding.textFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new font panel is built on each click, so it starts from textInfo's current
                // font.
                showPanel(binding.fontIcon, createFontPanel());
            }
        });
        binding.textColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.colorIcon, createColorPanel());
            }
        });
        binding.textSize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPanel(binding.sizeIcon, createSizePanel());
            }
        });
    }

    /**
     * Shows the panel under the text field with its tab marked; a null panel closes it.
     */
    private void showPanel(ImageView tab, View panel) {
        // Each tab icon is compared with tab, so only the matching icon is selected. A null tab
        // deselects all three.
        binding.fontIcon.setSelected(tab == binding.fontIcon);
        binding.colorIcon.setSelected(tab == binding.colorIcon);
        binding.sizeIcon.setSelected(tab == binding.sizeIcon);
        // The old panel is removed first, so the flow layout never holds more than one panel.
        binding.flowLayout.removeAllViews();
        if (panel == null) {
            binding.flowLayout.setVisibility(View.GONE);
            notifyEditStart(ALIGN_KEYBOARD);
            return;
        }
        // The keyboard and a panel are never shown together. The keyboard is hidden before the
        // panel is added, and the StateListener then hears ALIGN_PANEL.
        hideKeyboard();
        binding.flowLayout.addView(panel);
        binding.flowLayout.setVisibility(View.VISIBLE);
        notifyEditStart(ALIGN_PANEL);
    }

    private View createFontPanel() {
        final List<FontInfo> fonts = new ArrayList<>();
        for (int i = 0; i < FONT_FILES.length; i++) {
            // Every font's sample text is its display name followed by a fixed sample string.
            // showIcon is false for every entry.
            fonts.add(new FontInfo(FONT_NAMES[i], FONT_FILES[i], FONT_NAMES[i] + " 海报文字 Abc", false));
        }
        // The panel receives textInfo so it can mark the font that is currently in use.
        fontPanel = new FontListPanel<>(context, textInfo);
        fontPanel.setItems(fonts);
        fontPanel.setItemClickListener(new AbstractListPanel.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String fontFile = fonts.get(position).getRes();
                // The typeface name is the file name up to its first dot: DejaVuSans.otf gives
                // DejaVuSans. The listener is still given the full file name.
                textInfo.setTypefaceName(fontFile.split("\\.")[0]);
                // Both the row reported as selected and the clicked row are redrawn, so the font
                // mark follows textInfo's new font.
                fontPanel.refreshItem(fontPanel.getSelectedPosition());
                fontPanel.refreshItem(position);
                if (editListener != null) {
                    editListener.onFontChanged(fontFile);
                }
            }
        });
        return fontPanel.createView();
    }

    private View createSizePanel() {
        final List<Integer> sizes = new ArrayList<>();
        for (int size : TEXT_SIZES) {
            sizes.add(size);
        }
        sizePanel = new SizeListPanel<>(context);
        sizePanel.setTextInfo(textInfo);
        sizePanel.setItems(sizes);
        sizePanel.setItemClickListener(new AbstractListPanel.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The old selection is read before setTextSize changes textInfo, so it still
                // points at the row that was marked. A negative value means no row was marked, and
                // nothing is refreshed for it. For example, clicking 18 (position 3) while 16
                // (position 2) is marked redraws rows 2 and 3.
                int old = sizePanel.getSelectedPosition();
                textInfo.setTextSize(sizes.get(position));
                if (old >= 0) {
                    sizePanel.refreshItem(old);
                }
                sizePanel.refreshItem(position);
                if (editListener != null) {
                    // The Integer from the list widens to the listener's float, so choosing 18
                    // sends 18.0.
                    editListener.onTextSizeChanged(sizes.get(position));
                }
            }
        });
        return sizePanel.createView();
    }

    private View createColorPanel() {
        // The colours are strings in the textColors array resource. Color.parseColor throws
        // IllegalArgumentException for any string it cannot parse, so each entry must be in a form
        // it accepts, such as #RRGGBB.
        TypedArray colors = AppContextHolder.getResources().obtainTypedArray(R.array.textColors);
        // Each swatch is a 36 dp square. The pixel size is computed once and shared by every
        // swatch.
        int side = AppContextHolder.dpToPx(36);
        List<ImageView> swatches = new ArrayList<>();
        for (int i = 0; i < colors.length(); i++) {
            ImageView swatch = new ImageView(context);
            swatch.setLayoutParams(new ViewGroup.LayoutParams(side, side));
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            // Each swatch is an oval filled with its colour, with a 2 dp light grey ring so that
            // light colours stay visible against the white popup.
            shape.setColor(Color.parseColor(colors.getString(i)));
            shape.setStroke(AppContextHolder.dpToPx(2), Color.LTGRAY);
            swatch.setBackground(shape);
            // The colour string also serves as the swatch's content description.
            swatch.setContentDescription(colors.getString(i));
            swatches.add(swatch);
        }
        // The TypedArray is recycled only after every string has been read from it, and it is not
        // used again afterwards.
        colors.recycle();
        colorPicker = new ColorPicker(context);
        colorPicker.setColorViews(swatches);
        colorPicker.setListener(new ColorPicker.OnColorSelectedListener() {
            @Override
            public void onColorSelected(String color) {
                textInfo.setColor(color);
                if (editListener != null) {
                    editListener.onTextColorChanged(color);
                }
            }
        });
        View panel = colorPicker.createView();
        // The picker's view is created first, and only then is textInfo's colour marked on it.
        colorPicker.setSelectedColor(textInfo);
        return panel;
    }

    private void notifyEditStart(int alignType) {
        if (stateListener != null) {
            stateListener.onEditStart(alignType);
        }
    }

    /**
     * The text field takes focus first, so the input method has a focused view to show the
     * keyboard for.
     */
    private void showKeyboard() {
        binding.editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed through the text field's window token, which is the popup's
        // window token.
        imm.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * The text being edited; its content fills the text field, and the panels mark its font,
     * colour and size.
     */
    public void setTextInfo(TextInfo textInfo) {
        this.textInfo = textInfo;
        // setText runs the TextWatcher. The watcher writes the same content back into the new
        // textInfo and calls onTextChanged if a listener is set.
        binding.editText.setText(textInfo.getTextContent());
        // The cursor is placed after the last character, so typing continues at the end of the
        // text.
        binding.editText.setSelection(binding.editText.getText().length());
    }

    /**
     * Shows the editor along the bottom of the parent's window, with the keyboard for the text.
     */
    public void show(View parent) {
        // The panel area is hidden on every show, so the editor always opens in keyboard mode,
        // whatever panel was open before the last dismiss.
        binding.flowLayout.setVisibility(View.GONE);
        // BOTTOM gravity with a y offset of 0 places the popup on the bottom edge.
        // onKeyboardStateChanged later raises it by the keyboard height.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        showKeyboard();
        notifyEditStart(ALIGN_KEYBOARD);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Keeps the editor over the soft keyboard: when it opens (height in pixels) the editor moves
     * up by its height, when it closes back down.
     */
    public void onKeyboardStateChanged(boolean shown, int height) {
        // When shown is false the height is set to zero, whatever value was passed.
        keyboardHeight = shown ? height : 0;
        if (popupWindow.isShowing()) {
            // -1 for width and height keeps the popup's present size, so only its position
            // changes. With BOTTOM gravity, y is measured up from the bottom edge, so a 700 px
            // keyboard lifts the editor by 700 px.
            popupWindow.update(0, keyboardHeight, -1, -1);
        }
    }

    /**
     * Moves the poster up so that the edited text stays above the editor; alignType is the one
     * StateListener.onEditStart was given.
     */
    public void adjustLayout(View posterLayout, View textView, int alignType) {
        View content = binding.getRoot();
        // The root's height is 0 before its first layout pass. In that case the root is measured
        // at the poster's width to find the height it will have.
        int editorHeight = content.getHeight();
        if (editorHeight == 0) {
            content.measure(View.MeasureSpec.makeMeasureSpec(posterLayout.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.UNSPECIFIED);
            editorHeight = content.getMeasuredHeight();
        }
        if (alignType == ALIGN_KEYBOARD) {
            // In keyboard mode the editor sits on top of the keyboard, so the space it covers from
            // the bottom is its own height plus the keyboard's.
            editorHeight += keyboardHeight;
        }
        // The root view's height is used as the bottom edge. For example, with a root of 2000, an
        // editor of 300 and a keyboard of 700, the editor's top is 1000.
        int editorTop = posterLayout.getRootView().getHeight() - editorHeight;
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        // The text's place with the poster unmoved.
        int textBottom = location[1] + textView.getHeight() - (int) posterLayout.getTranslationY();
        // The poster moves only up, never down. For example, with editorTop at 1000 and textBottom
        // at 1200 the translation is -200, while a textBottom of 800 gives 0. textBottom has the
        // current translation removed, so calling this again with the same state gives the same
        // result.
        posterLayout.setTranslationY(Math.min(0, editorTop - textBottom));
    }

    /**
     * Puts the poster back where it was before adjustLayout.
     */
    public void restoreLayout(View posterLayout) {
        // A translation of 0 undoes any shift adjustLayout made, because adjustLayout changes only
        // translationY.
        posterLayout.setTranslationY(0);
    }

    /**
     * onEditStart can come several times during one edit: once from show, and again each time the
     * editor switches between keyboard and panel. onEditEnd comes once per dismiss.
     */
    public interface StateListener {
        void onEditStart(int alignType);

        void onEditEnd();
    }

    /**
     * Each change is reported right after it has been written into textInfo. The one exception is
     * text typed while textInfo is null, which is only reported.
     */
    public interface EditListener {
        void onTextChanged(CharSequence text);

        void onFontChanged(String fontFile);

        void onTextColorChanged(String color);

        void onTextSizeChanged(float fontSize);
    }
}

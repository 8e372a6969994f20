package com.telmeno.pspsyhelper.widget.XRichEditText;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * An article editor: a scrolling column of text paragraphs and pictures. It starts with one
 * (always kept) text field; insertImage puts a picture at the cursor of the field last in focus,
 * splitting that field's text around it. A picture goes again with its "×" button, or with the
 * delete key at the start of the text below it; the text around it then joins up again.
 * Pictures are shown through XRichText's image loader.
 */
public class RichTextEditor extends ScrollView {

    /**
     * Told whenever one of the editor's text fields gains the focus.
     */
    public interface OnRichFocusListener {
        void onRichFocus();
    }

    /**
     * One block of the article, top to bottom: a text (inputStr set, imagePath null) or a
     * picture (imagePath set to the picture's address, inputStr null).
     */
    public static class EditData {
        /**
         * Exactly one of the two is non-null.
         */
        private final String inputStr;
        private final String imagePath;

        EditData(String inputStr, String imagePath) {
            this.inputStr = inputStr;
            this.imagePath = imagePath;
        }

        public String getInputStr() {
            return inputStr;
        }

        public String getImagePath() {
            return imagePath;
        }
    }

    /** What a picture block holds, kept as its view's tag. */
    private static final class ImageItem {
        /**
         * url may be null or empty; buildEditData then reports path.
         */
        final String path;
        final String url;

        ImageItem(String path, String url) {
            this.path = path;
            this.url = url;
        }
    }

    private final LinearLayout allLayout;
    /**
     * The field pictures go into. insertImage checks it is still a child before using it.
     */
    private EditText lastFocusEdit;
    private OnRichFocusListener onRichFocusListener;

    private final OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // Only the editor's own text fields get this listener, so the cast holds.
                lastFocusEdit = (EditText) v;
                if (onRichFocusListener != null) {
                    onRichFocusListener.onRichFocus();
                }
            }
        }
    };

    private final OnKeyListener keyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                EditText edit = (EditText) v;
                // Only a bare caret at the very start counts. Otherwise delete edits the text as
                // usual.
                if (edit.getSelectionStart() == 0 && edit.getSelectionEnd() == 0) {
                    int index = allLayout.indexOfChild(edit);
                    // The first field has nothing above it. Any other field's upper neighbour is a
                    // picture when its tag is an ImageItem.
                    if (index > 0 && allLayout.getChildAt(index - 1).getTag() instanceof ImageItem) {
                        removeImage(allLayout.getChildAt(index - 1));
                        // Returning true consumes the key.
                        return true;
                    }
                }
            }
            // Not handled here, so the EditText applies the delete itself.
            return false;
        }
    };

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches allLayout to the viewport, so the free space below the blocks can take the
        // tap.
        setFillViewport(true);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        allLayout.setPadding(dp(15), dp(10), dp(15), dp(10));
        // A tap on the free space below the blocks writes on at the end of the last text.
        allLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText last = lastEdit();
                last.requestFocus();
                // Puts the caret after the last character.
                last.setSelection(last.getText().length());
            }
        });
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only this first field shows a hint. Fields made for insertImage get none.
        EditText first = createEditText("请输入正文");
        allLayout.addView(first);
        // Pictures go into the first field until another field takes the focus.
        lastFocusEdit = first;
    }

    public void setOnRichFocusListener(OnRichFocusListener onRichFocusListener) {
        this.onRichFocusListener = onRichFocusListener;
    }

    /**
     * Puts a picture at the cursor of the text field last in focus: the text before the cursor
     * stays above it, the text after goes into a new field below it, which takes the focus.
     *
     * @param imagePath the local file, shown in the editor
     * @param url       the picture's address once uploaded, which buildEditData reports
     */
    public void insertImage(String imagePath, String url) {
        // Falls back to the last field when the remembered one is no longer in the editor.
        EditText edit = lastFocusEdit != null && allLayout.indexOfChild(lastFocusEdit) >= 0
                ? lastFocusEdit : lastEdit();
        String text = edit.getText().toString();
        int cursor = edit.getSelectionStart();
        // getSelectionStart is -1 without a cursor. Any out-of-range value puts the picture after
        // all the text.
        if (cursor < 0 || cursor > text.length()) {
            cursor = text.length();
        }
        int index = allLayout.indexOfChild(edit);
        // E.g. "abcdef" with the cursor at 2: "ab" stays at index, the picture goes to index+1 and
        // "cdef" to index+2.
        edit.setText(text.substring(0, cursor));
        allLayout.addView(createImageView(imagePath, url), index + 1);
        EditText below = createEditText("");
        below.setText(text.substring(cursor));
        // A field is always added below, even an empty one. Every picture thus sits between two
        // text fields.
        allLayout.addView(below, index + 2);
        below.requestFocus();
        below.setSelection(0);
        lastFocusEdit = below;
    }

    /**
     * The article's blocks in order. The first block is always the first text (possibly empty);
     * later empty texts are left out.
     */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                // The first field is kept even when empty, so the list always starts with a text.
                if (i == 0 || !text.isEmpty()) {
                    list.add(new EditData(text, null));
                }
            } else if (child.getTag() instanceof ImageItem) {
                ImageItem item = (ImageItem) child.getTag();
                // The uploaded address is reported when present, else the local path.
                String address = item.url != null && !item.url.isEmpty() ? item.url : item.path;
                list.add(new EditData(null, address));
            }
        }
        return list;
    }

    private EditText createEditText(String hint) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setHint(hint);
        edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        edit.setTextColor(0xFF333333);
        edit.setGravity(Gravity.TOP | Gravity.START);
        // Multi-line: Enter breaks the line inside the field instead of making a new block.
        edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        edit.setPadding(0, dp(5), 0, dp(5));
        edit.setOnKeyListener(keyListener);
        edit.setOnFocusChangeListener(focusListener);
        edit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private View createImageView(String imagePath, String url) {
        final RelativeLayout box = new RelativeLayout(getContext());
        // This tag marks the box as a picture block for the key listener, buildEditData and
        // removeImage.
        box.setTag(new ImageItem(imagePath, url));
        LinearLayout.LayoutParams boxParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.topMargin = dp(5);
        boxParams.bottomMargin = dp(5);
        box.setLayoutParams(boxParams);

        ImageView image = new ImageView(getContext());
        // Lets the WRAP_CONTENT height follow the picture's proportions.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        box.addView(image, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(Color.WHITE);
        delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        delete.setGravity(Gravity.CENTER);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x99000000);
        delete.setBackground(round);
        RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(dp(26), dp(26));
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        deleteParams.setMargins(0, dp(6), dp(6), 0);
        box.addView(delete, deleteParams);
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the box itself, not by an index, so it still works after other blocks
                // move.
                removeImage(box);
            }
        });

        loadImage(imagePath, image);
        return box;
    }

    /**
     * The slot is sized to the editor's width at the picture's proportions when both are known;
     * otherwise the loader sizes it.
     */
    private void loadImage(String imagePath, ImageView image) {
        int height = 0;
        // getWidth() is 0 before the first layout, so pictures inserted that early get no fixed
        // height.
        int width = getWidth() - allLayout.getPaddingLeft() - allLayout.getPaddingRight();
        if (width > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the size; no pixels are decoded.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // A missing or undecodable file leaves these non-positive, and the height stays 0.
            if (options.outWidth > 0 && options.outHeight > 0) {
                // Long arithmetic keeps the product from overflowing. E.g. width 1000 and a
                // 4000×3000 picture give 750.
                height = (int) ((long) width * options.outHeight / options.outWidth);
            }
        }
        IImageLoader loader = XRichText.getInstance().getImageLoader();
        if (loader != null) {
            loader.loadImage(imagePath, image, height);
        } else {
            // Without a registered loader, the view loads the file itself.
            image.setImageURI(Uri.fromFile(new File(imagePath)));
        }
    }

    /**
     * Takes a picture block out; the texts above and below it become one again.
     */
    private void removeImage(View imageBlock) {
        int index = allLayout.indexOfChild(imageBlock);
        // Nothing to do when the block is no longer in the editor.
        if (index < 0) {
            return;
        }
        allLayout.removeView(imageBlock);
        // After removal, the picture's old index holds the block that was below it.
        View above = index > 0 ? allLayout.getChildAt(index - 1) : null;
        View below = allLayout.getChildAt(index);
        // Every picture sits between two fields (see insertImage), so the two texts normally join
        // here.
        if (above instanceof EditText && below instanceof EditText) {
            EditText upper = (EditText) above;
            String upperText = upper.getText().toString();
            String lowerText = ((EditText) below).getText().toString();
            // The lower field goes and the upper one stays. This is why the first field is never
            // removed.
            allLayout.removeView(below);
            upper.setText(upperText + lowerText);
            upper.requestFocus();
            // The caret lands at the join, e.g. "ab" + "cd" puts it after "b".
            upper.setSelection(upperText.length());
            lastFocusEdit = upper;
        }
    }

    private EditText lastEdit() {
        for (int i = allLayout.getChildCount() - 1; i >= 0; i--) {
            if (allLayout.getChildAt(i) instanceof EditText) {
                return (EditText) allLayout.getChildAt(i);
            }
        }
        // Never reached: the first text field is never removed.
        throw new IllegalStateException("RichTextEditor without a text field");
    }

    private int dp(float value) {
        // The cast truncates toward zero.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x: the row holder with cached view lookups, chained setters and child click ids.
package com.chad.library.adapter.base;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one row of a {@link BaseQuickAdapter}. Views are looked up once and cached; a lookup of an
 * id the row's layout lacks returns null. The setters dereference the view, so they throw for a
 * missing id, while {@link #addOnClickListener} and {@link #addOnLongClickListener} skip it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    /** Set by the adapter that created this holder; child clicks are reported to it. */
    void setAdapter(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * The library's holder has many more setters, such as setImageResource, setTextColor and
     * setChecked; this stub has only these five.
     */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** Shows the view, or makes it INVISIBLE (it keeps its space). */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Shows the view, or makes it GONE (it gives up its space). */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * Makes the view report clicks to the adapter's OnItemChildClickListener, with the clicked
     * view and the row's data position. An id that this row's layout lacks is ignored.
     */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setClickable(true);
            view.setOnClickListener(v -> {
                if (adapter != null) {
                    adapter.dispatchChildClick(this, v);
                }
            });
        }
        return this;
    }

    /**
     * Makes the view report long clicks to the adapter's OnItemChildLongClickListener, whose answer
     * says whether the long click was consumed. An id that this row's layout lacks is ignored.
     */
    public BaseViewHolder addOnLongClickListener(@IdRes int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setLongClickable(true);
            view.setOnLongClickListener(v -> adapter != null && adapter.dispatchChildLongClick(this, v));
        }
        return this;
    }
}

// Stand-in for BaseRecyclerViewAdapterHelper 2.x: a support RecyclerView adapter with data list, header/footer/empty rows, click listeners, load-more and up-fetch.
package com.chad.library.adapter.base;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Binds a list of items to rows inflated from a layout, through {@link #convert}.
 *
 * <p>Rows of the RecyclerView, in order: one header row (a vertical LinearLayout holding every
 * header view) if a header was added; the data rows, or one empty row when the data is empty and an
 * empty view is set; one footer row if a footer was added; one load-more row while load-more is on
 * and there is data. Listener positions are data positions (header row not counted).
 *
 * <p>The adapter keeps the list it is given (constructor, {@link #setNewData}); adding or removing
 * items changes that same list.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x7ff00001;
    private static final int FOOTER_VIEW = 0x7ff00002;
    private static final int EMPTY_VIEW = 0x7ff00003;
    private static final int LOAD_MORE_VIEW = 0x7ff00004;

    private static final int LOAD_IDLE = 0;
    private static final int LOAD_LOADING = 1;
    private static final int LOAD_FAIL = 2;
    private static final int LOAD_END = 3;

    protected Context mContext;

    private final int layoutResId;
    private List<T> items;
    private MultiTypeDelegate<T> typeDelegate;
    private RecyclerView boundRecyclerView;

    private LinearLayout headerRow;
    private LinearLayout footerRow;
    private FrameLayout emptyRow;

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemChildClickListener childClickListener;
    private OnItemChildLongClickListener childLongClickListener;

    private RequestLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled;
    private int loadMoreStatus = LOAD_IDLE;

    private UpFetchListener upFetchListener;
    private boolean upFetchEnable;
    private boolean upFetching;
    private boolean upFetchPosted;
    private int startUpFetchPosition = 1;

    public BaseQuickAdapter(@LayoutRes int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.items = data == null ? new ArrayList<T>() : data;
    }

    /** For adapters whose rows all come from a {@link MultiTypeDelegate}. */
    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return items;
    }

    public void setNewData(List<T> data) {
        this.items = data == null ? new ArrayList<T>() : data;
        if (loadMoreListener != null) {
            loadMoreEnabled = true;
            loadMoreStatus = LOAD_IDLE;
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        int empty = getEmptyRowCount();
        int loadMore = getLoadMoreRowCount();
        items.add(item);
        if (rowsUnchanged(empty, loadMore)) {
            notifyItemInserted(getHeaderLayoutCount() + items.size() - 1);
        }
    }

    public void addData(Collection<? extends T> newItems) {
        int empty = getEmptyRowCount();
        int loadMore = getLoadMoreRowCount();
        int start = items.size();
        items.addAll(newItems);
        if (rowsUnchanged(empty, loadMore)) {
            notifyItemRangeInserted(getHeaderLayoutCount() + start, newItems.size());
        }
    }

    public void addData(int position, Collection<? extends T> newItems) {
        int empty = getEmptyRowCount();
        int loadMore = getLoadMoreRowCount();
        items.addAll(position, newItems);
        if (rowsUnchanged(empty, loadMore)) {
            int first = getHeaderLayoutCount() + position;
            notifyItemRangeInserted(first, newItems.size());
            // Rows after the inserted ones were bound with their old positions.
            notifyItemRangeChanged(first + newItems.size(), items.size() - position - newItems.size());
        }
    }

    public void remove(int position) {
        int empty = getEmptyRowCount();
        int loadMore = getLoadMoreRowCount();
        items.remove(position);
        if (rowsUnchanged(empty, loadMore)) {
            int row = getHeaderLayoutCount() + position;
            notifyItemRemoved(row);
            // Rows after the removed one were bound with their old positions.
            notifyItemRangeChanged(row, items.size() - position);
        }
    }

    /**
     * After a data change: if the empty row or the load-more row came or went, the whole list is
     * refreshed and false is returned; otherwise the caller notifies the exact change.
     */
    private boolean rowsUnchanged(int emptyBefore, int loadMoreBefore) {
        if (emptyBefore != getEmptyRowCount() || loadMoreBefore != getLoadMoreRowCount()) {
            notifyDataSetChanged();
            return false;
        }
        return true;
    }

    public void setMultiTypeDelegate(MultiTypeDelegate<T> typeDelegate) {
        this.typeDelegate = typeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return typeDelegate;
    }

    // ---------------------------------------------------------------- header, footer, empty view

    /** Adds a view at the end of the header row; returns its index in {@link #getHeaderLayout()}. */
    public int addHeaderView(View header) {
        boolean created = false;
        if (headerRow == null) {
            headerRow = newRowLayout(header.getContext());
        }
        if (headerRow.getChildCount() == 0) {
            created = true;
        }
        headerRow.addView(header);
        if (created) {
            notifyItemInserted(0);
        }
        return headerRow.getChildCount() - 1;
    }

    /** Adds a view at the end of the footer row; returns its index in the footer row. */
    public int addFooterView(View footer) {
        boolean created = false;
        if (footerRow == null) {
            footerRow = newRowLayout(footer.getContext());
        }
        if (footerRow.getChildCount() == 0) {
            created = true;
        }
        footerRow.addView(footer);
        if (created) {
            notifyItemInserted(getHeaderLayoutCount() + getDataRowCount());
        }
        return footerRow.getChildCount() - 1;
    }

    /** The row holding the header views, or null before the first {@link #addHeaderView}. */
    public LinearLayout getHeaderLayout() {
        return headerRow;
    }

    /** 1 when there is a header row, else 0. */
    public int getHeaderLayoutCount() {
        return headerRow == null || headerRow.getChildCount() == 0 ? 0 : 1;
    }

    private int getFooterLayoutCount() {
        return footerRow == null || footerRow.getChildCount() == 0 ? 0 : 1;
    }

    /** Inflates the layout (with the RecyclerView as parent) as the row shown while the data is empty. */
    public void setEmptyView(@LayoutRes int layoutResId, ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int height = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.height;
        emptyRow = new FrameLayout(view.getContext());
        emptyRow.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        emptyRow.addView(view);
        notifyDataSetChanged();
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int getEmptyRowCount() {
        return emptyRow != null && items.isEmpty() ? 1 : 0;
    }

    /** The data rows, or the empty row standing in for them. */
    private int getDataRowCount() {
        return getEmptyRowCount() == 1 ? 1 : items.size();
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        // Header and footer rows are counted beside the empty row here; the library by default
        // shows the empty row alone unless header-and-empty or footer-and-empty is turned on.
        return getHeaderLayoutCount() + getDataRowCount() + getFooterLayoutCount() + getLoadMoreRowCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        int index = position - headers;
        if (getEmptyRowCount() == 1) {
            if (index == 0) {
                return EMPTY_VIEW;
            }
            index -= 1;
        } else {
            if (index < items.size()) {
                return getDefItemViewType(index);
            }
            index -= items.size();
        }
        return index < getFooterLayoutCount() ? FOOTER_VIEW : LOAD_MORE_VIEW;
    }

    private static boolean isDataRow(int viewType) {
        return viewType != HEADER_VIEW && viewType != FOOTER_VIEW
                && viewType != EMPTY_VIEW && viewType != LOAD_MORE_VIEW;
    }

    /** The view type of the data row at this data position. */
    int getDefItemViewType(int position) {
        return typeDelegate != null ? typeDelegate.getDefItemViewType(items, position) : 0;
    }

    /** The layout inflated for a data row of this view type. */
    int getLayoutIdForType(int viewType) {
        return typeDelegate != null ? typeDelegate.getLayoutId(viewType) : layoutResId;
    }

    /** Fills a data row; section adapters route header items elsewhere. */
    void bindData(K holder, T item) {
        convert(holder, item);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView;
        switch (viewType) {
            case HEADER_VIEW:
                itemView = detached(headerRow);
                break;
            case FOOTER_VIEW:
                itemView = detached(footerRow);
                break;
            case EMPTY_VIEW:
                itemView = detached(emptyRow);
                break;
            case LOAD_MORE_VIEW:
                itemView = newLoadMoreView(parent.getContext());
                break;
            default:
                itemView = LayoutInflater.from(mContext).inflate(getLayoutIdForType(viewType), parent, false);
                break;
        }
        K holder = createHolder(itemView);
        holder.setAdapter(this);
        if (viewType == LOAD_MORE_VIEW) {
            itemView.setOnClickListener(v -> retryLoadMore());
        }
        return holder;
    }

    /**
     * This stub always builds a plain BaseViewHolder, unlike the library, which creates the
     * adapter's own holder subclass by reflection; with a subclass as K the unchecked cast fails
     * where the holder is first used as that subclass.
     */
    @SuppressWarnings("unchecked")
    private K createHolder(View itemView) {
        // Every caller's holder type is BaseViewHolder itself.
        return (K) new BaseViewHolder(itemView);
    }

    /** A header/footer/empty row view is reused by a new holder; it must leave any old parent first. */
    private static View detached(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        maybeUpFetch(holder, position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                return;
            case LOAD_MORE_VIEW:
                bindLoadMore(holder);
                return;
            default:
                attachItemListeners(holder);
                bindData(holder, items.get(position - getHeaderLayoutCount()));
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.boundRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Header, footer, empty and load-more rows take the whole width of a grid.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup dataLookup = grid.getSpanSizeLookup();
            // Data rows keep the grid's earlier lookup here, asked with the RecyclerView position;
            // the library ignores that lookup and gives data rows one span, or its own
            // SpanSizeLookup's value for the data position.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isDataRow(getItemViewType(position))
                            ? dataLookup.getSpanSize(position) : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (this.boundRecyclerView == recyclerView) {
            this.boundRecyclerView = null;
        }
    }

    /**
     * The view with this id in the row at this RecyclerView position (header row counted), or null
     * when that row is not on screen or has no such view.
     */
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        return holder instanceof BaseViewHolder ? ((BaseViewHolder) holder).getView(viewId) : null;
    }

    // ---------------------------------------------------------------- click listeners

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        attachItemListenersToShownRows();
    }

    public OnItemClickListener getOnItemClickListener() {
        return itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
        attachItemListenersToShownRows();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return childClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        childLongClickListener = listener;
    }

    /** Rows already on screen get the row click listeners too, not only rows bound from now on. */
    private void attachItemListenersToShownRows() {
        if (boundRecyclerView == null) {
            return;
        }
        for (int i = 0; i < boundRecyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = boundRecyclerView.getChildViewHolder(boundRecyclerView.getChildAt(i));
            if (holder instanceof BaseViewHolder && isDataRow(holder.getItemViewType())) {
                attachItemListeners((BaseViewHolder) holder);
            }
        }
    }

    private void attachItemListeners(final BaseViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (position != RecyclerView.NO_POSITION && itemClickListener != null) {
                    itemClickListener.onItemClick(this, v, position);
                }
            });
        }
        if (itemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return position != RecyclerView.NO_POSITION && itemLongClickListener != null
                        && itemLongClickListener.onItemLongClick(this, v, position);
            });
        }
    }

    void dispatchChildClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        if (position != RecyclerView.NO_POSITION && childClickListener != null) {
            childClickListener.onItemChildClick(this, view, position);
        }
    }

    boolean dispatchChildLongClick(BaseViewHolder holder, View view) {
        int position = dataPosition(holder);
        return position != RecyclerView.NO_POSITION && childLongClickListener != null
                && childLongClickListener.onItemChildLongClick(this, view, position);
    }

    private int dataPosition(BaseViewHolder holder) {
        int position = holder.getAdapterPosition();
        return position == RecyclerView.NO_POSITION ? position : position - getHeaderLayoutCount();
    }

    // ---------------------------------------------------------------- load more

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Turns load-more on: when the load-more row at the end of the list gets shown, the listener is
     * asked for the next page. The caller then reports {@link #loadMoreComplete()},
     * {@link #loadMoreEnd()} or {@link #loadMoreFail()}.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        if (this.boundRecyclerView == null) {
            this.boundRecyclerView = recyclerView;
        }
        loadMoreStatus = LOAD_IDLE;
        setLoadMoreEnabled(true);
    }

    /** The page has arrived; the next one is asked for when the load-more row shows again. */
    public void loadMoreComplete() {
        setLoadMoreStatus(LOAD_IDLE);
    }

    /** There are no more pages: the load-more row says so and asks no more, until {@link #setNewData}. */
    public void loadMoreEnd() {
        setLoadMoreStatus(LOAD_END);
    }

    /** The page failed: the load-more row offers a retry on click. */
    public void loadMoreFail() {
        setLoadMoreStatus(LOAD_FAIL);
    }

    /**
     * Turns load-more off now, and on again once the RecyclerView has laid out its rows and they do
     * not all fit (it can scroll); a list shorter than the screen asks for no further page.
     */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setLoadMoreEnabled(false);
        recyclerView.post(() -> enableLoadMoreIfFullPage(recyclerView));
    }

    private void enableLoadMoreIfFullPage(final RecyclerView recyclerView) {
        if (recyclerView.isLayoutRequested()) {
            recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    enableLoadMoreIfFullPage(recyclerView);
                }
            });
            return;
        }
        boolean fullPage = recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)
                || recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
        if (fullPage && loadMoreListener != null) {
            setLoadMoreEnabled(true);
        }
    }

    private int getLoadMoreRowCount() {
        return loadMoreListener != null && loadMoreEnabled && !items.isEmpty() ? 1 : 0;
    }

    private int getLoadMoreRowPosition() {
        return getHeaderLayoutCount() + getDataRowCount() + getFooterLayoutCount();
    }

    private void setLoadMoreEnabled(boolean enabled) {
        int before = getLoadMoreRowCount();
        loadMoreEnabled = enabled;
        int after = getLoadMoreRowCount();
        if (before < after) {
            notifyItemInserted(getLoadMoreRowPosition());
        } else if (before > after) {
            notifyItemRemoved(getLoadMoreRowPosition());
        }
    }

    private void setLoadMoreStatus(int status) {
        loadMoreStatus = status;
        if (getLoadMoreRowCount() == 1) {
            notifyItemChanged(getLoadMoreRowPosition());
        }
    }

    private View newLoadMoreView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.GRAY);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** The load-more row is on screen: show the state, and ask for the next page when idle. */
    private void bindLoadMore(K holder) {
        if (loadMoreStatus == LOAD_IDLE && loadMoreListener != null) {
            loadMoreStatus = LOAD_LOADING;
            final RequestLoadMoreListener listener = loadMoreListener;
            // Posted: the listener may change the data, which is not allowed during a layout pass.
            postFrom(holder, listener::onLoadMoreRequested);
        }
        TextView text = (TextView) holder.itemView;
        switch (loadMoreStatus) {
            case LOAD_FAIL:
                text.setText("加载失败，点击重试");
                break;
            case LOAD_END:
                text.setText("没有更多数据了");
                break;
            default:
                text.setText("正在加载...");
                break;
        }
    }

    private void retryLoadMore() {
        if (loadMoreStatus == LOAD_FAIL && loadMoreListener != null) {
            setLoadMoreStatus(LOAD_IDLE);
        }
    }

    // ---------------------------------------------------------------- up fetch

    public interface UpFetchListener {
        void onUpFetch();
    }

    public void setUpFetchListener(UpFetchListener listener) {
        upFetchListener = listener;
    }

    public void setUpFetchEnable(boolean enable) {
        upFetchEnable = enable;
    }

    /** While true (set by the listener during its fetch), no further up-fetch is asked for. */
    public void setUpFetching(boolean fetching) {
        upFetching = fetching;
    }

    public boolean isUpFetching() {
        return upFetching;
    }

    /** Binding a row at or above this RecyclerView position asks the listener for older items. */
    public void setStartUpFetchPosition(int position) {
        startUpFetchPosition = position;
    }

    /**
     * The library calls onUpFetch at once during the bind; this stub posts the call, and further
     * binds before it runs ask only once.
     */
    private void maybeUpFetch(K holder, int position) {
        if (!upFetchEnable || upFetching || upFetchPosted || upFetchListener == null
                || position > startUpFetchPosition) {
            return;
        }
        upFetchPosted = true;
        // Posted: the listener may change the data, which is not allowed during a layout pass.
        postFrom(holder, () -> {
            upFetchPosted = false;
            if (upFetchEnable && !upFetching && upFetchListener != null) {
                upFetchListener.onUpFetch();
            }
        });
    }

    /** Runs the action after the current layout pass, on the main thread. */
    private void postFrom(K holder, Runnable action) {
        View target = boundRecyclerView != null ? boundRecyclerView : holder.itemView;
        target.post(action);
    }
}

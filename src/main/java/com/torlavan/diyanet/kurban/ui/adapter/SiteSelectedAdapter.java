/*
 * Shows the user's selected sites as a RecyclerView list that can be dragged, swiped and clicked.
 * The advrecyclerview library drives the drag and swipe callbacks, which change siteModelList in
 * place and save it through PrefsUtils. Swipes and clicks are passed to the ItemClickListener,
 * which can put a swiped site back through addSite. Each bind picks a row background from the
 * holder's drag and swipe state flags.
 */
package com.torlavan.diyanet.kurban.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemConstants;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableSwipeableItemViewHolder;
import com.torlavan.diyanet.kurban.R;
import com.torlavan.diyanet.kurban.data.bus.ItemClickListener;
import com.torlavan.diyanet.kurban.data.model.SiteModel;
import com.torlavan.diyanet.kurban.ui.activity.BaseActivity;
import com.torlavan.diyanet.kurban.util.PrefsUtils;
import com.torlavan.diyanet.kurban.util.ScrimUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for the user's selected sites, with drag to reorder and horizontal swipe to remove. The
 * order of siteModelList is the displayed order, and it is written to preferences on every move,
 * removal and re-insertion.
 */
public class SiteSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements DraggableItemAdapter<RecyclerView.ViewHolder>, SwipeableItemAdapter<RecyclerView.ViewHolder>
{
    private final LayoutInflater layoutInflater;
    private ItemClickListener<SiteModel> clickListener;
    /**
     * The same list object backs positions, ids and the saved order, and it is replaced wholesale
     * only by setSites.
     */
    private List<SiteModel> siteModelList = new ArrayList<>();
    private SimpleDateFormat timeFormat;
    private BaseActivity host;

    private interface Draggable extends DraggableItemConstants {
    }

    private interface Swipeable extends SwipeableItemConstants { }

    public SiteSelectedAdapter(BaseActivity host, ItemClickListener<SiteModel> clickListener) {
        // Stable ids come from getItemId, which the drag and swipe library uses to follow a row
        // while it moves.
        this.setHasStableIds(true);
        this.host = host;
        this.clickListener = clickListener;
        this.layoutInflater = LayoutInflater.from(host);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    @Override
    public void onSetSwipeBackground(RecyclerView.ViewHolder holder, int position, int type) {
        int bgRes = 0;
        switch (type) {
            case Swipeable.DRAWABLE_SWIPE_NEUTRAL_BACKGROUND:
                break;
            case Swipeable.DRAWABLE_SWIPE_LEFT_BACKGROUND:
                break;
            case Swipeable.DRAWABLE_SWIPE_RIGHT_BACKGROUND:
                break;
        }

        holder.itemView.setBackgroundResource(bgRes);
    }

    /**
     * The swiped site leaves the list and the saved sites; the listener can put it back with
     * addSite.
     */
    @Override
    public SwipeResultAction onSwipeItem(RecyclerView.ViewHolder holder, int position, int result) {
        // Removal, the notification and the save all happen before the listener runs, so the
        // listener sees the list without the swiped site and gets its old position.
        SiteModel swiped = siteModelList.remove(position);
        notifyItemRemoved(position);
        PrefsUtils.getInstance(host).writeSelectedSites(siteModelList);
        clickListener.onSwipe(swiped, position);
        return null;
    }

    @Override
    public int onGetSwipeReactionType(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Every row takes a horizontal swipe: a drag starts only on a long press, so the two
        // gestures never compete.
        return Swipeable.REACTION_CAN_SWIPE_BOTH_H;
    }

    public List<SiteModel> getItemList() {
        return siteModelList;
    }

    public SiteModel getItem(int position) {
        return siteModelList.get(position);
    }

    /**
     * The position must lie in 0..size or add throws. For example, a site swiped away at 2 and
     * passed to addSite(2, site) returns to index 2 and is saved again.
     */
    public void addSite(int position, SiteModel siteModel) {
        siteModelList.add(position, siteModel);
        notifyItemInserted(position);
        PrefsUtils.getInstance(host).writeSelectedSites(siteModelList);
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // Remove-then-add lands the item exactly at toPosition. With [A,B,C,D] and a move from 0
        // to 2, removing A gives [B,C,D], and adding it at 2 gives [B,C,A,D].
        SiteModel movedItem = siteModelList.remove(fromPosition);
        siteModelList.add(toPosition, movedItem);
        notifyItemMoved(fromPosition, toPosition);
        PrefsUtils.getInstance(host).writeSelectedSites(siteModelList);
    }

    @Override
    public boolean onCheckCanStartDrag(RecyclerView.ViewHolder holder, int position, int x, int y) {
        // Any row can start a drag from any touch point.
        return true;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(RecyclerView.ViewHolder holder, int position) {
        // No draggable range is given.
        return null;
    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        // Every drop position is accepted.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SiteVH(layoutInflater.inflate(R.layout.list_item_selected_site, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // A county whose name equals the city name is shown as "Merkez". The equals call needs
        // countyName to be non-null.
        final SiteModel siteModel = siteModelList.get(position);
        ((SiteVH)holder).txtCountyName.setText(siteModel.countyName.equals(siteModel.cityName) ? "Merkez" : siteModel.countyName);
        ((SiteVH)holder).txtCityName.setText(siteModel.cityName);
        ((SiteVH)holder).txtDate.setText(timeFormat.format(siteModel.date));
        // The listener is set again on each bind because holders are recycled, so the click always
        // reports the site now shown in this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemClicked(siteModel);
            }
        });

        final int dragState = ((SiteVH) holder).getDragStateFlags();
        final int swipeState = ((SiteVH) holder).getSwipeStateFlags();

        // The background changes only when the library flags a state update. The checks run in
        // order: an active drag, then a drag in progress, then an active swipe, then a swipe in
        // progress, and only then the normal state.
        if (((dragState & Draggable.STATE_FLAG_IS_UPDATED) != 0) ||
                (((swipeState & Swipeable.STATE_FLAG_IS_UPDATED) != 0))) {
            int bgResId;

            if ((dragState & Draggable.STATE_FLAG_IS_ACTIVE) != 0) {
                bgResId = R.drawable.bg_item_dragging_active_state;

                // need to clear drawable state here to get correct appearance of the dragging item.
                ScrimUtils.clearState(((SiteVH) holder).container.getForeground());

            } else if ((dragState & Draggable.STATE_FLAG_DRAGGING) != 0) {
                bgResId = R.drawable.bg_item_dragging_state;

            } else if ((swipeState & Swipeable.STATE_FLAG_IS_ACTIVE) != 0) {
                bgResId = R.drawable.bg_item_dragging_active_state;

            } else if ((swipeState & Swipeable.STATE_FLAG_SWIPING) != 0) {
                bgResId = R.drawable.bg_item_dragging_state;

            } else {
                bgResId = R.drawable.bg_item_normal_state;
            }

            ((SiteVH) holder).container.setBackgroundResource(bgResId);
        }
        ((SiteVH) holder).setSwipeItemHorizontalSlideAmount(-65536.0F);
    }

    @Override
    public int getItemCount() {
        return siteModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Because ids come from cityId, each listed site needs a distinct cityId for rows to be
        // told apart during moves and animations.
        return siteModelList.get(position).cityId;
    }

    public void setSites(List<SiteModel> sites) {
        // The caller's list itself is kept, so later moves, swipes and inserts change that same
        // list.
        this.siteModelList = sites;
        notifyDataSetChanged();
    }

    /**
     * The container FrameLayout is both the view that slides on swipe and the view whose
     * background reflects drag and swipe state.
     */
    static class SiteVH extends AbstractDraggableSwipeableItemViewHolder {
        @BindView(R.id.txtCityName)
        TextView txtCityName;
        @BindView(R.id.txtCountyName)
        TextView txtCountyName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.container)
        FrameLayout container;

        public SiteVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public View getSwipeableContainerView() {
            return container;
        }
    }
}

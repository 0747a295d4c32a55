/*
 * Draws a picker page as a grid whose subclasses only choose which of the host activity's lists to
 * show. The adapter keeps no data of its own: each count, bind and click reads the list again from
 * the activity. So after the activity changes a list or a checked flag, refresh only needs to call
 * notifyDataSetChanged. Taps and long taps go to the activity's toggle and goPreview, which own
 * the selection limit and the preview.
 */
package com.valtaza.picselect.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.Collections;
import java.util.List;

/**
 * A 4-column grid of the picker's media (the page's list of {@link PictureSelectActivity}): a tap checks or
 * unchecks an item, a long tap previews it.
 */
public abstract class MediaGridFragment extends Fragment {

    /**
     * Created with the fragment rather than the view, so refresh works even before onCreateView
     * has run.
     */
    private final GridAdapter mAdapter = new GridAdapter();

    /** The page's list type for {@link PictureSelectActivity#goPreview(int, int)}: 0 all, 1 videos. */
    protected abstract int getListType();

    protected List<SelectMediaEntity> getItems() {
        // Outside the picker activity the grid shows no items.
        if (!(getActivity() instanceof PictureSelectActivity)) {
            return Collections.emptyList();
        }
        PictureSelectActivity activity = (PictureSelectActivity) getActivity();
        // Any list type other than 1 falls back to the list of all media.
        return getListType() == 1 ? activity.getVideoList() : activity.getAllList();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 4));
        list.setAdapter(mAdapter);
        return list;
    }

    /** Redraws the grid from the activity's list. */
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Each cell is a quarter of the parent's width, so cells are square; a 1080 px parent
            // gives 270 px. Before the parent is measured, 90 dp is used instead.
            int side = parent.getWidth() > 0 ? parent.getWidth() / 4 : Math.round(90 * context.getResources().getDisplayMetrics().density);
            FrameLayout cell = new FrameLayout(context);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            int mark = Math.round(22 * context.getResources().getDisplayMetrics().density);
            cell.addView(check, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectMediaEntity entity = getItems().get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            // This relies on the child order from onCreateViewHolder: the image at 0 and the check
            // mark at 1.
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView check = (TextView) cell.getChildAt(1);
            Glide.with(image).load(entity.getPath()).into(image);
            check.setText(entity.isChecked() ? "\u2713" : "");
            // Checked and unchecked items get different background colors behind the mark.
            check.setBackgroundColor(entity.isChecked() ? 0xFF347FFF : 0x66000000);
            cell.setOnClickListener(v -> {
                // The position is read when the tap happens, not at bind time, so it stays right
                // after items move. It is NO_POSITION while the adapter is being updated.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && getActivity() instanceof PictureSelectActivity) {
                    ((PictureSelectActivity) getActivity()).toggle(getItems().get(pos));
                }
            });
            cell.setOnLongClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && getActivity() instanceof PictureSelectActivity) {
                    ((PictureSelectActivity) getActivity()).goPreview(getListType(), pos);
                }
                // Returning true consumes the long tap, so no click fires after it.
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return getItems().size();
        }
    }
}

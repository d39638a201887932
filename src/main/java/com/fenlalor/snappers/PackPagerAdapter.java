/*
 * Builds one RotatedImageView per LevelEntry from the entry's image layers and turns a tap on a
 * page into a selection callback carrying that entry's index. Each view carries its position as a
 * tag, so onClick can find its entry. Live pages are kept in a map keyed by position, so
 * updateItemLayers can swap layers on a page that is already on screen. The last page the pager
 * reports as primary is handed out through getView.
 */
package com.fenlalor.snappers;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.fenlalor.snappers.model.ImageLayerSpec;
import com.fenlalor.snappers.model.LevelEntry;
import com.fenlalor.snappers.view.LevelSelectListener;
import com.fenlalor.snappers.view.RotatedImageView;
import com.fenlalor.snappers.view.ViewProvider;

import java.util.List;

public final class PackPagerAdapter extends PagerAdapter implements View.OnClickListener, ViewProvider {
    Context context;
    LevelSelectListener listener;
    /**
     * Holds LevelEntry objects; a position in this list is also the page position and the key into
     * views.
     */
    List items;
    SparseArray views;
    /**
     * Set by setPrimaryItem; null until the pager reports a primary page.
     */
    View primaryItem;

    public PackPagerAdapter(Context context, List items, LevelSelectListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        views = new SparseArray(items.size());
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup pager, int position) {
        RotatedImageView view = new RotatedImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageLayerSpec[] layers = ((LevelEntry)items.get(position)).layers;
        view.setLayers(layers);

        // The tag is boxed as an Integer, which onClick checks before it reads the entry.
        view.setTag(position);
        view.setOnClickListener(this);

        pager.addView(view);
        // Tracks live pages so updateItemLayers can redraw a visible one; destroyItem removes
        // them.
        views.put(position, view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public final void onClick(View view) {
        // Views without an Integer tag are ignored, so no entry is looked up for them.
        if (!(view.getTag() instanceof Integer)) {
            return;
        }
        LevelEntry entry = (LevelEntry)items.get((Integer)view.getTag());
        listener.onLevelSelected(entry.index);
    }

    @Override
    public final void destroyItem(ViewGroup pager, int i, Object obj) {
        pager.removeView((View)obj);
        views.remove(i);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object obj) {
        primaryItem = (View)obj;
    }

    @Override
    public final View getView() {
        return primaryItem;
    }

    /**
     * entryIndex is compared with each entry's index, which holds a position in the packs array.
     */
    public final void updateItemLayers(int entryIndex, ImageLayerSpec[] layers) {
        // Linear search for the first entry whose index equals entryIndex; its list position is
        // also the key into views.
        int itemIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (((LevelEntry)items.get(i)).index == entryIndex) {
                itemIndex = i;
                break;
            }
        }
        ((LevelEntry)items.get(itemIndex)).layers = layers;
        // Only pages that are currently instantiated are redrawn. Other pages pick up the new
        // layers from their entry the next time instantiateItem builds them.
        if (views.get(itemIndex) != null) {
            ((RotatedImageView)views.get(itemIndex)).setLayers(layers);
        }
    }
}

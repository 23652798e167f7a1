/*
 * Feeds a grid of dashboard buttons: titles and subtitles are read from string arrays once in the
 * constructor, and icons are fetched by position through an IconLoader backed by an LruIconCache.
 * getView fills a row from the cache when it can, else queues a LoadRequest, starts or replaces
 * the loader thread, and leaves the image empty until an ImageViewCallback delivers it. Thumbnails
 * are tagged with their position so a late icon lands only in a row still bound to it. recycle and
 * refresh release and re-obtain the loader's icon TypedArray.
 */
package com.mivorio.dev527934.app492416;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class DashboardGridAdapter extends BaseAdapter {

    private final Context context;
    private TypedArray iconArray;
    /**
     * Holds the IconLoader; the icon cache itself is reached through iconLoader.cache.
     */
    private IconLoader iconLoader = null;

    private Bitmap placeholder = null;

    protected final LayoutInflater inflater;
    protected int rowLayoutId;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;
    private int titleColor;
    private final boolean showSubtitles;
    private String[] titles;
    private String[] subtitles;

    public DashboardGridAdapter(final Context context) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
        this.thumbnailId = R.id.dashboard_thumbnail;
        this.titleId = R.id.dashboard_title;
        this.subtitleId = R.id.dashboard_subtitle;
        // Fixed to true, so only an empty subtitle string hides the subtitle view.
        this.showSubtitles = true;
        final Resources res = context.getResources();
        // With null resources, titles, subtitles and iconLoader stay null.
        if (res != null) {
            titles = res.getStringArray(R.array.activity_000_titles);
            subtitles = res.getStringArray(R.array.activity_000_subtitles);
            final IconCache icons = new LruIconCache(this.context);
            iconLoader = new IconLoader(icons, this.context);
            try {
                // An unknown color id throws NotFoundException, and the fixed color below is used
                // instead.
                this.titleColor = res.getColor(R.color.secondary_color);
            } catch (Resources.NotFoundException ignored) {
                this.titleColor = 0xff0084c1;
            }
        } else {
            titleColor = 0xff0084c1;
        }
    }

    /**
     * After this the loader holds no array; LoaderRunnable obtains a fresh one if loads are still
     * requested.
     */
    public final void recycle() {
        if (iconArray != null) {
            iconArray.recycle();
        }
        if (iconLoader != null) {
            iconLoader.recycleArray();
        }
    }

    /**
     * Does nothing when the context or the loader is null; otherwise the old array is recycled and
     * a new one obtained from this context's resources.
     */
    public final void refresh(final Context context) {
        if ((context != null) && (iconLoader != null)) {
            final Resources res = context.getResources();
            if (res != null) {
                iconLoader.refreshArray(res);
            }
        }
    }

    @Override
    public int getCount() {
        // The count follows titles, and subtitles is indexed by the same positions, so it must be
        // at least as long.
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, which stay fixed since the arrays are not changed after
        // construction; this backs hasStableIds.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(final int position, final View recycledView, final ViewGroup parent) {
        View convertView = recycledView;
        // Only a freshly inflated row gets a new GridViewHolder; a recycled row reuses the holder
        // in its tag and skips the findViewById calls.
        if (recycledView == null) {
            View view = this.inflater.inflate(rowLayoutId, parent, false);
            if (view != null) {
                final GridViewHolder holder = new GridViewHolder();
                holder.title = (TextView) view.findViewById(titleId);
                holder.subtitle = (TextView) view.findViewById(subtitleId);
                holder.thumbnail = (ImageView) view.findViewById(thumbnailId);
                view.setTag(holder);
            }
            convertView = view;
        }
        if (convertView != null) {
            final GridViewHolder holder = (GridViewHolder) convertView.getTag();
            if (holder != null) {
                if (holder.thumbnail != null) {
                    final ImageViewCallback iconCallback = new ImageViewCallback(holder.thumbnail, position);
                    // The position tag lets ImageViewCallback check that the row was not rebound
                    // while loading, e.g. a row reused from position 3 to 10 ignores the late icon
                    // for 3.
                    holder.thumbnail.setTag(position);
                    final IconLoader loader = this.iconLoader;
                    Drawable drawable = null;
                    // getDrawable can still return null after containsKey, and a load is then
                    // queued.
                    if (loader.cache.containsKey(position)) {
                        drawable = loader.cache.getDrawable(position);
                    }
                    if (drawable == null) {
                        // Queue a background load that delivers the icon to the callback
                        final LoadRequest request = new LoadRequest(loader, (byte) 0);
                        request.position = position;
                        request.callback = iconCallback;
                        // LoaderRunnable takes requests from the front of this list, so they are
                        // served in the order getView queued them.
                        loader.requestQueue.add(request);
                        // A Thread can be started only once: a NEW one is started, a TERMINATED
                        // one is replaced by a new Thread on the same LoaderRunnable, and in any
                        // other state no thread is started.
                        if (loader.loaderThread.getState() == Thread.State.NEW) {
                            loader.loaderThread.start();
                        } else if (loader.loaderThread.getState() == Thread.State.TERMINATED) {
                            loader.loaderThread = new Thread(loader.loaderRunnable);
                            loader.loaderThread.start();
                        }
                    }
                    if (drawable != null) {
                        holder.thumbnail.setImageDrawable(drawable);
                        // Clearing the tag on a cache hit makes any earlier pending callback for
                        // this view find no Integer tag and do nothing.
                        holder.thumbnail.setTag(null);
                    } else {
                        // Clearing the image keeps a recycled row from showing the previous
                        // position's icon while its own loads.
                        holder.thumbnail.setImageBitmap(null);
                    }
                }
                if (holder.subtitle != null) {
                    final String subtitle = subtitles[position];
                    holder.subtitle.setText(subtitle);
                    if (showSubtitles && !subtitle.equals("")) {
                        holder.subtitle.setVisibility(View.VISIBLE);
                    } else {
                        holder.subtitle.setVisibility(View.GONE);
                    }
                }
                if (holder.title != null) {
                    holder.title.setText(titles[position]);
                }
            }
        }
        return convertView;
    }
}

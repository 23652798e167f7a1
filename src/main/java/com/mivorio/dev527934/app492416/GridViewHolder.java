package com.mivorio.dev527934.app492416;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one dashboard button, kept in the row's tag.
 */
final class GridViewHolder {
    TextView title;
    TextView subtitle;
    ImageView thumbnail;
}

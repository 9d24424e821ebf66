/*
 * Banner adapter for a scrolling image carousel. onCreateHolder inflates the page layout and
 * caches its ImageView, and onBindView loads each VideoModel's img into that view.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritavel.com.acgtqmnwxp.entity.VideoModel;
import com.youth.banner.adapter.BannerAdapter;

import jzfd.asskvif.cprzbkz.R;

public class ImageTitleAdapter extends BannerAdapter<VideoModel, ImageTitleAdapter.BannerViewHolder>{


    @Override
    public void onBindView(ImageTitleAdapter.BannerViewHolder holder, VideoModel data, int position, int size) {
        // Both the memory cache and the disk cache are skipped, so the image is fetched again on
        // every bind.
        Glide.with(holder.itemView).load(data.img).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
    }

    @Override
    public ImageTitleAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's pager adds the view to the parent itself.
        return new ImageTitleAdapter.BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    protected ImageTitleAdapter() {
        super(null);
    }

    /**
     * The holder looks up the ImageView once, so later binds do not call findViewById again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public BannerViewHolder(@NonNull View view) {
            super(view);
            this.imageView = view.findViewById(R.id.img);
        }

    }
}

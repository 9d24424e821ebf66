/*
 * Binds article rows in three steps: Glide loads the cover image, the title is set, and a
 * ContentLoader thread fetches the article page and builds a description from it. ContentLoader
 * runs off the main thread, parses the HTML with Jsoup and posts a DescriptionSetter to the main
 * looper. The holder's R.id.des tag is the state shared between convert and the setter. It is
 * written before the thread starts, so the check in the setter sees the item that is bound at the
 * time the result arrives.
 */
package com.pritavel.com.acgtqmnwxp.adapter;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pritavel.com.acgtqmnwxp.entity.ArticleModel;
import com.pritavel.com.acgtqmnwxp.support.ContentFetcher;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.List;

import jzfd.asskvif.cprzbkz.R;

public class Article2Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public Article2Adapter(List<ArticleModel> articleModels) {
        super(R.layout.item_article2, articleModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        // One thread per bind; the holder's tag names the item it shows, so a late fetch for a
        // previous item is dropped.
        helper.itemView.setTag(R.id.des, item);
        new ContentLoader(item, helper).start();
    }

    // Loads the article page and shows the text of its paragraphs as the description
    class ContentLoader extends Thread {
        final ArticleModel model;
        final BaseViewHolder holder;

        ContentLoader(ArticleModel model, BaseViewHolder holder) {
            super();
            this.model = model;
            this.holder = holder;
        }

        @Override
        public void run() {
            super.run();
            // The page fetch and parse block this background thread, not the UI thread.
            Document document = Jsoup.parse(ContentFetcher.getHtml(model.url));
            document.getElementsByClass("single-content");
            Elements paragraphs = document.getElementsByTag("p");
            String description = "";
            for (Element element : paragraphs) {
                // Paragraph texts are joined with no separator; for example "<p>One</p><p>Two</p>"
                // gives "OneTwo". A page with no <p> elements gives an empty description.
                description = description + element.text();
            }
            new Handler(Looper.getMainLooper()).post(new DescriptionSetter(description));
        }

        class DescriptionSetter implements Runnable {
            final String text;

            DescriptionSetter(String text) {
                this.text = text;
            }

            @Override
            public void run() {
                // This compares by reference, so only the exact ArticleModel instance bound to
                // this holder passes, not an equal copy.
                if (holder.itemView.getTag(R.id.des) == model) {
                    holder.setText(R.id.des, text);
                }
            }
        }
    }
}

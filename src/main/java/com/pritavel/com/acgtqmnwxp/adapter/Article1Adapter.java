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

/**
 * Shows each article's image and title right away, then fills the description from a background
 * page fetch started per bind.
 */
public class Article1Adapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public Article1Adapter(List<ArticleModel> articleModels) {
        super(R.layout.item_article1, articleModels);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        // A new thread starts on every bind. The holder is tagged with its item, so a recycled
        // holder takes only the text of the item it now shows.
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

        /**
         * Runs off the main thread because the page fetch blocks; the result is handed back
         * through a view post.
         */
        @Override
        public void run() {
            super.run();
            Document document = Jsoup.parse(ContentFetcher.getHtml(model.url));
            document.getElementsByClass("single-content");
            // Takes every p tag in the whole page, because the class lookup above has its result
            // ignored.
            Elements paragraphs = document.getElementsByTag("p");
            String description = "";
            for (Element element : paragraphs) {
                // Paragraph texts are joined with no separator, e.g. "Hi." and "Bye." give
                // "Hi.Bye."; no paragraphs gives an empty description.
                description = description + element.text();
            }
            // Posting to the main looper runs the setter on the UI thread, where view changes are
            // allowed.
            new Handler(Looper.getMainLooper()).post(new DescriptionSetter(description));
        }

        class DescriptionSetter implements Runnable {
            final String text;

            DescriptionSetter(String text) {
                this.text = text;
            }

            @Override
            public void run() {
                if (holder.itemView.getTag(R.id.des) == model) {
                    holder.setText(R.id.des, text);
                }
            }
        }
    }
}

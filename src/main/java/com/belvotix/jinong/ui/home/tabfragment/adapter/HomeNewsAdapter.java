/*
 * Binds home-feed news records into one of three layouts picked by each record's item type: an
 * image card with title and tags, a text post with a picture grid, and a video post with a cover
 * image. convert fills a whole row from a RecordsBean. It sets every toggled view both ways,
 * because holders are recycled between records of the same type. Partial refreshes arrive as
 * payloads. "agree" flips the like flag and count on the stored bean and redraws only the like
 * views. "attention" redraws only the follow button from the bean's current isConcern value, so
 * the caller must update that bean before notifying.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.RecordsBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.MyGridView;
import com.belvotix.jinong.widget.OutlineProviderUtil;
import com.belvotix.jinong.widget.SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsAdapter extends BaseMultiItemQuickAdapter<RecordsBean, BaseViewHolder> {
    private Activity mActivity;

    /**
     * Each RecordsBean's item type picks the layout registered here. A record whose type is none
     * of 1, 0 or 2 has no layout registered for it.
     */
    public HomeNewsAdapter(Activity activity, List<RecordsBean> data) {
        super(data);
        this.mActivity = activity;
        // item types: 1 = pc, 0 = phone, 2 = video
        addItemType(1, R.layout.item_recommend_news_pc);
        addItemType(0, R.layout.item_recommend_news_phone);
        addItemType(2, R.layout.item_recommend_news_video);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, RecordsBean recordsBean) {
        // A null record leaves the row as the holder last showed it.
        if (recordsBean == null) {
            return;
        }
        final RecordsBean newsBean = recordsBean;

        // The view type matches the record's item type, because the base adapter created the
        // holder from it.
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                // Hides the divider on the last row only, e.g. with 10 records the row at index 9.
                // The else branch restores it when that holder is reused higher up the list.
                if (getItemPosition(newsBean) == getData().size() - 1) {
                    baseViewHolder.setVisible(R.id.view, false);
                } else {
                    baseViewHolder.setVisible(R.id.view, true);
                }
                // The title is "#category#title", e.g. "#Fruit#Price update". The "#Fruit#" prefix
                // and the gray color go to SpannableStringUtil so that part of the text can be
                // styled apart from the title.
                String recommendNewsTitle = "#" + newsBean.getCategoryName() + "#" + newsBean.getTitle();
                final String categoryName = "#" + newsBean.getCategoryName() + "#";
                final TextView tvTitlePc = baseViewHolder.getView(R.id.tv_news_title);
                SpannableStringUtil.setSectionTextColor(getContext(), recommendNewsTitle, categoryName, R.color.text_999999, tvTitlePc);
                ImageView imageView = baseViewHolder.getView(R.id.iv_news_pic);
                OutlineProviderUtil.setBgRadius(imageView, 8);
                //加载图片
                if (newsBean.getImages() != null) {
                    GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), newsBean.getImages(), imageView);
                }
                // The stick icon shows only when isTop is 1, and the delete icon only when isDel
                // is 1. Any other value, including 0, hides them.
                baseViewHolder.setGone(R.id.iv_stick, newsBean.getIsTop() != 1);
                baseViewHolder.setGone(R.id.iv_delete_news_pc, newsBean.getIsDel() != 1);
                // Posted so the check runs after the TextView has laid out the new title; before
                // layout getLineCount does not yet reflect how the text wraps.
                tvTitlePc.post(new Runnable() {
                    @Override
                    public void run() {
                        // Tags are shown only when the title fits on one line. Both tags are
                        // hidden first in each branch, so a recycled row never keeps the previous
                        // record's tags.
                        if (tvTitlePc.getLineCount() > 1) {
                            baseViewHolder.setVisible(R.id.tv_tag_one, false);
                            baseViewHolder.setVisible(R.id.tv_tag_two, false);
                        } else {
                            baseViewHolder.setVisible(R.id.tv_tag_one, false);
                            baseViewHolder.setVisible(R.id.tv_tag_two, false);
                            if (!TextUtils.isEmpty(newsBean.getLabels())) {
                                // Labels are split on commas. "organic,local" fills both tags and
                                // "organic" fills only the first. Java's split drops trailing
                                // empty parts, so "organic," also counts as one tag. ",local"
                                // gives an empty first part that is skipped, so only the second
                                // tag shows. Three or more parts, e.g. "a,b,c", show no tag at
                                // all.
                                String[] tagArray = newsBean.getLabels().split(",");
                                if (tagArray.length == 2) {
                                    if (!TextUtils.isEmpty(tagArray[0])) {
                                        baseViewHolder.setText(R.id.tv_tag_one, tagArray[0]);
                                        baseViewHolder.setVisible(R.id.tv_tag_one, true);
                                    }
                                    if (!TextUtils.isEmpty(tagArray[1])) {
                                        baseViewHolder.setText(R.id.tv_tag_two, tagArray[1]);
                                        baseViewHolder.setVisible(R.id.tv_tag_two, true);
                                    }
                                } else if (tagArray.length == 1) {
                                    if (!TextUtils.isEmpty(tagArray[0])) {
                                        baseViewHolder.setText(R.id.tv_tag_one, tagArray[0]);
                                        baseViewHolder.setVisible(R.id.tv_tag_one, true);
                                    }
                                }
                            }
                        }
                    }
                });
                // The like, browse and date texts are set outside the posted Runnable, so they are
                // updated at once on every bind.
                baseViewHolder.setText(R.id.tv_news_agree_num, String.valueOf(newsBean.getLikes()));
                baseViewHolder.setText(R.id.tv_news_browse_num, String.valueOf(newsBean.getBrowse()));
                baseViewHolder.setText(R.id.tv_publish_date, newsBean.getCreateTime());
                //点赞状态显示
                TextView agreeNum = baseViewHolder.getView(R.id.tv_news_agree_num);
                // An isLikes of 0 is drawn as liked (the small filled icon and orange count), and
                // any other value as not liked (a gray icon and gray count). The partial "agree"
                // refresh below uses the same mapping.
                if (newsBean.getIsLikes() == 0) {
                    baseViewHolder.setImageResource(R.id.iv_agree, R.mipmap.icon_news_agree_true_small);
                    agreeNum.setTextColor(getContext().getResources().getColor(R.color.text_F59A23));
                } else {
                    baseViewHolder.setImageResource(R.id.iv_agree, R.mipmap.icon_news_agree_false_gray);
                    agreeNum.setTextColor(getContext().getResources().getColor(R.color.text_999999));
                }
                break;
            case 0:
                // Phone and video titles put two spaces after the category marker. The prefix
                // includes them too, so the styled section covers the spaces, e.g. "#Fruit#  "
                // within "#Fruit#  Price update".
                String recommendNewsTitleOne = "#" + newsBean.getCategoryName() + "#" + "  " + newsBean.getTitle();
                final String categoryNameOne = "#" + newsBean.getCategoryName() + "#" + "  ";
                TextView newsTitle = baseViewHolder.getView(R.id.tv_news_title);
                SpannableStringUtil.setSectionTextColor(getContext(), recommendNewsTitleOne, categoryNameOne, R.color.text_999999, newsTitle);
                TextView lookAll = baseViewHolder.getView(R.id.tv_news_content);
                // "Look all" shows only for content longer than 100 characters: 101 characters
                // show it, while exactly 100, empty or null content hide it.
                if (TextUtils.isEmpty(newsBean.getContent())) {
                    baseViewHolder.setVisible(R.id.tv_look_all, false);
                } else {
                    if (newsBean.getContent().length() > 100) {
                        baseViewHolder.setVisible(R.id.tv_look_all, true);
                    } else {
                        baseViewHolder.setVisible(R.id.tv_look_all, false);
                    }
                }
                lookAll.setText(newsBean.getContent());
                // A null head photo loads as the default user photo and is not rounded.
                ImageView ivUserPhoto = baseViewHolder.getView(R.id.iv_user_photo);
                if (newsBean.getHeadPhoto() != null) {
                    OutlineProviderUtil.setBgRadius(ivUserPhoto, 8);
                }
                GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), newsBean.getHeadPhoto(), ivUserPhoto);
                // The stick and delete icons follow the same isTop and isDel rule as the image
                // card, but the delete icon uses the phone layout's own view id.
                baseViewHolder.setGone(R.id.iv_stick, newsBean.getIsTop() != 1);
                baseViewHolder.setGone(R.id.iv_delete_news_phone, newsBean.getIsDel() != 1);
                TextView tvAttention = baseViewHolder.getView(R.id.tv_attention);
                // Made visible before the switch because the default case hides it and a reused
                // holder may still be hidden. An isConcern of 1 shows the follow button, 2 shows
                // already-following, and any other value hides the button.
                tvAttention.setVisibility(View.VISIBLE);
                switch (newsBean.getIsConcern()) {
                    case 1:
                        tvAttention.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_news_attention));
                        tvAttention.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvAttention.setText(getContext().getResources().getString(R.string.str_attention));
                        break;
                    case 2:
                        tvAttention.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_gray_round));
                        tvAttention.setText(getContext().getResources().getString(R.string.str_al_attention));
                        tvAttention.setTextColor(getContext().getResources().getColor(R.color.text_999999));
                        break;
                    default:
                        tvAttention.setVisibility(View.GONE);
                        break;
                }
                baseViewHolder.setText(R.id.tv_user_name, newsBean.getNickName());
                baseViewHolder.setText(R.id.tv_publish_date, newsBean.getCreateTime());
                baseViewHolder.setText(R.id.tv_news_browse_num, String.valueOf(newsBean.getBrowse()));
                baseViewHolder.setText(R.id.tv_news_share_num, String.valueOf(newsBean.getShare()));
                baseViewHolder.setText(R.id.tv_news_commend_num, String.valueOf(newsBean.getComment()));
                baseViewHolder.setText(R.id.tv_news_agree_num, String.valueOf(newsBean.getLikes()));
                TextView agreeNumText = baseViewHolder.getView(R.id.tv_news_agree_num);
                // The phone layout marks a like with the big filled icon and orange count, and a
                // non-like with a dark 333333 count instead of the card's gray.
                if (newsBean.getIsLikes() == 0) {
                    baseViewHolder.setImageResource(R.id.iv_agree, R.mipmap.icon_news_agree_true_big);
                    agreeNumText.setTextColor(getContext().getResources().getColor(R.color.text_F59A23));
                } else {
                    baseViewHolder.setImageResource(R.id.iv_agree, R.mipmap.icon_news_agree_false);
                    agreeNumText.setTextColor(getContext().getResources().getColor(R.color.text_333333));
                }
                // Only a null area hides the location; an empty string still leaves the view
                // visible with no text.
                if (newsBean.getArticleArea() != null) {
                    baseViewHolder.setText(R.id.tv_publish_local, newsBean.getArticleArea());
                    baseViewHolder.setVisible(R.id.tv_publish_local, true);
                } else {
                    baseViewHolder.setVisible(R.id.tv_publish_local, false);
                }
                // A comma-separated images string, e.g. "a.jpg,b.jpg", becomes a two-entry list
                // for a new grid adapter on every bind. Empty or null images clear the grid's
                // adapter, so a recycled row drops the earlier record's pictures.
                if (!TextUtils.isEmpty(newsBean.getImages())) {
                    String[] array = newsBean.getImages().split(",");
                    List<String> photoArray = new ArrayList<>();
                    for (int i = 0; i < array.length; i++) {
                        photoArray.add(array[i]);
                    }
                    MyGridView gridView = (MyGridView) baseViewHolder.getView(R.id.grid_news_images);
                    gridView.setAdapter(new NewsGridPicAdapter(getContext(), photoArray));
                } else {
                    ((MyGridView) baseViewHolder.getView(R.id.grid_news_images)).setAdapter(null);
                }
                break;
            case 2:
                // The video title uses the same two-space category prefix as the phone post.
                String recommendNewsTitleVideo = "#" + newsBean.getCategoryName() + "#" + "  " + newsBean.getTitle();
                final String categoryNameVideo = "#" + newsBean.getCategoryName() + "#" + "  ";
                TextView newsTitleVideo = baseViewHolder.getView(R.id.tv_news_title);
                SpannableStringUtil.setSectionTextColor(getContext(), recommendNewsTitleVideo, categoryNameVideo, R.color.text_999999, newsTitleVideo);
                // A null head photo loads as the default user photo and is not rounded.
                ImageView ivUserPhotoVideo = baseViewHolder.getView(R.id.iv_user_photo);
                if (newsBean.getHeadPhoto() != null) {
                    OutlineProviderUtil.setBgRadius(ivUserPhotoVideo, 8);
                }
                GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext(), newsBean.getHeadPhoto(), ivUserPhotoVideo);
                // The video layout reuses the same stick rule and the same delete icon id as the
                // phone layout.
                baseViewHolder.setGone(R.id.iv_stick, newsBean.getIsTop() != 1);
                baseViewHolder.setGone(R.id.iv_delete_news_phone, newsBean.getIsDel() != 1);
                TextView tvAttentionVideo = baseViewHolder.getView(R.id.tv_attention);
                // The button is reset to visible for the same recycling reason as in the phone
                // case, then styled from isConcern.
                tvAttentionVideo.setVisibility(View.VISIBLE);
                switch (newsBean.getIsConcern()) {
                    case 1:
                        tvAttentionVideo.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_news_attention));
                        tvAttentionVideo.setTextColor(getContext().getResources().getColor(R.color.white));
                        tvAttentionVideo.setText(getContext().getResources().getString(R.string.str_attention));
                        break;
                    case 2:
                        tvAttentionVideo.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_gray_round));
                        tvAttentionVideo.setText(getContext().getResources().getString(R.string.str_al_attention));
                        tvAttentionVideo.setTextColor(getContext().getResources().getColor(R.color.text_999999));
                        break;
                    default:
                        tvAttentionVideo.setVisibility(View.GONE);
                        break;
                }
                baseViewHolder.setText(R.id.tv_user_name, newsBean.getNickName());
                baseViewHolder.setText(R.id.tv_publish_date, newsBean.getCreateTime());
                if (newsBean.getArticleArea() != null) {
                    baseViewHolder.setText(R.id.tv_publish_local, newsBean.getArticleArea());
                    baseViewHolder.setVisible(R.id.tv_publish_local, true);
                } else {
                    baseViewHolder.setVisible(R.id.tv_publish_local, false);
                }
                // The whole images string, unsplit, is the source for the video cover.
                ImageView videoImage = baseViewHolder.getView(R.id.iv_news_images);
                GlideLoadUtil.getInstance().glideLoad(MyApplication.getContext(), newsBean.getImages(), videoImage);
                break;
        }
    }

    /**
     * 局部刷新列表
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With an empty payload list a full bind runs through convert. Otherwise only the first
        // payload is read, and the views it names are updated.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The flag is flipped first, and the count is then derived from the new flag. For
            // example, isLikes 1 with 10 likes becomes isLikes 0 with 11 likes, and flipping back
            // gives isLikes 1 with 10. Swapping the two steps would move the count the wrong way.
            // The bean itself is changed, so a later full rebind shows the same state.
            if (String.valueOf(payloads.get(0)).equals("agree")) {
                ((RecordsBean) getData().get(position)).setIsLikes(((RecordsBean) getData().get(position)).getIsLikes() == 0 ? 1 : 0);
                ((RecordsBean) getData().get(position)).setLikes(((RecordsBean) getData().get(position)).getIsLikes() == 0 ? ((RecordsBean) getData().get(position)).getLikes() + 1 : ((RecordsBean) getData().get(position)).getLikes() - 1);
                TextView like = holder.getView(R.id.tv_news_agree_num);
                like.setText(String.valueOf(((RecordsBean) getData().get(position)).getLikes()));
                //点赞状态显示
                if (((RecordsBean) getData().get(position)).getIsLikes() == 0) {
                    // View type 1 (the image card) uses the small and gray like icons and a gray
                    // count. Types 0 and 2 use the big icons and a 333333 count, matching
                    // convert's choices for the card and the phone post.
                    holder.setImageResource(R.id.iv_agree, holder.getItemViewType() == 1 ? R.mipmap.icon_news_agree_true_small : R.mipmap.icon_news_agree_true_big);
                    like.setTextColor(getContext().getResources().getColor(R.color.text_F59A23));
                } else {
                    holder.setImageResource(R.id.iv_agree, holder.getItemViewType() == 1 ? R.mipmap.icon_news_agree_false_gray : R.mipmap.icon_news_agree_false);
                    like.setTextColor(getContext().getResources().getColor(holder.getItemViewType() == 1 ? R.color.text_999999 : R.color.text_333333));
                }
            } else if (String.valueOf(payloads.get(0)).equals("attention")) {
                // Unlike "agree", this payload does not change the bean. It only redraws the
                // button from the isConcern value already stored at this position.
                TextView textView = holder.getView(R.id.tv_attention);
                textView.setVisibility(View.VISIBLE);
                switch (((RecordsBean) getData().get(position)).getIsConcern()) {
                    case 1:
                        textView.setBackground(getContext().getResources().getDrawable(R.mipmap.bg_news_attention));
                        textView.setTextColor(getContext().getResources().getColor(R.color.white));
                        textView.setText(getContext().getResources().getString(R.string.str_attention));
                        break;
                    case 2:
                        textView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_common_gray_round));
                        textView.setText(getContext().getResources().getString(R.string.str_al_attention));
                        textView.setTextColor(getContext().getResources().getColor(R.color.text_999999));
                        break;
                    default:
                        textView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the records in the data list, e.g. 20 records give 20 rows.
        return getData().size();
    }
}

/*
 * Shows comments as groups of an expandable list and their replies as child rows, with at most
 * three child rows per comment; the third child row becomes a "see all N replies" row. Group rows
 * carry the like state, and tapping the like icon flips that state and the count in the bean at
 * once, reports it through OnCommentClickListener and redraws. Tapping the comment text or the
 * reply button asks the listener to reply to that comment. The listener must be set before any
 * tap, because every click handler calls it directly. addTheCommentData and addTheReplyData change
 * the list held in commentList and then redraw.
 */
package com.belvotix.jinong.ui.home.tabfragment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvotix.jinong.R;
import com.belvotix.jinong.app.MyApplication;
import com.belvotix.jinong.ui.home.entity.NewsDetailBean;
import com.belvotix.jinong.utils.GlideLoadUtil;
import com.belvotix.jinong.widget.OutlineProviderUtil;
import com.belvotix.jinong.widget.SpannableStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：资讯评论适配器
 **/
public class NewsCommentAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<NewsDetailBean.DataBean.CommentMapBean> commentList;
    private OnCommentClickListener onCommentClickListener;

    /**
     * Keeps the given list itself rather than a copy, so the add methods below also change the
     * caller's list.
     */
    public NewsCommentAdapter(Context mContext
            , List<NewsDetailBean.DataBean.CommentMapBean> commentList) {
        this.mContext = mContext;
        this.commentList = commentList;
    }

    @Override
    public int getGroupCount() {
        return commentList.size();
    }

    /**
     * Caps child rows at three: null or empty replies give 0, one or two replies give their count,
     * and three or more give 3. For example, 5 replies yield 3 rows, and getChildView turns the
     * last of them into the see-more row.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (commentList.get(groupPosition).getMap2() == null
                || commentList.get(groupPosition).getMap2().size() == 0){
            return 0;
        }else if (commentList.get(groupPosition).getMap2().size()>0
                && commentList.get(groupPosition).getMap2().size() < 3){
            return commentList.get(groupPosition).getMap2().size();
        }else if (commentList.get(groupPosition).getMap2().size()>= 3){
            return 3;
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return commentList.get(groupPosition);
    }

    /**
     * childPosition indexes straight into the reply list; it stays in range because
     * getChildrenCount never reports more rows than there are replies.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return commentList.get(groupPosition).getMap2().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return getCombinedChildId(groupPosition,childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        // Inflates a view and tags it with a holder only when there is no view to reuse; a
        // recycled view returns its holder through getTag.
        GroupViewHolder holder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news_comment_group,parent,false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        NewsDetailBean.DataBean.CommentMapBean dataBean = commentList.get(groupPosition);
        // A null entry leaves the recycled view exactly as it was bound before.
        if (dataBean != null){
            // A null head photo loads as the default user photo and is not rounded.
            GlideLoadUtil.getInstance().glideUserPhoto(MyApplication.getContext()
                    , dataBean.getHeadPhoto(), holder.userPhoto);
            if (dataBean.getHeadPhoto() != null) {
                OutlineProviderUtil.setBgRadius(holder.userPhoto, 8);
            }
            holder.userName.setText(dataBean.getNickName());
            holder.publishDate.setText(dataBean.getCreateTime());
            holder.agreeNum.setText(String.valueOf(dataBean.getThumbs()));
            holder.tvComment.setText(dataBean.getContent());

            // isLike 0 is drawn with the text_F59A23 color and the agree_true icon, and any other
            // value with text_333333 and the agree_false icon. The tap handler below treats 0 as
            // the state from which a tap takes one like away.
            if (dataBean.getIsLike() == 0){
                holder.agreeNum.setTextColor(mContext.getResources().getColor(R.color.text_F59A23));
                holder.agreePic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_news_agree_true_big));
            }else {
                holder.agreeNum.setTextColor(mContext.getResources().getColor(R.color.text_333333));
                holder.agreePic.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_news_agree_false));
            }

            // The delete button is hidden on every group row.
            holder.tvDeleteBtn.setVisibility(View.GONE);
            // Listeners are set again on every bind, so a recycled view always acts on the current
            // groupPosition and bean.
            holder.agreePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes the bean before telling the listener: isLike 0 with thumbs 5 becomes
                    // isLike 1 with thumbs 4, and isLike 1 with thumbs 4 goes back to 0 with 5.
                    // The listener then receives the comment id as a string, and
                    // notifyDataSetChanged redraws the new state.
                    if (dataBean.getIsLike() == 0){
                        dataBean.setIsLike(1);
                        dataBean.setThumbs(dataBean.getThumbs()-1);
                        commentList.set(groupPosition,dataBean);
                    }else {
                        dataBean.setIsLike(0);
                        dataBean.setThumbs(dataBean.getThumbs()+1);
                        commentList.set(groupPosition,dataBean);
                    }

                    onCommentClickListener.agreeComment(groupPosition,String.valueOf(dataBean.getId()));
                    notifyDataSetChanged();
                }
            });

            // Tapping the comment text and tapping the reply button both call replayComment with
            // the same group position.
            holder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentClickListener.replayComment(groupPosition);
                }
            });

            holder.tvReplyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCommentClickListener.replayComment(groupPosition);
                }
            });
        }

        return convertView;
    }

    /**
     * Must be called before any row can be tapped, because the handlers in getGroupView call this
     * listener without a check.
     */
    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener){
        this.onCommentClickListener = onCommentClickListener;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder holder;
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_news_comment_child,parent,false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        NewsDetailBean.DataBean.CommentMapBean.Map2Bean dataBean = commentList.get(groupPosition).getMap2().get(childPosition);

        // The third child row shows the total reply count instead of reply text. With exactly 3
        // replies it reads "查看全部3条回复", and the third reply itself is not shown.
        if (childPosition == 2){
            holder.tvReplyUserName.setVisibility(View.GONE);
            holder.tvReplyContent.setVisibility(View.GONE);
            holder.tvSeeMore.setVisibility(View.VISIBLE);
            holder.ivArrowsMore.setVisibility(View.VISIBLE);
            holder.tvSeeMore.setText("查看全部"+commentList.get(groupPosition).getMap2().size()+"条回复");
        }else {
            // Restores the reply views, since a recycled view may last have been a see-more row.
            holder.tvReplyUserName.setVisibility(View.VISIBLE);
            holder.tvReplyContent.setVisibility(View.VISIBLE);
            holder.tvSeeMore.setVisibility(View.GONE);
            holder.ivArrowsMore.setVisibility(View.GONE);

            // With a replier, the prefix "creator@replier  " and the full text are passed to
            // SpannableStringUtil along with text_333333 and the content view. For example,
            // creator A, replier B and content hi give the prefix "A@B  " and the text "A@B  hi".
            if (!TextUtils.isEmpty(dataBean.getReplierNickName())){
                String content_one = dataBean.getCreatorNickName()+"@"+dataBean.getReplierNickName()+"  ";
                String content_two = dataBean.getCreatorNickName()+"@"+dataBean.getReplierNickName()+"  "+dataBean.getCreatorContent();
                SpannableStringUtil.setSectionTextColor(
                        mContext,content_two,content_one, R.color.text_333333, holder.tvReplyContent);
            }else {
                // Without a replier, the row reads "creator: content", for example "A: hi".
                holder.tvReplyContent.setText(dataBean.getCreatorNickName()+": "+dataBean.getCreatorContent());
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 新增一条评论
     */
    public void addTheCommentData(NewsDetailBean.DataBean.CommentMapBean comment){
        if (comment == null){
            throw new IllegalArgumentException("评论数据为空!");
        }

        commentList.add(comment);
        notifyDataSetChanged();
    }

    /**
     * 新增回复
     */
    public void addTheReplyData(NewsDetailBean.DataBean.CommentMapBean.Map2Bean map2Bean
            , int groupPosition){
        if (map2Bean == null){
            throw new IllegalArgumentException("回复数据为空!");
        }

        if (commentList.get(groupPosition).getMap2() != null){
            commentList.get(groupPosition).getMap2().add(map2Bean);
        }else {
            List<NewsDetailBean.DataBean.CommentMapBean.Map2Bean> map2Beans = new ArrayList<>();
            map2Beans.add(map2Bean);
            commentList.get(groupPosition).setMap2(map2Beans);
        }
        notifyDataSetChanged();
    }

    /**
     * Swaps in the given list itself, so later adds change that list.
     */
    public void setNewData(List<NewsDetailBean.DataBean.CommentMapBean> list){
        this.commentList = list;
        this.notifyDataSetChanged();
    }

    /**
     * Caches a group row's views so that findViewById runs only once per inflated view.
     */
    private class GroupViewHolder {
        private ImageView userPhoto;
        private TextView userName;
        private TextView publishDate;
        private TextView agreeNum;
        private ImageView agreePic;
        private TextView tvReplyBtn;
        private TextView tvDeleteBtn;
        private TextView tvComment;

        public GroupViewHolder(View view){
            userPhoto = view.findViewById(R.id.iv_user_photo);
            userName = view.findViewById(R.id.tv_user_name);
            publishDate = view.findViewById(R.id.tv_publish_date);
            agreeNum = view.findViewById(R.id.tv_agree_num);
            agreePic = view.findViewById(R.id.iv_agree);
            tvReplyBtn = view.findViewById(R.id.tv_reply_btn);
            tvDeleteBtn = view.findViewById(R.id.tv_delete_btn);
            tvComment = view.findViewById(R.id.tv_comment);
        }
    }

    /**
     * Caches a child row's views, which are looked up once per inflated view.
     */
    private class ChildViewHolder{
        private TextView tvReplyUserName;
        private TextView tvReplyContent;
        private TextView tvSeeMore;
        private ImageView ivArrowsMore;

        public ChildViewHolder(View view){
            tvReplyUserName = view.findViewById(R.id.tv_reply_user_name);
            tvReplyContent = view.findViewById(R.id.tv_reply_content);
            tvSeeMore = view.findViewById(R.id.tv_see_more);
            ivArrowsMore = view.findViewById(R.id.iv_arrows_more);
        }
    }

    /**
     * agreeComment runs after the bean's like state and count have already been flipped; both
     * methods receive the comment's position in commentList.
     */
    public interface OnCommentClickListener{
        void agreeComment(int groupPosition, String commentId);
        void replayComment(int groupPosition);
    }
}

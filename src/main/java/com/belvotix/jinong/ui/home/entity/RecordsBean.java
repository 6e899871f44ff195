/*
 * Models one article record as plain fields read through getters. Through MultiItemEntity,
 * getItemType hands the stored itemType to BaseQuickAdapter multi-type lists, so each row can get
 * its own layout. Follow state, like state and like count are the only values that can change
 * after parsing.
 */
package com.belvotix.jinong.ui.home.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Article row shared by the feed, search, ranking, browse-record and detail lists. */
public class RecordsBean implements MultiItemEntity {
    private String articleArea;
    private int articleId;
    private int browse;
    private String categoryName;
    private int comment;
    private String content;
    private String createTime;
    private String headPhoto;
    private int id;
    private String images;
    /**
     * isConcern, isLikes, isTop and the other is-prefixed flags are ints, not booleans, so callers
     * compare them against numbers.
     */
    private int isConcern;
    private int isDel;
    private int isLikes;
    private int isPassages;
    private int isTop;
    private int itemType;
    private String labels;
    private int likes;
    private String link;
    private String nickName;
    private int num;
    private int share;
    private String title;
    private int userId;

    public String getArticleArea() {
        return articleArea;
    }

    public int getArticleId() {
        return articleId;
    }

    public int getBrowse() {
        return browse;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getComment() {
        return comment;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getIsConcern() {
        return isConcern;
    }

    /**
     * Only the follow flag, the like flag and the like count have setters. Callers must update
     * isLikes and likes together, since nothing here links them.
     */
    public void setIsConcern(int isConcern) {
        this.isConcern = isConcern;
    }

    public int getIsDel() {
        return isDel;
    }

    public int getIsLikes() {
        return isLikes;
    }

    public void setIsLikes(int isLikes) {
        this.isLikes = isLikes;
    }

    public int getIsPassages() {
        return isPassages;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getLabels() {
        return labels;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getLink() {
        return link;
    }

    public String getNickName() {
        return nickName;
    }

    public int getNum() {
        return num;
    }

    public int getShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Returns itemType unchanged, so the adapter picks the layout registered for that number. With
     * no setter, the value comes from parsing, or is 0 when the response leaves it out.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}

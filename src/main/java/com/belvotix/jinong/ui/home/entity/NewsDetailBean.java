/*
 * Maps a detail response, a success flag and message plus one data object, into nested read-mostly
 * beans. data combines the article itself, its comments each with a nested reply list, an
 * isConcern int, a recommended-records wrapper and a user list of avatars. Almost every field has
 * only a getter and is filled by reflection during parsing. The few setters are on the like state
 * and count of comments and replies and on a comment's reply list, so those are the only values
 * code can change in place after a response arrives.
 */
package com.belvotix.jinong.ui.home.entity;

import java.util.List;

public class NewsDetailBean {
    private boolean success;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each part can be null when the response omits it, since nothing here fills in defaults.
     */
    public static class DataBean {
        private ArticleVoBean articleVo;
        private List<CommentMapBean> commentMap;
        /**
         * An int, not a boolean; the beans assign no meaning to its values.
         */
        private int isConcern;
        private RecommendArticleBean recommendArticle;
        private List<UserListBean> userList;

        public ArticleVoBean getArticleVo() {
            return articleVo;
        }

        public List<CommentMapBean> getCommentMap() {
            return commentMap;
        }

        public int getIsConcern() {
            return isConcern;
        }

        public RecommendArticleBean getRecommendArticle() {
            return recommendArticle;
        }

        public List<UserListBean> getUserList() {
            return userList;
        }

        /**
         * The article's text, author, category, time and counters, all read-only after parsing.
         */
        public static class ArticleVoBean {
            private int articleIsLike;
            private int browseCount;
            private String categoryName;
            private int commentCount;
            private String content;
            private String createTime;
            private String headPhoto;
            /**
             * images is one String, not a list, so any split into separate URLs happens outside
             * this bean.
             */
            private String images;
            private int likesCount;
            private String nickName;
            private int shareCount;
            private String title;
            private int userId;

            public int getArticleIsLike() {
                return articleIsLike;
            }

            public int getBrowseCount() {
                return browseCount;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCommentCount() {
                return commentCount;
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

            public String getImages() {
                return images;
            }

            public int getLikesCount() {
                return likesCount;
            }

            public String getNickName() {
                return nickName;
            }

            public int getShareCount() {
                return shareCount;
            }

            public String getTitle() {
                return title;
            }

            public int getUserId() {
                return userId;
            }
        }

        /**
         * Wraps only a records list, with no paging fields.
         */
        public static class RecommendArticleBean {
            private List<RecordsBean> records;

            public List<RecordsBean> getRecords() {
                return records;
            }
        }

        /**
         * One top-level comment with author, text, time, like state and thumbs count, plus map2,
         * its nested replies.
         */
        public static class CommentMapBean {
            private String content;
            private String createTime;
            private String headPhoto;
            private int id;
            private int isLike;
            /**
             * Replaceable through setMap2, so a whole reply list can be swapped in without
             * rebuilding the comment.
             */
            private List<Map2Bean> map2;
            private String nickName;
            private int thumbs;
            private int userId;
            private String userName;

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

            public int getIsLike() {
                return isLike;
            }

            /**
             * isLike and thumbs are separate fields, so a caller changing one must update the
             * other itself to keep them matching.
             */
            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public List<Map2Bean> getMap2() {
                return map2;
            }

            public void setMap2(List<Map2Bean> map2) {
                this.map2 = map2;
            }

            public String getNickName() {
                return nickName;
            }

            public int getThumbs() {
                return thumbs;
            }

            public void setThumbs(int thumbs) {
                this.thumbs = thumbs;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * One reply under a comment, giving creator and replier nicknames and contents; only
             * commentThumbs and isLike can change after parsing.
             */
            public static class Map2Bean {
                private int commentThumbs;
                private String createTime;
                private int creator;
                private String creatorContent;
                private String creatorNickName;
                private String headPhoto;
                private int id;
                private int isLike;
                private String replierContent;
                private String replierNickName;

                public int getCommentThumbs() {
                    return commentThumbs;
                }

                public void setCommentThumbs(int commentThumbs) {
                    this.commentThumbs = commentThumbs;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public int getCreator() {
                    return creator;
                }

                public String getCreatorContent() {
                    return creatorContent;
                }

                public String getCreatorNickName() {
                    return creatorNickName;
                }

                public String getHeadPhoto() {
                    return headPhoto;
                }

                public int getId() {
                    return id;
                }

                public int getIsLike() {
                    return isLike;
                }

                public void setIsLike(int isLike) {
                    this.isLike = isLike;
                }

                public String getReplierContent() {
                    return replierContent;
                }

                public String getReplierNickName() {
                    return replierNickName;
                }
            }
        }

        /**
         * Holds only an avatar URL per user.
         */
        public static class UserListBean {
            private String headPhoto;

            public String getHeadPhoto() {
                return headPhoto;
            }
        }
    }
}

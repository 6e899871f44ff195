/*
 * Bottom popup with three actions: share to WeChat through two buttons, or copy a link. The
 * newsType field picks what is shared. Types 0 and 1 build an article page URL from newsId, types
 * 2 and 4 share a given link, and type 3 downloads the image at imgUrl on a background thread
 * before sharing. Each constructor fills only the fields its types use, so the other fields stay
 * null. Every share or copy tap dismisses the popup, then posts an operation with status 3 through
 * agreeNews when there is an article id. Both share buttons skip that post for type 3.
 */
package com.belvotix.jinong.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.utils.AppUtils;
import com.belvotix.jinong.utils.MyToastUtils;
import com.belvotix.jinong.utils.SoftInputUtils;
import com.belvotix.jinong.utils.WxShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import rxhttp.wrapper.param.RxHttp;

public class PopNewsShare extends BottomPopupView {

    private Activity mActivity;
    private String newsId;
    private String content;
    private String title;
    private int newsType;//1.长文章分享 0.短文章分享 2.专栏广告跳转分享 3.专栏图片分享 4.共享庄主
    private String link;
    private String imgUrl;

    /**
     * Written by the download thread in urlToBitMap and passed straight to the share call on that
     * same thread; no other code reads it.
     */
    private Bitmap shareBitmap;

    /**
     * Article constructor: link and imgUrl stay null, so it fits types 0 and 1, whose URLs are
     * built from newsId with the given title and content.
     */
    public PopNewsShare(
            Context context,
            Activity activity,
            String newsId,
            int newsType,
            String title,
            String content) {
        super(context);
        this.mActivity = activity;
        this.newsId = newsId;
        this.newsType = newsType;
        this.title = title;
        this.content = content;
    }

    //专栏跳转
    public PopNewsShare(
            Context context,
            Activity activity,
            int newsType,
            String link) {
        // newsId, title and content stay null here, so agreeNews returns at once for popups built
        // this way.
        super(context);
        this.mActivity = activity;
        this.newsType = newsType;
        this.link = link;
    }

    //专栏图片分享
    public PopNewsShare(
            Context context,
            Activity activity,
            int newsType,
            String imgUrl,
            String link) {
        // Image constructor: newsId stays null, so no operation is posted, and the share itself
        // waits for urlToBitMap.
        super(context);
        this.mActivity = activity;
        this.newsType = newsType;
        this.imgUrl = imgUrl;
        this.link = link;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView ivShareWeChat = findViewById(R.id.iv_share_we_chat);
        ImageView ivFriend = findViewById(R.id.iv_friend_circle);
        ImageView ivLink = findViewById(R.id.iv_link);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        // First share button. Its switch matches the second button's except that it passes 1 as
        // the last shareWeChat argument where the second passes 2.
        ivShareWeChat.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newsUrl;
                        //0.短文章分享 1.长文章分享 2.专栏广告跳转分享 3.专栏图片分享 4.共享庄主
                        switch (newsType) {
                            // The short-article URL appends newsId to the fixed page address. The
                            // share uses the stored title and content, with the app logo decoded
                            // from resources as thumbnail.
                            case 0:
                                newsUrl = "http://share.example/h5//shortArticle.html?id=" + newsId;
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "news",
                                        newsUrl,
                                        title,
                                        content,
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        1);
                                break;
                            case 1:
                                newsUrl = "http://share.example/h5//longArticle.html?id=" + newsId;
                                // Overwrites the content field with fixed text, so for long
                                // articles the caller's content is replaced for this tap and every
                                // later one.
                                content = "来自冀农App文章分享";
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "news",
                                        newsUrl,
                                        title,
                                        content,
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        1);
                                break;
                            case 2:
                                // Shares the stored link with empty title and description and the
                                // logo thumbnail.
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "news",
                                        link,
                                        "",
                                        "",
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        1);
                                break;
                            case 3:
                                // Runs asynchronously: urlToBitMap returns at once and shares
                                // later from its own thread, while this handler goes on to dismiss
                                // the popup.
                                urlToBitMap(imgUrl, 1);
                                break;
                            case 4:
                                // Unlike the other cases, this one passes "suzerain" as the second
                                // argument and uses fixed title and description text.
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "suzerain",
                                        link,
                                        "共享庄主",
                                        "加入珍果庄园成为庄主，享受美好田园生活",
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        1);
                                break;
                        }

                        // Runs after the switch for every type. A newsType no case matches shares
                        // nothing but still closes the popup.
                        dismiss();

                        // Type 3 never posts. For the other types agreeNews still returns early
                        // when newsId is null, as for popups built with the link constructors.
                        if (newsType != 3) agreeNews(newsId, "3");

                    }
                });
        // Second share button; same switch and same follow-up as the first, with 2 as the last
        // shareWeChat argument.
        ivFriend.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newsUrl;
                        //0.短文章分享 1.长文章分享 2.专栏广告跳转分享 3.专栏图片分享 4.共享庄主
                        switch (newsType) {
                            case 0:
                                newsUrl = "http://share.example/h5//shortArticle.html?id=" + newsId;
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "news",
                                        newsUrl,
                                        title,
                                        content,
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        2);
                                break;
                            case 1:
                                newsUrl = "http://share.example/h5//longArticle.html?id=" + newsId;
                                content = "来自冀农App文章分享";
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "news",
                                        newsUrl,
                                        title,
                                        content,
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        2);
                                break;
                            case 2:
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "news",
                                        link,
                                        "",
                                        "",
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        2);
                                break;
                            case 3:
                                // Passes 2 so the downloaded image is shared the way this button
                                // shares.
                                urlToBitMap(imgUrl, 2);
                                break;
                            case 4:
                                WxShareUtils.shareWeChat(
                                        mActivity,
                                        "suzerain",
                                        link,
                                        "共享庄主",
                                        "加入珍果庄园成为庄主，享受美好田园生活",
                                        BitmapFactory.decodeResource(
                                                mActivity.getResources(), R.mipmap.icon_share_logo),
                                        2);
                                break;
                        }
                        dismiss();

                        if (newsType != 3) agreeNews(newsId, "3");
                    }
                });
        // Copy button: only builds a URL string for the clipboard and shows a toast; nothing is
        // sent to WeChat.
        ivLink.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String newsUrl;
                        //0.短文章分享 1.长文章分享 2.专栏广告跳转分享 3.专栏图片分享 4.共享庄主
                        switch (newsType) {
                            case 0:
                                newsUrl = "http://share.example/h5//shortArticle.html?id=" + newsId;
                                break;
                            case 1:
                                newsUrl = "http://share.example/h5//longArticle.html?id=" + newsId;
                                break;
                            case 2:
                                // Type 2 copies a fixed page address rather than the stored link
                                // that the share buttons use.
                                newsUrl = "http://share.example/h5//jiugongge.html";
                                break;
                            case 3:
                                // Type 3 copies the stored link, not imgUrl.
                                newsUrl = link;
                                break;
                            case 4:
                                newsUrl = link;
                                break;
                            default:
                                // Unknown types copy an empty string, and the success toast below
                                // is still shown.
                                newsUrl = "";
                                break;
                        }
                        SoftInputUtils.setClipboardLink(mActivity, newsUrl);
                        MyToastUtils.showShort(mActivity.getString(R.string.str_copy_success));
                        dismiss();
                        // Copying sends a report for every type that has an article id.
                        agreeNews(newsId, "3");

                    }
                });
        tvCancel.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_pop_news_share;
    }

    /**
     * Posts the article operation with the given status, unless there is no article id. The result
     * is ignored, and only errors show a toast.
     */
    private void agreeNews(String dataId, String commentType) {
        if (dataId == null) return;
        // Posts articleId and status as form fields, parses the reply as BaseBean and observes on
        // the main thread, so the error toast is shown from the UI thread.
        RxHttp.postForm("/operation/articleOperation")
                .add("articleId", dataId)
                .add("status", commentType)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(
                        response -> response.isSuccess(),
                        error -> MyToastUtils.showShort(error.getMessage()));
    }


    /**
     * type must be 1 or 2 to match the share buttons. For any other value with a URL present, the
     * image is still downloaded but never shared.
     */
    public void urlToBitMap(String url, int type) {

        // When AppUtils.isNull accepts the URL, the stored link is shared at once on the calling
        // thread with a null thumbnail, and nothing is downloaded.
        if (AppUtils.isNull(url)) {
            if (type == 1) {
                WxShareUtils.shareWeChat(
                        mActivity,
                        "sing",
                        link,
                        "冀农歌手大赛",
                        "请投我一票！",
                        null,
                        1);
            } else if (type == 2) {
                WxShareUtils.shareWeChat(
                        mActivity,
                        "sing",
                        link,
                        "冀农歌手大赛",
                        "请投我一票！",
                        null,
                        2);
            }
            return;
        }

        // The download runs on a new plain thread because Android forbids network access on the
        // main thread. The share call that follows therefore also runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed URL ends the thread with only a printed stack trace; nothing is
                    // shared.
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, and that null is then passed on as the thumbnail.
                    shareBitmap = BitmapFactory.decodeStream(is);
                    // Closed here before sharing. The finally block closes it again and ignores
                    // the IOException, then disconnects the connection on every path.
                    is.close();

                    if (type == 1) {
                        WxShareUtils.shareWeChat(
                                mActivity,
                                "sing",
                                link,
                                "冀农歌手大赛",
                                "请投我一票！",
                                shareBitmap,
                                1);
                    } else if (type == 2) {
                        WxShareUtils.shareWeChat(
                                mActivity,
                                "sing",
                                link,
                                "冀农歌手大赛",
                                "请投我一票！",
                                shareBitmap,
                                2);
                    }


                } catch (IOException e) {
                    // Any I/O failure while connecting or reading skips the share entirely; only
                    // the stack trace is printed.
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        }).start();


    }

}

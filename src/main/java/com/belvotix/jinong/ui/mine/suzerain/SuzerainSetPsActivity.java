/*
 * Collects a six-digit payment password through six single-character boxes and sends it to the
 * wallet endpoint chosen by the "type" extra. Text watchers move input forward box by box, key
 * listeners move it back on delete, and the last box's watcher joins all six digits and dispatches
 * them. Type 1 posts a first password and type 3 posts through the update endpoint. Type 2 runs
 * two rounds: the first entry is checked as the old password, and only after a successful check
 * does isRightOldPs send the next entry to the update endpoint. A successful set or update toasts
 * and closes the screen.
 */
package com.belvotix.jinong.ui.mine.suzerain;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.belvotix.jinong.R;
import com.belvotix.jinong.base.BaseActivity;
import com.belvotix.jinong.base.BaseBean;
import com.belvotix.jinong.utils.MyToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

public class SuzerainSetPsActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_ps_hint)
    TextView tvPsHint;
    @BindView(R.id.ed_input1)
    EditText edInput1;
    @BindView(R.id.ed_input2)
    EditText edInput2;
    @BindView(R.id.ed_input3)
    EditText edInput3;
    @BindView(R.id.ed_input4)
    EditText edInput4;
    @BindView(R.id.ed_input5)
    EditText edInput5;
    @BindView(R.id.ed_input6)
    EditText edInput6;

    /**
     * Mode taken from the starting intent: 1 sets a password, 2 changes it after checking the old
     * one, and 3 sets one through the update endpoint. Any other value leaves the layout's title
     * and hint unchanged and dispatches nothing.
     */
    private int psType;
    /**
     * Becomes true only when checkOldPs succeeds and is never reset, so in mode 2 every later full
     * entry goes to setNewPs.
     */
    private boolean isRightOldPs = false;

    @Override
    public void initView() {

        // A missing "type" key reads as 0, which matches no mode.
        psType = getIntent().getExtras().getInt("type", 0);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // Modes 1 and 3 share the "set" title and hint. Mode 2 starts by asking for the old
        // password, and checkOldPs later swaps the hint.
        if (psType == 1 || psType == 3) {
            titleBar.setTitle(R.string.str_set_ps);
            tvPsHint.setText(R.string.str_input_ps);
        } else if (psType == 2) {
            titleBar.setTitle(R.string.str_change_ps);
            tvPsHint.setText(R.string.str_input_old_ps);
        }

        // Only the first box starts enabled, so the user can type only into the next free
        // position.
        edInput2.setEnabled(false);
        edInput3.setEnabled(false);
        edInput4.setEnabled(false);
        edInput5.setEnabled(false);
        edInput6.setEnabled(false);

        // Boxes 1 to 5 share one pattern. A character in box N enables box N+1 and moves focus
        // there, then afterTextChanged locks box N so its digit cannot be edited in place.
        // Emptying box N unlocks it and locks box N+1 again; the delete handlers and the
        // reverse-order clearing below rely on this.
        edInput1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This fires before afterTextChanged, so focus has already moved to box 2 by the
                // time box 1 is locked.
                if (s.length() > 0) {
                    edInput2.setEnabled(true);
                    edInput1.clearFocus();
                    edInput2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Locking a filled box keeps later keystrokes out of it. An empty box is unlocked
                // and box 2 is locked, leaving box 1 as the only place to type.
                if (s.length() > 0) {
                    edInput1.setEnabled(false);
                } else {
                    edInput1.setEnabled(true);
                    edInput2.setEnabled(false);
                }
            }
        });

        edInput2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    edInput3.setEnabled(true);
                    edInput2.clearFocus();
                    edInput3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    edInput2.setEnabled(false);
                } else {
                    edInput2.setEnabled(true);
                    edInput3.setEnabled(false);
                }
            }
        });

        edInput3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    edInput4.setEnabled(true);
                    edInput3.clearFocus();
                    edInput4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    edInput3.setEnabled(false);
                } else {
                    edInput3.setEnabled(true);
                    edInput4.setEnabled(false);
                }
            }
        });

        edInput4.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    edInput5.setEnabled(true);
                    edInput4.clearFocus();
                    edInput5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    edInput4.setEnabled(false);
                } else {
                    edInput4.setEnabled(true);
                    edInput5.setEnabled(false);
                }
            }
        });

        edInput5.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    edInput6.setEnabled(true);
                    edInput5.clearFocus();
                    edInput6.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    edInput5.setEnabled(false);
                } else {
                    edInput5.setEnabled(true);
                    edInput6.setEnabled(false);
                }
            }
        });

        // Box 6 is not locked after input; its watcher only assembles and sends the password.
        edInput6.addTextChangedListener(new TextWatcher() {

            // Rebuilt on every non-empty change, so it always holds the current contents of all
            // six boxes in order.
            private StringBuffer stringBuffer;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The empty case is skipped because clearing box 6, after either a failed or a
                // successful check, also fires this callback.
                if (s.length() > 0) {
                    stringBuffer = new StringBuffer();
                    stringBuffer.append(edInput1.getText().toString());
                    stringBuffer.append(edInput2.getText().toString());
                    stringBuffer.append(edInput3.getText().toString());
                    stringBuffer.append(edInput4.getText().toString());
                    stringBuffer.append(edInput5.getText().toString());
                    stringBuffer.append(edInput6.getText().toString());

                    // Example: in mode 2, typing 1,2,3,4,5,6 sends "123456" to checkOldPs. After a
                    // success the boxes empty, and the next six digits go to setNewPs instead.
                    if (psType == 1) {
                        setPs(stringBuffer.toString());
                    } else if (psType == 2) {
                        if (isRightOldPs) {
                            setNewPs(stringBuffer.toString());
                        } else {
                            checkOldPs(stringBuffer.toString());
                        }
                    } else if (psType == 3) {
                        setNewPs(stringBuffer.toString());
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Delete on an empty box steps back. Box N-1 is unlocked, focused and emptied, and
        // emptying it fires its watcher, which locks box N again. Example: boxes 1-3 hold digits
        // and box 4 is focused and empty. Delete unlocks box 3, moves focus there and clears its
        // digit, and box 4 becomes locked.
        edInput2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (edInput2.getText().length() <= 0) {
                        edInput1.setEnabled(true);
                        edInput1.requestFocus();
                        edInput2.clearFocus();
                        edInput1.setText("");
                    }
                }
                // Returning false passes the key event on to normal handling instead of consuming
                // it.
                return false;
            }
        });
        edInput3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (edInput3.getText().length() <= 0) {
                        edInput2.setEnabled(true);
                        edInput2.requestFocus();
                        edInput3.clearFocus();
                        edInput2.setText("");
                    }
                }
                return false;
            }
        });
        edInput4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (edInput4.getText().length() <= 0) {
                        edInput3.setEnabled(true);
                        edInput3.requestFocus();
                        edInput4.clearFocus();
                        edInput3.setText("");
                    }
                }
                return false;
            }
        });
        edInput5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (edInput5.getText().length() <= 0) {
                        edInput4.setEnabled(true);
                        edInput4.requestFocus();
                        edInput5.clearFocus();
                        edInput4.setText("");
                    }
                }
                return false;
            }
        });
        edInput6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (edInput6.getText().length() <= 0) {
                        edInput5.setEnabled(true);
                        edInput5.requestFocus();
                        edInput6.clearFocus();
                        edInput5.setText("");
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * Mode 1 posts the joined digits as "password". On success it toasts and finishes; on a
     * rejection it toasts the server message and leaves the digits in place.
     */
    private void setPs(String pwdStr) {
        /*
         * 设置支付密码
         * */
        RxHttp.postForm("owner/wallet/setPayPassword")
                .add("password", pwdStr)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        MyToastUtils.showShort("设置成功");
                        finish();
                    } else {
                        MyToastUtils.showShort(baseBean.getMessage());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * The first round of mode 2 checks the digits as the old password. Either outcome empties all
     * six boxes. On success the hint switches to asking for the new password, and isRightOldPs is
     * set so the next full entry is sent as the new one.
     */
    private void checkOldPs(String pwdStr) {
        /*
         * 校验支付密码
         * */
        RxHttp.postForm("owner/wallet/checkPayPassword")
                .add("password", pwdStr)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        tvPsHint.setText(R.string.str_input_new_ps);
                        // Boxes are cleared from 6 down to 1 because emptying box N locks box N+1.
                        // In this order the run ends with only box 1 enabled. Clearing from 1 up
                        // to 6 would end with boxes 1 to 5 all enabled.
                        edInput6.getText().clear();
                        edInput5.getText().clear();
                        edInput4.getText().clear();
                        edInput3.getText().clear();
                        edInput2.getText().clear();
                        edInput1.getText().clear();
                        isRightOldPs = true;
                    } else {
                        // A wrong old password gets the same reverse-order clearing, so the user
                        // retypes from box 1 and stays in the checking round.
                        edInput6.getText().clear();
                        edInput5.getText().clear();
                        edInput4.getText().clear();
                        edInput3.getText().clear();
                        edInput2.getText().clear();
                        edInput1.getText().clear();
                        MyToastUtils.showShort(baseBean.getMessage());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    /**
     * Used by mode 2 after a passed check and by mode 3. Posts the joined digits as "newPassword"
     * to the update endpoint, and handles the result the same way setPs does.
     */
    private void setNewPs(String pwdStr) {
        /*
         * 修改支付密码
         * */
        RxHttp.postForm("owner/wallet/updatePayPassword")
                .add("newPassword", pwdStr)
                .asClass(BaseBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .subscribe(baseBean -> {
                    if (baseBean.isSuccess()) {
                        MyToastUtils.showShort("设置成功");
                        finish();
                    } else {
                        MyToastUtils.showShort(baseBean.getMessage());
                    }
                }, throwable -> MyToastUtils.showShort(throwable.getMessage()));
    }

    @Override
    public int initLayout() {
        return R.layout.activity_suzerain_set_ps;
    }
}

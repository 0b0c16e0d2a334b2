/*
 * Shows the user-agreement dialog on the host activity, once at startup and again on request from
 * the game. Init saves the activity and layout and opens the startup dialog. In that dialog the
 * accept button runs SDKHelper.InitFile, and the decline button finishes the activity and exits
 * the process. ShowAccountInGame builds the same layout as a notice with only the accept button,
 * which just closes it. Both methods write the shared static dialog, and both need Init to have
 * run first because they read mActivity and resId.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.uuu.R;

public class Account {
    /**
     * Replaced by each show call; the touch listeners cancel whichever dialog is current.
     */
    public static Dialog dialog;
    private static int height;
    static Activity mActivity;
    private static int resId;
    private static int width;

    public static void Init(Activity activity) {
        mActivity = activity;
        width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        height = mActivity.getWindowManager().getDefaultDisplay().getHeight();
        resId = R.layout.account;
        showAccount();
    }

    public static void ShowAccountInGame() {
        // Dialog work is posted to the UI thread, so the method can be called from the game's
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Account.dialog = new Dialog(Account.mActivity);
                Account.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Account.dialog.setContentView(Account.resId);
                Account.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Account.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the back key and outside touches leave it open; only the
                // button closes it.
                Account.dialog.setCancelable(false);
                Account.dialog.getWindow().setGravity(Gravity.CENTER);
                ImageView imageView = Account.dialog.findViewById(R.id.account_yes);
                // With the decline button hidden below, a bias of 0.5 centres the accept button
                // horizontally.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.horizontalBias = 0.5f;
                imageView.setLayoutParams(layoutParams);
                // Any touch event, including the first down, closes the dialog; the listener does
                // not wait for a full click.
                imageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        Account.dialog.cancel();
                        return true;
                    }
                });
                Account.dialog.findViewById(R.id.account_no).setVisibility(View.GONE);
                TextView textView = Account.dialog.findViewById(R.id.tv4);
                // LinkMovementMethod makes links in the agreement text tappable.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // Co matches at most one of the four codes. For any other value, the text from the
                // layout stays.
                if (APPConst.Co.equals("TA")) {
                    textView.setText(R.string.acc_tuoai);
                }
                if (APPConst.Co.equals("CY")) {
                    textView.setText(R.string.acc_chuanyu);
                }
                if (APPConst.Co.equals("CL")) {
                    textView.setText(R.string.acc_chule);
                }
                if (APPConst.Co.equals("MW")) {
                    textView.setText(R.string.acc_miwan);
                }
                Account.dialog.show();
            }
        });
    }

    public static void showAccount() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Account.dialog = new Dialog(Account.mActivity);
                Account.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                Account.dialog.setContentView(Account.resId);
                Account.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                Account.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Cancelable is off, so back and outside taps cannot dismiss it without a choice.
                Account.dialog.setCancelable(false);
                Account.dialog.getWindow().setGravity(Gravity.CENTER);
                Account.dialog.findViewById(R.id.account_yes).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    @SuppressLint({"ClickableViewAccessibility"})
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Accepting starts SDK setup through InitFile and then closes the dialog;
                        // like the button below, it acts on the first touch event.
                        SDKHelper.InitFile();
                        Account.dialog.cancel();
                        return true;
                    }
                });
                Account.dialog.findViewById(R.id.account_no).setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Declining finishes the activity and then ends the whole process with
                        // exit code 0.
                        SDKHelper.instance.finish();
                        System.exit(0);
                        return true;
                    }
                });
                TextView textView = Account.dialog.findViewById(R.id.tv4);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                if (APPConst.Co.equals("TA")) {
                    textView.setText(R.string.acc_tuoai);
                }
                if (APPConst.Co.equals("CY")) {
                    textView.setText(R.string.acc_chuanyu);
                }
                if (APPConst.Co.equals("CL")) {
                    textView.setText(R.string.acc_chule);
                }
                if (APPConst.Co.equals("MW")) {
                    textView.setText(R.string.acc_miwan);
                }
                Account.dialog.show();
            }
        });
    }
}

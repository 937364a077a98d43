/*
 * Dialog where the user draws a signature before submitting a trade-up contract. After the first
 * layout pass, SignLayoutListener creates a bitmap, canvas and paint sized to the layout. Only
 * then does it register this dialog as the touch listener, so onTouch finds them set. onTouch
 * draws finger moves into the bitmap and sets hasStrokes, which SubmitClickListener checks before
 * sending. Cancel and a successful submit both end in release.
 */
package com.welnotix.ezskins2016.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welnotix.ezskins2016.ContractActivity;
import com.welnotix.ezskins2016.R;
import com.welnotix.ezskins2016.adapter.ContractSlotAdapter;
import com.welnotix.ezskins2016.base.DialogHolder;
import com.welnotix.ezskins2016.system.ImageHelper;

public class SignContractDialog extends DialogHolder implements View.OnTouchListener {

    RelativeLayout layout;
    ImageView signatureView;
    Bitmap bitmap;
    Canvas canvas;
    Paint paint;
    private float lastX = 0;
    private float lastY = 0;
    /**
     * Set by the first move, so a tap without dragging draws nothing and does not count as a
     * signature.
     */
    boolean hasStrokes = false;

    final ContractActivity activity;
    final ContractSlotAdapter slotAdapter;

    public SignContractDialog(ContractActivity activity, ContractSlotAdapter slotAdapter) {
        this.activity = activity;
        this.slotAdapter = slotAdapter;
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(activity, R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_sign_contract);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView iconView = (ImageView) dialog.findViewById(R.id.signContractIcon);
        ImageHelper.getInstance().applyBackground(iconView, ContextCompat.getDrawable(activity, R.drawable.sign_contract));

        signatureView = (ImageView) dialog.findViewById(R.id.imageView1);
        layout = (RelativeLayout) dialog.findViewById(R.id.mainLayout);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new SignLayoutListener(this));

        dialog.findViewById(R.id.signContractCancel).setOnClickListener(new CancelClickListener(this));
        dialog.findViewById(R.id.signContractSubmit).setOnClickListener(new SubmitClickListener(this));

        dialog.show();
    }

    public void release() {
        if (dialog != null) {
            // The dialog is dismissed before the bitmap is recycled, so the view showing it is
            // already off screen when the bitmap is freed. The null checks make a second call do
            // nothing.
            dialog.dismiss();
            dialog = null;
        }
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY     = event.getY();
                float currentX     = event.getX();
                // Draws a segment from the previous point to the current one and invalidates the
                // view so the changed bitmap is redrawn. Storing the current point makes the next
                // move continue the same line.
                canvas.drawLine(lastX, lastY, currentX, currentY, paint);
                signatureView.invalidate();
                lastX = currentX;
                lastY = currentY;
                hasStrokes = true;
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what makes the view keep delivering the
        // move events of the gesture.
        return true;
    }
}

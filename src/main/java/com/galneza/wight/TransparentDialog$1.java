package com.galneza.wight;

import android.content.DialogInterface;

import com.galneza.pay.PaymentActivity;

class TransparentDialog$1
  implements DialogInterface.OnClickListener
{
  final TransparentDialog dialog;
  
  TransparentDialog$1(TransparentDialog paramTransparentDialog) {
    dialog = paramTransparentDialog;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Clear the flag first; dismissing here also finishes the payment activity, closing that
    // screen.
    dialog.showing = false;
    paramDialogInterface.dismiss();
    PaymentActivity.instance.finish();
  }
}

/*
 * Connects BarcodeInputActivity's views to its fields and sends clicks on three of them to its
 * doClick. Four views go into fields: imgBack, tvTitle, etBarcode and btnOkBarcode. img_back,
 * btn_ok_barcode and btn_go_saoma each get a DebouncingOnClickListener, which drops a tap that
 * comes right after one already being handled. Each required lookup fails if its id is missing
 * from the source. unbind clears the four fields.
 */
package com.milato.ddmall.activity.scancode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.milato.ddmall.R;

public class BarcodeInputActivity$$ViewBinder<T extends com.milato.ddmall.activity.scancode.BarcodeInputActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // img_back is stored in a field and also gets a click handler.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'doClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // tv_title and et_barcode are stored in fields only, with no listener.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_barcode, "field 'etBarcode'");
    target.etBarcode = finder.castView(view, R.id.et_barcode, "field 'etBarcode'");
    view = finder.findRequiredView(source, R.id.btn_ok_barcode, "field 'btnOkBarcode' and method 'doClick'");
    target.btnOkBarcode = finder.castView(view, R.id.btn_ok_barcode, "field 'btnOkBarcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // btn_go_saoma gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_go_saoma, "method 'doClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.imgBack = null;
    target.tvTitle = null;
    target.etBarcode = null;
    target.btnOkBarcode = null;
  }
}
